/*
 * Shows a bottom-sheet dialog listing Bluetooth devices so the user can pick one when several of a
 * kind are found. Callers push entries in through addDevice, the DevicesAdapter renders them, and
 * a click on a row hands that entry's BluetoothDevice to onChooseDevice. The sheet's height is set
 * to the full screen height. Dismissing it, including by swiping it hidden, clears the adapter so
 * a reopened sheet starts empty.
 */
package com.lorrenex.app.screens.measurement.screens.connect

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrenex.app.R
import com.lorrenex.app.utils.DeviceType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectDeviceModelSheet(
    context: Context,
    deviceType: DeviceType,
    private val onChooseDevice: (BluetoothDevice) -> Unit
) : BottomSheetDialog(context) {

    /**
     * Declared above init because Kotlin runs property initializers and init blocks in order, and
     * init wires this adapter.
     */
    private val adapter = DevicesAdapter()

    init {
        adapter.onDeviceClickListener = { onChooseDevice(it.bleDevice) }
        setContentView(R.layout.dialog_select_device)

        val bottomSheetLayout = findViewById<LinearLayout>(R.id.bottomSheet)

        val textTitle = findViewById<TextView>(R.id.textTitle)
        // Only HRM and ECG get a specific title; other types keep whatever the layout defines.
        when (deviceType) {
            DeviceType.HRM -> textTitle?.setText(R.string.several_hr_monitors_found)
            DeviceType.ECG -> textTitle?.setText(R.string.several_engy_beats_found)
            else -> {}
        }

        val recyclerDevices = findViewById<RecyclerView>(R.id.recyclerDevices)
        recyclerDevices?.layoutManager = LinearLayoutManager(context)
        recyclerDevices?.adapter = adapter
        recyclerDevices?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(context, R.drawable.divider_transparent_small)?.let { setDrawable(it) }
        })

        val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // screenHeight is a getter with no backing field, so reading it here in init is valid; it
        // returns the device's full display height in pixels.
        bottomSheetLayout?.layoutParams?.height = screenHeight
        bottomSheet?.let { bs ->
            BottomSheetBehavior.from(bs).apply {
                isHideable = true
                isFitToContents = true
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Routes a swipe-away through the overridden dismiss so the adapter is
                        // cleared too.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    private val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    fun addDevice(device: MeasurementDevice): Boolean = adapter.addDevice(device)

    fun getDeviceNumber(): Int = adapter.itemCount

    override fun dismiss() {
        adapter.clear()
        super.dismiss()
    }

}
