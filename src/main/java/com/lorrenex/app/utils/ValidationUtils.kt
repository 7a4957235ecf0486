/*
 * Validates user-entered name, weight, blood pressure, height and birth date, returning only a
 * Boolean and keeping no state. Numeric fields are parsed to Int and tested against inclusive
 * ranges from the private constants, with the unit enum choosing the range. Text that does not
 * parse becomes 0, which is below every minimum, so it is rejected.
 */
package com.lorrenex.app.utils

import com.lorrenex.app.common.util.getFullYearsPassed
import com.lorrenex.app.common.util.parseBirthDate
import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import com.lorrenex.app.screens.registration.rest.model.WeightUnit

private const val MIN_NAME_LENGTH: Int = 2
private const val MIN_PRESSURE: Int = 1
private const val MAX_PRESSURE: Int = 300
private const val MIN_WEIGHT_KG: Int = 20
private const val MAX_WEIGHT_KG: Int = 500
private const val MIN_WEIGHT_LB: Int = 40
private const val MAX_WEIGHT_LB: Int = 1102
private const val MIN_HEIGHT_IN: Int = 12
private const val MAX_HEIGHT_IN: Int = 108
private const val MIN_HEIGHT_CM: Int = 1
private const val MAX_HEIGHT_CM: Int = 300

object ValidationUtils {


    fun isNameValid(name: CharSequence?): Boolean {
        return name != null && name.length >= MIN_NAME_LENGTH
    }


    fun isWeightValid(weightUnit: WeightUnit, weight: String): Boolean {
        // Decimals and blanks fail to parse, so "72.5" or "" becomes 0 and is rejected; "500" with
        // KG passes, while "501" does not.
        val weightInt: Int = weight.toIntOrNull() ?: 0
        return when (weightUnit) {
            WeightUnit.KG -> weightInt in MIN_WEIGHT_KG..MAX_WEIGHT_KG
            WeightUnit.LB -> weightInt in MIN_WEIGHT_LB..MAX_WEIGHT_LB
        }
    }


    fun isSystolicValid(systolic: String): Boolean {
        val systolicInt: Int = systolic.toIntOrNull() ?: 0
        return systolicInt in MIN_PRESSURE..MAX_PRESSURE
    }


    fun isDiastolicValid(diastolic: String): Boolean {
        val diastolicInt: Int = diastolic.toIntOrNull() ?: 0
        return diastolicInt in MIN_PRESSURE..MAX_PRESSURE
    }


    fun isHeightValid(heightUnit: HeightUnit, height: String): Boolean {
        return when (heightUnit) {
            HeightUnit.CM -> {
                val heightInt: Int = height.toIntOrNull() ?: 0
                heightInt in MIN_HEIGHT_CM..MAX_HEIGHT_CM
            }
            HeightUnit.IN -> {
                // Inches go through HeightUtils.parseInches instead of toIntOrNull, and its result
                // must fall in 12..108.
                HeightUtils.parseInches(height) in MIN_HEIGHT_IN..MAX_HEIGHT_IN
            }
        }
    }


    fun validateBirthday(birthday: String): Boolean {
        val date = birthday.parseBirthDate()
        // A birth date that does not parse yields null and fails; otherwise at least 12 full years
        // must have passed.
        return date != null && date.getFullYearsPassed() >= 12
    }
}
