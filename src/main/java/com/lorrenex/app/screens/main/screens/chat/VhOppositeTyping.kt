/*
 * Binds a chat list row showing that the other side is typing: it styles the bubble for its
 * position in the list, plays the animated dots and loads the sender's avatar as a circle.
 */
package com.lorrenex.app.screens.main.screens.chat

import android.view.View
import android.widget.ImageView

import com.lorrenex.app.R
import com.lorrenex.app.utils.images.ImageLoader
import com.lorrenex.app.utils.images.getImageUri
import com.webimapp.android.sdk.Message

class VhOppositeTyping(itemView: View) : VhChatItemViewHolder(itemView) {

    val messageCloud: View = itemView.findViewById(R.id.messageCloud)!!
    val ivAuthorIcon: ImageView = itemView.findViewById(R.id.ivMessageAuthorIcon)!!
    val ivTypingDots: ImageView = itemView.findViewById(R.id.ivTypingDots)!!

    /**
     * The message and markAsRead flag are not otherwise used here; the avatar is forced visible on
     * every bind because recycled holders may have had it hidden.
     */
    override fun bind(message: Message, messageLocation: MessageLocation, markAsRead: Boolean) {
        messageCloud.setOppositeMessageCloudBg(messageLocation)
        ImageLoader.loadGifFromRes(R.drawable.anim_dots, ivTypingDots)
        ImageLoader.loadCircleImageAsync(message.senderAvatarUrl.getImageUri(), ivAuthorIcon)
        ivAuthorIcon.visibility = View.VISIBLE
    }
}
