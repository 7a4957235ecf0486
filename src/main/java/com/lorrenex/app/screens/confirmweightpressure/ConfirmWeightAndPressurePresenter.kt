/*
 * Runs the screen where the user confirms weight and blood pressure before a stored cardio
 * measurement is sent. doOnStart loads that measurement and the profile, fills the view and keeps
 * the profile values as a baseline for analytics. Field edits call the validate methods, which set
 * three validity flags and show or hide the matching view errors. onGetResultClick validates
 * again, saves the values through the interactor, builds a CardioDataBody from the measurement
 * plus the entered values and sends it. Success opens the result screen, while a failure,
 * depending on its exception type, logs out, shows an error or returns to the previous step.
 */
package com.lorrenex.app.screens.confirmweightpressure

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.isRequestProcessingError
import com.lorrenex.app.common.util.isUnauthorized
import com.lorrenex.app.data.exceptions.ServerException
import com.lorrenex.app.data.models.CardioBodyParameters
import com.lorrenex.app.data.models.CardioData
import com.lorrenex.app.data.models.MetaMessage
import com.lorrenex.app.screens.confirmweightpressure.domain.ConfirmWeightAndPressureInteractor
import com.lorrenex.app.screens.confirmweightpressure.rest.model.CardioDataBody
import com.lorrenex.app.screens.confirmweightpressure.router.ConfirmWeightAndPressureRouter
import com.lorrenex.app.screens.registration.rest.model.BloodPressure
import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import com.lorrenex.app.utils.ValidationUtils
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.util.UUID

class ConfirmWeightAndPressurePresenter(
        private val router: ConfirmWeightAndPressureRouter,
        private val interactor: ConfirmWeightAndPressureInteractor,
        private val analyticsManager: AnalyticsManager
) : Presenter<ConfirmWeightAndPressureView>() {

    /**
     * Measurement loaded in doOnStart; while it is null, onGetResultClick sends nothing.
     */
    private var cardioData: CardioData? = null

    /**
     * Set only by changeUnitOfMeasurement; while it is null, validateWeight returns without
     * touching weightValid.
     */
    private var weightUnit: WeightUnit? = null
    /**
     * Flags start true and each validate call overwrites its own flag; onGetResultClick requires
     * all three before sending.
     */
    private var weightValid: Boolean = true
    private var systolicValid: Boolean = true
    private var diastolicValid: Boolean = true

    /**
     * Profile values captured in doOnStart and compared with the submitted values for analytics;
     * they stay 0 if no profile is found.
     */
    private var initialWeight: Int = 0
    private var initialSystolic: Int = 0
    private var initialDiastolic: Int = 0

    fun doOnStart() {
        cardioData = interactor.getMeasurement()
        interactor.getProfile()?.let {
            initialWeight = it.weight
            initialSystolic = it.bloodPressure.systolic
            initialDiastolic = it.bloodPressure.diastolic
            view?.setBodyParameters(it)
        }
    }

    /**
     * Calls interactor.cancel() when the screen stops.
     */
    fun doOnStop() {
        interactor.cancel()
    }

    /**
     * A non-empty weight is validated again because its valid range depends on the unit; an empty
     * string leaves weightValid unchanged.
     */
    fun changeUnitOfMeasurement(weightUnit: WeightUnit, weight: String) {
        this.weightUnit = weightUnit
        view?.initWeightUnit(weightUnit)

        if (weight.isNotEmpty()) {
            validateWeight(weight)
        }
    }

    fun onGetResultClick(weight: String, systolic: String, diastolic: String) {
        // All three validations run before the check, so every invalid field shows its error, not
        // just the first one.
        validateWeight(weight)
        validateSystolic(systolic)
        validateDiastolic(diastolic)

        if (weightValid && systolicValid && diastolicValid && cardioData != null) {
            // The entered values are saved through the interactor before the profile is read and
            // the request is sent.
            interactor.setWeightAndPressure(weight.toInt(), weightUnit!!, systolic.toInt(), diastolic.toInt())

            val profile = interactor.getProfile()

            // A missing profile is handled as an ended session: no data is sent and the user is
            // sent to login.
            if (profile == null) {
                view?.showSessionError()
                router.openLogin()
                return
            }

            view?.showLoading()

            // A non-null local copy of the property for building the body and for use inside the
            // callbacks.
            val cardioData = checkNotNull(cardioData)

            val bodyParameters = CardioBodyParameters(
                    weight = weight.toInt(),
                    weightUnit = weightUnit!!,
                    bloodPressure = BloodPressure(
                            systolic = systolic.toInt(),
                            diastolic = diastolic.toInt()),
                    height = profile.height,
                    heightUnit = profile.heightUnit,
                    birthday = profile.birthday
            )

            // Each send gets a new random measurementId; every other field is copied from the
            // stored measurement except the body parameters.
            val data = CardioDataBody(
                    measurementId = UUID.randomUUID().toString(),
                    deviceId = cardioData.deviceId,
                    deviceName = cardioData.deviceName,
                    deviceType = cardioData.deviceType,
                    condition = cardioData.condition,
                    frequency = cardioData.frequency,
                    measurementDate = cardioData.measurementDate,
                    bodyParameters = bodyParameters,
                    rr = cardioData.rr,
                    nn = cardioData.nn,
                    sdnn = cardioData.sdnn,
                    rmssd = cardioData.rmssd
            )

            // Tracked before the request, so the event is recorded whether or not sending
            // succeeds.
            trackShowResultPressed(bodyParameters)

            // Beat data goes alongside the body; the first callback handles success and the second
            // handles failure.
            interactor.sendCardioData(data, cardioData.beatData, { result ->
                view?.hideLoading()
                router.openMeasurementResult(result)
            }, { throwable ->
                Timber.e(throwable, "Cannot send measurement!")
                view?.hideLoading()
                view?.enableBackPress()

                when (throwable) {
                    is ServerException -> {
                        // Server code 1007 marks the cardio data as not sent
                        throwable.meta.messages.any {
                            // any stops at the first 1007 message, so onCardioDataNotSent runs at
                            // most once; all messages are still passed to parseServerException
                            // afterwards.
                            return@any if (it.code == 1007) {
                                interactor.onCardioDataNotSent(data)
                                true
                            } else false
                        }

                        parseServerException(throwable)
                    }
                    is HttpException -> {
                        parseHttpException(throwable)
                    }
                    else -> {
                        // Of the remaining errors, only an IOException marks the data as not sent;
                        // every error here shows the unexpected error and goes back.
                        if (throwable is IOException) {
                            interactor.onCardioDataNotSent(data)
                        }

                        Timber.d("Error on sending cardio data: ${throwable.message}")
                        view?.showUnexpectedError()
                        router.openPreviousStep()
                    }
                }
            })
        }
    }

    fun validateWeight(weight: String) {
        if (weightUnit == null) return

        // Whether a weight is valid is decided by ValidationUtils for the current unit.
        weightValid = ValidationUtils.isWeightValid(checkNotNull(weightUnit), weight)

        if (weightValid) {
            view?.hideWeightError()
        } else {
            view?.showWeightError(checkNotNull(weightUnit))
        }
    }

    fun validateSystolic(systolic: String) {
        systolicValid = ValidationUtils.isSystolicValid(systolic)
        checkPressureValidation()
    }

    fun validateDiastolic(diastolic: String) {
        diastolicValid = ValidationUtils.isDiastolicValid(diastolic)
        checkPressureValidation()
    }

    /**
     * Updates all three error states from both flags, so the combined pressure error clears only
     * once systolic and diastolic are both valid.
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

    private fun trackShowResultPressed(parameters: CardioBodyParameters) {
        // With an initial weight of 80 and a submitted 82, weightChanged is true; pressureChanged
        // is true if either blood pressure value differs. Units are not compared.
        val event = Event.CorrectWeightAndPressureShowResultPressed(
                weightChanged = initialWeight != parameters.weight,
                pressureChanged = initialSystolic != parameters.bloodPressure.systolic ||
                        initialDiastolic != parameters.bloodPressure.diastolic)

        analyticsManager.track(event)
    }

    private fun parseServerException(throwable: ServerException) {
        // any stops at the first unauthorized or request-processing message; each earlier message
        // that has a localized text is shown through showError, and later messages are skipped.
        throwable.meta.messages.any { error: MetaMessage ->
            when {
                error.isUnauthorized() -> {
                    logout()
                    return@any true
                }
                error.isRequestProcessingError() -> {
                    view?.showMeasurementError()
                    router.openPreviousStep()
                    return@any true
                }
                else -> {
                    error.localizedMessage?.let { view?.showError(it) }
                    return@any false
                }
            }
        }
    }

    private fun parseHttpException(throwable: HttpException) {
        // An unauthorized HTTP response logs out; any other HTTP error shows the generic server
        // error.
        if (throwable.isUnauthorized()) {
            logout()
        } else {
            Timber.d("Error on sending cardio data: ${throwable.message}")
            view?.showServerError()
        }
    }

    private fun logout() {
        // The session is cleared through the interactor first, then the user sees the session
        // error and is sent to login.
        interactor.doLogout()
        view?.showSessionError()
        router.openLogin()
    }
}
