package com.hm.toolconfig.utils

import android.content.Context
import android.view.ViewGroup
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType

object IconResourceMapper {

    /**
     * Unknown keys return -1, which is not a valid resource id, so callers must check before using
     * it.
     */
    fun getAddDeviceErrorIcon(iconKey: Int): Int {
        return when (iconKey) {
            1 -> R.drawable.d
            2 -> R.drawable.e
            3 -> R.drawable.f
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
            1 -> R.drawable.r0  // 检测异常图标
            2 -> R.drawable.s0  // 检测已修复图标
            3 -> R.drawable.o0  // 设置图标
            4 -> R.drawable.n0  // 故障排查图标
            5 -> R.drawable.t0  // 更新图标
            6 -> R.drawable.f0     // 关于图标
            else -> -1        // 未匹配
        }
    }

    fun getSettingIvResId(iconKey: Int): Int {
        return  when (iconKey) {
            1 -> R.mipmap.I    // 设备昵称
            2 -> R.mipmap.C    // 设备分组
            3 -> R.mipmap.G    // 存储设置
            4 -> R.mipmap.H    // 夜视模式
            5 -> R.mipmap.B    // 设备升级
            6 -> R.mipmap.J    // NFC认证
            7 -> R.mipmap.A    // 工厂复位
            8 -> R.mipmap.F    // 通用设置
            9 -> R.mipmap.K    // 指示灯
            10 -> R.mipmap.D   // 静音
            11 -> R.mipmap.E   // 图像旋转
            else -> -1
        }
    }

    /**
     * Keys 1 to 3 pick an on or off icon from state. Key 4 ignores state.
     */
    fun getSettingCameraAbilityType(iconKey: Int,state:Boolean):Int{
        return  when (iconKey) {
            1 -> if (state)com.hm.resourcesmodule.R.drawable.T1    // 移动侦测
                 else com.hm.resourcesmodule.R.drawable.U1    // 移动侦测
            2 -> if (state)com.hm.resourcesmodule.R.drawable.Z1    // 声音侦测
                 else com.hm.resourcesmodule.R.drawable.Y1    // 声音侦测
            3 -> if (state)com.hm.resourcesmodule.R.drawable.b2    // 移动跟踪
                 else com.hm.resourcesmodule.R.drawable.a2    // 移动跟踪
            4 -> com.hm.resourcesmodule.R.drawable.W1    // PIR侦测
            else -> -1
        }
    }

    fun getWifiSignal(signalStrength: Int):Int {
         // Above 60 is strong, 30 to 60 is medium, and anything below 30, including negatives, is
         // weak. So 61 gives u1, 60 gives w1 and 29 gives v1.
         return  if (signalStrength > 60) {
            com.hm.resourcesmodule.R.drawable.u1
        } else if (30 <= signalStrength && signalStrength < 61) {
             com.hm.resourcesmodule.R.drawable.w1
        } else {
             com.hm.resourcesmodule.R.drawable.v1
        }
    }

    /**
     * Mixes drawable and mipmap ids. Keys 1, 5, 6 and 7 share one icon.
     */
    fun getSettingIconResId(iconKey: Int): Int {
        return  when (iconKey) {
            1 -> R.drawable.V1    // 设备昵称
            2 -> R.mipmap.D    // 设备分组
            3 -> R.drawable.X1    // 存储设置
            4 -> R.mipmap.F   // 夜视模式
            5 -> R.drawable.V1    // 设备升级
            6 -> R.drawable.V1     // NFC认证
            7 -> R.drawable.V1
            else -> -1
        }
    }

    /**
     * 根据传入的整数图标键（detectItem）返回对应的图标资源ID
     * @param detectItem 检测项的键
     * @return 图标的资源ID，如果未匹配则返回 0
     */
    fun getImageResource(detectItem: Int): Int {
        // Unmatched keys return 0 here, unlike the -1 used by the other mappers. Keys 1, 3 and 4
        // share one image.
        return when (detectItem) {
            1 -> R.drawable.R  // 光照异常
            2 -> R.drawable.P  // 光学模糊检测
            3 -> R.drawable.R  // 安装异常
            4 -> R.drawable.R  // 红外镜头异常
            5 -> R.drawable.X  // 运动异常（缺水）
            6 -> R.drawable.O  // 传感器异常
            7 -> R.drawable.W  // 电量过低
            8 -> R.drawable.d0  // 可能要检查一下原相机
            9 -> R.drawable.Q  // 图像扭曲
            10 -> R.drawable.S // 网络质量差
            11 -> R.drawable.T // PIR漂移异常
            else -> 0             // 默认图标
        }
    }

    /**
     * This also changes itemCl's top margin. Its layoutParams must be MarginLayoutParams, or the
     * cast throws.
     */
    fun getAddDeviceErrorIconBg(itemCl: ViewGroup, context: Context): Int {
        (itemCl.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.c)
        }.also {
            itemCl.layoutParams = it
        }
        return R.drawable.f2
    }

    /**
     * Only first and alone set a top margin. For center and last, whatever margin the view already
     * has stays unchanged.
     */
    fun getControlsBg(orderType: OrderType, itemCl:ViewGroup, context: Context):Int{
        return when(orderType){
            OrderType.first->{
                (itemCl.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = context.resources.getDimensionPixelSize(R.dimen.c)
                }.also {
                    itemCl.layoutParams = it
                }
                R.drawable.L
            }
            OrderType.center->{
                R.drawable.M
            }
            OrderType.last->{
                R.drawable.B
            }
            OrderType.alone->{
                (itemCl.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = context.resources.getDimensionPixelSize(R.dimen.c)
                }.also {
                    itemCl.layoutParams = it
                }
                R.drawable.J
            }
        }
    }

    /**
     * Same backgrounds as getControlsBg, but the layout is never changed.
     */
    fun getMarginControlsBg(orderType: OrderType, itemCl: ViewGroup, context: Context): Int {
        return when (orderType) {
            OrderType.first -> R.drawable.L
            OrderType.center -> R.drawable.M
            OrderType.last -> R.drawable.B
            OrderType.alone -> R.drawable.J
        }
    }

    fun getNotMarginControlsBg(orderType: OrderType, itemCl: ViewGroup, context: Context, mgBot:Int = R.dimen.o): Int {
        return when (orderType) {
            OrderType.first -> R.drawable.L
            OrderType.center -> R.drawable.M
            OrderType.last -> R.drawable.B
            OrderType.alone -> R.drawable.J
        }
    }
}
