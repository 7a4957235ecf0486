/*
 * Declares the screen operations EditProfilePresenter calls: showing the loaded profile, toggling
 * progress, per-field error markers and the save button, switching units, reporting failures and
 * closing the screen.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.screens.registration.rest.model.WeightUnit

interface EditProfileView : View {

    fun showProgress()

    fun hideProgress()

    fun showCancelEditDialog()

    /**
     * Called once a stored profile is loaded for an authenticated session, before progress is
     * hidden.
     */
    fun setProfileData(profile: Profile)

    fun disableSaveBtn()

    fun enableSaveBtn()

    fun changeUnitOfMeasurement(weightUnit: WeightUnit)

    fun showNameError()

    fun hideNameError()

    fun showBirthdayError()

    fun hideBirthdayError()

    fun showWeightError()

    fun hideWeightError()

    fun changeUnitOfHeight(heightUnit: HeightUnit)

    fun showHeightError()

    fun hideHeightError()

    fun showPressureError()

    fun hidePressureError()

    fun showSystolicError()

    fun hideSystolicError()

    fun hideDiastolicError()

    fun showDiastolicError()

    fun showSessionError()

    fun showUnexpectedError()

    /**
     * May be called several times for one server failure, once per localized message.
     */
    fun showErrorMessage(message: String)

    fun closeEditScreen()
}
