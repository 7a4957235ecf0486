/*
 * Names the six indicator kinds a measurement result can list.
 */
package com.lorrenex.app.screens.result

enum class MeasurementResultIndicatorsEnum {
    VITALITY,
    FUNCTIONAL_STATE,
    STRESS_LEVEL,
    PULSE,
    AGING_RATE,
    CIRCULATORY_STATE
}
