package com.lorrenex.app.common.util.headerdecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Headers are drawn over the list, not added as children. Each one gets room through the top
 * offset from getItemOffsets.
 */
class HeaderDecoration<T : RecyclerView.ViewHolder>(val adapter: HeaderAdapter<T>) : RecyclerView.ItemDecoration() {
    /**
     * Cache of header IDs to ViewHolders for reuse.
     */
    private val headerCache: MutableMap<Long, RecyclerView.ViewHolder> = linkedMapOf()
    /**
     * ID of the previous header.
     */
    private var previousHeaderId = HeaderAdapter.NO_HEADER

    /**
     * When false, headers scroll with their items and are never pinned or pushed.
     */
    var stickyHeader = true

    /* Public methods */

    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        // Can be RecyclerView.NO_POSITION for a view being removed. It is passed to the adapter
        // unchanged.
        val itemPosition = parent.getChildAdapterPosition(view)
        // Add space for a header if needed
        val headerHeight = if (drawHeader(itemPosition)) {
            // getHeader measures and lays out the header before returning it, so its height is
            // already valid on the first pass.
            getHeader(parent, itemPosition).itemView.height
        } else {
            0
        }

        outRect.set(0, headerHeight, 0, 0)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (layoutPos in 0 until childCount) {
            val child = parent.getChildAt(layoutPos)
            val adapterPos = parent.getChildAdapterPosition(child)
            // if view has a header draw that header
            if (drawHeader(adapterPos)) {
                // save the id of the previous header
                previousHeaderId = adapter.getHeaderId(adapterPos)

                val headerView = getHeader(parent, adapterPos).itemView

                canvas.save()

                val left = child.left
                val top = getHeaderTop(parent, child, headerView, adapterPos, layoutPos)

                canvas.translate(left.toFloat(), top.toFloat())

                // update translation params
                headerView.translationX = left.toFloat()
                headerView.translationY = top.toFloat()

                headerView.draw(canvas)
                canvas.restore()
            }
        }
    }

    /**
     * Check if a header should be drawn for this item.
     */
    private fun drawHeader(itemPosition: Int): Boolean {
        val headerId = adapter.getHeaderId(itemPosition)
        return headerId != HeaderAdapter.NO_HEADER && adapter.showHeaderAboveItem(itemPosition)
    }

    /**
     * Creates, binds and measures the header View for a position.
     *
     * @param parent
     * The RecyclerView.
     * @param adapterPos
     * The header's position in the adapter.
     * @return The ViewHolder that has the initialized header View. Returns from cache
     * if view is cached.
     */
    private fun getHeader(parent: RecyclerView, adapterPos: Int): RecyclerView.ViewHolder {
        val headerId = adapter.getHeaderId(adapterPos)
        // Holders are cached per header ID and bound only once, when created. Later positions with
        // the same ID reuse that bound view.
        return if (headerCache.containsKey(headerId)) {
            headerCache[headerId]!!
        } else {
            // create and bind the header
            val holder = adapter.onCreateHeaderViewHolder(parent)
            val header = holder.itemView
            adapter.onBindHeaderViewHolder(holder, adapterPos)

            // Measure the header
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                    parent.measuredWidth, View.MeasureSpec.EXACTLY)
            // Width is forced to the list width minus padding. Height is unconstrained, so the
            // header takes its own wrap height.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                    parent.measuredHeight, View.MeasureSpec.UNSPECIFIED)

            val childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.paddingLeft + parent.paddingRight, header.layoutParams.width)
            val childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.paddingTop + parent.paddingBottom, header.layoutParams.height)

            header.measure(childWidth, childHeight)

            // Layout the header
            header.layout(0, 0, header.measuredWidth, header.measuredHeight)

            // Cache the header
            headerCache[headerId] = holder

            holder
        }
    }

    /**
     * Returns the top side of the header for a position.
     *
     * @param parent        The view the header is being drawn in.
     * @param child         The child view of the position that the header is being drawn
     * for.
     * @param header        The top most visible header.
     * @param adapterPos    The adapter position that the header is being drawn for.
     * @param layoutPos     The layout position that the header is being drawn for.
     */
    private fun getHeaderTop(parent: RecyclerView, child: View, header: View, adapterPos: Int,
                             layoutPos: Int): Int {
        // child.y includes any translation from item animations, so the header follows the child
        // while it moves.
        var top = child.y.toInt() - header.height
        if (!stickyHeader) {
            return top
        }

        // for the first view, the header is pushed up when the next section's header reaches it
        if (layoutPos == 0) {
            // Only the top-most child's header can be pushed. Headers lower down stay directly
            // above their own items.
            val count = parent.childCount
            val currentId = adapter.getHeaderId(
                    adapterPos)
            // find the next view need a header
            for (i in layoutPos + 1 until count) {
                val nextView = parent.getChildAt(i)
                val nextPos = parent.getChildAdapterPosition(nextView)
                val nextId = adapter.getHeaderId(
                        nextPos)
                if (nextId != HeaderAdapter.NO_HEADER && nextId != currentId) {
                    val nextHead = getHeader(parent, nextPos).itemView
                    // Example: nextView.y 70, both headers 50 high with padding 10: 70 - (40 + 40)
                    // = -10, so the current header is drawn 10 px above the top. The paddings let
                    // the two headers overlap by that much.
                    val offset = nextView.y.toInt() - (header.height - header.paddingBottom +
                            nextHead.height - nextHead.paddingTop)
                    if (offset < 0) {
                        return offset
                    } else {
                        break
                    }
                }
            }
        }

        // otherwise the header is pinned to the top
        top = max(0, top)
        return top
    }

}
