/*
 * Describes one meta message whose code, level, plain text and localized text are all nullable, so
 * any of them may be absent.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName

data class MetaMessage(
    @SerializedName("code") val code: Int?,
    @SerializedName("level") val level: MetaLevel?,
    @SerializedName("message") val message: String?,
    @SerializedName("localizedMessage") val localizedMessage: String?
)
