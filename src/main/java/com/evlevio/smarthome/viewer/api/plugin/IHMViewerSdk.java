package com.evlevio.smarthome.viewer.api.plugin;

import android.content.Context;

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
import com.evlevio.smarthome.viewer.api.preset.IPresetManager;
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
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.hm.bean.PaasTokenTypeEnum;
import com.hm.pass.bean.SubDeviceBean;
import com.hm.saas.activator.ap.IHMApAddManager;
import com.hm.saas.activator.ap.IHMNoSaasApAddManager;
import com.hm.saas.activator.bluetooth.IHMBLEWithOutSaasAddManager;
import com.hm.saas.activator.bluetooth.IHMBluetoothAddDev;
import com.hm.saas.activator.qr.IHMQRAddManager;
import com.hm.saas.api.IHMGroupManager;
import com.hm.saas.api.IHMUserInfoManager;
import com.hm.saas.callback.IGroupItemChangedListener;
import com.hm.saas.callback.ISaasDeviceStatusListener;
import com.hm.saas.callback.IServerStatusListener;
import com.hm.saas.callback.IUploadLocalLogNoticeListener;

import java.util.List;

/**
 * SDK入口类
 *
 */
public interface IHMViewerSdk {

    /**
     * 获取SDK版本
     *
     * @return SDK版本
     */
    String getSDKVersion();

    /**
     * 初始化SDK
     *
     * @param context    上下文
     * @param appId      appId
     * @param longitude  经度
     * @param latitude   纬度
     * @param ctId       ctId
     * @param debugMode  是否开启调试模式
     * @param envEnum    服务器环境
     * @return
     */
    boolean init(Context context, String appId, String longitude, String latitude, String ctId, boolean debugMode, ServerEnvEnum envEnum);

    /**
     * 初始化SDK
     *
     * @param context       上下文
     * @param appId         appId
     * @param longitude     经度
     * @param latitude      纬度
     * @param ctId          ctId
     * @param isIpSecret    是否强制IP直连加密
     * @param paasTokenType paasToken类型
     * @param paasToken     paasToken
     * @param paasHost      paas服务器地址
     * @return
     */
    boolean init(Context context, String appId, String longitude, String latitude, String ctId, boolean isIpSecret, PaasTokenTypeEnum paasTokenType, String paasToken, String paasHost);

    /**
     * 设置用户paasToken
     *
     * @param paasToken 用户的paasToken
     */
    void setPaasToken(String paasToken);


    /**
     * 开启日志输出到文件模式。在需要保存日志时，调用此方法开启，需要比较消耗性能，不再需要保存日志时应关闭。
     *
     * @param writeLogMode 是否记录日志到本地 true:开启日志记录/ false:关闭日志记录
     */
    void setWriteLogMode(boolean writeLogMode);

    /**
     * 开启调试日志，在打包正式版本时，应关闭
     *
     * @param debugMode 是否开启调试日志
     */
    void setDebugMode(boolean debugMode);

    /**
     * SaaS环境地址配置，用于私有化部署，在初始化前调用
     *
     * @param baseAddress 服务器地址
     */
    void setSassEnvironmentAddress(String baseAddress);

    /**
     * PaaS环境地址配置，用于私有化部署，在初始化前调用
     *
     * @param baseAddress 服务器地址
     */
    void setPassEnvironmentAddress(String baseAddress);

    /**
     * 监听token 过期等
     *
     * @param iPaasTokenInvalidNoticeListener 监听
     */
    void registerPaasTokenInvalidNoticeListener(IPaasTokenInvalidNoticeListener iPaasTokenInvalidNoticeListener);

    /**
     * 取消之前注册的用户token 过期监听
     *
     * @param listener
     */
    void unregisterPaasTokenInvalidNoticeListener(IPaasTokenInvalidNoticeListener listener);

    /**
     * 获取SDK缓存路径，用于代码排查bug时，获取SDK日志进行排错
     *
     * @return 缓存路径
     */
    String getSDKCachePath();

    /**
     * 返回Appid
     * @return appId
     */
    String getAppId();

    /**
     * 返回companyId
     * @return companyId
     */
    String getCompanyId();

    /**
     * 获取用户相关管理器
     *
     * @return
     */
    IHMUserInfoManager newUserInfoManager();

    /**
     * 获取设置配置相关管理器
     *
     * @return
     */
    IHMDeviceConfigManager newDeviceConfigInstance();

    /**
     * 获取设备OTA升级管理器
     *
     * @return
     */
    IHMDeviceOTAManager newDeviceOTAInstance();

    /**
     * 获取设备操作相关管理器
     *
     * @return
     */
    IHMDeviceOperationManager newDeviceOperationInstance();

    /**
     * 获取音频管理器
     *
     * @return
     */
    IHMAudioManager newAudioManager();

    /**
     * 获取视频流管理器
     *
     * @return
     */
    IHMViewerStream getStreamInstance();

    /**
     * 获取预制位管理器
     *
     * @return
     */
    IPresetManager getPresetInstance();

    /**
     * 获取云台管理器
     *
     * @return
     */
    IHMPTZManager newPTZManager();

    /**
     * 获取策略管理器
     *
     * @return
     */
    IHMPolicyManager newPolicyInstance();

    /**
     * 获取设备IOT组件相关管理器
     *
     * @return
     */
    IHMIOTManager newIoTInstance();

    /**
     * 获取告警消息管理器
     *
     * @return
     */
    IHMMessageEventManager newMessageInstance();

    /**
     * 获取NVR设备管理器
     *
     * @return
     */
    IHMNVRManager newNVRDeviceInstance();

    /**
     * 获取TF卡管理器
     *
     * @return
     */
    IHMTFCardManager newTFCardInstance();

    /**
     * 获取相册管理器
     *
     * @return
     */
    IHMAlbumManager newAlbumManager();

    /**
     * 获取二维码配网管理类
     */
    IHMQRAddManager newQRAddManager();


    /**
     * 获取蓝牙配网管理类
     *
     * @return
     */
    IHMBluetoothAddDev newBlueToothAddManager();

    /**
     * 获取蓝牙局域网配网管理类
     *
     * @return
     */
    IHMBLEWithOutSaasAddManager newBLEWithOutSaasAddManager();

    /**
     * 获取组管理器
     *
     * @return
     */
    IHMGroupManager newGroupManager();


    /**
     * 获取AP配网管理类
     *
     * @return
     */
    IHMApAddManager newApAddManager();

    /**
     * 获取不依赖SaaS的AP配网管理类
     *
     * @return
     */
    IHMNoSaasApAddManager newAPNoSaasAddManager();

    /**
     * 注册服务器连接状态通知监听
     */
    void registerServerStatusListener(IServerStatusListener listener);

    /**
     * 注销服务器通知监听
     */
    void unregisterServerStatusListener(IServerStatusListener listener);

    /**
     * 注册已订阅APP的Group内的设备状态监听
     *
     * @param listener
     */
    void registerSaasDeviceStatusListener(ISaasDeviceStatusListener listener);

    /**
     * 注销设备状态监听
     *
     * @param listener
     */
    void unregisterSaasDeviceStatusListener(ISaasDeviceStatusListener listener);

    /**
     * 设置设备是否可以被订阅,根据实际情况传入,如果设设备在本地订阅状态发生改变,此值也应相应改变
     *
     * @param deviceID
     * @param deviceStatus
     */
    void setDeviceOnlineStatus(String deviceID, DeviceStatusEnum deviceStatus);

    /**
     * 注册设备P2P连接状态通知
     *
     * @param callback
     */
    void registerDeviceP2PStatusListener(IDeviceP2PStatusListener callback);

    /**
     * 注销设置P2P连接状态通知
     *
     * @param callback
     */
    public void unregisterDeviceP2PStatusListener(IDeviceP2PStatusListener callback);

    /**
     * 注册视频流录制MP4状态通知
     *
     * @param iRecordMP4Listener 此句柄会返回录制文件的存储文件夹路径
     */
    void registerRecordMP4Listener(IRecordMP4Listener iRecordMP4Listener);

    /**
     * 注销视频流录制MP4状态通知
     *
     * @param iRecordMP4Listener
     */
    void unregisterRecordMP4Listener(IRecordMP4Listener iRecordMP4Listener);

    /**
     * 注册事件通知，当有新的事件产生时，会接收到回调
     *
     * @param eventNoticeListener
     */
    void registerEventNoticeListener(IEventNoticeListener eventNoticeListener);

    void unregisterEventNoticeListener(IEventNoticeListener eventNoticeListener);

    /**
     * 注册组状态变化
     *
     * @param iGroupItemChangedListener
     */
    void registerGroupItemChangedListener(IGroupItemChangedListener iGroupItemChangedListener);

    /**
     * 取消组状态变化通知
     *
     * @param iGroupItemChangedListener
     */
    void unregisterGroupItemChangedListener(IGroupItemChangedListener iGroupItemChangedListener);

    /**
     * 注册通用设备升级状态通知
     *
     * @param iUpgradeProgressListener
     */
    void registerUpgradeStatusListener(IUpgradeProgressListener iUpgradeProgressListener);

    /**
     * 添加订阅设备
     *
     * @param deviceList
     * @return
     */
    int subscribeDeviceWithDeviceList(List<SubDeviceBean> deviceList);

    /**
     * 添加单个订阅设备
     *
     * @param device 待订阅的设备
     * @return
     */
    int addSubscribeOneDevice(SubDeviceBean device);

    /**
     * 注销通用设备升级状态通知
     *
     * @param iUpgradeProgressListener
     */
    void unregisterUpgradeStatusListener(IUpgradeProgressListener iUpgradeProgressListener);


    /**
     * 反初始化，清除缓存等操作
     */
    void destroy();

    /**
     * 注册设备配置更新通知监听，用于监听设备布防、消息模板、Appset、权限等更新通知时触发
     *
     * @param listener 监听
     */
    void registerDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener);

    /**
     * 注销设备配置更新通知通知监听，用于监听设备布防、消息模板、Appset、权限等更新通知时触发
     *
     * @param listener 监听
     */
    void unregisterDeviceCfgUpdateListener(IDeviceCfgUpdateListener listener);

    /**
     * 注册事件数量变化通知监听，当数量有变化时会返回最新的事件总数量
     *
     * @param listener 监听
     */
    void registerEventCountChangedListener(IEventCountListener listener);

    /**
     * 取消注册事件数量变化通知监听
     *
     * @param listener 监听
     */
    void unregisterEventCountChangedListener(IEventCountListener listener);

    /**
     * 注册应用层自定义指令监听
     *
     * @param listener
     */
    void registerRecvCustomCmdListener(IRecvCustomCmdListener listener);

    /**
     * 取消注册应用层自定义指令监听
     *
     * @param listener
     */
    void unregisterRecvCustomCmdListener(IRecvCustomCmdListener listener);

    /**
     * 注册日志上传提示监听
     */
    void registerUploadLogNoticeListener(IUploadLocalLogNoticeListener iUploadLocalLogNoticeListener);

    /**
     * 取消注册日志上传提示监听
     */
    void unregisterUploadLogNoticeListener(IUploadLocalLogNoticeListener iUploadLocalLogNoticeListener);

    /**
     * 注册Nvr子设备状态变化监听
     */
    void registerNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener iDevStatusChangedListener);

    /**
     * 取消注册Nvr子设备状态变化监听
     */
    void unregisterNVRSubDevStatusChangedListener(INVRSubDevStatusChangedListener iDevStatusChangedListener);
}
