/*
 * Drives the birth-data registration step: it builds the day and year lists for the view's
 * pickers, records the chosen gender, and only completes the step once a gender is set. doOnStart
 * must run first, since it fills the years list that toYearPosition searches. The pickers start at
 * today's day and month, thirty years back.
 */
package com.lorrenex.app.screens.registration.screens.birth

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.extractDayOfMonth
import com.lorrenex.app.common.util.extractMonth
import com.lorrenex.app.common.util.extractYear
import com.lorrenex.app.screens.registration.data.BirthDay
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event
import java.util.Date

class RegistrationDataPresenter(private val analyticsManager: AnalyticsManager) :
    Presenter<RegistrationDataView>() {

    private var gender: String? = null
    /**
     * Set by doOnStart; decides whether picking a gender also unlocks page three.
     */
    private var pageThreeEnabled = false

    private var years: List<Int> = listOf()

    /**
     * Returns null and tracks nothing while no gender is picked; otherwise it logs the analytics
     * event, saves the data through the view and moves on.
     */
    fun onBtnNextClick(birthDay: BirthDay): Unit? {
        return gender?.let {
            analyticsManager.track(Event.RegistrationSexAndBirthdayEntered)

            view?.run {
                onBirthValidated(it, birthDay)
                goToWeightAndPressureScreen()
            }
        }
    }

    /**
     * Saves the answers without navigating, once a gender has been chosen.
     */
    fun onBackClick(birthDay: BirthDay) {
        gender?.let { view?.onBirthValidated(it, birthDay) }
    }

    fun onClickGender(gender: String) {
        this.gender = gender

        view?.enableNextStep()

        if (pageThreeEnabled) {
            view?.enablePageThree()
        }
    }

    fun doOnStart(pageThreeEnabled: Boolean) {
        this.pageThreeEnabled = pageThreeEnabled

        // The day count uses the current month in the year thirty years back, which is the year
        // the pickers are preset to.
        view?.initDayPicker(getDaysList(getMonthDayCountType(getCurrentMonth(), getCurrentYear() - DEFAULT_YEARS_AGO)))
        years = getYearsList()

        view?.initYearPicker(years)
        view?.setDefaultPickersDate(getCurrentDay(), getCurrentMonth(), toYearPosition(getCurrentYear() - DEFAULT_YEARS_AGO))
    }

    fun showDaysForCurrentMonth(month: Int, year: Int) {
        view?.initDayPicker(getDaysList(getMonthDayCountType(month, year)))
    }

    fun toYearPosition(value: Int): Int {
        // Returns -1 for a year not in the list, including any call made before doOnStart fills
        // it.
        return years.indexOf(value)
    }

    private fun getDaysList(monthType: MonthTypeEnum): List<Int> {
        return when(monthType) {
            MonthTypeEnum.DAYS_28 -> (1..28)
            MonthTypeEnum.DAYS_29 -> (1..29)
            MonthTypeEnum.DAYS_30 -> (1..30)
            MonthTypeEnum.DAYS_31 -> (1..31)
        }.toMutableList()
    }

    /**
     * Months are zero-based here: 1 is the 28- or 29-day month, and 3, 5, 8 and 10 are the 30-day
     * ones.
     */
    private fun getMonthDayCountType(month: Int, year: Int): MonthTypeEnum = when(month) {
        1 -> if(isLeapYear(year)) {
            MonthTypeEnum.DAYS_29
        } else {
            MonthTypeEnum.DAYS_28
        }
        3, 5, 8, 10 -> MonthTypeEnum.DAYS_30
        else -> MonthTypeEnum.DAYS_31
    }

    private fun getCurrentMonth() = Date().extractMonth()

    /**
     * Subtracts one so the day of the month becomes a zero-based picker position; for example, the
     * 15th maps to 14.
     */
    private fun getCurrentDay() = Date().extractDayOfMonth() - 1

    private fun getCurrentYear() = Date().extractYear()

    private fun getYearsList(): List<Int> {
        val years: Array<Int> = arrayOf()
        // The range is inclusive, so the list runs from 1920 through the current year, with
        // START_YEAR at position 0.
        return (START_YEAR..getCurrentYear()).fold(years) { years: Array<Int>, year: Int ->
            years + year
        }.toMutableList()
    }

    /**
     * Uses the Gregorian rule: 2000 is divisible by 400 and is leap, 1900 is divisible by 100 but
     * not 400 and is not leap, and 2024 is divisible only by 4 and is leap.
     */
    private fun isLeapYear(year: Int): Boolean {
        if (year % 4 != 0) {
            return false
        } else if (year % 400 == 0) {
            return true
        } else if (year % 100 == 0) {
            return false
        }
        return true
    }

    companion object {
        const val START_YEAR = 1920
        const val DEFAULT_YEARS_AGO = 30
    }
}
