/*
 * Holds the chat-prompt row of the measurement history list and wires its two buttons to listeners
 * the adapter passes on each bind.
 */
package com.lorrenex.app.screens.main.screens.measurements

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.databinding.ItemMeasurementHistoryOpenChatBinding

class MeasurementHistoryChatViewHolder(itemVew: View) : RecyclerView.ViewHolder(itemVew) {

    private val binding by viewBinding(ItemMeasurementHistoryOpenChatBinding::bind)

    fun bind(
        openChatListener: (() -> Unit)?,
        removeChatListener: (() -> Unit)?
    ) {
        with(binding) {
            // A null listener leaves its button clickable but doing nothing.
            btnOpenChat.setOnClickListener { openChatListener?.invoke() }
            btnClose.setOnClickListener { removeChatListener?.invoke() }
        }
    }
}
