/*
 * Keeps a local copy of one device's fish-detection settings and writes changes back to the device
 * through PaasNetManager. initDetect, or its coroutine form initDetectKT, first resets every field
 * to its default. It then fetches the device model for the fish IoT type and fills the fields from
 * that entry's buss JSON. Each save method sends named commands through setDeviceGeneralModel and
 * updates its matching field only after the request succeeds, so the cached values follow what the
 * device accepted. The init request, the save requests and a waiting initDetectKT continuation are
 * all released by onDestroy.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hm.pass.bean.DetectArea
import com.hm.pass.bean.DetectPoint
import com.hm.pass.bean.DeviceIotCommand
import com.hm.pass.bean.IotModule
import com.hm.pass.net.PaasNetManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * deviceId is sent with every fetch and every save this helper makes.
 */
class FishDetectHelper(private val deviceId: String) {
        /**
         * The single-module list passed to getDeviceModel in initDetect.
         */
        private val fishIotModule = IotModule(AIIoTTypeEnum.AIIOT_TYPE_FISH.intValue(), 0)
        private var initDisposable: Disposable? = null
        private var saveDisposable: Disposable? = null
        private val saveDisposables = CompositeDisposable()
        /**
         * The continuation suspended in initDetectKT. resumePendingInit resolves it with ERR when
         * a new init starts or onDestroy runs.
         */
        private var initContinuation: CancellableContinuation<Int>? = null

        /**
         * The fish entry from the last successful fetch. It stays null after clearData or when the
         * response has no fish entry.
         */
        var fishInnerIot: InnerIoTBean? = null

        //是否支持鱼体检测
        var supportFishDetect = false
                private set

        private val paasNetManager = PaasNetManager()
        var fishDetectBuss = FishDetectBuss()
        //鱼体检测的开关
        var fishDetectOpenFlag: Boolean = false
                private set
        //鱼灯状态
        var highlightStatus = false
                private set
        //灵敏度
        var fishSensitivity = Sensitivity.LOW
                private set
        //鱼的种类
        var fishSpecies: Int = 0
                private set
        /**
         * Both bounds are written only by setFishSpecies, so they always match fishSpecies.
         */
        private var minWaterTemperature: Int = 0
        private var maxWaterTemperature: Int = 0
        /**
         * Set true only when the fetched buss JSON contains a HighlightStatus key.
         */
        var supportHighlightStatus: Boolean = false
        var showUnit: Int = 1
                private set
        // 支持智能区域检测
        var supportDetectArea: Boolean = true
                private set
        // 区域检测点
        var detectRegionPoints: List<DetectPoint> = mutableListOf()
                private set
        // 智能投喂时间段
        var detectSchedule: MutableList<FeedTimeDuration> = mutableListOf()
                private set


        /**
         * Restores the values used before any device data arrives. It goes through
         * setFishSpecies(0) so the water temperature bounds also drop to 0.
         */
        private fun clearData() {
                fishInnerIot = null
                supportFishDetect = false
                fishDetectBuss = FishDetectBuss()
                fishDetectOpenFlag = false
                highlightStatus = false
                fishSensitivity = Sensitivity.LOW
                setFishSpecies(0)
                showUnit = 1
                supportDetectArea = true
                supportHighlightStatus = false
                detectRegionPoints = mutableListOf()
                detectSchedule = mutableListOf()
        }

        fun initDetect(resultCB: IResultCallback? = null) {
                clearData()
                // The previous initDetectKT caller gets ERR before a new request starts. The new
                // continuation is only stored afterwards, so it is not affected.
                resumePendingInit()
                // Disposing the earlier fetch keeps its late result from overwriting the fields
                // this call just reset.
                if (initDisposable != null && initDisposable?.isDisposed == false) {
                        initDisposable?.dispose()
                }
                initDisposable = paasNetManager.getDeviceModel(deviceId, arrayListOf(this.fishIotModule), {
                        // 过滤出鱼体IoTType
                        var flag = false
                        var elements : JsonObject?= null
                        for(bean in it) {
                                if (bean.ioTType == AIIoTTypeEnum.AIIOT_TYPE_FISH) {
                                        fishInnerIot = bean
                                        // Gson fills FishDetectBuss with typed values.
                                        fishDetectBuss = Gson().fromJson(bean.buss, FishDetectBuss::class.java)
                                        // The same JSON is also parsed raw, so has() can tell an
                                        // absent key from a value Gson left at its default.
                                        elements = JsonParser().parse(bean.buss).asJsonObject
                                        flag = true
                                        // Only the first fish entry in the response is used.
                                        break
                                }
                        }

                        if (flag) {
                                // When FishStatus is absent, supportFishDetect and
                                // fishDetectOpenFlag keep their cleared false values.
                                if (null != elements && elements.has( "FishStatus")) {
                                        supportFishDetect = true
                                        this.fishDetectOpenFlag = fishDetectBuss.fishStatus == 1
                                }
                                if (null != elements && elements.has( "HighlightStatus")) {
                                        supportHighlightStatus = true
                                        highlightStatus = fishDetectBuss.highlightStatus == 1
                                }
                                this.fishSensitivity = Sensitivity.valueOfInt(fishDetectBuss.sensitive)
                                // fishSpecies wins when above 0, otherwise defFishSpecies when
                                // above 0, otherwise 0. For example, fishSpecies -1 with
                                // defFishSpecies 1 gives 1, and the range becomes 18 to 22.
                                this.setFishSpecies(if (fishDetectBuss.fishSpecies <= 0) { if (fishDetectBuss.defFishSpecies <= 0) 0 else fishDetectBuss.defFishSpecies } else { fishDetectBuss.fishSpecies })
                                // Only 1 and 2 are kept. For example, a showUnit of 0 or 3 falls
                                // back to 1.
                                showUnit = if (fishDetectBuss.showUnit == 1 || fishDetectBuss.showUnit == 2) { fishDetectBuss.showUnit } else { 1 }
                                val areaList = fishDetectBuss.detectAreaList
                                // Only the first area's points are used. With no areas,
                                // detectRegionPoints stays the empty list set by clearData.
                                if (areaList.isNotEmpty()) {
                                        detectRegionPoints = areaList[0].regionPoints
                                }
                                detectSchedule = fishDetectBuss.feedSchedule
                        }
                        // Success is reported even when no fish entry was found, and the fields
                        // then keep their cleared defaults.
                        resultCB?.onSuccess()
                }, {
                        // 接口调用失败
                        resultCB?.onError(ErrorEnum.ERR.intValue())
                })
        }

        suspend fun initDetectKT(): Int = suspendCancellableCoroutine {
                initDetect(object : IResultCallback {
                        override fun onSuccess() {
                                it.resume(ErrorEnum.SUCCESS.intValue())
                        }

                        override fun onError(errorCode: Int) {
                                it.resume(errorCode)
                        }
                })
                // Stored after initDetect runs, because initDetect's resumePendingInit must
                // resolve only an older continuation.
                initContinuation = it
        }

        private fun resumePendingInit() {
                initContinuation?.also {
                        // The isActive check skips a continuation that its callback already
                        // resumed or that was cancelled.
                        if (it.isActive) it.resume(ErrorEnum.ERR.intValue())
                }
                initContinuation = null
        }

        fun onDestroy() {
                if (initDisposable != null && initDisposable?.isDisposed == false) {
                    initDisposable?.dispose()
                }
                if (saveDisposable != null && saveDisposable?.isDisposed == false) {
                    saveDisposable?.dispose()
                }
                // clear disposes every tracked save, and the composite stays usable for later
                // saves.
                saveDisposables.clear()
                resumePendingInit()
        }


        fun saveDetectArea(detectPoints: List<DetectPoint>, callback: IResultCallback?) {
                val cmdList = mutableListOf<DeviceIotCommand>()
                val areaList = mutableListOf<DetectArea>()
                // Always sends a single area with id "1" holding a copy of the points. An empty
                // list sends status "0" together with an area that has no points.
                areaList.add(DetectArea("1", detectPoints.toMutableList()))
                cmdList.add(DeviceIotCommand("DetectAreaStatus", if (detectPoints.isNotEmpty()) "1" else "0"))
                cmdList.add(DeviceIotCommand("DetectAreaList", areaList))
                setDeviceGeneralModel(
                        cmdList,
                        object : IResultCallback {
                                override fun onSuccess() {
                                        // On success detectRegionPoints is the caller's list, not
                                        // the copy that was sent.
                                        detectRegionPoints = detectPoints
                                        callback?.onSuccess()
                                }

                                override fun onError(errorCode: Int) {
                                        callback?.onError(errorCode)
                                }
                        }
                )
        }


        fun saveFeedDuration(detectTimeList: ArrayList<FeedTimeDuration>, callback: IResultCallback?) {
                val cmdList = mutableListOf<DeviceIotCommand>()
                cmdList.add(DeviceIotCommand("FeedSchedule", detectTimeList))
                setDeviceGeneralModel(
                        cmdList, object: IResultCallback {
                                override fun onSuccess() {
                                        // detectSchedule is refilled in place rather than
                                        // replaced, so anyone holding that list sees the new
                                        // entries.
                                        detectSchedule.clear()
                                        detectSchedule.addAll(detectTimeList)
                                        callback?.onSuccess()
                                }

                                override fun onError(errorCode: Int) {
                                        callback?.onError(errorCode)
                                }
                        }
                )
        }

        fun saveFishSpecies(fishSpecies: Int, callback: IResultCallback?) {
                val cmdList = mutableListOf<DeviceIotCommand>()
                cmdList.add(DeviceIotCommand("FishSpecies", fishSpecies))
                setDeviceGeneralModel(
                        cmdList,
                        object : IResultCallback {
                                override fun onSuccess() {
                                        // Going through setFishSpecies also updates the water
                                        // temperature bounds for the new species.
                                        setFishSpecies(fishSpecies)
                                        callback?.onSuccess()
                                }

                                override fun onError(errorCode: Int) {
                                        callback?.onError(errorCode)
                                }
                        }
                )
        }

        fun saveHighlightStatus(status: Boolean, callback: IResultCallback?) {

                val cmdList = mutableListOf<DeviceIotCommand>()
                // The device takes the flag as the string "1" or "0", not as a boolean.
                cmdList.add(DeviceIotCommand("HighlightStatus", if (status) "1" else "0"))
                setDeviceGeneralModel(
                        cmdList,
                        object : IResultCallback {
                                override fun onSuccess() {
                                        highlightStatus = status
                                        callback?.onSuccess()
                                }

                                override fun onError(errorCode: Int) {
                                        callback?.onError(errorCode)
                                }
                        }
                )
        }

        fun saveSensitivity(sensitivity: Sensitivity, callback: IResultCallback?) {

                val cmdList = mutableListOf<DeviceIotCommand>()
                // Sensitivity is sent as its int value and stored as the enum once the device
                // accepts it.
                cmdList.add(DeviceIotCommand("Sensitive", sensitivity.intValue()))
                setDeviceGeneralModel(
                        cmdList,
                        object : IResultCallback {
                                override fun onSuccess() {
                                        fishSensitivity = sensitivity
                                        callback?.onSuccess()
                                }

                                override fun onError(errorCode: Int) {
                                        callback?.onError(errorCode)
                                }
                        }
                )
        }

        fun saveShowUnit(showUnit: Int, callback: IResultCallback?) {
                val cmdList = mutableListOf<DeviceIotCommand>()
                // The value is sent as given. Only initDetect falls back to 1 for values other
                // than 1 or 2.
                cmdList.add(DeviceIotCommand("ShowUnit", showUnit))
                setDeviceGeneralModel(
                        cmdList,
                        object : IResultCallback {
                                override fun onSuccess() {
                                        // The qualified name is needed because the parameter
                                        // shadows the property.
                                        this@FishDetectHelper.showUnit = showUnit
                                        callback?.onSuccess()
                                }

                                override fun onError(errorCode: Int) {
                                        callback?.onError(errorCode)
                                }
                        }
                )
        }

        fun saveStatus(status: Boolean, callback: IResultCallback?) {
                val cmdList = mutableListOf<DeviceIotCommand>()
                // On error, fishDetectOpenFlag keeps its old value and only the callback hears the
                // error code.
                cmdList.add(
                        DeviceIotCommand(
                                "FishStatus",
                                if (status) "1" else "0"
                        )
                )

                setDeviceGeneralModel(
                        cmdList,
                        object : IResultCallback {
                                override fun onSuccess() {
                                        fishDetectOpenFlag = status
                                        callback?.onSuccess()
                                }

                                override fun onError(errorCode: Int) {
                                        callback?.onError(errorCode)
                                }
                        }
                )
        }

        /**
         * Every save targets the fish IoT type with index 0. Each call replaces saveDisposable and
         * is also kept in saveDisposables, so onDestroy disposes every pending save.
         */
        private fun setDeviceGeneralModel(commandList: List<DeviceIotCommand>, callback: IResultCallback?) {
                saveDisposable = paasNetManager.setDeviceGeneralModel(
                        deviceId, AIIoTTypeEnum.AIIOT_TYPE_FISH.intValue(), 0,
                        commandList, callback
                )
                // Adding to the composite keeps earlier saves reachable after saveDisposable is
                // overwritten by a newer call.
                saveDisposable?.let { saveDisposables.add(it) }
        }

        // 按鱼种设置水温范围
        private fun setFishSpecies(value : Int) {
                // Species 1 gives 18 to 22 and species 2 gives 24 to 28. Any other value, for
                // example 0 or 3, sets both bounds to 0.
                when (value) {
                        1 -> {
                                minWaterTemperature = 18
                                maxWaterTemperature = 22
                        }
                        2 -> {
                                minWaterTemperature = 24
                                maxWaterTemperature = 28
                        }
                        else -> {
                                minWaterTemperature = 0
                                maxWaterTemperature = 0
                        }
                }
                this.fishSpecies = value
        }

}
