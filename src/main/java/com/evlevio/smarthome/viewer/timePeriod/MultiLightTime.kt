/*
 * Keeps one white-lamp timer as up to two SDK timer policies for a device: a same-day part in
 * timePolicy1 and, when the period runs past midnight, a next-day part in timePolicy2. The id pair
 * is CTRL_1/CTRL_2 or CTRL_3/CTRL_4, chosen by policyId. The constructor loads both parts from the
 * SDK's policy list, and the save, delete and switch methods chain asynchronous SDK calls, each
 * starting only after the previous one succeeds. Saving first deletes the next-day id, then writes
 * part one and, if needed, part two. A failed step passes its error code straight to the caller's
 * callback and stops the chain.
 */
package com.evlevio.smarthome.viewer.timePeriod

import android.text.TextUtils

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.util.BaseUtil
import com.evlevio.smarthome.viewer.util.DateUtils

/**
 * Describe：白灯定时器管理 策略1为当天的时间段 跨天时由策略2承接次日部分
 *  */
class MultiLightTime(deviceId: String?, policyId:DefaultPolicyIDEnum): IBaseTimePolicy() {
    /** 定时任务1*/
     var timePolicy1:TimePolicyBean?=null
    /** 定时任务2*/
     var timePolicy2:TimePolicyBean?=null
     var deviceId:String?=null
     private var policyId:DefaultPolicyIDEnum?=null
     /**
      * Set by saveTimerPolicy when a next-day policy must be written; it is read and reset inside
      * the shared success callback, so that one callback object can tell its first success from
      * its second.
      */
     var isTwoRequest =false

    /**
     * With an empty or null id nothing is loaded and policyId stays null, so both timer fields
     * stay null.
     */
    init {
        if (!TextUtils.isEmpty(deviceId)){
            this.deviceId = deviceId!!
            this.policyId = policyId
            initTimePolicy(deviceId)
        }

    }

    /**
     * Deletes the first policy (CTRL_1 when policyId is null), then, if a second part is cached,
     * deletes that too by passing this same callback object again; timePolicy2 is cleared before
     * that call, so the second success lands in the else branch, which clears both fields and
     * reports success once.
     */
    override fun deleteTimerPolicy(callback: IResultCallback) {
        HMViewerSdk.getInstance().newPolicyInstance().deleteTimerPolicy(deviceId,
            policyId?.intValue()?:DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue(),object :IResultCallback{
                override fun onError(errorCode: Int) {
                    callback.onError(errorCode) }
                override fun onSuccess() {
                    if (timePolicy2!=null){
                        val policy2Id = timePolicy2?.policyId?:DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
                        // 先清空策略2 删除成功后走结束分支
                        timePolicy2 = null
                        HMViewerSdk.getInstance().newPolicyInstance().deleteTimerPolicy(deviceId,
                            policy2Id,this) }else{
                        timePolicy1 =null
                        timePolicy2 = null
                        callback.onSuccess()
                    }
                 }  }
        )
    }

    /**
     * Same two-step chain as the public delete, but starting from the given id; on final success
     * both cached fields are nulled, so saveTimerPolicy captures its beans before calling this.
     */
    private fun deleteTimerPolicy(policyId: DefaultPolicyIDEnum, callback: IResultCallback) {
        HMViewerSdk.getInstance().newPolicyInstance().deleteTimerPolicy(deviceId,
            policyId.intValue(),object :IResultCallback{
                override fun onError(errorCode: Int) {
                    callback.onError(errorCode)
                }
                override fun onSuccess() { if (timePolicy2!=null){
                    val policy2Id = timePolicy2?.policyId?:DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
                    // 先清空策略2 删除成功后走结束分支
                    timePolicy2 = null
                    HMViewerSdk.getInstance().newPolicyInstance().deleteTimerPolicy(deviceId,
                        policy2Id,this) }else{
                    timePolicy1 =null
                    timePolicy2 = null
                    callback.onSuccess()
                }
                }  }
        )
    }

    /**
     * Built fresh for every save: one output for the inner lamp, id 0, with a fixed control
     * parameter.
     */
    private fun getOutPutList():ArrayList<OutputBean>{
        val outPutBean = OutputBean()
        outPutBean.ioTType = AIIoTTypeEnum.INNER_LAMP.intValue()
        outPutBean.ioTId = 0
        outPutBean.param = "{\"CtrlType\":\"1\"}"
        val list = arrayListOf<OutputBean>()
        list.add(outPutBean)
        return list
    }

    /**
     * 跨天的后一条的星期需要延顺一天   如：输入周一 12:00-10:00 那么前半段执行是周一 后半段执行是周二
     * */
    private fun getWeekDay( day:Int):Int{
        // All seven days (127) map to all seven days, so the bit shift is skipped.
        if (day==127){
            return day
        }
        var dayNext =0
        // Each selected day moves to the next day's bit, e.g. Monday|Friday = 1|16 = 17 becomes
        // 2|32 = 34.
        if (day and 1>0){
            dayNext = dayNext or 2
        }  ;
        if (day and 2>0){
            dayNext = dayNext or 4
        }  ;
        if (day and 4>0){
            dayNext = dayNext or 8
        }  ;
        if (day and 8>0){
            dayNext = dayNext or 0x10
        }  ;
        if (day and 0x10>0){
            dayNext = dayNext or 0x20
        }  ;
        if (day and 0x20>0){
            dayNext = dayNext or 0x40
        }  ;
        // Sunday (0x40) wraps round to Monday (1).
        if (day and 0x40>0){
            dayNext = dayNext or 1
         }  ;
        return dayNext
    }


     private fun initTimePolicy(deviceId:String?){
         // Only the two ids of the configured pair are kept; for any other policyId both fields
         // stay null. If the list holds an id twice, the later entry wins.
         var  list =  HMViewerSdk.getInstance().newPolicyInstance().getTimeAlarmPolicyList(deviceId)!!
         for (item in list){
             if (policyId== DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1){
                 if (item.policyId== DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()){
                     timePolicy1 =item
                 }else  if (item.policyId== DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()){
                     timePolicy2 =item
                 }

             }else if (policyId== DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3){
                 if (item.policyId== DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue()){
                     timePolicy1 =item
                 }else  if (item.policyId== DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue()){
                     timePolicy2 =item
                 }
             }
         }
     }
     override fun isDayLong():Boolean{
         // True only for one policy covering from second 0 to at least 86399 with no next-day
         // part.
         if (timePolicy1 !=null && timePolicy1!=null &&(timePolicy1?.startTime?:0)==0 &&((timePolicy1?.endTime?:0)>=86399) &&timePolicy2==null ){
             return true
         }
         return false
     }

    override  fun isIncludeCurrentTime():Boolean{
         if (TextUtils.isEmpty(deviceId)){
            return false
        }
        // Reads the SDK's policy list on each call instead of the cached fields.
        var  list =  HMViewerSdk.getInstance().newPolicyInstance().getTimeAlarmPolicyList(deviceId)!!
        for (item in list){
            // Inclusive id range of the lamp's pair: CTRL_1..CTRL_2 when policyId is CTRL_1,
            // otherwise CTRL_3..CTRL_4.
            val low = if (policyId== DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1 else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3
            val high = if (policyId== DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2 else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4
            //某个ID 以及某个灯组的所有定时器
            if (item.policyId in low.intValue()..high.intValue() ){
                // 当前时间
                val dateStr = BaseUtil.parseHourMin(System.currentTimeMillis());
                // curTime is what DateUtils.timeToMin returns for the current hour-and-minute
                // string; it is compared directly with each policy's start and end values.
                val curTime = DateUtils.timeToMin(dateStr!!)
                // Policies switched off, or whose week flag misses today's bit in contantWeekDay,
                // never count.
                if (!contantWeekDay(item.weekFlag)||!item.isOpenFlag){
                    continue
                }
                //循环类型为2时 开始时间前60分钟落在当前时间起10分钟内
                if (item.isOpenFlag &&item.loopType ==2 && item.startTime-60 in curTime..curTime+10){
                    // loopType 2 matches when startTime minus 60 lies in curTime..curTime+10, both
                    // ends included.
                    return true
                }
                //这是同一天的时间区间
                if (item.loopType ==0){
                    // Same-day interval: matches from startTime-59 up to, but not including,
                    // endTime.
                    if (curTime<item.endTime && item.startTime-59 <= curTime){
                        return true
                    }
                }
                //跨过零点的时间区间
                if (item.loopType ==0 && item.endTime < item.startTime-60
                    && (curTime >= item.startTime-60 || curTime < item.endTime)){
                    // Wrapping interval (endTime below startTime-60): matches on or after
                    // startTime-60, or before endTime.
                    return true
                }
             }

        }
        // Also reached when the list is empty or no policy of the pair matches.
        return false
    }



     override fun isTimePeriod():Boolean{
         if (timePolicy1 !=null){
             // One policy counts as a time period unless it starts at 0 and ends at or after
             // 86399.
             if ((timePolicy1?.startTime?:0)>0 ||(timePolicy1?.endTime?:0)<86399){
                 return true
             }
         }

         // Any next-day part means the period crosses midnight.
         if (timePolicy2 !=null){
             return true
         }
         return false
     }

      /**
       * Reports only the first part's flag, false when nothing is loaded; save and switch give
       * both parts the same flag.
       */
      override fun isTimePolicyOpen(): Boolean {
          return  timePolicy1?.isOpenFlag?:false
      }

       /**
        * saveTimerPolicy reads only start, end, open flag and week flag from this bean; 0..86399
        * has start not above end and end within 86400, so no next-day part is written and any
        * existing one is deleted.
        */
       override fun saveDayLong(callback:IResultCallback) {
         val timePolicy = TimePolicyBean()
         timePolicy.startTime = 0
         timePolicy.endTime = 86399
         timePolicy.isOpenFlag = true
         timePolicy.weekFlag = 127
         timePolicy.loopType = 0
         timePolicy.outputList = getOutPutList()
         timePolicy.day = ""
         timePolicy.policyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()

         saveTimerPolicy(timePolicy,callback)
    }

    /**
     * A null bean fails at once with -1 and no SDK call.
     */
    override fun saveTimerPolicy(timeBean: TimePolicyBean?,callback:IResultCallback){
        if (timeBean == null){
            callback.onError(-1)
            return
        }
        //policyId是区分白灯类 走的是策略一还是策略3
        val timePolicy = timePolicy1 ?: TimePolicyBean()
        // When present, the cached timePolicy1 bean is edited in place, so its fields change
        // before the save succeeds.
        timePolicy.startTime = timeBean.startTime
        // Example: 72000..21600 (start after end) stores 72000..86400 here; 72000..90000 also
        // stores 72000..86400.
        if (timeBean.startTime <= timeBean.endTime && timeBean.endTime <= 86400 ) {
                timePolicy.endTime = timeBean.endTime
            } else {
               timePolicy.endTime = 86400
         }
        // 同一灯ID的所有定时器开关状态保持一致
            timePolicy.isOpenFlag = timeBean.isOpenFlag
        timePolicy.weekFlag = timeBean.weekFlag
        timePolicy.loopType = 0
        timePolicy.outputList = getOutPutList()
        timePolicy.day = ""
        // The stored id comes from this object's policyId, not from the bean passed in.
        timePolicy.policyId = (if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1 else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3).intValue()

        //存在跨天设置 第二个策略
        var timePolicy2:TimePolicyBean?=null
        isTwoRequest = false
        // A second part is needed when the period wraps (start > end) or its end runs past 86400.
        if (timeBean.startTime > timeBean.endTime || timeBean.endTime > 86400) {
            //如果上次设置过 继续使用上次的
            timePolicy2 = this.timePolicy2 ?: TimePolicyBean()
            // The next-day part runs on the day after each selected day, via the bit shift in
            // getWeekDay.
            timePolicy2?.weekFlag = getWeekDay(timeBean.weekFlag)

            timePolicy2?.outputList = getOutPutList()
            timePolicy2?.startTime = 1
            //跨天之后时间的处理
            val time = if (timeBean.endTime > 86400) timeBean.endTime%86400  else timeBean.endTime
            // Example: end 21600 stays 21600; end 90000 becomes 90000 % 86400 = 3600.
            timePolicy2?.endTime = time
            timePolicy2?.loopType = 0
            timePolicy2?.isOpenFlag = timeBean.isOpenFlag
            timePolicy2?.policyId = (if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2 else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4).intValue()
            isTwoRequest = true
        }
        // 先删除策略2 再依次保存策略1、策略2
        deleteTimerPolicy(policyId =  if (policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1) DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2 else DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4, object :IResultCallback{
            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }
            override fun onSuccess() {
                // The delete chain has already nulled both cached fields; timePolicy and the local
                // timePolicy2 were captured before it, so these beans are still the ones written
                // next.
                this@MultiLightTime.timePolicy2 = null
                HMViewerSdk.getInstance().newPolicyInstance().setTimerPolicy(deviceId,timePolicy,object :IResultCallback{
                    override fun onError(errorCode: Int) {
                        callback.onError(errorCode)
                    }
                    override fun onSuccess() {
                        ZJLog.d("MuitiLightViewModle"," setTimePolicy onSuccess isTwoRequest:$isTwoRequest")
                        // With a next-day part, this callback is passed to the second
                        // setTimerPolicy with isTwoRequest already false, so its second success
                        // takes the else branch, caches both beans and reports success once.
                        if (isTwoRequest){
                            timePolicy1 = timePolicy
                            isTwoRequest = false
                            HMViewerSdk.getInstance().newPolicyInstance().setTimerPolicy(deviceId,timePolicy2,this)
                            return
                        }else {
                            timePolicy1 = timePolicy
                            // Without a next-day part the local timePolicy2 is null, so the cached
                            // second part is cleared.
                            this@MultiLightTime.timePolicy2 = timePolicy2
                        }
                        callback.onSuccess()
                    }
                })
            }
        })

    }

    override fun setTimePolicySwitch(isOpen:Boolean, callback: IResultCallback) {
        // The flag is set on the cached bean before the request and is not reset if the request
        // fails.
        if (timePolicy1!=null){
            timePolicy1?.isOpenFlag  = isOpen
            HMViewerSdk.getInstance().newPolicyInstance().setTimerPolicy(deviceId,timePolicy1,object :IResultCallback{
                override fun onError(errorCode: Int) {
                    callback.onError(errorCode)
                }
                override fun onSuccess() {
                    if (timePolicy2!=null){
                        timePolicy2?.isOpenFlag  = isOpen
                        // The second part gets the same flag, and the caller's callback receives
                        // this last result directly.
                        HMViewerSdk.getInstance().newPolicyInstance().setTimerPolicy(deviceId,timePolicy2, callback)
                    }else{
                        callback.onSuccess()
                    } } }) }else{
            // With nothing loaded, success is reported without any SDK call.
            callback.onSuccess()
        } }




}
