/*
 * Turns BleManager's connection events for one device into provisioning steps for that MAC
 * address. A successful connection marks the model CONNECTED_BLE and queues the Wi-Fi and
 * bind-code payload for BleManager's writer, with a BleWriteListener watching the result.
 * Connection failures and Wi-Fi errors report onError and mark the model failed, but only when an
 * add-device callback is set.
 */
package app.ble;

import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.OnBleConnectListener;
import com.evlevio.smarthome.viewer.constant.BleDeviceStatus;
import com.evlevio.smarthome.viewer.util.BleUtils;
import com.hm.utils.HmLogUtils;

/*设置蓝牙连接回调监听*/
class BleConnectListener implements OnBleConnectListener {
    final String macAddress;
    private final String bindCode;
    private final boolean isLongTong;
    final BleManager bleManager;

    BleConnectListener(BleManager bleManager, String macAddress, String bindCode, boolean isLongTong) {
        this.bleManager = bleManager;
        this.macAddress = macAddress;
        this.bindCode = bindCode;
        this.isLongTong = isLongTong;
    }

    @Override
    public void onConnectSuccess(int errorCode) {
        bleManager.updateStatus(macAddress, BleDeviceStatus.CONNECTED_BLE);
        HmLogUtils.INSTANCE.i(bleManager.tag, "onConnectSuccess= status:" + errorCode);
        // The writer thread is started just before this callback, so the queued payload is sent at
        // once; isLongTong goes both to getBleWriteData and to the entry's isAck flag.
        bleManager.enqueueWrite(BleUtils.INSTANCE.getBleWriteData(bleManager.ssid, bleManager.password, bindCode, isLongTong), new BleWriteListener(this), isLongTong);
    }

    @Override
    public void onConnectFailure(String exception, int status) {
        HmLogUtils.INSTANCE.i(bleManager.tag, "onConnectFailure= status:" + status + "//msg:" + exception);
        if (bleManager.mAddDeviceCallback != null) {
            bleManager.mAddDeviceCallback.onError(bleManager.findModelByMac(macAddress), "onConnectFailure");
            bleManager.markAddFail(macAddress);
        }
    }

    @Override
    public void onDisConnectSuccess(int status) {
        HmLogUtils.INSTANCE.i(bleManager.tag, "onDisConnectSuccess= status:" + status);
        bleManager.updateStatus(macAddress, BleDeviceStatus.DISCONNECT);
    }

    @Override
    public void onWifiError(int errCoded) {
        HmLogUtils.INSTANCE.i(bleManager.tag, "onWifiError errCode:" + errCoded);
        if (bleManager.mAddDeviceCallback != null) {
            bleManager.mAddDeviceCallback.onError(bleManager.findModelByMac(macAddress), "onWifiError");
            bleManager.markAddFail(macAddress);
        }
    }
}
