/*
 * Enumerates three measurement kinds as constants in declaration order.
 */
package com.lorrenex.app.screens.confirmweightpressure.data

enum class MeasurementTypes {
    HRV, TEST_A, TEST_G
}
