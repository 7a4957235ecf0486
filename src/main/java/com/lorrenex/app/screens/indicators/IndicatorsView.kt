/*
 * Contract the indicators presenter drives: initHeader fills the title, value, conclusion and
 * colour, and initBody fills the recommendations, description and type-specific rates data.
 */
package com.lorrenex.app.screens.indicators

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.screens.result.data.IndicatorType
import java.util.Date

interface IndicatorsView: View {

    fun initHeader(indicatorTitle: String, indicatorValue: String, indicatorConclusion: String, color: Int)

    fun initBody(recommend: String, stateDesc: String, indicatorType: IndicatorType, previousValue: Double?, previousTime: Date?)

}
