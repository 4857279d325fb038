/*
 * Checks when reads of notifications reach the server. The first test stops the stub server and
 * restarts it on the same port with the saved tokens. It shows that a read made while offline is
 * sent only once the phone reports network again. The second test takes NotificationsInteractor
 * from the app's scope, closes the app, and shows that a read made afterwards leaves the server
 * status at 1.
 */
package com.dorlavan.smarttracker.main

import com.dorlavan.smarttracker.PhoneCase
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor
import com.dorlavan.smarttracker.stub.StubServer

import io.reactivex.schedulers.Schedulers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

import toothpick.Toothpick

/** MainFeature's session sync when the phone comes back online, and its stop on finish. */
class SessionSyncTest : PhoneCase() {
    @Test
    fun readOfflineReachesServerWhenOnline() {
        signIn()
        val port = server.port()
        // The tokens are copied before the stop so that the restarted server accepts the same
        // session.
        val tokens = synchronized(server.state()) { HashMap(server.state().tokens) }
        server.stop()
        phone.network(false)
        phone.tap("miOrdersNotifications")
        phone.tap("Вам назначен новый заказ ЗК-0101")
        waitFor("OrderFragment")
        server = StubServer.start(port)
        synchronized(server.state()) { server.state().tokens.putAll(tokens) }
        // With the server up but the phone's network still off, the read stays unsent, and status
        // 1 remains.
        phone.waitSeconds(2.0)
        assertEquals(1, status(502))
        phone.network(true)
        assertEquals(2, status(502))
    }

    /** Finishing the app stops the notifications processing (Wish.Destroy). */
    @Test
    fun finishStopsSendingReads() {
        signIn()
        val notifications = Toothpick.openScope(phone.app).getInstance(NotificationsInteractor::class.java)
        phone.back()
        val screen = phone.screen()
        assertTrue(screen, "(the app is closed)" in screen)
        notifications.read(501).subscribeOn(Schedulers.io()).blockingFirst()
        Thread.sleep(1000)
        // The one-second sleep gives any send time to happen before the status is checked.
        assertEquals(1, status(501))
    }

    private fun status(notificationId: Int) =
        synchronized(server.state()) { server.state().notifications.single { it.id == notificationId }.status_id }
}
