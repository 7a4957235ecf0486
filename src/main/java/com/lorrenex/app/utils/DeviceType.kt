/*
 * Declares two device type constants, ECG and HRM.
 */
package com.lorrenex.app.utils

enum class DeviceType {
  ECG, HRM
}
