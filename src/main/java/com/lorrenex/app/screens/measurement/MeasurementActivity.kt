/*
 * Runs a two-step device measurement flow: a connect-device fragment, then a process fragment,
 * swapped into one container by openScreen. A lazily built Dagger component injects the presenter,
 * which pushes heartbeat, trigger, battery, disconnect and error updates back through the
 * MeasurementView methods. Most MeasurementListener calls are forwarded straight to that
 * presenter, while onDeviceConnect moves the flow to the process screen. A Bluetooth state
 * receiver, registered in onResume and unregistered in onPause, sends the user back to the connect
 * screen when the adapter turns off. The measurement type travels as an enum name in the launch
 * intent extra and is read back when fragments are created or a measurement is restarted.
 */
package com.lorrenex.app.screens.measurement

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorrenex.app.App
import com.lorrenex.app.R
import com.lorrenex.app.common.arch.View
import com.lorrenex.app.common.util.toast
import com.lorrenex.app.databinding.ActivityMeamurementBinding
import com.lorrenex.app.screens.RootFragmentActivity
import com.lorrenex.app.screens.measurement.di.DaggerMeasurementComponent
import com.lorrenex.app.screens.measurement.di.MeasurementComponent
import com.lorrenex.app.screens.measurement.di.MeasurementModule
import com.lorrenex.app.screens.measurement.screens.connect.ConnectDeviceFragment
import com.lorrenex.app.screens.measurement.screens.process.ProcessFragment
import com.lorrenex.app.utils.BluetoothStatus
import com.lorrenex.app.utils.DeviceType

import javax.inject.Inject

class MeasurementActivity : RootFragmentActivity(), MeasurementView, MeasurementListener {

    private val binding by viewBinding(ActivityMeamurementBinding::bind)

    @Inject lateinit var presenter: MeasurementPresenter

    /**
     * Last screen requested through openScreen; onDeviceDisconnect shows its dialog only while
     * this is PROCESS.
     */
    private var currentScreen: MeasurementFrgEnum? = null

    /**
     * Built on first read of component, which onCreate triggers before injection; the application
     * object must be an App for the cast to succeed.
     */
    private val componentDelegate: Lazy<MeasurementComponent> = lazy {
        DaggerMeasurementComponent.builder()
                .appComponent((application as App).component)
                .activity(this)
                .plus(MeasurementModule())
                .build()
    }

    /**
     * These process-screen views stay null until PROCESS is opened, so the safe-call updates below
     * silently drop any value that arrives earlier.
     */
    private var heartbeat: TextView? = null
    private var triggerIndicator: ImageView? = null
    private var triggerTitle: TextView? = null
    private var batteryCharge: TextView? = null
    private var batteryIcon: ImageView? = null
    private var batteryChargeTitle: TextView? = null

    /**
     * Kept so the Bluetooth receiver can dismiss it when the adapter switches off; each new
     * disconnect dialog overwrites the reference.
     */
    private var lostConnectionDialog: androidx.appcompat.app.AlertDialog? = null
    private var bluetoothBroadcast: BroadcastReceiver? = null

    override val component: MeasurementComponent get() = componentDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meamurement)
        // Injection has to run before bindView, because presenter is lateinit and would throw if
        // read first.
        component.inject(this)
        presenter.bindView(this)

        binding.swipeRefreshContainer.isEnabled = false
        presenter.doOnStart()

        // Created here but registered only between onResume and onPause, so state changes while
        // paused are not seen.
        bluetoothBroadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    // Both the off and turning-off states reset the flow; the ERROR default used
                    // for a missing extra matches neither and is ignored.
                    if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                        openScreen(MeasurementFrgEnum.CONNECT_DEVICE)
                        lostConnectionDialog?.dismiss()
                    }
                }
            }
        }

        // Runs on every creation, so even with a saved state the container is replaced by a fresh
        // connect screen.
        openScreen(MeasurementFrgEnum.CONNECT_DEVICE)
    }

    override fun onResume() {
        super.onResume()

        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(bluetoothBroadcast, filter)
    }

    override fun onPause() {
        super.onPause()

        bluetoothBroadcast?.let { unregisterReceiver(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is stopped only when the activity is destroyed, not when it pauses.
        presenter.doOnStop()
    }

    override fun onDeviceConnect() {
        openScreen(MeasurementFrgEnum.PROCESS)
    }

    override fun updateHeartbeat(value: Int) {
        this.heartbeat?.text = value.toString()
    }

    override fun updateTrigger(@StringRes triggerName: Int, @ColorRes indicator: Int) {
        this.triggerTitle?.text = getString(triggerName)
        // SRC_IN tints the indicator image entirely with the resolved colour while keeping its
        // shape.
        this.triggerIndicator?.setColorFilter(ContextCompat.getColor(this, indicator), PorterDuff.Mode.SRC_IN)
    }

    override fun updateBattery(level: String, @ColorRes color: Int, @DrawableRes icon: Int) {
        batteryCharge?.text = level
        batteryCharge?.setTextColor(ContextCompat.getColor(this, color))
        batteryIcon?.setImageResource(icon)
        // The battery title stays hidden until the first battery update arrives.
        batteryChargeTitle?.visibility = android.view.View.VISIBLE
    }

    override fun onDeviceDisconnect() {
        // On the connect screen a lost connection is ignored, because no measurement is running
        // there.
        if (currentScreen != MeasurementFrgEnum.PROCESS) return

        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.connection_with_device_have_been_lost)
        builder.setCancelable(false)
        // "Yes" rebuilds the type with valueOf from the launch extra; a missing extra does
        // nothing, and a string that is not a MeasurementType constant name throws
        // IllegalArgumentException.
        builder.setPositiveButton(R.string.app_yes){ _, _ ->
            intent?.getStringExtra(MEASUREMENT_TYPE)?.let {
                presenter.restartMeasurement(MeasurementType.valueOf(it))
            }
        }
        builder.setNegativeButton(R.string.app_no){ _, _ ->
            presenter.closeScreen()
        }

        // The dialog is created on the calling thread, and only showing it is posted through
        // runOnUiThread.
        lostConnectionDialog = builder.create()
        runOnUiThread {
            lostConnectionDialog?.show()
        }
    }

    override fun closeScreen() {
        presenter.closeScreen()
    }

    /**
     * Non-cancelable, so the only way out is OK, which closes the screen through the presenter.
     */
    override fun showDeviceNotSupportedError() {
        runOnUiThread {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.app_error)
            builder.setMessage(R.string.device_not_supported_error)
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.app_ok){ _, _ -> closeScreen() }
            builder.show()
        }
    }

    override fun showUndefinedError() {
        runOnUiThread {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.app_error)
            builder.setMessage(R.string.app_something_went_wrong)
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.app_ok){ _, _ -> closeScreen() }
            builder.show()
        }
    }

    override fun showMeasurementSendError() {
        // Only a toast is shown, and the current screen stays open.
        toast(R.string.cannot_send_measurement_to_server)
    }

    /**
     * Answered synchronously by the presenter.
     */
    override fun getBluetoothStatus(): BluetoothStatus = presenter.checkBluetoothStatus()

    override fun stopSearchDevices() {
        presenter.stopSearchDevices()
    }

    override fun searchDevices(deviceType: DeviceType, devicesCallback: (BluetoothDevice) -> Unit) {
        presenter.searchDevices(deviceType, devicesCallback)
    }

    override fun connectDevice(device: BluetoothDevice, deviceType: DeviceType, onConnected: Runnable, onLowCharge: Runnable) {
        presenter.connectDevice(device, deviceType, onConnected, onLowCharge)
    }

    override fun disconnectDevice() {
        presenter.disconnectDevice()
    }

    override fun getBatteryLevel() {
        presenter.getBatteryLevel()
    }

    override fun onTestCompleted() {
        presenter.onTestCompleted()
    }

    override fun startInstruction(device: DeviceType) {
        presenter.startInstruction(device)
    }

    /**
     * Looks the fragment up by the tag openScreen gave it; if the process screen is not shown, the
     * call does nothing.
     */
    override fun stopTimer() {
        (supportFragmentManager.findFragmentByTag(MeasurementFrgEnum.PROCESS.name) as? ProcessFragment)?.stopTimer()
    }

    private fun openScreen(screen: MeasurementFrgEnum) {
        // Recorded before the transaction, so currentScreen changes even when the PROCESS branch
        // finds no extra and shows nothing.
        currentScreen = screen

        when (screen) {
            MeasurementFrgEnum.CONNECT_DEVICE -> {
                // A missing extra reaches ConnectDeviceFragment.create as an empty string.
                openScreen(ConnectDeviceFragment.create(intent.getStringExtra(MEASUREMENT_TYPE) ?: ""), MeasurementFrgEnum.CONNECT_DEVICE)
            }
            MeasurementFrgEnum.PROCESS -> {
                // Without the extra, no process fragment is shown and the view lookups below find
                // nothing.
                intent?.getStringExtra(MEASUREMENT_TYPE)?.let {
                    openScreen(ProcessFragment.create(it), MeasurementFrgEnum.PROCESS)
                }
                // The process views exist only once the fragment transaction has run.
                supportFragmentManager.executePendingTransactions()
                heartbeat = findViewById(R.id.heartbeat)
                triggerTitle = findViewById(R.id.triggerTitle)
                triggerIndicator = findViewById(R.id.triggerIndicator)
                batteryCharge = findViewById(R.id.batteryCharge)
                batteryIcon = findViewById(R.id.batteryIcon)
                batteryChargeTitle = findViewById(R.id.batteryChargeTitle)
            }
        }
    }

    /**
     * The enum name is used as the fragment tag, which stopTimer relies on;
     * commitAllowingStateLoss lets callbacks arriving after state saving still switch screens, but
     * the change can be lost if the activity is restored.
     */
    private fun openScreen(fragment: Fragment, tag: MeasurementFrgEnum) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, tag.name)
                .commitAllowingStateLoss()
    }

    companion object {
        /**
         * Intent extra key holding MeasurementType.name, written by launch and read by openScreen
         * and the restart dialog.
         */
        private const val MEASUREMENT_TYPE = "com.lorrenex.app.MEASUREMENT_TYPE"

        fun launch(context: Context, type: MeasurementType) {
            val intent = Intent(context, MeasurementActivity::class.java)
            // Stored as the constant name so valueOf can turn it back into the enum.
            intent.putExtra(MEASUREMENT_TYPE, type.name)
            context.startActivity(intent)
        }
    }
}
