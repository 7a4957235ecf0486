/*
 * Lists three Bluetooth states: enabled, disabled, or not found.
 */
package com.lorrenex.app.utils

enum class BluetoothStatus {
    ENABLED, DISABLED, NOT_FOUND
}
