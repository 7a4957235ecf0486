package com.lorrenex.app.screens.main.screens.home.baevsky

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the static header row of the history table, with nothing bound to it.
 */
class BaevskyHistoryHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
