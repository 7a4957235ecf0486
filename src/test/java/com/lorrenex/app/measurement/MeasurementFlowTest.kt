/*
 * Runs the measurement screens against registered Bluetooth devices, with time driven by Clock.
 * Clock advances the Rx computation scheduler and the main looper together, so half a minute of
 * measuring runs at once. Each test starts MeasurementActivity through its own launch call. Where
 * a test reaches the end, it follows started intents to the confirm screen and decodes the result
 * handed to the result screen. The tests cover picking among several monitors, the checks before
 * connecting, live values, lost links, and weight and pressure validation before sending.
 */
package com.lorrenex.app.measurement

import android.Manifest.permission.BLUETOOTH_SCAN
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.pm.PackageManager
import android.location.LocationManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorrenex.app.R
import com.lorrenex.app.common.util.fromJson
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressureActivity
import com.lorrenex.app.screens.measurement.MeasurementType.*
import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import com.lorrenex.app.support.StandInDevice
import com.lorrenex.app.support.waitUntil
import com.lorrenex.app.utils.DeviceType
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MeasurementFlowTest {
    /**
     * Each test gets a fresh Clock, which installs its TestScheduler as the computation scheduler;
     * tearDown closes it and resets RxJavaPlugins for the next test.
     */
    private val clock = Clock()

    @Before
    fun ecgFirst() {
        // Makes ECG the remembered device before every test; connectPicksDeviceFromSeveral and
        // measureErrorsClose change it during the test.
        app.component.localRepository().lastMeasurementDevice = DeviceType.ECG
    }

    @After
    fun tearDown() = clock.close()

    /** Taps "Get result" on the confirm screen; returns the result the opened result screen shows. */
    private fun ConfirmWeightAndPressureActivity.sendForResult(): MeasurementResult {
        click(R.id.btnGetResult)
        // Waits for the confirm screen to finish, then reads the intent it started; the result
        // travels as JSON in the fragment params and is decoded with the model's serializer.
        waitUntil { isFinishing }
        val next = shadowOf(this).nextStartedActivity
        assertEquals(FragmentContainerActivity::class.java.name, next.component!!.className)
        return next.getBundleExtra("com.lorrenex.app.FRAGMENT_PARAMS")!!.getString("com.lorrenex.app.ARG_RESULT")!!
            .fromJson(MeasurementResult.serializer())
    }

    /** The HR monitor picked (and remembered), two found, one chosen in the sheet, connected, counted down;
     *  then measured with it: a fast heart shown live, its RR intervals sent in ms. */
    @Test
    fun connectPicksDeviceFromSeveral() {
        signedInUser("+4915110000010")
        val first = StandInDevice.hrm(app, name = "HRM-Pro", address = "E8:5D:86:11:2A:37").register()
        val second = StandInDevice.hrm(app, name = "Polar H10", address = "A0:9E:1A:22:33:44", rrMs = listOf(440, 460)).register()
        val screen = startMeasurement(HEART_RATE_VARIABILITY_2_MIN_TEST).get()
        // Position 1 of the selector is the HR monitor, as the title check next shows; the second
        // start at the end of the test shows the choice was remembered.
        screen.findViewById<RecyclerView>(R.id.deviceSelector).findViewHolderForAdapterPosition(1)!!.itemView.click(R.id.btnDevice)
        assertEquals(str(R.string.instruction_hr_monitor_title), screen.text(R.id.textDeviceName))

        // pass(5) runs up to 100 steps of 50 ms; with two monitors found, a picker sheet shows
        // instead of a direct connection.
        assertTrue(clock.pass(5) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerDevices)
        val names = (0 until list.childCount).map { list.getChildAt(it).text(R.id.textDeviceName) }
        // Rows read "name: address" and are compared as a set, so their order does not matter.
        assertEquals(setOf("HRM-Pro: E8:5D:86:11:2A:37", "Polar H10: A0:9E:1A:22:33:44"), names.toSet())
        list.getChildAt(names.indexOf("Polar H10: A0:9E:1A:22:33:44")).performClick()

        assertTrue(clock.pass(3) { screen.shows(R.id.timerNumber) && screen.text(R.id.timerNumber) == "5" })
        // The chosen monitor's first RR interval is 440 ms, and 60000 / 440 ≈ 136.4, which matches
        // the 136 shown.
        assertTrue(clock.pass(8) { screen.shows(R.id.heartbeat) && screen.text(R.id.heartbeat) == "136" })
        assertEquals(str(R.string.trigger_status_0), screen.text(R.id.triggerTitle))
        // Only the chosen monitor connected: the other never got a GATT link, while the chosen one
        // delivered notifications.
        assertTrue(first.gatt == null && second.notifications > 0)
        assertTrue(clock.pass(30) { screen.isFinishing })
        val indexes = follow(screen, ConfirmWeightAndPressureActivity::class.java).sendForResult().healthIndexes
        // Alternating 440 and 460 ms intervals average 450 ms, so the heart rate is 60000 / 450 ≈
        // 133.3. Every successive difference is ±20 ms, so RMSSD is 20.
        assertEquals(60000 / 450.0, indexes.hr.value!!, 0.5)
        assertEquals(20.0, indexes.rmssd!!.current!!.value!!, 0.01)
        val again = startMeasurement(HEART_RATE_VARIABILITY_2_MIN_TEST).get()
        assertEquals(str(R.string.instruction_hr_monitor_title), again.text(R.id.textDeviceName))
    }

    /** The checks on the way to a connection, each on a fresh screen. */
    @Test
    fun connectChecks() {
        val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
        // The error text counts only while the connect-error layout is shown; otherwise this
        // returns null.
        fun Activity.error() = text(R.id.errorTitle).takeIf { shows(R.id.ltScreenConnectDeviceError) }
        fun start() = startMeasurement(HEART_RATE_VARIABILITY_2_MIN).get()

        // Bluetooth off: asks to switch it on; on return the search starts
        StandInDevice.phoneReady(app)
        adapter.setEnabled(false)
        val off = startMeasurement(HEART_RATE_VARIABILITY_2_MIN)
        assertEquals(str(R.string.bluetooth_turn_off), off.get().error())
        off.get().click(R.id.errorButton)
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(off.get()).nextStartedActivity.action)
        // Robolectric only records the enable request, so the test switches the adapter on itself
        // and pauses and resumes the screen as a return would.
        adapter.setEnabled(true)
        off.pause().resume()
        assertTrue(off.get().shows(R.id.ltScreenConnectDevice))
        off.pause().stop().destroy()

        // no Bluetooth LE: "Done" closes
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false)
        val none = start()
        assertEquals(str(R.string.bluetooth_do_not_support), none.error())
        none.click(R.id.errorButton)
        assertTrue(none.isFinishing)

        // a permission denied: a toast, closed
        StandInDevice.phoneReady(app)
        // Only BLUETOOTH_SCAN is denied. Robolectric does not answer permission requests, so the
        // screen's request is answered by hand with every permission denied.
        shadowOf(app).denyPermissions(BLUETOOTH_SCAN)
        val denied = start()
        val request = shadowOf(denied).lastRequestedPermission
        assertTrue(BLUETOOTH_SCAN in request.requestedPermissions)
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals(str(R.string.cannot_get_location_permission), ShadowToast.getTextOfLatestToast())
        assertTrue(denied.isFinishing)

        // location off: a dialog offers the settings; cancel closes
        StandInDevice.phoneReady(app)
        // Only the GPS provider is switched off; the dialog shows the GPS reason, and its negative
        // button finishes the screen.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val noGps = start()
        assertEquals(str(R.string.gps_reason), dialogMessage())
        clickDialogButton(BUTTON_NEGATIVE)
        assertTrue(noGps.isFinishing)

        // nothing found in 30 s
        StandInDevice.phoneReady(app)
        val nothing = start()
        // No error appears in the first 25 s (500 steps of 50 ms), and the not-found error appears
        // within the next 6 s.
        assertFalse(clock.pass(25) { nothing.error() != null })
        assertTrue(clock.pass(6) { nothing.error() == str(R.string.device_not_found_title_engy) })

        // battery under 25 %: disconnected, "discharged"
        val weak = StandInDevice.ecg(app, batteryPercent = 20).register()
        val discharged = start()
        assertTrue(clock.pass(6) { discharged.error() == str(R.string.device_discharged_title_engy) })
        // A 20 % battery ends the connection: the device's GATT handle is closed along with
        // showing the discharged error.
        assertTrue(shadowOf(weak.gatt!!).isClosed)

        // one of several chosen, its link slow to come up: no not-found error meanwhile, then the countdown
        weak.powerOff()
        StandInDevice.ecg(app, address = "C4:7F:51:00:1E:C7").register()
        // This device takes 32 s to link, longer than the search timeout. Once it is chosen,
        // pass(31) shows no not-found error fires while waiting, and the countdown follows.
        StandInDevice.ecg(app, address = "C4:7F:51:00:1E:C8").apply { linkDelayMs = 32_000 }.register()
        val slow = start()
        assertTrue(clock.pass(5) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerDevices)
        (0 until list.childCount).map(list::getChildAt).first { it.text(R.id.textDeviceName)!!.endsWith("C8") }.performClick()
        assertFalse(clock.pass(31) { slow.error() != null })
        assertTrue(clock.pass(3) { slow.shows(R.id.timerNumber) })
    }

    /** The 2-minute countdown, live heart rate, trigger and battery; a lost link offers a restart. */
    @Test
    fun measureShowsLiveValuesAndLostConnection() {
        val ecg = StandInDevice.ecg(app, batteryPercent = 80).register()
        val controller = startMeasurement(HEART_RATE_VARIABILITY_2_MIN)
        val screen = controller.get()
        assertTrue(clock.pass(12) { screen.shows(R.id.heartbeat) })
        assertTrue(clock.pass(2) { screen.text(R.id.timer_minutes) == "02" })
        assertTrue(clock.pass(10) { screen.text(R.id.heartbeat)?.toIntOrNull() in 73..77 })
        // The minutes field shows whole minutes left: 02 at the start and 01 after about ten
        // seconds.
        assertEquals("01", screen.text(R.id.timer_minutes))
        assertEquals(str(R.string.trigger_status_0), screen.text(R.id.triggerTitle))
        assertEquals("80%", screen.text(R.id.batteryCharge))
        ecg.moving = true
        // With moving set, the trigger title changes from status 0 to status 4 within 3 s.
        assertTrue(clock.pass(3) { screen.text(R.id.triggerTitle) == str(R.string.trigger_status_4) })

        ecg.powerOff()
        assertTrue(clock.pass(1) { dialogMessage() == str(R.string.connection_with_device_have_been_lost) })
        clickDialogButton(BUTTON_POSITIVE)
        // The positive button restarts by recreating the activity, so the controller now holds a
        // new instance showing the connect layout.
        assertNotSame(screen, controller.get())
        assertTrue(controller.get().shows(R.id.ltScreenConnectDevice))
    }

    /** The measurement's error ends: an HR monitor without RR intervals is not supported; a lost link can close the screen. */
    @Test
    fun measureErrorsClose() {
        app.component.localRepository().lastMeasurementDevice = DeviceType.HRM
        // With sendsRr off, the HR monitor sends no RR intervals; within 30 s the screen reports
        // it as not supported, and confirming closes the screen.
        StandInDevice.hrm(app).apply { sendsRr = false }.register()
        val hrm = startMeasurement(HEART_RATE_VARIABILITY_5_MIN).get()
        assertTrue(clock.pass(30) { dialogMessage() == str(R.string.device_not_supported_error) })
        clickDialogButton(BUTTON_POSITIVE)
        assertTrue(hrm.isFinishing)

        app.component.localRepository().lastMeasurementDevice = DeviceType.ECG
        val ecg = StandInDevice.ecg(app).register()
        val lost = startMeasurement(HEART_RATE_VARIABILITY_5_MIN).get()
        assertTrue(clock.pass(14) { lost.text(R.id.timer_minutes) == "05" })
        ecg.powerOff()
        assertTrue(clock.pass(1) { dialogMessage() == str(R.string.connection_with_device_have_been_lost) })
        // Losing the link mid-measurement and choosing the negative button closes the screen
        // instead of restarting it.
        clickDialogButton(BUTTON_NEGATIVE)
        assertTrue(lost.isFinishing)
    }

    /** The finished measurement; weight and pressure prefilled, units, validation; sent; the result opens. */
    @Test
    fun confirmWeightAndPressureAndGetResult() {
        signedInUser("+4915110000012")
        StandInDevice.ecg(app).register()
        val measuring = startMeasurement(HEART_RATE_VARIABILITY_2_MIN_TEST).get()
        assertTrue(clock.pass(30) { measuring.isFinishing })
        val confirm = follow(measuring, ConfirmWeightAndPressureActivity::class.java)
        fun type(id: Int, text: String) = confirm.findViewById<EditText>(id).setText(text)
        // Weight and pressure are prefilled from the signed-in profile (70 kg, 120/80), with
        // kilograms active.
        assertEquals(listOf("70", "120", "80"), listOf(R.id.inputWeight, R.id.systolicInput, R.id.diastolicInput).map(confirm::text))
        assertTrue(confirm.findViewById<android.view.View>(R.id.btnKilo).isActivated)

        // In pounds, 30 is rejected, 15432 is cut to four characters (1543), and 154 is accepted.
        confirm.click(R.id.btnPound)
        type(R.id.inputWeight, "30")
        assertEquals(str(R.string.invalid_weight_lb_error), confirm.text(R.id.weightError).takeIf { confirm.shows(R.id.weightError) })
        type(R.id.inputWeight, "15432")
        assertEquals("1543", confirm.text(R.id.inputWeight))
        type(R.id.inputWeight, "154")
        assertFalse(confirm.shows(R.id.weightError))
        type(R.id.systolicInput, "310")
        assertEquals(str(R.string.invalid_pressure_error), confirm.text(R.id.pressureError).takeIf { confirm.shows(R.id.pressureError) })
        type(R.id.systolicInput, "125")
        assertFalse(confirm.shows(R.id.pressureError))

        val result = confirm.sendForResult()
        assertEquals(DeviceType.ECG, result.deviceType)
        assertEquals(75.0, result.healthIndexes.hr.value!!, 2.0)
        val profile = app.component.localRepository().getProfile()!!
        // Sending also stores the edited values and the pound unit in the local profile.
        assertEquals(listOf(154, 125, 80), listOf(profile.weight, profile.bloodPressure.systolic, profile.bloodPressure.diastolic))
        assertEquals(WeightUnit.LB, profile.weightUnit)
    }
}
