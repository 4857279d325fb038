package com.dorlavan.smarttracker.common.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

fun String.remove(char: Char): String = filterNot { it == char }

/**
 * Decodes Base64 image data; null when the data is no image.
 */
fun String.toBitmap(): Bitmap? = Base64.decode(this, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
