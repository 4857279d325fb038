/*
 * Two end-to-end checks of the order lists served by the stub server. The tab titles carry counts,
 * and they change after the server moves order 101 to status 2 and the list is pulled to refresh.
 * The history screen lists only completed orders, and it picks up order 102 once the server sets
 * it to status 4.
 */
package com.dorlavan.smarttracker.main

import com.dorlavan.smarttracker.PhoneCase

import org.junit.Assert.assertTrue
import org.junit.Test

/** The orders list (tabs, refresh, bell) and the history. */
class OrdersListTest : PhoneCase() {
    @Test
    fun tabsCountOrdersAndRefreshFollowsServer() {
        signIn()
        var screen = phone.screen()
        assertTrue(screen, "\"New (1)\"" in screen && "\"In progress (2)\"" in screen)
        assertTrue(screen, "tvAllMenuNotifications AppCompatTextView \"2\"" in screen)
        phone.tap("In progress (2)")
        screen = waitFor("№ЗК-0104")
        assertTrue(screen, "№ЗК-0102" in screen)
        // Status 2 moves order 101 from New to In progress. After the refresh, the tabs read "New"
        // with no number and "In progress (3)".
        synchronized(server.state()) { server.state().order(101).status = 2 }
        phone.refresh("srlOrders")
        screen = waitFor("\"In progress (3)\"")
        // Once the refresh ends, the screen no longer shows "[refreshing]".
        assertTrue(screen, "\"New\"" in screen && "[refreshing]" !in screen)
        phone.tap("miOrdersNotifications")
        waitFor("NotificationsFragment")
    }

    @Test
    fun historyListsCompletedOrdersAndRefreshes() {
        signIn()
        drawer("tvMainHistory")
        var screen = waitFor("№ЗК-0103")
        assertTrue(screen, "Completed" in screen && "№ЗК-0101" !in screen)
        synchronized(server.state()) { server.state().order(102).status = 4 }
        phone.refresh("srlHistory")
        screen = waitFor("№ЗК-0102")
        assertTrue(screen, "№ЗК-0103" in screen)
    }
}
