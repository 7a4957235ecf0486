/*
 * Contract the presenter drives for the home measurements screen: loading and error feedback, four
 * history charts each paired with a trend arrow, the reminder trigger and counter, the header,
 * articles and navigation.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.data.models.CardioArrowState
import com.lorrenex.app.screens.main.MainFrgScreen
import com.lorrenex.app.screens.main.screens.home.measurements.data.Article
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyMeasurementHistory
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementHistory

interface MeasurementMainView : View {

    fun showLoading()

    fun hideLoading()

    fun showErrorMessage(message: String)

    fun showUnexpectedError()

    fun showServerError()

    fun showSessionError()

    /**
     * Charts
     */
    fun updateLivePowerChart(totalPower: MeasurementHistory?, arrowState: CardioArrowState?)
    /**
     * The presenter passes null data and null arrows to every chart when there is no history.
     */
    fun updateFunctionalStateChart(pars: MeasurementHistory?, arrowState: CardioArrowState?)
    fun updateStressLevelChart(stressIndexes: MeasurementHistory?, arrowState: CardioArrowState?)
    fun updateLnRmssdChart(
        stressIndexes: MeasurementHistory?,
        arrowState: CardioArrowState?
    )

    fun showChartsDescription(show: Boolean)

    fun showMeasurementReminderTrigger()

    /**
     * Shown right after the user confirms, until the presenter hides the trigger after a delay.
     */
    fun showMeasurementReminderTriggerPlaceholder()

    fun hideMeasurementReminderTrigger()

    /**
     * The presenter only passes values from 0 to 2.
     */
    fun updateMeasurementReminder(measurementsLeft: Int)

    fun updateHeader(
        baevskyIndexes: BaevskyMeasurementHistory?,
        firstMeasurementMade: Boolean
    )

    fun showIndicatorsInDynamics()

    fun hideIndicatorsInDynamics()

    fun showArticles(articles: List<Article>)

    fun openScreen(screen: MainFrgScreen)

    fun openIndicatorsInDynamics()

    fun openMeasurement()

    fun openHasDevice()

    fun openTests()
}
