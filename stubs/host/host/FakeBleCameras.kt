// Stand-in (stubs/host): cameras in Bluetooth pairing mode. Such a camera advertises its name, the
// pairing service 0x010A and the maker's manufacturer data ("HM"), so a BLE scan of the app hears it
// (ShadowBleAdapter); over Robolectric's GATT shadows it serves the pairing service, takes the
// Wi-Fi and bind code that the app writes (records of length, type, bytes: 1 SSID, 2 password,
// 3 bind code, 6 time zone, 7 country), answers on its notify characteristic (record 5, error 0),
// then joins that Wi-Fi and registers with the fake cloud (FakeCameras.registerWithBindCode).
package host

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.os.Handler
import android.os.Looper
import com.evlevio.smarthome.viewer.util.BleUtils
import java.io.ByteArrayOutputStream
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt

object FakeBleCameras {
    class Camera(val deviceId: String, val mac: String) {
        val name = "Camera-" + deviceId.takeLast(4)
        /** What the app has written so far on the write characteristic. */
        val received = ByteArrayOutputStream()
    }

    private val pairing = LinkedHashMap<String, Camera>()
    private val main get() = Handler(Looper.getMainLooper())
    private val CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    fun reset() = pairing.clear()

    private fun adapter(): BluetoothAdapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter

    /** A camera is switched to Bluetooth pairing (e.g. `call host.FakeBleCameras startPairing BT-CAM-1 A4:C1:38:00:00:01`). */
    fun startPairing(deviceId: String, mac: String) {
        pairing[mac] = Camera(deviceId, mac)
        shadowOf(adapter()).leScanCallbacks.forEach { heardBy(it) }
    }

    /** A running scan hears every camera in pairing mode. */
    fun heardBy(callback: BluetoothAdapter.LeScanCallback) = pairing.values.forEach { camera ->
        val device = adapter().getRemoteDevice(camera.mac)
        shadowOf(device).setName(camera.name)
        shadowOf(device).setGattConnectionInterceptor { serve(camera, it) }
        main.post { callback.onLeScan(device, -55, advertisement(camera)) }
    }

    /** Flags, the 16-bit pairing service, the name and the maker's data, padded as a scan record is. */
    private fun advertisement(camera: Camera): ByteArray {
        val name = camera.name.toByteArray()
        val record = byteArrayOf(2, 0x01, 0x06, 3, 0x02, 0x01, 0x0A, (name.size + 1).toByte(), 0x09) + name +
            byteArrayOf(7, 0xFF.toByte(), 'H'.code.toByte(), 'M'.code.toByte(), 0x01, 0x00, 0x00, 0x01)
        return record.copyOf(62)
    }

    /** The app connects: the camera offers its pairing service and takes what is written. */
    private fun serve(camera: Camera, gatt: BluetoothGatt) {
        val gattShadow = Shadow.extract<ShadowBluetoothGatt>(gatt)
        val service = BluetoothGattService(UUID.fromString(BleUtils.getServiceUuid(false)), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val notify = BluetoothGattCharacteristic(UUID.fromString(BleUtils.getNotifyUuid(false)),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        notify.addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE))
        val write = BluetoothGattCharacteristic(UUID.fromString(BleUtils.getWriteUuid(false)),
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        service.addCharacteristic(notify)
        service.addCharacteristic(write)
        gattShadow.addDiscoverableService(service)
        gattShadow.allowCharacteristicNotification(notify)
        val app = gattShadow.gattCallback
        // The Bluetooth stack answers the app later, on another thread, never inside its own call.
        gattShadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) { main.post { app.onConnectionStateChange(g, status, newState) } }
            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) { main.post { app.onMtuChanged(g, mtu, status) } }
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) { main.post { app.onServicesDiscovered(g, status) } }
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val written = c.value.copyOf()
                main.post {
                    app.onCharacteristicWrite(g, c, status)
                    if (c.uuid == write.uuid) take(camera, written, g, notify, app)
                }
            }
        })
    }

    /** The camera collects the records; with the country (the last) it answers and goes on line. */
    @Suppress("DEPRECATION")
    private fun take(camera: Camera, bytes: ByteArray, gatt: BluetoothGatt, notify: BluetoothGattCharacteristic, app: BluetoothGattCallback) {
        camera.received.write(bytes)
        val records = HashMap<Int, String>()
        val data = camera.received.toByteArray()
        var at = 0
        while (at + 1 < data.size) {
            val length = data[at].toInt() and 0xFF
            if (length == 0 || at + 1 + length > data.size) return
            records[data[at + 1].toInt() and 0xFF] = String(data, at + 2, length - 1)
            at += 1 + length
        }
        if (!records.containsKey(7)) return
        camera.received.reset()
        notify.value = byteArrayOf(2, 5, 0)
        main.post { app.onCharacteristicChanged(gatt, notify) }
        pairing.remove(camera.mac)
        // A second later the camera is on the Wi-Fi and tells the cloud the bind code.
        Thread {
            Thread.sleep(1000)
            FakeCameras.of(camera.deviceId).joinWifi(records[1] ?: "")
            FakeCameras.registerWithBindCode(records[3] ?: "", camera.deviceId)
        }.start()
    }
}
