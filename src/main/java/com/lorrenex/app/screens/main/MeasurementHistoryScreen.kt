/*
 * History tab screen object, created with isRootScreen set to true.
 */
package com.lorrenex.app.screens.main

object MeasurementHistoryScreen : MainFrgScreen(isRootScreen = true)
