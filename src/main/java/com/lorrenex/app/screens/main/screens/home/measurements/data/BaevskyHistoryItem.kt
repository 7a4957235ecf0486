/*
 * Holds one history entry of three measured values and a timestamp, serializable with the date
 * handled by DateSerializer. Entries sort by date alone, but equality and hashing cover all four
 * fields, so two entries with equal dates compare as 0 while still being unequal.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.data

import com.lorrenex.app.common.util.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
class BaevskyHistoryItem(
    val baevsky: Double,
    val functionalReserve: Double,
    val strainRate: Double,
    @Serializable(with = DateSerializer::class)
    val date: Date
) : Comparable<BaevskyHistoryItem> {
    override fun compareTo(other: BaevskyHistoryItem): Int {
        return date.compareTo(other.date)
    }

    fun isActual(): Boolean {
        // An entry stays actual while it is at most two days old, inclusive; a future date gives a
        // negative age and so also counts as actual.
        return (Date().time - date.time) <= EXPIRATION_PERIOD
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaevskyHistoryItem

        if (baevsky != other.baevsky) return false
        if (functionalReserve != other.functionalReserve) return false
        if (strainRate != other.strainRate) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order that equals checks them, so equal entries always
        // produce equal hashes.
        var result = baevsky.hashCode()
        result = 31 * result + functionalReserve.hashCode()
        result = 31 * result + strainRate.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    companion object {
        // Two days in milliseconds
        private const val EXPIRATION_PERIOD = 48L * 60L * 60L * 1000L
    }
}
