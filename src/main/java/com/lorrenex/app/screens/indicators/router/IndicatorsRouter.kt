/*
 * Navigation contract for the indicators screen, so its presenter needs no activity classes.
 */
package com.lorrenex.app.screens.indicators.router

import com.lorrenex.app.screens.result.data.IndicatorType

interface IndicatorsRouter {

    fun openIndicatorDetailsScreen(indicatorType: IndicatorType)

    fun close()
}
