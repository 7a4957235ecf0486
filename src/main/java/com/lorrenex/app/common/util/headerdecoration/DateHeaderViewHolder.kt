/*
 * Holds one date header row and shows the given date in short form, formatted with the context of
 * the item view.
 */
package com.lorrenex.app.common.util.headerdecoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.common.util.toShortDateFormat
import com.lorrenex.app.databinding.ItemDateHeaderBinding
import java.util.Date

class DateHeaderViewHolder(
    itemVew: View,
) : RecyclerView.ViewHolder(itemVew) {
    private val binding by viewBinding { ItemDateHeaderBinding.bind(it.itemView) }

    fun bind(date: Date?) {
        itemView.run {
            // A null date sets the text to null, so a reused holder does not keep showing an
            // earlier date.
            binding.textDate.text = date?.toShortDateFormat(context)
        }
    }
}
