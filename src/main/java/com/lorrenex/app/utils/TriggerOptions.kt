/*
 * Maps integer trigger codes to named states. MOVING_AND_HIGH_NOISE equals MOVING plus HIGH_NOISE.
 */
package com.lorrenex.app.utils

enum class TriggerOptions(val value: Int) {
  GOOD(0),
  FILLING(1),
  OVERFLOW(2),
  DISCONNECTED(3),
  MOVING(4),
  HIGH_NOISE(8),
  MOVING_AND_HIGH_NOISE(12),
  UNKNOWN(-1);

  companion object {
    fun valueOf(value: Int): TriggerOptions {
      // Only exact codes match, so a code such as 5 falls back to UNKNOWN.
      return values().find { it.value == value } ?: UNKNOWN
    }
  }
}
