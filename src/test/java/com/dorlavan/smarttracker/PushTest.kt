package com.dorlavan.smarttracker

import org.junit.Test

/** Push messages. */
class PushTest : PhoneCase() {
    /** A new token reaches the server while the driver is signed in. */
    @Test
    fun newTokenReachesTheServerWhileSignedIn() {
        signIn()
        phone.newToken("token-2")
        waitForServer { account(1).push_token == "token-2" }
    }

    /** An order-update push brings the order's new status into the lists. */
    @Test
    fun orderUpdatePushRefreshesTheOrders() {
        signIn()
        waitFor("\"In progress (2)\"")
        synchronized(server.state()) { server.state().order(101).status = 2 }
        phone.push(mapOf("orderId" to "101"))
        waitFor("\"In progress (3)\"")
    }
}
