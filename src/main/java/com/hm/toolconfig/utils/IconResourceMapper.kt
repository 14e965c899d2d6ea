/*
 * Maps integer keys and OrderType positions to drawable or mipmap resource ids for settings,
 * checks and list rows. Unmatched keys return -1, except getImageResource, which returns 0, so
 * callers must check before using an id. The OrderType helpers choose first, center, last or alone
 * backgrounds so rows in a group join into one block. getControlsBg and getAddDeviceErrorIconBg
 * also change the row's top margin as a side effect.
 */
package com.hm.toolconfig.utils

import android.content.Context
import android.view.ViewGroup
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType

object IconResourceMapper {

    /**
     * Keys 1 to 3 select the icon for that error step. Any other key gives -1.
     */
    fun getAddDeviceErrorIcon(iconKey: Int): Int {
        return when (iconKey) {
            1 -> R.drawable.ic_add_error_step_one
            2 -> R.drawable.ic_add_error_step_two
            3 -> R.drawable.ic_add_error_step_three
            else -> -1
        }
    }

    /**
     * 根据传入的整数图标键（ImgKey）返回对应的图标资源ID
     * @param iconKey 图标的键
     * @return 图标的资源ID，如果未匹配则返回 -1
     */
    fun getIconResId(iconKey: Int): Int {
        return when (iconKey) {
            1 -> R.drawable.ic_checkout_result_abnormal  // 检测异常图标
            2 -> R.drawable.ic_checkout_result_repaired  // 检测已修复图标
            3 -> R.drawable.ic_checkout_setting  // 设置图标
            4 -> R.drawable.ic_checkout_troubleshoot  // 故障排查图标
            5 -> R.drawable.ic_checkout_update  // 更新图标
            6 -> R.drawable.ic_checkout_about     // 关于图标
            else -> -1        // 未匹配
        }
    }

    fun getSettingIvResId(iconKey: Int): Int {
        return  when (iconKey) {
            1 -> R.mipmap.ic_setting_nickname_large    // 设备昵称
            2 -> R.mipmap.ic_setting_group    // 设备分组
            3 -> R.mipmap.ic_setting_storage_large    // 存储设置
            4 -> R.mipmap.ic_setting_night_vision    // 夜视模式
            5 -> R.mipmap.ic_setting_upgrade    // 设备升级
            6 -> R.mipmap.ic_setting_nfc    // NFC认证
            7 -> R.mipmap.ic_setting_factory_reset    // 工厂复位
            8 -> R.mipmap.ic_setting_general    // 通用设置
            9 -> R.mipmap.ic_setting_indicator_light    // 指示灯
            10 -> R.mipmap.ic_setting_mute   // 静音
            11 -> R.mipmap.ic_setting_image_rotate   // 图像旋转
            else -> -1
        }
    }

    /**
     * For keys 1 to 3, state chooses the on or off icon. Key 4 has a single icon and ignores
     * state.
     */
    fun getSettingCameraAbilityType(iconKey: Int,state:Boolean):Int{
        return  when (iconKey) {
            1 -> if (state)com.hm.resourcesmodule.R.drawable.ic_ability_motion_on    // 移动侦测
                 else com.hm.resourcesmodule.R.drawable.ic_ability_motion_off    // 移动侦测
            2 -> if (state)com.hm.resourcesmodule.R.drawable.ic_ability_sound_on    // 声音侦测
                 else com.hm.resourcesmodule.R.drawable.ic_ability_sound_off    // 声音侦测
            3 -> if (state)com.hm.resourcesmodule.R.drawable.ic_ability_tracking_on    // 移动跟踪
                 else com.hm.resourcesmodule.R.drawable.ic_ability_tracking_off    // 移动跟踪
            4 -> com.hm.resourcesmodule.R.drawable.ic_ability_pir    // PIR侦测
            else -> -1
        }
    }

    /**
     * Example: 75 gives strong, 45 gives medium, and 10 or any negative value gives weak. Given
     * the first branch, the < 61 check never rejects a value.
     */
    fun getWifiSignal(signalStrength: Int):Int {
         return  if (signalStrength > 60) {
            com.hm.resourcesmodule.R.drawable.ic_setting_wifi_strong
        } else if (30 <= signalStrength && signalStrength < 61) {
             com.hm.resourcesmodule.R.drawable.ic_setting_wifi_medium
        } else {
             com.hm.resourcesmodule.R.drawable.ic_setting_wifi_weak
        }
    }

    /**
     * Several keys share one drawable, and keys 2 and 4 come from mipmap rather than drawable.
     */
    fun getSettingIconResId(iconKey: Int): Int {
        return  when (iconKey) {
            1 -> R.drawable.ic_setting_nickname    // 设备昵称
            2 -> R.mipmap.ic_setting_mute    // 设备分组
            3 -> R.drawable.ic_setting_storage    // 存储设置
            4 -> R.mipmap.ic_setting_general   // 夜视模式
            5 -> R.drawable.ic_setting_nickname    // 设备升级
            6 -> R.drawable.ic_setting_nickname     // NFC认证
            7 -> R.drawable.ic_setting_nickname
            else -> -1
        }
    }

    /**
     * 根据传入的整数图标键（detectItem）返回对应的图标资源ID
     * @param detectItem 检测项的键
     * @return 图标的资源ID，如果未匹配则返回 0
     */
    fun getImageResource(detectItem: Int): Int {
        // Keys 1, 3 and 4 share the abnormal-light icon.
        return when (detectItem) {
            1 -> R.drawable.ic_checkout_abnormal_light  // 光照异常
            2 -> R.drawable.ic_checkout_blur  // 光学模糊检测
            3 -> R.drawable.ic_checkout_abnormal_light  // 安装异常
            4 -> R.drawable.ic_checkout_abnormal_light  // 红外镜头异常
            5 -> R.drawable.ic_checkout_motion_abnormal  // 运动异常（缺水）
            6 -> R.drawable.ic_checkout_sensor_abnormal  // 传感器异常
            7 -> R.drawable.ic_checkout_battery_low  // 电量过低
            8 -> R.drawable.ic_checkout_lens_check  // 可能要检查一下原相机
            9 -> R.drawable.ic_checkout_image_distorted  // 图像扭曲
            10 -> R.drawable.ic_checkout_network_poor // 网络质量差
            11 -> R.drawable.ic_checkout_pir_drift // PIR漂移异常
            else -> 0             // 默认图标
        }
    }

    /**
     * Fails with ClassCastException unless the row's layout params are MarginLayoutParams. It sets
     * the top margin, reassigns the params so the change takes effect, then returns a fixed
     * background.
     */
    fun getAddDeviceErrorIconBg(itemCl: ViewGroup, context: Context): Int {
        (itemCl.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.list_item_top_margin)
        }.also {
            itemCl.layoutParams = it
        }
        return R.drawable.bg_try_again_item
    }

    fun getControlsBg(orderType: OrderType, itemCl:ViewGroup, context: Context):Int{
        // The when has no else, so adding a value to OrderType will make this fail to compile
        // until that value is handled.
        return when(orderType){
            // First and alone rows get the list top margin, which separates a group from what sits
            // above it. Center and last rows keep their existing margins.
            OrderType.first->{
                (itemCl.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = context.resources.getDimensionPixelSize(R.dimen.list_item_top_margin)
                }.also {
                    itemCl.layoutParams = it
                }
                R.drawable.bg_period_item_first
            }
            OrderType.center->{
                R.drawable.bg_period_item_center
            }
            OrderType.last->{
                R.drawable.bg_period_item_last
            }
            OrderType.alone->{
                (itemCl.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = context.resources.getDimensionPixelSize(R.dimen.list_item_top_margin)
                }.also {
                    itemCl.layoutParams = it
                }
                R.drawable.bg_item_unselected
            }
        }
    }

    /**
     * Returns the same drawable for each OrderType as getControlsBg, but doesn't touch the row's
     * margins.
     */
    fun getMarginControlsBg(orderType: OrderType, itemCl: ViewGroup, context: Context): Int {
        return when (orderType) {
            OrderType.first -> R.drawable.bg_period_item_first
            OrderType.center -> R.drawable.bg_period_item_center
            OrderType.last -> R.drawable.bg_period_item_last
            OrderType.alone -> R.drawable.bg_item_unselected
        }
    }

    /**
     * Returns the same drawable for each OrderType as getMarginControlsBg. No margin is changed
     * here.
     */
    fun getNotMarginControlsBg(orderType: OrderType, itemCl: ViewGroup, context: Context, mgBot:Int = R.dimen.screen_horizontal_margin): Int {
        return when (orderType) {
            OrderType.first -> R.drawable.bg_period_item_first
            OrderType.center -> R.drawable.bg_period_item_center
            OrderType.last -> R.drawable.bg_period_item_last
            OrderType.alone -> R.drawable.bg_item_unselected
        }
    }
}
