package com.lorrenex.app.utils.fcm

/**
 * A notification with given parameters will be shown.
 * @param[notificationId] a unique id of the notification
 * @param[title] a title for notification
 * @param[body] notification text
 * @param[channelDetails] a channel details which need to be set to the notification
 * @property[ongoing] set to true if it an ongoing process
 */
data class BaseNotificationDto(
    val notificationId: Int,
    val title: String?,
    val body: String?,
    val channelDetails: NotificationChannelDetails,
    val ongoing: Boolean = false
)
