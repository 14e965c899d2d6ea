/*
 * Turns a device's album IoT properties into a sorted list of album tabs, and fetches the expiry
 * of a matching album package from the SaaS service. Both results are reported as AlbumEvent
 * values on a shared flow. A screen subscribes with handleEvent, then drives work through
 * dispatchAction, getComboTime or requestAlbumPackages. Every coroutine launched, emitters and
 * collectors alike, is kept in mJobs, which ON_DESTROY cancels and clears. The flow keeps no
 * replay, so events sent before a collector starts are lost.
 */
package com.hm.hmsettingmodule.viewmodel

import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import com.evlevio.smarthome.viewer.api.net.bean.DeviceComboOuterReq
import com.evlevio.smarthome.viewer.api.net.bean.DeviceComboReq
import com.evlevio.smarthome.viewer.api.net.bean.DeviceComboResponse
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.net.HmRetrofit
import com.hm.base.viewmodel.BaseViewModel
import com.hm.bean.AlbumInfo
import com.hm.bean.AlbumPropInfo
import com.hm.hmsettingmodule.album.bean.AlbumAction
import com.hm.hmsettingmodule.album.bean.AlbumEvent
import com.hm.hmsettingmodule.album.bean.AlbumState
import com.hm.hmsettingmodule.album.bean.AlbumTabInfo
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast

import io.reactivex.disposables.Disposable

import java.util.Collections

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import saas.SaasService

class AlbumViewModel : BaseViewModel(), LifecycleEventObserver {
    private val _albumState = MutableStateFlow(AlbumState())
    val albumState: StateFlow<AlbumState> = _albumState.asStateFlow()

    /**
     * Created with no replay and no buffer. An emit with no collector finishes at once and the
     * event is dropped, while an emit with active collectors waits for each of them.
     */
    private val _albumEvents = MutableSharedFlow<AlbumEvent>()
    val albumEvents: SharedFlow<AlbumEvent> = _albumEvents.asSharedFlow()

    private var goodInfoDisposable: Disposable? = null
    /**
     * Jobs from sendEvent and handleEvent, kept only so ON_DESTROY can cancel them.
     */
    private val mJobs = mutableListOf<Job>()


    private val _chargePackageState = MutableStateFlow(ChargePackageBean())
    /**
     * An AlbumPkg entry must carry both this PackageType and this Status for getComboTime to use
     * its Overtime.
     */
    val dailyId = "27"
    val alarmState = "2"

    /**
     * Parses the device's album IoT prop JSON, adjusts and sorts the open flags, then emits the
     * list as AlbumTabSuccess. No event is sent when the device has no album IoT entry or the
     * parsed list is null.
     */
    private fun getAlbumList(deviceId: String) {
        val innerIotInfo = HmSdk.getSdkInstance().newIoTInstance()
            .getInnerIotInfo(deviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
        var albumPropInfo: AlbumPropInfo = AlbumPropInfo()
        if (innerIotInfo == null) {
            return
        }
        val bussStr = innerIotInfo.buss
        val propStr = innerIotInfo.prop
        HmLogUtils.d("getDeviceAbility", "bussStr:$bussStr")
        HmLogUtils.d("getDeviceAbility", "propStr:$propStr")
        albumPropInfo = if (TextUtils.isEmpty(innerIotInfo.prop)) {
            AlbumPropInfo()
        } else {
            JsonSerializer.deSerialize(
                innerIotInfo.prop,
                AlbumPropInfo::class.java
            ) as AlbumPropInfo
        }

        if (albumPropInfo.getAlbumInfoList() != null) {
            val albumInfoList = albumPropInfo.getAlbumInfoList()
            albumInfoList?.forEach {
                if (it.OpenFlag == "1") {

                }
                // Entries with AlbumType "1" are forced open before sorting, so they sort among
                // the open ones.
                if (it.AlbumType == "1") {
                    it.OpenFlag = "1"
                }
            }

            // Items with a higher open flag come first, then by index
            Collections.sort(
                albumPropInfo.getAlbumInfoList()
            ) { p0, p1 ->
                val indexCompare = p0.getIndex().compareTo(p1.getIndex())
                val openFlagCompare = p0.OpenFlag.compareTo(p1.OpenFlag)
                HmLogUtils.d(
                    "getDeviceAbility",
                    "openFlagCompare:$openFlagCompare,p0:$p0,p1:$p1"
                )
                HmLogUtils.d(
                    "getDeviceAbility",
                    "openFlagCompare:$openFlagCompare,p0:$p0,p1:$p1"
                )
                // With flags "1" and "0", compareTo gives 1 and p0 goes first. Swapped, it gives
                // -1, falls to else and p1 goes first. Equal flags fall back to ascending index.
                when (openFlagCompare) {
                    0 -> {
                        indexCompare

                    }

                    1 -> {
                        -1
                    }

                    else -> {
                        1
                    }
                }

            }

            sendEvent(
                AlbumEvent.AlbumTabSuccess(
                    albumPropInfo.getAlbumInfoList()?.map {
                        AlbumTabInfo(albumInfo = it, packageInfo = null)
                    }?.toMutableList() ?: mutableListOf()
                )
            )

        }

    }

    private fun sendEvent(event: AlbumEvent) {
        val job = viewModelScope.launch { _albumEvents.emit(event) }
        mJobs.add(job)

    }

    fun dispatchAction(action: AlbumAction) {
        when (action) {
            is AlbumAction.RequestPayGoodInfo -> {

            }

            is AlbumAction.RequestGoodInfo -> {

            }

            is AlbumAction.RequestPackageName -> {

            }

            is AlbumAction.RequestAlbumTypeList -> {

            }

            is AlbumAction.RequestAlbumTabList -> {
                getAlbumList(action.deviceId)
            }
        }
    }

    /**
     * Requests the device's package combo in the current language and hands back the matching
     * package's expiry text, or an empty string on failure. Both callbacks dismiss the loading
     * dialog shown here.
     */
    fun getComboTime(deviceId: String, result: (time: String) -> Unit) {
        showLoadingDialog()
        val deviceComboReq =
            DeviceComboReq(ZJUtil.getCurLanguage().toString(), deviceId)
        val deviceComboOuterReq =
            DeviceComboOuterReq(deviceComboReq)

        HmRetrofit.instance.saasRetrofit().create(SaasService::class.java)
            .getCombo(deviceComboOuterReq)
            .enqueue(object : Callback<DeviceComboResponse> {
                override fun onResponse(
                    call: Call<DeviceComboResponse>,
                    response: Response<DeviceComboResponse>
                ) {
                    dismissLoadingDialog()
                    val body = response.body()?.getBody()
                    var bodyStr = ""
                    // If several packages match, the last one wins; with none, bodyStr stays
                    // empty.
                    body?.AlbumPkg?.forEach {
                        if (it.PackageType == dailyId && it.Status == alarmState) {
                            bodyStr = it.Overtime.toString()
                        }
                    }

                    // Keeps the text before the first space, so "A B" becomes "A"; text without a
                    // space is kept whole.
                    bodyStr = bodyStr.substringBefore(" ")
                    // The callback gets the value first, then collectors get it as
                    // GetExpirePackage.
                    result(bodyStr)
                    sendEvent(AlbumEvent.GetExpirePackage(bodyStr))
                }

                override fun onFailure(call: Call<DeviceComboResponse>, t: Throwable) {
                    dismissLoadingDialog()
                    result("")
                    HmLogUtils.i(TAG, "getComboTime onFailure${t.stackTraceToString()}")
                    HmToast.createToast(BaseApp.app.getString(R.string.album_combo_failed))
                }
            })
    }

    /**
     * Starts a collector that runs action for every event until ON_DESTROY cancels it. Each call
     * adds one more collector, so two calls deliver every event twice.
     */
    fun handleEvent(action: (AlbumEvent) -> Unit) {
        val handlerJob = viewModelScope.launch {
            albumEvents.collect {
                action.invoke(it)
            }
        }
        mJobs.add(handlerJob)
    }

    /**
     * Only fires once this ViewModel has been added as an observer to a lifecycle; resume and
     * pause are forwarded as events.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                sendEvent(AlbumEvent.OnResume)
            }

            Lifecycle.Event.ON_PAUSE -> {
                sendEvent(AlbumEvent.OnPause)
            }

            Lifecycle.Event.ON_DESTROY -> {
                val iterator = mJobs.listIterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    next.cancel()
                    iterator.remove()
                }

                if (goodInfoDisposable != null && goodInfoDisposable?.isDisposed() == false) {
                    goodInfoDisposable?.dispose()
                }
            }

            else -> {}
        }
    }

    /**
     * Emits a fixed one-tab list built from AlbumInfo("1"), with no package info and no network
     * call.
     */
    fun requestAlbumPackages(deviceId: String) {

        val albumTabList = mutableListOf<AlbumTabInfo>()
        albumTabList.add(
            AlbumTabInfo(
                albumInfo = AlbumInfo("1"),
                packageInfo = null
            )
        )

        sendEvent(AlbumEvent.AlbumTabSuccess(albumTabList))
    }
}
