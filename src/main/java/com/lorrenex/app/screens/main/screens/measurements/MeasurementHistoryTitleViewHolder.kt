/*
 * Binds the header row of the measurement history list. The view binding is created from the item
 * view, and bind only sets the fixed title string resource.
 */
package com.lorrenex.app.screens.main.screens.measurements

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.databinding.ItemMeasurementHistoryTitleBinding

class MeasurementHistoryTitleViewHolder(itemVew: View) : RecyclerView.ViewHolder(itemVew) {

    private val binding: ItemMeasurementHistoryTitleBinding by viewBinding(ItemMeasurementHistoryTitleBinding::bind)

    fun bind() {
        binding.textHeader.setText(R.string.measurement_history_title)
    }
}
