/*
 * Adapter item for the new-measurement button, visible by default.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

internal data class NewMeasurementButton(
    var visible: Boolean = true
) : MainAdapterItem()
