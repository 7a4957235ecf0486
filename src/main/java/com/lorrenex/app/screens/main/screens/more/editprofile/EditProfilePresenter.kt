/*
 * Drives the edit-profile screen: it loads the stored profile, tracks whether each field is valid
 * and whether anything differs from the loaded profile, and pushes error and button state to the
 * attached EditProfileView. Each field handler revalidates, may set the change flag, then
 * recomputes the save button. Saving revalidates all six fields before passing the values to the
 * interactor, and failures come back through onError.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.parseBirthDate
import com.lorrenex.app.common.util.parseDate
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.screens.main.screens.more.editprofile.domain.EditProfileInteractor
import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import com.lorrenex.app.utils.HeightUtils
import com.lorrenex.app.utils.ValidationUtils
import com.lorrenex.app.utils.auth.UnauthorizedException
import timber.log.Timber

class EditProfilePresenter(private val interactor: EditProfileInteractor) : Presenter<EditProfileView>() {

    /**
     * Profile from loadData; change detection compares against it, and a null value blocks saving.
     */
    private var profile: Profile? = null
    /**
     * Null until onClickGender runs, in which case saving uses the profile's sex.
     */
    private var gender: String? = null
    /**
     * Sticky: once set it stays true until loadData resets it, even if the user restores the
     * original value.
     */
    private var profileChanged: Boolean = false

    /**
     * Validation and getHeightValue read these, so the unit setters store them before
     * revalidating.
     */
    private var weightUnit: WeightUnit = WeightUnit.LB
    private var heightUnit: HeightUnit = HeightUnit.IN
    /**
     * Flags start true, so until a field is checked only profileChanged decides the save button.
     */
    private var nameValid = true
    private var birthdayValid = true
    private var weightValid = true
    private var systolicValid = true
    private var diastolicValid = true
    private var heightValid = true

    fun loadData() {
        this.profile = interactor.getProfile()
        // Returns without touching the view when the session is not authenticated or no profile is
        // stored.
        if (!interactor.isAuthenticated() || this.profile == null) {
            return
        }
        profileChanged = false
        view?.setProfileData(profile!!)
        view?.hideProgress()
    }

    fun onClickGender(gender: String) {
        this.gender = gender
        profileChanged = profileChanged || profile?.sex != gender
        checkSaveAvailable()
    }

    fun validateName(name: String) {
        nameValid = ValidationUtils.isNameValid(name)
        if (nameValid) {
            view?.hideNameError()
            profileChanged = profileChanged || profile?.name != name
        } else {
            view?.showNameError()
        }
        checkSaveAvailable()
    }

    fun validateBirthday(birthday: String) {
        birthdayValid = ValidationUtils.validateBirthday(birthday)
        if (birthdayValid) {
            view?.hideBirthdayError()
            profileChanged = profileChanged || (profile?.birthday?.parseDate() != birthday.parseBirthDate())
        } else {
            view?.showBirthdayError()
        }
        checkSaveAvailable()
    }

    fun changeUnitOfMeasurement(weightUnit: WeightUnit, weight: String) {
        this.weightUnit = weightUnit
        view?.changeUnitOfMeasurement(weightUnit)
        // A blank weight is not validated, so switching units then leaves the flag and the error
        // as they were.
        if (weight.isNotEmpty()) {
            validateWeight(weight)
            // Counts as a change when either the unit or the parsed number differs; text that does
            // not parse becomes null.
            profileChanged = profileChanged || (profile?.weightUnit != weightUnit || profile?.weight != weight.toIntOrNull())
        }
        checkSaveAvailable()
    }

    fun validateWeight(weight: String) {
        weightValid = ValidationUtils.isWeightValid(weightUnit, weight)
        if (weightValid) {
            view?.hideWeightError()
            profileChanged = profileChanged || (profile?.weightUnit != weightUnit || profile?.weight != weight.toIntOrNull())
        } else {
            view?.showWeightError()
        }
        checkSaveAvailable()
    }

    fun validateSystolic(systolic: String) {
        systolicValid = ValidationUtils.isSystolicValid(systolic)

        // Unlike name, birthday, weight and height, the change flag is updated here whether or not
        // the value is valid.
        profileChanged = profileChanged || profile?.bloodPressure?.systolic != systolic.toIntOrNull()

        checkPressureValidation()
        checkSaveAvailable()
    }

    fun validateDiastolic(diastolic: String) {
        diastolicValid = ValidationUtils.isDiastolicValid(diastolic)
        profileChanged = profileChanged || profile?.bloodPressure?.diastolic != diastolic.toIntOrNull()

        checkPressureValidation()
        checkSaveAvailable()
    }

    /**
     * Besides each field's own error, a combined pressure error stays visible while either field
     * is invalid.
     */
    private fun checkPressureValidation() {
        if (systolicValid) {
            view?.hideSystolicError()
        } else {
            view?.showSystolicError()
        }
        if (diastolicValid) {
            view?.hideDiastolicError()
        } else {
            view?.showDiastolicError()
        }
        if (systolicValid && diastolicValid) {
            view?.hidePressureError()
        } else {
            view?.showPressureError()
        }
    }

    fun changeUnitOfHeight(heightUnit: HeightUnit, height: String) {
        this.heightUnit = heightUnit
        view?.changeUnitOfHeight(heightUnit)
        if (height.isNotEmpty()) {
            validateHeight(height)
            // Compares in the new unit, because getHeightValue reads the heightUnit field set
            // above.
            profileChanged = profileChanged || (profile?.heightUnit != heightUnit || profile?.height != getHeightValue(height))
        }
        checkSaveAvailable()
    }

    fun validateHeight(height: String) {
        heightValid = ValidationUtils.isHeightValid(heightUnit, height)
        if (heightValid) {
            view?.hideHeightError()
            profileChanged = profileChanged || (profile?.height != getHeightValue(height)
                    || profile?.heightUnit != heightUnit)
        } else {
            view?.showHeightError()
        }
        checkSaveAvailable()
    }

    fun onCancelClicked() {
        if (profileChanged) {
            view?.showCancelEditDialog()
        } else {
            view?.closeEditScreen()
        }
    }

    fun onSaveClicked(name: String, birthday: String, weight: String, systolic: String, diastolic: String, height: String) {
        // All six validators run so every field's error shows at once, each recomputing the save
        // button as it goes.
        validateName(name)
        validateBirthday(birthday)
        validateWeight(weight)
        validateSystolic(systolic)
        validateDiastolic(diastolic)
        validateHeight(height)

        if (profile == null || !nameValid ||
                !birthdayValid ||
                !weightValid ||
                !systolicValid ||
                !diastolicValid ||
                !heightValid) {
            return
        }

        // Success closes the screen; on failure onError re-enables the button if the form still
        // allows saving.
        view?.showProgress()
        view?.disableSaveBtn()
        // The toInt calls rely on the checks above; a birthday that parseBirthDate cannot read
        // falls back to the stored one.
        interactor.updateProfile(profile!!.phone, profile!!.email,
                name, birthday.parseBirthDate() ?: profile!!.birthday.parseDate()!!,
                gender ?: profile!!.sex, weight.toInt(), weightUnit, systolic.toInt(),
                diastolic.toInt(), getHeightValue(height), heightUnit,
                { view?.closeEditScreen() }, ::onError
        )
    }

    /**
     * In CM, "175" gives 175 and unparsable text gives 0; in IN the text goes to
     * HeightUtils.parseInches.
     */
    private fun getHeightValue(height: String): Int {
        return when (heightUnit) {
            HeightUnit.CM -> height.toIntOrNull() ?: 0
            HeightUnit.IN -> HeightUtils.parseInches(height)
        }
    }

    private fun checkSaveAvailable() {
        if (profileChanged && nameValid && birthdayValid && weightValid && systolicValid && diastolicValid && heightValid) {
            view?.enableSaveBtn()
        } else {
            view?.disableSaveBtn()
        }
    }

    /**
     * Progress is cleared first, then the error is reported by type: session expiry logs out, a
     * server error shows each localized message, otherwise the message or a generic error.
     */
    internal fun onError(error: Throwable) {
        view?.hideProgress()
        checkSaveAvailable()

        Timber.e(error)
        if (error is UnauthorizedException) {
            logout()
        } else if (error is ServerException) {
            parseServerError(error)
        } else if (error.message != null) {
            view?.showErrorMessage(error.message!!)
        } else {
            view?.showUnexpectedError()
        }
    }

    private fun parseServerError(error: ServerException) {
        for (message in error.meta.messages) {
            // Messages without localized text are skipped, so a server error may show nothing.
            message.localizedMessage?.let { view?.showErrorMessage(it) }
        }
    }

    private fun logout() {
        interactor.doLogout()
        view?.showSessionError()
    }
}
