/*
 * Renders a reminder row in a RecyclerView by writing a pluralized count of the remaining
 * measurements into its text view.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.databinding.ItemMainMeasurementReminderBinding

internal class MeasurementReminderViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val binding: ItemMainMeasurementReminderBinding by viewBinding {
        ItemMainMeasurementReminderBinding.bind(it.itemView)
    }

    /**
     * measurementsLeft is both the plural quantity and the format argument, so the resource picks
     * the word form and inserts the number.
     */
    fun bind(measurementsLeft: Int) {
        binding.textRemainMeasurementsCount.text =
            itemView.context.resources.getQuantityString(
                R.plurals.measurement_count,
                measurementsLeft,
                measurementsLeft
            )
    }
}
