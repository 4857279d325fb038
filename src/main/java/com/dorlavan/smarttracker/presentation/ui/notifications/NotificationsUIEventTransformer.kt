/*
 * Maps each screen event to one feature Wish. Resume loads, refresh refreshes, and a tap asks to
 * read that notification. The when covers every subclass of the sealed class.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications

import com.dorlavan.smarttracker.presentation.ui.notifications.NotificationsFeature.Wish
import com.riningan.util.Logger

class NotificationsUIEventTransformer : (NotificationsUIEvent) -> Wish {

    override fun invoke(event: NotificationsUIEvent): Wish {
        Logger.debug("event", event.toString())
        return when (event) {
            NotificationsUIEvent.OnResume -> Wish.GetNotifications
            is NotificationsUIEvent.OnNotificationClick -> Wish.ReadNotification(event.notification)
            NotificationsUIEvent.OnRefresh -> Wish.Refresh
        }
    }
}
