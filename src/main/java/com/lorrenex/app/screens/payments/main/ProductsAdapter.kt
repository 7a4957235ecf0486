/*
 * Holds product items for a list, showing free items with one layout and all others with another,
 * and passes item clicks to onItemClickListener. addProducts merges new batches into the list,
 * sorts it by type, and notifies the adapter of each insertion and its neighbours so those rows
 * are rebound.
 */
package com.lorrenex.app.screens.payments.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrenex.app.R
import com.lorrenex.app.screens.payments.main.data.ProductInfo

class ProductsAdapter : RecyclerView.Adapter<FreeProductViewHolder>() {

    private val products = ArrayList<ProductInfo>()

    var onItemClickListener: ((ProductInfo) -> Unit)? = null

    fun addProducts(vararg products: ProductInfo) {
        val previousSize = this.products.size

        // The first batch is added in the order given, without sorting or removing duplicates.
        if (this.products.isEmpty()) {
            this.products.addAll(products)
            notifyItemRangeInserted(0, products.size)
            if (previousSize > 0) {
                notifyItemChanged(previousSize - 1)
            }
        } else {
            // Later batches drop items already present by equals, then the whole list is re-sorted
            // by type; the sort is stable, so arrival order holds within a type.
            val newProducts = products.filter { product -> !this.products.contains(product) }
            this.products.addAll(newProducts)
            if (this.products.size > 1) {
                this.products.sortBy { it.type }
            }
            // Positions are looked up after sorting, so each insert is reported at its final
            // index; for example, an insert at 2 in a list of 5 also refreshes rows 1 and 3.
            newProducts.forEach { product ->
                val insertedPosition = this.products.indexOf(product)
                notifyItemInserted(insertedPosition)
                if (insertedPosition > 0) {
                    notifyItemChanged(insertedPosition - 1)
                }
                if (insertedPosition < itemCount - 1) {
                    notifyItemChanged(insertedPosition + 1)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeProductViewHolder {
        // FREE items get the base holder; every other type gets RegularProductViewHolder, which
        // extends it, so one holder type serves both.
        return if (viewType == FREE_PRODUCT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_product_free, parent, false)
            FreeProductViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_product_regular, parent, false)
            RegularProductViewHolder(view)
        }
    }

    override fun getItemCount() = products.size

    override fun getItemViewType(position: Int): Int = when (products[position].type) {
        ProductInfo.Type.FREE -> FREE_PRODUCT
        else -> REGULAR_PRODUCT
    }

    override fun onBindViewHolder(holder: FreeProductViewHolder, position: Int) {
        holder.bind(products[position], onItemClickListener)
    }

    companion object {
        private const val FREE_PRODUCT = 0
        private const val REGULAR_PRODUCT = 1
    }
}
