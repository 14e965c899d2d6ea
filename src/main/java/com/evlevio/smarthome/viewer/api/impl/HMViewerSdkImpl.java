/*
 * Exposes a single process-wide entry point that loads the native libraries, configures and starts
 * the native modules, and then acts as a facade over them. The host app calls init first; init
 * stores the configuration in static fields, runs the native system init, registers a connectivity
 * receiver, and then initializes each native module in a fixed order. Network changes then flow
 * from the broadcast receiver through setNetWorkType into NativeSystem, retrying on the main
 * thread while the type cannot be read. After init, callers get manager objects from the new and
 * get methods and attach listeners, which are handed on to NativeInternal. destroy unregisters the
 * receiver and tears the native modules down.
 */
package com.evlevio.smarthome.viewer.api.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.IHMAlbumManager;
import com.evlevio.smarthome.viewer.api.IHMAudioManager;
import com.evlevio.smarthome.viewer.api.IHMDeviceConfigManager;
import com.evlevio.smarthome.viewer.api.IHMDeviceOTAManager;
import com.evlevio.smarthome.viewer.api.IHMDeviceOperationManager;
import com.evlevio.smarthome.viewer.api.IHMIOTManager;
import com.evlevio.smarthome.viewer.api.IHMMessageEventManager;
import com.evlevio.smarthome.viewer.api.IHMNVRManager;
import com.evlevio.smarthome.viewer.api.IHMPTZManager;
import com.evlevio.smarthome.viewer.api.IHMPolicyManager;
import com.evlevio.smarthome.viewer.api.IHMTFCardManager;
import com.evlevio.smarthome.viewer.api.IHMViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.album.HmAlbumManager;
import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk;
import com.evlevio.smarthome.viewer.api.preset.IPresetManager;
import com.evlevio.smarthome.viewer.api.preset.impl.PresetManager;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IEventCountListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener;
import com.evlevio.smarthome.viewer.callback.IPaasTokenInvalidNoticeListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.internal.database.DBHelper;
import com.evlevio.smarthome.viewer.internal.util.NetUtil;
import com.evlevio.smarthome.viewer.util.EasySP;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hm.bean.PaasTokenTypeEnum;
import com.hm.pass.bean.SubDeviceBean;
import com.hm.pass.nativeimpl.NativeCmd;
import com.hm.pass.nativeimpl.NativeDevice;
import com.hm.pass.nativeimpl.NativeHmUpdate;
import com.hm.pass.nativeimpl.NativeMedia;
import com.hm.pass.nativeimpl.NativeMediaPlayer;
import com.hm.pass.nativeimpl.NativePass;
import com.hm.pass.nativeimpl.NativeSystem;
import com.hm.saas.activator.ap.HmApActivatorManager;
import com.hm.saas.activator.ap.HmNoSaasApActivatorManager;
import com.hm.saas.activator.ap.IHMApAddManager;
import com.hm.saas.activator.ap.IHMNoSaasApAddManager;
import com.hm.saas.activator.bluetooth.HMBLEWithOutSaasAddManager;
import com.hm.saas.activator.bluetooth.HMBluetoothAddDevImpl;
import com.hm.saas.activator.bluetooth.IHMBLEWithOutSaasAddManager;
import com.hm.saas.activator.bluetooth.IHMBluetoothAddDev;
import com.hm.saas.activator.qr.HmQRActivatorManager;
import com.hm.saas.activator.qr.IHMQRAddManager;
import com.hm.saas.api.IHMGroupManager;
import com.hm.saas.api.IHMUserInfoManager;
import com.hm.saas.api.impl.HMGroupManager;
import com.hm.saas.api.impl.HMUserInfoManager;
import com.hm.saas.callback.IGroupItemChangedListener;
import com.hm.saas.callback.ISaasDeviceStatusListener;
import com.hm.saas.callback.IServerStatusListener;
import com.hm.saas.callback.IUploadLocalLogNoticeListener;
import com.hm.saas.nativeimpl.NativeGroup;
import com.hm.saas.nativeimpl.NativeUser;
import com.hm.utils.HmLogUtils;

import java.util.List;

/**
 * Only one instance exists, built by the private holder class. The configuration fields are
 * static, so they hold the values from the most recent init call and are shared with the static
 * getBaseWebUrl.
 */
public class HMViewerSdkImpl implements IHMViewerSdk {
    /**
     * The tag comes from the public HMViewerSdk class rather than this one, so these log lines
     * appear under that name.
     */
    private static final String TAG = HMViewerSdk.class.getSimpleName();

    /**
     * Set by init and read by the network check and getSDKVersion; it stays null until init has
     * run.
     */
    private Context mContext;
    /**
     * Guards the receiver so that repeated init calls register it once, and destroy unregisters it
     * only when it was registered.
     */
    private boolean registered;
    private static String mCompanyID;
    private static String mAppID;
    private static String mServerHost;
    private static String mBaseWebUrl;
    private static String mConfigPath;
    private static String mCachePath;
    /**
     * Bound to the main looper, so network-type retries run on the main thread whatever thread
     * triggered them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 网络变化时，重新设置网络类型给底层
     */
    private BroadcastReceiver connectionChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast re-reads the current network type and passes it to the
            // native layer.
            setNetWorkType();
        }
    };

    /**
     * Counts the delayed retries made while the network type reads as -1. It is shared by every
     * retry chain and reset when a type is found or the budget runs out.
     */
    private int requestCount = 0;

    /**
     * Maps the type from NetUtil onto NetWorkTypeEnum: 1 becomes WIFI, 0 becomes SIM, and any
     * other value except -1 becomes NONET. A value of -1 means the type is unknown for now, so the
     * call schedules another attempt instead.
     */
    private void setNetWorkType() {
        int type = NetUtil.getNetType(mContext);
        if (-1 == type) {
            // Worked trace: the first call sees 0 and posts a retry. The retries raise the count
            // to 1, 2, 3 and 4, and the one that sees 4 takes the else branch. That gives five
            // reads over about four seconds. If every read is -1, the native type keeps its
            // previous value.
            if (requestCount <= 3) {
                mHandler.postDelayed(() -> {
                    // The count is incremented inside the posted task, before the re-check, so it
                    // rises only when a retry actually runs.
                    requestCount++;
                    //间隔1S后重新获取网络类型再设置给底层
                    setNetWorkType();
                }, 1000);
            } else {
                requestCount = 0;
            }
            return;
        }
        // A successful read restores the full retry budget for the next unknown reading.
        requestCount = 0;
        if (type == 1) {
            // WIFI
            NativeSystem.INSTANCE.setNetWorkType(NetWorkTypeEnum.WIFI.intValue());
        } else if (type == 0) {
            // Mobile
            NativeSystem.INSTANCE.setNetWorkType(NetWorkTypeEnum.SIM.intValue());
        } else {
            // NONET
            NativeSystem.INSTANCE.setNetWorkType(NetWorkTypeEnum.NONET.intValue());
        }
    }

    /**
     * Picks the server host from serverEnv, using the test host only for TEST and the production
     * host for every other value including null. It then delegates with the default token type and
     * a fixed web URL.
     */
    @Override
    public boolean init(Context context, String configPath, String cachePath, String companyID, String appID, boolean useSaas, ServerEnvEnum serverEnv) {
        String baseServerHost = null;
        String baseWebUrl = "https://websvr.camera.example/";
        if (serverEnv == ServerEnvEnum.TEST) {
            // 测试域名
            baseServerHost = "testsvr.camera.example";
        } else {
            baseServerHost = "svr.camera.example";
        }
        return init(context, configPath, cachePath, companyID, appID, useSaas, PaasTokenTypeEnum.DEFAULT_PAAS_TOKEN, baseServerHost, baseWebUrl);
    }

    @Override
    public boolean init(Context context, String configPath, String cachePath, String companyID, String appID, boolean useSaas, PaasTokenTypeEnum paasTokenType, String baseServerHost, String baseWebUrl) {
        // The database and native libraries are set up before any NativeSystem call in this
        // method.
        DBHelper.Companion.init(context);
        loadLib();
        // The fields are assigned before the native init, so the getters return these values even
        // when init later returns false.
        mContext = context;
        mCompanyID = companyID;
        mAppID = appID;
        mServerHost = baseServerHost;
        mBaseWebUrl = baseWebUrl;
        mConfigPath = configPath;
        mCachePath = cachePath;
        int ret = NativeSystem.INSTANCE.init(configPath, cachePath);
        // A non-zero native result ends init here, so the receiver is not registered and none of
        // the native modules are started.
        if (ret != 0) {
            return false;
        }
        // 注册网络状态监听
        if (!registered) {
            // Registered on the application-wide context held by ApplicationProxy rather than the
            // passed context, so it is not tied to the caller's lifetime.
            ApplicationProxy.application.registerReceiver(connectionChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            registered = true;
        }
        // Compares the sign address the native layer already holds with the new host. For example,
        // a stored test host followed by a production-host init makes the two differ, so the saved
        // "user_info" preferences are cleared. An empty stored address never clears them.
        String saasSignAddress = NativeSystem.INSTANCE.getSaasSignAddress();
        HmLogUtils.INSTANCE.i("InitSDK", "saasSignAddress = " + saasSignAddress + " serverHost = " + baseServerHost);
        if (!TextUtils.isEmpty(saasSignAddress) && !TextUtils.equals(saasSignAddress, baseServerHost)) {
            HmLogUtils.INSTANCE.i("InitSDK", "域名不相同，清掉UserId 和 UserToken");
            EasySP.init(ApplicationProxy.application, "user_info").clear();
        }
        NativeSystem.INSTANCE.setLanguage(ZJUtil.getCurLanguage());
        // The type is set to WIFI unconditionally here; the receiver or the public setNetWorkType
        // replaces it with the real type later.
        NativeSystem.INSTANCE.setNetWorkType(NetWorkTypeEnum.WIFI.intValue());
        NativeSystem.INSTANCE.setAuthInfo(companyID, appID);
        // useSaas decides which of the two sign-address setters receives the host; the other
        // address is left unset by init.
        if (useSaas) {
            setSassEnvironmentAddress(baseServerHost);
        } else {
            setPassEnvironmentAddress(baseServerHost);
        }
        // The token type is applied before start, and the media module is told the SaaS mode
        // before its own init runs below.
        NativeSystem.INSTANCE.setPaasTokenType(paasTokenType.getType());
        NativeSystem.INSTANCE.start(useSaas);
        NativeMedia.INSTANCE.setUSE_SAAS(useSaas);
        // Each module is initialized only after NativeSystem.start, one after another in this
        // order.
        NativeInternal.getInstance().init();
        NativePass.INSTANCE.init();
        NativeDevice.INSTANCE.init();
        NativeCmd.INSTANCE.init();
        NativeMedia.INSTANCE.init();
        NativeMediaPlayer.INSTANCE.init();
        NativeHmUpdate.INSTANCE.init();
        NativeGroup.INSTANCE.init();
        NativeUser.INSTANCE.init();
        String countryCode = ZJUtil.getCurCountry();
        NativeUser.INSTANCE.setCountryCode(countryCode);
        ZJLog.i(TAG, "serverHost = " + baseServerHost + " countryCode = " + countryCode);
        // Persists the company and app IDs under "sdk_info"; apply writes asynchronously, so a
        // read right after may not see the file yet.
        context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE)
                .edit()
                .putString("company_id", companyID)
                .putString("app_id", appID)
                .apply();
        ZJLog.i(TAG, "device:" + Build.BRAND + "," + Build.MODEL + ",Android SDK:" + Build.VERSION.RELEASE + ",abi:" + Build.CPU_ABI.toLowerCase() + ",SDKVersion:" + ZJUtil.getVersionName(context));
        // Runs the preset image check once everything else is initialized.
        PresetManager.Companion.getInstance().checkSyncImage();

        return true;
    }

    /**
     * Lets the host app set the type directly, using NetWorkTypeEnum int values rather than
     * NetUtil codes. Unlike the receiver path, it also accepts WIRED, and any unrecognized value
     * is sent as NONET.
     */
    public void setNetWorkType(int type) {
        if (type == NetWorkTypeEnum.WIFI.intValue()) {
            // WiFi 环境
            NativeSystem.INSTANCE.setNetWorkType(NetWorkTypeEnum.WIFI.intValue());
        } else if (type == NetWorkTypeEnum.SIM.intValue()) {
            // 手机网络
            NativeSystem.INSTANCE.setNetWorkType(NetWorkTypeEnum.SIM.intValue());
        } else if (type == NetWorkTypeEnum.WIRED.intValue()) {
            // 有线网络
            NativeSystem.INSTANCE.setNetWorkType(NetWorkTypeEnum.WIRED.intValue());
        } else {
            // 无网络
            NativeSystem.INSTANCE.setNetWorkType(NetWorkTypeEnum.NONET.intValue());
        }
    }

    /**
     * 获取 Web 服务地址
     *
     * @return the string
     */
    public static String getBaseWebUrl() {
        // Returns null until init has run; it is static, so it works without an instance.
        return mBaseWebUrl;
    }

    /**
     * 通过静态内部类持有单例
     *
     * @return 实例化对象
     */
    public static synchronized IHMViewerSdk getInstance() {
        // The holder class is initialized by the JVM on first access, which creates the single
        // instance lazily.
        return ZJViewerFactory.instance;
    }

    private static class ZJViewerFactory {
        private static final HMViewerSdkImpl instance = new HMViewerSdkImpl();
    }

    /**
     * Private so that the holder is the only place an instance is created.
     */
    private HMViewerSdkImpl() {
    }

    /**
     * 加载依赖库
     */
    private void loadLib() {
        // 音视频、三方库
        try {
            // The media and third-party libraries are loaded first and the core "business" library
            // last, in this fixed order.
            System.loadLibrary("x264_16k");
            System.loadLibrary("avfilter");
            System.loadLibrary("avformat");
            System.loadLibrary("avcodec");
            System.loadLibrary("avutil");
            System.loadLibrary("swresample");
            System.loadLibrary("avdevice");
            System.loadLibrary("swscale");
            System.loadLibrary("thirdparty");
            // 内核库
            System.loadLibrary("business");
        } catch (Exception e) {
            // A failure is only printed, so init continues into the native calls afterwards.
            e.printStackTrace();
        }
    }

    @Override
    public int addSubscribeOneDevice(SubDeviceBean deviceBean) {
        String deviceId = deviceBean.getDid();
        // Passes the device ID, token and status to the native subscription and returns the native
        // result code unchanged.
        return NativePass.INSTANCE.subOneDevice(deviceId, deviceBean.getDevToken(), deviceBean.getDevstatus());
    }

    @Override
    public void destroy() {
        ZJLog.i(TAG, "destroy SDK");
        // 注销网络状态监听
        if (registered) {
            try {
                // Wrapped in a try because unregistering a receiver the system does not hold
                // throws; registered is reset either way.
                ApplicationProxy.application.unregisterReceiver(connectionChangeReceiver);
            } catch (Exception e) {
                ZJLog.e(TAG, "destroy(), unregisterReceiver fail");
            }
            registered = false;
        }
        // Only these modules are torn down. The stored configuration fields keep their values, so
        // getters still return them after destroy.
        NativeInternal.getInstance().destroy();
        NativeDevice.INSTANCE.destroy();
        NativeCmd.INSTANCE.destroy();
        NativeMedia.INSTANCE.destroy();
        NativeHmUpdate.INSTANCE.destroy();
        NativeMediaPlayer.INSTANCE.destroy();
    }

    @Override
    public String getAppId() {
        return mAppID;
    }

    @Override
    public String getCompanyId() {
        return mCompanyID;
    }

    @Override
    public String getSDKCachePath() {
        return mCachePath;
    }

    @Override
    public String getSDKVersion() {
        // Uses the context stored by init, so it must not be called before init.
        return ZJUtil.getVersionName(mContext);
    }

    @Override
    public IPresetManager getPresetInstance() {
        // The preset manager is a shared instance, the same one init uses for its image check.
        return PresetManager.Companion.getInstance();
    }

    @Override
    public IHMViewerStream getStreamInstance() {
        return HMViewerStream.getInstance();
    }

    @Override
    public IHMNoSaasApAddManager newAPNoSaasAddManager() {
        // Returns a shared instance, so every caller gets the same object and its state.
        return HmNoSaasApActivatorManager.Companion.getInstance();
    }

    @Override
    public IHMAlbumManager newAlbumManager() {
        // Creates a new object on each call, unlike the AP, no-SaaS AP and QR activator managers,
        // which are shared.
        return new HmAlbumManager();
    }

    @Override
    public IHMApAddManager newApAddManager() {
        return HmApActivatorManager.Companion.getInstance();
    }

    @Override
    public IHMAudioManager newAudioManager() {
        return new HMAudioManager();
    }

    @Override
    public IHMBLEWithOutSaasAddManager newBLEWithOutSaasAddManager() {
        return new HMBLEWithOutSaasAddManager();
    }

    @Override
    public IHMBluetoothAddDev newBlueToothAddManager() {
        return new HMBluetoothAddDevImpl();
    }

    @Override
    public IHMDeviceConfigManager newDeviceConfigInstance() {
        return new HMDeviceConfigManager();
    }

    @Override
    public IHMDeviceOTAManager newDeviceOTAInstance() {
        return new HMDeviceOTAManager();
    }

    @Override
    public IHMDeviceOperationManager newDeviceOperationInstance() {
        return new HMDeviceOperationManager();
    }

    @Override
    public IHMGroupManager newGroupManager() {
        return new HMGroupManager();
    }

    @Override
    public IHMIOTManager newIoTInstance() {
        return new HMIOTManager();
    }

    @Override
    public IHMMessageEventManager newMessageInstance() {
        return new HMMessageEventManager();
    }

    @Override
    public IHMNVRManager newNVRDeviceInstance() {
        return new HMNVRManager();
    }

    @Override
    public IHMPTZManager newPTZManager() {
        return new HMPTZManager();
    }

    @Override
    public IHMPolicyManager newPolicyInstance() {
        return new HMPolicyManager();
    }

    @Override
    public IHMQRAddManager newQRAddManager() {
        return HmQRActivatorManager.Companion.getInstance();
    }

    @Override
    public IHMTFCardManager newTFCardInstance() {
        return new HMTFCardManager();
    }

    @Override
    public IHMUserInfoManager newUserInfoManager() {
        return new HMUserInfoManager();
    }

    @Override
    public void registerDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        // Every register and unregister method forwards to the single NativeInternal instance,
        // which keeps the listener collections.
        NativeInternal.getInstance().addDeviceCfgUpdateListener(listener);
    }

    @Override
    public void registerDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        NativeInternal.getInstance().addDeviceP2PStatusListener(listener);
    }

    @Override
    public void registerEventCountChangedListener(IEventCountListener listener) {
        NativeInternal.getInstance().addEventCountChangedListener(listener);
    }

    @Override
    public void registerEventNoticeListener(IEventNoticeListener listener) {
        NativeInternal.getInstance().addEventNoticeListener(listener);
    }

    @Override
    public void registerGroupItemChangedListener(IGroupItemChangedListener listener) {
        NativeInternal.getInstance().addGroupItemChangedListener(listener);
    }

    @Override
    public void registerNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        NativeInternal.getInstance().addNVRSubDevStatusChangedListener(listener);
    }

    @Override
    public void registerPaasTokenInvalidNoticeListener(IPaasTokenInvalidNoticeListener listener) {
        NativeInternal.getInstance().addPaasTokenInvalidNoticeListener(listener);
    }

    @Override
    public void registerRecordMP4Listener(IRecordMP4Listener listener) {
        NativeInternal.getInstance().addRecordMP4Listener(listener);
    }

    @Override
    public void registerRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        NativeInternal.getInstance().addRecvCustomCmdListener(listener);
    }

    @Override
    public void registerSaasDeviceStatusListener(ISaasDeviceStatusListener listener) {
        NativeInternal.getInstance().addSaasDeviceStatusListener(listener);
    }

    @Override
    public void registerServerStatusListener(IServerStatusListener listener) {
        NativeInternal.getInstance().addServerStatusListener(listener);
    }

    @Override
    public void registerUpgradeStatusListener(IUpgradeProgressListener listener) {
        NativeInternal.getInstance().addUpgradeStatusListener(listener);
    }

    @Override
    public void registerUploadLogNoticeListener(IUploadLocalLogNoticeListener listener) {
        NativeInternal.getInstance().addUpLoadLocalLogNoticeListener(listener);
    }

    @Override
    public void setDebugMode(boolean debug) {
        // Switches both loggers together so their debug output stays in step.
        ZJLog.enableLog(debug);
        HmLogUtils.INSTANCE.setDebug(debug);
    }

    @Override
    public void setDeviceOnlineStatus(String deviceId, DeviceStatusEnum deviceStatusEnum) {
        // The enum is converted to its int value for the native call.
        NativePass.INSTANCE.setDeviceOnlineStatus(deviceId, deviceStatusEnum.intValue());
    }

    @Override
    public void setPaasToken(String paasToken) {
        // Forwarded as the native access token; the token type set during init tells the native
        // layer how to treat it.
        NativeSystem.INSTANCE.setAccessToken(paasToken);
    }

    @Override
    public void setPassEnvironmentAddress(String serverHost) {
        // Stores the host as the native PaaS sign address; init calls this when useSaas is false.
        NativeSystem.INSTANCE.setPassSignAddress(serverHost);
    }

    @Override
    public void setSassEnvironmentAddress(String serverHost) {
        // Stores the host as the native SaaS sign address; init calls this when useSaas is true.
        NativeSystem.INSTANCE.setSassSignAddress(serverHost);
    }

    @Override
    public void setWriteLogMode(boolean write1) {
        // Turns log-file writing on or off in both loggers together.
        ZJLog.enableWriteLog(write1);
        HmLogUtils.INSTANCE.setEnableLog(write1);
    }

    @Override
    public int subscribeDeviceWithDeviceList(List<SubDeviceBean> deviceBeanList) {
        // An empty list returns 0 without reaching the native layer.
        if (deviceBeanList.isEmpty()) {
            return 0;
        }
        // Returns the native result code unchanged.
        return NativePass.INSTANCE.subDeviceList(deviceBeanList);
    }

    @Override
    public void unregisterDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        // Each unregister method mirrors its register counterpart on NativeInternal.
        NativeInternal.getInstance().removeDeviceCfgUpdateListener(listener);
    }

    @Override
    public void unregisterDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        NativeInternal.getInstance().removeDeviceP2PStatusListener(listener);
    }

    @Override
    public void unregisterEventCountChangedListener(IEventCountListener listener) {
        NativeInternal.getInstance().removeEventCountChangedListener(listener);
    }

    @Override
    public void unregisterEventNoticeListener(IEventNoticeListener listener) {
        NativeInternal.getInstance().removeEventNoticeListener(listener);
    }

    @Override
    public void unregisterGroupItemChangedListener(IGroupItemChangedListener listener) {
        NativeInternal.getInstance().removeGroupItemChangedListener(listener);
    }

    @Override
    public void unregisterNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        NativeInternal.getInstance().removeNVRSubDevStatusChangedListener(listener);
    }

    @Override
    public void unregisterPaasTokenInvalidNoticeListener(IPaasTokenInvalidNoticeListener listener) {
        NativeInternal.getInstance().removePaasTokenInvalidNoticeListener(listener);
    }

    @Override
    public void unregisterRecordMP4Listener(IRecordMP4Listener listener) {
        NativeInternal.getInstance().removeRecordMP4Listener(listener);
    }

    @Override
    public void unregisterRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        NativeInternal.getInstance().removeRecvCustomCmdListener(listener);
    }

    @Override
    public void unregisterSaasDeviceStatusListener(ISaasDeviceStatusListener listener) {
        NativeInternal.getInstance().removeSaasDeviceStatusListener(listener);
    }

    @Override
    public void unregisterServerStatusListener(IServerStatusListener listener) {
        NativeInternal.getInstance().removeServerStatusListener(listener);
    }

    @Override
    public void unregisterUpgradeStatusListener(IUpgradeProgressListener listener) {
        NativeInternal.getInstance().removeUpgradeStatusListener(listener);
    }

    @Override
    public void unregisterUploadLogNoticeListener(IUploadLocalLogNoticeListener listener) {
        NativeInternal.getInstance().removeUpLoadLocalLogNoticeListener(listener);
    }
}
