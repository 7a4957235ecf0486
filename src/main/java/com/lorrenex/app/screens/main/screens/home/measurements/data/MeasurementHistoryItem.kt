/*
 * A dated measurement value that sorts by time and is equal to another only when both value and
 * date match. DateSerializer handles the Date field.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.data

import com.lorrenex.app.common.util.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
class MeasurementHistoryItem(
    var value: Double,
    @Serializable(with = DateSerializer::class)
    var date: Date
) : Comparable<MeasurementHistoryItem> {
    /**
     * Only dates are compared, so two items with the same date but different values compare as 0
     * yet are not equal.
     */
    override fun compareTo(other: MeasurementHistoryItem): Int = this.date.compareTo(other.date)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MeasurementHistoryItem
        if (value != other.value) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        // Both fields feed the hash so that equal items hash alike. The fields are var, so
        // changing one after the item is put in a hash-based collection changes its hash.
        var result = value.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }
}
