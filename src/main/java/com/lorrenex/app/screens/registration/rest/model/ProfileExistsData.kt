/*
 * Carries the server's yes-or-no answer on whether a profile already exists.
 */
package com.lorrenex.app.screens.registration.rest.model

import com.google.gson.annotations.SerializedName

data class ProfileExistsData(
    @SerializedName("profileExists") val profileExists: Boolean
)
