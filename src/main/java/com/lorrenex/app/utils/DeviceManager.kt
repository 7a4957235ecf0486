/*
 * Finds, connects to and reads one Bluetooth LE heart sensor at a time, either a device with its
 * own vendor service (DeviceType.ECG) or a standard heart rate monitor (DeviceType.HRM), and
 * forwards readings to a single DeviceStatusListener. Scans keep only advertisements carrying the
 * type's service UUID. connectDevice opens a GATT client that discovers services and then reports
 * onConnect. loadDeviceId then starts a chain: its read result stores deviceId and calls
 * startScanner, and the finished notification descriptor write triggers one data read. That value
 * and every later notification pass through handleCharacteristics, with ECG samples filtered by
 * weCardioJni.
 */
package com.lorrenex.app.utils

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import java.util.UUID
import timber.log.Timber

class DeviceManager(
    private val context: Context,
) {
    /**
     * Read by checkBluetooth and connectDevice, so both lose the context once it has been
     * collected; checkPermission uses the strong context field instead.
     */
    private val contextReference = WeakReference(context)

    companion object {
        // Number of HRM packets in a row without the RR flag character that ends a measurement.
        private const val MAX_RR_GAP = 15
        private val WECARDIO_SERVICE_UUID = toUUID(0xffb1)
        private val LSB_CHARACTERISTICS_SERVICE_UUID = toUUID(0xffb2)
        // Client Characteristic Configuration Descriptor (0x2902): it is used to switch
        // notifications on for both device types, and onDescriptorWrite watches for it.
        private val LSB_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        private val HR_MONITOR_SERVICE_UUID = toUUID(0x180D)
        private val HR_CHARACTERISTICS_SERVICE_UUID = toUUID(0x2A37)

        private val BATTERY_SERVICE_UUID = toUUID(0x180F)
        private val BATTERY_LEVEL_CHARACTERISTIC_UUID =
            toUUID(0x2A19)

        private val DEVICE_SERVICE_UUID = toUUID(0x180A)
        private val DEVICE_INFO_UUID = toUUID(0x2A23)

        private fun toUUID(uuid: Int): UUID {
            // Bluetooth base UUID with the short id placed in the upper 32 bits of the MSB
            val MSB: Long = 0x0000000000001000L
            // Example: 0x2A37 gives MSB 0x00002A3700001000, and the LSB is the same for every
            // short id.
            val LSB: Long = -0x7fffff7fa064cb05L
            // 0xFFFFFFFF is a Long, so a negative Int contributes only its low 32 bits instead of
            // sign-extending into the shifted value.
            val value: Long = uuid.toLong() and 0xFFFFFFFF
            return UUID(MSB or (value shl 32), LSB)
        }
    }

    private var weCardioJni = WeCardioJni()
    /**
     * Null on hardware without Bluetooth, which checkBluetooth reports as NOT_FOUND.
     */
    private var bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    private var bluetoothGatt: BluetoothGatt? = null
    private var deviceStatusListener: DeviceStatusListener? = null
    private var deviceId: String? = null
    private var scanCallback: ScanCallback? = null
    private var scannerService: BluetoothGattService? = null
    private var scannerCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Reset on every connectDevice call, including rejected ones, and advanced only in onHrGot.
     */
    @Volatile private var hrmMissedRrCounter = 0

    init {
        // Runs once per DeviceManager, before any filter or trigger call in onLsbGot.
        weCardioJni.init()
    }

    /**
     * Check if the Bluetooth is actually available and enabled on the device.
     */
    fun checkBluetooth(): BluetoothStatus {
        val context = contextReference.get()
        val isBleSupported =
            context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                ?: false
        // Both conditions are needed for ENABLED or DISABLED; a collected context makes
        // isBleSupported false, so the result is NOT_FOUND even when an adapter exists.
        if (bluetoothAdapter != null && isBleSupported) {
            if (bluetoothAdapter!!.isEnabled) {
                return BluetoothStatus.ENABLED
            }
            return BluetoothStatus.DISABLED
        }
        return BluetoothStatus.NOT_FOUND
    }

    fun stopScanDevices() {
        checkPermission()
        bluetoothAdapter?.let {
            it.isDiscovering
            bluetoothAdapter?.cancelDiscovery()
        }
        // The LE scanner identifies a scan by its callback object, so the stored instance must be
        // passed back; clearing it turns later calls into no-ops for LE scanning.
        scanCallback?.let { bluetoothAdapter?.bluetoothLeScanner?.stopScan(it) }
        scanCallback = null
    }

    fun startScanDevices(
        deviceType: DeviceType,
        devicesCallback: (result: BluetoothDevice) -> Unit
    ) {
        // Ends any earlier scan first, so at most one stored callback is registered.
        stopScanDevices()
        scanCallback = object : ScanCallback() {
            // Evaluated once, when the callback object is built, so a scan filters for a single
            // device type.
            val scanServiceUuid = getScanServiceUuid(deviceType)

            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val scanRecord = result.scanRecord ?: return
                // Devices that advertise no service UUIDs are dropped. Matching reports are not
                // deduplicated, so devicesCallback may see the same device many times.
                if (!scanRecord.serviceUuids.isNullOrEmpty() &&
                    scanRecord.serviceUuids.any { it.uuid == scanServiceUuid }
                ) {
                    Timber.d("Device Result: %s", result.toString())
                    devicesCallback(result.device)
                }
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                results.forEach { Timber.d("ScanResult - Results: %s", it.toString()) }
            }

            override fun onScanFailed(errorCode: Int) {
                Timber.e("Scan Failed. Error Code: %s", errorCode)
            }
        }
        checkPermission()
        bluetoothAdapter?.bluetoothLeScanner?.startScan(scanCallback)
    }

    fun connectDevice(
        device: BluetoothDevice,
        deviceType: DeviceType
    ) {
        stopScanDevices()
        // A rejected call still resets the counter; a second device can connect only after
        // disconnectDevice has cleared bluetoothGatt.
        hrmMissedRrCounter = 0
        if (isDeviceConnected()) {
            Timber.e("Only 1 device can be connected at a time")
            return
        }
        checkPermission()
        // autoConnect is false, so this attempts a direct connection; bluetoothGatt is set as soon
        // as connectGatt returns, before the link is actually up.
        bluetoothGatt = device.connectGatt(
            contextReference.get(),
            false,
            object : BluetoothGattCallback() {
                override fun onConnectionStateChange(
                    gatt: BluetoothGatt,
                    status: Int,
                    newState: Int
                ) {
                    Timber.d("onConnectionStateChange Status: $status")
                    when (newState) {
                        BluetoothProfile.STATE_CONNECTED -> {
                            Timber.d("Device Connected")
                            checkPermission()
                            gatt.discoverServices()
                        }
                        BluetoothProfile.STATE_DISCONNECTED -> {
                            Timber.e("Device Disconnected")
                            // The listener is told first; disconnectDevice then closes the client
                            // and clears the cached service and characteristic so a later
                            // connectDevice is accepted.
                            deviceStatusListener?.onDisconnect()
                            disconnectDevice()
                        }
                    }
                }

                override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                    gatt.services.forEach { service ->
                        Timber.d("Service UUID: %s", service.uuid)
                        service.characteristics.orEmpty().filterNotNull()
                            .forEach { charact ->
                                Timber.d("Service CHARACT UUID: %s", charact.uuid)
                                charact.descriptors.filterNotNull().forEach { descr ->
                                    Timber.d(
                                        "Service DESCRIPTOR UUID: %s",
                                        descr.uuid.toString()
                                    )
                                }
                            }
                    }
                    // Reported whatever the discovery status. getService lookups in
                    // loadBatteryLevel, loadDeviceId and scannerService only find anything after
                    // discovery, so callers should wait for this callback.
                    deviceStatusListener?.onConnect(deviceType)
                }

                @Deprecated("Changed deprecated methods")
                override fun onCharacteristicRead(
                    gatt: BluetoothGatt,
                    characteristic: BluetoothGattCharacteristic,
                    status: Int
                ) {
                    Timber.d("onCharacteristicRead %s", characteristic.uuid)
                    // The read status is not checked; the value goes to the same dispatch as
                    // notifications.
                    handleCharacteristics(deviceType, characteristic)
                }

                @Deprecated("Changed deprecated methods")
                override fun onCharacteristicChanged(
                    gatt: BluetoothGatt,
                    characteristic: BluetoothGattCharacteristic
                ) {
                    handleCharacteristics(deviceType, characteristic)
                }

                override fun onDescriptorWrite(
                    gatt: BluetoothGatt?,
                    descriptor: BluetoothGattDescriptor?,
                    status: Int
                ) {
                    Timber.d("Scanner onDescriptorWrite")
                    if (LSB_DESCRIPTOR == descriptor?.uuid) {
                        this@DeviceManager.scannerService(deviceType)?.let {
                            checkPermission()
                            // Issued here so the read starts only after the descriptor write has
                            // finished, because a BluetoothGatt handles one outstanding operation
                            // at a time.
                            bluetoothGatt?.readCharacteristic(it)
                        }
                    }
                }
            })
    }

    fun loadBatteryLevel() {
        Timber.d("Battery: Start Getting Battery Level")
        val service = bluetoothGatt?.getService(BATTERY_SERVICE_UUID)
        val characteristic = service?.getCharacteristic(BATTERY_LEVEL_CHARACTERISTIC_UUID)
        // Does nothing when the battery service is absent; otherwise the level arrives later
        // through onCharacteristicRead and onBatteryUpdate.
        if (characteristic != null) {
            checkPermission()
            bluetoothGatt?.readCharacteristic(characteristic)
        }
    }

    /**
     * This method is responsible for subscribing to the Scanner
     * Characteristics and getting the Scan output
     */
    fun startScanner(device: DeviceType) {
        Timber.d("Scanner: Start Scan")
        setCharacteristicNotification(this.scannerService(device), true)
    }

    fun deviceName(): String {
        checkPermission()
        // Empty string when no client exists or the device reports no name.
        return bluetoothGatt?.device?.name.orEmpty()
    }

    fun getRr(): Array<RrInterval> {
        return weCardioJni.getRrIntervals()
    }

    fun normalizeRr(rrIntervals: Array<RrInterval>): Array<RrInterval> {
        // An empty input returns a new empty array without calling weCardioJni.
        if (rrIntervals.isEmpty()) {
            return arrayOf()
        }
        return weCardioJni.normalizeRrIntervals(rrIntervals)
    }

    fun getSdnn(): Double {
        return weCardioJni.getSdnn()
    }

    fun getRmssd(): Double {
        return weCardioJni.getRmssd()
    }

    /**
     * This method is responsible for getting the DEVICE ID of the connected
     * device
     */
    fun loadDeviceId(): Boolean {
        Timber.d("DeviceID: Start Getting Device ID")
        val service = bluetoothGatt?.getService(DEVICE_SERVICE_UUID)
        val characteristic = service?.getCharacteristic(DEVICE_INFO_UUID)
        return if (characteristic != null) {
            checkPermission()
            // True only means the read was started. It is false with no client, no matching
            // service or characteristic, or a refused read. The id arrives later in
            // handleCharacteristics and is read through deviceId().
            bluetoothGatt?.readCharacteristic(characteristic) ?: false
        } else false
    }

    private fun scannerService(device: DeviceType): BluetoothGattCharacteristic {
        val scannerServiceUUID = getScanServiceUuid(device)
        // The cache is refetched when the cached UUID differs from the requested type's, so
        // switching between ECG and HRM on one instance looks the service up again.
        if (scannerService == null || scannerService?.uuid != scannerServiceUUID) {
            scannerService = bluetoothGatt?.getService(scannerServiceUUID)
        }

        val scannerCharactUUID = getScanServiceCharacteristicUuid(device)
        if (scannerCharacteristic == null || scannerCharacteristic?.uuid != scannerCharactUUID) {
            scannerCharacteristic = scannerService?.getCharacteristic(scannerCharactUUID)
        }
        // Throws NullPointerException unless services were discovered and contain this type's
        // characteristic.
        return scannerCharacteristic!!
    }

    private fun getScanServiceUuid(device: DeviceType): UUID {
        return when (device) {
            DeviceType.ECG -> { WECARDIO_SERVICE_UUID }
            DeviceType.HRM -> { HR_MONITOR_SERVICE_UUID }
        }
    }

    private fun getScanServiceCharacteristicUuid(device: DeviceType): UUID {
        return when (device) {
            DeviceType.ECG -> { LSB_CHARACTERISTICS_SERVICE_UUID }
            DeviceType.HRM -> { HR_CHARACTERISTICS_SERVICE_UUID }
        }
    }

    private fun setCharacteristicNotification(
        characteristic: BluetoothGattCharacteristic?,
        enabled: Boolean
    ) {
        checkPermission()
        // Two steps are needed: the local flag routes notifications to the callback, and the
        // descriptor write asks the peripheral to send them.
        bluetoothGatt?.setCharacteristicNotification(characteristic, enabled)
        val desc = characteristic?.getDescriptor(LSB_DESCRIPTOR)
        // Without that descriptor only the local flag is set, so onDescriptorWrite never runs and
        // the initial read is not issued.
        if (desc != null) {
            desc.value = if (enabled) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
            bluetoothGatt?.writeDescriptor(desc)
        }
    }

    fun disconnectDevice() {
        checkPermission()
        // After close the callback stops receiving events, so a call from app code does not
        // produce onDisconnect. deviceId is not cleared and keeps its last value.
        bluetoothGatt?.close()
        bluetoothGatt = null
        scannerService = null
        scannerCharacteristic = null
    }

    private fun handleCharacteristics(
        device: DeviceType,
        characteristic: BluetoothGattCharacteristic
    ) {
        // Dispatch goes by characteristic UUID, not by device type; unlisted UUIDs are ignored.
        when (characteristic.uuid) {
            HR_CHARACTERISTICS_SERVICE_UUID -> onHrGot(characteristic.value)
            LSB_CHARACTERISTICS_SERVICE_UUID -> onLsbGot(characteristic.value)
            BATTERY_LEVEL_CHARACTERISTIC_UUID -> {
                try {
                    // A null or empty value is caught and only logged, so no battery update is
                    // sent.
                    val batteryLevel: Byte = characteristic.value[0]
                    Timber.d("Battery: Got Level: %s", batteryLevel.toInt())
                    deviceStatusListener?.onBatteryUpdate(batteryLevel.toInt())
                } catch (t: NullPointerException) { Timber.d(t) }
                catch (t: IndexOutOfBoundsException) { Timber.d(t) }
            }
            DEVICE_INFO_UUID -> {
                deviceId = BytesUtils.byteArrayToHex(characteristic.value)
                Timber.d("Device Id: %s", deviceId)
                // Reading the id is what starts streaming, so loadDeviceId must succeed before any
                // scanner data arrives.
                startScanner(device)
            }
        }
    }

    private fun onHrGot(data: ByteArray) {
        if (data.size < 2) return
        val rrData = data[1].toInt() and 0xFF
        // The heart rate is an unsigned byte; 0 gives MOVING.
        val trigger = when (rrData > 0) {
            true -> TriggerOptions.GOOD
            false -> TriggerOptions.MOVING
        }
        synchronized(hrmMissedRrCounter) {
            // Each packet without the flag character advances the counter. For example, 14 such
            // packets leave it at 14, and a 15th reaches MAX_RR_GAP and ends the measurement.
            hrmMissedRrCounter = when (BytesUtils.byteToBitString(data[0])[3] == '1') {
                true -> 0
                false -> hrmMissedRrCounter + 1
            }

            if (hrmMissedRrCounter == MAX_RR_GAP) {
                // Returns before onScannerUpdate, so the packet that reaches the limit sends no
                // reading.
                disconnectDevice()
                deviceStatusListener?.onError(DeviceStatusListener.MEASUREMENT_ERROR)
                return
            }
        }
        deviceStatusListener?.onScannerUpdate(rrData, trigger)

        // Pairs start at offset 2 and are passed as (data[i + 1], data[i]). Size 6 gives i = 2 and
        // 4; size 5 gives only i = 2 and drops byte 4; size 2 gives no pairs.
        val progression = 2 until data.size - 1 step 2
        for (i in progression) {
            deviceStatusListener?.onMeasurementUpdate(data[i + 1], data[i])
        }
    }

    private fun onLsbGot(data: ByteArray) {
        if (data.size < 2) return
        // At most the first 20 bytes are used.
        val end = minOf(data.size, 20)
        var filteredHeartbeat: Int
        var trigger: TriggerOptions

        var i = 0
        // Safe as a do-while because of the size check. Every pair reaches onMeasurementUpdate and
        // goes through filter and trigger in order, but only the last pair's filtered value and
        // trigger reach onScannerUpdate. Size 5 handles pairs (1,0) and (3,2) and ignores byte 4;
        // size 25 handles ten pairs.
        do {
            deviceStatusListener?.onMeasurementUpdate(data[i + 1], data[i])
            val heartBeatRawValue = BytesUtils.toInt(data[i + 1], data[i])
            filteredHeartbeat = weCardioJni.filter(heartBeatRawValue)
            val triggerCode = weCardioJni.trigger()
            trigger = TriggerOptions.valueOf(triggerCode)
            i += 2
        } while (i + 1 < end)
        deviceStatusListener?.onScannerUpdate(filteredHeartbeat, trigger)
    }

    private fun checkPermission() {
        // Queries the BLUETOOTH_SCAN grant through the strong context field.
        ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_SCAN
        )
    }

    /**
     * True once a client exists, even before STATE_CONNECTED, so it means "client open", not "link
     * up".
     */
    private fun isDeviceConnected(): Boolean = bluetoothGatt != null

    fun deviceId(): String {
        // Empty until a device id read has completed; it keeps the last id across disconnects.
        return deviceId.orEmpty()
    }

    /**
     * Its methods are called from inside the BluetoothGattCallback methods, so they may not run on
     * the main thread.
     */
    interface DeviceStatusListener {
        companion object {
            /**
             * The only code this class passes to onError, sent when MAX_RR_GAP is reached.
             */
            const val MEASUREMENT_ERROR = 111
        }

        fun onError(errorCode: Int)
        fun onDisconnect()
        fun onConnect(deviceType: DeviceType)
        fun onScannerUpdate(heartbeat: Int, trigger: TriggerOptions)
        fun onBatteryUpdate(level: Int)
        fun onMeasurementUpdate(byteOne: Byte, byteTwo: Byte)
    }

    fun setDeviceStatusListener(deviceStatusListener: DeviceStatusListener) {
        // Only one listener is held and each call replaces it; set it before connectDevice,
        // because events are dropped while it is null.
        this.deviceStatusListener = deviceStatusListener
    }
}
