package com.lorrenex.app.screens.main.screens.home.baevsky

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyMeasurementHistory

class HealthStateHistoryPresenter() : Presenter<HealthStateHistoryView>() {

    fun init(measurementHistory: BaevskyMeasurementHistory) {
        // Reverse the order of the history values before showing them
        measurementHistory.values.reverse()
        view?.setData(measurementHistory)
    }
}
