/*
 * One device entry from the devices response, mapped by Gson through field names; deviceType may
 * be null.
 */
package com.lorrenex.app.screens.main.screens.more.main.data

import com.lorrenex.app.utils.DeviceType
import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceType") val deviceType: DeviceType?
)
