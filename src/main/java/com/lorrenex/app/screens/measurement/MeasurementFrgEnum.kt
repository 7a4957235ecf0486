/*
 * Names the two measurement screens; each name is also the fragment tag used for lookups.
 */
package com.lorrenex.app.screens.measurement

enum class MeasurementFrgEnum {
    CONNECT_DEVICE,
    PROCESS
}
