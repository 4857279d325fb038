/*
 * Signs in, opens the bell's list of three notifications and taps the one about order ЗК-0101. It
 * then checks that the order screen opens and that the server stored status 2 for notification
 * 502. Going back twice shows the bell count as 1.
 */
package com.dorlavan.smarttracker.main

import com.dorlavan.smarttracker.PhoneCase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The bell lists notifications; a tap marks one read on the server and opens its order. */
class NotificationsTest : PhoneCase() {
    @Test
    fun tapReadsNotificationAndOpensOrder() {
        signIn()
        phone.tap("miOrdersNotifications")
        var screen = waitFor("NotificationsFragment")
        assertTrue(screen, "rvNotifications RecyclerView items=3" in screen && "Заказ ЗК-0103 завершён" in screen)
        phone.tap("Вам назначен новый заказ ЗК-0101")
        screen = waitFor("OrderFragment")
        assertTrue(screen, "ЗК-0101" in screen)
        synchronized(server.state()) { assertEquals(2, server.state().notifications.single { it.id == 502 }.status_id) }
        phone.back()
        phone.back()
        waitFor("tvAllMenuNotifications AppCompatTextView \"1\"")
    }
}
