package net.zenvora.jraw.databind;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Set;

import net.zenvora.jraw.models.DistinguishedStatus;
import net.zenvora.jraw.models.VoteDirection;

/**
 * The one factory a caller adds to a Moshi.Builder to read and write this library's models:
 * <pre>{@code new Moshi.Builder().add(new ModelAdapterFactory()).build()}</pre>
 * It serves {@link UnixTime} dates, {@link Enveloped} values, VoteDirection and
 * DistinguishedStatus, and every model class that declares a static jsonAdapter(Moshi), or
 * jsonAdapter(Moshi, Type[]) for a generic one, which it is given the type arguments.
 */
public final class ModelAdapterFactory implements JsonAdapter.Factory {

  private static final String MODELS_PACKAGE = "net.zenvora.jraw.models";

  @Override
  public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
    Class<?> rawType = Types.getRawType(type);
    // Qualified types are served first: a Date needs UnixTime, and any type marked Enveloped goes
    // to the envelope adapters.
    if (rawType == Date.class && Types.nextAnnotations(annotations, UnixTime.class) != null) {
      return new UnixTimeAdapter();
    }
    if (Types.nextAnnotations(annotations, Enveloped.class) != null) {
      return EnvelopedAdapters.create(type, moshi);
    }
    // Any other qualifier is left to other factories, so a model type carrying an unknown
    // annotation is not claimed here.
    if (!annotations.isEmpty()) {
      return null;
    }
    if (rawType == VoteDirection.class) {
      return new VoteDirectionAdapter();
    }
    if (rawType == DistinguishedStatus.class) {
      return new DistinguishedStatusAdapter();
    }
    // The trailing dot keeps out packages whose names only begin with the same letters.
    if (!rawType.getName().startsWith(MODELS_PACKAGE + ".")) {
      return null;
    }
    try {
      // A parameterized type uses the Type[] overload with its type arguments. A raw use of the
      // class falls to jsonAdapter(Moshi).
      if (type instanceof ParameterizedType) {
        Method method = rawType.getDeclaredMethod("jsonAdapter", Moshi.class, Type[].class);
        // This lets jsonAdapter be declared package-private or private.
        method.setAccessible(true);
        return (JsonAdapter<?>) method.invoke(null, moshi, ((ParameterizedType) type).getActualTypeArguments());
      }
      Method method = rawType.getDeclaredMethod("jsonAdapter", Moshi.class);
      method.setAccessible(true);
      return (JsonAdapter<?>) method.invoke(null, moshi);
    } catch (NoSuchMethodException e) {
      // A plain class such as SubredditElement is left to Moshi's own adapters.
      return null;
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    } catch (InvocationTargetException e) {
      // The exception thrown inside jsonAdapter is rethrown itself rather than the reflection
      // wrapper. A checked one is wrapped in a RuntimeException.
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new RuntimeException(cause);
    }
  }

}
