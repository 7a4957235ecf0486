/*
 * Shows a horizontal row with one button per device type, ECG and HRM, and keeps track of which
 * one is selected. The selection lives in the adapter. Selecting updates it, rebinds all rows so
 * only the selected button is activated, and calls onItemSelectedListener. selectedItem reads and
 * writes that state, and the saved instance state stores it next to the RecyclerView's own state.
 */
package com.lorrenex.app.utils.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.databinding.ItemDeviceTabBinding
import com.lorrenex.app.utils.DeviceType
import java.io.Serializable

class DeviceSelectorView(
    context: Context,
    attr: AttributeSet? = null,
) : RecyclerView(context, attr) {

    /**
     * Called on every selection, including ones set through selectedItem and during state restore.
     */
    var onItemSelectedListener: ((DeviceType) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = DeviceSelectorAdapter()
    }

    var selectedItem: DeviceType
        get() = (adapter as DeviceSelectorAdapter).selectedDevice
        set(value) {
            (adapter as DeviceSelectorAdapter).selectItem(value)
        }

    /**
     * Wraps the parent state in a Bundle. The cast needs DeviceType to be Serializable; otherwise
     * saving throws.
     */
    override fun onSaveInstanceState(): Parcelable {
        Bundle().also {
            it.putParcelable(SUPER_PARCEL, super.onSaveInstanceState())
            it.putSerializable(SELECTED_ITEM, selectedItem as Serializable)
            return it
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // Restoring the selection goes through selectItem, so the listener fires here before
            // the parent state is restored.
            selectedItem = state.getSerializable(SELECTED_ITEM) as DeviceType
            super.onRestoreInstanceState(state.getParcelable(SUPER_PARCEL))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    internal inner class DeviceSelectorAdapter : Adapter<DeviceItemViewHolder>() {
        /**
         * ECG is selected until something else is chosen, and the listener is not called for this
         * default.
         */
        var selectedDevice: DeviceType = DeviceType.ECG
        private var devices = listOf(
            DeviceType.ECG, DeviceType.HRM
        )

        fun selectItem(deviceType: DeviceType) {
            selectedDevice = deviceType
            // Every row is rebound because both the newly selected button and the previously
            // selected one change their activated state.
            notifyDataSetChanged()

            onItemSelectedListener?.invoke(deviceType)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceItemViewHolder {
            LayoutInflater.from(parent.context).apply {
                return DeviceItemViewHolder(inflate(R.layout.item_device_tab, parent, false))
            }
        }

        override fun getItemCount(): Int {
            return devices.size
        }

        override fun onBindViewHolder(holder: DeviceItemViewHolder, position: Int) {
            devices[position].apply {
                holder.bind(this, this == selectedDevice) {
                    selectItem(it)
                }
            }
        }
    }

    internal inner class DeviceItemViewHolder(view: View) : ViewHolder(view) {
        private val binding: ItemDeviceTabBinding by viewBinding(ItemDeviceTabBinding::bind)

        fun bind(deviceType: DeviceType, isActivated: Boolean, onClickListener: (DeviceType) -> Unit) {
            with(binding) {
                when (deviceType) {
                    DeviceType.ECG -> btnDevice.setImageResource(R.drawable.ic_engy_beat)
                    DeviceType.HRM -> btnDevice.setImageResource(R.drawable.ic_hr_monitor)
                    else -> {}
                }
                btnDevice.isActivated = isActivated
                btnDevice.setOnClickListener {
                    // Clicks on the already selected button are ignored, so reselecting never
                    // calls the listener again.
                    if (!btnDevice.isActivated) {
                        onClickListener(deviceType)
                    }
                }
            }
        }
    }

    companion object {
        private const val SUPER_PARCEL = "com.lorrenex.app.super_parcel"
        private const val SELECTED_ITEM = "com.lorrenex.app.selected_item"
    }
}
