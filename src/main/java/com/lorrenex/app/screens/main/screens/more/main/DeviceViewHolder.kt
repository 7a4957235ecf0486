/*
 * RecyclerView holder for one row of the device list, showing an icon picked by device type and a
 * label made from the device name and id.
 */
package com.lorrenex.app.screens.main.screens.more.main

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorrenex.app.R
import com.lorrenex.app.databinding.ItemMyDeviceBinding
import com.lorrenex.app.screens.main.screens.more.main.data.Device
import com.lorrenex.app.utils.DeviceType

class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is built from itemView through the view-binding delegate, so it always refers to
     * the row view this holder was created with.
     */
    private val binding: ItemMyDeviceBinding by viewBinding { ItemMyDeviceBinding.bind(itemView) }


    fun bind(device: Device) {
        when (device.deviceType) {
            DeviceType.ECG -> {
                binding.imageDevice.setImageResource(R.drawable.ic_engy_beat_36)
            }
            DeviceType.HRM -> {
                binding.imageDevice.setImageResource(R.drawable.ic_hr_monitor_36)
            }
            // Devices with no type show no icon; the name text is still written
            // for them.
            null -> binding.imageDevice.setImageDrawable(null)
        }

        // The name and id are joined by one space, so name "Monitor" with id "17" gives "Monitor
        // 17".
        binding.textDeviceName.text = "${device.deviceName} ${device.deviceId}"
    }

}
