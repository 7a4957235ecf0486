/*
 * Turns the three optional health indicators into display values and pushes them to the bound view
 * in order: header, chart, then body. Each missing item or field falls back to an empty string,
 * 0.0 or the 0xFFFFFF color, and the view calls do nothing while no view is bound.
 */
package com.lorrenex.app.screens.healthstate

import android.graphics.Color
import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.doubleValueAsString
import com.lorrenex.app.common.util.intColorAsHex
import com.lorrenex.app.data.models.HealthItem
import com.lorrenex.app.screens.healthstate.router.HealthStateRouter
import timber.log.Timber

class HealthStatePresenter(
    private val router: HealthStateRouter
) : Presenter<HealthStateView>() {

    fun onReceiveIndicators(
        baevsky: HealthItem?,
        functionalReserve: HealthItem?,
        strainRate: HealthItem?
    ) {
        val strState = baevsky?.state ?: ""
        val color = baevsky?.let {
            val toColor = it.color.intColorAsHex()
            Timber.d("Color %s", toColor)
            Color.parseColor(toColor)
        } ?: 0xFFFFFF
        val strainRateValue = strainRate?.value ?: 0.0
        val functionalReserveValue = functionalReserve?.value ?: 0.0
        // Functional reserve fills the reserves slot and strain rate the voltage slot, formatted
        // as strings here and passed raw to the chart.
        view?.initHeader(
            functionalReserveValue.doubleValueAsString(),
            strainRateValue.doubleValueAsString(),
            color,
            strState
        )
        view?.fillChart(functionalReserveValue, strainRateValue)

        val recommendation = baevsky?.recommendations ?: ""
        val stateDescription = baevsky?.stateDescription ?: ""
        view?.initBody(recommendation, stateDescription)
    }

    fun txtLearnMorePressed() {
        router.openDetails()
    }

}
