/*
 * User actions on the crop screen; the only one is a save request that carries the cropped bitmap.
 */
package com.dorlavan.smarttracker.presentation.ui.crop

import android.graphics.Bitmap
import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class CropUIEvent : BaseUIEvent {

    class OnSaveClick(val bitmap: Bitmap) : CropUIEvent()
}
