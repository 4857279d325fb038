/*
 * Turns a camera capture or a gallery pick into an image URI, then decodes that URI into a
 * downscaled, upright bitmap, all as Rx Observables. The camera path asks for CAMERA permission
 * through RxHolder and creates a temp JPEG exposed via FileProvider. It then launches the capture
 * intent and maps each RxHolder.start result to that URI. The gallery path launches the system
 * photo picker on API 33+ or ACTION_PICK below, and maps the returned intent to the chosen URI.
 * getImage then decodes the URI with coarse-to-fine sampling and rotates it by EXIF or media-store
 * orientation.
 */
package com.dorlavan.smarttracker.domain.interactor

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.common.extensions.rotate
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.presentation.common.RxHolder
import com.dorlavan.smarttracker.presentation.interactor.ImagePickerInteractor
import com.vanniktech.rxpermission.Permission

import io.reactivex.Observable

import java.io.File
import java.io.FileNotFoundException

import javax.inject.Inject

class ImagePickerInteractorImpl @Inject
constructor(private val mRxHolder: RxHolder) : ImagePickerInteractor {

    override fun getCameraUri(): Observable<Uri> =
            mRxHolder.request(Manifest.permission.CAMERA)
                    .doOnNext { permission ->
                        if (permission.state() != Permission.State.GRANTED)
                            // Throwing inside doOnNext turns a denied permission into an error, so
                            // no intent is built or launched.
                            throw AppError.ErrorPermissionsDenied
                    }
                    .flatMap {
                        // Each subscription creates a new temp file, because the getter calls
                        // createImageFile every time.
                        val uri = captureImageUri
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                            // Installs a default-built VM policy, which resets any StrictMode VM
                            // checks set earlier for the whole process.
                            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
                            putExtra("return-data", true)
                            // The camera writes the full image to this URI, and the URI is emitted
                            // whatever the result code was.
                            putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        }
                        if (intent.resolveActivity(App.context.packageManager) == null) throw AppError.ErrorCamera
                        mRxHolder.start(intent).map { uri }
                    }

    override fun getGalleryUri(): Observable<Uri> {
        return Observable.just(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent(MediaStore.ACTION_PICK_IMAGES)
                } else {
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                })
                .flatMap { intent ->
                    if (intent.resolveActivity(App.context.packageManager) == null) throw AppError.ErrorGallery
                    // The result's code and data go to imageUri below, and a null URI becomes
                    // ErrorGallery.
                    mRxHolder.start(intent)
                }
                .map { result -> imageUri(result.resultCode, result.data) ?: throw AppError.ErrorGallery }
    }

    override fun getImage(uri: Uri, isFromCamera: Boolean): Observable<Bitmap> {
        return Observable
                .fromCallable {
                    var bitmap: Bitmap? = null
                    // Sample sizes run from coarse to fine, and the decoder rounds 5 and 3 down to
                    // 4 and 2. For an 8000x6000 image, pass one gives 2000x1500, whose short side
                    // of 1500 is below 1772, so the loop retries. Pass two gives 4000x3000 and
                    // stops.
                    for (inSampleSize in intArrayOf(5, 3, 2, 1)) {
                        val options = BitmapFactory.Options().apply {
                            this.inSampleSize = inSampleSize
                        }
                        try {
                            // A fresh descriptor is opened and closed on each pass. On
                            // FileNotFoundException, bitmap keeps its previous value, which is
                            // null on the first pass.
                            val fileDescriptor = App.context.contentResolver.openAssetFileDescriptor(uri, "r")
                            fileDescriptor?.let {
                                bitmap = BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, options)
                                it.close()
                            }
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }

                        // Stop when nothing could be decoded or the image is large enough
                        if (bitmap == null || Math.min(bitmap?.width ?: 0, bitmap?.height ?: 0) >= DEFAULT_MIN_QUALITY) break
                    }
                    // Only the final bitmap is rotated, and a null result maps to the error for
                    // its source.
                    bitmap?.let { bmp -> bmp.rotate(getRotationAngle(uri, isFromCamera)) } ?: if (isFromCamera) throw AppError.ErrorCamera else throw AppError.ErrorGallery
                }
    }

    //Дальше идут приватные функции

    private val captureImageUri: Uri
        get() = FileProvider.getUriForFile(App.context, "com.dorlavan.smarttracker.provider", createImageFile())

    private fun createImageFile(): File {
        // createTempFile inserts a random part between prefix and suffix, so every call makes a
        // new empty file. A null external dir falls back to the system temp directory.
        return File.createTempFile(CAPTURE_IMAGE_NAME, JPEG, App.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    private fun imageUri(resultCode: Int, imageReturnedIntent: Intent?): Uri? {
        var image: Uri? = null

        if (resultCode == RESULT_OK)
            // A result with no intent or no data is treated as a camera result and yields a file
            // URI for a newly created temp file.
            if (isFromCamera(imageReturnedIntent)) {
                image = Uri.fromFile(createImageFile())
            } else if (imageReturnedIntent != null) {
                image = imageReturnedIntent.getData()
            }

        return image
    }

    private val tempFile: File
        get() {
            // Each access also creates the external cache directory if it is missing.
            val imageFile = File(App.context.externalCacheDir, TEMP_IMAGE_NAME)
            imageFile.parentFile?.mkdirs()
            return imageFile
        }


    private fun isFromCamera(imageReturnedIntent: Intent?): Boolean {
        // A null intent, null data, or data whose text contains the temp file path all count as a
        // camera result.
        return imageReturnedIntent == null || imageReturnedIntent.data == null || imageReturnedIntent.data.toString().contains(tempFile.toString())
    }

    private fun getRotationAngle(imageUri: Uri, isCamera: Boolean): Float {
        var rotation = 0f
        if (isCamera) {
            try {
                App.context.contentResolver.notifyChange(imageUri, null)
                // Only 90, 180 and 270 map to a rotation, while flipped orientations and read
                // errors leave 0.
                val orientation = App.context.contentResolver.openInputStream(imageUri)!!.use { ExifInterface(it) }
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270f
                    else -> {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            val filePathColumn = arrayOf(MediaStore.Images.Media.ORIENTATION)

            var cursor: Cursor? = null
            try {
                // The ORIENTATION column is already in degrees. If it is absent, getColumnIndex
                // gives -1, getInt throws, and the catch leaves 0.
                cursor = App.context.contentResolver.query(imageUri, filePathColumn, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val orientation = cursor.getInt(cursor.getColumnIndex(filePathColumn[0]))
                    rotation = orientation.toFloat()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }

        return rotation
    }

    companion object {
        private val CAPTURE_IMAGE_NAME = "capture_image"
        private val JPEG = ".jpeg"
        /**
         * Minimum short side in pixels that ends the sampling loop in getImage.
         */
        private val DEFAULT_MIN_QUALITY = 1772
        private val TEMP_IMAGE_NAME = "tempImage"
    }
}
