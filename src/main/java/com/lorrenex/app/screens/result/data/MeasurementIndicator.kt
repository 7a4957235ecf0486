/*
 * Holds one health indicator's text, icon, state and current value, plus an optional earlier value
 * and time, in a form kotlinx.serialization can encode.
 */
package com.lorrenex.app.screens.result.data

import com.lorrenex.app.common.util.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Omitted fields decode as TOTAL_POWER and nulls; previousTime uses DateSerializer because Date
 * has no built-in serializer.
 */
@Serializable
data class MeasurementIndicator(
    val title: String,
    val iconId: Int,
    val type: IndicatorType = IndicatorType.TOTAL_POWER,
    val description: String,
    val recommendations: String,
    val state: IndicatorState,
    val healthItemValue: Double,
    val previousItemValue: Double? = null,
    @Serializable(with = DateSerializer::class) val previousTime: Date? = null
)
