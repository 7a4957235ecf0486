/*
 * Drives the device-connection step. It tracks the selected device type, saving changes through
 * the interactor, and turns Bluetooth status, timers and delayed tasks into calls on the attached
 * view. Timers and delays run in the interactor and report back through lambdas that read view
 * only when they fire, so they do nothing if no view is attached. doOnStop cancels the interactor
 * and disconnects unless the countdown has already finished.
 */
package com.lorrenex.app.screens.measurement.screens.connect

import android.bluetooth.BluetoothDevice
import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.screens.measurement.screens.connect.domain.ConnectDeviceInteractor
import com.lorrenex.app.utils.BluetoothStatus
import com.lorrenex.app.utils.DeviceType
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event

class ConnectDevicePresenter(
    private val interactor: ConnectDeviceInteractor,
    private val analyticsManager: AnalyticsManager
) : Presenter<ConnectDeviceView>() {

    /**
     * Read once when the presenter is created, so the screen opens on the last device used.
     */
    private var selectedDevice = interactor.getLastMeasurementDevice()
    /**
     * Set only when the countdown completes; after that, stopping the screen leaves the device
     * connected.
     */
    private var timerDone = false

    fun doOnStart() {
        view?.initViews(selectedDevice)
    }

    fun onDeviceChanged(device: DeviceType) {
        // The current connection is dropped before the selection changes, so no link to the old
        // device type is kept.
        view?.disconnectDevice()
        this.selectedDevice = device
        interactor.setLastMeasurementDevice(device)
        when (device) {
            DeviceType.ECG -> view?.onEngySelected()
            DeviceType.HRM -> view?.onHrMonitorSelected()
        }
    }

    fun doOnStop() {
        interactor.cancel()
        if (!timerDone) {
            view?.disconnectDevice()
        }
    }

    fun startTimer() {
        // With TIMER_SECONDS at 6, the view shows each tick value minus one, so a tick of 6
        // displays "5". On finish, the interactor is cancelled before timerDone is set and the
        // view is told.
        interactor.startTimer(
            TIMER_SECONDS,
            { view?.onTimerUpdate((it.toInt() - 1).toString()) },
            {
                interactor.cancel()
                timerDone = true
                view?.onTimerDone()
            },
            { }
        )
    }

    fun stopTimer() {
        interactor.stopTimer()
        view?.hideTimer()
    }

    fun trackFullInstructionPressed() {
        analyticsManager.track(Event.OnboardingReadInstructionPressed)
    }

    fun startDelayedAutoconnection(device: BluetoothDevice) {
        // The lambda reads selectedDevice when it runs, so the connection uses the type selected
        // at that moment, not when it was scheduled.
        interactor.delayProcess(AUTOCONNECTION_DELAY_SECONDS, { view?.connectDevice(device, selectedDevice) })
    }

    fun removeDelayedAutoconnection() {
        // Calls the same stopDelayedProcess as removeDelayedConnectionError.
        interactor.stopDelayedProcess()
    }

    fun checkBluetoothStatus(status: BluetoothStatus) {
        when (status) {
            BluetoothStatus.ENABLED -> view?.showDeviceConnectionScreen(selectedDevice)
            BluetoothStatus.DISABLED -> view?.showBluetoothDisabledError()
            BluetoothStatus.NOT_FOUND -> view?.showBluetoothNotFoundError()
        }
    }

    fun startDelayedConnectionError() {
        // The error names the device type selected when the 30-second delay ends.
        interactor.delayProcess(CONNECTION_ERROR_DELAY_SECONDS, { view?.showDeviceNotFoundError(selectedDevice) })
    }

    fun removeDelayedConnectionError() {
        interactor.stopDelayedProcess()
    }

    fun onLowChargeLevel() {
        view?.showDeviceDischargedError(selectedDevice)
    }

    companion object {
        /**
         * Delays and countdown length, in seconds.
         */
        private const val AUTOCONNECTION_DELAY_SECONDS = 3L
        private const val CONNECTION_ERROR_DELAY_SECONDS = 30L
        private const val TIMER_SECONDS = 6
    }
}
