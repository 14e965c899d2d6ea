package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.List;

/**
 * IoT class
 */
public interface IHMIOTManager {

    /**
     * Add iot in device iot list according to iot type
     *
     * @param sid
     * @param type     子设备类型
     * @param id       子设备id
     */
    ITask addAIIoTToHubWithIOTType(String sid, AIIoTTypeEnum type, long id, IResultCallback callback);

    /**
     * @return iot information according to iot type
     */
    InnerIoTBean getInnerIotInfo(String sid, AIIoTTypeEnum type);

    /**
     * @return iot information according to iot type and iot id
     */
    InnerIoTBean getInnerIotInfo(String sid, AIIoTTypeEnum type, long id);

    /**
     * @return iot list
     */
    List<InnerIoTBean> getInnerIotList(String sid);

    /**
     * @return iot hub info
     */
    IoTHubInfo getIotHubInfo(String sid);

    /**
     * get iot status
     *
     * @param sid
     * @param callback 网络回调实现
     */
    ITask getIotStatus(String sid, IAIIoTStatusCallback callback);

    /**
     * Remove iot according to iot type and id.
     *
     * @param sid
     * @param type     子设备类型
     * @param id       子设备id
     * @param callback 网络回调实现类
     */
    ITask removeAIIoTFromHubWithIOTType(String sid, AIIoTTypeEnum type, long id, IResultCallback callback);

    /**
     * Remove all iot within device
     *
     * @param sid
     */
    ITask removeAllAIIoTFromHub(String sid, IResultCallback callback);

    /**
     * search iot
     *
     * @param sid
     * @param time iot search time duration
     */
    ITask searchAIIoT(String sid, int time, IResultCallback callback);
    /**
     * Set iot name
     *
     * @param type     iot type
     * @param iotId    iot id
     * @param iotName  iot name
     */
    ITask setAIIoTNameInHubWithIOTType(String sid, AIIoTTypeEnum type, long iotId, String iotName, IResultCallback callback);

    /**
     * enable or disable this iot
     *
     * @param type     子设备类型
     * @param id       子设备id
     * @param isEnable 是否打开此设备
     * @param callback iot回调接口类
     */
    ITask setAIIoTOpenFlagInHubWithIOTType(String sid, AIIoTTypeEnum type, long id, boolean isEnable, IResultCallback callback);

    /**
     * Set iot output param
     *
     * @param sid
     * @param type
     * @param id       子设备id
     * @param outputStatus
     * @param callback
     */
    ITask setAIIoTOutputParamWithIOTType(String sid, AIIoTTypeEnum type, long id, String outputStatus, IResultCallback callback);

    /**
     * 设置buzzer声音大小
     */
    ITask setBuzzerVolume(String sid, int volume, IResultCallback callback);

    /**
     * 设置摄像头扫描频率
     *
     * @param sid
     * @param frequency
     * @param callback
     */
    ITask setCamScanFreQuery(String sid, int frequency, IResultCallback callback);

    /**
     * Set iot buss param
     */
    ITask setInIoTBuss(String sid, AIIoTTypeEnum type, long id, String buss, IResultCallback callback);

    /**
     * 内嵌状态灯开关
     *
     * @param isOpenNeiBuLamp true: 开启   false：关闭
     */
    ITask setInnerStateLampSwitch(String sid, boolean isOpenNeiBuLamp, IResultCallback callback);

    /**
     * 设置一键报警状态
     *
     * @param sid
     * @param status
     * @param callback
     */
    ITask setOneKeyAlarmStatus(String sid, Boolean status, IResultCallback callback);
}
