/*
 * Lists what a measurement screen needs from its host: device search, connection with connected
 * and low-charge callbacks, battery reads, test completion and closing. MeasurementActivity
 * implements it and forwards most calls to its presenter.
 */
package com.lorrenex.app.screens.measurement

import android.bluetooth.BluetoothDevice

import com.lorrenex.app.utils.BluetoothStatus
import com.lorrenex.app.utils.DeviceType

interface MeasurementListener {
    fun closeScreen()
    fun getBluetoothStatus(): BluetoothStatus
    fun stopSearchDevices()
    fun searchDevices(deviceType: DeviceType, devicesCallback: (device: BluetoothDevice) -> Unit)
    fun connectDevice(device: BluetoothDevice, deviceType: DeviceType, onConnected: Runnable, onLowCharge: Runnable)
    fun disconnectDevice()
    fun getBatteryLevel()
    fun onDeviceConnect()
    fun onTestCompleted()
    fun startInstruction(device: DeviceType)
}
