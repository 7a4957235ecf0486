/*
 * Author name and avatar views exposed by holders for other participants' messages.
 */
package com.lorrenex.app.screens.main.screens.chat

import android.widget.ImageView
import android.widget.TextView

interface OppositeMessageViewHolder {
    val tvAuthorName: TextView
    val ivAuthorIcon: ImageView
}
