// Part of the phone stand-in (test code, not app code): the phone's media store, from which the
// stand-in gallery hands out picked images as content uris.

package com.dorlavan.smarttracker.phone

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns

import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.FileNotFoundException

/**
 * Serves the files put in by [add], read-only: their bytes, and name, size, type and orientation
 * (from the file's EXIF) as columns.
 */
class MediaStoreProvider : ContentProvider() {
    private val mFiles = mutableListOf<File>()

    fun add(file: File): Uri {
        mFiles += file.absoluteFile
        return Uri.parse("content://${MediaStore.AUTHORITY}/picker/0/${mFiles.size - 1}")
    }

    override fun onCreate(): Boolean = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor {
        val file = file(uri)
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        return MatrixCursor(columns).apply {
            addRow(columns.map {
                when (it) {
                    OpenableColumns.DISPLAY_NAME -> file.name
                    OpenableColumns.SIZE -> file.length()
                    MediaStore.Images.Media.MIME_TYPE -> getType(uri)
                    MediaStore.Images.Media.ORIENTATION -> ExifInterface(file.path).rotationDegrees
                    else -> null
                }
            })
        }
    }

    override fun getType(uri: Uri): String =
        if (file(uri).extension.lowercase() == "png") "image/png" else "image/jpeg"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    private fun file(uri: Uri): File =
        uri.lastPathSegment?.toIntOrNull()?.let { mFiles.getOrNull(it) } ?: throw FileNotFoundException(uri.toString())
}
