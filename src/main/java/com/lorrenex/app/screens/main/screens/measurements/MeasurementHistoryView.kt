/*
 * Declares the calls the measurement history presenter makes on its screen: list display and
 * paging end, loading and error feedback, navigation and the chat item toggle.
 */
package com.lorrenex.app.screens.main.screens.measurements

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.data.models.MeasurementHistoryShortItem
import com.lorrenex.app.data.models.MeasurementResult

interface MeasurementHistoryView : View {

    fun showMeasurements(measurements: List<MeasurementHistoryShortItem>)

    /**
     * Called after a received page holds fewer items than the presenter's page size, including an
     * empty one.
     */
    fun onAllMeasurementsLoaded()

    fun showLoading()

    fun hideLoading()

    fun showErrorMessage(message: String)

    fun showUnknownError()

    fun showServerError()

    fun openMeasurementDetails(measurementResult: MeasurementResult)

    fun confirmItemRemove(measurement: MeasurementHistoryShortItem)

    fun openMeasurement()

    fun openTests()

    fun openHasDevice()

    fun showChatItem()

    fun hideChatItem()
}
