/*
 * Shows one found device in the device list, with an icon picked by its type and its name, and
 * passes taps to the listener handed in by the adapter.
 */
package com.lorrenex.app.screens.measurement.screens.connect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.databinding.ItemDeviceBinding
import com.lorrenex.app.utils.DeviceType

class DeviceViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * The delegate creates the binding from itemView on first use.
     */
    private val binding by viewBinding(ItemDeviceBinding::bind)

    fun bind(device: MeasurementDevice, onDeviceClickListener: ((MeasurementDevice) -> Unit)?) {

        when (device.type) {
            DeviceType.ECG -> binding.imageDevice.setImageResource(R.drawable.ic_engy_beat_36)
            DeviceType.HRM -> binding.imageDevice.setImageResource(R.drawable.ic_hr_monitor_36)
        }

        binding.textDeviceName.text = device.name

        // The click listener is replaced on each bind, so a recycled holder reports the device it
        // now shows. A null listener makes taps do nothing.
        itemView.setOnClickListener {
            onDeviceClickListener?.invoke(device)
        }
    }
}
