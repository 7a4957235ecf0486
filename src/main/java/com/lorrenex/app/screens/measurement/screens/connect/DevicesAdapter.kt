/*
 * Holds the list of found measurement devices for a RecyclerView, ignores devices already present,
 * and gives each holder the current click listener when it is bound.
 */
package com.lorrenex.app.screens.measurement.screens.connect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrenex.app.R

class DevicesAdapter : RecyclerView.Adapter<DeviceViewHolder>() {

    /**
     * Read each time a row is bound, so setting it later affects only rows bound afterwards.
     */
    var onDeviceClickListener: ((MeasurementDevice) -> Unit)? = null

    private val devices = arrayListOf<MeasurementDevice>()

    fun addDevice(device: MeasurementDevice): Boolean {
        // Duplicates are detected with MeasurementDevice equality; returning false tells the
        // caller nothing was added.
        if (devices.contains(device)) {
            return false
        } else {
            devices.add(device)
            // The new item is always appended, so only the last position is announced as inserted.
            notifyItemInserted(devices.lastIndex)
        }
        return true
    }

    fun clear() {
        devices.clear()
        // Every row is gone, so the whole data set is announced as changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false)
        return DeviceViewHolder(layout)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        holder.bind(device, onDeviceClickListener)
    }
}
