/*
 * Converts Dates to and from the fixed text patterns of the API, the UI and birthdays, and answers
 * calendar questions such as day offsets, whole years passed and today or yesterday. Each call
 * builds a fresh SimpleDateFormat through getDateFormatter, so no formatter instance is shared
 * between threads. The parsers log a ParseException through Timber and return null instead of
 * throwing. Results follow the device default time zone.
 */
package com.lorrenex.app.common.util

import android.content.Context
import android.text.format.DateUtils

import com.lorrenex.app.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import timber.log.Timber

private const val API_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss"
private const val API_DATE_TIMEZONE_FORMAT = "dd-MM-yyyy HH:mm:ss'T'Z"
private const val DATE_FORMAT = "dd-MM-yyyy"
private const val BIRTHDAY_DATE_FORMAT = "dd.MM.yyyy"
private const val SHORT_YEAR_DATE_FORMAT = "dd.MM.yy"
private const val DAY_OF_WEEK_FORMAT = "EE"
private const val TIME_FORMAT = "HH:mm"


private fun getDateFormatter(pattern: String, locale: Locale = Locale.getDefault()): SimpleDateFormat {
    return SimpleDateFormat(pattern, locale)
}

fun String.parseDate(): Date? {
    try {
        return getDateFormatter(DATE_FORMAT).parse(this)
    } catch (e: ParseException) {
        Timber.e("Date cannot be parsed: ${e.message}")
    }

    return null
}

fun Date.toReadableDate(): String {
    return getDateFormatter(DATE_FORMAT).format(this)
}

fun Date.toReadableTime(): String {
    return getDateFormatter(TIME_FORMAT).format(this)
}

fun Date.toReadableShortYearDate(): String {
    return getDateFormatter(SHORT_YEAR_DATE_FORMAT).format(this)
}

/**
 * Output ends with a literal T followed by the numeric zone offset, such as 14:30:00T+0300.
 */
fun Date.toReadableDateWithTimezone(): String {
    return getDateFormatter(API_DATE_TIMEZONE_FORMAT).format(this)
}

fun Date.toDayNameOfWeek(): String {
    // The day name comes from the locale chosen by LocaleUtils, while its first letter is
    // title-cased by the device default locale.
    var dateString = getDateFormatter(DAY_OF_WEEK_FORMAT, LocaleUtils.getDefault()).format(this)
    if (dateString.isNotEmpty()) {
        dateString = dateString.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }
    return dateString
}

fun Date.toDayNumberOfWeek(): Int {
    val cal = Calendar.getInstance()
    cal.time = this
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the result is 0 for Sunday through
    // 6 for Saturday.
    return cal[Calendar.DAY_OF_WEEK] - 1
}

fun getCurrentTimeZone(): Int {
    val tz = GregorianCalendar().timeZone
    // Integer division keeps only whole hours of the raw offset, which excludes daylight saving,
    // so an offset of 5.5 hours yields 5.
    return (tz.rawOffset / (60 * 60 * 1000)).toInt()
}

fun String.parseApiDate(): Date? {
    try {
        return getDateFormatter(API_DATE_FORMAT).parse(this)
    } catch (e: ParseException) {
        Timber.e("Api date cannot be parsed: ${e.message}")
    }

    return null
}

fun Date.parseApiFormat(): String {
    return getDateFormatter(API_DATE_FORMAT).format(this)
}

fun Date.getDayOffset(other: Date): Int {
    // Both instants are first cut to local midnight, so 23:00 and 01:00 the next day give 1, and a
    // later other gives a positive result.
    val diff = other.getStartOfDay().time - getStartOfDay().time
    // 86,400,000 ms per day; rounding absorbs a daylight-saving hour.
    return Math.round(diff / (1000.0 * 60 * 60 * 24)).toInt()
}

fun Date.getStartOfDay(): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.time
}

fun Date.toShortDateFormat(context: Context): String =
    if (this.isToday()) {
        context.getString(R.string.app_today)
    } else if (this.isYesterday()) {
        context.getString(R.string.app_yesterday)
    } else {
        this.toReadableShortYearDate()
    }

fun Date.isToday() = DateUtils.isToday(this.time)

/**
 * Adding one day lands inside today exactly when this instant was yesterday.
 */
fun Date.isYesterday() = DateUtils.isToday(this.time + DateUtils.DAY_IN_MILLIS)

fun Date.toReadableBirthdayDate(): String {
    return getDateFormatter(BIRTHDAY_DATE_FORMAT).format(this)
}

fun String.parseBirthDate(): Date? {
    try {
        return getDateFormatter(BIRTHDAY_DATE_FORMAT).parse(this)
    } catch (e: ParseException) {
        Timber.e("Date of birthday cannot be parsed: ${e.message}")
    }

    return null
}

fun Date.getFullYearsPassed(): Int {
    val currentCalendar = Calendar.getInstance()

    val birthDateCalendar = Calendar.getInstance()
    birthDateCalendar.time = this

    var yearsPassed = currentCalendar.get(Calendar.YEAR) - birthDateCalendar.get(Calendar.YEAR)

    // The plain year difference is one too many until this year's birthday arrives: if today is
    // the 10th of a month and the birth day is the 15th of that same month, it drops by one.
    if (currentCalendar.get(Calendar.MONTH) < birthDateCalendar.get(Calendar.MONTH) || (currentCalendar.get(
            Calendar.MONTH
        ) == birthDateCalendar.get(
            Calendar.MONTH
        ) && currentCalendar.get(Calendar.DAY_OF_MONTH) < birthDateCalendar.get(
            Calendar.DAY_OF_MONTH
        ))) {
        yearsPassed -= 1
    }

    return yearsPassed
}

/**
 * Calendar.MONTH is zero-based, so January returns 0.
 */
fun Date.extractMonth() = Calendar.getInstance().apply { time = this@extractMonth }.get(Calendar.MONTH)

fun Date.extractDayOfMonth() = Calendar.getInstance().apply { time = this@extractDayOfMonth }.get(Calendar.DAY_OF_MONTH)

fun Date.extractYear() = Calendar.getInstance().apply { time = this@extractYear }.get(Calendar.YEAR)

fun Int.toDaysCount(context: Context): String {
    // Counts 1 to 9 are spelled out from string resources, while every other count, including zero
    // and negatives, stays as digits; the plural form is still chosen from the number itself.
    val daysStringValue = when (this) {
        1 -> context.getString(R.string.one)
        2 -> context.getString(R.string.two)
        3 -> context.getString(R.string.three)
        4 -> context.getString(R.string.four)
        5 -> context.getString(R.string.five)
        6 -> context.getString(R.string.six)
        7 -> context.getString(R.string.seven)
        8 -> context.getString(R.string.eight)
        9 -> context.getString(R.string.nine)
        else -> this.toString()
    }
    return context.resources.getQuantityString(R.plurals.days_count, this, daysStringValue)
}
