/*
 * Logs each dialog event, then maps it to a feature wish. A delete click becomes RemoveAvatar and
 * a dismissal yields null.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar

import com.riningan.util.Logger

class DeleteAvatarUIEventTransformer : Function1<DeleteAvatarUIEvent, DeleteAvatarFeature.Wish?> {
    override fun invoke(event: DeleteAvatarUIEvent): DeleteAvatarFeature.Wish? {
        Logger.debug("event", event.toString())

        return when (event) {
            DeleteAvatarUIEvent.OnDeleteClick -> DeleteAvatarFeature.Wish.RemoveAvatar
            // Dismissal has no wish to send, so it returns null.
            DeleteAvatarUIEvent.OnDialogDismiss -> null
        }
    }
}
