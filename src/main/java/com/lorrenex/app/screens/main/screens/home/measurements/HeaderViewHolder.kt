/*
 * Draws the home header from Baevsky measurement history in one of three states: no history, a
 * latest measurement that is no longer current, or a current one. The first two show a placeholder
 * text with the arrow and the inactive tree, and they remove the click listener. The current state
 * shows the reserve and voltage values and makes the header clickable. When the history's states
 * match the latest Baevsky value, it also shows a colored state card and a tree image that matches
 * the level.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.doubleValueAsString
import com.lorrenex.app.common.util.getDayOffset
import com.lorrenex.app.common.util.intColorAsHex
import com.lorrenex.app.common.util.toDaysCount
import com.lorrenex.app.data.models.State
import com.lorrenex.app.databinding.ItemMainHeaderBinding
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyHistoryItem
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyMeasurementHistory
import com.lorrenex.app.screens.main.screens.home.measurements.data.getState
import java.util.Date

class HeaderViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val binding by viewBinding(ItemMainHeaderBinding::bind)

    fun bind(
        baevskyHistory: BaevskyMeasurementHistory? = null,
        firstMeasurementMade: Boolean,
        onHealthStateClick: ((BaevskyMeasurementHistory) -> Unit)?
    ) {
        // For null or empty history, the placeholder text depends on firstMeasurementMade.
        if (baevskyHistory == null || baevskyHistory.values.isEmpty()) {
            // no saved measurements
            val placeholderText = if (firstMeasurementMade) {
                itemView.context.getString(R.string.history_not_actual_long_time)
            } else {
                itemView.context.getString(R.string.screen_description)
            }
            hideMeasurements(placeholderText)
            showHealthStateUnclear()
            // The listener is cleared because a recycled row may still hold one from an earlier
            // bind with current data.
            itemView.setOnClickListener(null)
            return
        }

        val baevskyItem = baevskyHistory.values.lastOrNull()
        if (baevskyItem == null || !baevskyItem.isActual()) {
            itemView.setOnClickListener(null)
            // The days run from the last measurement's date to now; a missing date counts as 0
            // days.
            val daysPassed = baevskyItem?.date?.let {
                it.getDayOffset(Date())
            } ?: 0
            val elapsedTimeText = daysPassed.toDaysCount(itemView.context)
            hideMeasurements(
                itemView.context.getString(R.string.history_not_actual, elapsedTimeText)
            )
            showHealthStateUnclear()
            return
        }

        // Only a current measurement makes the header clickable, and the click passes the whole
        // history.
        itemView.setOnClickListener { onHealthStateClick?.invoke(baevskyHistory) }

        showMeasurements(baevskyItem.functionalReserve, baevskyItem.strainRate)

        // If getState finds no matching state, the values stay visible but the state card is
        // hidden.
        val healthStateBaevsky = baevskyHistory.states.getState(baevskyItem.baevsky)

        if (healthStateBaevsky == null) {
            showHealthStateUnclear()
            return
        }

        showHealthState(baevskyItem, healthStateBaevsky)
    }

    private fun hideMeasurements(placeholderText: String) = with(binding) {
        layoutReservesVoltage.visibility = View.GONE
        arrowToNewMeasurement.visibility = View.VISIBLE
        textScreenDescription.visibility = View.VISIBLE
        textScreenDescription.text = placeholderText
    }

    private fun showMeasurements(reserves: Double, voltage: Double) = with(binding) {
        arrowToNewMeasurement.visibility = View.GONE
        textScreenDescription.visibility = View.GONE
        layoutReservesVoltage.visibility = View.VISIBLE
        textReserves.text = reserves.doubleValueAsString()
        textVoltage.text = voltage.doubleValueAsString()
    }

    private fun showHealthStateUnclear() = with(binding) {
        cardHealthState.visibility = View.GONE
        // The text is cleared so a recycled row does not keep showing an old state label.
        textHealthState.text = null
        imageTree.setImageResource(R.drawable.ic_tree_not_active)
    }

    private fun showHealthState(
        baevskyItem: BaevskyHistoryItem,
        healthStateBaevsky: State
    ) = with(binding) {
        // Levels 1 to 4 each get their own tree image; any other value gets the inactive tree.
        when (baevskyItem.baevsky.toInt()) {
            1 -> imageTree.setImageResource(R.drawable.ic_tree_healthy)
            2 -> imageTree.setImageResource(R.drawable.ic_tree_some_problems)
            3 -> imageTree.setImageResource(R.drawable.ic_tree_problems)
            4 -> imageTree.setImageResource(R.drawable.ic_tree_danger)
            else -> imageTree.setImageResource(R.drawable.ic_tree_not_active)
        }
        cardHealthState.visibility = View.VISIBLE
        textHealthState.text = healthStateBaevsky.state
        // The state color is turned into a hex string and parsed back by Color.parseColor, which
        // throws IllegalArgumentException on a string it does not recognise.
        textHealthState.setBackgroundColor(Color.parseColor(healthStateBaevsky.color.intColorAsHex()))
    }
}
