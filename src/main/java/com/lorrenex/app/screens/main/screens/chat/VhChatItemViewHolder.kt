/*
 * Base RecyclerView holder for chat rows. Subclasses bind a message with its run position and read
 * flag, and use the protected extensions to choose bubble backgrounds.
 */
package com.lorrenex.app.screens.main.screens.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrenex.app.R
import com.webimapp.android.sdk.Message

abstract class VhChatItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(message: Message, messageLocation: MessageLocation, markAsRead: Boolean)

    /**
     * Maps each MessageLocation to one self-side drawable. The when covers the whole enum, so a
     * new location needs a drawable here.
     */
    protected fun View.setSelfMessageCloudBg(messageLocation: MessageLocation) {
        val bgMessageFirstSelf = when (messageLocation) {
            MessageLocation.FIRST -> R.drawable.bg_message_first_self
            MessageLocation.MIDDLE -> R.drawable.bg_message_middle_self
            MessageLocation.LAST -> R.drawable.bg_message_last_self
            MessageLocation.SINGLE -> R.drawable.bg_message_single_self
        }
        setBackgroundResource(bgMessageFirstSelf)
    }

    /**
     * Same mapping as for the user's messages, but with opposite-side drawables.
     */
    protected fun View.setOppositeMessageCloudBg(messageLocation: MessageLocation) {
        val bgMessageFirstOpposite = when (messageLocation) {
            MessageLocation.FIRST -> R.drawable.bg_message_first_opposite
            MessageLocation.MIDDLE -> R.drawable.bg_message_middle_opposite
            MessageLocation.LAST -> R.drawable.bg_message_last_opposite
            MessageLocation.SINGLE -> R.drawable.bg_message_single_opposite
        }
        setBackgroundResource(bgMessageFirstOpposite)
    }

}
