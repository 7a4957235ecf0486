/*
 * Defines FCM topic names and fetches the current token asynchronously.
 */
package com.lorrenex.app.utils.fcm

import android.text.TextUtils
import com.google.firebase.iid.FirebaseInstanceId
import timber.log.Timber

object FcmUtils {

    object Topic {
        /**
         * These strings are matched against RemoteMessage.from in the messaging service and mapped
         * to channels by getNotificationChannel.
         */
        const val MEASUREMENT_REMINDER = "measurement_reminder"
        const val CHAT = "chat"
    }

    /**
     * The callback runs only on success with a non-empty token. An empty or null token triggers
     * another request, and a failed request never calls it.
     */
    fun obtainNewToken(onTokenReceived: (token: String) -> Unit) {

        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener { instanceIdResult ->
                if (!TextUtils.isEmpty(instanceIdResult.token)) {
                    Timber.i("New FCM token generated")
                    onTokenReceived.invoke(instanceIdResult.token!!)
                } else obtainNewToken(onTokenReceived)
            }
    }

}
