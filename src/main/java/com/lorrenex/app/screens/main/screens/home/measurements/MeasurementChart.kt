/*
 * Adapter row for one chart type; only chartType is a constructor property, so equality, hashCode
 * and copy ignore the mutable history and arrow fields.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import com.lorrenex.app.data.models.CardioArrowState
import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType
import com.lorrenex.app.screens.main.screens.home.measurements.data.MeasurementHistory

internal data class MeasurementChart(
    val chartType: ChartType
) : MainAdapterItem() {

    var history: MeasurementHistory? = null

    var arrow: CardioArrowState? = null
}
