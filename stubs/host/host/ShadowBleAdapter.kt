// Stand-in (stubs/host): Robolectric shadow of android.bluetooth.BluetoothAdapter. It keeps
// Robolectric's own adapter and, when the app starts a BLE scan, lets the cameras in Bluetooth
// pairing mode (FakeBleCameras) be heard by it.
package host

import android.bluetooth.BluetoothAdapter
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothAdapter

@Implements(BluetoothAdapter::class)
class ShadowBleAdapter : ShadowBluetoothAdapter() {
    @Implementation
    override fun startLeScan(serviceUuids: Array<UUID>?, callback: BluetoothAdapter.LeScanCallback): Boolean =
        super.startLeScan(serviceUuids, callback).also { if (it) FakeBleCameras.heardBy(callback) }
}
