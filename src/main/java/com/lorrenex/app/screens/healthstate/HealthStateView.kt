/*
 * Calls the health-state presenter makes: formatted header values and color, body text, and the
 * raw chart point.
 */
package com.lorrenex.app.screens.healthstate

import com.lorrenex.app.common.arch.View

interface HealthStateView : View {

    fun initHeader(reserves: String, voltage: String, color: Int, state: String)

    fun initBody(recommendations: String, stateDescription: String)

    fun fillChart(reserves: Double, voltage: Double)

}
