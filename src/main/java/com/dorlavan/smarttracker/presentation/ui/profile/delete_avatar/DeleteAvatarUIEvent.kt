/*
 * Two dialog actions, which the event transformer maps to a removal wish or to no wish at all.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class DeleteAvatarUIEvent : BaseUIEvent {
    object OnDeleteClick : DeleteAvatarUIEvent()
    object OnDialogDismiss : DeleteAvatarUIEvent()
}
