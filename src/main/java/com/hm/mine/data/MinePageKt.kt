/*
 * Builds the lists of MinePage entries for the mine screen and the help screen, and defines the
 * integer codes that set each entry's click action and grid width. Both builders make a fresh list
 * on each call, with strings taken from the app's resources at that moment. Each entry's orderType
 * marks its place in a grouped block: first, center, last, or alone. BaseMineFragment reads
 * clickType to choose where a tap goes and reads the width codes in its span lookup.
 */
package com.hm.mine.data

import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.constant.Temp
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType

/**
 * The getter has no backing field, so every read builds a new list with both entries marked alone,
 * and callers may change it freely.
 */
val helpPageData: MutableList<MinePage>
    get() =
    mutableListOf<MinePage>().apply {
        add(
            MinePage(
                BaseApp.app.getString(R.string.help_email),
                null,
                R.drawable.ic_help_email,
                clickType = EMAIL,
                value = BaseApp.app.getString(R.string.support_email),
                orderType = OrderType.alone
            )
        )
        add(
            MinePage(
                BaseApp.app.getString(R.string.help_send_log),
                null,
                R.drawable.ic_help_send_log,
                clickType = SEND_LOG,
                orderType = OrderType.alone
            )
        )
    }

/** 特殊处理每个项目展示的数据 */
fun getMinePageData(): MutableList<MinePage> {
    val mutableListOf = mutableListOf<MinePage>()
    // Audit accounts never get the cloud storage or order entries, even when devices exist.
    if (!Temp.isAuditAccount) {
        /** 如果有设备 显示云相册 订单列表tab*/
        if (HmSdk.sdkInstance.newGroupManager().getDeviceList().isNotEmpty()) {
            mutableListOf.add(
                MinePage(
                    BaseApp.app.getString(R.string.cloudStorage),
                    null,
                    R.mipmap.ic_mine_cloud_storage,
                    clickType = CLOUD_STORAGE,
                    orderType = OrderType.first
                )
            )
            mutableListOf.add(
                MinePage(
                    BaseApp.app.getString(R.string.my_orders),
                    null,
                    R.mipmap.ic_mine_orders,
                    clickType = MY_ORDER,
                    orderType = OrderType.center
                )
            )
        }
    }

    // Help is first only when no device entries came before it. With no devices the list is
    // [help(first), about(last)]; with devices it is [cloud(first), orders(center), help(center),
    // about(last)].
    mutableListOf.add(
        MinePage(
            BaseApp.app.getString(R.string.help_feedback),
            null,
            R.mipmap.ic_mine_help,
            clickType = HELP_AND_FEEDBACK,
            orderType = if (mutableListOf.isEmpty()) OrderType.first else OrderType.center
        )
    )

    mutableListOf.add(
        MinePage(
            BaseApp.app.getString(R.string.mine_about),
            null,
            R.mipmap.ic_mine_about,
            orderType = OrderType.last,
            clickType = ABOUT
        )
    )

    return mutableListOf
}

/**
 * 0 代表占满半行,1代表占满整行
 */
const val MINE_HALF = 0

/**
 * The span lookup in BaseMineFragment gives one of two columns to MINE_HALF and the full row to
 * any other view type.
 */
const val MINE_WHOLE = 1

//云相册
const val CLOUD_STORAGE = 1

//订单列表
const val MY_ORDER = 2

//帮助与反馈
const val HELP_AND_FEEDBACK = 3

//清理缓存
const val CLEAR_CACHE = 4

//关于app
const val ABOUT = 5

//客户服务热线
const val CUSTOMER_SERVICE = 6

const val TELEPHONE = 7

//邮件发送
const val EMAIL = 8

//发送日志
const val SEND_LOG = 9

/**
 * BaseMineFragment opens WebConstants.getAlexaUrl() for this code; getMinePageData adds no entry
 * that uses it.
 */
const val ALEXA = 10
