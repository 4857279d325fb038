/*
 * Actions the notifications screen emits: a tap carries the tapped notification, while refresh and
 * resume are data-free singletons.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications

import com.dorlavan.smarttracker.domain.model.Notification
import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class NotificationsUIEvent : BaseUIEvent {

    class OnNotificationClick(val notification: Notification) : NotificationsUIEvent()

    object OnRefresh : NotificationsUIEvent()

    object OnResume : NotificationsUIEvent()
}
