/*
 * Holds an optional untyped dataList, null by default, and seven Int type constants shared through
 * the companion object.
 */
package com.hm.hmsettingmodule.bean.sound

class SoundAlarm(var dataList : List<Any>? = null) {

    /**
     * Constants run consecutively from 1 to 7, so each value is distinct.
     */
    companion object{
         //open 开关 type
        const val TYPE_SOUND_ALARM_OPEN = 0x0000001

        const val TYPE_SOUND_TEXT = 0x0000002

        // ring type
        const val TYPE_SOUND_RING_TV = 0x0000003

        const val TYPE_SOUND_ALARM_SET = 0x0000004

        // select type
        const val TYPE_ALARM_SELECT_ITEM = 0x0000005

        // list type
        const val TYPE_ALARM_LIST = 0x0000006

        // upload
        const val TYPE_ALARM_UPLOAD = 0x0000007
    }
}
