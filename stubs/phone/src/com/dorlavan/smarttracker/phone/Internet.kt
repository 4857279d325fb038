// Part of the phone stand-in (test code, not app code): the phone's way to the internet, a proxy on
// 127.0.0.1 that the start points http(s) at. Outside hosts can't be had here: it answers only the
// connectivity check and refuses every other outside call at once.

package com.dorlavan.smarttracker.phone

import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket

/**
 * Answers a request for .../generate_204 (the connectivity check of the app's network library) with
 * 204 No Content while the network is [up]; any other request, or any while it is down, gets its
 * connection reset. Loopback calls (the stand-in server) don't pass through it.
 */
internal object Internet {
    @Volatile
    var up = true

    val port: Int by lazy {
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        Thread({ while (true) runCatching { server.accept().use(::answer) } }, "PhoneInternet")
            .apply { isDaemon = true }.start()
        server.localPort
    }

    private fun answer(client: Socket) {
        client.soTimeout = 2000
        val input = client.getInputStream().bufferedReader(Charsets.ISO_8859_1)
        val request = input.readLine().orEmpty()
        // The headers are read to their end, so that closing doesn't cut off the answer.
        while (!input.readLine().isNullOrEmpty()) Unit
        val target = request.split(' ').getOrNull(1).orEmpty()
        if (up && request.startsWith("GET ") && target.substringBefore('?').endsWith("/generate_204")) {
            client.getOutputStream().write("HTTP/1.1 204 No Content\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            client.getOutputStream().flush()
        } else {
            client.setSoLinger(true, 0)
        }
    }
}
