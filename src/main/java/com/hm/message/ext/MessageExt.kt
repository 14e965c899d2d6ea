/*
 * These are helpers for the message screens: they tie a MagicIndicator tab bar to a ViewPager2,
 * list the event type codes the message filter offers, and build filter menu beans. In
 * bindViewPager2, indicator taps reach the pager through the adapter callback, and pager scroll
 * and selection callbacks flow back to the indicator so its highlight follows swipes. Both paths
 * end in the caller's action. getEventTypeBean reads strings through BaseApp.app, so the
 * application must be set up before it runs.
 */
package com.hm.message.ext

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.hm.base.BaseApp
import com.hm.ext.playback.helper.EventTypeMenuBean
import com.hm.message.view.MessageIndicatorAdapter
import com.hm.resourcesmodule.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

fun MagicIndicator.bindViewPager2(context: Context,
                                  viewPager: ViewPager2,
                                  action: (Int) -> Unit = {}): MessageIndicatorAdapter {
    val navi = CommonNavigator(context)
    // A tap on the current tab calls action. A tap on another tab moves the pager, and
    // onPageSelected calls action.
    val adapter = MessageIndicatorAdapter {
        if (viewPager.currentItem == it) {
            action.invoke(it)
        } else {
            viewPager.currentItem = it
        }
    }
    navi.adapter = adapter
    this.navigator = navi
    // Forwarding all three pager callbacks keeps the indicator's highlight and scroll animation in
    // step with swipes, not only taps.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@bindViewPager2.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindViewPager2.onPageSelected(position)
            // This runs for each selection, whether it came from a swipe or from the adapter
            // moving the pager, so action sees every page change once here.
            action.invoke(position)
        }
    })
    return adapter
}




/**
 * onEventTypeItemClick treats index 0 of the menu as ALL, so a menu built from this list in order
 * needs ALL to stay first.
 */
fun getMessageSupportEventTypeList(): ArrayList<Int> {
    return arrayListOf(
        EventTypeID.ALL,//所有报警
        EventTypeID.MOTION,
        EventTypeID.MOTION_EVENT_FENCE_IN,
        EventTypeID.MOTION_EVENT_FENCE_OUT,
        EventTypeID.HUMAN_DETECT,
        EventTypeID.FACE,
        EventTypeID.FACE_DETECTION,
        EventTypeID.DOORBELL,
        EventTypeID.INNER_DOORBELL,
        EventTypeID.DOOR_MAGNETIC_OPEN_433,
        EventTypeID.HUMAN_IR_ALARM_433,
        EventTypeID.SMOKE_ALARM_433,
        EventTypeID.ELECTRIC_VEHICLE,
        EventTypeID.SIGNLANGUAGE_OK,
        EventTypeID.TOUCHCALL,
        EventTypeID.GAS_ALARM_433,
        EventTypeID.LOW_POWER_ALARM,
        EventTypeID.FORCE_REMOVE,
        EventTypeID.BIRD_RECOGNITION,
        EventTypeID.SQUIRREL_DETECTION,
        EventTypeID.STAY_REMINDER,
        EventTypeID.VIDEO_CALL_ANSWER,
        EventTypeID.PET_IDENTIFICATION,
        EventTypeID.TYPE_CEHCK_CAR,
        EventTypeID.VOICE_ALARM_DETECT
    )
}
/**
 * 获得不同事件类型对应滑块Bean
 * @param eventType 事件类型
 */
fun getEventTypeBean(eventType: Int): EventTypeMenuBean {
    val eventTypeMenuBean = EventTypeMenuBean()
    eventTypeMenuBean.eventTypeCode = eventType
    // Only ALL, MOTION and HUMAN_DETECT get a name here; any other code leaves name as the bean's
    // default. ALL starts selected, which matches the unfiltered state that onEventTypeItemClick
    // expects.
    when (eventType) {
        EventTypeID.ALL -> {
            eventTypeMenuBean.name = BaseApp.app.getString(R.string.event_type_all)
            eventTypeMenuBean.isSelect = true
        }
        EventTypeID.MOTION -> {
            eventTypeMenuBean.name = BaseApp.app.getString(R.string.motion_detect)
        }
        EventTypeID.HUMAN_DETECT -> {
            eventTypeMenuBean.name = BaseApp.app.getString(R.string.human_detect)
        }
    }
    return eventTypeMenuBean
}
const val CLOUD_DURATION_NORMAL = 1            //云存
const val NOT_OPEN_CLOUD = 2                    //未开通云存
