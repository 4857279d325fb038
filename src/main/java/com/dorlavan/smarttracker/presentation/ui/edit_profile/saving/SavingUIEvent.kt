/*
 * Defines the saving dialog's only UI event, sent whenever the dialog is dismissed.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.saving

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class SavingUIEvent : BaseUIEvent {
    object OnDialogDismiss : SavingUIEvent()
}
