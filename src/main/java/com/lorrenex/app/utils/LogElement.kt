/*
 * Holds one log entry and renders it as a single line: the time, then priority/tag, the message
 * and optional stack frames, ending in a newline.
 */
package com.lorrenex.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class LogElement(
  val time: Date,
  val priority: String,
  val tag: String?,
  val message: String,
  val throwable: String?
) {
  /**
   * This formatter is a property of each element rather than shared, so no instance is formatted
   * from more than one thread.
   */
  private val LOG_LINE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

  override fun toString(): String {
    val logBuilder = StringBuilder()
    logBuilder.append(LOG_LINE_TIME_FORMAT.format(time)).append(" ")
    logBuilder.append(priority)
    // Blank tags and blank throwables are left out together with their separators.
    if (!tag.isNullOrBlank()) logBuilder.append("/").append(tag)
    logBuilder.append(" ").append(message)
    if (!throwable.isNullOrBlank()) logBuilder.append(" ").append(throwable)
    logBuilder.append("\n")
    return logBuilder.toString()
  }
}
