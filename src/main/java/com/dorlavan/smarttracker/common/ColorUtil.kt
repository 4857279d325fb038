/*
 * Resolves a colour resource to its colour value through the application context in App, so
 * callers need no Context.
 */
package com.dorlavan.smarttracker.common

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.dorlavan.smarttracker.app.App

object ColorUtil {
    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(App.context, colorRes)
}
