/*
 * Drives DeviceManager against a simulated ECG device registered for the test, and advances the
 * main looper's clock so that samples flow. The listener chains the connection steps inside its
 * callbacks: connecting loads the battery level, and the battery update loads the device id. Every
 * scanner update is recorded as a pair of heart rate and trigger. After enough simulated seconds
 * the test checks the rate, the RR list and the leads-off state, then feeds normalizeRr, getSdnn
 * and getRmssd a hand-made RR series.
 */
package com.lorrenex.app.measurement

import android.os.Looper
import com.lorrenex.app.support.StandInDevice
import com.lorrenex.app.utils.DeviceManager
import com.lorrenex.app.utils.DeviceType
import com.lorrenex.app.utils.RrInterval
import com.lorrenex.app.utils.TriggerOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.math.sqrt

/** The native library (libwecardio) as DeviceManager drives it: a synthetic ECG in, heart rate, triggers, RR and HRV out. */
@RunWith(RobolectricTestRunner::class)
class WeCardioJniTest {

    /**
     * Runs every main-looper task due within s seconds of simulated time; the device's samples and
     * the manager's updates arrive this way.
     */
    private fun seconds(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    @Test
    fun nativeLibraryFindsBeatsAndComputesHrv() {
        val ecg = StandInDevice.ecg(app).register()
        val manager = DeviceManager(app)
        val updates = mutableListOf<Pair<Int, TriggerOptions>>()
        manager.setDeviceStatusListener(object : DeviceManager.DeviceStatusListener {
            override fun onConnect(deviceType: DeviceType) = manager.loadBatteryLevel()
            override fun onBatteryUpdate(level: Int) { manager.loadDeviceId() }
            override fun onScannerUpdate(heartbeat: Int, trigger: TriggerOptions) { updates += heartbeat to trigger }
            // Any error callback fails the test at once.
            override fun onError(errorCode: Int) = fail("error $errorCode")
            override fun onDisconnect() {}
            override fun onMeasurementUpdate(byteOne: Byte, byteTwo: Byte) {}
        })
        manager.startScanDevices(DeviceType.ECG) { manager.connectDevice(it, DeviceType.ECG) }

        seconds(1)
        // In the first second the signal is too short, so every update reports 0 with FILLING.
        assertTrue(updates.size > 5 && updates.all { it == 0 to TriggerOptions.FILLING })
        seconds(11)
        // A rate of 75 bpm spaces beats 60000 / 75 = 800 ms apart, which is why each RR interval
        // below is expected within 30 ms of 800.
        assertEquals(75.0, updates.last().first.toDouble(), 2.0)
        assertEquals(TriggerOptions.GOOD, updates.last().second)
        val rr = manager.getRr()
        assertTrue(rr.size >= 10)
        rr.forEach { assertEquals(800.0, it.interval.toDouble(), 30.0) }
        // The intervals are contiguous: each one starts where the previous one ends, at its time
        // plus its interval.
        rr.toList().zipWithNext { a, b -> assertEquals(a.time + a.interval, b.time) }

        // With leads off, within 3 s the last update falls to rate 0 with DISCONNECTED.
        ecg.leadsOff = true
        seconds(3)
        assertEquals(0 to TriggerOptions.DISCONNECTED, updates.last())

        // a 450 ms artefact among ~800 ms beats is dropped; SDNN and RMSSD are taken over the NN intervals
        var time = 0
        // Start times accumulate as the list is built: 0, 800, 1610, 2400, 2850, 3650.
        val input = listOf(800, 810, 790, 450, 800, 820).map { RrInterval(time, it).also { _ -> time += it } }
        assertEquals(listOf(800, 810, 790, 800, 820), manager.normalizeRr(input.toTypedArray()).map { it.interval })
        // Neither call takes an argument, and the expected values match the NN list just returned.
        // SDNN: the mean is 804, the squared deviations 16+36+196+16+256 = 520, divided by n-1 =
        // 4. RMSSD: the successive differences 10, -20, 10, 20 give 100+400+100+400 = 1000, over 4
        // differences.
        assertEquals(sqrt(520.0 / 4), manager.getSdnn(), 1e-6)
        assertEquals(sqrt(1000.0 / 4), manager.getRmssd(), 1e-6)
    }
}
