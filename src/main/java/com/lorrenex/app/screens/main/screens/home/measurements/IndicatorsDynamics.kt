/*
 * Singleton adapter item marking the indicators dynamics button row.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

internal object IndicatorsDynamics : MainAdapterItem()
