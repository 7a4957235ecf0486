/*
 * Shows the Baevsky measurement history as a table. Position 0 is a header row, and each later
 * position shows history.values[position - 1]. The item count is the value count plus one, so the
 * header still appears when the history is empty. Data rows alternate backgrounds: odd positions
 * get colorBackground and even positions get white. For example, the first row at position 1 is
 * colorBackground and position 2 is white.
 */
package com.lorrenex.app.screens.main.screens.home.baevsky

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrenex.app.R
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyMeasurementHistory

class BaevskyHistoryAdapter(
    val history: BaevskyMeasurementHistory
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val HEADER = 0
        private const val HISTORY_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than HEADER inflates a data row.
        return when (viewType) {
            HEADER -> {
                val view = inflater.inflate(R.layout.item_health_state_history_table_header, parent, false)
                BaevskyHistoryHeaderViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_health_state_history_table, parent, false)
                BaevskyHistoryViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return history.values.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header holder has nothing to bind. The position > 0 check keeps the index from going
        // to -1.
        when (holder) {
            is BaevskyHistoryViewHolder -> {
                if (position > 0) {
                    holder.bind(
                        baevskyHistoryItem = history.values[position - 1],
                        background = if (position % 2 == 0) android.R.color.white else R.color.colorBackground
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER
        } else {
            HISTORY_ITEM
        }
    }
}
