/*
 * Runs Bluetooth LE Wi-Fi provisioning for a list of scanned devices, one device at a time.
 * Scanning fills mBluetoothDeviceList; connectBleDeviceByModel or processNextModel picks a model,
 * starts a per-device countdown and fetches a bind code, then connectDevice opens a GATT link
 * whose GattCallback negotiates MTU, discovers services and reports to a BleConnectListener, which
 * queues the credential payload for WriteThread. The device's result arrives in
 * onBindDeviceResult, pushed by the registered bind listener or pulled by queryDeviceStatus, and a
 * successful cloud bind continues into group creation. Shared state is touched from the main
 * thread, GATT callback threads and the writer thread, and each finished model hands control to
 * processNextModel.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.OnBleConnectListener;
import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.OnBleWriteListener;
import com.evlevio.smarthome.viewer.api.addDevice.wifi.ClsUtils;
import com.evlevio.smarthome.viewer.api.addDevice.wifi.TypeConversion;
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy;
import com.evlevio.smarthome.viewer.bean.BLEModel;
import com.evlevio.smarthome.viewer.bean.BleWriteDate;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback;
import com.evlevio.smarthome.viewer.constant.BleDeviceStatus;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.util.BleUtils;
import com.evlevio.smarthome.viewer.util.BluetoothBroadcastDetails;
import com.evlevio.smarthome.viewer.util.ScanRecordUtil;
import com.hm.HmSdk;
import com.hm.saas.callback.IBindDeviceListener;
import com.hm.saas.callback.ICountdownListener;
import com.hm.saas.callback.ICreateGroupCallback;
import com.hm.saas.callback.IGetBindCodeCallback;
import com.hm.saas.callback.IQueryDeviceStatusListener;
import com.hm.saas.constant.IDTypeEnum;
import com.hm.utils.HmLogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * 处理配网时蓝牙相关操作的管理类.
 */
public class BleManager implements IBindDeviceListener {

    /**
     * Holder idiom: the single instance is created when getInstance first touches this class, so
     * the Handler field below binds to the looper of that calling thread.
     */
    private static final class InstanceHolder {
        private static final BleManager instance = new BleManager();
    }

    private BleManager() {
    }

    /**
     * Package-visible because BleConnectListener and BleWriteListener log under the same tag.
     */
    String tag = BleManager.class.getSimpleName();
    private BluetoothManager mBluetoothManager = null;
    private BluetoothAdapter mBluetothAdapter = null;
    /**
     * Guards connectBleDevice2 against a second connect while one is pending; set after
     * connectGatt and cleared by any connection state change, both timeouts and the public entry
     * points.
     */
    private boolean isConnectIng;
    /**
     * When true, a clean disconnect is reported as onDisConnectSuccess instead of scheduling a
     * reconnect. Set by disconnectDevice, both timeouts and BleWriteListener.onSuccess; only
     * connectBleDeviceByModel resets it to false.
     */
    Boolean isDisconnecting = false;
    private ISearchBluetoothDeviceCallback mSearchCallback = null;
    /**
     * Scanned devices in discovery order; also the queue processNextModel walks and the table
     * every find lookup searches, so a model removed from it can no longer be matched by MAC or
     * bind code.
     */
    private List<BLEModel> mBluetoothDeviceList = new ArrayList<>();
    private BluetoothGatt mBleGatt;
    /**
     * Copied into the write payload by BleConnectListener.onConnectSuccess; set by startAddDevice
     * or configWifi.
     */
    String ssid = "";
    String password = "";
    /**
     * updateStatus and BleConnectListener's failure handlers do nothing without this callback, so
     * in that case no status change is made and no model is marked failed there.
     */
    IAddDeviceCallback mAddDeviceCallback;
    /**
     * Runs every timeout runnable and the scan stop; WriteThread posts to it as well.
     * removeCallbacksAndMessages(null) cancels all of them at once, including a pending scan stop.
     */
    private Handler mHandler = new Handler();

    private BluetoothGattCharacteristic mReadCharacteristic;
    private BluetoothGattCharacteristic mWriteCharacteristic;
    private BluetoothGattService mGattService;
    /**
     * Seconds used both for the per-device countdown and for the GATT connect timeout.
     */
    private long timeoutSeconds;
    private ICountdownListener mCountdownListener;
    private Disposable mCountdownDisposable;
    private String WRITE_UUID;
    private String READ_UUID;
    private OnBleConnectListener onBleConnectListener;
    private BLEModel mCurrentModel;//正在处理的蓝牙设备model
    /**
     * Pending delayed reconnect; each new schedule disposes the previous one first, so at most one
     * is pending.
     */
    private Disposable reconnectDisposable;
    /**
     * The countdown polls queryDeviceStatus whenever the remaining seconds are a positive multiple
     * of this value.
     */
    private int pollIntervalSeconds = 60;
    public static synchronized BleManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Kept in a field because stopLeScan must receive the same callback instance that startLeScan
     * registered.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = (bluetoothDevice, rssi, scanRecord) -> {
        if (bluetoothDevice == null) return;
        onScanResult(bluetoothDevice, rssi, scanRecord);
    };
    /**
     * Posted by startDiscovery to end the scan: reports the list gathered so far with TIME_OUT,
     * then stopDiscovery removes this runnable and stops the scan.
     */
    private Runnable stopScanRunnable = () -> {
        if (mSearchCallback != null) {
            mSearchCallback.onSearchResult(ErrorEnum.TIME_OUT, mBluetoothDeviceList);
        }
        stopDiscovery();
    };

    /* 初始化蓝牙适配器 */
    private boolean initBluetooth() {
        // Returns false when the system service or its adapter is missing; the adapter is cached
        // for startDiscovery and stopDiscovery, which do nothing until this has succeeded.
        mBluetoothManager = (BluetoothManager) ApplicationProxy.application.getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBluetoothManager == null) {
            return false;
        }
        mBluetothAdapter = mBluetoothManager.getAdapter();
        if (mBluetothAdapter != null) {
            HmLogUtils.INSTANCE.i(tag,"soupport bluetooth 4.0");
        }
        return mBluetothAdapter != null;
    }

    /* 处理扫描结果 */
    private void onScanResult(final BluetoothDevice bluetoothDevice, final int rssi, byte[] scanRecord) {
        // Records that cannot be parsed are ignored.
        ScanRecordUtil scanRecordUtil = ScanRecordUtil.Companion.parseFromBytes(scanRecord);
        if (scanRecordUtil != null) {
            List<BluetoothBroadcastDetails> broadcastDetails = scanRecordUtil.getBluetoothBroadcastDetailss();
            String bluetoothDeviceName = "";
            if (!TextUtils.isEmpty(bluetoothDevice.getName())){
                bluetoothDeviceName = bluetoothDevice.getName();
            }
            scanRecordUtil.getAppID();
            // isLongTong is decided from the device's own name only, before any name from the
            // advertisement is read.
            boolean isLongTong = !TextUtils.isEmpty(bluetoothDeviceName) && bluetoothDeviceName.startsWith("Care");
            // Only isLongTong devices or records whose parsed company field matches the literal
            // here go further.
            if (isLongTong || "HM".equals(scanRecordUtil.getCompany())){
                // The broadcast text defaults to a localized resource string and is replaced by
                // the data of a type 0x16 entry.
                String broadcast = ApplicationProxy.application.getString(R.string.sdk_event_other);
                boolean checkDeviceLongTong = false;
                String address = bluetoothDevice.getAddress();
                for (BluetoothBroadcastDetails broadcastDetail : broadcastDetails) {
                    // By Java precedence this reads (type 0x02 and data "010A") or isLongTong. A
                    // match accepts the device and skips the rest of the body, so for isLongTong
                    // devices every entry is skipped and the name and broadcast keep their earlier
                    // values.
                    if (broadcastDetail.getType() == 0x02 && ("010A".equals(broadcastDetail.getData())) || isLongTong) {//过滤isLongTong
                        checkDeviceLongTong = true;
                        continue;
                    }
                    //更改蓝牙名字
                    if (TextUtils.isEmpty(bluetoothDeviceName)&&broadcastDetail.getType() == 0x09) {
                        if (!TextUtils.isEmpty(broadcastDetail.getData())) {
                            bluetoothDeviceName = broadcastDetail.getData();
                        }
                    }else if (broadcastDetail.getType() == 0x16) {
                        broadcast = broadcastDetail.getData();
                    }

                }

                // A device with no accepted entry is dropped even when its company field matched.
                if (checkDeviceLongTong) {
                    if (bluetoothDeviceName.isEmpty()) {
                        bluetoothDeviceName = "BT_NewDevice";
                    }
                    // New models start as NO_ADD with the service UUID chosen by isLongTong; the
                    // model's own flag is set from the final name, which may have come from the
                    // advertisement.
                    BLEModel item = new BLEModel(bluetoothDeviceName, address, BleUtils.INSTANCE.getServiceUuid(isLongTong), broadcast, BleDeviceStatus.NO_ADD);
                    if (bluetoothDeviceName.startsWith("Care")) {
                        item.setLongTong(true);
                    }
                    item.setBlueDevice(bluetoothDevice);
                    // indexOf relies on BLEModel.equals. A repeat sighting only refreshes the
                    // stored name and does not call back, while a new one reports the whole list
                    // with SUCCESS.
                    int index = mBluetoothDeviceList.indexOf(item);
                    if (index < 0) {
                        mBluetoothDeviceList.add(item);
                        HmLogUtils.INSTANCE.i(tag, "broadcastDetails:listSize:" + mBluetoothDeviceList.size());
                        if (mSearchCallback != null) {
                            mSearchCallback.onSearchResult(ErrorEnum.SUCCESS, mBluetoothDeviceList);
                        }
                    } else {
                        mBluetoothDeviceList.get(index).setBluetoothDeviceName(item.getBluetoothDeviceName());
                    }
                }
            }
        }
    }

    /**
     * 开始蓝牙配网配网，获取bindcode
     * 1：获取bindCode
     * 2：连接蓝牙
     * 3：bind code写入蓝牙设备
     *
     * @param bluetoothMacAddress
     * @param ssid
     * @param pwd
     * @param timeOutSeconds
     * @param addDeviceCallback
     */
    public void startAddDevice(String bluetoothMacAddress, String ssid, String pwd, int timeOutSeconds, IAddDeviceCallback addDeviceCallback) {
        // Stores the callback, credentials and timeout, cancels a scheduled reconnect and every
        // handler timeout, registers for bind results and requests a bind code. No countdown is
        // started here, and connectDevice only finds a BluetoothDevice when the address equals
        // mCurrentModel's, so without such a current model the flow ends in an error.
        mAddDeviceCallback = addDeviceCallback;
        this.ssid = ssid;
        this.password = pwd;
        timeoutSeconds = timeOutSeconds;
        disposeReconnect();
        mHandler.removeCallbacksAndMessages(null);
        NativeInternal.getInstance().addBindDeviceListener(this);
        fetchBindCode(bluetoothMacAddress);

    }

    /**
     * 设置wifi信息并注册绑定结果监听
     *
     * @param ssid
     * @param pwd
     * @param addDeviceCallback
     */
    public void configWifi(String ssid, String pwd, IAddDeviceCallback addDeviceCallback) {
        // Same setup as startAddDevice but without fetching a bind code, cancelling a reconnect or
        // changing timeoutSeconds; the logged timeout is whatever an earlier call stored. A later
        // connectBleDeviceByModel drives the actual add.
        mAddDeviceCallback = addDeviceCallback;
        this.ssid = ssid;
        this.password = pwd;
        HmLogUtils.INSTANCE.i(tag, "configWifiInfo ssid：" + ssid + "//timeOutSeconds:" + timeoutSeconds);
        mHandler.removeCallbacksAndMessages(null);
        NativeInternal.getInstance().addBindDeviceListener(this);
    }

    private void disposeReconnect() {
        if (reconnectDisposable != null && !reconnectDisposable.isDisposed()) {
            reconnectDisposable.dispose();
        }
        reconnectDisposable = null;
    }

    /**
     * 将绑定成功的设备添加到默认分享组
     *
     * @param model
     * @param groupId
     * @param devId
     */
    private void addDeviceToGroup(BLEModel model, String groupId, String devId) {
        // Last step of a successful add. On success the model is reported and then removed from
        // the list, so find lookups no longer match it; on either outcome the queue moves on only
        // if this model is still current.
        HmLogUtils.INSTANCE.i(tag, "addDeviceToGroup groupId = " + groupId + " deviceId = " + devId);
        HmSdk.Companion.getSdkInstance().newGroupManager().addDeviceInGroup(groupId, devId, "", new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                HmLogUtils.INSTANCE.i(tag, "addDeviceToGroup onError = " + errorCode);
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onError(model, "add device to group failure errorCode:" + errorCode);
                }
                markAddFail(model.getMacAddress());
                if (model == mCurrentModel) {
                    processNextModel();
                }
            }

            @Override
            public void onSuccess() {
                HmLogUtils.INSTANCE.i(tag, "addDeviceToGroup onSuccess");
                // The success callback runs before removal, so the model can still be looked up by
                // MAC inside it.
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onAddDeviceSuccess(model, devId);
                }
                if (mBluetoothDeviceList.contains(model)){
                    mBluetoothDeviceList.remove(model);
                }
                if (model == mCurrentModel) {
                    processNextModel();
                }
            }
        });
    }

    private void fetchBindCode(String macAddress) {
        // Marks CREATE_BIND_CODE before the asynchronous request; success goes straight into
        // connectDevice with the fresh code, failure reports and marks the model failed, which
        // advances the queue if it is current.
        updateStatus(macAddress, BleDeviceStatus.CREATE_BIND_CODE);
        HmSdk.Companion.getSdkInstance().newUserInfoManager().getDeviceBindCode(2, "", new IGetBindCodeCallback() {
            @Override
            public void onError(int errorCode) {

                HmLogUtils.INSTANCE.i(tag, "getBindCode onError errorCode:" + errorCode);
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onError(findModelByMac(macAddress), "on get bind code failure  errorCode:" + errorCode);
                }
                markAddFail(macAddress);
            }

            @Override
            public void onSuccess(String bindCode) {
                HmLogUtils.INSTANCE.i(tag, "getBindCode Success= bindCode:" + bindCode);
                HmLogUtils.INSTANCE.i(tag, "bluetoothDeviceList.size():" + mBluetoothDeviceList.size());
                connectDevice(macAddress, bindCode);
            }
        });
    }

    /*获取bindcode后连接设备*/
    private void connectDevice(String bluetoothMacAddress, String bindCode) {
        // The BluetoothDevice and isLongTong come only from mCurrentModel, and only when its MAC
        // equals the argument; any other address ends in the onConnectFailure report below.
        BluetoothDevice bluetoothDevice = null;
        boolean isLongTong = false;
        if (mCurrentModel != null && !TextUtils.isEmpty(bluetoothMacAddress) && bluetoothMacAddress.equals(mCurrentModel.getMacAddress())) {
            bluetoothDevice = mCurrentModel.getBlueDevice();
            isLongTong = mCurrentModel.isLongTong();
        }
        updateStatus(bluetoothMacAddress, BleDeviceStatus.READY_CONNECT_BLE);
        // Storing the code on the model lets onBindDeviceResult and queryDeviceStatus find it by
        // bind code and lets retryBleDevice reconnect without fetching a new code.
        setBindCode(bluetoothMacAddress, bindCode);
        if (bluetoothDevice != null) {
            // isLongTong picks the service, notify and write UUIDs and is carried into both the
            // GattCallback and the BleConnectListener.
            connectBleDevice2(ApplicationProxy.application, bluetoothDevice, timeoutSeconds, BleUtils.INSTANCE.getServiceUuid(isLongTong), BleUtils.INSTANCE.getNotifyUuid(isLongTong),
                    BleUtils.INSTANCE.getWriteUuid(isLongTong), isLongTong, new BleConnectListener(this, bluetoothMacAddress, bindCode, isLongTong));//处理配网逻辑
        } else {
            HmLogUtils.INSTANCE.e(tag, "connectBleDevice()-->bluetoothDevice == null 22");
            if (mAddDeviceCallback != null) {
                BLEModel model = findModelByMac(bluetoothMacAddress);
                mAddDeviceCallback.onError(model, "onConnectFailure");
                markAddFail(bluetoothMacAddress);
            }
        }
    }

    public void disconnectDevice() {
        // Set first so the coming disconnect is reported as onDisConnectSuccess instead of being
        // retried. The write timeout is cancelled and any pending write marked done and
        // successful, so a running WriteThread hands it to onSuccess on its next pass instead of
        // waiting.
        isDisconnecting = true;
        mHandler.removeCallbacks(writeTimeoutRunnable);
        dataReady = true;
        if (mCurrentWrite != null) {
            mCurrentWrite.setWriteSuccess(true);
        }
        // mBleGatt stays assigned after disconnect; the client is closed in
        // onConnectionStateChange or by the next connectBleDevice2.
        if (mBleGatt == null) {
            HmLogUtils.INSTANCE.e(tag, "disConnectDevice-->bluetoothGatt == null");
            return;
        }
        mBleGatt.disconnect();
    }

    /*断开所有连接，并移除回调*/
    public void onDestroy() {
        // The add-device callback is cleared before disconnectDevice, so updateStatus and the
        // listener's failure handlers report nothing for the disconnect that follows.
        HmLogUtils.INSTANCE.i(tag, "bleManager onDestroy");
        disposeReconnect();
        disposeCountdown();
        mAddDeviceCallback = null;
        disconnectDevice();
        stopDiscovery();
        NativeInternal.getInstance().removeBindDeviceListener(this);
        mCurrentModel = null;
    }

    /**
     * 尝试重新连接蓝牙设备
     */
    public void retryBleDevice(String macAddress) {
        // Clears isConnectIng so the connectBleDevice2 guard lets the new attempt through. A model
        // that is not current only goes back to NO_ADD; for the current one all timeouts are
        // cancelled and connectDevice reuses the stored bind code. disconnectDevice sets
        // isDisconnecting, so a clean disconnect after this attempt no longer schedules another
        // reconnect.
        isConnectIng = false;
        BLEModel model = findModelByMac(macAddress);
        HmLogUtils.INSTANCE.i(tag, "retryBleDeviceByModel retryCount = " + retryCount + " macAddress：" + macAddress + "//isConnectIng:" + isConnectIng);
        if (model != null) {
            model.setStatus(BleDeviceStatus.NO_ADD);
            if (mCurrentModel == model) {
                disconnectDevice();
                mHandler.removeCallbacks(writeTimeoutRunnable);
                mHandler.removeCallbacks(ackTimeoutRunnable);
                mHandler.removeCallbacks(connectTimeoutRunnable);
                mHandler.removeCallbacks(discoverTimeoutRunnable);
                connectDevice(macAddress, model.getBindCode());
            }
        }
    }

    /**
     * 通过model强制断开蓝牙设备，并重置蓝牙连接
     *
     * @param macAddress 蓝牙mac地址
     */
    public void cancelDevice(String macAddress) {
        // The cancelled model goes back to NO_ADD, so processNextModel, which only picks
        // READY_ADD, skips it and moves to the next queued model; every handler callback,
        // including a pending scan stop, is dropped.
        isConnectIng = false;
        BLEModel model = findModelByMac(macAddress);
        HmLogUtils.INSTANCE.i(tag, "cancelBleDeviceByModel macAddress：" + macAddress + "//isConnectIng:" + isConnectIng);
        if (model != null) {
            model.setStatus(BleDeviceStatus.NO_ADD);
            if (mCurrentModel == model) {
                mCurrentModel = null;
                disconnectDevice();
                stopDiscovery();
                mHandler.removeCallbacksAndMessages(null);
                processNextModel();
            }
        }
    }

    /**
     * 通过macAddress开始添加蓝牙设备
     *
     * @param macAddress 蓝牙mac地址
     */
    public void connectBleDeviceByModel(String macAddress, int timeOutSeconds, ICountdownListener countdownListener) {
        // Entry point for adding a scanned device: resets both connection flags, stores the
        // timeout and countdown listener, and hands the model to processModel. A MAC not in the
        // list gives null, which processModel ignores; if another model is current, this one is
        // only marked READY_ADD and waits its turn.
        isConnectIng = false;
        isDisconnecting = false;
        timeoutSeconds = timeOutSeconds;
        mCountdownListener = countdownListener;
        BLEModel model = findModelByMac(macAddress);
        HmLogUtils.INSTANCE.i(tag, "connectBleDeviceByModel macAddress：" + macAddress + "//isConnectIng:" + isConnectIng);
        processModel(model);
    }

    private void disposeCountdown() {
        // Called at every end of a model and before a new countdown starts.
        if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }
    }

    /**
     * 检测蓝牙适配器是否可用
     *
     * @return true 可用 false 不可用
     */
    public boolean checkBluetoothSupport() {
        // Also caches the adapter, so it has to succeed before startDiscovery can scan.
        return initBluetooth();
    }

    /**
     * 开始扫描蓝牙设备
     *
     * @param callback  搜索回调
     * @param timeoutSeconds 扫描时间 单位：s
     */
    public void startDiscovery(ISearchBluetoothDeviceCallback callback, int timeoutSeconds) {
        // The list is cleared before the adapter check, so a call without an adapter still empties
        // it and never invokes the callback.
        mBluetoothDeviceList.clear();
        if (mBluetothAdapter == null) {
            HmLogUtils.INSTANCE.e(tag, "startDiscoveryDevice-->bluetooth4Adapter == null");
            return;
        }
        mSearchCallback = callback;
        HmLogUtils.INSTANCE.i(tag, "start scan ble device");
        mBluetothAdapter.startLeScan(leScanCallback);
        // 15 seconds become a 15000 ms delay.
        mHandler.postDelayed(stopScanRunnable, timeoutSeconds * 1000L);
    }

    /**
     * 停止扫描蓝牙设备
     */
    public void stopDiscovery() {
        // Removing the pending stop first means a manual stop can never later report a TIME_OUT
        // result.
        mHandler.removeCallbacks(stopScanRunnable);
        if (mBluetothAdapter == null | leScanCallback == null) {
            HmLogUtils.INSTANCE.e(tag, "stopDiscoveryDevice-->bluetooth4Adapter == null");
            HmLogUtils.INSTANCE.e(tag, "stopDiscoveryDevice-->leScanCallback == null");
            return;
        }
        HmLogUtils.INSTANCE.i(tag, "stop scan ble device");
        mBluetothAdapter.stopLeScan(leScanCallback);
    }

    /**
     * 通过model 更新状态变化
     *
     * @param macAddress
     * @param status
     */
    final void updateStatus(String macAddress, BleDeviceStatus status) {
        // Status is set and reported only when a callback exists and the MAC is in the list;
        // otherwise the model keeps its old status.
        if (mAddDeviceCallback != null) {
            BLEModel model = findModelByMac(macAddress);
            if (model != null) {
                model.setStatus(status);
                mAddDeviceCallback.onBleDeviceStatusChanged(model);
            }
        }
    }

    /**
     * 通过绑定码查询model
     *
     * @param bindCode
     */
    private BLEModel findModelByBindCode(String bindCode) {
        // Linear search in list order; the first model whose stored bind code equals the argument
        // wins.
        for (BLEModel model : mBluetoothDeviceList) {
            if (TextUtils.equals(model.getBindCode(), bindCode)) {
                return model;
            }
        }
        return null;
    }

    /**
     * 通过macAddress查询model
     *
     * @param macAddress
     */
    final BLEModel findModelByMac(String macAddress) {
        // Returns null for an address not in the current scan list, which turns callers' status
        // updates and failure marks into no-ops.
        for (BLEModel model : mBluetoothDeviceList) {
            if (TextUtils.equals(model.getMacAddress(), macAddress)) {
                return model;
            }
        }
        return null;
    }

    /**
     * 设置bindCode
     *
     * @param macAddress
     * @param bindCode
     */
    private void setBindCode(String macAddress, String bindCode) {
        BLEModel model = findModelByMac(macAddress);
        if (model != null) {
            model.setBindCode(bindCode);
        }
    }

    /**
     * 设置添加失败
     *
     * @param macAddress
     */
    final void markAddFail(String macAddress) {
        // The countdown is stopped even when no model matches; a found model becomes ADD_FAIL and,
        // if current, the queue advances.
        disposeCountdown();
        BLEModel model = findModelByMac(macAddress);
        if (model != null) {
            model.setStatus(BleDeviceStatus.ADD_FAIL);
            if (model == mCurrentModel) {
                processNextModel();
            }
        }
    }

    private void processNextModel() {
        // Tears down everything tied to the current device (countdown, GATT link, all handler
        // timeouts) and clears mCurrentModel before searching, so processModel will accept the
        // next model.
        disposeCountdown();
        disconnectDevice();
        mHandler.removeCallbacksAndMessages(null);
        mCurrentModel = null;
        BLEModel newModel = null;
        // Picks the first READY_ADD model in list order; models reach that status in processModel
        // when they were requested while another was current. With none left, the manager stays
        // idle.
        for (BLEModel m : mBluetoothDeviceList) {
            if (m.getStatus() == BleDeviceStatus.READY_ADD) {
                newModel = m;
                break;
            }
        }
        if (newModel != null) {
            processModel(newModel);
        }
    }

    private void processModel(BLEModel newModel) {
        // A model that already carries a deviceId and a final status is not reconnected: the
        // stored outcome is reported again and the queue advances. These replays happen only when
        // a callback is set.
        if (newModel != null) {
            if (!TextUtils.isEmpty(newModel.getDeviceId())) {
                if (newModel.getStatus() == BleDeviceStatus.SUCCESS && mAddDeviceCallback != null) {
                    //成功添加的状态也需要主动回调SDK
                    mAddDeviceCallback.onAddDeviceSuccess(newModel, newModel.getDeviceId());
                    processNextModel();
                    return;
                }
                if (newModel.getStatus() == BleDeviceStatus.ADD_BY_SELF && mAddDeviceCallback != null) {
                    //配的是自己的设备
                    mAddDeviceCallback.onAddedBySelf(newModel, newModel.getDeviceId(), newModel.getOwnerId(), newModel.getNickName());
                    processNextModel();
                    return;
                }
                if (newModel.getStatus() == BleDeviceStatus.ADD_BY_OTHER && mAddDeviceCallback != null) {
                    //配的是别人（已有主）的设备
                    mAddDeviceCallback.onAddedByOther(newModel, newModel.getDeviceId(), newModel.getOwnerId(), newModel.getNickName());
                    processNextModel();
                    return;
                }
                if (newModel.getStatus() == BleDeviceStatus.ADD_FAIL && mAddDeviceCallback != null) {
                    // 添加失败的状态 可能是在添加之前就有错误
                    mAddDeviceCallback.onError(newModel, "恢复添加但之前添加的时候报错了(Resume But Before Add Fail)");
                    processNextModel();
                    return;
                }
            }
            if (newModel.getStatus() == BleDeviceStatus.SUCCESS && !TextUtils.isEmpty(newModel.getDeviceId())) {
                //成功添加的状态也需要主动回调SDK
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onAddDeviceSuccess(newModel, newModel.getDeviceId());
                    processNextModel();
                    return;
                }
            }

            //开始添加之前，首先确认下当前model
            retryCount = 0;
            // Setting READY_ADD before the current-model test is what queues the model: if another
            // model is active the method stops here and processNextModel later finds this one.
            newModel.setStatus(BleDeviceStatus.READY_ADD);
            // Only when no model is current does this one become current and start; a call for the
            // model already current does nothing further.
            if (mCurrentModel != newModel && mCurrentModel == null) {
                mCurrentModel = newModel;
                disposeCountdown();
                // Observable.interval emits on RxJava's computation scheduler by default; the ticks
                // are moved to the main thread before this body runs.
                mCountdownDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(second -> {
                    // interval emits 0, 1, 2 and so on one second apart, starting after the first
                    // second. With timeoutSeconds 120 the first tick shows 119, the status is
                    // polled at 60 and at 10, and the tick showing 0, about 120 s after start,
                    // reports allConnectTimeOut and fails the model.
                    int remainSecond = (int) (timeoutSeconds - second - 1);
                    if (mCountdownListener != null) {
                        mCountdownListener.onCountDown(remainSecond);
                    }
                    if ((remainSecond > 0 && remainSecond % pollIntervalSeconds == 0) || remainSecond == 10) {
                        queryDeviceStatus();
                    }
                    if (remainSecond <= 0) {
                        if (mCurrentModel != null) {
                            if (mAddDeviceCallback != null) {
                                mAddDeviceCallback.onError(mCurrentModel, "allConnectTimeOut");
                            }
                            markAddFail(mCurrentModel.getMacAddress());
                        }
                        disposeCountdown();
                    }
                }, throwable -> {
                });
                // The bind code request starts right after the countdown, so fetching the code,
                // connecting and writing all count against the same timeout.
                fetchBindCode(newModel.getMacAddress());
            }
        }
    }

    /**
     * 通过bindCode查询设备状态
     */
    private void queryDeviceStatus() {
        // Polls the cloud by the current model's bind code as a fallback to pushed bind results.
        // Only replies with a non-empty device id and a success, already-exists or in-group code
        // reach onBindDeviceResult, using the current model's code at reply time; errors are only
        // logged.
        if (mCurrentModel == null) {
            return;
        }
        HmSdk.Companion.getSdkInstance().newUserInfoManager().queryDeviceStatusById(IDTypeEnum.BIND_CODE, mCurrentModel.getBindCode(), new IQueryDeviceStatusListener() {
            @Override
            public void getDeviceStatusInfo(int errorCode, String did, DeviceStatusEnum deviceStatus, String ownerId, String nickName) {
                HmLogUtils.INSTANCE.i(tag, "queryDeviceStatusById errorCode = " + errorCode + " did = " + did + " ownerId = " + ownerId + " nickName = " + nickName);
                if (!TextUtils.isEmpty(did)) {
                    if (mCurrentModel != null) {
                        if (ErrorEnum.SUCCESS.intValue() == errorCode || errorCode == ErrorEnum.ERR_EXIST.intValue() || errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
                            onBindDeviceResult(mCurrentModel.getBindCode(), ownerId, nickName, did, errorCode);
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                HmLogUtils.INSTANCE.i(tag, "queryDeviceStatusById errorCode = " + errorCode);
            }
        });
    }

    /**
     * 连接蓝牙设备
     *
     * @param context           上下文
     * @param bluetoothDevice   蓝牙设备对象
     * @param timeoutSeconds    连接超时时间，单位为秒
     * @param BLE_SERVICE_UUID  蓝牙service uuid
     * @param READ_UUID         notify uuid
     * @param WRITE_UUID        可发送数据的 uuid
     * @param isLongTong        是否为Care设备
     * @param onBleConnectListener 蓝牙连接回调
     */
    public void connectBleDevice2(final Context context, BluetoothDevice bluetoothDevice, long timeoutSeconds,
                                  String BLE_SERVICE_UUID, String READ_UUID,
                                  String WRITE_UUID, boolean isLongTong, OnBleConnectListener onBleConnectListener) {
        // A null device reports failure at once; a connection already in progress makes the call
        // return silently, without arming a timeout.
        if (bluetoothDevice == null) {
            HmLogUtils.INSTANCE.e(tag, "connectBleDevice()-->bluetoothDevice == null");
            onBleConnectListener.onConnectFailure("bluetoothDevice is null", -1);
            return;
        }
        if (isConnectIng) {
            HmLogUtils.INSTANCE.e(tag, "connectBleDevice()-->isConnectIng = true");
            return;
        }
        // Saved for GattCallback, which reads them when services are discovered; the listener
        // receives every later connection event.
        this.BLE_SERVICE_UUID = BLE_SERVICE_UUID;
        this.READ_UUID = READ_UUID;
        this.WRITE_UUID = WRITE_UUID;
        this.onBleConnectListener = onBleConnectListener;
        HmLogUtils.INSTANCE.i(tag, "start connect device name：" + bluetoothDevice.getName() + "-->address" + bluetoothDevice.getAddress());
        try {
            // The previous GATT client is closed first so only one link stays open.
            if (mBleGatt != null) {
                mBleGatt.close();
                mBleGatt = null;
            }
            // autoConnect false requests a direct connection, and TRANSPORT_LE forces LE on
            // dual-mode devices.
            mBleGatt = bluetoothDevice.connectGatt(context, false, new GattCallback(isLongTong), BluetoothDevice.TRANSPORT_LE);
            if (mBleGatt != null) {
                mBleGatt.connect();
            } else {
                HmLogUtils.INSTANCE.e(tag, "mBleGatt is null");
            }
            isConnectIng = true;
        } catch (Exception e) {
            HmLogUtils.INSTANCE.e(tag, "e:" + e.getMessage());
        }
        // Armed even when connectGatt threw; mBleGatt is then null and the runnable reports
        // failure.
        mHandler.postDelayed(connectTimeoutRunnable, timeoutSeconds * 1000);
    }

    /**
     * Service UUID saved by connectBleDevice2 for setupService2.
     */
    private String BLE_SERVICE_UUID;

    /**
     * Selects the service and characteristics after discovery and subscribes to notifications;
     * false makes onServicesDiscovered report failure. UUIDs are compared with UUID.toString
     * output, which is lowercase, so only lowercase configured strings can match.
     */
    private boolean setupService2(BluetoothGatt bluetoothGatt, String BLE_SERVICE_UUID, String READ_UUID, String WRITE_UUID, boolean isLongTong) {
        if (bluetoothGatt == null) {
            HmLogUtils.INSTANCE.e(tag, "setupService()-->bluetoothGatt == null");
            return false;
        }
        if (BLE_SERVICE_UUID == null) {
            HmLogUtils.INSTANCE.e(tag, "setupService()-->serviceUUID == null");
            return false;
        }
        // Cleared first so references from an earlier device cannot survive a failed lookup.
        mGattService = null;
        mReadCharacteristic = null;
        mWriteCharacteristic = null;
        // No break: if several services share the UUID, the last one wins.
        for (BluetoothGattService service : bluetoothGatt.getServices()) {
            if (BLE_SERVICE_UUID.equals(service.getUuid().toString())) {
                mGattService = service;
            }
        }
        if (mGattService == null) {
            HmLogUtils.INSTANCE.e(tag, "setupService()-->bluetoothGattService == null");
            return false;
        } else {
            HmLogUtils.INSTANCE.i(tag, "setupService()-->bluetoothGattService ");
            if (READ_UUID == null || WRITE_UUID == null) {
                HmLogUtils.INSTANCE.e(tag, "setupService()-->readUUID == null || writeUUID == null");
                return false;
            } else {
                for (BluetoothGattCharacteristic characteristic : mGattService.getCharacteristics()) {
                    HmLogUtils.INSTANCE.i(tag, "characteristic.UUID = " + characteristic.getUuid().toString());
                    // Any characteristic with the no-response write type is taken as the write
                    // characteristic, and so is one matching WRITE_UUID; whichever comes last in
                    // the service's list wins.
                    if (characteristic.getWriteType() == BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE) {
                        mWriteCharacteristic = characteristic;
                    }
                    if (characteristic.getUuid().toString().equals(READ_UUID)) {
                        mReadCharacteristic = characteristic;
                        HmLogUtils.INSTANCE.i(tag, "READ_UUID = " + characteristic.getUuid().toString());
                    } else if (characteristic.getUuid().toString().equals(WRITE_UUID)) {
                        mWriteCharacteristic = characteristic;
                        HmLogUtils.INSTANCE.i(tag, "WRITE_UUID = " + characteristic.getUuid().toString());
                    }
                }
                //获取readCharacteristic
                if (mReadCharacteristic == null) {
                    HmLogUtils.INSTANCE.e(tag, "setupService()-->readCharacteristic == null");
                    return false;
                }
                //获取writeGattCharacteristic
                if (mWriteCharacteristic == null) {
                    HmLogUtils.INSTANCE.e(tag, "setupService()-->writeCharacteristic == null");
                    return false;
                }
                // Notifications on the read characteristic carry the replies that
                // onCharacteristicChanged uses to end a write.
                enableNotification(true, bluetoothGatt, mReadCharacteristic);
                List<BluetoothGattDescriptor> descriptors = mWriteCharacteristic.getDescriptors();
                // The write characteristic's descriptors also receive ENABLE_NOTIFICATION_VALUE;
                // API 33 and later use the writeDescriptor overload that takes the value directly.
                for (BluetoothGattDescriptor descriptor : descriptors) {
                    HmLogUtils.INSTANCE.i(tag, "setupService()-->descriptor == " + descriptor.toString());
                    if (Build.VERSION.SDK_INT >= 33) {
                        bluetoothGatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    } else {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        bluetoothGatt.writeDescriptor(descriptor);
                    }
                }
                return true;
            }
        }
    }

    /**
     * Fires when no connection state change arrived in time; onConnectionStateChange removes it on
     * any new state. It marks the teardown as requested so the following disconnect is not
     * retried, then reports failure, which BleConnectListener turns into onError and markAddFail.
     */
    private Runnable connectTimeoutRunnable = new Runnable() {
        @Override
        public void run() {//连接超时处理
            isConnectIng = false;
            if (mBleGatt == null) {
                onBleConnectListener.onConnectFailure("BleGatt is null", -1);
                HmLogUtils.INSTANCE.e(tag, "connectOuttimeRunnable-->mBluetoothGatt == null");
                return;
            }
            isDisconnecting = true;
            mBleGatt.disconnect();
            if (onBleConnectListener != null) {
                onBleConnectListener.onConnectFailure("connect timeout！", -1);
            }
        }
    };

    /**
     * Posted together with discoverServices and removed in onServicesDiscovered; same teardown and
     * reporting as the connect timeout, except that with no GATT it only logs.
     */
    private Runnable discoverTimeoutRunnable = new Runnable() {
        @Override
        public void run() {// 发现服务超时
            isConnectIng = false;
            if (mBleGatt == null) {
                HmLogUtils.INSTANCE.e(tag, "connectOuttimeRunnable-->mBluetoothGatt == null");
                return;
            }
            isDisconnecting = true;
            mBleGatt.disconnect();
            if (onBleConnectListener != null) {
                onBleConnectListener.onConnectFailure("discover device timeout！", -1);
            }
        }
    };
    /**
     * Reconnect attempts for the current model, reset to 0 in processModel; a reconnect is
     * scheduled only while it is not yet 3, so at most three per model.
     */
    private int retryCount = 0;

    /**
     * 使能notification
     *
     * @param enable 使能标识
     * @param gatt   该设备的gatt对象
     * @param readGattCharacteristic 读特征
     */
    public void enableNotification(boolean enable, BluetoothGatt gatt, BluetoothGattCharacteristic readGattCharacteristic) {
        // setCharacteristicNotification only turns on local delivery of notifications; writing
        // ENABLE_NOTIFICATION_VALUE to the characteristic's descriptors is what asks the device to
        // send them.
        if (gatt == null) {
            HmLogUtils.INSTANCE.e(tag, "enableNotification-->gatt == null");
            return;
        }
        if (readGattCharacteristic == null) {
            HmLogUtils.INSTANCE.e(tag, "enableNotification-->characteristic == null");
            return;
        }
        boolean isEnableNotification = gatt.setCharacteristicNotification(readGattCharacteristic, enable);//读特征可以使能notify
        HmLogUtils.INSTANCE.e(tag, "isEnableNotification = " + isEnableNotification);
        if (isEnableNotification) {
            List<BluetoothGattDescriptor> descriptors = readGattCharacteristic.getDescriptors();
            HmLogUtils.INSTANCE.e(tag, "enableNotification-->size:" + descriptors.size());
            if (descriptors.size() > 0) {
                for (BluetoothGattDescriptor descriptor : descriptors) {
                    HmLogUtils.INSTANCE.e(tag, "enableNotification-->descriptor:" + descriptor.getUuid());
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);//使能notification
                    mBleGatt.writeDescriptor(descriptor);
                }
            }
        }
    }

    /**
     * Posted 5 s after WriteThread has sent the last chunk of an entry; if no notification or
     * qualifying write callback ended the entry first, it releases the writer with a failure so
     * the entry's listener gets onTimeout.
     */
    private Runnable writeTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            //写入超时，标记当前写入失败
            dataReady = true;
            if (mCurrentWrite != null) {
                mCurrentWrite.setWriteSuccess(false);
            }
        }
    };

    /**
     * GATT events for one connection; isLongTong changes how write callbacks end an entry. The
     * platform calls these on its own binder threads, so timeouts go through mHandler and write
     * state through the volatile flags.
     */
    class GattCallback extends BluetoothGattCallback {
        private final boolean isLongTong;

        public GattCallback(boolean isLongTong) {
            this.isLongTong = isLongTong;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            HmLogUtils.INSTANCE.i(tag, "onConnectionStateChange connect status success or disConnect status:" + status + " newState:" + newState + "//address:" + gatt.getDevice().getAddress());
            BluetoothDevice device = gatt.getDevice();
            HmLogUtils.INSTANCE.i(tag, "onConnectionStateChange connect device name：" + device.getName() + "//address: " + device.getAddress());
            // Any state change, including a disconnect, ends the connecting phase and its timeout.
            isConnectIng = false;
            mHandler.removeCallbacks(connectTimeoutRunnable);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The connect sequence continues in onMtuChanged: services are discovered only
                // after the MTU request is answered.
                boolean result = gatt.requestMtu(128);
                HmLogUtils.INSTANCE.i(tag, "bluetoothGatt?.requestMtu 128/.result = " + result);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Stops both WriteThread loops; the GATT cache is refreshed and the client closed
                // before any reconnect.
                writeThreadRunning = false;
                dataReady = false;
                ClsUtils.refreshDeviceCache(gatt);
                HmLogUtils.INSTANCE.e(tag, "onConnectionStateChange disConnected status:" + status + "//connectCount:" + retryCount);
                gatt.close();
                if (status == BluetoothGatt.GATT_SUCCESS) {//正常断开，最多重连3次
                    // A clean disconnect nobody requested is retried after 5 s while fewer than
                    // three reconnects were made; after the third, or when the disconnect was
                    // requested, it is reported as onDisConnectSuccess.
                    if (!isDisconnecting) {
                        if (retryCount != 3) {
                            retryCount++;
                            disposeReconnect();
                            // The delayed reconnect runs on the main thread and is kept in
                            // reconnectDisposable so startAddDevice or onDestroy can cancel it; if
                            // no model is current by then, failure is reported instead.
                            reconnectDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                                if (mCurrentModel != null) {
                                    retryBleDevice(mCurrentModel.getMacAddress());
                                } else if (onBleConnectListener != null) {
                                    onBleConnectListener.onConnectFailure("其它断开", status);
                                }
                            }, 5L, TimeUnit.SECONDS);
                        } else {
                            if (onBleConnectListener != null) {
                                onBleConnectListener.onDisConnectSuccess(status);
                            }
                        }
                    } else {
                        if (onBleConnectListener != null) {
                            onBleConnectListener.onDisConnectSuccess(status);
                        }
                    }
                } else {//异常状态码断开连接,连接失败的重连次数为3次
                    // Error disconnects are retried the same way even when isDisconnecting is set;
                    // after the third retry each status value gets its own message, and every
                    // branch reports onConnectFailure.
                    if (retryCount != 3) {
                        retryCount++;
                        disposeReconnect();
                        reconnectDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                            if (mCurrentModel != null) {
                                retryBleDevice(mCurrentModel.getMacAddress());
                            } else if (onBleConnectListener != null) {
                                onBleConnectListener.onConnectFailure("其它断开", status);
                            }
                        }, 5L, TimeUnit.SECONDS);
                    } else {
                        if (status == 133) {
                            HmLogUtils.INSTANCE.e(tag, "onConnectionStateChange onConnectFailure status：" + status + "  " + device.getAddress());
                            if (onBleConnectListener != null) {
                                gatt.close();
                                onBleConnectListener.onConnectFailure("133onConnectFailure", status);
                                HmLogUtils.INSTANCE.e(tag, "onConnectionStateChange onConnectFailure status：" + status + "  " + device.getAddress());
                            }
                        } else if (status == 62) {
                            if (onBleConnectListener != null) {
                                gatt.close();
                                onBleConnectListener.onConnectFailure("connect success no disconnect！", status);
                                HmLogUtils.INSTANCE.e(tag, "onConnectionStateChange connect success no disconnect status:" + status);
                            }
                        } else if (status == 8) {
                            if (onBleConnectListener != null) {
                                onBleConnectListener.onConnectFailure("因为距离远或者电池无法供电断开连接", status);
                            }
                        } else if (status == 34) {
                            if (onBleConnectListener != null) {
                                onBleConnectListener.onConnectFailure("34断开", status);
                            }
                        } else {
                            if (onBleConnectListener != null) {
                                onBleConnectListener.onConnectFailure("其它断开", status);
                            }
                        }
                    }
                }
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                HmLogUtils.INSTANCE.i(tag, "onConnectionStateChange connecting...");
            } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
                HmLogUtils.INSTANCE.i(tag, "onConnectionStateChange DISCONNECTING...");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // WriteThread starts before onConnectSuccess, so the payload the listener queues there
            // is picked up at once.
            mHandler.removeCallbacks(discoverTimeoutRunnable);
            HmLogUtils.INSTANCE.i(tag, "onServicesDiscovered Discovered service");
            boolean serviceSetup = setupService2(gatt, BLE_SERVICE_UUID, READ_UUID, WRITE_UUID, isLongTong);
            if (serviceSetup) {
                new WriteThread().start();
                if (onBleConnectListener != null) {
                    onBleConnectListener.onConnectSuccess(status);
                }
            } else {
                if (onBleConnectListener != null) {
                    onBleConnectListener.onConnectFailure("discovered service failure", status);
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            HmLogUtils.INSTANCE.i(tag, "onMtuChanged   mtu:" + mtu + "//status:" + status);
            BluetoothDevice device = gatt.getDevice();
            HmLogUtils.INSTANCE.i(tag, "onMtuChanged connect device name：" + device.getName() + "//address: " + device.getAddress());
            // Discovery starts only if the MTU request succeeded, or was rejected as unsupported
            // by a device whose name has the isLongTong prefix; any other result requests no
            // discovery here.
            if (status == BluetoothGatt.GATT_SUCCESS || (status == BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED && !TextUtils.isEmpty(device.getName()) && device.getName().startsWith("Care"))) {
                gatt.discoverServices();
                // The 10 s discovery timeout is armed together with the request.
                mHandler.postDelayed(discoverTimeoutRunnable, 10000L);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            HmLogUtils.INSTANCE.i(tag, "characteristicWrite callback");
            // A callback without a value is ignored, and the writer keeps waiting for the ACK or
            // write timeout.
            if (characteristic.getValue() == null) {
                HmLogUtils.INSTANCE.e(tag, "characteristic.getValue() == null");
                return;
            }
            // For non-isLongTong devices any write callback, whatever its status, ends the current
            // entry as successful and allows the next send. For isLongTong devices only
            // GATT_SUCCESS releases the next chunk early; the entry itself ends on a notification
            // or the 5 s write timeout.
            if (!isLongTong) {
                mHandler.removeCallbacks(writeTimeoutRunnable);
                mHandler.removeCallbacks(ackTimeoutRunnable);
                canSendNext = true;
                dataReady = true;
                if (mCurrentWrite != null) {
                    mCurrentWrite.setWriteSuccess(true);
                }
            } else {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    HmLogUtils.INSTANCE.i(tag, "onCharacteristicWrite write success：" + characteristic.getValue().length);
                    mHandler.removeCallbacks(ackTimeoutRunnable);
                    canSendNext = true;
                } else if (status == 257) {
                    HmLogUtils.INSTANCE.e(tag, "onCharacteristicWrite write fail：" + characteristic.getValue().length);
                } else if (status == BluetoothGatt.GATT_WRITE_NOT_PERMITTED) {
                    HmLogUtils.INSTANCE.e(tag, "onCharacteristicWrite no bluetooth permission！");
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            HmLogUtils.INSTANCE.i(tag, "onCharacteristicChanged run");
            // Any notification counts as the device's reply and ends the current entry as
            // successful before the payload is inspected.
            mHandler.removeCallbacks(writeTimeoutRunnable);
            dataReady = true;
            if (mCurrentWrite != null) {
                mCurrentWrite.setWriteSuccess(true);
            }
            byte[] bleData = characteristic.getValue();
            if (bleData != null && bleData.length > 0) {
                String dataHex = TypeConversion.bytes2HexString(bleData, bleData.length);
                HmLogUtils.INSTANCE.i(tag, "onCharacteristicChanged get data str:" + dataHex);
                // Only parsed codes 1 and 2 are passed on as Wi-Fi errors; other values produce no
                // callback.
                int errCode = ScanRecordUtil.Companion.parseNotifyBytesErrCode(bleData);
                if (errCode == 1 || errCode == 2) {
                    if (onBleConnectListener != null) {
                        onBleConnectListener.onWifiError(errCode);
                    }
                }
            }
        }
    }

    /*================写功能，增加队列发送特征================*/
    private volatile boolean writeThreadRunning = false;
    private volatile boolean canSendNext = false;//等待写入回调，或者超时1s
    private volatile boolean dataReady = false; //发完并收到回复，或者最大等待5s
    /**
     * Filled by enqueueWrite from the main thread and drained by WriteThread, hence the concurrent
     * queue.
     */
    private ConcurrentLinkedQueue<BleWriteDate> writeQueue = new ConcurrentLinkedQueue<>();
    /**
     * Entry being sent or awaiting its reply; its writeSuccess flag is what WriteThread reports
     * once dataReady turns true.
     */
    private volatile BleWriteDate mCurrentWrite = null;

    /**
     * 蓝牙发送的逻辑：
     * 从队列中取出待写数据，逐条发送，每条发送后等待写入回调或超时，
     * 全部发送后等待设备回复或写入超时，再回调写入结果
     */
    private class WriteThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Starts with both gates open. The outer loop waits for dataReady, reports the
            // finished entry and takes the next one; the inner loop sends its chunks one by one
            // behind canSendNext.
            writeThreadRunning = true;
            dataReady = true;
            canSendNext = true;
            HmLogUtils.INSTANCE.i(tag, "writeMsgThread start run：");
            byte[] tmp = null;
            while (writeThreadRunning) {
                try {
                    // dataReady is false from taking an entry until a notification, a qualifying
                    // write callback, the 5 s timeout or disconnectDevice ends it.
                    if (!dataReady) {
                        Thread.sleep(10);
                        continue;
                    }
                    // The outcome goes to the entry's listener on this writer thread, not the main
                    // thread.
                    if (mCurrentWrite != null && mCurrentWrite.getListener() != null) {
                        if (mCurrentWrite.isWriteSuccess()) {
                            mCurrentWrite.getListener().onSuccess();
                        } else {
                            mCurrentWrite.getListener().onTimeout();
                        }
                        mCurrentWrite = null;
                    }

                    if (writeQueue.isEmpty()) {
                        Thread.sleep(10);
                        continue;
                    }
                    // A write timeout still pending for the previous entry is removed so it cannot
                    // fail the new one.
                    mHandler.removeCallbacks(writeTimeoutRunnable);
                    // 从队列中获取新数据
                    mCurrentWrite = writeQueue.poll();
                    if (mCurrentWrite == null) {
                        Thread.sleep(10);
                        continue;
                    }

                    dataReady = false;
                    while (writeThreadRunning) {
                        if (!canSendNext) {
                            Thread.sleep(10);
                            continue;
                        }
                        if (mCurrentWrite != null) {
                            tmp = mCurrentWrite.getMsg();
                        }
                        // getMsg is called again for every send and whatever it returns is
                        // written; the loop leaves only on null or when the thread stops.
                        if (tmp == null) break;
                        Thread.sleep(500); // 发送间隔
                        canSendNext = false; // 等待ACK
                        // If no write callback arrives within 1 s, ackTimeoutRunnable reopens the
                        // gate so sending continues anyway.
                        mHandler.postDelayed(ackTimeoutRunnable, 1000);
                        sendMessage2(tmp);
                    }
                    // The reply wait starts only after the last chunk: an entry of three chunks
                    // spends at least 1.5 s in 500 ms pauses before its 5 s window opens.
                    mHandler.postDelayed(writeTimeoutRunnable, 5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 待发送数据加入队列
     *
     * @param data 消息数据
     * @param listener 监听写入结果
     * @param isAck 传给BleWriteDate的标识
     */
    public void enqueueWrite(byte[] data, OnBleWriteListener listener, boolean isAck) {
        // Null or empty data is dropped silently, so its listener never hears anything;
        // BleConnectListener passes its isLongTong flag as isAck.
        if (data != null && data.length > 0) {
            writeQueue.add(new BleWriteDate(data, listener, isAck));
        }
    }

    private Runnable ackTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Reopens the send gate only; the entry is not marked failed.
            canSendNext = true;
        }
    };

    /**
     * 蓝牙发送数据
     *
     * @param orderBytes byte数组
     * @return true 发送成功 false 发送失败
     */
    public boolean sendMessage2(byte[] orderBytes) {
        // Returns whether the platform accepted the write request; WriteThread ignores the result
        // and relies on the callbacks and timeouts.
        HmLogUtils.INSTANCE.i(tag, "sendMessage xieshuj ：length = " + orderBytes.length);
        if (mWriteCharacteristic == null) {
            HmLogUtils.INSTANCE.e(tag, "sendMessage(byte[])-->writeGattCharacteristic == null");
            return false;
        }
        if (mBleGatt == null) {
            HmLogUtils.INSTANCE.e(tag, "sendMessage(byte[])-->mBluetoothGatt == null");
            return false;
        }

        boolean writeDeviceResult;
        // setValue followed by the one-argument writeCharacteristic sends with the
        // characteristic's own write type.
        boolean result = mWriteCharacteristic.setValue(orderBytes);
        HmLogUtils.INSTANCE.i(tag, "write charachteristic data result：" + result);
        writeDeviceResult = mBleGatt.writeCharacteristic(mWriteCharacteristic);
        HmLogUtils.INSTANCE.i(tag, "writeCharacteristic：" + writeDeviceResult);
        return writeDeviceResult;
    }

    /**
     * 绑定结果回调，根据错误码和ownerId更新设备状态
     *
     * @param bindCode  bindCode
     * @param ownerId   主人id
     * @param nickName  昵称
     * @param deviceId  创建的deviceId
     * @param errorCode 错误码
     */
    @Override
    public void onBindDeviceResult(String bindCode, String ownerId, String nickName, String deviceId, int errorCode) {
        // Classifies a bind reply found by its code; codes matching no listed model are ignored.
        // Order matters: ERR_EXIST or an owner equal to the signed-in user gives ADD_BY_SELF, then
        // DEVICE_IS_IN_GROUP or any other owner gives ADD_BY_OTHER, and only SUCCESS with an empty
        // owner goes on to group creation. For example, SUCCESS with another user's ownerId lands
        // in ADD_BY_OTHER and ends the model.
        HmLogUtils.INSTANCE.i(tag, "onBindDeviceResult  bind device status bindCode:" + bindCode + "errorCode:" + errorCode + "，deviceId：" + deviceId);
        if (TextUtils.isEmpty(bindCode)) {
            return;
        }
        BLEModel model = findModelByBindCode(bindCode);
        if (model != null) {
            // Saved so processModel can replay this outcome if the model is requested again.
            model.setDeviceId(deviceId);
            model.setOwnerId(ownerId);
            model.setNickName(nickName);
            if (errorCode == ErrorEnum.ERR_EXIST.intValue() || TextUtils.equals(ownerId, HmSdk.Companion.getSdkInstance().newUserInfoManager().getUserId())) {//已存在
                model.setStatus(BleDeviceStatus.ADD_BY_SELF);
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onAddedBySelf(model, deviceId, ownerId, nickName);
                }
            } else if (errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue() || !TextUtils.isEmpty(ownerId)) {//不是自己设备
                model.setStatus(BleDeviceStatus.ADD_BY_OTHER);
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onAddedByOther(model, deviceId, ownerId, nickName);
                }
            } else if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                // BIND_DEVICE_TO_CLOUD is reported through both the status callback and
                // onDeviceBindSuccess before the group steps start.
                model.setStatus(BleDeviceStatus.BIND_DEVICE_TO_CLOUD);
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onBleDeviceStatusChanged(model);
                    mAddDeviceCallback.onDeviceBindSuccess(model, deviceId);
                }
                autoCreateGroupAndAdd(model, model.getMacAddress(), deviceId);
            } else {
                model.setStatus(BleDeviceStatus.ADD_FAIL);
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onError(model, "add device error errorCode : " + errorCode);
                }
            }
            // Every outcome but a SUCCESS bind with no owner ends the model here. That one ends it
            // later, in addDeviceToGroup or on a group failure.
            if (errorCode != ErrorEnum.SUCCESS.intValue() || !TextUtils.isEmpty(ownerId)) {
                disposeCountdown();
                if (model == mCurrentModel) {
                    processNextModel();
                }
            }
        }
    }

    /**
     * Asks the group manager for a family group id, then adds the device to that group; an error
     * or empty id fails the model, and markAddFail advances the queue when it is current.
     */
    private void autoCreateGroupAndAdd(BLEModel model, String macAddress, String deviceId) {
        HmSdk.Companion.getSdkInstance().newGroupManager().autoCreateFamilyGroup(new ICreateGroupCallback() {
            @Override
            public void onError(int errorCode) {
                HmLogUtils.INSTANCE.i(tag, "autoCreateFamilyGroup onError = " + errorCode);
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onError(findModelByMac(macAddress), "on create group id failure  errorCode:" + errorCode);
                }
                markAddFail(macAddress);
                if (model == mCurrentModel) {
                    processNextModel();
                }
            }

            @Override
            public void onSuccess(String groupId, String pToken) {
                HmLogUtils.INSTANCE.i(tag, "autoCreateFamilyGroup ParentGroupId = " + groupId + " gToken = " + pToken);
                if (TextUtils.isEmpty(groupId)) {
                    if (mAddDeviceCallback != null) {
                        mAddDeviceCallback.onError(findModelByMac(macAddress), "on create group id failure");
                    }
                    markAddFail(macAddress);
                } else {
                    if (TextUtils.isEmpty(groupId)) {
                        if (mAddDeviceCallback != null) {
                            mAddDeviceCallback.onError(findModelByMac(macAddress), "on create group id failure");
                        }
                        markAddFail(macAddress);
                    } else {
                        addDeviceToGroup(model, groupId, deviceId);
                    }
                }
            }
        });
    }

    /**
     * The Bluetooth device being added now, or null.
     */
    public BLEModel getCurrentModel() {
        return mCurrentModel;
    }
}
