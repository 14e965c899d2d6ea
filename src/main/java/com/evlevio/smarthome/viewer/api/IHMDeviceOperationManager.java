package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.bean.prop.RecordBuss;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.OSDPositionEnum;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;

/**
 * Device operation management interface.
 * Most methods take an IResultCallback that reports success or failure of the operation.
 */
public interface IHMDeviceOperationManager {

    /**
     * 唤醒低功耗设备
     *
     * @param sid
     * @param callback
     */
    ITask awakeLowPowerDevice(String sid, IResultCallback callback);

    /**
     * 日志采集
     *
     * @param sid
     * @param type
     * @param callback
     */
    ITask collectLogFile(String sid, String type, IResultCallback callback);

    /**
     * 获取当前网络信息
     *
     * @param sid
     * @param customCallback
     */
    ITask getCurNetworkInfo(String sid, ICurNetWorkCallback customCallback);

    /**
     * 获取WIFI列表
     */
    ITask getWiFiList(String sid, IGetWiFiListCallback customCallback);

    /**
     * 获取时区和夏令时
     *
     * @param sid
     * @param callback
     */
    ITask getZoneAndTime(String sid, IGetTimeZoneCallback callback);

    /**
     * 远程重启设备
     *
     * @param sid
     * @param customCallback
     */
    ITask rebootDevice(String sid, IResultCallback customCallback);

    /**
     * 申请刷新设备状态
     *
     * @param sid
     * @param type
     * @param channel
     * @param logSwitch 日志开关
     */
    int refreshDeviceConfig(String sid, int type, int channel, int logSwitch);

    /**
     * 向设备发送自定义消息
     *
     * @param sid
     * @param data
     */
    void sendCustomData(String sid, String data);

    /**
     * 是否接听语音通话
     *
     * @param sid
     * @param status
     * @param callback
     */
    ITask setAcceptVoiceCallStatus(String sid, int status, IResultCallback callback);

    /**
     * 设置红外模式
     *
     * @param sid
     * @param mode     红外工作模式
     * @param channel  通道Id
     * @param callback
     */
    ITask setCamIRMode(String sid, IRModeEnum mode, int channel, IResultCallback callback);

    /**
     * 设置画面反转
     *
     * @param sid
     * @param flipDirection
     * @param channel       通道Id
     * @param callback
     */
    ITask setCamInversionRotateType(String sid, int flipDirection, int channel, IResultCallback callback);

    /**
     * 设置画面翻转
     *
     * @param sid
     * @param type
     * @param channel  通道Id
     * @param callback
     */
    ITask setCamMirrorRotateType(String sid, int type, int channel, IResultCallback callback);

    /**
     * 摄像头开关设置
     *
     * @param sid
     * @param isOpen   摄像头开关  true  ：开启   false：关闭
     * @param channel  通道Id
     * @param callback
     */
    ITask setCamOpenFlag(String sid, boolean isOpen, int channel, IResultCallback callback);

    /**
     * 设置默认镜头
     *
     * @param sid
     * @param lenId         镜头id
     * @param defaultEnable 是否使用默认镜头
     * @param callback
     */
    ITask setDefaultLensId(String sid, int lenId, boolean defaultEnable, IResultCallback callback);

    /**
     * 设置设备通道OSD信息
     *
     * @param sid
     * @param osdStr
     * @param position OSD位置
     * @param callback
     */
    ITask setDeviceCamOsdInfo(String sid, String osdStr, OSDPositionEnum position, IResultCallback callback);

    /**
     * 设置设备通道WDR
     *
     * @param sid
     * @param wdr      WDR值
     * @param channel  通道号
     * @param callback
     */
    ITask setDeviceCameraWDR(String sid, boolean wdr, int channel, IResultCallback callback);

    /**
     * 设置热点模式密码
     *
     * @param sid
     * @param password
     * @param callback
     */
    ITask setDeviceHotspotPwd(String sid, String password, IResultCallback callback);

    /**
     * 设置设备通话属性
     *
     * @param sid
     * @param micEnable 音频发送开关
     * @param channel  通道号
     * @param callback
     */
    ITask setDeviceMicStatus(String sid, boolean micEnable, int channel, IResultCallback callback);

    /**
     * 设置WIFI
     *
     * @param sid
     * @param wifiName
     * @param wifiPassword
     * @param customCallback
     */
    ITask setDeviceWifi(String sid, String wifiName, String wifiPassword, IResultCallback customCallback);

    /**
     * 设置WIFI并添加到账号
     *
     * @param sid
     * @param wifiName
     * @param wifiPassword
     * @param code
     * @param deviceName
     * @param country
     * @param customCallback
     */
    ITask setDeviceWifiAndAddDevice(String sid, String wifiName, String wifiPassword, String code, String deviceName, String country, IResultCallback customCallback);

    /**
     * 设置时区和夏令时
     *
     * @param sid
     * @param timeZone
     * @param dst
     * @param customCallback
     */
    ITask setDstZone(String sid, String timeZone, int dst, IResultCallback customCallback);

    /**
     * 设置能效模式
     *
     * @param sid
     * @param param    能效模型bean
     */
    ITask setEnergyModel(String sid, EnergyModelBean param, IResultCallback callback);

    /**
     * 设置能效模型工作类型
     *
     * @param sid
     * @param workMode
     * @param channel  通道号
     * @param callback
     */
    ITask setEnergyModelWorkType(String sid, int workMode, int channel, IResultCallback callback);

    /**
     * 设置焦距
     *
     * @param sid
     * @param camId
     * @param lensId
     * @param ctrlType
     * @param direction
     * @param zoomValue
     * @param callback
     */
    ITask setFocalLenth(String sid, int camId, int lensId, int ctrlType, int direction, double zoomValue, IResultCallback callback);

    /**
     * 设置hotspot Pwd提醒
     *
     * @param sid
     * @param status
     * @param callback
     */
    ITask setHotspotPwdAlert(String sid, int status, IResultCallback callback);

    /**
     * 设置录像属性
     *
     * @param sid
     * @param infoRecordProp 录像信息
     * @param callback
     */
    ITask setRecordProp(String sid, RecordBuss infoRecordProp, IResultCallback callback);

    /**
     * 设置设备录像属性
     *
     * @param sid
     * @param openFlag
     * @param loopFlag
     * @param fullFlag
     * @param channel  通道号
     * @param callback
     */
    ITask setRecordPropOpenFlag(String sid, boolean openFlag, boolean loopFlag, boolean fullFlag, int channel, IResultCallback callback);

    /**
     * 设置设备当前位置坐标
     *
     * @param sid
     * @param x        x坐标
     * @param y        y坐标
     * @param z        z坐标
     * @param callback
     */
    ITask setRelatePositionAxis(String sid, int x, int y, int z, IResultCallback callback);

    /**
     * 设置继电器工作状态
     *
     * @param sid
     * @param status
     * @param callback
     */
    ITask setRelayWorkMode(String sid, boolean status, IResultCallback callback);

    /**
     * 设置当前情景模式
     *
     * @param sid
     * @param type
     * @param callback
     */
    ITask setScenesCurMode(String sid, ProtectionModeEnum type, IResultCallback callback);

    /**
     * 设置情景模式的参数
     *
     * @param sid
     * @param param    情景模式参数bean
     * @param callback
     */
    ITask setScenesParam(String sid, ProtectionModeParam param, IResultCallback callback);

    /**
     * 设置蜂鸣器是否打开
     *
     * @param sid
     * @param isOpen   蜂鸣器开关  true  ：开启   false：关闭
     * @param callback
     */
    ITask setTimerBuzzerOpenFlag(String sid, boolean isOpen, IResultCallback callback);

    /**
     * 设置时区和时间
     *
     * @param sid
     * @param config
     * @param zone
     * @param dst
     * @param timeMode
     * @param callback
     */
    ITask setZoneAndTime(String sid, boolean config, String zone, int dst, int timeMode, IResultCallback callback);

    /**
     * 相对位置校正
     *
     * @param sid
     * @param type
     * @param callback
     */
    ITask startRelatePositionCorrect(String sid, int type, IResultCallback callback);

    /**
     * 切换镜头
     *
     * @param sid
     * @param newId    镜头Id
     * @param callback
     */
    ITask switchCameraLensLenId(String sid, int newId, IResultCallback callback);
}
