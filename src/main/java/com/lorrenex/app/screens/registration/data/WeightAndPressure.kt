/*
 * Bundles weight, its unit and a systolic/diastolic blood pressure pair as one Serializable value.
 */
package com.lorrenex.app.screens.registration.data

import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import java.io.Serializable

data class WeightAndPressure(
    val weight: Int,
    val weightUnit: WeightUnit,
    val systolic: Int,
    val diastolic: Int
) : Serializable
