/*
 * Holds a calendar birth date and turns it into the date string the server expects; day, month and
 * year are stored as plain ints.
 */
package com.lorrenex.app.screens.registration.data

import com.lorrenex.app.common.util.toReadableDate
import java.io.Serializable
import java.util.Calendar

data class BirthDay(
    val day: Int,
    val month: Int,
    val year: Int
) : Serializable

fun BirthDay.serverFormat(): String {
    val cal = Calendar.getInstance()
    cal.set(Calendar.YEAR, year)
    // The month goes straight into Calendar.MONTH, which counts from zero, so 0 means January and
    // 11 means December.
    cal.set(Calendar.MONTH, month)
    cal.set(Calendar.DAY_OF_MONTH, day)
    cal.clear(Calendar.HOUR)
    cal.clear(Calendar.MINUTE)
    cal.clear(Calendar.SECOND)
    cal.clear(Calendar.MILLISECOND)
    return cal.time.toReadableDate()
}
