/*
 * Rotates bitmaps and encodes them as Base64 text, as lossless PNG or as JPEG at quality 80. Both
 * encodings go through one private compress-and-encode function.
 */
package com.dorlavan.smarttracker.common.extensions

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64

import java.io.ByteArrayOutputStream

private const val JPEG_QUALITY = 80

/**
 * A zero angle returns the same bitmap instead of a copy.
 */
fun Bitmap.rotate(degrees: Float): Bitmap =
    if (degrees == 0f) this
    else Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(degrees) }, true)

/**
 * Lossless PNG data in Base64.
 */
fun Bitmap.toBase64(): String = toBase64(Bitmap.CompressFormat.PNG, 100)

fun Bitmap.toBase64Compressed(): String = toBase64(Bitmap.CompressFormat.JPEG, JPEG_QUALITY)

/**
 * Compresses into memory, then Base64-encodes with DEFAULT flags, which pad the output and break
 * it into lines.
 */
private fun Bitmap.toBase64(format: Bitmap.CompressFormat, quality: Int): String {
    val stream = ByteArrayOutputStream()
    compress(format, quality, stream)
    return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
}
