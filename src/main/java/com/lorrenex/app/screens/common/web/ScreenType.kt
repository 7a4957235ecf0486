/*
 * Kinds of screen, read by Gson from the lowercase names given in SerializedName.
 */
package com.lorrenex.app.screens.common.web

import com.google.gson.annotations.SerializedName

enum class ScreenType {
  /**
   * "article" maps to ARTICLE; Gson yields null for an unknown name.
   */
  @SerializedName("article")           ARTICLE,
  @SerializedName("blog")              BLOG,
  @SerializedName("privacy_agreement") PRIVACY_AGREEMENT,
  @SerializedName("privacy_policy")    PRIVACY_POLICY,
  @SerializedName("mobile_agreement")  MOBILE_AGREEMENT,
  @SerializedName("buy_engy")          BUY_ENGY,
  @SerializedName("indicator_details") INDICATOR_DETAILS,
  @SerializedName("indicators_in_dynamics") INDICATORS_IN_DYNAMICS,
}
