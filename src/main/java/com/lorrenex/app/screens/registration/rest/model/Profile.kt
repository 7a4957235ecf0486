/*
 * Holds a user's registration profile, annotated for both Gson field names and kotlinx
 * serialization, and derives display initials from the name. Contact and identity fields are fixed
 * once built, while weight, height, their units and blood pressure stay mutable.
 */
package com.lorrenex.app.screens.registration.rest.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    @SerializedName("phone") val phone:String? = null,
    @SerializedName("email") val email:String? = null,
    @SerializedName("name") val name: String,
    @SerializedName("birthday") val birthday: String,
    @SerializedName("sex") val sex: String,
    @SerializedName("weight") var weight: Int,
    @SerializedName("weightUnit") var weightUnit: WeightUnit,
    @SerializedName("bloodPressure") var bloodPressure: BloodPressure,
    @SerializedName("height") var height: Int,
    @SerializedName("heightUnit") var heightUnit: HeightUnit,
) {

    /**
     * Uppercases the first letter of the first and last space-separated words, so "jane mary doe"
     * gives "JD" and "jane" gives "J". An empty name or leading space throws.
     */
    val initials: String get() {
        val names = name.split(" ")
        val firstLetter = names.first().first().uppercaseChar()
        return if (names.size > 1) {
            "$firstLetter${names.last()[0].uppercaseChar()}"
        } else {
            firstLetter.toString()
        }
    }
}
