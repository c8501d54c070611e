package net.zenvora.jraw.databind;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a value that the JSON wraps as {"kind": ..., "data": value}. On a List each element is
 * wrapped; on a Listing the listing itself and each of its children are.
 */
@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface Enveloped {
}
