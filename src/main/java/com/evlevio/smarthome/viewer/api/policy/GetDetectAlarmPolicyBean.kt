/*
 * Picks the motion-detection alarm policy for one device from the SDK's policy list, taking the
 * first entry whose IoT type and policy ID both match motion, or else building a default one.
 */
package com.evlevio.smarthome.viewer.api.policy

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.hm.HmSdk

object GetDetectAlarmPolicyBean {
    fun getAlarmPolicy(deviceId: String): AlarmPolicyBean {
        val infos = HmSdk.sdkInstance.newPolicyInstance().getAlarmPolicyList(deviceId)
        var policyInfo: AlarmPolicyBean? = null
        if (!(infos.isNullOrEmpty())) {
            for (alarmInfo in infos) {
                if (alarmInfo.ioTType == AIIoTTypeEnum.MOTION.intValue() && alarmInfo.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    policyInfo = alarmInfo
                    break
                }
            }
        }

        // A match whose prop is null, empty or the empty JSON object "{}" counts as unusable and
        // is replaced by the factory's default motion policy.
        if (policyInfo == null || policyInfo.prop.isNullOrEmpty() || policyInfo.prop == "{}") {
            //默认移动侦测
            policyInfo = PolicyFactory.getInstance().createMotionAlarmPolicy(deviceId).alarmPolicyBean
        }
        return policyInfo!!
    }
}
