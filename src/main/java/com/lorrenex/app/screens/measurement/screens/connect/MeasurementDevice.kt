/*
 * Holds a discovered Bluetooth device together with its device type and display name.
 */
package com.lorrenex.app.screens.measurement.screens.connect

import android.bluetooth.BluetoothDevice
import com.lorrenex.app.utils.DeviceType

data class MeasurementDevice (
    val type: DeviceType,
    val name: String,
    val bleDevice: BluetoothDevice
)
