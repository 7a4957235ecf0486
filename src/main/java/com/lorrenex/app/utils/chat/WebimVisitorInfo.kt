/*
 * Holds the visitor identity fields that Gson fills from JSON by their serialized names; phone and
 * email may be absent.
 */
package com.lorrenex.app.utils.chat

import com.google.gson.annotations.SerializedName

data class WebimVisitorInfo(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("hash")
    val hash: String
)
