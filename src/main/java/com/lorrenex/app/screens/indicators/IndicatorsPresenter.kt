/*
 * Turns a received MeasurementIndicator into header and body data for IndicatorsView and handles
 * the screen's navigation and analytics. onReceiveIndicator stores the indicator and pushes both
 * sections to the view at once. The later learn-more handler reads the stored copy, so before any
 * indicator arrives it does nothing, while back always closes the screen.
 */
package com.lorrenex.app.screens.indicators

import android.graphics.Color
import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.doubleValueAsString
import com.lorrenex.app.common.util.intColorAsHex
import com.lorrenex.app.screens.indicators.router.IndicatorsRouter
import com.lorrenex.app.screens.result.data.IndicatorType
import com.lorrenex.app.screens.result.data.MeasurementIndicator
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event
import com.lorrenex.app.utils.analytics.IndicatorStatus
import kotlin.math.roundToInt

class IndicatorsPresenter(
    private val router: IndicatorsRouter,
    private val analyticsManager: AnalyticsManager
): Presenter<IndicatorsView>() {

    /**
     * Null until onReceiveIndicator runs; only the learn-more handlers read it afterwards.
     */
    private var indicator: MeasurementIndicator? = null

    fun onReceiveIndicator(indicator: MeasurementIndicator) {
        this.indicator = indicator
        initHeaderData(indicator)
        initBodyData(indicator)
    }

    fun txtLearnMorePressed() {
        trackLearnMorePressed()
        // Copied to a local so the smart cast to non-null holds for the mutable property.
        val indicator = this.indicator
        if (indicator != null) {
            router.openIndicatorDetailsScreen(indicator.type)
        }
    }

    private fun trackLearnMorePressed() {
        val indicator = this.indicator
        if (indicator != null) {
            val value = indicator.healthItemValue
            // Exhaustive when over all seven types, mapping the raw value to that type's status
            // bucket for the analytics event.
            val status = when (indicator.type) {
                IndicatorType.HR -> IndicatorStatus.getHrStatus(value)
                IndicatorType.STRESS_INDEX -> IndicatorStatus.getStressIndexStatus(value)
                IndicatorType.PARS -> IndicatorStatus.getParsStatus(value)
                IndicatorType.FUNCTIONAL_CHANGES_INDEX -> IndicatorStatus.getFunctionalChangesStatus(value)
                IndicatorType.DEGRADATION_RATE -> IndicatorStatus.getDegradationRateStatus(value)
                IndicatorType.LNRMSSD -> IndicatorStatus.getLnRmssdStatus(value)
                IndicatorType.TOTAL_POWER -> IndicatorStatus.getTotalPowerStatus(value)
            }
            analyticsManager.track(
                Event.ResultsIndicatorDetailsSeeMorePressed(
                    indicatorType = indicator.type,
                    indicatorStatus = status
                )
            )
        }
    }

    fun backPressed() {
        router.close()
    }

    private fun initHeaderData(indicator: MeasurementIndicator) {
        val conclusion = indicator.state.state
        // The state colour int is turned into a hex string and parsed back into a colour int by
        // Color.parseColor.
        val color = Color.parseColor(indicator.state.color.intColorAsHex())
        // Five types show the value rounded to a whole number, so 62.6 becomes "63". Degradation
        // rate and functional changes index are formatted by doubleValueAsString instead.
        val value = when (indicator.type) {
            IndicatorType.LNRMSSD,
            IndicatorType.TOTAL_POWER,
            IndicatorType.STRESS_INDEX,
            IndicatorType.PARS,
            IndicatorType.HR -> indicator.healthItemValue.roundToInt().toString()
            IndicatorType.DEGRADATION_RATE,
            IndicatorType.FUNCTIONAL_CHANGES_INDEX -> indicator.healthItemValue.doubleValueAsString()
        }
        view?.initHeader(indicator.title, value, conclusion, color)

    }

    private fun initBodyData(indicator: MeasurementIndicator) {
        val recommend = indicator.recommendations
        val stateDesc = indicator.state.stateDescription
        // The previous value and time are passed through unchanged, and the view decides whether
        // to show them.
        view?.initBody(recommend, stateDesc, indicator.type, indicator.previousItemValue, indicator.previousTime)
    }

}
