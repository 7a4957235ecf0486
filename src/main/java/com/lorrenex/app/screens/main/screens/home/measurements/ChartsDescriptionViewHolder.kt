/*
 * View holder for the charts description row; it has no binding logic.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChartsDescriptionViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView)
