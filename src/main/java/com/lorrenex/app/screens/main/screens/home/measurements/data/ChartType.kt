/*
 * Lists four chart kinds, whose ordinals follow declaration order.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.data

enum class ChartType {
    TOTAL_POWER,
    STRESS_INDEX,
    PARS,
    LNRMSSD
}
