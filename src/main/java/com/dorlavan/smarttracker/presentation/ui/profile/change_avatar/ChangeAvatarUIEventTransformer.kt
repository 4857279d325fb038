/*
 * Logs each dialog event and maps it to a profile wish. The when covers every subclass of the
 * sealed type, so a new event will not compile until it is mapped here.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.change_avatar

import com.dorlavan.smarttracker.presentation.ui.profile.ProfileFeature
import com.riningan.util.Logger

class ChangeAvatarUIEventTransformer : Function1<ChangeAvatarUIEvent, ProfileFeature.Wish?> {
    override fun invoke(event: ChangeAvatarUIEvent): ProfileFeature.Wish? {
        Logger.debug("event", event.toString())
        return when (event) {
            // A null result sends no wish to the profile feature, so a plain dismissal leaves the
            // feature untouched.
            ChangeAvatarUIEvent.OnDialogDismiss -> null
            ChangeAvatarUIEvent.OnCameraClick -> ProfileFeature.Wish.GetNewPhoto
            ChangeAvatarUIEvent.OnGalleryClick -> ProfileFeature.Wish.GetGallery
            ChangeAvatarUIEvent.OnRemoveClick -> ProfileFeature.Wish.ConfirmAvatarRemoving
        }
    }
}
