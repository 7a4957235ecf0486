/*
 * Lists arrow states pairing a color with a direction, plus GRAY with none.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName

enum class CardioArrowState {
    /**
     * Gson matches these exact uppercase strings; any other value parses as null.
     */
    @SerializedName("GREEN_UP")   GREEN_UP,
    @SerializedName("GREEN_DOWN") GREEN_DOWN,
    @SerializedName("RED_UP")     RED_UP,
    @SerializedName("RED_DOWN")   RED_DOWN,
    @SerializedName("GRAY")       GRAY,
}
