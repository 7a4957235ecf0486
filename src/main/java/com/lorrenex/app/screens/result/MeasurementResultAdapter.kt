/*
 * Shows a fixed list of MeasurementIndicator items in a RecyclerView, one item_measurement row
 * each, and passes a tapped row's indicator to the given callback. Each view holder fills in the
 * title, icon, formatted value and state label. It tints the state button and the value text with
 * the state's color.
 */
package com.lorrenex.app.screens.result

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.doubleValueAsString
import com.lorrenex.app.common.util.intColorAsHex
import com.lorrenex.app.databinding.ItemMeasurementBinding
import com.lorrenex.app.screens.result.data.IndicatorType
import com.lorrenex.app.screens.result.data.MeasurementIndicator
import kotlin.math.roundToInt

class MeasurementResultAdapter(
    private val itemList: List<MeasurementIndicator>,
    private val indicatorClick: (MeasurementIndicator) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_measurement, parent, false)
        return MeasurementResultViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only creates MeasurementResultViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MeasurementResultViewHolder).bind(itemList[position], indicatorClick)
    }

    class MeasurementResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds to this holder's own itemView, the row inflated in onCreateViewHolder.
         */
        private val binding: ItemMeasurementBinding by viewBinding {
            ItemMeasurementBinding.bind(itemView)
        }

        fun bind(indicator: MeasurementIndicator, itemClick: (item: MeasurementIndicator) -> Unit) {
            with(binding) {
                textIndicatorTitle.text = indicator.title
                imageIndicator.setImageResource(indicator.iconId)
                // The listed types show a rounded whole number, so 72.6 shows as 73. Every other
                // type is formatted by doubleValueAsString.
                textIndicatorValue.text = when (indicator.type) {
                    IndicatorType.STRESS_INDEX,
                    IndicatorType.TOTAL_POWER,
                    IndicatorType.PARS,
                    IndicatorType.LNRMSSD,
                    IndicatorType.HR -> indicator.healthItemValue.roundToInt().toString()
                    else -> indicator.healthItemValue.doubleValueAsString()
                }

                btnIndicator.text = indicator.state.state

                // The state's int color is turned into a hex string and parsed back. That single
                // value tints both the button and the value text.
                val color = Color.parseColor(indicator.state.color.intColorAsHex())
                btnIndicator.backgroundTintList = ColorStateList.valueOf(color)
                textIndicatorValue.setTextColor(color)

                // Setting the listener on each bind replaces the one left from the row's previous
                // item. The tap then reports the current indicator.
                clickArea.setOnClickListener {
                    itemClick(indicator)
                }
            }
        }
    }
}
