package com.dorlavan.smarttracker.main

import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor
import com.dorlavan.smarttracker.stub.StubServer
import com.sun.net.httpserver.HttpServer

import io.reactivex.schedulers.Schedulers

import java.net.InetAddress
import java.net.InetSocketAddress

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

import toothpick.Toothpick

/** Job 31: MainFeature's session sync when the phone comes back online, and its stop on finish. */
class SessionSyncTest : SignedInCase() {
    @Test
    fun readOfflineReachesServerWhenOnline() {
        val port = server.port()
        val tokens = synchronized(server.state()) { HashMap(server.state().tokens) }
        server.stop()
        network(false)
        phone.tap("miOrdersNotifications")
        phone.tap("Вам назначен новый заказ ЗК-0101")
        waitFor("OrderFragment")
        server = StubServer.start(port)
        synchronized(server.state()) { server.state().tokens.putAll(tokens) }
        phone.waitSeconds(2.0)
        assertEquals(1, status(502))
        internet { network(true) }
        assertEquals(2, status(502))
    }

    /** Issue 11, 4: finishing the app stops the notifications processing (Wish.Destroy). */
    @Test
    fun finishStopsSendingReads() {
        val notifications = Toothpick.openScope(phone.app).getInstance(NotificationsInteractor::class.java)
        phone.back()
        assertTrue(phone.activity!!.isFinishing)
        // The system stops and destroys the finished activity.
        phone.reset()
        notifications.read(501).subscribeOn(Schedulers.io()).blockingFirst()
        Thread.sleep(1000)
        assertEquals(1, status(501))
    }

    /** Issue 11, 4: finishing the app stops the notifications processing (Wish.Destroy). */
    private fun status(notificationId: Int) =
        synchronized(server.state()) { server.state().notifications.single { it.id == notificationId }.status_id }

    /**
     * The phone's network goes down or comes back: the active network changes and the
     * registered callbacks hear of it.
     */
    private fun network(connected: Boolean) {
        val manager = shadowOf(phone.app.getSystemService(ConnectivityManager::class.java))
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
        val network = ShadowNetwork.newInstance(1)
        manager.networkCallbacks.forEach { if (connected) it.onAvailable(network) else it.onLost(network) }
        phone.waitSeconds(3.0)
    }

    /**
     * Runs [block] with the internet reachable: the phone's connectivity check (a 204 page on an
     * outside host) is answered through the phone's proxy, which otherwise refuses outside calls.
     */
    private fun internet(block: () -> Unit) {
        val host = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        host.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        host.start()
        val proxyPort = System.getProperty("http.proxyPort")
        System.setProperty("http.proxyPort", host.address.port.toString())
        try {
            block()
        } finally {
            System.setProperty("http.proxyPort", proxyPort)
            host.stop(0)
        }
    }
}
