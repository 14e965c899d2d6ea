package com.evlevio.smarthome.viewer.timePeriod

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback

import java.util.Calendar

/**
 * Describe：对白灯定时时间段设置的抽象
 *  */
abstract class IBaseTimePolicy{


    /** 是否设置了时间段（非全天）*/
    abstract  fun isTimePeriod():Boolean
    /**  获取定时器开关状态*/
    abstract fun isTimePolicyOpen():Boolean
    /** 当前时间是否在定时范围内*/
    abstract fun isIncludeCurrentTime():Boolean
    /** 是否是全天设置*/
    abstract fun isDayLong():Boolean
    /** 全天打开*/
    abstract fun saveDayLong(callback:IResultCallback)
    /** 保存创建/编辑的定时器策略*/
    abstract fun saveTimerPolicy(timeBean:TimePolicyBean?,callback:IResultCallback)
    /**
     * 删除定时器策略
     * @param callback  删除结果回调
     **/
    abstract fun deleteTimerPolicy(callback:IResultCallback)

    /**
     * 设置时间策略开关
     * @param isOpen  开关
     * @param callback  更新结果回调
     **/
    abstract fun setTimePolicySwitch(isOpen: Boolean, callback: IResultCallback)

    /**
     * 获取当前星期几对应的位
     * @return
     *  1  周一
     *  2  周二
     *  4  周三
     *  8  周四
     *  16  周五
     *  32   周六
     *  64  周日
     *
     */
    private fun getWeekDay():Int{
        val cal: Calendar = Calendar.getInstance()
        var weekToday = cal.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7 whatever the locale. Subtracting one and
        // wrapping 0 to 7 makes Monday 1 and Sunday 7.
        weekToday = weekToday - 1
        if (weekToday == 0) {
            weekToday =  7
        }
         // Each day gets one bit, 1 shl (day - 1), so all seven days together make 127. Any other
         // value gives 0.
         return   when(weekToday){
              1->1
              2->2
              3->4
              4->8
              5->16
              6->32
              7->64
             else -> 0
          }
    }

    /**
     * 周期选择和当前的星期做&运算 大于0表示周期选中了今天
     * @param weekFlag  当前周期
     *  @return true 周期选中了今天
     */
     protected fun contantWeekDay(weekFlag:Int):Boolean{
        // Every branch runs the same test, and a day of 0 returns false. Example: weekFlag 5
        // (Monday and Wednesday) matches Wednesday's bit 4.
        val day =getWeekDay()
        if ((day and 1)>0){
             // Infix and binds tighter than >, so this reads (weekFlag and day) > 0.
             return weekFlag and day>0
         }
        if ((day and 2)>0){
             return weekFlag and day>0
         }
        if ((day and 4)>0){
             return weekFlag and day>0
          }
        if ((day and 8)>0){
             return weekFlag and day>0
        }
        if ((day and 0x10)>0){
             return weekFlag and day>0
        }
        if ((day and 0x20)>0){
             return weekFlag and day>0
        }
        if ((day and 0x40)>0){
             return weekFlag and day>0
        }
        return false
    }


}
