/*
 * Presenter for the registration step that collects weight, blood pressure and height. It holds
 * the current weight and height units, checks each text field and turns the view's error
 * indicators on or off. The locale picks the first units: pounds and inches for English, kilograms
 * and centimetres otherwise. The change methods overwrite those units. Each validate call stores a
 * flag, and nextStep runs all four checks again, reporting a WeightAndPressure only when every
 * flag is true.
 */
package com.lorrenex.app.screens.registration.screens.performance

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.LocaleUtils
import com.lorrenex.app.screens.registration.data.Height
import com.lorrenex.app.screens.registration.data.WeightAndPressure
import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import com.lorrenex.app.utils.HeightUtils
import com.lorrenex.app.utils.ValidationUtils
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event
import java.util.Locale

class RegistrationPerformancePresenter(private val analyticsManager: AnalyticsManager) :
    Presenter<RegistrationPerformanceView>() {

    /**
     * These defaults hold until the init or change methods run, and validation and conversion
     * always read the current unit.
     */
    private var weightUnit: WeightUnit = WeightUnit.LB
    private var heightUnit: HeightUnit = HeightUnit.IN

    /**
     * The flags start true so that no error shows before the first check, and each validate method
     * overwrites its own flag.
     */
    private var weightValid = true
    private var systolicValid = true
    private var diastolicValid = true
    private var heightValid = true

    fun initDefaultUnitOfMeasurement() {
        weightUnit = if (isEngLanguage()) WeightUnit.LB else WeightUnit.KG
        view?.initDefaultUnitOfMeasurement(weightUnit)
    }

    fun initDefaultUnitOfHeight() {
        heightUnit = if (isEngLanguage()) HeightUnit.IN else HeightUnit.CM
        view?.initDefaultUnitOfHeight(heightUnit)
    }

    fun changeUnitOfMeasurement(weightUnit: WeightUnit, weight: String) {
        this.weightUnit = weightUnit
        view?.initDefaultUnitOfMeasurement(weightUnit)
    }

    fun changeUnitOfHeight(heightUnit: HeightUnit, height: String) {
        this.heightUnit = heightUnit
        view?.initDefaultUnitOfHeight(heightUnit)
    }

    /**
     * All four validators run even after one fails, so every error appears at once. Height is
     * checked but is not part of the value sent to the view.
     */
    fun nextStep(weight: String, systolic: String, diastolic: String, inputHeight: String) {
        validateWeight(weight)
        validateSystolic(systolic)
        validateDiastolic(diastolic)
        validateHeight(inputHeight)

        if (weightValid && systolicValid && diastolicValid && heightValid) {
            analyticsManager.track(Event.RegistrationWeightPressureAndHeightEntered)

            view?.onWeightAndPressureValidated(
                WeightAndPressure(
                    weight = weight.toInt(),
                    weightUnit = weightUnit,
                    systolic = systolic.toInt(),
                    diastolic = diastolic.toInt()
                )
            )
        }

    }

    fun toWeightAndPressure(weight: String, systolic: String, diastolic: String): WeightAndPressure {
        // An empty field becomes -1, so "" gives -1 and "70" gives 70, while non-numeric text
        // still makes toInt throw.
        val w = if (weight.isNotEmpty()) weight.toInt() else -1
        val s = if (systolic.isNotEmpty()) systolic.toInt() else -1
        val d = if (diastolic.isNotEmpty()) diastolic.toInt() else -1

        return WeightAndPressure(w, weightUnit, s, d)
    }

    fun toHeight(height: String): Height {
        // Centimetres parse as a plain integer, with 0 for unparsable text ("abc" gives 0), and
        // inches go through HeightUtils.parseInches.
        val h = when(heightUnit) {
            HeightUnit.CM -> height.toIntOrNull() ?: 0
            HeightUnit.IN -> HeightUtils.parseInches(height)
        }

        return Height(h, heightUnit)
    }

    /**
     * Only the language code of LocaleUtils' default is compared, so English with any region
     * counts.
     */
    private fun isEngLanguage() = LocaleUtils.getDefault().language == Locale("en").language

    fun validateWeight(weight: String) {
        weightValid = ValidationUtils.isWeightValid(weightUnit, weight)
        if (weightValid) {
            view?.hideWeightError()
        } else {
            view?.showWeightError()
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
     * Refreshes all three pressure indicators from both flags, so checking one field also
     * reapplies the other field's last result. The combined pressure error shows if either value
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

    fun validateHeight(height: String) {
        heightValid = ValidationUtils.isHeightValid(heightUnit, height)
        if (heightValid) {
            view?.hideHeightError()
        } else {
            view?.showHeightError()
        }
    }
}
