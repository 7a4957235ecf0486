/*
 * One article as Gson reads it from JSON, each property mapped to its same-named key.
 */
package com.lorrenex.app.data.models

import com.google.gson.annotations.SerializedName

data class ArticleDto(
    @SerializedName("title") val title: String,
    @SerializedName("date") val date: String,
    @SerializedName("image") val image: String,
    @SerializedName("url") val url: String,
    @SerializedName("tags") val tags: ArrayList<String>
)
