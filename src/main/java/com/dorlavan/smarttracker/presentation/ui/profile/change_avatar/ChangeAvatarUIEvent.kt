/*
 * Events the dialog sends. There is one for each option, plus one sent on every dismissal.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.change_avatar

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class ChangeAvatarUIEvent : BaseUIEvent {
    object OnDialogDismiss : ChangeAvatarUIEvent()
    object OnCameraClick : ChangeAvatarUIEvent()
    object OnGalleryClick : ChangeAvatarUIEvent()
    object OnRemoveClick : ChangeAvatarUIEvent()
}
