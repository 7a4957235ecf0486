/*
 * Closed base type for rows of the home measurement list, with MeasurementChart as one subtype.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

internal sealed class MainAdapterItem
