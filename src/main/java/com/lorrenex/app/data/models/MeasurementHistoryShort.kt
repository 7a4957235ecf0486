/*
 * Pairs a list of measurement history entries with a total count read separately from the JSON.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName

data class MeasurementHistoryShort(
    @field:SerializedName("history") val history: List<MeasurementHistoryShortItem>,
    @field:SerializedName("totalCount") val totalCount: Int
)
