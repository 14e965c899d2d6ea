/*
 * Builds the home screen's device list and tells the UI when a single device changes. SDK
 * listeners for P2P status, device status, config updates and event notices all go through
 * readyToNotifyDevice, which keeps at most one pending notification per device. Group changes
 * instead call refreshDeviceList, which builds a ContentDeviceEntity for each SaaS device, either
 * from an MMKV JSON cache or from fresh SDK queries, and emits the whole list. Events pass through
 * a shared flow with no replay, so handleEvent must be collecting before anything is sent.
 * currSubDeviceMap, filled by subscribeDeviceList, decides when the cache is bypassed and when it
 * is written.
 */
package com.hm.home.viewmodel

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope

import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.base.viewmodel.BaseViewModel
import com.hm.home.bean.data.ContentDeviceEntity
import com.hm.pass.bean.SubDeviceBean
import com.hm.saas.bean.SaasDeviceBean
import com.hm.saas.callback.IGroupItemChangedListener
import com.hm.saas.callback.ISaasDeviceStatusListener
import com.hm.saas.constant.GroupConfigType
import com.hm.utils.delay
import com.hm.utils.HmLogUtils
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.Collections

class HomeContentViewModel : BaseViewModel(), LifecycleEventObserver {

    /**
     * Created with no replay and no buffer, so an event emitted while nobody collects is dropped,
     * not delivered later.
     */
    private val _contentItemData = MutableSharedFlow<MainEvent>()

    val contentItemData = _contentItemData.asSharedFlow()

    /**
     * Synchronized because sendEvent can be reached from the IO refresh coroutine and from SDK
     * callbacks, not only from the main thread.
     */
    private val mJobs = Collections.synchronizedList(mutableListOf<Job>())

    /**
     * At most one pending notification job per device id; further triggers for that id while a job
     * is pending add nothing.
     */
    private val deviceUpdateJobs = mutableMapOf<String, Job>()

    /**
     * Keys are the currently subscribed device ids; a value starts false and turns true once a
     * change notification has fired for that device.
     */
    private val currSubDeviceMap = mutableMapOf<String, Boolean>()

    private val gson = Gson()

    /**
     * Holds the latest list refresh so that a newer refresh can cancel an unfinished one.
     */
    private var deviceJob: Job? = null

    private val deviceStatusListener =
        object : ISaasDeviceStatusListener {
            override fun onSaasDeviceStatusChanged(
                deviceId: String,
                deviceStatus: DeviceStatusEnum,
            ) {
                if (deviceId.isEmpty()) return
                readyToNotifyDevice(deviceId)
            }
        }

    /**
     * Coalesces bursts: three listener calls for device "A" before its pending job runs give a
     * single OnDeviceConfigChanged("A").
     */
    private fun readyToNotifyDevice(deviceId: String) {
        if (deviceUpdateJobs[deviceId] == null) {
            deviceUpdateJobs[deviceId] = viewModelScope.delay {
                sendEvent(MainEvent.OnDeviceConfigChanged(deviceId))
                // Marks only devices that are already subscribed, so an unsubscribed id never
                // enters the map; the true flag forces fresh queries in refreshDeviceList and lets
                // handleDeviceEntity cache the result.
                if (currSubDeviceMap.containsKey(deviceId)) {
                    currSubDeviceMap[deviceId] = true
                }
                deviceUpdateJobs[deviceId]?.cancel()
                // Removing the entry lets the next trigger for this device schedule a new
                // notification.
                deviceUpdateJobs.remove(deviceId)
            }
        }
    }

    private val deviceP2PStatusListener: IDeviceP2PStatusListener = object : IDeviceP2PStatusListener {
        override fun onP2PStatus(deviceId: String?, p2pSuccess: Boolean, errorCode: Int) {
            if (deviceId.isNullOrEmpty()) return
            readyToNotifyDevice(deviceId)
        }
    }


    private val deviceCfgUpdateListener = object : IDeviceCfgUpdateListener {
        override fun onDeviceConfigUpdate(deviceId: String?, deviceCfgItem: DeviceCfgItemEnum?) {
            if (deviceId.isNullOrEmpty()) return
            readyToNotifyDevice(deviceId)
        }
    }

    private val eventNoticeListener = IEventNoticeListener { deviceId, eventBean ->
        if (deviceId.isNullOrEmpty() || eventBean == null) return@IEventNoticeListener
        // Only fish-moment events count here; the persisted flag is read back as newFishMoment
        // when user info is applied to an entity.
        if (eventBean.eventId == EventTypeID.FISH_MOMENT) {
            MMKV.defaultMMKV().putBoolean("fMoment_${deviceId}", true)
            readyToNotifyDevice(deviceId)
        }
    }

    /**
     * A group change can add or remove devices, so the whole list is rebuilt instead of notifying
     * one device.
     */
    private val deviceGroupItemChangedListener = object : IGroupItemChangedListener {
        override fun onGroupItemChanged(groupId: String, groupItem: GroupConfigType) {
            HmLogUtils.i(TAG, "onGroupItemChanged $groupId $groupItem")
            refreshDeviceList()
        }
    }

    /**
     * Listeners are attached to the SDK on construction; detaching them through
     * unregisterNoticeListener is left to the caller.
     */
    init {
        registerNoticeListener()
    }

    private fun refreshDeviceList() {
        if (deviceJob != null && deviceJob?.isCompleted == false) {
            deviceJob?.cancel()
        }
        // Runs on IO because each device costs MMKV reads and several SDK config lookups.
        deviceJob = viewModelScope.launch(Dispatchers.IO) {
            val groupManager = HmSdk.sdkInstance.newGroupManager()
            groupManager.getSaasDeviceListEx { list ->
                val entityList = mutableListOf<ContentDeviceEntity>()
                // An empty SaaS list still emits ShowDeviceList with an empty list, so the UI can
                // clear itself.
                if (list.isNotEmpty()) {
                    for (saasDevice in list) {
                        val deviceId = saasDevice.deviceId
                        var isCache = false
                        var deviceEntity: ContentDeviceEntity
                        val cacheEntity = MMKV.defaultMMKV().getString("cache_$deviceId", "")
                        // Queries the SDK when no cache exists or when the device changed since
                        // subscribing; otherwise the cached JSON is decoded.
                        if (cacheEntity.isNullOrEmpty() || currSubDeviceMap[deviceId] == true) {
                            deviceEntity = handleDeviceEntity(deviceId)
                        } else {
                            deviceEntity =
                                gson.fromJson(cacheEntity, ContentDeviceEntity::class.java)
                            isCache = true
                        }
                        // A cached entity is used only if its stored status matches the live one;
                        // for example, a cached status of 1 against a live status of 2 rebuilds
                        // the entity.
                        if (isCache) {
                            val deviceStatus = HmSdk.sdkInstance.newDeviceConfigInstance()
                                .getCurrDeviceStatus(deviceId).intValue()
                            if (deviceEntity.deviceStatus != deviceStatus) {
                                deviceEntity = handleDeviceEntity(deviceId)
                            }
                        }
                        // User and group fields are always taken from the SaaS bean, so the cache
                        // only supplies device-state fields.
                        setUserDeviceInfoToDeviceEntity(deviceEntity, saasDevice)
                        entityList.add(deviceEntity)
                    }
                }
                sendEvent(MainEvent.ShowDeviceList(entityList))
            }
        }
    }

    private fun registerNoticeListener() {
        HmSdk.sdkInstance.registerDeviceP2PStatusListener(deviceP2PStatusListener)
        HmSdk.sdkInstance.registerSaasDeviceStatusListener(deviceStatusListener)
        HmSdk.sdkInstance.registerGroupItemChangedListener(deviceGroupItemChangedListener)
        HmSdk.sdkInstance.registerDeviceCfgUpdateListener(deviceCfgUpdateListener)
        HmSdk.sdkInstance.registerEventNoticeListener(eventNoticeListener)
    }

    fun unregisterNoticeListener() {
        HmSdk.sdkInstance.unregisterDeviceP2PStatusListener(deviceP2PStatusListener)
        HmSdk.sdkInstance.unregisterSaasDeviceStatusListener(deviceStatusListener)
        HmSdk.sdkInstance.unregisterGroupItemChangedListener(deviceGroupItemChangedListener)
        HmSdk.sdkInstance.unregisterDeviceCfgUpdateListener(deviceCfgUpdateListener)
        HmSdk.sdkInstance.unregisterEventNoticeListener(eventNoticeListener)
    }

    /**
     * Each emit runs in its own coroutine, so callers on any thread never suspend.
     */
    private fun sendEvent(event: MainEvent) {
        val job = viewModelScope.launch { _contentItemData.emit(event) }
        mJobs.add(job)
    }

    /**
     * Every call adds a separate collector, so each registered action receives every later event.
     */
    fun handleEvent(action: (event: MainEvent) -> Unit) {
        val job = viewModelScope.launch {
            contentItemData.collect {
                action.invoke(it)
            }
        }
        mJobs.add(job)
    }

    fun dispatchAction(action: MainAction) {
        when (action) {
            MainAction.RefreshDeviceList -> {
                refreshDeviceList()
            }
        }
    }


    /**
     * Resets every listed device to "unchanged"; a device left out of the new list loses cache
     * bypass and cache saving until it is subscribed again.
     */
    fun subscribeDeviceList(deviceList: List<SubDeviceBean>) {
        currSubDeviceMap.clear()
        if (deviceList.isNotEmpty()) {
            for (device in deviceList) {
                currSubDeviceMap[device.did] = false
            }
        }
        HmSdk.sdkInstance.subscribeDeviceWithDeviceList(deviceList)
    }

    /**
     * Reads camera, status, cloud, TF card, wake and battery state from the SDK into a new entity.
     */
    fun handleDeviceEntity(deviceId: String): ContentDeviceEntity {
        val isCameraOpenFlag =
            HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo(deviceId).isCameraOpenFlag
        val deviceStatus = HmSdk.sdkInstance.newDeviceConfigInstance()
            .getCurrDeviceStatus(deviceId).intValue()
        val isSupportCloud = DeviceAbilityTools.isSupportCloud(deviceId)
        // The cloud record is queried only for devices that support cloud storage; otherwise
        // openCloud is false.
        val isOpenCloud = if (isSupportCloud) {
            HmSdk.sdkInstance.newDeviceConfigInstance().getCloudRecordInfo(deviceId).isOpenCloud
        } else {
            false
        }
        val isSupportTFCard = HmSdk.sdkInstance.newTFCardInstance().isSupportTFCard(deviceId)
        //是否支持看护模式
        val isSupportWake = HmSdk.sdkInstance.newDeviceConfigInstance()
            .getLowPowerWorkModeInfo(deviceId).supportAwake()
        val powerInfo = HmSdk.sdkInstance.newDeviceConfigInstance().getBatteryInfo(deviceId)
        val isPowerSupply = powerInfo.isPowerSupply()
        val isSupportDisplayPower = powerInfo.isSupportShowPowerAbility()
        val deviceEntity = ContentDeviceEntity(
            deviceId = deviceId,
            deviceStatus = deviceStatus,
            cameraOpenFlag = isCameraOpenFlag,
            supportCloud = isSupportCloud,
            openCloud = isOpenCloud,
            supportTFCard = isSupportTFCard,
            isEnergyDevice = isSupportWake,
            energyType = powerInfo.energyType,
            isPowerSupply = isPowerSupply,
            isSupportShowPowerAbility = isSupportDisplayPower,
            powerLevel = powerInfo.powerLevel,
        )
        // Caches only subscribed devices that either changed since subscribing or report CANUSE; a
        // subscribed, unchanged device in another status is not cached, and an unsubscribed one
        // never is.
        if (currSubDeviceMap.containsKey(deviceId)
            && (currSubDeviceMap[deviceId] == true || deviceStatus == DeviceStatusEnum.CANUSE.intValue())
        ) {
            saveDeviceEntityCache(deviceEntity)
        }
        return deviceEntity
    }

    /**
     * Fills in ownership and display fields on an entity that was already built, whether it came
     * from the cache or from fresh queries.
     */
    fun setUserDeviceInfoToDeviceEntity(
        deviceEntity: ContentDeviceEntity,
        saasDevice: SaasDeviceBean,
    ) {
        var ownerNickName: String? = saasDevice.ownerNickName
        val isOwner = saasDevice.isOwner
        val groupManager = HmSdk.sdkInstance.newGroupManager()
        val group = groupManager.queryGroup(saasDevice.groupId)
        var groupCreator: String? = group?.ownerNickName
        // A non-owner sees the group creator's name as the owner. If the group has no such name,
        // the user list is searched for the device owner's id and that user's first account is
        // taken; a later match overwrites an earlier one, and with no match the name is empty.
        if (isOwner.not()) {
            if (groupCreator.isNullOrBlank()) {
                val currGroupUserList = HmSdk.sdkInstance.newGroupManager().getUserList()
                groupCreator = ""
                if (currGroupUserList.isNotEmpty()) {
                    for (user in currGroupUserList) {
                        if (saasDevice.ownerId == user.userId && user.accountList.isNotEmpty()) {
                            groupCreator = user.accountList[0].account
                        }
                    }
                }
            }
            ownerNickName = groupCreator
        }

        deviceEntity.groupId = saasDevice.groupId
        deviceEntity.deviceName = saasDevice.deviceName
        deviceEntity.isOwner = isOwner
        deviceEntity.ownerNickName = ownerNickName.orEmpty()
        deviceEntity.account = saasDevice.ownerAccount
        deviceEntity.ownerId = saasDevice.ownerId
        // Reads the flag set by the event-notice listener for this device, defaulting to false.
        deviceEntity.newFishMoment = MMKV.defaultMMKV().getBoolean("fMoment_${deviceEntity.deviceId}", false)
    }

    /**
     * Writes under the same cache_<id> key that refreshDeviceList reads and decodes.
     */
    fun saveDeviceEntityCache(deviceEntity: ContentDeviceEntity) {
        MMKV.defaultMMKV().putString("cache_${deviceEntity.deviceId}", gson.toJson(deviceEntity))
    }

    /**
     * The loading dialog is shown before the SDK call and dismissed in both callbacks, before
     * result is invoked.
     */
    fun setDeviceCamOpenFlag(deviceId: String, isOpen: Boolean, result: ((errorCode: Int) -> Unit)) {
        val cameraBean = HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo(deviceId)
        showLoadingDialog()
        HmSdk.sdkInstance.newDeviceOperationInstance().setCamOpenFlag(deviceId, isOpen, cameraBean.camid, object : IResultCallback {

            override fun onError(errorCode: Int) {
                HmLogUtils.i(TAG, "setDeviceCamOpenFlag $deviceId $isOpen $errorCode")
                dismissLoadingDialog()
                result.invoke(errorCode)
            }

            override fun onSuccess() {
                HmLogUtils.i(TAG, "setDeviceCamOpenFlag $deviceId $isOpen success")
                dismissLoadingDialog()
                // Success is reported as code 200. The change event is then sent at once, without
                // waiting for a pending notification.
                result.invoke(200)
                sendEvent(MainEvent.OnDeviceConfigChanged(deviceId))
            }
        })
    }

    /**
     * Returns the same instance that was registered, so other code can register or unregister that
     * exact object.
     */
    fun getDeviceP2PStatusListener(): IDeviceP2PStatusListener {
        return deviceP2PStatusListener
    }
}
