/*
 * Receives FCM messages and token updates and turns them into local notifications. Messages from
 * the measurement-reminder topic show their own notification. Otherwise the data payload is parsed
 * as a Webim push: add events show a chat notification, and del events remove it. Chat
 * notifications share one fixed id, open the chat screen, and are skipped while the chat fragment
 * is visible. New tokens are saved to LocalRepository, which is injected in onCreate.
 */
package com.lorrenex.app.utils.fcm

import android.content.Intent
import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.common.util.BackgroundManager
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.screens.main.ChatScreen
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.screens.chat.ChatFragment
import com.lorrenex.app.screens.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webimapp.android.sdk.Webim
import com.webimapp.android.sdk.WebimPushNotification
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

class EngyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {

        /**
         * Fixed id shared by every chat notification, so a del event can remove it using the same
         * id.
         */
        private const val WEBIM_MESSAGE_ID = 1000
        /**
         * Values of WebimPushNotification.event that handleWebimMessage compares against; any
         * other event is ignored.
         */
        private const val WEBIM_ADD_EVENT = "add"
        private const val WEBIM_REMOVE_EVENT = "del"

    }

    @Inject
    lateinit var repository: LocalRepository

    /**
     * Injection happens here, so repository is set before onNewToken writes to it; reading a
     * lateinit before injection would throw.
     */
    override fun onCreate() {
        super.onCreate()
        (application as App).component.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        handleRemoteMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        Timber.d("New token received")
        // This is the token that WebimLocalRepository.initChatSession later reads as pushToken.
        repository.pushToken = token
    }

    private fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        Timber.d("onMessageReceived ${remoteMessage.data.toString()}")
        // Parsing runs on every message before the topic check; only a non-null result is handled
        // as a Webim push.
        val webimPush = Webim.parseFcmPushNotification(remoteMessage.data.toString())
        // The topic check comes first, so a reminder is never treated as chat even if its payload
        // parses; a message matching neither branch is dropped.
        if (remoteMessage.from == "/topics/" + FcmUtils.Topic.MEASUREMENT_REMINDER)
            handleMeasurementReminder(remoteMessage)
        else if (webimPush != null)
            handleWebimMessage(webimPush)

    }

    private fun handleWebimMessage(push: WebimPushNotification) {
        // params are positional. OPERATOR_ACCEPTED puts params[0] into the connected text.
        // OPERATOR_FILE uses params[0] as the title and params[1] in the file text.
        // OPERATOR_MESSAGE uses params[0] as the title and params[1] as the body. Other types show
        // nothing.
        if (push.event == WEBIM_ADD_EVENT) {
            when (push.type) {
                WebimPushNotification.NotificationType.OPERATOR_ACCEPTED -> {
                    val title = getString(R.string.chat_push_default_title)
                    val message =
                        getString(R.string.chat_push_operator_connected, push.params?.get(0))
                    showChatPushNotification(title, message)
                }
                WebimPushNotification.NotificationType.CONTACT_INFORMATION_REQUEST -> {
                    val title = getString(R.string.chat_push_default_title)
                    val message = getString(R.string.chat_push_operator_requested_personal_data)
                    showChatPushNotification(title, message)
                }
                WebimPushNotification.NotificationType.OPERATOR_FILE -> {
                    val operatorName = push.params?.get(0)

                    val message = getString(R.string.chat_push_operator_sent_file, push.params?.get(1))
                    showChatPushNotification(operatorName!!, message)
                }
                WebimPushNotification.NotificationType.OPERATOR_MESSAGE -> {
                    val operatorName = push.params?.get(0)


                    showChatPushNotification(operatorName!!, push.params?.get(1) as String)
                }
                else -> {
                }
            }
        } else if (push.event == WEBIM_REMOVE_EVENT)
            // Removes the single chat notification, whichever type added it.
            removeNotification(WEBIM_MESSAGE_ID)
    }

    private fun showChatPushNotification(title: String, body: String) {
        val activity = BackgroundManager.currentActivity()

        // No notification while the chat screen is already open
        if (BackgroundManager.isForeground
            && activity is MainActivity
            && (activity.getCurrentFragment() != null
                    && activity.getCurrentFragment() is ChatFragment)
        ) {
            return
        }
        // In the foreground the tap goes straight to MainActivity; from the background it starts
        // at SplashActivity. Both get the same ChatScreen extra.
        val destActivity =
            if (BackgroundManager.isForeground) MainActivity::class.java else SplashActivity::class.java
        val intent = Intent(this, destActivity)
        intent.putExtra("com.lorrenex.app.STARTED_SCREEN", ChatScreen as Serializable)
        // Every chat push reuses WEBIM_MESSAGE_ID and the CHAT channel chosen through
        // getNotificationChannel.
        showNotification(
            BaseNotificationDto(
                WEBIM_MESSAGE_ID, title, body,
                getNotificationChannel(FcmUtils.Topic.CHAT)
            ), intent
        )
    }

    /**
     * Only messages that carry a notification part are shown; data-only reminders do nothing.
     */
    private fun handleMeasurementReminder(remoteMessage: RemoteMessage) {

        remoteMessage.notification?.apply {
            // Reminder taps always start SplashActivity, whether or not the app is in the
            // foreground.
            val intent = Intent(this@EngyFirebaseMessagingService, SplashActivity::class.java)
            // The id comes from the notification object's hashCode rather than the fixed chat id.
            // The channel is MEASUREMENT_REMINDER.
            val notificationDto = BaseNotificationDto(
                this.hashCode(),
                this.title,
                this.body,
                getNotificationChannel(FcmUtils.Topic.MEASUREMENT_REMINDER)
            )

            this@EngyFirebaseMessagingService.showNotification(
                notificationDto,
                intent
            )

        }

    }

}
