/*
 * Turns a device's detection and notification settings into card items plus an index value.
 * Detection support is counted across three kinds. Exactly one kind yields a card specific to that
 * kind, more than one yields a single summary card, and none yields no detection card. A
 * notification card follows when notifications are supported, and the list is returned paired with
 * the index that the detection branch built up.
 */
package com.hm.hmsettingmodule.bean.setting.data

import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.pass.utils.DeviceDetectHelper
import com.hm.pass.utils.DeviceNoticeHelper
import com.hm.resourcesmodule.R

class HandleCardItemEntity(
    override val dataInfo: CardItemEntity?,
    val hmSdk: IHMViewerSdk
) : BaseData<CardItemEntity>() {
    fun handleCardItem(deviceId: String): Pair<List<CardItemEntity>, Int> {
        val pair = mutableListOf<CardItemEntity>()
        var noticeListIndex = 0

        //检测
        val deviceDetectHelper=DeviceDetectHelper(deviceId)
        // The support and switch flags below are read after initDetect has run on this helper.
        deviceDetectHelper.initDetect()

        val supportDetect =
            deviceDetectHelper.supportMotionDetect || deviceDetectHelper.supportHumanDetect
        val supportFishDetect = DeviceAbilityTools.isOpenFishInspection(deviceId)
        val supportIrEternalDetection = DeviceAbilityTools.isOpenPIRDetection(deviceId)

        var detectCount = 0
        if (supportDetect) {
            detectCount++
        }
        if (supportFishDetect) {
            detectCount++
        }
        if (supportIrEternalDetection){
            detectCount++
        }
        // The branches are tested in the order motion/human, fish, PIR; with detectCount at 1,
        // exactly one of them is true.
        if (detectCount == 1) {
            if (supportDetect) {
                // Lists only the sub-detections that are both supported and switched on, so a
                // device with motion on and human off yields [motion].
                val h5List = mutableListOf<CardItemDetectType>()
                if (deviceDetectHelper.supportMotionDetect
                    &&deviceDetectHelper.motionDetectSwitch) {
                    h5List.add(CardItemDetectType.motion)
                }
                if (deviceDetectHelper.supportHumanDetect
                    &&deviceDetectHelper.humanDetectSwitch) {
                    h5List.add(CardItemDetectType.human)
                }
                val cardItemEntity = CardItemEntity(
                    BaseApp.app.getString(R.string.human_detect_title),
                    if (deviceDetectHelper.detectSwitch) {
                        BaseApp.app.getString(R.string.status_opened)
                    } else {
                        BaseApp.app.getString(R.string.status_closed)
                    }, 1, null, h5List
                )
                pair.add(cardItemEntity)
                // Starting from 0, noticeListIndex ends as 300026 here, 300046 in the fish branch
                // or 300048 in the PIR branch; it stays 0 when no card or the summary card is
                // built.
                noticeListIndex += 300026
            } else if (supportFishDetect) {
                // The fish and PIR cards always show the closed status text and carry an empty
                // detect list.
                val cardItemEntity = CardItemEntity(
                    BaseApp.app.getString(R.string.detect_settings_title),
                    BaseApp.app.getString(R.string.status_closed),
                    5, null, mutableListOf()
                )
                pair.add(cardItemEntity)
                noticeListIndex += 20 + 300026
            }else if (supportIrEternalDetection){
                val cardItemEntity = CardItemEntity(
                    BaseApp.app.getString(R.string.motion_detect),
                    BaseApp.app.getString(R.string.status_closed),
                    7, null, mutableListOf()
                )
                pair.add(cardItemEntity)
                noticeListIndex += 22 + 300026
            }
        } else if (detectCount > 1) {
            // With two or more kinds, the single card has type 6 and no status text, and
            // noticeListIndex stays 0.
            val cardItemEntity = CardItemEntity(
                BaseApp.app.getString(R.string.checkout_issues_found), null, 6, null, null
            )
            pair.add(cardItemEntity)
        }

        //消息通知
        val deviceNoticeHelper = DeviceNoticeHelper(deviceId)
        deviceNoticeHelper.initData()
        val supportNotice = deviceNoticeHelper.supportNotice
        if (supportNotice) {
            // Status text follows openFlag; this card always comes last, after any detection card.
            val noticeEntity = CardItemEntity(BaseApp.app.getString(R.string.message_notification),
                if (deviceNoticeHelper.openFlag) BaseApp.app.getString(R.string.status_opened)
                else BaseApp.app.getString(R.string.status_closed), 3, null, null)
            pair.add(noticeEntity)
        }

        return pair to noticeListIndex
    }
}
