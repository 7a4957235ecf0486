/*
 * Small conversions: numbers and colors to text, color opacity, and JSON through the default
 * kotlinx Json instance.
 */
package com.lorrenex.app.common.util

import android.graphics.Color

import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

fun Double.doubleValueAsString() = "%.1f".format(Locale.ENGLISH, this)

/**
 * The mask drops the alpha byte, so 0xFFFF0000 gives #FF0000.
 */
fun Int.intColorAsHex() = "#%06X".format(0xFFFFFF and this)

fun Int.withOpacity(opacity: Float): Int {
    // Color.alpha(Color.WHITE) is 255, so an opacity of 0.5 yields alpha 128, and the color's
    // original alpha is discarded.
    val alpha = (Color.alpha(Color.WHITE) * opacity).roundToInt()
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    return Color.argb(alpha, red, green, blue)
}

fun <T> String.fromJson(deserializer: DeserializationStrategy<T>) =
    Json.decodeFromString(deserializer, this)

fun <T> T.toJson(serializer: SerializationStrategy<T>) =
    Json.encodeToString(serializer, this)

fun String.removeAllNonDigits() = this.replace("\\D".toRegex(), "")
