/*
 * Binds a product row by making the whole item clickable and passing its product to the optional
 * callback; the class and bind are open so subclasses can bind more views.
 */
package com.lorrenex.app.screens.payments.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrenex.app.screens.payments.main.data.ProductInfo

open class FreeProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(subscription: ProductInfo, onItemClick: ((ProductInfo) -> Unit)?) {
        itemView.setOnClickListener { onItemClick?.invoke(subscription) }
    }
}
