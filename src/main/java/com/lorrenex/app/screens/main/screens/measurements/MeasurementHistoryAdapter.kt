/*
 * Backs the measurement history list: a title row at position 0, an optional chat row at position
 * 1, then one row per measurement, with sticky date headers supplied through HeaderAdapter. The
 * extraItemsOnTop count maps adapter positions to list indexes and must change together with
 * showChatItem. Data changes mutate the list at once but post their notifications to the attached
 * view. Clicks and swipe-removes go out through the listener properties, and the caller either
 * removes the item or undoes the swipe with cancelRemoveMeasurement.
 */
package com.lorrenex.app.screens.main.screens.measurements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.lorrenex.app.R
import com.lorrenex.app.common.util.getStartOfDay
import com.lorrenex.app.common.util.parseApiDate
import com.lorrenex.app.common.util.headerdecoration.DateHeaderViewHolder
import com.lorrenex.app.common.util.headerdecoration.HeaderAdapter
import com.lorrenex.app.data.models.MeasurementHistoryShortItem

class MeasurementHistoryAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    HeaderAdapter<DateHeaderViewHolder> {

    companion object {
        private const val TITLE_VIEW = 0
        private const val OPEN_CHAT_VIEW = 1
        private const val MEASUREMENT_VIEW = 2
    }

    /**
     * Counts the non-measurement rows above the list: 1 for the title alone, 2 when the chat row
     * is shown.
     */
    private var extraItemsOnTop = 1
    private var showChatItem = false

    private val measurements: MutableList<MeasurementHistoryShortItem> = mutableListOf()

    private var recyclerView: RecyclerView? = null

    var itemClickListener: ((MeasurementHistoryShortItem) -> Unit)? = null
    var itemRemoveListener: ((MeasurementHistoryShortItem) -> Unit)? = null
    var allMeasurementsRemoveListener: (() -> Unit)? = null
    var openChatListener: (() -> Unit)? = null
    var removeChatListener: (() -> Unit)? = null

    val measurementsCount get() = measurements.count()

    fun clear() {
        measurements.clear()
        this.recyclerView?.post { notifyDataSetChanged() }
    }

    /**
     * Drops items already present by equality, so reloading an overlapping page adds nothing
     * twice. For example, with 3 items and only the title on top, new items start at position 4.
     */
    fun addMeasurements(measurements: List<MeasurementHistoryShortItem>) {
        val newMeasurements = measurements.filterNot { it in this.measurements }
        if (newMeasurements.isNotEmpty()) {
            val position = this.measurements.count() + extraItemsOnTop
            this.measurements.addAll(newMeasurements)
            this.recyclerView?.post {
                notifyItemRangeInserted(position, newMeasurements.count())
                // Rebinds the row just above the new range, which is either the previous last
                // measurement or a top row.
                notifyItemChanged(position - 1)
            }
        }
    }

    fun removeMeasurement(measurement: MeasurementHistoryShortItem) {
        val index = measurements.indexOf(measurement)
        if (index == -1) return
        measurements.removeAt(index)
        this.recyclerView?.post {
            val position = index + extraItemsOnTop
            notifyItemRemoved(position)
            notifyItemChanged(position - 1)
        }
        // The empty check runs immediately, before the posted notifications execute.
        if (measurements.count() == 0) {
            allMeasurementsRemoveListener?.invoke()
        }
    }

    /**
     * Only closes the swipe panel of a row that is currently laid out. An off-screen row or a
     * non-linear layout manager leaves nothing to close.
     */
    fun cancelRemoveMeasurement(measurement: MeasurementHistoryShortItem) {
        val index = measurements.indexOf(measurement)
        if (index == -1) return
        val position = index + extraItemsOnTop
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        val viewHolder = layoutManager?.findViewByPosition(position)
        val container = viewHolder?.findViewById<SwipeLayout>(R.id.swipeLayoutContainer)
        container?.close()
    }

    fun showChatItem(show: Boolean) {
        if (show == showChatItem) return
        showChatItem = show
        // These notifications run directly rather than being posted. The chat row always sits at
        // position 1, under the title.
        if (show) {
            extraItemsOnTop = 2
            notifyItemInserted(1)
        } else {
            extraItemsOnTop = 1
            notifyItemRemoved(1)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TITLE_VIEW) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_measurement_history_title, parent, false)
            MeasurementHistoryTitleViewHolder(view)
        } else if (viewType == OPEN_CHAT_VIEW) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_measurement_history_open_chat, parent, false)
            MeasurementHistoryChatViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_measurement_history, parent, false)
            MeasurementHistoryViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MeasurementHistoryViewHolder -> {
                // With the chat row shown, position 2 maps to measurement index 0.
                val item = measurements[position - extraItemsOnTop]
                // The callbacks take an adapter position and convert it with the current
                // extraItemsOnTop, rather than reusing the item bound here.
                holder.bind(item,
                    { itemClickListener?.invoke(measurements[it - extraItemsOnTop]) },
                    { itemRemoveListener?.invoke(measurements[it - extraItemsOnTop]) })
            }
            is MeasurementHistoryChatViewHolder -> {
                holder.bind(openChatListener, removeChatListener)
            }
            is MeasurementHistoryTitleViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun getItemCount(): Int = measurements.count() + extraItemsOnTop

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TITLE_VIEW
            // Position 1 is a measurement row whenever the chat row is hidden.
            1 -> if (showChatItem) OPEN_CHAT_VIEW else MEASUREMENT_VIEW
            else -> MEASUREMENT_VIEW
        }
    }

    override fun getHeaderId(position: Int): Long {
        val index = position - extraItemsOnTop
        // Top rows and out-of-range positions get -1. A date that fails to parse gives 0, so all
        // such items share one header group.
        if (index < 0 || index >= this.measurements.size) return -1
        val item = this.measurements[index]
        return item.date.parseApiDate()?.getStartOfDay()?.time ?: 0L
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): DateHeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_date_header, parent, false)
        return DateHeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: DateHeaderViewHolder, position: Int) {
        // Expects a measurement position, as chosen by showHeaderAboveItem.
        val item = this.measurements[position - extraItemsOnTop]
        holder.bind(item.date.parseApiDate())
    }

    override fun showHeaderAboveItem(position: Int): Boolean {
        val index = position - extraItemsOnTop
        // A header goes above the first measurement and above any measurement whose start of day
        // differs from the previous row's. For example, items dated on two days get two headers.
        return index == 0 || index >= 1 && index < measurements.count() && getHeaderId(position) != getHeaderId(position - 1)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clearing the reference stops later posts from reaching a detached view.
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
