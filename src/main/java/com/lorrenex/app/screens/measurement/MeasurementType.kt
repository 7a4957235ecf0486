/*
 * Lists the measurement variants the router receives when a measurement restarts.
 */
package com.lorrenex.app.screens.measurement

enum class MeasurementType {
    HEART_RATE_VARIABILITY_2_MIN,
    HEART_RATE_VARIABILITY_5_MIN,
    HEART_RATE_VARIABILITY_2_MIN_TEST,
    HEART_RATE_VARIABILITY_5_MIN_TEST
}
