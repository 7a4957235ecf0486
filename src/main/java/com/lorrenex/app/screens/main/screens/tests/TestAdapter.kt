/*
 * Shows a fixed list of TestItem rows in a RecyclerView, each inflated from item_test and filled
 * from its item. Tapping a row passes that item's MeasurementType to the click callback the
 * adapter was built with. All rows use one view type, so onBindViewHolder casts every holder to
 * TestViewHolder.
 */
package com.lorrenex.app.screens.main.screens.tests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.lorrenex.app.R
import com.lorrenex.app.databinding.ItemTestBinding
import com.lorrenex.app.screens.main.screens.tests.data.TestItem
import com.lorrenex.app.screens.measurement.MeasurementType

internal class TestAdapter(
    private val itemList: List<TestItem>,
    private val itemClick: (testName: MeasurementType) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TestViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_test,
                parent,
                false,
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]

        (holder as TestViewHolder).bind(item, itemClick)
    }

    class TestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Bound lazily from itemView on first access, so each holder binds its views once and
         * reuses that binding on later rebinds.
         */
        private val binding: ItemTestBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            ItemTestBinding.bind(viewHolder.itemView)
        }

        fun bind(
            test: TestItem,
            itemClick: (testName: MeasurementType) -> Unit
        ) {
            with(itemView) {
                binding.textIllness.setText(test.illness)
                binding.textTestName.setText(test.title)
                binding.textRecommendation.setText(test.recommendation)
                binding.textDuration.setText(test.duration)

                // Replaces the previous listener, so a recycled row reports the measurement type
                // of the item it now shows.
                setOnClickListener { itemClick(test.measurementType) }
            }
        }
    }
}
