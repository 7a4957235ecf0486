/*
 * Checks composeToData against real HTTP. A loopback HttpServer answers each request with the next
 * queued JSON body. The app's Retrofit client is pointed at it through a system property. The
 * first request must fail with the ERROR message's localized text, and the second, which carries
 * only a WARN message, must still succeed and yield its unwrapped data. Because the queue is
 * drained in request order, the two calls must stay in this order.
 */
package com.lorrenex.app.common

import com.lorrenex.app.App
import com.lorrenex.app.common.util.composeToData
import com.lorrenex.app.common.util.createService
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.screens.payments.main.data.Product
import com.lorrenex.app.screens.payments.main.rest.PaymentApi
import com.lorrenex.app.support.TestBackend
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress

/** RxHelper's envelope rules, through the app's Retrofit client against a tiny local server. */
@RunWith(RobolectricTestRunner::class)
class RxHelperTest {
    @Test
    fun errorMessagesFailWarningsPassAndDataIsUnwrapped() {
        // Each request removes one body from the front: the first gets the error envelope, the
        // second the warning plus data; a third request would make removeFirst throw inside the
        // handler.
        val bodies = ArrayDeque(listOf(
            """{"meta":{"messages":[{"code":1008,"level":"ERROR","message":"x","localizedMessage":"Not verified"}]}}""",
            """{"meta":{"messages":[{"code":7,"level":"WARN","message":"w","localizedMessage":"Update soon"}]},
               "data":{"goods":[{"productId":"week","isPromo":true}]}}"""))
        // Port 0 lets the system pick a free port, which is read back from server.address below.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = bodies.removeFirst().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Set before createService builds the client, so that client targets this server's port
        // rather than the usual one.
        System.setProperty(URL_PROPERTY, "http://127.0.0.1:${server.address.port}/api/")
        try {
            val api = createService(PaymentApi::class.java, (RuntimeEnvironment.getApplication() as App).component.authHelper())
            // blockingGet wraps the checked ServerException
            val error = runCatching { api.fetchAvailableProducts().composeToData().blockingGet() }.exceptionOrNull()?.cause
            // single() also asserts that the error envelope carried exactly one message.
            assertEquals("Not verified", (error as ServerException).meta.messages.single().localizedMessage)
            // A WARN-level message does not fail the call; comparing the goods lists relies on
            // Product's equals.
            assertEquals(listOf(Product("week", true)), api.fetchAvailableProducts().composeToData().blockingGet().goods)
        } finally {
            TestBackend.use() // back to the server stand-in the other tests use
            server.stop(0)
        }
    }

    private companion object {
        const val URL_PROPERTY = "lorrenex.api.url"
    }
}
