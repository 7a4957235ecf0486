/*
 * RecyclerView decoration that adds outer spacing only at the list's edges. The first item gets
 * the leading offset and the last item gets the trailing one, and both also get the cross-axis
 * offsets. Items in between keep the zero rectangle left by the super call, so no gap appears
 * between them.
 */
package com.lorrenex.app.common.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class OffsetDecorator(
    val orientation: Int,
    val leftOffset: Int,
    val topOffset: Int,
    val rightOffset: Int,
    val bottomOffset: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val dataSize = state.itemCount
        val position = parent.getChildAdapterPosition(view)
        // An empty list gets no offsets at all, and a position of -1 from a detached view matches
        // neither branch below.
        if (dataSize <= 0) return

        // An orientation other than VERTICAL or HORIZONTAL leaves every item without offsets.
        if (orientation == RecyclerView.VERTICAL) {
            getOffsetVertical(position, outRect, dataSize)
        } else if (orientation == RecyclerView.HORIZONTAL) {
            getOffsetHorizontal(position, outRect, dataSize)
        }
    }

    private fun getOffsetVertical(
        position: Int,
        outRect: Rect,
        dataSize: Int
    ) {
        // A single item matches position 0 only, so it gets both the top and the bottom offset.
        if (position == 0) {
            outRect.set(
                leftOffset,
                topOffset,
                rightOffset,
                if (dataSize == 1) bottomOffset else 0
            )
        } else if (position == dataSize - 1) {
            // With three items, position 1 gets nothing, and position 2 gets left, right and
            // bottom.
            outRect.set(
                leftOffset,
                0,
                rightOffset,
                bottomOffset
            )
        }
    }

    private fun getOffsetHorizontal(
        position: Int,
        outRect: Rect,
        dataSize: Int
    ) {
        // A single item matches position 0 only, so it also gets the right offset.
        if (position == 0) {
            outRect.set(
                leftOffset,
                topOffset,
                if (dataSize == 1) rightOffset else 0,
                bottomOffset
            )
        } else if (position == dataSize - 1) {
            outRect.set(
                0,
                topOffset,
                rightOffset,
                bottomOffset
            )
        }
    }
}
