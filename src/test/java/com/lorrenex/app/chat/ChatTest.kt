/*
 * Two end-to-end tests drive the chat tab of MainActivity. The signed-out test shows that the tab
 * opens only after the switch to Russian, with the input hidden and a sign-in button that starts
 * RegistrationActivity. The signed-in test starts with a server measurement and a Webim session
 * built once during startup. It sends 35 messages and opens the chat from the history tab. It then
 * pages 30 rows, then 35, and passes through the purchase gate to payments. Once a purchase result
 * arrives, it sends a message and watches operator typing and read marks. typingDraft and waitFor
 * supply reflection and polling.
 */
package com.lorrenex.app.chat

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorrenex.app.R
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.screens.chat.ChatFragment
import com.lorrenex.app.screens.payments.main.MainPaymentsActivity
import com.lorrenex.app.screens.registration.RegistrationActivity
import com.lorrenex.app.support.StandInPlayServices
import com.webimapp.android.sdk.MessageStream
import com.webimapp.android.sdk.StandInOperator
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat tab with the Webim stand-in; the server stand-in answers the purchase check. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {
    @Test
    fun signedOutChatOffersSignInWhereTheLocaleAllowsIt() = timberLog {
        startFirebase()
        val main = start(MainActivity::class.java)
        main.openChat()
        idle()
        // Under the default locale, opening the chat leaves some other fragment current.
        assertFalse(main.getCurrentFragment() is ChatFragment)

        useRussian()
        main.openChat()
        idle()
        assertTrue(main.getCurrentFragment() is ChatFragment)
        // The input is hidden while signed out.
        assertEquals(View.GONE, main.findViewById<View>(R.id.inputLayout).visibility)
        main.findViewById<View>(R.id.btnAuthorize).apply { assertTrue(isShown) }.performClick()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun signedInChatPagesHistoryAndSendsOnlyAfterPurchase() = timberLog { log ->
        val token = signedIn("+79990002501")
        // The measurement gives the history tab the row whose open-chat button is used further
        // down.
        measure(token)
        useRussian()
        startFirebase()
        StandInPlayServices.install()
        // No visitor info is stored yet, so the startup has to fetch it.
        assertNull(component().localRepository().webimVisitorDto)
        val main = start(MainActivity::class.java)
        // The start's token request, answered by the Play services stand-in, stores the token, then the
        // missing visitor info is fetched and stored, and the chat session started once
        val holder = component().chatSessionHolder()
        settle(30_000) { holder.session != null }
        assertEquals(StandInPlayServices.issued.single(), component().localRepository().pushToken)
        // The session is built exactly once, even though the token and the visitor info arrive
        // separately.
        assertEquals(1, log.count { it.startsWith("Webim: session built") })
        assertEquals("phone:+79990002501", component().localRepository().webimVisitorDto!!.visitor.id)
        val session = holder.session!!
        val stream = session.stream
        // 35 is more than the first page of 30 (checked below), so scrolling to row 29 loads the
        // remaining 5.
        repeat(35) { stream.sendMessage("Earlier message $it") }

        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.history
        settle { main.shownText(main.getString(R.string.measurement_history_open_chat_btn)) != null }
        main.findViewById<View>(R.id.btnOpenChat).performClick()
        settle { main.getCurrentFragment() is ChatFragment }
        val messages = main.findViewById<RecyclerView>(R.id.rvMessages)
        settle { messages.adapter?.itemCount == 30 }
        assertNotNull(main.shownText("Earlier message 34"))
        // Opening the chat reuses the holder's session and does not build another.
        assertSame(session, holder.session)

        // No purchase yet: the payments screen opens and the input stays locked
        val payments = waitFor { shadowOf(main).nextStartedActivityForResult }
        assertEquals(MainPaymentsActivity::class.java.name, payments.intent.component!!.className)
        val input = main.findViewById<EditText>(R.id.etMessage)
        // A null keyListener makes the EditText uneditable, which is how the input is locked.
        assertNull(input.keyListener)

        messages.scrollToPosition(29)
        settle { messages.adapter!!.itemCount == 35 }

        // The payments screen reports a purchase: the input opens, typing and sending reach the session
        shadowOf(main).receiveResult(payments.intent, Activity.RESULT_OK, null)
        idle()
        assertNotNull(input.keyListener)
        input.setText("Hello, doctor")
        // Typing stores the text as the stream's visitor typing draft.
        assertEquals("Hello, doctor", typingDraft(stream))
        main.findViewById<View>(R.id.btnSend).apply { assertTrue(isShown) }.performClick()
        // 36 rows: the earlier 35 plus the one just sent.
        settle { messages.adapter!!.itemCount == 36 }
        idle(2000)
        assertEquals("", input.text.toString())
        // After sending, the draft is back to null.
        assertNull(typingDraft(stream))
        assertNotNull(main.shownText("Hello, doctor"))
        assertTrue(log.toString(), log.any { it.startsWith("Webim: chat read at") })

        // The operator types (a typing row above the newest message), stops, and reads the visitor's messages
        StandInOperator.typing(stream, true)
        // 37 rows: 36 messages plus the typing row at adapter position 0.
        settle { messages.adapter!!.itemCount == 37 }
        assertTrue(messages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivTypingDots).isShown)
        StandInOperator.typing(stream, false)
        StandInOperator.readAll(stream)
        val newest = { messages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvMessageTime) }
        // The row count drops back to 36 when the typing row goes away. Formatting
        // chat_message_read with an empty argument gives its fixed prefix, so the newest message's
        // time text must begin with the read label.
        settle { messages.adapter!!.itemCount == 36 && newest().text.startsWith(main.getString(R.string.chat_message_read, "")) }
        assertTrue(newest().isShown)
    }

    /**
     * visitorTypingDraft is private in MessageStream, so it is read by reflection; it is null when
     * there is no draft.
     */
    private fun typingDraft(stream: MessageStream) =
        MessageStream::class.java.getDeclaredField("visitorTypingDraft").apply { isAccessible = true }.get(stream)

    private fun <T> waitFor(value: () -> T?): T {
        var result: T? = null
        // settle stops as soon as value gives a non-null result and keeps that result, or it
        // throws on timeout, so the !! below cannot fail.
        settle { value()?.also { result = it } != null }
        return result!!
    }
}
