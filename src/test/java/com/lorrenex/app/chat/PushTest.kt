/*
 * EngyFirebaseMessagingService is built through Robolectric and fed RemoteMessages, and the
 * results are checked on the NotificationManager shadow. The first test stores a new token. It
 * shows that a chat push is suppressed while ChatFragment is current and shown once another tab is
 * selected, and checks that push's texts, channel and tap intent. It then shows that a "del" push
 * removes it, and that a topic reminder gets its own channel and opens SplashActivity. The second
 * maps each chat push type to its title and text and shows that unknown events and non-chat
 * messages post nothing. chatPush builds the data map and chatNotification reads the chat slot.
 */
package com.lorrenex.app.chat

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.lorrenex.app.R
import com.lorrenex.app.screens.main.ChatScreen
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.screens.chat.ChatFragment
import com.lorrenex.app.screens.main.screens.home.measurements.MeasurementMainFragment
import com.lorrenex.app.utils.fcm.EngyFirebaseMessagingService
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** FCM messages reaching EngyFirebaseMessagingService, and a refreshed token. */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {
    /**
     * lazy takes the shadow from the app of the running test.
     */
    private val notifications by lazy { shadowOf(app().getSystemService(NotificationManager::class.java)) }

    private fun service() = Robolectric.buildService(EngyFirebaseMessagingService::class.java).create().get()

    /**
     * Params become a JSON array of quoted strings, so params A and B give ["A","B"].
     */
    private fun chatPush(event: String, type: String = "OPERATOR_MESSAGE", vararg params: String) =
        RemoteMessage.Builder("app@fcm.example").addData("event", event).addData("type", type)
            .addData("params", params.joinToString(",", "[", "]") { "\"$it\"" }).build()

    /**
     * Chat notifications are read with a null tag and id 1000. The second test reads this after
     * each push and expects that push's texts.
     */
    private fun chatNotification(): Notification? = notifications.getNotification(null, 1000)

    @Test
    fun chatPushIsShownOutsideTheChatAndTappingOpensTheApp() {
        val service = service()
        service.onNewToken("fcm-token-27")
        assertEquals("fcm-token-27", component().localRepository().pushToken)

        useRussian()
        val main = start(MainActivity::class.java)
        main.openChat()
        idle()
        assertTrue(main.getCurrentFragment() is ChatFragment)
        service.onMessageReceived(chatPush("add", "OPERATOR_MESSAGE", "Dr. Smirnova", "How do you feel?"))
        // No notification is posted while the chat screen is current.
        assertNull(chatNotification())

        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.main
        idle()
        service.onMessageReceived(chatPush("add", "OPERATOR_MESSAGE", "Dr. Smirnova", "How do you feel?"))
        val shown = chatNotification()!!
        assertEquals("Dr. Smirnova", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("How do you feel?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(app().getString(R.string.chat_notification_channel_id), shown.channelId)
        // savedIntent is the Intent wrapped by the notification's PendingIntent.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals(ChatScreen, tap.getSerializableExtra(MainActivity.ARG_STARTED_SCREEN))
        // MainActivity shows its main tab for a chat start
        assertTrue(start(MainActivity::class.java, tap).getCurrentFragment() is MeasurementMainFragment)

        // The "del" event removes the chat notification.
        service.onMessageReceived(chatPush("del"))
        assertNull(chatNotification())

        val reminder = RemoteMessage.Builder("app@fcm.example").addData("from", "/topics/measurement_reminder")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "Time to measure").addData("gcm.n.body", "Take your evening measurement")
            .build()
        service.onMessageReceived(reminder)
        // Only the reminder is left, because the chat notification was removed.
        val remind = notifications.allNotifications.single()
        assertEquals("Time to measure", remind.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app().getString(R.string.measurement_reminder_notification_channel_id), remind.channelId)
        assertEquals("com.lorrenex.app.screens.splash.SplashActivity", shadowOf(remind.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun eachChatPushKindHasItsText() {
        // A plain Activity is started, so the app has a started screen that is not the chat.
        start(Activity::class.java)
        val service = service()
        val operatorName = "Dr. Smirnova"
        // Accepted and contact-request pushes use the default title. File and message pushes use
        // the operator name as title, and a file push names the file in its text.
        val kinds = listOf(
            chatPush("add", "OPERATOR_ACCEPTED", operatorName) to
                (app().getString(R.string.chat_push_default_title) to app().getString(R.string.chat_push_operator_connected, operatorName)),
            chatPush("add", "CONTACT_INFORMATION_REQUEST") to
                (app().getString(R.string.chat_push_default_title) to app().getString(R.string.chat_push_operator_requested_personal_data)),
            chatPush("add", "OPERATOR_FILE", operatorName, "ecg.pdf") to
                (operatorName to app().getString(R.string.chat_push_operator_sent_file, "ecg.pdf")),
            chatPush("add", "OPERATOR_MESSAGE", operatorName, "Hello") to (operatorName to "Hello"))
        for ((push, texts) in kinds) {
            service.onMessageReceived(push)
            val shown = chatNotification()!!
            assertEquals(texts.first, shown.extras.getString(Notification.EXTRA_TITLE))
            assertEquals(texts.second, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        }
        // Clearing everything makes the count below reflect only the next two messages.
        app().getSystemService(NotificationManager::class.java).cancelAll()
        // Neither an unknown event nor a message that isn't a chat push shows anything
        service.onMessageReceived(chatPush("edit"))
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.example").addData("news", "hello").build())
        assertEquals(0, notifications.allNotifications.size)
    }
}
