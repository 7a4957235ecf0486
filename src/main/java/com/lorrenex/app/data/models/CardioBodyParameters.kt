/*
 * Holds a set of body measurements (weight, height, their units, blood pressure and birthday) as
 * an immutable value that both Gson and kotlinx.serialization can convert.
 */
package com.lorrenex.app.data.models

import com.lorrenex.app.screens.registration.rest.model.BloodPressure
import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The SerializedName keys only steer Gson, while kotlinx.serialization uses the property names;
 * they match, so both give the same JSON keys. Birthday stays a plain string with no format check
 * here.
 */
@Serializable
data class CardioBodyParameters(
    @SerializedName("weight")
    val weight: Int,

    @SerializedName("weightUnit")
    val weightUnit: WeightUnit,

    @SerializedName("bloodPressure")
    val bloodPressure: BloodPressure,

    @SerializedName("height")
    val height: Int,

    @SerializedName("heightUnit")
    val heightUnit: HeightUnit,

    @SerializedName("birthday")
    val birthday: String,
)
