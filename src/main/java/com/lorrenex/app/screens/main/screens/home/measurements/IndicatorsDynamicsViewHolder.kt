/*
 * Holds the indicators dynamics button row and forwards card taps to an optional callback.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.databinding.ItemIndicatorsDynamicsButtonBinding

class IndicatorsDynamicsViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val binding by viewBinding(ItemIndicatorsDynamicsButtonBinding::bind)

    fun bind(
        onIndicatorsDynamicsClick: (() -> Unit)?
    ) {
        // Each bind replaces the card's earlier listener; with a null callback, taps do nothing.
        binding.indicatorsDynamicsCard.setOnClickListener {
            onIndicatorsDynamicsClick?.invoke()
        }
    }
}
