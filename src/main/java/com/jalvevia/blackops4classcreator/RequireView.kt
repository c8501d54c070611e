package com.jalvevia.blackops4classcreator

import android.support.v4.app.Fragment
import android.view.View

/** The support Fragment of this library version has no requireView(); the fragments call it. */
fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")
