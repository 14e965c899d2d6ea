/*
 * Routes request results and device notifications to app callbacks on the Android main thread. A
 * request registers a BaseTask under an integer requestId through addCallback, which also starts a
 * one-second timer that counts down each one-shot task and reports TIME_OUT when it expires. Most
 * private on... result methods post to the main-thread handler, fetch the task's callback with
 * getCallback, report success or the error code, and then call removeCallback. Notification
 * methods instead fan out to listener lists, which the add and remove methods keep free of
 * duplicates. Several handlers also maintain shared state (device SaaS and P2P status, per-device
 * upgrade state, the current server status) that getters expose as live maps, and cloud image
 * files are decoded into bitmaps off the main thread.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.bean.UpGradeStatusBean;
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean;
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean;
import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IAddFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.callback.IBaseListener;
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback;
import com.evlevio.smarthome.viewer.callback.ICalendarCallback;
import com.evlevio.smarthome.viewer.callback.ICheckBoolAPnetCallback;
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.IConnectWiFiListener;
import com.evlevio.smarthome.viewer.callback.ICreateAIGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICreateFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IDeployFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IDeviceAlbumChangeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceChargeChangedListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventCountListener;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IFaceImageCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelInfoCallback;
import com.evlevio.smarthome.viewer.callback.IFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback;
import com.evlevio.smarthome.viewer.callback.IGetAlbumPicListCallback;
import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback;
import com.evlevio.smarthome.viewer.callback.IGetHumanCountCallback;
import com.evlevio.smarthome.viewer.callback.IGetPaasAccessTokenCallback;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IImageCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback;
import com.evlevio.smarthome.viewer.callback.IModifyfenceResult;
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback;
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback;
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener;
import com.evlevio.smarthome.viewer.callback.INatTypeListener;
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback;
import com.evlevio.smarthome.viewer.callback.IPaasTokenInvalidNoticeListener;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;
import com.evlevio.smarthome.viewer.callback.IVoiceFileCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatCurStatusCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatQRCodeCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatStatusChangeListener;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.I4GNoticeType;
import com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum;
import com.evlevio.smarthome.viewer.old.callback.IQRDeviceListener;
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hm.HmSdk;
import com.hm.pass.callback.IGetCloudSoundListCallBack;
import com.hm.pass.callback.IGetTFCardInfoCallback;
import com.hm.pass.callback.ILanSearchListener;
import com.hm.pass.callback.IUpdateListener;
import com.hm.saas.bean.NetUnitBean;
import com.hm.saas.bean.RegisterAccountTypeId;
import com.hm.saas.callback.IBindAccountCallback;
import com.hm.saas.callback.IBindDeviceListener;
import com.hm.saas.callback.ICreateGroupCallback;
import com.hm.saas.callback.IGetAccountTypeListCallback;
import com.hm.saas.callback.IGetBindCodeCallback;
import com.hm.saas.callback.IGetDevPaasPlatInfoListener;
import com.hm.saas.callback.IGetDeviceInstallGuideListener;
import com.hm.saas.callback.IGetDidByLicenseCallback;
import com.hm.saas.callback.IGetNetUnitListListener;
import com.hm.saas.callback.IGetUserIdCallback;
import com.hm.saas.callback.IGroupItemChangedListener;
import com.hm.saas.callback.IMergeAccountCallback;
import com.hm.saas.callback.IQueryDeviceStatusListener;
import com.hm.saas.callback.ISaasDeviceStatusListener;
import com.hm.saas.callback.IServerStatusListener;
import com.hm.saas.callback.IUploadLocalLogNoticeListener;
import com.hm.saas.constant.GroupConfigType;
import com.hm.saas.constant.ServerStatusEnum;
import com.hm.utils.HmLogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeInternal {
    /**
     * Initialization-on-demand holder: the nested class, and with it the single NativeInternal, is
     * initialized only when getInstance first reads instance. The JVM's class-initialization
     * locking makes that creation happen once, even if several threads call getInstance at the
     * same moment.
     */
    private abstract static class InstanceHolder {
        private static NativeInternal instance = new NativeInternal();
    }

    private final String logTag = "Internal";
    /**
     * Every result and notification method posts its work here, so callbacks and listeners run on
     * the main thread whatever thread delivered the result. MainLooperHandler adds no message
     * handling of its own, so only posted Runnables matter.
     */
    private final Handler handler = new MainLooperHandler(Looper.getMainLooper());
    /**
     * Guarded by the synchronized startTimer. It flips to true on the first addCallback and is
     * never reset in this class, so the one-second task timer is scheduled at most once for the
     * singleton.
     */
    private boolean timerStarted;
    /**
     * Maps device id to a status int (DeviceStatusEnum values). putDeviceStatus, onP2PStatus and
     * onSaasDeviceStatusChanged all write it and the last write wins, so a P2P report can
     * overwrite a SaaS status for the same device and the reverse. It is a plain HashMap: the
     * posted handlers write on the main thread, but putDeviceStatus writes on whatever thread
     * calls it.
     */
    private Map deviceStatusMap = new HashMap<>();  //指定设备id，查询设备的SaaS状态
    /**
     * Maps device id to whether the last P2P state reported for it was 1. Only onP2PStatus writes
     * it, always on the main thread.
     */
    private Map deviceP2PStatusMap = new HashMap<>();  //指定设备id，查询p2p状态
    /**
     * Maps requestId to the BaseTask still awaiting a result. It is a ConcurrentHashMap because
     * the timer thread iterates it every second while main-thread handlers remove entries. Its
     * iterator is weakly consistent, so a concurrent removal does not throw
     * ConcurrentModificationException.
     */
    private Map taskMap = new ConcurrentHashMap<>();  //任务列表

    /**
     * Returns the live map, not a copy, so callers see later updates and can also change it.
     */
    public Map<String, Boolean> getDeviceP2PStatusMap() {
        return deviceP2PStatusMap;
    }

    /**
     * Keeps one listener registry per notification kind. With CopyOnWriteArrayList, each dispatch
     * loop walks a snapshot, so a listener may add or remove listeners (itself included) during
     * dispatch without breaking the loop. A listener removed mid-dispatch still receives that one
     * event.
     */
    private List paasTokenInvalidListeners = new CopyOnWriteArrayList();
    private List nvrSubDevStatusListeners = new CopyOnWriteArrayList();
    private List deviceCfgUpdateListeners = new CopyOnWriteArrayList();
    private List bindDeviceListeners = new CopyOnWriteArrayList();
    private List recvCustomCmdListeners = new CopyOnWriteArrayList();
    private List eventCountListeners = new CopyOnWriteArrayList();
    private List eventNoticeListeners = new CopyOnWriteArrayList();
    private List localEventNoticeListeners = new CopyOnWriteArrayList();
    private List lanSearchListeners = new CopyOnWriteArrayList();
    private List upgradeProgressListeners = new CopyOnWriteArrayList();
    private List groupItemChangedListeners = new CopyOnWriteArrayList();
    private List saasDeviceStatusListeners = new CopyOnWriteArrayList();
    private List deviceP2PStatusListeners = new CopyOnWriteArrayList();
    private List connectWiFiListeners = new CopyOnWriteArrayList();
    private List recordMP4Listeners = new CopyOnWriteArrayList();
    private List packageNoticeListeners = new CopyOnWriteArrayList();
    private List qrDeviceListeners = new CopyOnWriteArrayList();
    private List updateListeners = new CopyOnWriteArrayList();
    private List natTypeListeners = new CopyOnWriteArrayList();
    private List weChatStatusChangeListeners = new CopyOnWriteArrayList();
    private List albumListeners = new CopyOnWriteArrayList();
    private List deviceChargeChangedListeners = new CopyOnWriteArrayList();
    private List uploadLocalLogNoticeListeners = new CopyOnWriteArrayList();
    private List serverStatusListeners = new CopyOnWriteArrayList();
    //用于记录设备升级状态
    private HashMap<String, UpGradeStatusBean> upGradeStatusMap = new HashMap<>();

    /**
     * Holds the latest upgrade state per device id, as recorded by onUpgrateStatus; each new
     * report replaces the previous bean for that device. The map is returned live.
     */
    public HashMap<String, UpGradeStatusBean> getUpGradeStatusMap() {
        return upGradeStatusMap;
    }

    /**
     * Stores a version string per device id; a second call for the same device overwrites the
     * first.
     */
    public void updateUpGradeVersion(String deviceId, String iotVersion) {
        upGradeVersionMap.put(deviceId, iotVersion);
    }

    public HashMap<String, String> getUpGradeVersionMap() {
        return upGradeVersionMap;
    }

    /**
     * Empties the upgrade-status records for every device. The version strings in
     * upGradeVersionMap are left as they are.
     */
    public void clearUpGradeStatus() {
        this.upGradeStatusMap.clear();
    }

    /**
     * Maps device id to version string; it is filled only through updateUpGradeVersion and
     * returned live by its getter.
     */
    private HashMap<String, String> upGradeVersionMap = new HashMap<>();
    /**
     * A single java.util.Timer, and so a single background thread. It is created together with the
     * singleton and runs MyTimerTask once startTimer schedules it.
     */
    private Timer timer = new Timer();
    /**
     * Static and public, so one flag is shared process-wide rather than per instance.
     * onDownloadProgress clears it when a download reaches its total. While it is true,
     * onMediaStreamState also looks for a download callback on the stream's id.
     */
    public static boolean downloading = false;


    //addListener
    public void addPaasTokenInvalidNoticeListener(IPaasTokenInvalidNoticeListener listener) {
        // Every add method ignores a listener that is already present, so registering the same
        // listener twice still gives one notification per event. Presence is judged by the
        // listener's equals method.
        if (this.paasTokenInvalidListeners.contains(listener)) {
            return;
        }
        this.paasTokenInvalidListeners.add(listener);
    }

    public void addNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        if (this.nvrSubDevStatusListeners.contains(listener)) {
            return;
        }
        this.nvrSubDevStatusListeners.add(listener);
    }

    public void addDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        if (this.deviceCfgUpdateListeners.contains(listener)) {
            return;
        }
        this.deviceCfgUpdateListeners.add(listener);
    }

    public void addBindDeviceListener(IBindDeviceListener listener) {
        if (this.bindDeviceListeners.contains(listener)) {
            return;
        }
        this.bindDeviceListeners.add(listener);
    }

    public void addRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        if (this.recvCustomCmdListeners.contains(listener)) {
            return;
        }
        this.recvCustomCmdListeners.add(listener);
    }

    public void addEventCountChangedListener(IEventCountListener listener) {
        if (this.eventCountListeners.contains(listener)) {
            return;
        }
        this.eventCountListeners.add(listener);
    }

    public void addEventNoticeListener(IEventNoticeListener listener) {
        if (this.eventNoticeListeners.contains(listener)) {
            return;
        }
        this.eventNoticeListeners.add(listener);
    }

    public void addLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        if (this.localEventNoticeListeners.contains(listener)) {
            return;
        }
        this.localEventNoticeListeners.add(listener);
    }

    public void addLanSearchListener(ILanSearchListener listener) {
        if (this.lanSearchListeners.contains(listener)) {
            return;
        }
        this.lanSearchListeners.add(listener);
    }

    public void addUpgradeStatusListener(IUpgradeProgressListener listener) {
        if (this.upgradeProgressListeners.contains(listener)) {
            return;
        }
        this.upgradeProgressListeners.add(listener);
    }

    public void addGroupItemChangedListener(IGroupItemChangedListener listener) {
        if (this.groupItemChangedListeners.contains(listener)) {
            return;
        }
        this.groupItemChangedListeners.add(listener);
    }

    public void addSaasDeviceStatusListener(ISaasDeviceStatusListener listener) {
        if (this.saasDeviceStatusListeners.contains(listener)) {
            return;
        }
        this.saasDeviceStatusListeners.add(listener);
    }

    public void addDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        if (this.deviceP2PStatusListeners.contains(listener)) {
            return;
        }
        this.deviceP2PStatusListeners.add(listener);
    }

    public void addConnectWiFiListener(IConnectWiFiListener listener) {
        if (this.connectWiFiListeners.contains(listener)) {
            return;
        }
        this.connectWiFiListeners.add(listener);
    }

    public void addRecordMP4Listener(IRecordMP4Listener listener) {
        if (this.recordMP4Listeners.contains(listener)) {
            return;
        }
        this.recordMP4Listeners.add(listener);
    }

    public void add4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        if (this.packageNoticeListeners.contains(listener)) {
            return;
        }
        this.packageNoticeListeners.add(listener);
    }

    public void addQRDeviceListener(IQRDeviceListener listener) {
        if (this.qrDeviceListeners.contains(listener)) {
            return;
        }
        this.qrDeviceListeners.add(listener);
    }

    public void addUpdateListener(IUpdateListener listener) {
        if (this.updateListeners.contains(listener)) {
            return;
        }
        this.updateListeners.add(listener);
    }

    public void addNatTypeListener(INatTypeListener listener) {
        if (this.natTypeListeners.contains(listener)) {
            return;
        }
        this.natTypeListeners.add(listener);
    }

    public void addWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        if (this.weChatStatusChangeListeners.contains(listener)) {
            return;
        }
        this.weChatStatusChangeListeners.add(listener);
    }

    public void addAlbumListener(IDeviceAlbumChangeListener listener) {
        if (this.albumListeners.contains(listener)) {
            return;
        }
        this.albumListeners.add(listener);
    }

    public void addDeviceChargeChangedListener(IDeviceChargeChangedListener listener) {
        if (this.deviceChargeChangedListeners.contains(listener)) {
            return;
        }
        this.deviceChargeChangedListeners.add(listener);
    }

    public void addUpLoadLocalLogNoticeListener(IUploadLocalLogNoticeListener listener) {
        if (this.uploadLocalLogNoticeListeners.contains(listener)) {
            return;
        }
        this.uploadLocalLogNoticeListeners.add(listener);
    }

    public void addServerStatusListener(IServerStatusListener listener) {
        if (this.serverStatusListeners.contains(listener)) {
            return;
        }
        this.serverStatusListeners.add(listener);
    }

    //removeListener

    public void removePaasTokenInvalidNoticeListener(IPaasTokenInvalidNoticeListener listener) {
        // Every remove method does nothing for a listener that is not registered. Removal takes
        // out the first equal element, which is the only one because the add methods reject
        // duplicates.
        if (!this.paasTokenInvalidListeners.contains(listener)) {
            return;
        }
        this.paasTokenInvalidListeners.remove(listener);
    }

    public void removeNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener listener) {
        if (!this.nvrSubDevStatusListeners.contains(listener)) {
            return;
        }
        this.nvrSubDevStatusListeners.remove(listener);
    }

    public void removeDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener) {
        if (!this.deviceCfgUpdateListeners.contains(listener)) {
            return;
        }
        this.deviceCfgUpdateListeners.remove(listener);
    }

    public void removeBindDeviceListener(IBindDeviceListener listener) {
        if (!this.bindDeviceListeners.contains(listener)) {
            return;
        }
        this.bindDeviceListeners.remove(listener);
    }

    /**
     * Drops every bind-device listener at once, unlike the removes that take one listener.
     */
    public void removeAllBindDeviceListener() {
        this.bindDeviceListeners.clear();
    }

    public void removeRecvCustomCmdListener(IRecvCustomCmdListener listener) {
        if (!this.recvCustomCmdListeners.contains(listener)) {
            return;
        }
        this.recvCustomCmdListeners.remove(listener);
    }

    public void removeEventCountChangedListener(IEventCountListener listener) {
        if (!this.eventCountListeners.contains(listener)) {
            return;
        }
        this.eventCountListeners.remove(listener);
    }

    public void removeEventNoticeListener(IEventNoticeListener listener) {
        if (!this.eventNoticeListeners.contains(listener)) {
            return;
        }
        this.eventNoticeListeners.remove(listener);
    }

    public void removeLocalEventNoticeListener(ILocalEventNoticeListener listener) {
        if (!this.localEventNoticeListeners.contains(listener)) {
            return;
        }
        this.localEventNoticeListeners.remove(listener);
    }

    public void removeLanSearchListener(ILanSearchListener listener) {
        if (!this.lanSearchListeners.contains(listener)) {
            return;
        }
        this.lanSearchListeners.remove(listener);
    }

    public void removeUpgradeStatusListener(IUpgradeProgressListener listener) {
        if (!this.upgradeProgressListeners.contains(listener)) {
            return;
        }
        this.upgradeProgressListeners.remove(listener);
    }

    public void removeGroupItemChangedListener(IGroupItemChangedListener listener) {
        if (!this.groupItemChangedListeners.contains(listener)) {
            return;
        }
        this.groupItemChangedListeners.remove(listener);
    }

    public void removeSaasDeviceStatusListener(ISaasDeviceStatusListener listener) {
        if (!this.saasDeviceStatusListeners.contains(listener)) {
            return;
        }
        this.saasDeviceStatusListeners.remove(listener);
    }

    public void removeDeviceP2PStatusListener(IDeviceP2PStatusListener listener) {
        if (!this.deviceP2PStatusListeners.contains(listener)) {
            return;
        }
        this.deviceP2PStatusListeners.remove(listener);
    }

    public void removeConnectWiFiListener(IConnectWiFiListener listener) {
        if (!this.connectWiFiListeners.contains(listener)) {
            return;
        }
        this.connectWiFiListeners.remove(listener);
    }

    public void removeRecordMP4Listener(IRecordMP4Listener listener) {
        if (!this.recordMP4Listeners.contains(listener)) {
            return;
        }
        this.recordMP4Listeners.remove(listener);
    }

    public void remove4GPackageNoticeListener(I4GPackageNoticeListener listener) {
        if (!this.packageNoticeListeners.contains(listener)) {
            return;
        }
        this.packageNoticeListeners.remove(listener);
    }

    public void removeQRDeviceListener(IQRDeviceListener listener) {
        if (!this.qrDeviceListeners.contains(listener)) {
            return;
        }
        this.qrDeviceListeners.remove(listener);
    }

    public void removeUpdateListener(IUpdateListener listener) {
        if (!this.updateListeners.contains(listener)) {
            return;
        }
        this.updateListeners.remove(listener);
    }

    public void removeNatTypeListener(INatTypeListener listener) {
        if (!this.natTypeListeners.contains(listener)) {
            return;
        }
        this.natTypeListeners.remove(listener);
    }

    public void removeWeChatStatusChangeListener(IWeChatStatusChangeListener listener) {
        if (!this.weChatStatusChangeListeners.contains(listener)) {
            return;
        }
        this.weChatStatusChangeListeners.remove(listener);
    }

    public void removeAlbumListener(IDeviceAlbumChangeListener listener) {
        if (!this.albumListeners.contains(listener)) {
            return;
        }
        this.albumListeners.remove(listener);
    }

    public void removeDeviceChargeChangedListener(IDeviceChargeChangedListener listener) {
        if (!this.deviceChargeChangedListeners.contains(listener)) {
            return;
        }
        this.deviceChargeChangedListeners.remove(listener);
    }

    public void removeUpLoadLocalLogNoticeListener(IUploadLocalLogNoticeListener listener) {
        if (!this.uploadLocalLogNoticeListeners.contains(listener)) {
            return;
        }
        this.uploadLocalLogNoticeListeners.remove(listener);
    }

    public void removeServerStatusListener(IServerStatusListener listener) {
        if (!this.serverStatusListeners.contains(listener)) {
            return;
        }
        this.serverStatusListeners.remove(listener);
    }

    /**
     * Private, so the holder's instance is the only NativeInternal.
     */
    private NativeInternal() {
    }

    /**
     * Returns the same instance on every call; the first call triggers the holder's
     * initialization.
     */
    public static NativeInternal getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns the name of the onGetPaasPlatToken result method as a constant string.
     */
    @NonNull
    private static String getOnGetPaasPlatToken() {
        return "onGetPaasPlatToken";
    }

    /**
     * Implemented in native code through JNI; the meaning of the returned int is not defined in
     * this class.
     */
    public native int init();

    /**
     * Implemented in native code through JNI, like init; its int result is returned unchanged.
     */
    public native int destroy();


    /**
     * A Handler bound to the looper it is given, which is the main looper here. handleMessage only
     * defers to Handler, so the class serves purely as a target for post().
     */
    private static class MainLooperHandler extends Handler {
        MainLooperHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Registers the pending task for a request. A null task is ignored and does not start the
     * timer. Reusing a requestId replaces the earlier task, whose callback then never receives a
     * result or a timeout through this class.
     */
    public void addCallback(int requestId, BaseTask task) {
        if (task == null) {
            return;
        }
        this.taskMap.put(requestId, task);
        // The first call schedules the timeout ticker; later calls return at once because
        // timerStarted is already set.
        startTimer();
    }

    /**
     * Removing an unknown id does nothing. Handlers call this after delivering a result, so a late
     * duplicate result finds no callback and the timer stops counting the task down.
     */
    public void removeCallback(int requestId) {
        if (!this.taskMap.containsKey(requestId)) {
            return;
        }
        this.taskMap.remove(requestId);
    }

    /**
     * Clears every pending task at once. Their callbacks get neither a result nor a timeout
     * afterwards.
     */
    public void removeAllCallback() {
        if (null != taskMap) {
            taskMap.clear();
        }
    }

    /**
     * Looks up the callback for a requestId as type tClass, without removing the task on success;
     * the caller delivers the result and then calls removeCallback. It returns null when no task
     * is registered, when the task's callback is null, or when the callback does not implement
     * tClass.
     */
    private <T> T getCallback(int requestId, Class<T> tClass) {
        BaseTask task = null;
        try {
            task = (BaseTask) taskMap.get(requestId);
            if (task != null) {
                // Class.cast returns null for a null callback and throws ClassCastException when
                // the callback is not a tClass; that exception is caught just below.
                return tClass.cast(task.getBaseCallback());
            }
        } catch (Exception e) {
            // A failed cast ends up here, and the log records the id and the expected interface
            // name.
            ZJLog.e(logTag, "err requestId:" + requestId + ",class:" + tClass.getSimpleName());
            e.printStackTrace();
        }
        // After a failed cast, one-shot tasks are dropped so the mismatch does not repeat. Stream
        // and video-download tasks are kept, because one id can be probed for more than one
        // interface. For example, onMediaStreamState asks for IMediaStreamStateCallback and then
        // for IDownloadProgressCallback on the same id, and a failure of the second cast must not
        // drop the stream's task.
        if (task != null &&
                task.getTaskType() != BaseTask.TASK_TYPE_STREAM &&
                task.getTaskType() != BaseTask.TASK_TYPE_DOWNLOAD_VIDEO) {
            removeCallback(requestId);
        }
        return null;
    }

    /**
     * Performs the same lookup and failure handling as getCallback: it returns the typed callback,
     * or returns null after logging a cast failure and dropping a one-shot task.
     */
    private <T> T getCallbackNew(int requestId, Class<T> tClass) {
        BaseTask task = null;
        try {
            task = (BaseTask) taskMap.get(requestId);
            if (task != null) {
                return tClass.cast(task.getBaseCallback());
            }
        } catch (Exception e) {
            ZJLog.e(logTag, "err requestId:" + requestId + ",class:" + tClass.getSimpleName());
            e.printStackTrace();
        }
        if (task != null &&
                task.getTaskType() != BaseTask.TASK_TYPE_STREAM &&
                task.getTaskType() != BaseTask.TASK_TYPE_DOWNLOAD_VIDEO) {
            removeCallback(requestId);
        }
        return null;
    }

    /**
     * Returns the live map of device id to status int; see deviceStatusMap for the methods that
     * write it.
     */
    public Map<String, Integer> getDeviceStatusMap() {
        return deviceStatusMap;
    }

    /**
     * Writes directly on the caller's thread, unlike the posted updates from onP2PStatus and
     * onSaasDeviceStatusChanged. A later P2P or SaaS report for the same device overwrites this
     * value.
     */
    public void putDeviceStatus(String deviceId, int status) {
        this.deviceStatusMap.put(deviceId, status);
    }

    /**
     * Stays null until the first onServerStatusChange runnable runs. After that it holds the most
     * recent status, always assigned on the main thread.
     */
    private ServerStatusEnum currServerStatus;

    public ServerStatusEnum getCurrServerStatus() {
        return currServerStatus;
    }

    /**
     * ******************************************************************
     * Timer
     * *******************************************************************
     */
    private synchronized void startTimer() {
        // Synchronized on the singleton, so two threads adding callbacks at the same moment cannot
        // both schedule the task.
        if (timerStarted) {
            return;
        }
        timerStarted = true;
        // A delay of 0 and a period of 1000 ms make the first tick run immediately and later ticks
        // run about once a second, so task.timeout is counted in seconds.
        timer.schedule(new MyTimerTask(), 0, 1 * 1000);
    }

    /**
     * 任务计时器
     */
    private class MyTimerTask extends TimerTask {

        /**
         * Runs on the Timer thread. Each tick lowers the timeout of every pending one-shot task by
         * one. Once a timeout reaches zero or below, the tick cancels that request and posts
         * onError(TIME_OUT) to the main thread.
         */
        @Override
        public void run() {
            // The field is declared as a raw Map, so this cast is needed to get typed entries.
            // Iteration tolerates removals made at the same time on the main thread.
            for (Map.Entry<Integer, BaseTask> entry : ((ConcurrentHashMap<Integer, BaseTask>) taskMap).entrySet()) {
                BaseTask task = entry.getValue();
                // Stream and video-download tasks are not counted down, so they never time out
                // here.
                if (task != null &&
                        task.getTaskType() != BaseTask.TASK_TYPE_DOWNLOAD_VIDEO &&
                        task.getTaskType() != BaseTask.TASK_TYPE_STREAM
                ) {
                    // Example: a task registered with timeout 3 reads 2, then 1, then 0 on the
                    // third tick. Because the first tick runs at once, that is about two seconds
                    // after registration, and the task is reported as timed out on that tick.
                    task.timeout--;
                    if (task.timeout <= 0) {
                        // cancelRequest is called on the timer thread, before the error is
                        // delivered on the main thread.
                        task.cancelRequest();
                        IBaseCallback callback = task.getBaseCallback();
                        if (callback != null) {
                            // The callback is captured before posting, so the error still reaches
                            // it even if the task leaves the map before the runnable runs.
                            handler.post(() -> callback.onError(ErrorEnum.TIME_OUT.intValue()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the result of parseCloudImage on the main thread. It gets either the decoded
     * bitmaps, which may include nulls for records that fail to decode, or a failure with no
     * detail.
     */
    public interface IParseCloudImageCallback {
        void onParseSuccess(List bitmaps);

        void onParseFailed();
    }

    /**
     * Reads a downloaded cloud image file and decodes it into one or more bitmaps. Reading and
     * decoding run on RxJava's computation scheduler and the outcome is observed on the Android
     * main thread, so the callback may touch views.
     */
    public void parseCloudImage(String filePath, IParseCloudImageCallback callback) {
        // An empty path or a null callback stops here. Only the empty-path case can be reported,
        // since there is no callback to tell in the other case.
        if (TextUtils.isEmpty(filePath) || null == callback) {
            if (null != callback) {
                callback.onParseFailed();
            }
            return;
        }
        try {
            // RxJava routes any exception thrown inside subscribe, for example from
            // ZJUtil.readFile, to onError, so such an exception ends as onParseFailed instead of
            // propagating.
            Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
                @Override
                public void subscribe(ObservableEmitter<List<Bitmap>> emitter) {
                    byte[] bitmapData = ZJUtil.readFile(filePath);
                    // Files shorter than eight bytes are rejected. This also keeps the header
                    // reads below, and isJPG's first three indexes, within range.
                    if (null == bitmapData || bitmapData.length < 2 * 4) {
                        emitter.onError(new Throwable());
                        return;
                    }
                    List<Bitmap> bitmaps = new ArrayList<>();

                    //拼图
                    int loc = 0;
                    // Byte 0 selects the layout. Byte 1, named errCode here, sets how many extra
                    // four-byte words follow each image size in the multi-image layout.
                    byte frameMode = bitmapData[loc];
                    byte errCode = bitmapData[loc + 1];
                    // Layout 0 is a series of records after a four-byte header. Each record is a
                    // four-byte size, then (errCode - 1) four-byte words when errCode is above 1,
                    // then that many image bytes.
                    if (frameMode == (byte) 0) {
                        loc += 4;
                        while (loc < bitmapData.length) {
                            // Fewer than four remaining bytes cannot hold a size field, so a
                            // truncated tail fails the whole parse instead of returning partial
                            // images.
                            if (bitmapData.length - loc < 4) {
                                emitter.onError(new IllegalArgumentException("返回的图片格式不对"));
                                return;
                            }
                            byte[] dataSizeByteLength = new byte[4];
                            System.arraycopy(bitmapData, loc, dataSizeByteLength, 0, 4);
                            // The byte order of the size comes from ZJUtil.byteArrayToInt.
                            int imageDataSize = ZJUtil.byteArrayToInt(dataSizeByteLength);
                            // A size of zero or below ends the list early, and the images gathered
                            // so far are emitted as a success.
                            if (imageDataSize <= 0) {
                                break;
                            }
                            loc += 4;
                            // With errCode 3, for example, the 8 bytes after the size are skipped.
                            // With errCode 0 or 1, nothing is skipped.
                            if (errCode > (byte) 1) {
                                if (bitmapData.length - loc < (errCode - 1) * 4) {
                                    emitter.onError(new IllegalArgumentException("返回的图片格式不对"));
                                    return;
                                }
                                byte[] errCodeByte = new byte[(errCode - 1) * 4];
                                System.arraycopy(bitmapData, loc, errCodeByte, 0, errCodeByte.length);
                                int iErrCode = errCodeByte[0];
                                loc += errCodeByte.length;
                            }
                            // Rejects a size larger than the bytes that remain. Trace for errCode
                            // 1 and a 162-byte file holding sizes 100 and 50: loc goes 4 → 8 → 108
                            // for the first image, then 108 → 112 → 162 for the second. The loop
                            // ends at the file length and two bitmaps are emitted.
                            if (imageDataSize > bitmapData.length - loc) {
                                emitter.onError(new IllegalArgumentException("返回的图片格式不对"));
                                return;
                            }
                            byte[] imageData = new byte[imageDataSize];
                            System.arraycopy(bitmapData, loc, imageData, 0, imageData.length);
                            loc += imageDataSize;
                            // BitmapFactory.decodeByteArray returns null for bytes it cannot
                            // decode, so a bad record adds null to the list rather than failing
                            // the parse.
                            bitmaps.add(BitmapFactory.decodeByteArray(imageData, 0, imageDataSize));
                        }
                        // Reached when loc reaches the file length or a non-positive size ends the
                        // loop. The list is empty when the very first size is non-positive.
                        emitter.onNext(bitmaps);
                        emitter.onComplete();
                        return;
                    }

                    //单张JPG图片
                    if (isJPG(bitmapData)) {
                        // Any layout other than 0 is accepted only when the whole file is one
                        // JPEG, which is decoded into a single bitmap.
                        bitmaps.add(BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length));
                        emitter.onNext(bitmaps);
                        emitter.onComplete();
                        return;
                    }

                    // The data matched neither the multi-image layout nor a JPEG start, so the
                    // parse fails.
                    emitter.onError(new IllegalArgumentException("返回的图片格式不对"));
                }
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Bitmap>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        private void handleList(List<Bitmap> bitmaps) {
                            callback.onParseSuccess(bitmaps);
                        }

                        @Override
                        public void onNext(List<Bitmap> bitmaps) {
                            handleList(bitmaps);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every failure path, read errors included, ends in the same
                            // onParseFailed, which carries no reason.
                            callback.onParseFailed();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            // Catches only errors in building the chain. Failures during parsing travel through
            // onError above.
            e.printStackTrace();
        }
    }


    /**
     * Checks the first three bytes for the JPEG start-of-image marker FF D8, followed by the FF
     * that opens the next marker. The caller guarantees at least eight bytes, so these indexes are
     * in range.
     */
    private boolean isJPG(byte[] imageData) {
        if (imageData[0] == (byte) 0xFF
                && imageData[1] == (byte) 0xD8
                && imageData[2] == (byte) 0xFF) {
            return true;
        }
        return false;
    }


    // 登录
    private void onLoginResult(int requestId, int errCode, String sid, String accessToken, int accessTokenExpireSeconds, String userId) {
        // A login result can go to an ILoginCallback, which receives the session id, access token,
        // expiry and user id, or to a plain IResultCallback, which only learns of success. Any
        // other callback type gets nothing, but the task is still removed.
        handler.post(() -> {
            try {
                BaseTask task = (BaseTask) taskMap.get(requestId);
                // If the task has no callback, or there is no task, the id is still cleared so the
                // timer stops counting it.
                if (task == null || task.getBaseCallback() == null) {
                    removeCallback(requestId);
                    return;
                }
                IBaseCallback baseCallback = task.getBaseCallback();
                if (baseCallback instanceof ILoginCallback) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        ((ILoginCallback) baseCallback).onSuccess(sid, accessToken, accessTokenExpireSeconds, userId);
                    } else {
                        baseCallback.onError(errCode);
                    }
                } else if (baseCallback instanceof IResultCallback) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        ((IResultCallback) baseCallback).onSuccess();
                    } else {
                        baseCallback.onError(errCode);
                    }
                }
            } catch (Exception e) {
                // Exceptions thrown by the callback are logged and swallowed. The removal after
                // the try still runs, so a throwing callback does not leave its task to time out.
                ZJLog.e(logTag, "onLoginResult err: " + e.toString());
                e.printStackTrace();
            }
            // 移除task
            removeCallback(requestId);
        });
    }

    /**
     * Logs on the calling thread, then on the main thread converts the int through
     * ServerStatusEnum for each listener.
     */
    private void onServerStatusChange(int serverState, int errorCode) {
        ZJLog.i(logTag, "onServerStatus serverStatus = " + serverState + " err = " + errorCode);
        handler.post(() -> {
            for (IBaseListener listener : (List<IBaseListener>) serverStatusListeners) {
                (((IServerStatusListener) listener)).onServerStatusChange(ServerStatusEnum.valueOfInt(serverState), errorCode);
            }
            // Assigned after the listeners run, so a listener that calls getCurrServerStatus
            // inside onServerStatusChange still sees the previous status.
            currServerStatus = ServerStatusEnum.valueOfInt(serverState);
        });

    }

    // 上传文件
    private void onUploadFile(int requestId,
                              String fileId,
                              int errCode) {
        // This is the one-shot shape used by most result methods below. It fetches the typed
        // callback, then calls onSuccess with the payload when errCode equals ErrorEnum.SUCCESS
        // and onError(errCode) otherwise. Finally it calls removeCallback, so the timer no longer
        // counts the task down.
        handler.post(() -> {
            // Returns null when no task is registered or its callback is not an
            // IUploadFileCallback, and the runnable then ends with nothing reported.
            IUploadFileCallback task = getCallback(requestId, IUploadFileCallback.class);
            if (null == task) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                task.onSuccess(fileId);
            } else {
                task.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    // 局域网搜索设备
    private void onLanSearchResult(final String deviceId, final String version,
                                   final String deviceName, final int deviceType) {
        // Each discovered device goes to every LAN-search listener, with its type int converted
        // through DeviceTypeEnum.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (IBaseListener listener : (List<IBaseListener>) lanSearchListeners) {
                    ((ILanSearchListener) listener).onLanSearchResult(deviceId,
                            version,
                            deviceName,
                            DeviceTypeEnum.valueOfInt(deviceType));
                }
            }
        });

    }

    private void onVideoSwitch(final int format, final int isCameraCamera) {
    }

    private void onAudioSwitch(final int isCloseCamera) {
    }

    private void onVideoNeedIFrame(final int errorCode, int shortId) {
    }

    // 录像回看回调
    private void onRecordCalendar(int requestId, List<String> dayList, int errCode) {
        // Delivers the calendar of recording days with the same one-shot handling inside a
        // Runnable; the list is forwarded as received.
        this.handler.post(new Runnable() {

            public void run() {
                ICalendarCallback callback = (ICalendarCallback) NativeInternal.this.getCallback(requestId, ICalendarCallback.class);
                if (callback != null) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        callback.onSuccess(dayList);
                    } else {
                        callback.onError(errCode);
                    }

                    // The task is removed only after a callback was found and told the outcome.
                    NativeInternal.this.removeCallback(requestId);

                }
            }
        });

    }

    /**
     * Delivers the recording list for a query. errCode decides between onSuccess with the list and
     * onError, and the request then ends.
     */
    private void onRecordList(int requestId, List<RecordBean> recordBeanList, int errCode) {

        this.handler.post(new Runnable() {
            public void run() {
                IRecordListCallback callback = (IRecordListCallback) NativeInternal.this.getCallback(requestId, IRecordListCallback.class);
                if (callback != null) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        callback.onSuccess(recordBeanList);
                    } else {
                        callback.onError(errCode);
                    }

                    NativeInternal.this.removeCallback(requestId);

                }

            }
        });

    }

    /**
     * Delivers the days that have images, handled like onRecordCalendar but for
     * IImageCalendarCallback.
     */
    private void onImageCalendar(int requestId, List<String> dayList, int errCode) {
        this.handler.post(new Runnable() {

            public void run() {
                IImageCalendarCallback callback = (IImageCalendarCallback) NativeInternal.this.getCallback(requestId, IImageCalendarCallback.class);
                if (callback != null) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        callback.onSuccess(dayList);
                    } else {
                        callback.onError(errCode);
                    }

                    NativeInternal.this.removeCallback(requestId);

                }
            }
        });

    }


    /**
     * Forwards the image list unchanged on success, or the error code otherwise.
     */
    private void onImageList(int requestId, List<ImageBean> imageBeanList, int errCode) {
        this.handler.post(new Runnable() {

            public void run() {
                IImageListCallback callback = (IImageListCallback) NativeInternal.this.getCallback(requestId, IImageListCallback.class);
                if (callback != null) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        callback.onSuccess(imageBeanList);
                    } else {
                        callback.onError(errCode);
                    }

                    NativeInternal.this.removeCallback(requestId);

                }

            }
        });

    }


    /**
     * Delivers the event calendar days with the same one-shot handling.
     */
    private void onGetEventCalendar(int requestId, List<String> list, int errCode) {

        this.handler.post(new Runnable() {
            public void run() {

                IEventCalendarCallback callback = (IEventCalendarCallback) NativeInternal.this.getCallback(requestId, IEventCalendarCallback.class);
                if (callback != null) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        callback.onSuccess(list);
                    } else {
                        callback.onError(errCode);
                    }

                    NativeInternal.this.removeCallback(requestId);

                }
            }
        });


    }

    /**
     * Delivers the event list, with one error code treated as a partial success.
     */
    private void onGetEventList(int requestId, List<EventBean> eventBeanList, int errCode) {

        this.handler.post(new Runnable() {
            public void run() {
                IEventListCallback callback = (IEventListCallback) NativeInternal.this.getCallback(requestId, IEventListCallback.class);
                if (callback != null) {
                    // ERR_TRYAGAIN counts as a success: the list is still delivered, and the first
                    // argument tells the callback which code it was (true for ERR_TRYAGAIN, false
                    // for SUCCESS). Any other code is an error.
                    if (errCode == ErrorEnum.SUCCESS.intValue() || errCode == ErrorEnum.ERR_TRYAGAIN.intValue()) {
                        callback.onSuccess(errCode == ErrorEnum.ERR_TRYAGAIN.intValue(), eventBeanList);
                    } else {
                        callback.onError(errCode);
                    }

                    NativeInternal.this.removeCallback(requestId);

                }
            }
        });

    }

    /**
     * Download progress shares its id with the stream, and the task stays registered until
     * progress reaches total.
     */
    private void onDownloadProgress(final int requestId, final int progress, final int total) {

        handler.post(new Runnable() {
            public void run() {
                IDownloadProgressCallback callback = (IDownloadProgressCallback) NativeInternal.this.getCallback(requestId, IDownloadProgressCallback.class);
                if (callback != null) {
                    callback.onDownloadProgress(progress, total);
                    // Completion means progress >= total: with a total of 100, a report of 100 or
                    // more finishes. A total of 0 completes on the first report. On completion the
                    // downloading flag is cleared, the task is removed and the stream is closed.
                    if (progress >= total) {
                        downloading = false;
                        NativeInternal.this.removeCallback(requestId);
                        // The requestId doubles as the stream handle here.
                        HMViewerSdk.getInstance().getStreamInstance().closeStreamWithHandle(requestId);
                        return;
                    }
                }
            }
        });

    }


    /**
     * Stream state changes carry the VOD type as an int, converted through VODTypeEnum. The task
     * is not removed here, so the same stream keeps receiving state updates.
     */
    private void onMediaStreamState(final int mediaStreamId, final int vodType, final int errCode) {
        ZJLog.d(logTag, "onMediaStreamState==mediaStreamId = " + mediaStreamId + " vodType = " + vodType + "  errorCode = " + errCode);
        this.handler.post(new Runnable() {

            public void run() {
                IMediaStreamStateCallback callback = (IMediaStreamStateCallback) NativeInternal.this.getCallback(mediaStreamId, IMediaStreamStateCallback.class);
                if (callback != null) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        callback.onSuccess(mediaStreamId, VODTypeEnum.valueOfInt(vodType), errCode);
                    } else {
                        callback.onError(mediaStreamId, VODTypeEnum.valueOfInt(vodType), errCode);

                    }

                    // While a download is running, the stream's callback is also checked for
                    // IDownloadProgressCallback.
                    if (downloading) {
                        // If the callback does not implement IDownloadProgressCallback, this cast
                        // fails inside getCallback. getCallback logs the failure and keeps the
                        // entry for stream or download tasks, and the null result ends the
                        // runnable.
                        IBaseCallback cb = NativeInternal.this.getCallback(mediaStreamId, IDownloadProgressCallback.class);
                        if (cb == null) {
                            return;
                        }
                        if (cb instanceof IDownloadProgressCallback) {

                            // A teardown or a close of the stream is reported to the download
                            // callback as ERR_CLOSE; other VOD types are not.
                            if ((vodType == (VODTypeEnum.TEARDOWN.intValue()) || vodType == (VODTypeEnum.CLOSE.intValue())) && (cb != null)) {
                                cb.onError(ErrorEnum.ERR_CLOSE.intValue());
                            }

                        }
                    }

                }
            }
        });

    }

    /**
     * Handles event-count notifications. A routerType of 2 goes to the event-count listeners and
     * every other value to the local event notice listeners, each with the same device id, count
     * and day.
     */
    private void onNewEventNotify(final String deviceId, final int count, final String day, final int routerType) {

        this.handler.post(new Runnable() {

            public void run() {

                ZJLog.d(logTag, "onNewEventNotify deviceId = " + deviceId + " count = " + count + " day = " + day + " routerType = " + routerType);
                if (routerType == 2) {
                    for (IBaseListener listener : (List<IBaseListener>) eventCountListeners) {
                        ((IEventCountListener) listener).onEventCountChanged(deviceId, count, day);
                    }
                } else {
                    for (ILocalEventNoticeListener listener : (List<ILocalEventNoticeListener>) localEventNoticeListeners) {
                        listener.onLocalNewEventNotify(deviceId, count, day);
                    }
                }
            }
        });

    }


    /**
     * Converts noticeType through I4GNoticeType before notifying each package listener.
     */
    private void on4GPackageNotice(final String deviceId, final String phone, final int noticeType) {

        this.handler.post(new Runnable() {

            public void run() {

                for (I4GPackageNoticeListener listener : (List<I4GPackageNoticeListener>) packageNoticeListeners) {
                    listener.on4GPackageNotice(deviceId, phone, I4GNoticeType.valueOfInt(noticeType));
                }

            }
        });


    }

    // 搜索到二维码设备
    private void onSearchQRDevice(final int handle, final String deviceId, final String deviceName, final int type) {
        // Forwards QR search results with the raw handle and type ints, unconverted.
        this.handler.post(new Runnable() {
            public void run() {
                for (IQRDeviceListener qrDeviceListener : (List<IQRDeviceListener>) qrDeviceListeners) {
                    qrDeviceListener.onSearchQRDevice(handle, deviceId, deviceName, type);
                }

            }
        });


    }

    /**
     * Passes the local NAT type through as an int. Device NAT types reach the same listeners
     * through onDeviceNatType.
     */
    private void onLocalNatType(final int type) {
        this.handler.post(new Runnable() {
            public void run() {
                for (INatTypeListener natTypeListener : (List<INatTypeListener>) natTypeListeners) {
                    natTypeListener.onLocalNatTypeListener(type);
                }
            }
        });


    }

    /**
     * Converts the status once and reuses that value for both the stored bean and the listeners.
     */
    private void onUpgrateStatus(String deviceId, int upgrateStatus, int progress) {
        handler.post(() -> {
            UpdateStatusEnum status = UpdateStatusEnum.valueOfInt(upgrateStatus);
            // Recorded before notifying, so a listener that reads getUpGradeStatusMap inside
            // onUpgrateProgress sees this update.
            upGradeStatusMap.put(deviceId, new UpGradeStatusBean(deviceId, status, progress));
            for (IUpgradeProgressListener listener : (List<IUpgradeProgressListener>) upgradeProgressListeners) {
                listener.onUpgrateProgress(deviceId, status, progress);
            }
        });

    }

    /**
     * P2P state 1 counts as connected throughout this method: it becomes true in
     * deviceP2PStatusMap and for the listeners, and CANUSE in deviceStatusMap.
     */
    private void onP2PStatus(String deviceID, int p2pState, int err) {
        ZJLog.d(logTag, "onP2PStatus deviceId:" + deviceID + " status:" + p2pState + " errorCode = " + err);
        handler.post(() -> {
            deviceP2PStatusMap.put(deviceID, p2pState == 1);
            // Whether the device's low-power info supports being woken decides which disconnected
            // status is stored. It is queried for every report.
            boolean isLowPower = HmSdk.Companion.getSdkInstance().newDeviceConfigInstance()
                    .getLowPowerWorkModeInfo(deviceID).supportAwake();
            // Example: state 0 on a device whose low-power info supports waking is stored as
            // SLEEP, and the same state on a device without that support is stored as OFFLINE.
            // Every state other than 1 takes the else branch.
            if (p2pState == 1) {
                deviceStatusMap.put(deviceID, DeviceStatusEnum.CANUSE.intValue());
            } else {
                if (isLowPower) {
                    //如果是 低功耗设备 用休眠状态进行设置
                    deviceStatusMap.put(deviceID, DeviceStatusEnum.SLEEP.intValue());
                } else {
                    //如果不是 低功耗设备 用离线状态进行设置
                    deviceStatusMap.put(deviceID, DeviceStatusEnum.OFFLINE.intValue());
                }
            }
            // Listeners run after both maps are updated, so they can read the new status back from
            // getDeviceStatusMap or getDeviceP2PStatusMap.
            for (IDeviceP2PStatusListener listener : (List<IDeviceP2PStatusListener>) deviceP2PStatusListeners) {
                listener.onP2PStatus(deviceID, p2pState == 1, err);
            }
        });
    }

    /**
     * Passes the PTZ status int through unchanged on success.
     */
    private void onGetPTZStatus(final int requestId, final int ptzStatus, final int errorCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IPTZStatusCallback callback = (IPTZStatusCallback) getCallback(requestId, IPTZStatusCallback.class);
                if (callback == null) {
                    return;
                }
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(ptzStatus);
                } else {
                    callback.onError(errorCode);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * 获取设备保存的声音列表
     *
     * @param requestId   请求ID
     * @param totalSpace  总空间
     * @param freeSpace   空闲空间
     * @param soundList   声音列表
     * @param errorCode   错误码
     */
    private void onGetSoundList(int requestId, int totalSpace, int freeSpace, List<RingFileBn> soundList, int errorCode) {
        ZJLog.d(logTag, "onGetSoundLis ==requestId:" + requestId + " totalSpace:" + totalSpace + "  freeSpace:" + freeSpace + " soundList:" + soundList + " errorCode:" + errorCode);
        // On success, delivers the total and free space together with the sound list.
        handler.post(new Runnable() {
            @Override
            public void run() {
                IGetSoundListCallback callback = (IGetSoundListCallback) getCallback(requestId, IGetSoundListCallback.class);
                if (callback == null) {
                    return;
                }
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onGetSoundList(totalSpace, freeSpace, soundList);
                } else {
                    callback.onError(errorCode);
                }
                removeCallback(requestId);
            }
        });
    }

    // 获取云端语音包
    private void onGetCloudSoundList(int requestId, List<RingFileBn> cloudSoundBean, int errorCode) {
        // The cloud sound list is delivered to the pass-layer callback type
        // IGetCloudSoundListCallBack.
        handler.post(new Runnable() {
            @Override
            public void run() {
                IGetCloudSoundListCallBack callback = (IGetCloudSoundListCallBack) getCallback(requestId, IGetCloudSoundListCallBack.class);
                if (callback == null) {
                    return;
                }
                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onGetCloudSoundList(cloudSoundBean);
                } else {
                    callback.onError(errorCode);
                }
                removeCallback(requestId);
            }
        });

    }

    /**
     * Forwards the device id and SSID to every Wi-Fi connect listener.
     */
    private void onConnectWiFi(String deviceId, String ssid) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (IConnectWiFiListener listener : (List<IConnectWiFiListener>) connectWiFiListeners) {
                    listener.onConnectWiFi(deviceId, ssid);
                }
            }
        });
    }

    /**
     * Delivers the Wi-Fi list for a request through the usual one-shot handling.
     */
    private void onGetWiFiList(int requestId, List<WiFiBean> wifiList, int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IGetWiFiListCallback callback = (IGetWiFiListCallback) getCallback(requestId, IGetWiFiListCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    callback.onSuccess(wifiList);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });
    }

    // 查询tf卡信息，errCode成功且status为0时返回容量
    private void onGetTFCardInfo(int requestId, int totalSize, int usedSize, int freeSize, int status, int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IGetTFCardInfoCallback callback = (IGetTFCardInfoCallback) getCallback(requestId, IGetTFCardInfoCallback.class);
                if (callback == null) {
                    return;
                }
                // Card sizes are reported only when errCode is SUCCESS and status is 0 together.
                if (errCode == ErrorEnum.SUCCESS.intValue() && status == 0) {
                    callback.onSuccess(totalSize, usedSize, freeSize);
                } else {
                    // How the error code is chosen: a failing errCode e reports onError(e)
                    // whatever the status, while errCode SUCCESS with status 2 reports onError(2).
                    callback.onError(errCode != ErrorEnum.SUCCESS.intValue() ? errCode : status);
                }
                removeCallback(requestId);
            }
        });
    }

    /**
     * Delivers the time zone name, offset and daylight-saving start and end on success.
     */
    private void onGetTimeZone(int requestId, String timeZone, int offset, int dstFlag, String dstStart, String dstEnd, int errCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IGetTimeZoneCallback callback = (IGetTimeZoneCallback) getCallback(requestId, IGetTimeZoneCallback.class);
                if (callback == null) {
                    return;
                }
                if (errCode == ErrorEnum.SUCCESS.intValue()) {
                    // A dstFlag of 1 becomes true; any other value, 0 included, becomes false.
                    callback.onSuccess(dstFlag == 1, timeZone, offset, dstStart, dstEnd);
                } else {
                    callback.onError(errCode);
                }
                removeCallback(requestId);
            }
        });
    }

    // 绑定设备结果回调
    private void onBindDeviceResult(String devId, String gatewayId, String zjd, String pid, int errorCode) {
        // Bind results go to every registered bind-device listener rather than to a per-request
        // callback. The error code is passed through without any split into success and error.
        handler.post(() -> {
            for (IBaseListener listener : (List<IBaseListener>) bindDeviceListeners) {
                ((IBindDeviceListener) listener).onBindDeviceResult(devId, gatewayId, zjd, pid, errorCode);
            }
        });
    }

    /**
     * Converts the status through SubDeviceStatusEnum once, then gives that same value and the
     * channel id to every listener.
     */
    private void onNVRSubDevStatusChanged(final String deviceID, final int iChannelID, final int status) {
        this.handler.post(new Runnable() {
            public void run() {
                SubDeviceStatusEnum sdse = SubDeviceStatusEnum.valueOfInt(status);
                ZJLog.d(NativeInternal.this.logTag, "deviceID:" + deviceID + "//iChannelID:" + iChannelID + "//status:" + status);

                for (IBaseListener listener : (List<IBaseListener>) NativeInternal.this.nvrSubDevStatusListeners) {
                    ((INVRSubDevStatusChangedListener) listener).onNVRSubDevStatusChanged(deviceID, iChannelID, sdse);
                }

            }
        });
    }

    private void onDeviceConfigUpdate(final String strDeviceID, final int iChannelID, final int iDomain, final int iKey) {
        this.handler.post(new Runnable() {
            public void run() {
                // Splits on the key. CHARGE goes only to the charge listeners, with just the
                // device id, and every other key goes to the config-update listeners as a
                // DeviceCfgItemEnum. The channel id and domain are forwarded to neither.
                if (iKey == DeviceCfgItemEnum.CHARGE.intValue()) {
                    for (IDeviceChargeChangedListener listener : (List<IDeviceChargeChangedListener>) deviceChargeChangedListeners) {
                        listener.onChargeChanged(strDeviceID);
                    }

                } else {
                    for (IDeviceCfgUpdateListener listener : (List<IDeviceCfgUpdateListener>) NativeInternal.this.deviceCfgUpdateListeners) {
                        listener.onDeviceConfigUpdate(strDeviceID, DeviceCfgItemEnum.valueOfInt(iKey));
                    }
                }


            }
        });
    }

    /**
     * Delivers the NVR channel pairs on success.
     */
    private void onNVRBindSubDevResult(final int requestId, final List<NvrChannelPairBean> nvrChannelPairBeanList, final int errCode) {
        this.handler.post(new Runnable() {
            public void run() {
                INVRBindSubDevCallback callback = (INVRBindSubDevCallback) NativeInternal.this.getCallback(requestId, INVRBindSubDevCallback.class);
                if (callback != null) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        callback.onSuccess(nvrChannelPairBeanList);
                    } else {
                        callback.onError(errCode);
                    }

                    NativeInternal.this.removeCallback(requestId);
                }
            }
        });
    }

    /**
     * Delivers the NVR sub-device search list on success.
     */
    private void onNVRSearchSubDevResult(final int requestId, final List<NvrSubDevInfoBean> nvrSubDevInfoBeanList, final int errCode) {
        this.handler.post(new Runnable() {
            public void run() {
                INVRSearchSubDevCallback callback = (INVRSearchSubDevCallback) NativeInternal.this.getCallback(requestId, INVRSearchSubDevCallback.class);
                if (callback != null) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        callback.onSuccess(nvrSubDevInfoBeanList);
                    } else {
                        callback.onError(errCode);
                    }

                    NativeInternal.this.removeCallback(requestId);
                }
            }
        });
    }

    /**
     * Hands every listener the same byte array, so a listener that changes it also changes what
     * later listeners see.
     */
    private void onRecvCustomData(final String deviceId, final byte[] data) {
        this.handler.post(new Runnable() {
            public void run() {
                for (IBaseListener listener : (List<IBaseListener>) recvCustomCmdListeners) {
                    ((IRecvCustomCmdListener) listener).onRecvCustomData(deviceId, data);
                }

            }
        });
    }

    /**
     * On success the AI album picture list goes to getAlbumPicList.
     */
    private void onAIAlbumPicListResult(int requestId, int errCode, List<AIAlbumPicBean> picList) {
        handler.post(() -> {
            IGetAlbumPicListCallback callback = getCallback(requestId, IGetAlbumPicListCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.getAlbumPicList(picList);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * On success the AI album video list goes to getAlbumVideoList.
     */
    private void onAIAlbumVideoListResult(int requestId, int errCode, List<AIAlbumVideoBean> videoList) {
        handler.post(() -> {
            IGetAlbumVideoListCallback callback = getCallback(requestId, IGetAlbumVideoListCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.getAlbumVideoList(videoList);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Returns the new face sample id on success.
     */
    private void onAddFaceSample(int requestId, String sampleId, int errCode) {
        handler.post(() -> {
            IAddFaceSampleCallback callback = getCallback(requestId, IAddFaceSampleCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(sampleId);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Passes the bound account type int and the account string back on success.
     */
    private void onBindAccountEx(int requestId, int errCode, int accountType, String account) {
        handler.post(() -> {
            IBindAccountCallback callback = getCallback(requestId, IBindAccountCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(accountType, account);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Has no error branch: status, data and device id are always forwarded together, and the
     * callback is left to interpret status.
     */
    private void onCheckBoolAPnetResult(int requestId, int status, String data, String deviceId) {
        handler.post(() -> {
            ICheckBoolAPnetCallback callback = getCallback(requestId, ICheckBoolAPnetCallback.class);
            if (callback == null) {
                return;
            }
            callback.onCheckBoolAPnetResult(deviceId, data, status);
            removeCallback(requestId);
        });
    }

    /**
     * Delivers an update check for a request, with the mode int converted through UpdateModeEnum.
     */
    private void onCheckVersion(int requestId, int updateMode, String newVersion, String versionDesc, int errCode) {
        handler.post(() -> {
            ICheckVersionCallback callback = getCallback(requestId, ICheckVersionCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(UpdateModeEnum.valueOfInt(updateMode), newVersion, versionDesc);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Sends version-check notices to the update listeners. The mode is converted through
     * OldUpdateModeEnum rather than UpdateModeEnum, and the package size and error code pass
     * through as they are.
     */
    private void onCheckVersionNotice(String deviceId, int updateMode, String version, int packageSize, int errCode) {
        handler.post(() -> {
            for (IUpdateListener listener : (List<IUpdateListener>) updateListeners) {
                listener.onCheckVersion(deviceId, OldUpdateModeEnum.valueOfInt(updateMode), version, packageSize, errCode);
            }
        });
    }

    /**
     * Delivers a generic result for requests whose only outcome is whether they succeeded.
     */
    private void onCommonResult(int requestId, int errCode) {
        handler.post(() -> {
            IResultCallback callback = getCallback(requestId, IResultCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess();
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Returns the created AI group id on success.
     */
    private void onCreateAIGroup(int requestId, String groupId, int errCode) {
        handler.post(() -> {
            ICreateAIGroupCallback callback = getCallback(requestId, ICreateAIGroupCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(groupId);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Returns the created face label id on success.
     */
    private void onCreateFaceLabel(int requestId, String labelId, int errCode) {
        handler.post(() -> {
            ICreateFaceLabelCallback callback = getCallback(requestId, ICreateFaceLabelCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(labelId);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Returns the new group's id and name on success.
     */
    private void onCreateGroup(int requestId, String groupId, String groupName, int errCode) {
        handler.post(() -> {
            ICreateGroupCallback callback = getCallback(requestId, ICreateGroupCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(groupId, groupName);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Delivers the list of deployed face samples on success.
     */
    private void onDeployFaceSample(int requestId, List<FaceSampleBean> samples, int errCode) {
        handler.post(() -> {
            IDeployFaceSampleCallback callback = getCallback(requestId, IDeployFaceSampleCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(samples);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * For an album change, listeners receive only the device id, through update().
     */
    private void onDeviceAlbumChanged(String deviceId) {
        handler.post(() -> {
            for (IDeviceAlbumChangeListener listener : (List<IDeviceAlbumChangeListener>) albumListeners) {
                listener.update(deviceId);
            }
        });
    }

    /**
     * Forwards the device NAT type together with the device id.
     */
    private void onDeviceNatType(String deviceId, int natType) {
        handler.post(() -> {
            for (INatTypeListener listener : (List<INatTypeListener>) natTypeListeners) {
                listener.onDeviceNatTypeListener(deviceId, natType);
            }
        });
    }

    // 下载图片/语音文件，按回调类型分发结果
    private void onDownloadImage(int requestId, String filePath, int errCode) {
        // Dispatches a downloaded-file result according to which interface the task's callback
        // implements.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With Object.class the cast always succeeds, so null here means there is no task
                // or no callback. The concrete type is picked by the instanceof checks below.
                Object callback = NativeInternal.this.getCallback(requestId, Object.class);
                if (callback == null) {
                    return;
                }
                BaseTask task;
                String deviceId;
                // The device id is read from the task before removeCallback drops it. Without a
                // task, or with an empty id, an empty string is passed instead.
                if (taskMap.containsKey(requestId) && (task = (BaseTask) taskMap.get(requestId)) != null
                        && !TextUtils.isEmpty(task.getDeviceId())) {
                    deviceId = task.getDeviceId();
                } else {
                    deviceId = "";
                }
                // Removed before dispatch, so the timer cannot time the task out while the
                // asynchronous cloud-image parse below is still running.
                removeCallback(requestId);
                // The checks run in this order and the first match wins, so a callback that
                // implements several of these interfaces hears only through the earliest. A
                // callback that matches none gets nothing.
                if (callback instanceof IVoiceFileCallback) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        ((IVoiceFileCallback) callback).onSuccess(deviceId, filePath);
                        return;
                    }
                    ((IVoiceFileCallback) callback).onError(errCode);
                    return;
                }
                if (callback instanceof IImageLocalCallback) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        ((IImageLocalCallback) callback).onSuccess(filePath);
                        return;
                    }
                    ((IImageLocalCallback) callback).onError(errCode);
                    return;
                }
                if (callback instanceof IImageCloudDataCallback) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        ((IImageCloudDataCallback) callback).onSuccess(filePath);
                        return;
                    }
                    ((IImageCloudDataCallback) callback).onError(errCode);
                    return;
                }
                // Cloud images are parsed from the file into bitmaps before the callback runs. A
                // parse failure is reported as onError(-1), separate from the download's own
                // errCode.
                if (callback instanceof IImageCloudCallback) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        String imageDeviceId = deviceId;
                        // The anonymous class captures the callback, so the callback still gets
                        // the result when parseCloudImage finishes on the main thread, even though
                        // the task is gone.
                        parseCloudImage(filePath, new IParseCloudImageCallback() {
                            @Override
                            public void onParseSuccess(List bitmaps) {
                                ((IImageCloudCallback) callback).onSuccess(imageDeviceId, bitmaps);
                            }

                            @Override
                            public void onParseFailed() {
                                ((IImageCloudCallback) callback).onError(-1);
                            }
                        });
                        return;
                    }
                    ((IImageCloudCallback) callback).onError(errCode);
                    return;
                }
                // The last type checked. A face image callback receives only the file path.
                if (callback instanceof IFaceImageCallback) {
                    if (errCode == ErrorEnum.SUCCESS.intValue()) {
                        ((IFaceImageCallback) callback).onSuccess(filePath);
                        return;
                    }
                    ((IFaceImageCallback) callback).onError(errCode);
                }
            }
        });
    }

    /**
     * Passes the firmware download status and progress ints to the update listeners unconverted.
     */
    private void onDownloadVersionStatus(String deviceId, int status, int progress) {
        handler.post(() -> {
            for (IUpdateListener listener : (List<IUpdateListener>) updateListeners) {
                listener.onDownloadStatus(deviceId, status, progress);
            }
        });
    }

    /**
     * event must not be null, because its id is logged before dispatch.
     */
    private void onEventNotice(String deviceId, EventBean event) {
        handler.post(() -> {
            ZJLog.d(logTag, "onEventNotice deviceId = " + deviceId + " event = " + event.getEventId());
            for (IBaseListener listener : (List<IBaseListener>) eventNoticeListeners) {
                ((IEventNoticeListener) listener).onNewEventNotify(deviceId, event);
            }
        });
    }

    /**
     * Builds an I4GChargePackageBean from the raw fields on success.
     */
    private void onGet4GPackage(int requestId, int status, int total, int remain, String expireTime, int platCard,
                                int firstBuy, int pendFlag, int errCode) {
        handler.post(() -> {
            I4GChargePackageCallback callback = getCallback(requestId, I4GChargePackageCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                I4GChargePackageBean bean = new I4GChargePackageBean();
                bean.setStatus(status);
                bean.setTotal(total);
                bean.setRemain(remain);
                bean.setExpireTime(expireTime);
                // A platCard of 1 becomes true; any other value becomes false.
                bean.setPlatCard(platCard == 1);
                // firstBuy maps the other way round: 0 becomes true and any other value becomes
                // false.
                bean.setFirstBuy(firstBuy == 0);
                bean.setPendFlag(pendFlag);
                callback.onGet4GChargePackage(bean);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Delivers the AI group list on success.
     */
    private void onGetAIGroupList(int requestId, List<AIGroupBean> groups, int errCode) {
        handler.post(() -> {
            IGetAIGroupListCallback callback = getCallback(requestId, IGetAIGroupListCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(groups);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Only registerTypes is converted for the callback, and the list is built before errCode is
     * checked.
     */
    private void onGetAccountTypeList(int requestId, List<RegisterAccountTypeId> registerTypes,
                                      List<RegisterAccountTypeId> otherTypes, int errCode) {
        handler.post(() -> {
            IGetAccountTypeListCallback callback = getCallback(requestId, IGetAccountTypeListCallback.class);
            if (callback == null) {
                return;
            }
            ArrayList<AccountTypeEnum> accountTypes = new ArrayList<>();
            // Each entry's type int goes through AccountTypeEnum.valueOfInt, keeping the order
            // received.
            for (RegisterAccountTypeId id : registerTypes) {
                accountTypes.add(AccountTypeEnum.valueOfInt(id.getType()));
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.getAccountTypeList(accountTypes);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Returns the bind code string on success.
     */
    private void onGetBindCode(int requestId, String bindCode, int errCode) {
        handler.post(() -> {
            IGetBindCodeCallback callback = getCallback(requestId, IGetBindCodeCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(bindCode);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Delivers the current network bean on success.
     */
    private void onGetCurNetWorkInfo(int requestId, NetworkBean network, int errCode) {
        handler.post(() -> {
            ICurNetWorkCallback callback = getCallback(requestId, ICurNetWorkCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(network);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Delivers the result of a license lookup: on success the device id, bind type, bind code,
     * product id and name go together to the callback.
     */
    private void onGetDIDByCTEI(int requestId, String deviceId, int bindType, String bindCode, String productId,
                                String deviceName, int errCode) {
        handler.post(() -> {
            IGetDidByLicenseCallback callback = getCallback(requestId, IGetDidByLicenseCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(deviceId, bindType, bindCode, productId, deviceName);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Delivers the device's platform info string on success.
     */
    private void onGetDevPaasPlatInfo(int requestId, String platInfo, int errCode) {
        handler.post(() -> {
            IGetDevPaasPlatInfoListener callback = getCallback(requestId, IGetDevPaasPlatInfoListener.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(platInfo);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Delivers the device install guide string on success.
     */
    private void onGetDeviceInstallGuide(int requestId, String guide, int errCode) {
        handler.post(() -> {
            IGetDeviceInstallGuideListener callback = getCallback(requestId, IGetDeviceInstallGuideListener.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(guide);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Carries no error code, so the cache size is always delivered.
     */
    private void onGetDiskCacheSize(int requestId, int cacheSize) {
        handler.post(() -> {
            ICacheSizeCallback callback = getCallback(requestId, ICacheSizeCallback.class);
            if (callback == null) {
                return;
            }
            callback.onGetDiskCacheSize(cacheSize);
            removeCallback(requestId);
        });
    }

    /**
     * Delivers the face label list on success.
     */
    private void onGetFaceLabel(int requestId, List<FaceLabelBean> labels, int errCode) {
        handler.post(() -> {
            IFaceLabelCallback callback = getCallback(requestId, IFaceLabelCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(labels);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Delivers a single face label on success.
     */
    private void onGetFaceLabelInfo(int requestId, FaceLabelBean label, int errCode) {
        handler.post(() -> {
            IFaceLabelInfoCallback callback = getCallback(requestId, IFaceLabelInfoCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(label);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Delivers the face sample list on success.
     */
    private void onGetFaceSample(int requestId, List<FaceSampleBean> samples, int errCode) {
        handler.post(() -> {
            IFaceSampleCallback callback = getCallback(requestId, IFaceSampleCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(samples);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Delivers the human count on success.
     */
    private void onGetHumanCountResult(int requestId, int count, int errCode) {
        handler.post(() -> {
            IGetHumanCountCallback callback = getCallback(requestId, IGetHumanCountCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(count);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Delivers the IoT status list on success.
     */
    private void onGetIoTStatus(int requestId, List<IoTStatusBean> statusList, int errCode) {
        handler.post(() -> {
            IAIIoTStatusCallback callback = getCallback(requestId, IAIIoTStatusCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onGetIoTStatus(statusList);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Passes the live image bytes on exactly as received.
     */
    private void onGetLiveImage(int requestId, byte[] imageData, int errCode) {
        handler.post(() -> {
            ILiveImageCallback callback = getCallback(requestId, ILiveImageCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(imageData);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Delivers the network unit list on success.
     */
    private void onGetNetUnitList(int requestId, List<NetUnitBean> netUnits, int errCode) {
        handler.post(() -> {
            IGetNetUnitListListener callback = getCallback(requestId, IGetNetUnitListListener.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(netUnits);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Handles the access-token result. The log line masks the token but includes the host and the
     * expiry.
     */
    private void onGetPaasPlatToken(int requestId, int errCode, String accessToken, int expireSeconds, String paasHost) {
        handler.post(() -> {
            String token = accessToken;
            String host = paasHost;
            // 不在日志中输出token内容
            HmLogUtils.INSTANCE.i(logTag,
                    "onGetPaasPlatToken reqId = " + requestId + " errCode = " + errCode + " accessToken = ****"
                            + " paasHost = " + host + " expireSeconds = " + expireSeconds);
            // The log line runs before this lookup, so a late or unknown id still shows up in the
            // log.
            IGetPaasAccessTokenCallback callback = getCallback(requestId, IGetPaasAccessTokenCallback.class);
            if (callback == null) {
                return;
            }
            // A null token or host becomes an empty string, so a success callback never sees null
            // for either.
            if (token == null) {
                token = "";
            }
            if (host == null) {
                host = "";
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onTokenReturn(token, expireSeconds, host);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Returns the user id on success.
     */
    private void onGetUserIdRsp(int requestId, String userId, int errCode) {
        handler.post(() -> {
            IGetUserIdCallback callback = getCallback(requestId, IGetUserIdCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(userId);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Delivers the QR code URL, ticket and expiry on success.
     */
    private void onGetWeChatQRCode(int requestId, String qrCodeUrl, String ticket, int expireSeconds, int errCode) {
        handler.post(() -> {
            IWeChatQRCodeCallback callback = getCallback(requestId, IWeChatQRCodeCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(qrCodeUrl, ticket, expireSeconds);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Converts pushStatus through WeChatPushStatusEnum and sends it with the open id and nickname.
     */
    private void onGetWeChatStatus(int requestId, String openId, int pushStatus, String nickName, int errCode) {
        handler.post(() -> {
            IWeChatCurStatusCallback callback = getCallback(requestId, IWeChatCurStatusCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(openId, WeChatPushStatusEnum.valueOfInt(pushStatus), nickName);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Converts the config type through GroupConfigType's companion valueOfInt for each listener.
     */
    private void onGroupItemChanged(String groupId, int configType) {
        handler.post(() -> {
            for (IGroupItemChangedListener listener : (List<IGroupItemChangedListener>) groupItemChangedListeners) {
                listener.onGroupItemChanged(groupId, GroupConfigType.Companion.valueOfInt(configType));
            }
        });
    }

    /**
     * Echoes the source and target user ids back on success.
     */
    private void onMergeAccount(int requestId, int errCode, String fromUserId, String toUserId) {
        handler.post(() -> {
            IMergeAccountCallback callback = getCallback(requestId, IMergeAccountCallback.class);
            if (callback == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                callback.onSuccess(fromUserId, toUserId);
            } else {
                callback.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    /**
     * Returns the fence id on success.
     */
    private void onModifyfenceResult(int requestId, int fenceId, int errCode) {
        handler.post(() -> {
            IModifyfenceResult result = getCallback(requestId, IModifyfenceResult.class);
            if (result == null) {
                return;
            }
            if (errCode == ErrorEnum.SUCCESS.intValue()) {
                result.onSuccess(fenceId);
            } else {
                result.onError(errCode);
            }
            removeCallback(requestId);
        });
    }

    private void onPaasTokenInvalidNotice(int errorCode) {
        ZJLog.d(logTag, "onPaasTokenInvalidNotice errorCode = " + errorCode);
        handler.post(() -> {
            // When a user is logged in, setting the token is retried before the listeners are
            // told. When no user is logged in, only the listeners are notified.
            if (HmSdk.Companion.getSdkInstance().newUserInfoManager().isLogin()) {
                HmSdk.Companion.getSdkInstance().newUserInfoManager().retrySetPaasToken();
            }
            for (IPaasTokenInvalidNoticeListener listener : (List<IPaasTokenInvalidNoticeListener>) paasTokenInvalidListeners) {
                listener.onPaasTokenInvalidNotice(errorCode);
            }
        });
    }

    /**
     * The status query reply has no success and error split: errCode goes to getDeviceStatusInfo
     * along with the status converted through DeviceStatusEnum.
     */
    private void onQueryDeviceStatus(int requestId, String deviceId, int status, String statusInfo, String statusTime,
                                     int errCode) {
        handler.post(() -> {
            IQueryDeviceStatusListener callback = getCallback(requestId, IQueryDeviceStatusListener.class);
            if (callback == null) {
                return;
            }
            callback.getDeviceStatusInfo(errCode, deviceId, DeviceStatusEnum.valueOfInt(status), statusInfo, statusTime);
            removeCallback(requestId);
        });
    }

    /**
     * Passes the MP4 recording result int and file path to every recording listener.
     */
    private void onRecordMp4Result(int result, String filePath) {
        handler.post(() -> {
            for (IRecordMP4Listener listener : (List<IRecordMP4Listener>) recordMP4Listeners) {
                listener.onRecordResult(result, filePath);
            }
        });
    }

    /**
     * Stores the raw status int, while listeners receive the DeviceStatusEnum.
     */
    private void onSaasDeviceStatusChanged(String deviceId, int status) {
        ZJLog.d(logTag, "onSaasDeviceStatusChanged deviceId:" + deviceId + " status:" + status);
        handler.post(() -> {
            DeviceStatusEnum statusEnum = DeviceStatusEnum.valueOfInt(status);
            // Stored before the loop, so a listener can read the new value back from
            // getDeviceStatusMap.
            deviceStatusMap.put(deviceId, status);
            for (ISaasDeviceStatusListener listener : (List<ISaasDeviceStatusListener>) saasDeviceStatusListeners) {
                listener.onSaasDeviceStatusChanged(deviceId, statusEnum);
            }
        });
    }

    /**
     * Passes the upload-log notice string to each listener unchanged.
     */
    private void onUpLoadLocalLogNotice(String notice) {
        handler.post(() -> {
            for (IUploadLocalLogNoticeListener listener : (List<IUploadLocalLogNoticeListener>) uploadLocalLogNoticeListeners) {
                listener.onUploadNotice(notice);
            }
        });
    }

    /**
     * Upgrade status here uses the UpdateStatus enum, not the UpdateStatusEnum used by
     * onUpgrateStatus.
     */
    private void onUpdateVersionStatus(String deviceId, int status, int progress, int errCode) {
        handler.post(() -> {
            for (IUpdateListener listener : (List<IUpdateListener>) updateListeners) {
                listener.onUpdateStatus(deviceId, UpdateStatus.valueOfInt(status), progress, errCode);
            }
        });
    }

    /**
     * Carries no data: each listener's onWeChatStatusChange is called with no arguments.
     */
    private void onWeChatStatusChange() {
        handler.post(() -> {
            for (IWeChatStatusChangeListener listener : (List<IWeChatStatusChangeListener>) weChatStatusChangeListeners) {
                listener.onWeChatStatusChange();
            }
        });
    }

}
