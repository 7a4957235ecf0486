/*
 * Declares the screen operations for a measurement session; in the presenter, the integer
 * arguments are resource ids for trigger text, indicator color and battery icon, and the battery
 * level arrives as text such as 80%.
 */
package com.lorrenex.app.screens.measurement

import com.lorrenex.app.common.arch.View

interface MeasurementView : View {

    fun onDeviceConnect()

    fun onDeviceDisconnect()

    fun updateHeartbeat(value: Int)

    fun updateTrigger(triggerName: Int, indicator: Int)

    fun updateBattery(level: String, color: Int, icon: Int)

    fun stopTimer()

    fun showDeviceNotSupportedError()
    
    fun showUndefinedError()

    fun showMeasurementSendError()
}
