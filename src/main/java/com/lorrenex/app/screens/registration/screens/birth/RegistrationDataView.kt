/*
 * Contract that the birth-data presenter calls into: saving gender and birthday, moving to the
 * next screen, unlocking steps, and filling and presetting the day and year pickers.
 */
package com.lorrenex.app.screens.registration.screens.birth

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.screens.registration.data.BirthDay

interface RegistrationDataView : View {

    fun onBirthValidated(gender: String, birthDay: BirthDay)

    fun goToWeightAndPressureScreen()

    fun enableNextStep()

    fun enablePageThree()

    fun initDayPicker(daysList: List<Int>)

    fun initYearPicker(yearsList: List<Int>)

    fun setDefaultPickersDate(day: Int, month: Int, year: Int)
}
