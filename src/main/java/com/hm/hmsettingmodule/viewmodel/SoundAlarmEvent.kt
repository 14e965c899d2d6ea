/*
 * Events for the sound alarm screen, each carrying the SoundAlarm data for its own view section.
 */
package com.hm.hmsettingmodule.viewmodel

import com.hm.hmsettingmodule.bean.sound.SoundAlarm

sealed class SoundAlarmEvent {
    class showSoundAlarm(val soundAlarm: SoundAlarm) : SoundAlarmEvent()
    class showAlarmRing(val alarmRing: SoundAlarm) : SoundAlarmEvent()
    class showCustomUpLoad(val customUpLoad: SoundAlarm) : SoundAlarmEvent()
}
