/*
 * Row for a chat event: only the message text is bound.
 */
package com.lorrenex.app.screens.main.screens.chat

import android.view.View
import android.widget.TextView
import com.lorrenex.app.R
import com.webimapp.android.sdk.Message

class VhChatEvent(itemView: View) : VhChatItemViewHolder(itemView) {

    val tvEvent: TextView = itemView.findViewById(R.id.tvEvent)!!

    /**
     * Location and read flags are ignored.
     */
    override fun bind(message: Message, messageLocation: MessageLocation, markAsRead: Boolean) {
        tvEvent.text = message.text
    }

}
