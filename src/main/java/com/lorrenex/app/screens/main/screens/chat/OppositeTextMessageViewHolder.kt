/*
 * Binds a message from another participant. It reuses the text, time and bubble views of the self
 * holder, but uses the opposite-side background. It shows the author name and avatar according to
 * the message's place in a run.
 */
package com.lorrenex.app.screens.main.screens.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorrenex.app.R
import com.lorrenex.app.common.util.toReadableTime
import com.lorrenex.app.utils.images.ImageLoader
import com.lorrenex.app.utils.images.getImageUri
import com.webimapp.android.sdk.Message
import java.util.Date

class OppositeTextMessageViewHolder(itemView: View) : SelfTextMessageViewHolder(itemView), OppositeMessageViewHolder {

    override val tvAuthorName: TextView = itemView.findViewById(R.id.tvMessageAuthorName)!!
    override val ivAuthorIcon: ImageView = itemView.findViewById(R.id.ivMessageAuthorIcon)!!


    /**
     * markAsRead is ignored here. A run of three binds as FIRST, MIDDLE and LAST, so the name
     * appears once at the top and the avatar and time once at the bottom. Every branch sets
     * visibility because recycled holders keep state from earlier binds.
     */
    override fun bind(message: Message, messageLocation: MessageLocation, markAsRead: Boolean) {
        messageCloud.setOppositeMessageCloudBg(messageLocation)
        when (messageLocation) {
            // A lone message shows name, avatar and time together.
            MessageLocation.SINGLE -> {
                tvAuthorName.text = message.senderName
                tvAuthorName.visibility = View.VISIBLE
                ImageLoader.loadCircleImageAsync(message.senderAvatarUrl.getImageUri(), ivAuthorIcon)
                ivAuthorIcon.visibility = View.VISIBLE
                tvTime.visibility = View.VISIBLE
                tvTime.text = Date(message.time).toReadableTime()
            }
            MessageLocation.FIRST -> {
                tvAuthorName.text = message.senderName
                tvAuthorName.visibility = View.VISIBLE
                // INVISIBLE keeps the avatar's space, so the bubble lines up with the LAST one
                // that shows the avatar.
                ivAuthorIcon.visibility = View.INVISIBLE
                tvTime.visibility = View.GONE
            }
            // Hides name and time but keeps the avatar's space for alignment.
            MessageLocation.MIDDLE -> {
                tvAuthorName.visibility = View.GONE
                ivAuthorIcon.visibility = View.INVISIBLE
                tvTime.visibility = View.GONE
            }
            // Closes the run with avatar and time and hides the name shown on FIRST.
            MessageLocation.LAST -> {
                tvAuthorName.visibility = View.GONE
                ImageLoader.loadCircleImageAsync(message.senderAvatarUrl.getImageUri(), ivAuthorIcon)
                ivAuthorIcon.visibility = View.VISIBLE
                tvTime.visibility = View.VISIBLE
                tvTime.text = Date(message.time).toReadableTime()
            }
            else -> {}
        }
        tvMessage.text = message.text
    }

}
