package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every server response: the payload under "data", the messages under "meta".
 */
data class BaseObj<T>(
    @SerializedName("data") val dataObj: T?,
    @SerializedName("meta") val meta: Meta
)
