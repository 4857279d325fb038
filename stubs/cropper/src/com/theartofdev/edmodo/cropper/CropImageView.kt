// Stand-in for the image cropper library (com.theartofdev.edmodo.cropper), which no registry serves:
// written for this project from its callers, with only the members they use.

package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/**
 * Shows an image fitted into the view with the crop area outlined (as an oval or a rectangle). The
 * crop area is the whole image, or its centred square when the aspect ratio is fixed.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class CropShape {
        RECTANGLE, OVAL
    }

    var cropShape = CropShape.RECTANGLE
        set(value) {
            field = value
            invalidate()
        }

    private var mIsFixedAspectRatio = false
    private var mImage: FutureTask<Bitmap>? = null
    private val mFramePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    fun setFixedAspectRatio(fixedAspectRatio: Boolean) {
        mIsFixedAspectRatio = fixedAspectRatio
        invalidate()
    }

    /**
     * Decodes the image on a thread of its own and shows it when ready.
     */
    fun setImageUriAsync(uri: Uri) {
        val image = object : FutureTask<Bitmap>(Callable {
            context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("Can't decode $uri")
        }) {
            override fun done() = postInvalidate()
        }
        mImage = image
        Thread(image, "CropImageView").start()
    }

    /**
     * The crop area of the image, waiting for it to be decoded if need be.
     */
    fun getCroppedImage(): Bitmap {
        val image = checkNotNull(mImage) { "No image set" }.get()
        val crop = cropRect(image)
        return Bitmap.createBitmap(image, crop.left, crop.top, crop.width(), crop.height())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = mImage?.takeIf { it.isDone }?.let { runCatching { it.get() }.getOrNull() } ?: return
        val fit = Matrix().apply {
            setRectToRect(
                RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        canvas.drawBitmap(image, fit, null)
        val frame = RectF(cropRect(image)).also { fit.mapRect(it) }
        when (cropShape) {
            CropShape.RECTANGLE -> canvas.drawRect(frame, mFramePaint)
            CropShape.OVAL -> canvas.drawOval(frame, mFramePaint)
        }
    }

    private fun cropRect(image: Bitmap): Rect {
        if (!mIsFixedAspectRatio) return Rect(0, 0, image.width, image.height)
        val side = minOf(image.width, image.height)
        val left = (image.width - side) / 2
        val top = (image.height - side) / 2
        return Rect(left, top, left + side, top + side)
    }
}
