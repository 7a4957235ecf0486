/*
 * Runs a Bluetooth heart-measurement screen. A device listener, registered at construction,
 * buffers heartbeat values and raw byte pairs, and posts UI updates to the view through a
 * main-looper Handler. That handler exists only between doOnStart and doOnStop; while it is null,
 * posted view updates, the connect and low-charge callbacks and the final save are dropped. Byte
 * storing starts at the first positive heartbeat and is switched off by onMeasurementStopped after
 * an error or disconnect. onTestCompleted turns the buffer into RR and NN interval lists, builds a
 * CardioData record, stores it and routes to the next screen.
 */
package com.lorrenex.app.screens.measurement

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import com.lorrenex.app.R
import com.lorrenex.app.common.arch.Presenter
import com.lorrenex.app.common.util.toReadableDateWithTimezone
import com.lorrenex.app.data.LocalRepository
import com.lorrenex.app.data.models.CardioData
import com.lorrenex.app.data.models.RrIntervalDto
import com.lorrenex.app.screens.measurement.domain.MeasurementInteractor
import com.lorrenex.app.screens.measurement.router.MeasurementRouter
import com.lorrenex.app.utils.BluetoothStatus
import com.lorrenex.app.utils.BytesUtils
import com.lorrenex.app.utils.DeviceManager
import com.lorrenex.app.utils.DeviceType
import com.lorrenex.app.utils.RrInterval
import com.lorrenex.app.utils.TriggerOptions
import com.lorrenex.app.utils.analytics.AnalyticsManager
import com.lorrenex.app.utils.analytics.Event
import timber.log.Timber
import java.util.Date

class MeasurementPresenter(
    private val deviceManager: DeviceManager,
    private val interactor: MeasurementInteractor,
    private val router: MeasurementRouter,
    private val analyticsManager: AnalyticsManager,
    private val localRepository: LocalRepository
) : Presenter<MeasurementView>() {

    /**
     * Raw measurement bytes, always appended two at a time, so the size stays even. It is locked
     * because the listener appends while onTestCompleted copies it.
     */
    private val measurementArray = mutableListOf<Byte>()
    private val heartBeats = mutableListOf<Int>()
    /**
     * Gate for storing bytes: updates that arrive before the first positive heartbeat are not
     * kept.
     */
    private var startMeasurement = false
    private var handler: Handler? = null
    private var onConnectRunnable: Runnable? = null
    private var onLowChargeRunnable: Runnable? = null
    /**
     * Set after each connect so the next battery report goes only to the low-charge check and not
     * to the view.
     */
    private var initialChargeLevelRequested = false
    private var connectedDevice: DeviceType? = null
    /**
     * Counts scanner updates whose trigger is MOVING, HIGH_NOISE or both; it is reported with the
     * analytics event when the confirm screen opens.
     */
    private var failsCounter = 0

    init {
        deviceManager.setDeviceStatusListener(object : DeviceManager.DeviceStatusListener {
            override fun onConnect(deviceType: DeviceType) {
                connectedDevice = deviceType
                // Runs the caller's onConnected on the main thread; connectDevice installs it
                // before connecting.
                handler?.post {
                    onConnectRunnable?.run()
                }
                initialChargeLevelRequested = true
            }

            override fun onError(errorCode: Int) {
                Timber.e("Current device is not supported: errorCode=$errorCode")
                // Only MEASUREMENT_ERROR gets the not-supported message; every other code gets the
                // generic error.
                // Reported from the Bluetooth thread; the timer's views belong to the main thread.
                handler?.post {
                    if (errorCode == DeviceManager.DeviceStatusListener.MEASUREMENT_ERROR) {
                        view?.showDeviceNotSupportedError()
                    } else {
                        view?.showUndefinedError()
                    }
                    onMeasurementStopped()
                }
            }

            override fun onScannerUpdate(heartbeat: Int, trigger: TriggerOptions) {
                // Example: heartbeats 0, 0, 72 open the gate at 72, and only byte pairs that
                // arrive after that are stored.
                if (heartbeat > 0 && !startMeasurement) {
                    startMeasurement = true
                    Timber.e("Scanner Start Storing")
                }
                heartBeats.add(heartbeat)

                handler?.post {
                    // Counted inside the post, so fails are not counted while the handler is null.
                    countFails(trigger)
                    view?.updateHeartbeat(heartbeat)
                    view?.updateTrigger(triggerName(trigger), triggerIndicator(trigger))
                }
            }

            override fun onMeasurementUpdate(byteOne: Byte, byteTwo: Byte) {
                if (startMeasurement) {
                    synchronized(measurementArray) {
                        // Stored second byte first: updates (a,b) and (c,d) give [b,a,d,c].
                        // onTestCompleted then reads index i+1 before index i and passes
                        // toInt(a,b) and toInt(c,d).
                        measurementArray.add(byteTwo)
                        measurementArray.add(byteOne)
                    }
                }
            }

            override fun onBatteryUpdate(level: Int) {
                // The first battery report after connecting only serves the low-charge check
                if (initialChargeLevelRequested) {
                    initialChargeLevelRequested = false
                    checkChargeLevel(level)
                } else {
                    handler?.post {
                        view?.updateBattery(batteryName(level), batteryColor(level), batteryIcon(level))
                    }

                    // After the first report, every battery report also tries to load the device
                    // id, and if that fails it restarts the scanner for the connected type.
                    val isDeviceIdLoaded = deviceManager.loadDeviceId()
                    Timber.d("Is Load device ID success: $isDeviceIdLoaded")
                    if (!isDeviceIdLoaded) {
                        connectedDevice?.let {
                            deviceManager.startScanner(it)
                        }
                    }
                }
            }

            override fun onDisconnect() {
                // Cleared at once, so getRr after a disconnect takes the empty branch.
                connectedDevice = null
                handler?.post {
                    view?.onDeviceDisconnect()
                    onMeasurementStopped()
                }
            }
        })
    }

    private fun onMeasurementStopped() {
        // Stops further storing but keeps the buffered bytes.
        startMeasurement = false
        view?.stopTimer()
    }

    private fun checkChargeLevel(level: Int) {
        // Example: 24 posts the low-charge callback; 25 does not.
        if (level < MIN_CHARGE_LEVEL) {
            handler?.post {
                onLowChargeRunnable?.run()
            }
        }
    }

    fun doOnStart() {
        analyticsManager.track(Event.MeasuringScreenOpened)
        // A new main-looper handler each start re-enables every posted UI update.
        handler = Handler(Looper.getMainLooper())
    }

    fun doOnStop() {
        // Nulled before disconnecting, so the disconnect callback no longer reaches the view.
        handler = null
        disconnectDevice()
    }

    fun getBatteryLevel() {
        deviceManager.loadBatteryLevel()
    }

    fun checkBluetoothStatus(): BluetoothStatus = deviceManager.checkBluetooth()

    fun stopSearchDevices() = deviceManager.stopScanDevices()

    fun searchDevices(deviceType: DeviceType, devicesCallback: (BluetoothDevice) -> Unit) =
        deviceManager.startScanDevices(deviceType, devicesCallback)

    fun connectDevice(device: BluetoothDevice, deviceType: DeviceType, onConnected: Runnable, onLowCharge: Runnable) {
        // Any current connection is dropped first. The callbacks are then set before connecting so
        // that onConnect and the first battery report find them.
        disconnectDevice()
        onLowChargeRunnable = onLowCharge
        onConnectRunnable = onConnected
        deviceManager.connectDevice(device, deviceType)
        connectedDevice = deviceType
    }

    fun disconnectDevice() {
        deviceManager.disconnectDevice()
    }

    fun restartMeasurement(type: MeasurementType) {
        router.restartMeasurement(type)
    }

    fun closeScreen() {
        router.close()
    }

    fun onTestCompleted() {
        // Snapshot under the lock, so the listener can keep appending while the copy is read.
        val xArray = synchronized(measurementArray) { measurementArray.toList() }
        val intEcg = mutableListOf<Int>()
        // ECG samples are stored as byte pairs; rebuild each sample from its pair
        if (connectedDevice == DeviceType.ECG)
            for (i in xArray.indices step 2) {
                intEcg.add(BytesUtils.toInt(xArray[i + 1], xArray[i]))
            }
        // NN is derived from the already filtered RR list.
        val rr = getRr(xArray)
        val nn = getNn(rr)
        val data = CardioData(
            deviceId = deviceManager.deviceId(),
            deviceName = deviceManager.deviceName(),
            deviceType = connectedDevice,
            condition = "",
            measurementDate = Date().toReadableDateWithTimezone(),
            frequency = 200,
            rr = rr.map { RrIntervalDto(it.interval, it.time) },
            nn = nn.map { RrIntervalDto(it.interval, it.time) },
            beatData = intEcg,
            sdnn = deviceManager.getSdnn(),
            rmssd = deviceManager.getRmssd()
        )
        // Saving and navigation run on the main thread; if the handler is null, nothing is saved
        // or opened.
        handler?.post {
            localRepository.setMeasurement(data)
            trackConfirmWeightAndPressureOpened()
            router.openConfirmWeightAndPressure()
        }
    }

    private fun getRr(measurementBytes: List<Byte>): List<RrInterval> {
        // ECG intervals come from the device manager, HRM intervals are decoded from the buffered
        // bytes, and any other or missing type gives an empty list. Zero-length intervals are then
        // dropped.
        return when (connectedDevice) {
            DeviceType.ECG -> deviceManager.getRr().toList()
            DeviceType.HRM -> interactor.getRr(measurementBytes)
            else -> emptyList<RrInterval>()
        }.filter {
            it.interval != 0
        }
    }

    private fun getNn(rr: List<RrInterval>): List<RrInterval> {
        // The device manager normalizes the intervals; zeros it produces are dropped again.
        return deviceManager
            .normalizeRr(rr.toTypedArray())
            .filter {
                it.interval != 0
            }
    }

    private fun trackConfirmWeightAndPressureOpened() {
        analyticsManager.track(Event.CorrectWeightAndPressureScreenOpened(failsCounter))
    }

    fun startInstruction(device: DeviceType) {
        router.openInstruction(device)
    }

    /**
     * Maps the three fault triggers to their own string resources; any other trigger gets the
     * default one.
     */
    private fun triggerName(trigger: TriggerOptions): Int = when (trigger) {
        TriggerOptions.MOVING -> R.string.trigger_status_4
        TriggerOptions.HIGH_NOISE -> R.string.trigger_status_8
        TriggerOptions.MOVING_AND_HIGH_NOISE -> R.string.trigger_status_12
        else -> R.string.trigger_status_0
    }

    /**
     * Red for the same three triggers that countFails counts, green otherwise.
     */
    private fun triggerIndicator(trigger: TriggerOptions): Int = when (trigger) {
        TriggerOptions.MOVING -> R.color.colorMeasurementRedIndicator
        TriggerOptions.HIGH_NOISE -> R.color.colorMeasurementRedIndicator
        TriggerOptions.MOVING_AND_HIGH_NOISE -> R.color.colorMeasurementRedIndicator
        else -> R.color.colorMeasurementGreenIndicator
    }

    private fun countFails(trigger: TriggerOptions) {
        if (trigger == TriggerOptions.MOVING || trigger == TriggerOptions.HIGH_NOISE || trigger == TriggerOptions.MOVING_AND_HIGH_NOISE) 
            failsCounter++
    }

    private fun batteryName(level: Int): String = "$level%"

    /**
     * Example: 30 gives ic_battery_25. Zero, negative values and 1..25 share the lowest icon, and
     * values above 100 show the full icon.
     */
    private fun batteryIcon(level: Int): Int = when(level) {
        in Int.MIN_VALUE..0 -> R.drawable.ic_battery_5
        in 1..25 -> R.drawable.ic_battery_5
        in 26..35 -> R.drawable.ic_battery_25
        in 36..50 -> R.drawable.ic_battery_49
        in 51..75 -> R.drawable.ic_battery_75
        in 76..100 -> R.drawable.ic_battery_100
        else -> R.drawable.ic_battery_100
    }

    /**
     * Levels from 16 up show white. This threshold is 15, separate from MIN_CHARGE_LEVEL, so a
     * level of 20 shows white yet still triggers the low-charge check on connect.
     */
    private fun batteryColor(level: Int): Int = if (level > 15) android.R.color.white else R.color.colorMeasurementRedIndicator

    companion object {
        /**
         * Compared strictly: only the first battery report after connecting is checked against it.
         */
        const val MIN_CHARGE_LEVEL = 25
    }

}
