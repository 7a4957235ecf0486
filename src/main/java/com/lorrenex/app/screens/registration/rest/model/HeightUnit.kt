/*
 * Height units, with each constant's Gson JSON name set explicitly to match its Kotlin name.
 */
package com.lorrenex.app.screens.registration.rest.model

import com.google.gson.annotations.SerializedName

enum class HeightUnit {
    @SerializedName("CM") CM,
    @SerializedName("IN") IN
}
