/*
 * Describes one article as a serializable record of text fields plus a tag list.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.data

import kotlinx.serialization.Serializable

@Serializable
data class Article(
    val title: String,
    val date: String,
    val image: String,
    val url: String,
    val tags: ArrayList<String>,
)
