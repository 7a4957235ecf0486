package com.lorrenex.app.utils.fcm

import androidx.annotation.StringRes
import com.lorrenex.app.R

/**
 * List of available notification channels
 * @property[channelId] - a string resource for the channel id
 * @property[description] - a string resource for channel description
 */
enum class NotificationChannelDetails(
    @StringRes val channelId: Int,
    @StringRes val description: Int
) {
    /**
     * Values are resource ids, not strings; resolve them with a Context before use.
     */
    MEASUREMENT_REMINDER(
        R.string.measurement_reminder_notification_channel_id,
        R.string.notification_measurement_chanel_description
    ),
    CHAT(
        R.string.chat_notification_channel_id,
        R.string.notification_chat_chanel_description
    ),
    /**
     * Fallback for topics that have no channel of their own.
     */
    DEFAULT(
        R.string.default_notification_channel_id,
        R.string.notification_default_chanel_description
    )
}
