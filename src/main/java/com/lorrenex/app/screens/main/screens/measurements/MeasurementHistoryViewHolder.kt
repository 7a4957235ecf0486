/*
 * Binds one measurement-history row in a RecyclerView. It shows the row's time, a status image, a
 * spike indicator and a device icon, and reports taps and swipe-open gestures to the caller by
 * adapter position. Each bind swaps out the previous swipe listener, so a recycled holder never
 * reports through old callbacks. The removeInProcess flag is shared between bind and that
 * listener: an opened swipe asks for removal once, and can ask again only after the layout starts
 * closing or has closed.
 */
package com.lorrenex.app.screens.main.screens.measurements

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.lorrenex.app.R
import com.lorrenex.app.common.util.parseApiDate
import com.lorrenex.app.common.util.toReadableTime
import com.lorrenex.app.data.models.MeasurementHistoryShortItem
import com.lorrenex.app.databinding.ItemMeasurementHistoryBinding
import com.lorrenex.app.utils.DeviceType

class MeasurementHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding by viewBinding(ItemMeasurementHistoryBinding::bind)

    /**
     * Cleared on every bind, set by the first onOpen and cleared again when the swipe layout
     * closes.
     */
    var removeInProcess = false

    /**
     * Kept so the next bind can detach it from the reused SwipeLayout.
     */
    private var swipeListener: SwipeLayout.SwipeListener? = null

    fun bind(
        measurementResult: MeasurementHistoryShortItem,
        onMeasurementClick: ((pos: Int) -> Unit),
        onSwipeToRemove: ((pos: Int) -> Unit)
    ) {
        // A recycled holder may still hold true from its previous row, which would block that
        // row's swipe-to-remove.
        removeInProcess = false

        with(binding) {
            swipeLayoutContainer.showMode = SwipeLayout.ShowMode.LayDown

            // Without this, each bind would add another listener, and one swipe would fire removal
            // once for every past bind.
            swipeListener?.let { swipeLayoutContainer.removeSwipeListener(it) }
            swipeListener = object : SimpleSwipeListener() {
                override fun onOpen(layout: SwipeLayout) {
                    // The guard makes repeated onOpen calls for one swipe produce a single removal
                    // request.
                    if (!removeInProcess) {
                        removeInProcess = true
                        onSwipeToRemove(adapterPosition)
                    }
                }

                // Clearing here and in onClose lets the same row request removal again after it
                // has been swiped back.
                override fun onStartClose(layout: SwipeLayout?) {
                    super.onStartClose(layout)
                    removeInProcess = false
                }

                override fun onClose(layout: SwipeLayout?) {
                    super.onClose(layout)
                    removeInProcess = false
                }
            }.also { swipeLayoutContainer.addSwipeListener(it) }

            binding.root.setOnClickListener {
                // Taps count only while the row is fully closed, so a tap on an open or moving row
                // is not treated as a selection.
                if (swipeLayoutContainer.openStatus == SwipeLayout.Status.Close) {
                    onMeasurementClick(adapterPosition)
                }
            }

            // If the date fails to parse, the text is set to null.
            textTime.text = measurementResult.date.parseApiDate()?.toReadableTime()
            // Values 1 through 4 each pick their own drawable, and any other value, such as 0,
            // gets the not-active image.
            when (measurementResult.baevsky) {
                1 -> imageTree.setImageResource(R.drawable.ic_tree_healthy_small)
                2 -> imageTree.setImageResource(R.drawable.ic_tree_some_problems_small)
                3 -> imageTree.setImageResource(R.drawable.ic_tree_problems_small)
                4 -> imageTree.setImageResource(R.drawable.ic_tree_danger_small)
                else -> imageTree.setImageResource(R.drawable.ic_tree_not_active_small)
            }

            imageMushIndicator.isEnabled = measurementResult.hasSpikes
            textMush.text = if (measurementResult.hasSpikes) {
                textMush.context.getString(R.string.measurement_history_mush)
            } else {
                textMush.context.getString(R.string.measurement_history_no_mush)
            }

            // Only ECG and HRM set an icon, and any other type leaves the view's current image as
            // it was.
            when (measurementResult.deviceType) {
                DeviceType.ECG -> imageDevice.setImageResource(R.drawable.ic_engy_beat_36)
                DeviceType.HRM -> imageDevice.setImageResource(R.drawable.ic_hr_monitor_36)
                else -> Unit
            }
        }
    }
}
