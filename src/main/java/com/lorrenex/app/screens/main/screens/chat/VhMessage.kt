/*
 * Base for bubbles that carry a time label, looked up once per holder.
 */
package com.lorrenex.app.screens.main.screens.chat

import android.view.View
import android.widget.TextView
import com.lorrenex.app.R

abstract class VhMessage(itemView: View) : VhChatItemViewHolder(itemView) {

    val tvTime: TextView = itemView.findViewById(R.id.tvMessageTime)!!

}
