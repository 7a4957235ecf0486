/*
 * Request body for a profile existence check, keyed by an optional phone number.
 */
package com.lorrenex.app.screens.registration.rest.model

import com.google.gson.annotations.SerializedName

data class ProfileExistsRequest(
    @SerializedName("phone") val phone: String? = null
)
