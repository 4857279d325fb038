/*
 * Render state for the screen, as filled in by the transformer. There the empty-label flag and the
 * list flag are always opposite.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications

import com.dorlavan.smarttracker.domain.model.Notification
import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class NotificationsViewModel(
    val isEmptyVisible: Boolean,
    val isListVisible: Boolean,
    val notifications: List<Notification>,
    val isRefreshVisible: Boolean
) : BaseViewModel
