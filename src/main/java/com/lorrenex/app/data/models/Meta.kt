/*
 * Groups the MetaMessage entries found under the JSON key messages.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("messages") val messages: List<MetaMessage>
)
