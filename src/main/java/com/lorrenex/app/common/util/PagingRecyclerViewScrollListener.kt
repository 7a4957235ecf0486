package com.lorrenex.app.common.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses implement onLoadMore, call onLoadedAll once the last page arrives, and call onRefresh
 * before reloading from the start.
 */
abstract class PagingRecyclerViewScrollListener(val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    // The minimum number of items to have below your current scroll position before loading more.
    private val visibleThreshold = VISIBLE_THRESH_HOLD
    private var previousTotalItemCount: Int = 0
    private var startingPageIndex = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = true
    private var canLoadMore = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // If the item count shrank, the list was invalidated; if it is empty, wait for a new load
        if (totalItemCount < previousTotalItemCount) {
            this.previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        // If it’s still loading and the last visible item is past the previous total,
        // we conclude it has finished loading and update the total item count.
        if (loading && lastVisibleItemPosition > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && canLoadMore) {
            // With the last visible item at 16 and a threshold of 5, need is 21. That exceeds a
            // total of 20, so loading starts at offset 20.
            val need = lastVisibleItemPosition + visibleThreshold
            if (need > totalItemCount) {
                onLoadMore(totalItemCount)
                // Scroll events keep coming while the request runs. This flag holds off further
                // calls until the last visible position passes the new total.
                loading = true
            }
        }
    }

    // Resets the paging state to its initial values
    fun onRefresh() {
        previousTotalItemCount = 0
        this.loading = true
        this.startingPageIndex = 0
        this.canLoadMore = true
    }

    // Defines the process for actually loading more data starting at the given offset
    abstract fun onLoadMore(layoutOffset: Int)

    /**
     * Stops onLoadMore calls until onRefresh sets canLoadMore again.
     */
    fun onLoadedAll() {
        canLoadMore = false
    }

    companion object {
        private const val VISIBLE_THRESH_HOLD = 5
    }
}
