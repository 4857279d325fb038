/*
 * End-to-end checks on order ЗК-0102, opened through OrderCase. They cover its General, Route and
 * Photos tabs with the photo filter and the call button, marking the order loaded against the stub
 * server, and opening a photo fullscreen.
 */
package com.dorlavan.smarttracker.order

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Order detail, a status change, and the fullscreen photo. */
class OrderTest : OrderCase() {
    @Test
    fun orderShowsGeneralRoutePointsFilteredPhotosAndCalls() {
        assertTrue(openOrder().contains("tvOrderKindValue AppCompatTextView \"Продукты\""))
        phone.tap("Route")
        assertTrue(waitFor("Дмитровское ш., 100").contains("tvOrderRouteCity#2 AppCompatTextView \"Ярославль\""))
        phone.tap("Photos")
        // Filtering by one photo type leaves a single group, and the "all" filter restores both.
        phone.menu("Товарно-транспортная накладная")
        val photos = waitFor("rvOrderRoutePhotoType RecyclerView items=1")
        assertTrue(photos.contains("tvOrderRoutePhotoTypeTitle AppCompatTextView \"Товарно-транспортная накладная\""))
        phone.menu("miOrderFilterAll")
        waitFor("rvOrderRoutePhotoType RecyclerView items=2")
        phone.tap("General")
        phone.tap("tvOrderPhoneValue")
        // Answers the prompt shown before the dialer opens.
        phone.allow()
        waitFor("dialer, calling tel:+74951234567")
    }

    @Test
    fun loadedStatusReachesServerAndOffersCompletion() {
        openOrder()
        // The dispatcher has taken the second route point off the order meanwhile.
        synchronized(server.state()) { server.state().order(102).route_details.removeAt(1) }
        phone.tap("btnOrderLoad")
        waitFor("Mark the order as loaded?")
        phone.tap("btnChangeStatusOk")
        val screen = waitFor("tvOrderStatusValue AppCompatTextView \"Loaded\"")
        assertTrue(screen.contains("btnOrderComplete"))
        assertFalse(screen.contains("btnOrderLoad"))
        // The server now stores status 5, which OrderStatus maps to LOAD.
        synchronized(server.state()) { assertEquals(5, server.state().order(102).status) }
        phone.tap("Route")
        // After the status change the order is shown again from the server, so the removed route
        // point no longer appears.
        assertFalse(waitFor("Дмитровское ш., 100").contains("Ярославль"))
    }

    @Test
    fun photoOpensFullscreen() {
        openPhotos()
        // Taps the fullscreen control of the first photo, which openPhotos left visible.
        phone.tap("ivOrderRoutePhotoFullscreen#1")
        waitFor("FullscreenFragment")
        waitFor("ivFullscreen AppCompatImageView image=PicassoDrawable")
        phone.tap("nav")
        waitFor("OrderFragment")
    }
}
