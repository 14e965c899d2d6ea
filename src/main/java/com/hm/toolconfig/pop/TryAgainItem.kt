package com.hm.toolconfig.pop

/**
 * 连接失败显示图标和选项数据结构体
 */
data class TryAgainItem(
    val iconKey: Int,       // 图标标识
    val title: String,      // 选项标题
) {
    companion object {
        /**
         * Values for iconKey.
         */
        const val ICON_AP = 1      // AP连接图标
        const val ICON_BLUETOOTH = 2 // 蓝牙连接图标
        const val ICON_QRCODE = 3    // 扫码图标
    }
}
