/*
 * Builds a device's settings screen and sends it to the UI as events. loadSettingContent gathers
 * camera state, album config, card info and setting items on the IO dispatcher. It packs them into
 * a SettingContent and emits a ShowSettingContent event through a shared flow. Camera ability
 * changes from HandleCameraEntity go out on the same flow, and handleEvent subscribes the UI to
 * it. Call handleEvent before loading, because the flow keeps no replay and events sent with no
 * collector are lost. removeDevice and removeShareDevice wrap group-manager calls in a loading
 * dialog and report 200 or the SDK error code.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.viewModelScope

import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.hm.HmSdk
import com.hm.base.constant.Temp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.bean.HandleUIButtonEntity
import com.hm.hmsettingmodule.bean.setting.SettingContent
import com.hm.hmsettingmodule.bean.setting.data.CameraEntity
import com.hm.hmsettingmodule.bean.setting.data.HandleCameraEntity
import com.hm.hmsettingmodule.bean.setting.data.HandleCardItemEntity
import com.hm.hmsettingmodule.bean.setting.data.HandleSetItemEntity
import com.hm.toolconfig.bean.configentityitem.data.HandleConfigItem
import com.hm.utils.HmLogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.Collections

class SettingViewModel : BaseViewModel() {

    /**
     * Default MutableSharedFlow has no replay and no buffer, so emit waits for every active
     * collector and is dropped when there are none.
     */
    private val _contentItemData = MutableSharedFlow<SettingEvent>()
    val contentItemData = _contentItemData.asSharedFlow()

    private val hmSdk: IHMViewerSdk = HmSdk.getSdkInstance()

    private var deviceSettingJob: Job? = null

    /**
     * Holds each job launched by sendEvent and handleEvent; synchronized because sendEvent is also
     * called from the IO coroutine in loadSettingContent.
     */
    private val mJobs = Collections.synchronizedList(mutableListOf<Job>())

    /**
     * Emits inside a new coroutine, so callers that cannot suspend, such as the camera callback,
     * can still send events.
     */
    private fun SettingEvent.sendEvent() {
        mJobs.add(viewModelScope.launch {
           _contentItemData.emit(this@sendEvent)
        })
    }

    /**
     * Each call adds one more collector, so two calls deliver every event to the UI twice;
     * collection ends only when viewModelScope is cancelled.
     */
    fun handleEvent(action: (SettingEvent) -> Unit) {
        mJobs.add(viewModelScope.launch {
            contentItemData.collect {
                action(it)
            }
        })
    }

    /**
     * Forwards every camera ability change reported by the entity to the UI as an
     * OnCameraAbilityChanged event.
     */
    private val cameraEntity: HandleCameraEntity = HandleCameraEntity(CameraEntity(), hmSdk) {
        SettingEvent.OnCameraAbilityChanged(it).sendEvent()
    }

    fun loadSettingContent(deviceId: String, isOwner: Boolean) {
        // Cancels only a still-running earlier load, so the newest request wins unless the older
        // one has already sent its event.
        if ((deviceSettingJob == null || deviceSettingJob?.isCompleted == true).not()) {
            deviceSettingJob?.cancel()
        }
        // Runs on IO in viewModelScope, so the next call or clearing the ViewModel cancels it.
        deviceSettingJob = viewModelScope.launch(Dispatchers.IO) {
            val cameraItemEntity = cameraEntity.handleCamera(deviceId, isOwner)
            // Audit accounts skip the album configuration, and the content gets null for it.
            val configItemEntity = if (Temp.isAuditAccount) {
                null
            } else {
                // 传入空回调
                val handleConfigItem =
                    HandleConfigItem(null, hmSdk) { _, _, _ ->

                    }
                handleConfigItem.handleDeviceAlbum(
                    deviceId, isOwner
                )
            }

            HmLogUtils.d(
                TAG, "${isOwner.toString()}, ${cameraItemEntity.deviceState}"
            )
            // 仅主人账号且设备在线时获取卡片信息
            val (itemList, spaceRate) = if (isOwner) {
                // For an offline owner, the card list is null and the space rate is 0.
                if (cameraItemEntity.deviceState == DeviceStatusEnum.OFFLINE) {
                    null to 0
                } else {
                    HandleCardItemEntity(null, hmSdk).handleCardItem(
                        deviceId
                    )
                }

            } else {

                // Non-owners never get card info, so the result is also null and 0.
                null to 0
            }
            val configList = null

            // Offline owners get the offline item list, which needs no deviceId; online owners get
            // the online list for the device; non-owners get null.
            val setItemList = if (isOwner) {
                if (cameraItemEntity.deviceState == DeviceStatusEnum.OFFLINE) {
                    HandleSetItemEntity(null, hmSdk).handleOfflineSetItemList()
                } else {
                    HandleSetItemEntity(null, hmSdk).handleOnlineSetItemList(deviceId)
                }
            } else {
                null
            }

            // These SettingContent fields are always sent as null from this method.
            val shareDeviceEntity = null
            val buttonEntity = null
            val watermarkEntity = null
            val privateEntity = null
            val faceIpEntity = null
            val uiEntity = HandleUIButtonEntity(null).handleUISettingAdapterButton()

            // spaceRate travels next to the content rather than inside it, and it is 0 whenever no
            // card info was fetched.
            SettingEvent.ShowSettingContent(
                SettingContent(
                    cameraItemEntity,
                    configItemEntity,
                    itemList,
                    setItemList,
                    configList,
                    shareDeviceEntity,
                    buttonEntity,
                    watermarkEntity,
                    privateEntity,
                    faceIpEntity,
                    uiEntity
                ),
                spaceRate
            ).sendEvent()
        }
    }

    /**
     * Reports 200 on success or the SDK error code on failure; the dialog is closed before
     * resultCode runs on either path.
     */
    fun removeDevice(groupId: String, deviceId: String, resultCode: (Int) -> Unit) {
        showLoadingDialog()
        hmSdk.newGroupManager().removeDevice(groupId, deviceId, object : IResultCallback {
            override fun onError(errorCode: Int) {
                HmLogUtils.e(TAG, "removeDevice error, errorCode: $errorCode")
                dismissLoadingDialog()
                resultCode(errorCode)
            }

            override fun onSuccess() {
                HmLogUtils.d(TAG, "removeDevice success")
                dismissLoadingDialog()
                resultCode(200)
            }


        })
    }

    /**
     * Leaves the shared device's group rather than removing the device, and reports results the
     * same way as removeDevice.
     */
    fun removeShareDevice(groupId: String, resultCode: (Int) -> Unit){
        showLoadingDialog()
        hmSdk.newGroupManager().userExitGroup(groupId,object : IResultCallback{
            override fun onError(errorCode: Int) {
                HmLogUtils.e(TAG, "removeDevice error, errorCode: $errorCode")
                dismissLoadingDialog()
                resultCode(errorCode)
            }

            override fun onSuccess() {
                HmLogUtils.d(TAG, "removeDevice success")
                dismissLoadingDialog()
                resultCode(200)
            }
        })
    }
}
