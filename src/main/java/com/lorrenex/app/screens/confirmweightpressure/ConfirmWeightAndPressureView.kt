/*
 * Operations the presenter calls on its screen, such as filling in profile values and the weight
 * unit, toggling loading, and showing or hiding field, pressure and failure errors.
 */
package com.lorrenex.app.screens.confirmweightpressure

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.screens.registration.rest.model.WeightUnit

interface ConfirmWeightAndPressureView : View {

    fun setBodyParameters(profile: Profile)

    fun initWeightUnit(weightUnit: WeightUnit)

    fun showLoading()

    /**
     * Called by the presenter only after a failed send, right after hideLoading.
     */
    fun enableBackPress()

    fun hideLoading()

    fun showWeightError(weightUnit: WeightUnit)

    fun hideWeightError()

    fun showSystolicError()

    fun hideSystolicError()

    fun showDiastolicError()

    fun hideDiastolicError()

    fun showPressureError()

    fun hidePressureError()

    fun showError(message: String)

    fun showUnexpectedError()

    fun showSessionError()

    fun showServerError()

    fun showMeasurementError()
}
