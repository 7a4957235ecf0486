/*
 * Pairs a time and an interval integer, serialized by Gson under those keys.
 */
package com.lorrenex.app.utils

import com.google.gson.annotations.SerializedName

data class RrInterval(
  @SerializedName("time")
  val time: Int,
  @SerializedName("interval")
  val interval: Int
)
