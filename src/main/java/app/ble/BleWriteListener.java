/*
 * Reports the outcome of the credential write queued by BleConnectListener; WriteThread calls it
 * on its own thread once the entry ends.
 */
package app.ble;

import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.OnBleWriteListener;
import com.evlevio.smarthome.viewer.constant.BleDeviceStatus;
import com.hm.utils.HmLogUtils;

class BleWriteListener implements OnBleWriteListener {
    final BleConnectListener connectListener;

    BleWriteListener(BleConnectListener bleConnectListener) {
        connectListener = bleConnectListener;
    }

    @Override
    public void onSuccess() {
        // Set first so the device dropping the link after receiving its Wi-Fi data is not retried
        // as an unexpected disconnect.
        connectListener.bleManager.isDisconnecting = true;
        HmLogUtils.INSTANCE.i(connectListener.bleManager.tag, "set WiFi bindCode timeZone done");
        connectListener.bleManager.updateStatus(connectListener.macAddress, BleDeviceStatus.WRITE_DATA_SUCCESS);
    }

    @Override
    public void onTimeout() {
        HmLogUtils.INSTANCE.e(connectListener.bleManager.tag, "set WiFi bindCode timeZone timeout");
        if (connectListener.bleManager.mAddDeviceCallback != null) {
            connectListener.bleManager.mAddDeviceCallback.onError(connectListener.bleManager.findModelByMac(connectListener.macAddress), "set data timeout");
            connectListener.bleManager.markAddFail(connectListener.macAddress);
        }
    }
}
