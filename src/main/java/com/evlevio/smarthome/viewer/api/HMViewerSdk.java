package com.evlevio.smarthome.viewer.api;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.api.impl.HMViewerSdkImpl;
import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk;
import com.evlevio.smarthome.viewer.api.preset.IPresetManager;
import com.evlevio.smarthome.viewer.callback.ICheckBoolAPnetCallback;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener;
import com.evlevio.smarthome.viewer.callback.IPaasTokenInvalidNoticeListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.hm.bean.PaasTokenTypeEnum;
import com.hm.pass.bean.SubDeviceBean;
import com.hm.pass.nativeimpl.NativePass;
import com.hm.saas.callback.ISaasDeviceStatusListener;
import com.hm.saas.callback.IServerStatusListener;

import java.io.File;
import java.util.List;

/**
 * HMViewerSdk, SDK entry class.
 * This class is a static access entry of HM SDK.
 */
public class HMViewerSdk {
    /**
     * Set once in the constructor from HMViewerSdkImpl.getInstance(). Every public method below
     * delegates to this object.
     */
    private IHMViewerSdk sdk;
    /**
     * Overwritten by every init overload and by setmContext, so getmContext returns whichever was
     * set last. It is null before any of them runs.
     */
    private Context context;

    /**
     * These four fields are public and set without synchronization. mServerHost and mBaseWebHost
     * are set only by the overloads that choose hosts. The seven-argument path-and-environment
     * init leaves them at their earlier values, or null.
     */
    public String mCompanyId;
    public String mAppId;
    public String mServerHost;
    public String mBaseWebHost;

    /**
     * Initializes the SDK against the production server.
     * @param context application context
     * @param internalCarePath internal storage path, created if missing
     * @param externalCarePath external storage path, created if missing
     * @param artcCompanyId company id
     * @param artcCompanyKey app id
     * @param showLog whether to show log or not
     * @return result of the SDK initialization
     */
    public boolean init(Context context, String internalCarePath, String externalCarePath, String artcCompanyId, String artcCompanyKey, boolean showLog) {
        this.context = context;
        mCompanyId = artcCompanyId;
        mAppId = artcCompanyKey;
        ensureDirectory(internalCarePath);
        ensureDirectory(externalCarePath);
        // Always the production hosts here, matching the PRODUCTION environment passed below.
        mServerHost="svr.vendor.example";
        mBaseWebHost="https://websvr.vendor.example/";
        return sdk.init(context, internalCarePath, externalCarePath, artcCompanyId, artcCompanyKey, showLog, ServerEnvEnum.PRODUCTION);
    }

    /**
     * Initializes the SDK with storage paths derived from the context.
     * @param context application context
     * @param artcCompanyId company id
     * @param artcCompanyKey app id
     * @param showLog whether to show log or not
     * @return result of the SDK initialization
     */
    public boolean init(Context context, String artcCompanyId, String artcCompanyKey, boolean showLog) {
        this.context = context;
        mCompanyId = artcCompanyId;
        mAppId = artcCompanyKey;
        // The internal path is the app files directory plus "/Care", for example "<files>/Care".
        String internalPath = context.getFilesDir().getAbsolutePath() + "/Care";
        // Falls back to the internal path when external storage is unavailable, so both paths can
        // be the same directory.
        String externalPath = getExternalCareDir(context, "Care");
        ensureDirectory(internalPath);
        ensureDirectory(externalPath);
        // The six-argument overload sets the production hosts and calls ensureDirectory again.
        // That second call creates nothing, because ensureDirectory only creates missing
        // directories.
        return init(context, internalPath, externalPath, artcCompanyId, artcCompanyKey, showLog);
    }

    /**
     * Initializes the SDK with storage paths derived from the context for the given server environment.
     * @param context application context
     * @param artcCompanyId company id
     * @param artcCompanyKey app id
     * @param showLog whether to show log or not
     * @param domianMode server environment; TEST selects the test server, anything else the production server
     * @return result of the SDK initialization
     */
    public boolean init(Context context, String artcCompanyId, String artcCompanyKey, boolean showLog, ServerEnvEnum domianMode) {
        this.context = context;
        mCompanyId = artcCompanyId;
        mAppId = artcCompanyKey;
        String internalPath = context.getFilesDir().getAbsolutePath() + "/Care";
        String externalPath = getExternalCareDir(context, "Care");
        ensureDirectory(internalPath);
        ensureDirectory(externalPath);
        // Only TEST selects the test host. Any other value, including null, selects the production
        // host. domianMode itself is forwarded unchanged.
        if (domianMode == ServerEnvEnum.TEST) {
            mServerHost = "testsvr.vendor.example";
        } else {
            mServerHost = "svr.vendor.example";
        }
        // The web host is the same for both environments.
        mBaseWebHost="https://websvr.vendor.example/";
        return sdk.init(context,internalPath,externalPath , artcCompanyId, artcCompanyKey, showLog,domianMode);
    }

    /**
     * Initializes the SDK for the given server environment without changing the hosts.
     * @param context application context
     * @param internalCarePath internal storage path, created if missing
     * @param externalCarePath external storage path, created if missing
     * @param artcCompanyId company id
     * @param artcCompanyKey app id
     * @param showLog whether to show log or not
     * @param domianMode server environment
     * @return result of the SDK initialization
     */
    public boolean init(Context context, String internalCarePath, String externalCarePath, String artcCompanyId, String artcCompanyKey, boolean showLog, ServerEnvEnum domianMode) {
        // This overload never assigns mServerHost or mBaseWebHost, so they keep what an earlier
        // call stored.
        this.context = context;
        mCompanyId = artcCompanyId;
        mAppId = artcCompanyKey;
        ensureDirectory(internalCarePath);
        ensureDirectory(externalCarePath);
        return sdk.init(context,internalCarePath,externalCarePath , artcCompanyId, artcCompanyKey, showLog,domianMode);
    }

    /**
     * Initializes the SDK with explicit hosts and storage paths.
     * @param context application context
     * @param companyId company id
     * @param appId app id
     * @param userId not used
     * @param userToken not used
     * @param showLog whether to show log or not
     * @param tokenType token type
     * @param serverHost server host
     * @param baseWebHost web host
     * @param internalCarePath internal storage path, created if missing
     * @param externalCarePath external storage path, created if missing
     * @return result of the SDK initialization
     */
    public boolean initWithHost(Context context, String companyId, String appId, String userId, String userToken, boolean showLog, PaasTokenTypeEnum tokenType, String serverHost, String baseWebHost, String internalCarePath,String externalCarePath) {
        this.context = context;
        mCompanyId = companyId;
        mAppId = appId;
        // Hosts are stored exactly as given, without checks, and the same strings go to sdk.init.
        mServerHost = serverHost;
        mBaseWebHost = baseWebHost;
        ensureDirectory(internalCarePath);
        ensureDirectory(externalCarePath);
        return sdk.init(context, internalCarePath, externalCarePath, companyId, appId, showLog, tokenType, serverHost, baseWebHost);
    }

    /**
     * Initializes the SDK with explicit hosts and storage paths derived from the context.
     * @param context application context
     * @param companyId company id
     * @param appId app id
     * @param userId not used
     * @param userToken not used
     * @param showLog whether to show log or not
     * @param tokenType token type
     * @param serverHost server host
     * @param baseWebHost web host
     * @return result of the SDK initialization
     */
    public boolean initWithHost(Context context, String companyId, String appId, String userId, String userToken, boolean showLog, PaasTokenTypeEnum tokenType, String serverHost, String baseWebHost) {
        // Context, company and host fields are not assigned here. The overload called below
        // assigns them.
        String internalPath = context.getFilesDir().getAbsolutePath() + "/Care";
        String externalPath = getExternalCareDir(context, "Care");
        ensureDirectory(internalPath);
        ensureDirectory(externalPath);
        return initWithHost(context, companyId, appId, userId, userToken, showLog, tokenType, serverHost, baseWebHost,internalPath,externalPath);
    }

    /**
     * Private, so the only instance is the one held by ZJViewerFactory.
     */
    private HMViewerSdk() {
        sdk = HMViewerSdkImpl.getInstance();
    }

    /**
     * mkdirs also creates missing parent directories. Its result is not checked, so init continues
     * with the path whether or not creation succeeded. A null path throws NullPointerException
     * from the File constructor.
     */
    private void ensureDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    // Falls back to the internal care directory when external storage is unavailable
    private String getExternalCareDir(Context context, String careDirName) {
        // getExternalFilesDir returns null when shared storage is not mounted or available.
        File externalFilesDir = context.getExternalFilesDir(careDirName);
        if (externalFilesDir != null) {
            return externalFilesDir.getAbsolutePath();
        }
        return getInternalCareDir(context);
    }

    private String getInternalCareDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/Care";
    }

    /**
     * @return HMViewerSdk instance
     */
    public synchronized static HMViewerSdk getInstance() {
        // The holder class is initialized on the first call, and class initialization guarantees a
        // single instance across threads.
        return ZJViewerFactory.instance;
    }

    private static class ZJViewerFactory {
        private static final HMViewerSdk instance = new HMViewerSdk();
    }

    /**
     * Checks for a device in AP network mode.
     */
    public ITask checkNetBoolApDevice(ICheckBoolAPnetCallback callback) {
        // Each call gets its own task. The native check is passed as a method reference rather
        // than invoked here, and its outcome is reported through callback.
        BaseTask task = new BaseTask();
        task.startRequest(NativePass.INSTANCE::checkNetBoolApDevice, callback);
        return task;
    }

    /**
     * destroy sdk
     */
    public void destroy() {
        sdk.destroy();
    }

    /**
     * Get preset instance
     */
    public IPresetManager getPresetInstance() {
        return sdk.getPresetInstance();
    }

    /**
     * Get HM SDK version
     */
    public String getSDKVersion() {
        return sdk.getSDKVersion();
    }

    /**
     * Get stream instance
     */
    public IHMViewerStream getStreamInstance() {
        return sdk.getStreamInstance();
    }

    /**
     * Get context
     */
    public Context getmContext() {
        // Returns the stored field only and never queries the underlying sdk.
        return context;
    }

    /**
     * Create device config instance
     */
    public IHMDeviceConfigManager newDeviceConfigInstance() {
        return sdk.newDeviceConfigInstance();
    }

    /**
     * Create device operation instance
     */
    public IHMDeviceOperationManager newDeviceOperationInstance() {
        return sdk.newDeviceOperationInstance();
    }

    /**
     * Create IoT instance
     */
    public IHMIOTManager newIoTInstance() {
        return sdk.newIoTInstance();
    }

    /**
     * Create message instance
     */
    public IHMMessageEventManager newMessageInstance() {
        return sdk.newMessageInstance();
    }

    /**
     * Create NVR instance
     */
    public IHMNVRManager newNVRDeviceInstance() {
        return sdk.newNVRDeviceInstance();
    }

    /**
     * Create PTZ instance
     */
    public IHMPTZManager newPTZInstance() {
        return sdk.newPTZManager();
    }

    /**
     * Create policy instance
     */
    public IHMPolicyManager newPolicyInstance() {
        return sdk.newPolicyInstance();
    }

    /**
     * Create TF card instance
     */
    public IHMTFCardManager newTFCardInstance() {
        return sdk.newTFCardInstance();
    }

    /**
     * register listener for device configuration changes
     */
    public void registerDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        sdk.registerDeviceCfgUpdateListener(listener);
    }

    /**
     * register device P2P status callback
     */
    public void registerDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        sdk.registerDeviceP2PStatusListener(listener);
    }

    /**
     * register device status callback
     */
    public void registerDeviceStatusListener(ISaasDeviceStatusListener listener) {
        sdk.registerSaasDeviceStatusListener(listener);
    }

    /**
     * register NVR sub device status callback
     */
    public void registerNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        sdk.registerNVRSubDevStatusChangedListener(listener);
    }

    /**
     * register paas token invalid callback
     */
    public void registerPaasTokenInvalidNoticeListener(IPaasTokenInvalidNoticeListener listener) {
        sdk.registerPaasTokenInvalidNoticeListener(listener);
    }

    /**
     * register mp4 record callback
     */
    public void registerRecordMP4Listener(IRecordMP4Listener listener) {
        sdk.registerRecordMP4Listener(listener);
    }

    /**
     * register custom command callback
     */
    public void registerRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        sdk.registerRecvCustomCmdListener(listener);
    }

    /**
     * register server status listener
     */
    public void registerServerStatusListener(IServerStatusListener listener) {
        sdk.registerServerStatusListener(listener);
    }

    /**
     * register upgrade status callback
     */
    public void registerUpgradeStatusListener(IUpgradeProgressListener listener) {
        sdk.registerUpgradeStatusListener(listener);
    }

    /**
     * set device as offline or online status
     */
    public void setDeviceOnlineStatus(String iotId, DeviceStatusEnum onlineStatus) {
        sdk.setDeviceOnlineStatus(iotId, onlineStatus);
    }

    /**
     * set current network type
     */
    public void setNetwrokType(int networktype) {
        ((HMViewerSdkImpl) sdk).setNetWorkType(networktype);
    }

    /**
     * set context
     */
    public void setmContext(Context mContext) {
        // Replaces only the field read by getmContext. The underlying sdk is not re-initialized
        // with it.
        this.context = mContext;
    }

    /**
     * subscribe the given devices
     */
    public int subscribeDeviceWithDeviceList(List<SubDeviceBean> deviceList) {
        return sdk.subscribeDeviceWithDeviceList(deviceList);
    }

    /**
     * unregister listener for device configuration changes
     */
    public void unregisterDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        sdk.unregisterDeviceCfgUpdateListener(listener);
    }

    /**
     * unregister device P2P status callback
     */
    public void unregisterDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        sdk.unregisterDeviceP2PStatusListener(listener);
    }

    /**
     * unregister device status callback
     */
    public void unregisterDeviceStatusListener(ISaasDeviceStatusListener listener) {
        sdk.unregisterSaasDeviceStatusListener(listener);
    }

    /**
     * unregister NVR sub device status callback
     */
    public void unregisterNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        sdk.unregisterNVRSubDevStatusChangedListener(listener);
    }

    /**
     * unregister token invalid callback
     */
    public void unregisterPaasTokenInvalidNoticeListener(IPaasTokenInvalidNoticeListener listener) {
        sdk.unregisterPaasTokenInvalidNoticeListener(listener);
    }

    /**
     * unregister mp4 record callback
     */
    public void unregisterRecordMP4Listener(IRecordMP4Listener listener) {
        sdk.unregisterRecordMP4Listener(listener);
    }

    /**
     * unregister custom command callback
     */
    public void unregisterRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        sdk.unregisterRecvCustomCmdListener(listener);
    }

    /**
     * unregister server status callback
     */
    public void unregisterServerStatusListener(IServerStatusListener listener) {
        sdk.unregisterServerStatusListener(listener);
    }

    /**
     * unregister upgrade status callback
     */
    public void unregisterUpgradeStatusListener(IUpgradeProgressListener listener) {
        sdk.unregisterUpgradeStatusListener(listener);
    }
}
