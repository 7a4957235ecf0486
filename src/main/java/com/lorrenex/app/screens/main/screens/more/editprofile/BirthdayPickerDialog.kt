/*
 * Dialog for choosing a birth date on three wheels for day, month and year, reporting the choice
 * back to its target fragment. initDatePicker fills the year wheel first, then registers listeners
 * that rebuild the day list whenever the month or year changes. The starting date comes from the
 * arguments, or is today when none was passed. When OK is pressed, the selected wheels become a
 * Date at local midnight, and its epoch millis are passed to the target's onActivityResult under
 * ARG_SELECTED_DATE.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.aigestudio.wheelpicker.WheelPicker
import com.lorrenex.app.R
import com.lorrenex.app.common.util.extractDayOfMonth
import com.lorrenex.app.common.util.extractMonth
import com.lorrenex.app.common.util.extractYear
import com.lorrenex.app.screens.registration.screens.birth.MonthTypeEnum
import java.util.Calendar
import java.util.Date

class BirthdayPickerDialog : DialogFragment() {
    private lateinit var datePicker: View
    private lateinit var wheelDatePicker: WheelPicker
    private lateinit var wheelMonthPicker: WheelPicker
    private lateinit var wheelYearPicker: WheelPicker
    /**
     * Backs the year wheel; both listeners index into it by wheel position, so it is assigned
     * before they are registered.
     */
    private var years: MutableList<Int> = mutableListOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)

        datePicker = inflater.inflate(R.layout.item_date_picker, null)
        wheelDatePicker = datePicker.findViewById(R.id.wheelDatePicker)!!
        wheelMonthPicker = datePicker.findViewById(R.id.wheelMonthPicker)!!
        wheelYearPicker = datePicker.findViewById(R.id.wheelYearPicker)!!
        initDatePicker()

        return AlertDialog.Builder(context)
                .setTitle(R.string.birth_title)
                .setView(datePicker)
                .setPositiveButton(R.string.app_ok) { _, _ ->
                    val day = wheelDatePicker.data[wheelDatePicker.currentItemPosition] as Int
                    // The position itself serves as the month, zero-based, matching Calendar.MONTH
                    // where 0 is January.
                    val month = wheelMonthPicker.currentItemPosition
                    val year = wheelYearPicker.data[wheelYearPicker.currentItemPosition] as Int

                    val date = getDate(day, month, year)
                    val intent = Intent().apply {
                        putExtra(ARG_SELECTED_DATE, date.time)
                    }
                    // The result is delivered by calling the target's onActivityResult directly
                    // with targetRequestCode; if there is no target fragment, nothing is
                    // delivered.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                }
                .setNegativeButton(R.string.app_cancel) { _, _ -> targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null) }
                .create()
    }

    private fun initDatePicker() {
        years = getYearsList()
        wheelYearPicker.data = years

        // For example, choosing position 1 (February) while the year wheel shows a non-leap year
        // rebuilds the day wheel as 1..28.
        wheelMonthPicker.setOnItemSelectedListener { _, _, position ->
            wheelDatePicker.data = getDaysList(getMonthDayCountType(position, years[wheelYearPicker.currentItemPosition]))
        }
        wheelYearPicker.setOnItemSelectedListener { _, _, position ->
            wheelDatePicker.data = getDaysList(getMonthDayCountType(wheelMonthPicker.currentItemPosition, years[position]))
        }


        // create only puts this key when a date was given, so a missing key means the wheels start
        // on the current date.
        val date = arguments?.takeIf { it.containsKey(ARG_SELECTED_DATE) }?.getLong(ARG_SELECTED_DATE)?.let { Date(it) } ?: Date()
        wheelDatePicker.data = getDaysList(getMonthDayCountType(date.extractMonth(), date.extractYear()))
        // Day positions are zero-based, so day 15 is position 14.
        wheelDatePicker.setSelectedItemPosition(date.extractDayOfMonth() - 1)
        wheelMonthPicker.setSelectedItemPosition(date.extractMonth())
        // Year positions count from START_YEAR, so 1990 maps to position 70.
        wheelYearPicker.setSelectedItemPosition(toYearPosition(date.extractYear()))
    }

    private fun getDaysList(daysCount: MonthTypeEnum): MutableList<Int> {
        return when (daysCount) {
            MonthTypeEnum.DAYS_28 -> 1..28
            MonthTypeEnum.DAYS_29 -> 1..29
            MonthTypeEnum.DAYS_30 -> 1..30
            MonthTypeEnum.DAYS_31 -> 1..31
        }.toMutableList()
    }

    // Months are zero-based: 1 is February; 3, 5, 8, 10 are the 30-day months
    private fun getMonthDayCountType(month: Int, year: Int): MonthTypeEnum {
        // The else branch covers months 0, 2, 4, 6, 7, 9 and 11, which all have 31 days.
        return when (month) {
            1 -> {
                if (isLeapYear(year)) MonthTypeEnum.DAYS_29
                else MonthTypeEnum.DAYS_28
            }
            3, 5, 8, 10 -> {
                MonthTypeEnum.DAYS_30
            }
            else -> MonthTypeEnum.DAYS_31
        }
    }

    private fun toYearPosition(value: Int): Int {
        return years.indexOf(value)
    }

    /**
     * Inclusive range, so position p holds year START_YEAR + p, and the last entry is the current
     * year.
     */
    private fun getYearsList(): MutableList<Int> {
        var list = arrayOf<Int>()
        val currentYear = Date().extractYear()

        for (year in START_YEAR..currentYear) {
            list += year
        }
        return list.toMutableList()
    }

    /**
     * Gregorian rule: 1996 and 2000 are leap years; 1900 is not, because it is divisible by 100
     * but not by 400.
     */
    private fun isLeapYear(year: Int): Boolean {
        when {
            year % 4 != 0 -> return false
            year % 400 == 0 -> return true
            year % 100 == 0 -> return false
            else -> return true
        }
    }

    /**
     * Starts from the current instant in the default time zone and overwrites the date fields. The
     * hour is set to 0 and the smaller fields are cleared, so the result is midnight of the chosen
     * day.
     */
    private fun getDate(dayOfMonth: Int, month: Int, year: Int): Date {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        return calendar.time
    }

    companion object {
        const val TAG = "com.lorrenex.app.BIRTHDAY_PICKER_DIALOG"
        /**
         * The same key carries the initial date in the arguments and the chosen date in the result
         * intent, in both cases as epoch millis.
         */
        const val ARG_SELECTED_DATE = "com.lorrenex.app.ARG_SELECTED_DATE"

        private const val START_YEAR = 1920

        /**
         * Arguments are always attached, even when empty; the target fragment and request code say
         * where the dialog's result goes.
         */
        fun create(targetFragment: Fragment, requestCode: Int, selectedDate: Date? = null): DialogFragment {
            val dialog = BirthdayPickerDialog()
            val args = Bundle()
            if (selectedDate != null) {
                args.putLong(ARG_SELECTED_DATE, selectedDate.time)
            }

            dialog.arguments = args
            dialog.setTargetFragment(targetFragment, requestCode)

            return dialog
        }
    }
}
