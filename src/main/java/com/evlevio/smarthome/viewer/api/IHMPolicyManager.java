package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;

import java.util.List;

/***
 * 策略管理器
 */

public interface IHMPolicyManager {

    /**
     * 删除报警策略
     *
     * @param sid
     * @param aiIotType
     * @param aiIotId
     * @param policyId    策略Id
     * @param callback
     */
    ITask deleteAlarmPolicy(String sid, AIIoTTypeEnum aiIotType, long aiIotId, int policyId, IResultCallback callback);

    /**
     * delete time policy
     *
     * @param policyId 策略Id
     */
    ITask deleteTimerPolicy(String sid, int policyId, IResultCallback callback);

    /**
     * get alarm policy
     */
    List<AlarmPolicyBean> getAlarmPolicyList(String sid);

    /**
     * get algorithm events
     */
    AlgorithmInfoBean getAlgorithmEvents(String imageStr);

    /**
     * get motion policy
     */
    AlarmPolicyBean getMotionAlarmPolicy(String sid);

    /**
     * 获取报警策略的定时策略
     */
    List<TimePolicyBean> getTimeAlarmPolicyList(String sid);

    /**
     * get timer policy
     *
     * @param timerType 定时器类型
     */
    List<TimePolicyBean> getTimerPolicyList(String sid, RecordTypeTimeEnum timerType);

    /**
     * set alarm policy
     */
    ITask setAlarmPolicy(String sid, AlarmPolicyBean newPolicy, IResultCallback callback);

    /**
     * set record timer policy
     */
    ITask setRecordTimerPolicy(String sid, TimePolicyBean timerPolicy, IResultCallback callback);

    /**
     * set timer policy
     */
    ITask setTimerPolicy(String sid, TimePolicyBean timerPolicy, IResultCallback callback);
}
