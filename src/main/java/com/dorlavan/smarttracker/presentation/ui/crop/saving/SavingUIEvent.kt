/*
 * Events the saving dialog emits; the only one reports that the dialog was dismissed.
 */
package com.dorlavan.smarttracker.presentation.ui.crop.saving

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class SavingUIEvent : BaseUIEvent {

    object OnDialogDismiss : SavingUIEvent()
}
