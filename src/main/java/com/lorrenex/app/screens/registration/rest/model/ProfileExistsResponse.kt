/*
 * Wraps the existence flag under the "data" key of the JSON response.
 */
package com.lorrenex.app.screens.registration.rest.model

import com.google.gson.annotations.SerializedName

data class ProfileExistsResponse(
    @SerializedName("data") val data: ProfileExistsData
)
