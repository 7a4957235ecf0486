/*
 * Binds a list row holding one new-measurement button, setting its visibility and forwarding taps
 * and long presses to callbacks that each bind may replace or leave null.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.databinding.ItemMainNewMeasurementBtnBinding

class NewMeasurementButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding by viewBinding(ItemMainNewMeasurementBtnBinding::bind)

    fun bind(show: Boolean, onNewMeasurementClick: (() -> Unit)?, onNewMeasurementLongClick: (() -> Unit)? = null) {
        // INVISIBLE rather than GONE keeps the row's space when hidden.
        itemView.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.btnNewMeasurement.setOnClickListener { onNewMeasurementClick?.invoke() }
        // Returns true even with no callback, so a long press is consumed and no click follows.
        binding.btnNewMeasurement.setOnLongClickListener { onNewMeasurementLongClick?.invoke(); true }
    }
}
