/*
 * Callbacks that ConnectDevicePresenter makes on the connection screen: device selection, connect
 * and disconnect, countdown updates, and the error screens for Bluetooth and device problems.
 */
package com.lorrenex.app.screens.measurement.screens.connect

import android.bluetooth.BluetoothDevice
import com.lorrenex.app.common.arch.View
import com.lorrenex.app.utils.DeviceType

interface ConnectDeviceView : View {

    fun initViews(selectedDevice: DeviceType)

    fun onEngySelected()

    fun onHrMonitorSelected()

    fun disconnectDevice()

    fun connectDevice(device: BluetoothDevice, deviceType: DeviceType)

    /**
     * value is already the text to show, not a raw tick count.
     */
    fun onTimerUpdate(value: String)

    fun onTimerDone()

    fun hideTimer()

    fun showDeviceConnectionScreen(deviceType: DeviceType)

    fun showBluetoothDisabledError()

    fun showBluetoothNotFoundError()

    fun showDeviceDischargedError(deviceType: DeviceType)

    fun showDeviceNotFoundError(deviceType: DeviceType)

}
