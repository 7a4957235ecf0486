/*
 * Fills one data row of the history table. It shows the date followed by the time, separated by a
 * space, and the functional reserve and strain rate as formatted numbers. The background color
 * resource is chosen by the adapter.
 */
package com.lorrenex.app.screens.main.screens.home.baevsky

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.common.util.doubleValueAsString
import com.lorrenex.app.common.util.toReadableShortYearDate
import com.lorrenex.app.common.util.toReadableTime
import com.lorrenex.app.databinding.ItemHealthStateHistoryTableBinding
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyHistoryItem

class BaevskyHistoryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * The binding is created from itemView by the viewBinding delegate.
     */
    private val binding by viewBinding(ItemHealthStateHistoryTableBinding::bind)

    fun bind(baevskyHistoryItem: BaevskyHistoryItem, background: Int) {
        // The background is set on every bind, so a recycled row always shows the color for its
        // new position.
        itemView.setBackgroundResource(background)
        binding.textDateTime.text = baevskyHistoryItem.date.toReadableShortYearDate() + " " +
                baevskyHistoryItem.date.toReadableTime()
        binding.textReserves.text = baevskyHistoryItem.functionalReserve.doubleValueAsString()
        binding.textVoltage.text = baevskyHistoryItem.strainRate.doubleValueAsString()
    }
}
