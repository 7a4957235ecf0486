/*
 * ChatPresenter's purchase gate is tested against a real ChatInteractor with fakes around it.
 * AuthHelper, WebimRepository and ChatView are dynamic proxies, and a ChatRepository hands out
 * queued hasPurchase answers. Each presenter call resets the shared record (calls, answers,
 * checks) and then binds and starts a new presenter. Both Rx schedulers are trampolines, so a
 * check's answer reaches the view before presenter returns. Each test then asserts on the recorded
 * view calls and on lockedAction.
 */
package com.lorrenex.app.chat

import android.app.Activity
import com.lorrenex.app.common.rx.RxWorkers
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.data.models.Meta
import com.lorrenex.app.data.models.MetaLevel
import com.lorrenex.app.data.models.MetaMessage
import com.lorrenex.app.screens.main.screens.chat.ChatPresenter
import com.lorrenex.app.screens.main.screens.chat.ChatView
import com.lorrenex.app.screens.main.screens.chat.data.ChatRepository
import com.lorrenex.app.screens.main.screens.chat.data.HasPurchaseDto
import com.lorrenex.app.screens.main.screens.chat.domain.ChatInteractor
import com.lorrenex.app.utils.auth.AuthHelper
import com.lorrenex.app.utils.chat.data.WebimRepository
import com.webimapp.android.sdk.Webim
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID

/** The chat's purchase gate: ChatPresenter.checkPurchase / handlePurchaseResult and its error table. */
@RunWith(RobolectricTestRunner::class)
class PurchaseGateTest {
    /**
     * Records view method names, with a lone String or Int argument attached, as in
     * "openPurchaseForResult(1000)", plus "logout".
     */
    private val calls = mutableListOf<String>()
    /**
     * Holds the callback given to disableInput; calling it acts as a tap on the locked input.
     */
    private var lockedAction: (() -> Unit)? = null
    /**
     * Each hasPurchase call removes the first queued answer. A call with the queue empty throws,
     * so an unexpected extra check fails the test.
     */
    private var answers = mutableListOf<Single<HasPurchaseDto>>()
    private var checks = 0

    private fun presenter(vararg answer: Single<HasPurchaseDto>): ChatPresenter {
        calls.clear()
        answers = answer.toMutableList()
        checks = 0
        val session = Webim.newSessionBuilder().setAccountName("gate").setVisitorFieldsJson(UUID.randomUUID().toString()).build()
        // isAuthenticated answers true and every other method returns null; doLogout is also
        // recorded as "logout".
        val auth = proxy<AuthHelper> { name, _ -> if (name == "isAuthenticated") true else null.also { if (name == "doLogout") calls += "logout" } }
        val webim = proxy<WebimRepository> { name, _ -> if (name == "getSession") session else null }
        val repository = object : ChatRepository {
            override fun hasPurchase() = answers.removeAt(0).also { checks++ }
        }
        val view = proxy<ChatView> { name, args ->
            calls += name + (args?.singleOrNull { it is String || it is Int }?.let { "($it)" } ?: "")
            @Suppress("UNCHECKED_CAST")
            if (name == "disableInput") lockedAction = args!![0] as () -> Unit
            null
        }
        // Trampolines run the interactor's work on the calling thread, so no waiting is needed.
        val workers = RxWorkers(Schedulers.trampoline(), Schedulers.trampoline())
        return ChatPresenter(ChatInteractor(auth, webim, repository, workers)).apply {
            bindView(view)
            doOnStart()
            idle()
        }
    }

    @Test
    fun purchaseOpensTheInputAndItsAbsenceOpensPaymentsOnce() {
        // With a purchase, sending a message enables the input and clears the text, and payments
        // never open.
        presenter(Single.just(HasPurchaseDto(true))).sendMessage("Hi")
        assertEquals(listOf("enableInput", "clearEnteredText"), calls.filter { it in setOf("enableInput", "clearEnteredText", "openPurchaseForResult(1000)") })

        // After start, fetchOldMessages and sendMessage, exactly the two queued checks have run.
        // Payments opened once and the text was never cleared.
        val gate = presenter(Single.just(HasPurchaseDto(false)), Single.just(HasPurchaseDto(false)))
        gate.fetchOldMessages()
        idle()
        gate.sendMessage("Hi")
        assertEquals(2, checks)
        assertEquals(1, calls.count { it == "openPurchaseForResult(1000)" })
        assertEquals(0, calls.count { it == "clearEnteredText" })

        // Cancelled: no more server checks, the locked input reopens payments when tapped
        gate.handlePurchaseResult(ChatPresenter.PURCHASE_REQUEST_CODE, Activity.RESULT_CANCELED)
        gate.fetchOldMessages()
        idle()
        assertEquals(2, checks)
        lockedAction!!()
        assertEquals(2, calls.count { it == "openPurchaseForResult(1000)" })
        // A request code other than PURCHASE_REQUEST_CODE is ignored.
        gate.handlePurchaseResult(999, Activity.RESULT_OK)
        assertEquals(0, calls.count { it == "enableInput" })
        gate.handlePurchaseResult(ChatPresenter.PURCHASE_REQUEST_CODE, Activity.RESULT_OK)
        assertEquals("enableInput", calls.last())
    }

    @Test
    fun failedPurchaseCheckIsReportedAndKeepsTheInputLocked() {
        // meta wraps one ERROR-level message with the given code; http makes a Retrofit error
        // response with that status.
        fun meta(code: Int, text: String) = ServerException(Meta(listOf(MetaMessage(code, MetaLevel.ERROR, text, text))))
        fun http(code: Int) = HttpException(Response.error<Any>(code, "{}".toResponseBody()))
        val table = listOf(
            meta(1001, "Unauthorized") to listOf("logout", "showSessionError"),
            meta(1008, "Not verified") to listOf("showErrorMessage(Not verified)"),
            http(401) to listOf("logout", "showSessionError"),
            http(500) to listOf("showServerError"),
            IOException("offline") to listOf("showUnexpectedError"))
        for ((error, expected) in table) {
            presenter(Single.error(error))
            // && binds tighter than ||, so this keeps "logout" and every show call other than
            // showProgress and showChat.
            val shown = calls.filter { it == "logout" || it.startsWith("show") && it !in setOf("showProgress", "showChat") }
            assertEquals(error.toString(), expected, shown)
            // Whatever the error, the input ends locked.
            assertEquals(error.toString(), "disableInput", calls.last())
        }
    }

    /**
     * The Object methods are answered here so a proxy can be hashed, compared and printed. Every
     * other call goes to answer, with args null for methods that take no arguments.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args!![0]
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args)
            }
        } as T
}
