@file:JvmName("NotificationChannelDetailsKt")

package com.lorrenex.app.utils.fcm

/**
 * Returns notification chanel corresponding to given topic
 * If given topic isn`t described in notification channels table
 * the default channel will be returned
 */
fun getNotificationChannel(topic: String?): NotificationChannelDetails =
    when (topic) {
        // Only exact topic matches count; null or any other topic, such as "news", gets DEFAULT.
        FcmUtils.Topic.MEASUREMENT_REMINDER -> NotificationChannelDetails.MEASUREMENT_REMINDER
        FcmUtils.Topic.CHAT -> NotificationChannelDetails.CHAT
        else -> NotificationChannelDetails.DEFAULT

    }
