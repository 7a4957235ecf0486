/*
 * Binds a regular product row: the base holder's bind runs first, then this holder puts the
 * product's name and price into the views of its own layout.
 */
package com.lorrenex.app.screens.payments.main

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.databinding.ItemProductRegularBinding
import com.lorrenex.app.screens.payments.main.data.ProductInfo

class RegularProductViewHolder(itemView: View) : FreeProductViewHolder(itemView) {

    private val binding by viewBinding(ItemProductRegularBinding::bind)

    override fun bind(subscription: ProductInfo, onItemClick: ((ProductInfo) -> Unit)?) {
        super.bind(subscription, onItemClick)
        binding.textSubscriptionType.setText(subscription.name)
        binding.textSubscriptionPrice.setText(subscription.price)
    }
}
