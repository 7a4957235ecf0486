/*
 * Runs the screen that connects a measuring device: it shows preparation text for the chosen
 * device type, requests location and, on Android 12 and later, Bluetooth permissions, checks GPS,
 * then has the host activity scan for devices. The presenter decides which of the view callbacks
 * below run and owns the timers and delayed errors, while the host activity, reached through
 * MeasurementListener, does the Bluetooth work. Detected devices collect in modalSheet: one device
 * is handed to the presenter for delayed autoconnection, and two or more open the sheet so the
 * user can choose. Injection in onCreate must come before the presenter is bound in onViewCreated.
 */
package com.lorrenex.app.screens.measurement.screens.connect

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lorrenex.app.R
import com.lorrenex.app.databinding.FragmentConnectDeviceBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.measurement.MeasurementActivity
import com.lorrenex.app.screens.measurement.MeasurementListener
import com.lorrenex.app.screens.measurement.screens.connect.di.ConnectDeviceComponent
import com.lorrenex.app.screens.measurement.screens.connect.di.ConnectDeviceModule
import com.lorrenex.app.screens.measurement.screens.connect.di.DaggerConnectDeviceComponent
import com.lorrenex.app.utils.DeviceType
import com.tbruyelle.rxpermissions2.RxPermissions

import javax.inject.Inject

class ConnectDeviceFragment : BaseFragment(), ConnectDeviceView {

  companion object {

    /**
     * Argument key under which create stores the measurement type string.
     */
    private const val MEASUREMENT_TYPE = "com.lorrenex.app.MEASUREMENT_TYPE"
    /**
     * Request code sent with the enable-Bluetooth intent from showBluetoothDisabledError.
     */
    private const val RC_ENABLE_BLUETOOTH = 101

    fun create(type: String): Fragment {
      return ConnectDeviceFragment().apply {
        arguments = Bundle().apply {
          putString(MEASUREMENT_TYPE, type)
        }
      }
    }
  }

  /**
   * Created by the first detection of a search and cleared on user dismissal or after a choice in
   * connectDevice; while null, the next detection builds a new sheet.
   */
  private var modalSheet: SelectDeviceModelSheet? = null
  /**
   * Host activity, set in onAttach and cleared in onDetach; every call goes through ?. so
   * callbacks arriving after detach do nothing.
   */
  private var listener: MeasurementListener? = null

  private val binding by viewBinding(FragmentConnectDeviceBinding::bind)
  /**
   * Assigned in onViewCreated, so showDeviceConnectionScreen must not run before the view exists.
   */
  private lateinit var rxPermissions: RxPermissions

  @Inject
  lateinit var presenter: ConnectDevicePresenter

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host without MeasurementListener fails immediately instead of silently dropping every
    // later callback.
    if (context is MeasurementListener) {
      listener = context
    } else {
      throw RuntimeException("${requireContext()} must implement MeasurementListener")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills presenter from the lazily built component; any presenter call before this would throw
    // on the lateinit field.
    component.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_connect_device, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.bindView(this)
    rxPermissions = RxPermissions(this)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back from the GPS settings or the enable-Bluetooth prompt
    // lets the presenter check again.
    presenter.doOnStart()
  }

  override fun onStop() {
    presenter.doOnStop()
    super.onStop()
  }

  override fun onDetach() {
    listener = null
    super.onDetach()
  }

  /**
   * Starts with the progress layout showing, then connects the close button, the instruction link
   * and the device selector to the listener and presenter.
   */
  override fun initViews(selectedDevice: DeviceType) {
    hideTimer()
    binding.actionClose.setOnClickListener { listener?.closeScreen() }
    binding.ltScreenConnectDevice.textOpenInstruction.setOnClickListener {
      presenter.trackFullInstructionPressed()
      listener?.startInstruction(
        binding.ltScreenConnectDevice.deviceSelector.selectedItem
      )
    }
    // The presenter listener is attached before the initial selection is set, so a change
    // notification from that assignment reaches the presenter.
    binding.ltScreenConnectDevice.deviceSelector.onItemSelectedListener = presenter::onDeviceChanged
    binding.ltScreenConnectDevice.deviceSelector.selectedItem = selectedDevice
  }

  /**
   * Closes any open device sheet, shows the ECG image and texts, then passes the host's Bluetooth
   * status to the presenter to choose the next screen.
   */
  override fun onEngySelected() {
    modalSheet?.dismiss()
    binding.ltScreenConnectDevice.imageDevice.setImageResource(R.drawable.arms)
    binding.ltScreenConnectDevice.textDeviceName.setText(R.string.instruction_engy_title)
    binding.ltScreenConnectDevice.prepareTitle.setText(R.string.sit_down_and_relax)
    binding.ltScreenConnectDevice.prepareSubtitle.setText(R.string.take_device_between_fingers)
    listener?.let { presenter.checkBluetoothStatus(it.getBluetoothStatus()) }
  }

  /**
   * Same flow as onEngySelected, with the heart-rate monitor image and texts.
   */
  override fun onHrMonitorSelected() {
    modalSheet?.dismiss()
    binding.ltScreenConnectDevice.imageDevice.setImageResource(R.drawable.body)
    binding.ltScreenConnectDevice.textDeviceName.setText(R.string.instruction_hr_monitor_title)
    binding.ltScreenConnectDevice.prepareTitle.setText(R.string.put_on_heart_rate_monitor)
    binding.ltScreenConnectDevice.prepareSubtitle.setText(R.string.sit_down_and_relax)
    listener?.let { presenter.checkBluetoothStatus(it.getBluetoothStatus()) }
  }

  override fun onTimerUpdate(value: String) {
    // Flip the switcher until the timer is the visible child
    while (binding.ltScreenConnectDevice.progressSwitcher.currentView.id != binding.ltScreenConnectDevice.timerContainer.id)
      // showNext cycles the children, so the loop ends only because timerContainer is one of them;
      // with it already current, nothing flips.
      binding.ltScreenConnectDevice.progressSwitcher.showNext()

    // The device image is enabled only while the timer shows; hideTimer disables it again.
    binding.ltScreenConnectDevice.imageDevice.isEnabled = true
    binding.ltScreenConnectDevice.timerNumber.text = value
  }

  override fun hideTimer() {
    // Flip the switcher until the progress layout is the visible child
    while (binding.ltScreenConnectDevice.progressSwitcher.currentView.id != binding.ltScreenConnectDevice.progressLayout.id)
      binding.ltScreenConnectDevice.progressSwitcher.showNext()

    // The loop has already made progressLayout current, so the timer and bottom shape are also
    // hidden explicitly.
    binding.ltScreenConnectDevice.timerContainer.visibility = View.INVISIBLE
    binding.ltScreenConnectDevice.bottomShape.visibility = View.INVISIBLE
    binding.ltScreenConnectDevice.imageDevice.isEnabled = false
  }

  override fun onTimerDone() {
    listener?.onDeviceConnect()
  }

  override fun disconnectDevice() {
    listener?.disconnectDevice()
  }

  /**
   * The first callback starts the presenter timer and asks for the battery level; the second
   * reports low charge to the presenter.
   */
  override fun connectDevice(device: BluetoothDevice, deviceType: DeviceType) {
    listener?.connectDevice(device, deviceType, {
      presenter.startTimer()
      listener?.getBatteryLevel()
    }, { presenter.onLowChargeLevel() })
    // After a choice the sheet closes without restarting the not-found timeout, and a later search
    // builds a fresh sheet with its own listener.
    modalSheet?.setOnDismissListener(null)
    modalSheet?.dismiss()
    modalSheet = null
  }

  override fun showDeviceConnectionScreen(deviceType: DeviceType) {
    binding.ltScreenConnectDeviceError.errorScreen.visibility = View.GONE
    binding.ltScreenConnectDevice.connectDeviceScreen.visibility = View.VISIBLE

    // BLUETOOTH_CONNECT and BLUETOOTH_SCAN exist only from API 31 (S), so they are added only
    // behind that check and the lint warning is suppressed.
    @SuppressLint("InlinedApi")
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
      arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_SCAN
      )
    else
      arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
      )
    // RxPermissions emits true only when every requested permission is granted; a missing
    // LocationManager counts as GPS off and shows the alert.
    rxPermissions.request(*permissions)
      .subscribe { granted ->
        if (granted) {
          activity?.let {
            val locationManager = it.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
              startSearchDevices(deviceType)
            } else showTurnOnGpsAlert()
          }
        } else {
          // Any denied permission ends the screen after a long toast.
          Toast.makeText(
            context, R.string.cannot_get_location_permission,
            Toast.LENGTH_LONG
          ).show()
          listener?.closeScreen()
        }
      }
  }

  override fun showBluetoothDisabledError() {
    binding.ltScreenConnectDeviceError.errorTitle.setText(R.string.bluetooth_turn_off)
    binding.ltScreenConnectDeviceError.errorDescription.setText(R.string.bluetooth_turn_off_description)
    binding.ltScreenConnectDeviceError.errorImage.setImageResource(R.drawable.device_bluetooth_turn_off)
    binding.ltScreenConnectDeviceError.errorButton.setText(R.string.bluetooth_enable)
    binding.ltScreenConnectDeviceError.errorButton.setOnClickListener {
      startActivityForResult(
        Intent(
          BluetoothAdapter.ACTION_REQUEST_ENABLE
        ), RC_ENABLE_BLUETOOTH
      )
    }
    // The error screen and the connect screen swap visibility; each error method sets both.
    binding.ltScreenConnectDevice.connectDeviceScreen.visibility = View.GONE
    binding.ltScreenConnectDeviceError.errorScreen.visibility = View.VISIBLE
  }

  override fun showBluetoothNotFoundError() {
    binding.ltScreenConnectDeviceError.errorTitle.setText(R.string.bluetooth_do_not_support)
    binding.ltScreenConnectDeviceError.errorDescription.setText(R.string.bluetooth_do_not_support_description)
    binding.ltScreenConnectDeviceError.errorImage.setImageResource(R.drawable.bluetooth_do_not_support)
    binding.ltScreenConnectDeviceError.errorButton.setText(R.string.done)
    binding.ltScreenConnectDeviceError.errorButton.setOnClickListener { listener?.closeScreen() }
    binding.ltScreenConnectDevice.connectDeviceScreen.visibility = View.GONE
    binding.ltScreenConnectDeviceError.errorScreen.visibility = View.VISIBLE
  }

  /**
   * Stops scanning first; for device types other than ECG and HRM the previous title, description
   * and image are kept.
   */
  override fun showDeviceNotFoundError(deviceType: DeviceType) {
    listener?.stopSearchDevices()
    when (deviceType) {
      DeviceType.ECG -> {
        binding.ltScreenConnectDeviceError.errorTitle.setText(R.string.device_not_found_title_engy)
        binding.ltScreenConnectDeviceError.errorDescription.setText(R.string.device_not_found_description_engy)
        binding.ltScreenConnectDeviceError.errorImage.setImageResource(R.drawable.device_not_found_engy)
      }

      DeviceType.HRM -> {
        binding.ltScreenConnectDeviceError.errorTitle.setText(R.string.device_not_found_title_hr_monitor)
        binding.ltScreenConnectDeviceError.errorDescription.setText(R.string.device_not_found_description_hr_monitor)
        binding.ltScreenConnectDeviceError.errorImage.setImageResource(R.drawable.device_not_found_hr_monitor)
      }

      else -> {}
    }
    binding.ltScreenConnectDeviceError.errorButton.setText(R.string.done)
    binding.ltScreenConnectDeviceError.errorButton.setOnClickListener { listener?.closeScreen() }
    binding.ltScreenConnectDevice.connectDeviceScreen.visibility = View.GONE
    binding.ltScreenConnectDeviceError.errorScreen.visibility = View.VISIBLE
  }

  override fun showDeviceDischargedError(deviceType: DeviceType) {
    // Stops the timer and disconnects before the error shows, so the measurement cannot go on with
    // a discharged device.
    presenter.stopTimer()
    listener?.disconnectDevice()
    when (deviceType) {
      DeviceType.ECG -> {
        binding.ltScreenConnectDeviceError.errorTitle.setText(R.string.device_discharged_title_engy)
        binding.ltScreenConnectDeviceError.errorImage.setImageResource(R.drawable.device_discharged_engy)
      }

      DeviceType.HRM -> {
        binding.ltScreenConnectDeviceError.errorTitle.setText(R.string.device_discharged_title_hr_monitor)
        binding.ltScreenConnectDeviceError.errorImage.setImageResource(R.drawable.device_discharged_hr_monitor)
      }

      else -> {}
    }
    binding.ltScreenConnectDeviceError.errorDescription.setText(R.string.device_discharged_description)
    binding.ltScreenConnectDeviceError.errorButton.setText(R.string.done)
    binding.ltScreenConnectDeviceError.errorButton.setOnClickListener { listener?.closeScreen() }
    binding.ltScreenConnectDevice.connectDeviceScreen.visibility = View.GONE
    binding.ltScreenConnectDeviceError.errorScreen.visibility = View.VISIBLE
  }

  /**
   * Clears any running timer and arms the delayed not-found error before scanning; each detection
   * is routed to onDeviceDetected with the same type.
   */
  private fun startSearchDevices(deviceType: DeviceType) {
    presenter.stopTimer()
    presenter.startDelayedConnectionError()
    modalSheet?.dismiss()
    listener?.searchDevices(deviceType) { onDeviceDetected(it, deviceType) }
  }

  /**
   * Example: the first new device gives a count of 1 and starts delayed autoconnection; a second
   * distinct device gives 2, cancels it and shows the sheet; once the sheet is showing, more
   * additions only fill the list.
   */
  private fun onDeviceDetected(device: BluetoothDevice, deviceType: DeviceType) {
    if (modalSheet == null) {
      // With no context the sheet stays null, isAdded is false and the detection is ignored.
      initModalSheet(deviceType)
    }

    val isAdded =
      modalSheet?.addDevice(MeasurementDevice(deviceType, "${device.name}: ${device.address}", device))
        ?: false

    // Several devices: let the user choose; a single one: connect to it automatically
    if ((modalSheet?.isShowing != true) && isAdded) {
      // Any accepted device while the sheet is hidden cancels the pending not-found error.
      presenter.removeDelayedConnectionError()
      if ((modalSheet?.getDeviceNumber() ?: 0) > 1) {
        presenter.removeDelayedAutoconnection()
        showDeviceSelector()
      } else if (modalSheet?.getDeviceNumber() == 1) {
        presenter.startDelayedAutoconnection(device)
      }
    }
  }

  /**
   * Posts to the UI thread so the sheet can be shown from any caller thread, and skips a missing
   * or finishing activity.
   */
  private fun showDeviceSelector() {
    if (activity != null && activity?.isFinishing == false) {
      activity?.runOnUiThread { modalSheet?.show() }
    }
  }

  /**
   * A choice in the sheet goes through connectDevice; a dismissal by the user drops the sheet and
   * re-arms the not-found error, so the timeout starts over.
   */
  private fun initModalSheet(deviceType: DeviceType) {
    modalSheet = context?.let { ctx ->
      SelectDeviceModelSheet(ctx, deviceType) { connectDevice(it, deviceType) }
    }
    modalSheet?.setOnDismissListener {
      modalSheet = null
      presenter.startDelayedConnectionError()
    }
  }

  /**
   * The dialog cannot be cancelled: the user either opens location settings, which ends in
   * onResume again, or closes the screen.
   */
  private fun showTurnOnGpsAlert() {
    val context = context ?: return
    val builder = AlertDialog.Builder(context)
    builder.setMessage(R.string.gps_reason)
    builder.setCancelable(false)
    builder.setPositiveButton(R.string.gps_settings) { _, _ ->
      startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
    builder.setNegativeButton(R.string.app_cancel) { _, _ ->
      listener?.closeScreen()
    }
    builder.show()
  }

  /**
   * Built on first access in onCreate; the cast requires the host to be a MeasurementActivity and
   * throws otherwise.
   */
  val component: ConnectDeviceComponent by lazy {
    DaggerConnectDeviceComponent.builder()
      .measurementComponent((activity as MeasurementActivity).component)
      .connectDeviceModule(ConnectDeviceModule())
      .build()
  }
}
