package com.lorrenex.app.common.util.headerdecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * Draws a section header above the first item of each group in a [RecyclerView].
 *
 * Whether an item is the first one of its section is decided by the [SectionCallback],
 * which also creates and binds the header view.
 *
 * @param sticky
 * true to keep the header of the current top-of-list section pinned until the next
 * header reaches it and pushes it out of the top of the list. false to draw the headers
 * only above the first item of each section.
 * @param sectionCallback
 * The callback used to determine if an adapter position is the first item in a section and create
 * and bind the header view
 * @param reverseOrder
 * true to go through the children from the last one to the first one.
 */
open class RecyclerViewSectionItemDecoration(
    private val sticky: Boolean,
    private val sectionCallback: SectionCallback,
    private val reverseOrder: Boolean = false,
) : RecyclerView.ItemDecoration() {

    /**
     * The header view to use to instantiate and bind the dates.
     */
    protected var headerView: View? = null

    /**
     * The height of the header that would exist if we draw it on the screen.
     */
    private var headerOffset: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // One header view is created and reused for every position. bindHeader rewrites its
        // content before each draw.
        lazyInitHeaderAndOffset(parent)

        val adapterPosition = parent.getChildAdapterPosition(view)
        if (sectionCallback.showHeaderAboveItem(adapterPosition)) {
            // Only the top of the rect changes, and items without a header get no extra space.
            outRect.top = headerOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // in case we have no items, do not bother
        if (state.itemCount == 0) {
            return
        }

        // When reversed, progression.first is the last child, so that child is the one that gets
        // the pinned header.
        val progression = if (reverseOrder) parent.childCount - 1 downTo 0 else 0 until parent.childCount
        for (i in progression) {
            val childView = parent.getChildAt(i)
            // getChildAt returns null past either end. drawHeader then uses 0 as the next item's
            // bottom.
            val nextChild = parent.getChildAt(if (reverseOrder) i - 1 else i + 1)
            val childPosition = parent.getChildAdapterPosition(childView)

            // Bind each header
            bindHeader(headerView!!, childPosition)

            // Draw each header
            fixLayoutSize(parent)
            // && binds before ||. When sticky, the first child always gets a header; other
            // children get one only where a section starts. fixLayoutSize runs after binding, so
            // the size fits the new content.
            if (sticky && i == progression.first || sectionCallback.showHeaderAboveItem(childPosition)) {
                drawHeader(c, childView, headerView!!, childPosition, nextChild)
            }
        }
    }

    /**
     * Calls the [SectionCallback.bindSectionHeader] so the application
     * can set the texts of the header and maybe other configurations
     *
     * @param headerView The header view to bind.
     * @param position   The position in the list of the item that has this header.
     */
    protected open fun bindHeader(headerView: View, position: Int) {
        sectionCallback.bindSectionHeader(headerView, position)
    }

    /**
     * Fetches or creates the header view by the [SectionCallback.createHeader]
     * and calculates the header offset.
     *
     * @param parent the [RecyclerView]
     * @return the sticky header view.
     */
    protected open fun lazyInitHeaderAndOffset(parent: RecyclerView): View {
        if (headerView == null) {
            headerView = sectionCallback.createHeader(parent)
        }
        // Recomputed only while 0. Before the header is measured, measuredHeight is 0. The offset
        // then holds only the margins, or stays 0 and is tried again on the next call.
        if (headerOffset == 0) {
            headerOffset = headerView!!.measuredHeight +
                    ((headerView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    ((headerView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        }
        return headerView!!
    }

    /**
     * Draws the header view for the given child component.
     *
     * @param c            The canvas to draw on.
     * @param child        Current grid item's view.
     * @param headerView   The header view to use to draw.
     * @param position     The adapter position of the current grid item.
     * @param nextChild    The next grid item.
     */
    protected open fun drawHeader(c: Canvas, child: View, headerView: View, position: Int,
                                  nextChild: View?) {
        c.save()

        val nextHeaderHeight = headerView.height
        // The top margin is subtracted so the header sits above the item's margin box, not just
        // its content.
        var top = child.top - ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        //when the screen height is big the item offset height may not be sufficient to show the
        //entire sticky header, in this case we can split the item offset and draw the header a
        //little bit higher
        if (headerOffset > nextHeaderHeight) {
            // Example: offset 60, header 40: top moves up 10 + 40 = 50. This centres the header in
            // the 60 px gap, with 10 px above and 10 px below.
            top -= (headerOffset - nextHeaderHeight) / 2 + nextHeaderHeight
        } else {
            top -= headerOffset
        }

        if (sticky) {
            //Sticky header mechanism logic:
            //Part 1: Check whether the following item has a header
            val prevAdapterPos = if (reverseOrder) position - 1 else position + 1
            // Despite the "prev" names, these are the next one and two positions in traversal
            // order. They can fall outside the adapter range.
            val hasHeaderAbove = sectionCallback.showHeaderAboveItem(prevAdapterPos)

            //Part 2: Check whether the item after the following one has a header
            val prevPrevAdapterPos = if (reverseOrder) position - 2 else position + 2
            val hasUpperHeader = sectionCallback.showHeaderAboveItem(prevPrevAdapterPos)

            //Part3: determine header Y offset
            val nextBottom = if (nextChild != null) {
                nextChild.bottom +
                        ((nextChild.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            } else {
                0
            }
            // min(0, …) only ever moves the header up. max(…, top) keeps it no higher than its
            // place directly above the child.
            val stickyTop = if (!hasHeaderAbove && hasUpperHeader) {
                // The item after the next one starts a new section: push the header out
                // together with the bottom of the next item.
                max(min(0, nextBottom - nextHeaderHeight), top)
            } else if (hasHeaderAbove) {
                // The next item starts a new section: push the header out together with
                // the bottom of the current item.
                val bottom = child.bottom + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                // Example: bottom 30, header 40 gives offset -10, so the header slides 10 px up as
                // the item leaves. Once bottom reaches 40 or more, the offset stays 0.
                val offset = min(0, bottom - nextHeaderHeight)
                max(offset, top)
            } else if (sectionCallback.showHeaderAboveItem(position)) {
                // Reveal the whole height of the current header.
                max(0, top)
            } else {
                // Pin the header to the top of the list.
                0
            }
            c.translate(0f, stickyTop.toFloat())
        } else {
            //Sticky header mechanism is turned off
            //Part 1: Determine header Y offset
            c.translate(0f, top.toFloat())
        }
        headerView.draw(c)
        c.restore()
    }

    private fun fixLayoutSize(parent: ViewGroup) {
        val headerView = headerView ?: return
        // measure needs layoutParams, so a header created without them is given wrap-content in
        // both directions.
        if (headerView.layoutParams == null) {
            headerView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Specs for parent (RecyclerView)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height,
                View.MeasureSpec.UNSPECIFIED)

        // Specs for children (headers)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
                widthSpec, parent.paddingLeft + parent.paddingRight, headerView.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
                heightSpec, parent.paddingTop + parent.paddingBottom, headerView.layoutParams.height)

        headerView.measure(childWidthSpec, childHeightSpec)

        // The header is laid out at (0, 0) because it is never attached to the list. drawHeader
        // places it by translating the canvas.
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }

    /**
     * showHeaderAboveItem also receives positions outside the adapter range, both from the sticky
     * look-ahead and from children whose position is NO_POSITION.
     */
    public interface SectionCallback {

        /**
         * Creates and returns a new view that serves as a group item decoration.
         * Please note that when we recycle the [View] for other positions within the list,
         * [bindSectionHeader] will set any group specific data (header text, etc.)
         * into the header view.
         *
         * @param parent The parent [RecyclerView].
         * @return The group header view that will be used to bind the data.
         */
        fun createHeader(parent: RecyclerView): View

        /**
         * Updates the re-usable header view with the data of the given adapter position.
         * Don't set any click, key or touch listeners inside this method, as this would lead
         * to listeners being re-initialised once the header gets re-used after scrolling
         * (similar logic to [RecyclerView.Adapter.onBindViewHolder])
         *
         * @param headerView The recycled header view you should update its data.
         * @param position   The position whose data to display in the header view.
         */
        fun bindSectionHeader(headerView: View, position: Int)

        /**
         * Callback that is used to determine if a new header should be added above the given
         * position.
         *
         * @param position The adapter position to check if a new header should be inserted above.
         * @return True if a new header should be inserted above the given position, false otherwise.
         */
        fun showHeaderAboveItem(position: Int): Boolean
    }
}
