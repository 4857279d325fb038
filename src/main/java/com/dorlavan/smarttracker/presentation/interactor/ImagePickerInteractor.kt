/*
 * Declares getting a camera or gallery image Uri, then turning a Uri into a Bitmap given its
 * source.
 */
package com.dorlavan.smarttracker.presentation.interactor

import android.graphics.Bitmap
import android.net.Uri

import io.reactivex.Observable

interface ImagePickerInteractor {
    fun getCameraUri(): Observable<Uri>

    fun getGalleryUri(): Observable<Uri>

    fun getImage(uri: Uri, isFromCamera: Boolean): Observable<Bitmap>
}
