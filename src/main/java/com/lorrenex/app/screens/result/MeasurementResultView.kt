/*
 * Screen contract driven by the result presenter: initData sets the header, the indicator list,
 * the spike identifier and the next-step button through these calls, and skips them when no view
 * is attached.
 */
package com.lorrenex.app.screens.result

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.screens.result.data.MeasurementIndicator
import com.lorrenex.app.utils.DeviceType

interface MeasurementResultView : View {

    fun initHeader(
        date: String,
        deviceType: DeviceType?,
        functionalReserve: String,
        totalPower: String,
        baevskyState: String,
        baevskyColor: Int
    )

    fun initAdapter(indicatorlist: List<MeasurementIndicator>)

    fun showMushIdentifier(showRepeatMeasurement: Boolean)

    fun hideMushIdentifier()

    fun showNextStepButton()

    fun hideNextStepButton()
}
