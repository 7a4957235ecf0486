// Stand-in for the measurement devices under Robolectric's Bluetooth shadows: an "Engy Beat" ECG sensor and a
// heart-rate monitor. It advertises its service UUID to every active BLE scan, takes GATT connections (the shadow's
// connection interceptor) with battery 0x180F/0x2A19, device information 0x180A/0x2A23 and the stream 0xFFB1/0xFFB2
// or 0x180D/0x2A37 (+ 0x2902), and once the app has written the 0x2902 descriptor it notifies through the app's
// BluetoothGattCallback: 200 Hz ECG (10 unsigned 16-bit LE samples a packet, baseline 32768, an R-spike a beat) or a
// heart-rate packet a beat (flags, HR, RR in 1/1024 s). It runs on the main looper: idleFor(...) drives its time.
package com.lorrenex.app.support

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.Random
import java.util.UUID

class StandInDevice private constructor(
    private val ecg: Boolean,
    private val name: String,
    private val address: String,
    private val batteryPercent: Int,
    /** The heartbeat: RR intervals in ms, repeated. */
    private val rrMs: List<Int>,
) {
    /** ECG: the electrodes are not touched, a flat line. */
    var leadsOff = false
    /** ECG: the body moves, the baseline climbs 1500 a second (in 4 s swings). */
    var moving = false
    /** HR monitor: packets carry RR intervals (flags bit 0x10). */
    var sendsRr = true
    /** How long the link takes to come up after the app connects. */
    var linkDelayMs = 200L
    var notifications = 0
        private set
    private val device = ShadowBluetoothDevice.newInstance(address).also { shadowOf(it).setName(name) }
    var gatt: BluetoothGatt? = null
        private set

    private val handler = Handler(Looper.getMainLooper())
    private val random = Random(address.hashCode().toLong())
    private val stream = characteristic(if (ecg) 0xFFB2 else 0x2A37, if (ecg) PROPERTY_READ else 0, descriptor = true)
    private val cccd = stream.getDescriptor(uuid(0x2902))
    private var on = false
    private var beat = 0
    private var sinceBeat = 0
    private var sample = 0

    /** Switches the device on: it advertises until a connection, and again after one closes. */
    fun register() = apply {
        shadowOf(device).setGattConnectionInterceptor { gatt -> connected(gatt) }
        on = true
        handler.post(::advertise)
    }

    /** The radio link breaks (device switched off or out of reach). */
    fun powerOff() {
        on = false
        gatt?.let { shadowOf(it).notifyDisconnection(address) }
    }

    private fun linked() = gatt?.let { shadowOf(it).isConnected && !shadowOf(it).isClosed } == true

    private fun advertise() {
        if (!on) return
        if (!linked()) {
            val scanner = BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner
            val service = if (ecg) 0xFFB1 else 0x180D
            val nameBytes = name.toByteArray()
            val record = ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06, 3, 0x03, service.toByte(), (service shr 8).toByte(),
                (nameBytes.size + 1).toByte(), 0x09) + nameBytes)
            val result = ScanResult(device, record, -60, SystemClock.elapsedRealtimeNanos())
            scanner?.let { shadowOf(it).scanCallbacks }?.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        }
        handler.postDelayed(::advertise, 500)
    }

    private fun connected(gatt: BluetoothGatt) {
        this.gatt = gatt
        val shadow = shadowOf(gatt)
        shadow.addDiscoverableService(service(0x180F, characteristic(0x2A19, PROPERTY_READ) { byteArrayOf(batteryPercent.toByte()) }))
        shadow.addDiscoverableService(service(0x180A, characteristic(0x2A23, PROPERTY_READ) {
            ByteArray(8) { (address.hashCode() shr (it % 4 * 8)).toByte() } }))
        shadow.addDiscoverableService(service(if (ecg) 0xFFB1 else 0x180D, stream))
        shadow.allowCharacteristicNotification(stream)
        cccd.value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        stream.value = if (ecg) ecgPacket() else hrPacket()
        handler.postDelayed({ if (on) shadow.notifyConnection(address) }, linkDelayMs)
        handler.postDelayed(::notifyStream, linkDelayMs + 50)
    }

    /** Sends one packet once the app has enabled notifications; stops when the app closes the connection. */
    private fun notifyStream() {
        val gatt = gatt ?: return
        if (shadowOf(gatt).isClosed || !on) return
        var next = if (ecg) 50L else 200L
        if (linked() && cccd.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            val packet = if (ecg) ecgPacket() else hrPacket().also { next = rrMs[beat % rrMs.size].toLong() }
            stream.value = packet
            notifications++
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, stream, packet)
        }
        handler.postDelayed(::notifyStream, next)
    }

    /** 10 samples of 5 ms: an R-spike (1.2k over 40 ms), an S dip and a T wave per beat, on slight noise. */
    private fun ecgPacket() = ByteArray(20).also { packet ->
        for (i in 0 until 10) {
            val d = sinceBeat
            var v = 32768 + random.nextInt(7) - 3
            if (d in 0..7) v += 1200 - 300 * Math.abs(d - 4)
            if (d in 8..10) v -= 250
            if (d in 50..79) v += (150 * Math.sin((d - 50) * Math.PI / 30)).toInt()
            if (moving) v += sample % 800 * 15 / 2
            if (leadsOff) v = 32768
            sample++
            packet[2 * i] = v.toByte()
            packet[2 * i + 1] = (v shr 8).toByte()
            if (++sinceBeat >= rrMs[beat % rrMs.size] / 5) { sinceBeat = 0; beat++ }
        }
    }

    private fun hrPacket(): ByteArray {
        val rr = rrMs[beat++ % rrMs.size]
        val units = (rr * 1024 + 500) / 1000
        return if (sendsRr) byteArrayOf(0x10, (60000 / rr).toByte(), units.toByte(), (units shr 8).toByte())
        else byteArrayOf(0x00, (60000 / rr).toByte())
    }

    companion object {
        private val CALM = listOf(800, 820, 790, 810, 780)

        fun ecg(context: Context, batteryPercent: Int = 80, name: String = "Engy Beat", address: String = "C4:7F:51:00:1E:C6",
                rrMs: List<Int> = CALM) = StandInDevice(true, name, address, batteryPercent, rrMs).also { phoneReady(context) }

        fun hrm(context: Context, batteryPercent: Int = 80, name: String = "HRM-Pro", address: String = "E8:5D:86:11:2A:37",
                rrMs: List<Int> = CALM) = StandInDevice(false, name, address, batteryPercent, rrMs).also { phoneReady(context) }

        /** The phone as set up for a measurement: Bluetooth LE on, location on, the app's permissions granted. */
        fun phoneReady(context: Context) {
            shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
            val location = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(location).setLocationEnabled(true)
            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(context.applicationContext as android.app.Application).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        }

        private fun uuid(short: Int) = UUID.fromString("0000%04x-0000-1000-8000-00805f9b34fb".format(short))

        private fun service(id: Int, c: BluetoothGattCharacteristic) =
            BluetoothGattService(uuid(id), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(c) }

        private fun characteristic(id: Int, read: Int, descriptor: Boolean = false, value: (() -> ByteArray)? = null) =
            object : BluetoothGattCharacteristic(uuid(id), read or (if (descriptor) PROPERTY_NOTIFY else 0),
                BluetoothGattCharacteristic.PERMISSION_READ) {
                override fun getValue(): ByteArray? = value?.invoke() ?: super.getValue()
            }.apply {
                if (descriptor) addDescriptor(BluetoothGattDescriptor(uuid(0x2902),
                    BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
            }
    }
}
