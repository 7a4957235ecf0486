/*
 * Callbacks the performance presenter drives: the weight and height unit selection, show/hide
 * pairs for the weight, height, systolic and diastolic errors, a combined pressure error, and the
 * handover of validated values.
 */
package com.lorrenex.app.screens.registration.screens.performance

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.screens.registration.data.WeightAndPressure
import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import com.lorrenex.app.screens.registration.rest.model.WeightUnit

interface RegistrationPerformanceView : View {

    fun onWeightAndPressureValidated(value: WeightAndPressure)

    fun initDefaultUnitOfMeasurement(weightUnit: WeightUnit)

    fun initDefaultUnitOfHeight(heightUnit: HeightUnit)

    fun showWeightError()

    fun hideWeightError()

    fun showSystolicError()

    fun showHeightError()

    fun hideHeightError()

    fun hideSystolicError()

    fun showDiastolicError()

    fun hideDiastolicError()

    fun showPressureError()

    fun hidePressureError()
}
