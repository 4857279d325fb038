/*
 * Maps crop UI events to CropFeature wishes and logs each event; a save click becomes a SaveAvatar
 * wish with the same bitmap.
 */
package com.dorlavan.smarttracker.presentation.ui.crop

import com.riningan.util.Logger

class CropUIEventTransformer : (CropUIEvent) -> CropFeature.Wish {

    override operator fun invoke(event: CropUIEvent): CropFeature.Wish {
        Logger.debug("event", event.toString())
        return when (event) {
            is CropUIEvent.OnSaveClick -> CropFeature.Wish.SaveAvatar(event.bitmap)
        }
    }
}
