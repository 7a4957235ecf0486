package com.lorrenex.app.common.util.headerdecoration

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface HeaderAdapter<T : RecyclerView.ViewHolder> {

    /**
     * Return NO_HEADER for positions without a header. Positions with the same ID share one cached
     * header in HeaderDecoration.
     */
    fun getHeaderId(position: Int): Long

    fun onCreateHeaderViewHolder(parent: ViewGroup): T

    fun onBindHeaderViewHolder(holder: T, position: Int)

    fun showHeaderAboveItem(position: Int): Boolean

    companion object {
        /**
         * ID to return if there is no header for this position.
         */
        const val NO_HEADER: Long = -1
    }

}
