/*
 * Feeds a RecyclerView from the list passed in: the count is the list size, each row inflates
 * item_my_device into a DeviceViewHolder, and binding hands the device at that position to the
 * holder.
 */
package com.lorrenex.app.screens.main.screens.more.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrenex.app.R
import com.lorrenex.app.screens.main.screens.more.main.data.Device

/**
 * Lists the user's devices on the More screen, one item_my_device row per device.
 */
class DevicesSelectorAdapter(private val devices: List<Device>) : RecyclerView.Adapter<DeviceViewHolder>() {

    override fun getItemCount() = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_my_device, parent, false)
        return DeviceViewHolder(layout)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(devices[position])
    }
}
