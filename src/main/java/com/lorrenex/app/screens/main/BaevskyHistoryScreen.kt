package com.lorrenex.app.screens.main

import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyMeasurementHistory

/** Фрагмент с историей измерений*/

data class BaevskyHistoryScreen(val baevskyHistory: BaevskyMeasurementHistory) : MainFrgScreen(false)
