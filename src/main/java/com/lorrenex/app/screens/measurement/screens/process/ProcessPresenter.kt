/*
 * Maps a measurement type to a countdown length in seconds and starts the interactor's timer with
 * it. Each remaining-seconds tick becomes zero-padded minute and second strings for the view. On
 * completion it tells the view and cancels the interactor, and errors are only logged.
 */
package com.lorrenex.app.screens.measurement.screens.process

import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.screens.measurement.screens.process.domain.ProcessInteractor
import timber.log.Timber

class ProcessPresenter constructor(private val interactor: ProcessInteractor) : Presenter<ProcessView>() {

    companion object {
        private const val HEART_RATE_VARIABILITY_15_SEC = 15
        private const val HEART_RATE_VARIABILITY_2_MIN = 120
        private const val HEART_RATE_VARIABILITY_5_MIN = 300
    }

    fun doOnStart(type: MeasurementType) {
        startTimer(type)
    }

    fun doOnStop() {
        interactor.cancel()
    }

    private fun startTimer(type: MeasurementType) {
        interactor.startTimer(
            time = secondsForTimer(type),
            onTimeChanged = { left -> view?.onTimerUpdate(timerReadable(left)) },
            onComplete = {
                view?.onTestComplete()
                interactor.cancel()
            },
            onError = ::onError
        )
    }

    private fun secondsForTimer(type: MeasurementType): Int {
        return when (type) {
            MeasurementType.HEART_RATE_VARIABILITY_2_MIN -> HEART_RATE_VARIABILITY_2_MIN
            MeasurementType.HEART_RATE_VARIABILITY_5_MIN -> HEART_RATE_VARIABILITY_5_MIN
            else -> HEART_RATE_VARIABILITY_15_SEC
        }
    }

    private fun timerReadable(value: Long): Pair<String, String> {

        // For example, 125 seconds left gives minutes 2 and seconds 5, padded to "02" and "05";
        // 6000 or more seconds gives three-digit minutes.
        val minutes = value / 60
        val seconds = value % 60

        val secondsStr = if (seconds > 9) seconds.toString() else "0" + seconds.toString()
        val minutesStr = if (minutes > 9) minutes.toString() else "0" + minutes.toString()

        return minutesStr to secondsStr
    }

    fun onError(error: Throwable) {
        Timber.e(error)
    }
}
