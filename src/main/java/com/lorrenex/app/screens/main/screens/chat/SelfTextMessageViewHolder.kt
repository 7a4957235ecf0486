/*
 * Binds a message the user sent. It picks the self-side bubble background by position in a run and
 * shows the time only on the run's last or single bubble.
 */
package com.lorrenex.app.screens.main.screens.chat

import android.view.View
import android.widget.TextView
import com.lorrenex.app.R
import com.lorrenex.app.common.util.toReadableTime
import com.webimapp.android.sdk.Message
import java.util.Date

/**
 * Open so the opposite-side holder can reuse its views.
 */
open class SelfTextMessageViewHolder(itemView: View) : VhMessage(itemView) {

    val messageCloud: View = itemView.findViewById(R.id.messageCloud)!!
    val tvMessage: TextView = itemView.findViewById(R.id.tvMessage)!!

    override fun bind(message: Message, messageLocation: MessageLocation, markAsRead: Boolean) {
        messageCloud.setSelfMessageCloudBg(messageLocation)
        when (messageLocation) {
            MessageLocation.FIRST,
            MessageLocation.MIDDLE -> {
                tvTime.visibility = View.GONE
            }
            MessageLocation.SINGLE,
            MessageLocation.LAST -> {
                tvTime.visibility = View.VISIBLE
                val time = Date(message.time).toReadableTime()
                // When markAsRead is true, the time is formatted into the chat_message_read
                // string; otherwise the plain time is shown.
                tvTime.text = if (markAsRead) {
                    itemView.context.getString(R.string.chat_message_read, time)
                } else {
                    time
                }

            }
            else -> {
            }
        }
        tvMessage.text = message.text
    }

}
