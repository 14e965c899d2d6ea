/*
 * Keeps a six-slot list of camera presets for one device in a StateFlow and passes add, rename,
 * delete and move-to-preset requests to the preset SDK. initPresetList builds the list from the
 * presets the SDK already holds, fills gaps with blank beans and publishes it in reverse order.
 * After an SDK success callback, a private helper rewrites only the slot whose presetId matches.
 * Callers get 200 on success or the SDK error code otherwise. Call initPresetList first: until
 * then the list is empty, so slot lookups return null and list updates change nothing.
 */
package com.hm.hmsettingmodule.viewmodel

import android.graphics.Bitmap

import com.evlevio.smarthome.viewer.api.preset.IAddPresetCallback
import com.evlevio.smarthome.viewer.api.preset.IPresetManager
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.resourcesmodule.R
import com.hm.widget.toast.HmToast
import com.sundray.bluetooth.util.ThreadUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DevicePresetViewModel : BaseViewModel() {
    /**
     * After initPresetList this holds six beans, ordered by presetId from 6 down to 1.
     */
    private val _devicePreset = MutableStateFlow<List<PresetBean>>(emptyList())
    val devicePreset: StateFlow<List<PresetBean>> = _devicePreset.asStateFlow()

    private val presetSdk: IPresetManager = HmSdk.sdkInstance.presetInstance

    /**
     * Example: if the SDK returns presets 2 and 9, preset 2 fills index 1, preset 9 is dropped and
     * the other slots stay blank. If two returned beans share an id, the later one overwrites the
     * slot because forEach assigns in order.
     */
    fun initPresetList(deviceId:String){
        // 默认 6 个空预设位，presetId 从 1 开始
        val resultList: MutableList<PresetBean> = MutableList(6) { index ->
            PresetBean().apply {
                presetId = index + 1
                name = ""
            }
        }

        // presetId=1 对应索引 0，超出 0..5 的数据忽略
        getPresetList(deviceId)
            .filterNotNull()
            .mapNotNull { bean ->
                val index = bean.presetId - 1
                if (index in 0..5) {
                    bean.presetId = bean.presetId
                    index to bean
                } else null
            }
            .forEach { (index, bean) -> resultList[index] = bean }

        // Reversing puts slot 6 first, so getFirstEmptySlot returns the highest-numbered blank
        // slot.
        _devicePreset.value = resultList.reversed()
    }

    //添加单个预设点 成功后用设备返回的数据替换列表中对应的预设位
    fun addPreset(
        deviceId: String,
        presetId: Int,
        name: String,
        bitMap: Bitmap,
        resultCallback: (Int) -> Unit
    ) {
        presetSdk.addOnePreset(deviceId, presetId, name, bitMap, object : IAddPresetCallback {
            override  fun onSuccess(presetBean: PresetBean?) {
                presetBean?.apply {
                    // The name passed in replaces whatever name the device sends back, so the list
                    // shows the name the user entered.
                    this.name = name
                }
                // The callback and the toast run even when presetBean is null; in that case the
                // list is left unchanged.
                resultCallback(200)
                HmToast.createToast(BaseApp.app.getString(R.string.save_success))
                presetBean?.let { addPresetToList(it) }
            }

            override  fun onError(errorCode: Int) {
                resultCallback(errorCode)
                HmToast.createToast(BaseApp.app.getString(R.string.save_failed))
            }
        })
    }


    fun setPresetName(
        deviceId: String,
        presetId: Int,
        name: String,
        picId:String,
        resultCallback: (Int) -> Unit
    ) {
        // Each path closes the loading dialog before it calls resultCallback.
        showLoadingDialog()
        presetSdk.updatePreset(deviceId, presetId, name,picId, object : IResultCallback {
            override fun onSuccess() {
                dismissLoadingDialog()
                // The list is updated before resultCallback runs, so a caller that reads
                // devicePreset inside the callback already sees the new name.
                updatePresetName(presetId,name)
                resultCallback(200)
            }

            override fun onError(errorCode: Int) {
                dismissLoadingDialog()
                resultCallback(errorCode)
                HmToast.createToast(BaseApp.app.getString(R.string.save_failed))
            }
        })
    }

    //获取预设点列表
    private fun getPresetList(deviceId: String): List<PresetBean> {
        for (bean in presetSdk.getPresetList(deviceId)) {
        }
        // The list is read synchronously from the SDK, so initPresetList publishes in the same
        // call.
        return presetSdk.getPresetList(deviceId)
    }

    // 删除指定的预设点
    fun deletePreset(deviceId: String, presetId: Int,resultCallback:(Int)->Unit){
        showLoadingDialog()
        presetSdk.deletePreset(deviceId, presetId,false, object : IResultCallback {
            override fun onSuccess() {
                dismissLoadingDialog()
                // The slot is reset instead of removed, so the list keeps six entries.
                removePreset(presetId)
                resultCallback(200)
                HmToast.createToast(BaseApp.app.getString(R.string.deleteSuccess))
            }
            override fun onError(errorCode: Int) {
                dismissLoadingDialog()
                resultCallback(errorCode)
                HmToast.createToast(BaseApp.app.getString(R.string.operation_failed))
            }
        })
    }

    //移动到预设点
    fun ctrlPtzToPresetPoint(
        deviceId: String,
        presetId: Int,
        resultCallback: (Int) -> Unit
    ) {
        presetSdk.ctrlPtzToPresetPoint(deviceId, presetId, object : IResultCallback {
            override fun onSuccess() {
                // Waits 1000 ms after the move command, then reads PTZ status. Status 0
                // reaches resultCallback as 200. Any other status or a status-query error is
                // passed on as is.
                ThreadUtils.postDelayOnMainThread({
                    turnState(deviceId) {
                        resultCallback(if (it == 0) 200 else it)
                    }
                }, 1000)
            }

            override  fun onError(errorCode: Int) {
                resultCallback(errorCode)
            }
        })
    }

    /**
     * A new PTZ manager is requested on each call. Both callbacks feed the same Int, either a
     * status value or an error code.
     */
    private fun turnState(deviceId: String, result: (Int) -> Unit) {
        HmSdk.sdkInstance.newPTZManager()
            .getPTZStatus(deviceId, object : IPTZStatusCallback {
                override fun onError(errorCode: Int) {
                    result(errorCode)
                }

                override fun onSuccess(ptzStatus: Int) {
                    result(ptzStatus)
                }
            })
    }

    //添加预设位成功以后 更新预设位列表
    private fun addPresetToList(newBean: PresetBean) {
        // Matches on presetId. If no slot matches, for example before initPresetList, every bean
        // is kept as is and the new bean is dropped.
        _devicePreset.value = _devicePreset.value.map { bean ->
            if (bean.presetId == newBean.presetId) {
                newBean
            } else {
                bean
            }
        }
    }
    // 将列表中指定的预设点重置为空
    private fun removePreset(presetId: Int) {
        _devicePreset.value = _devicePreset.value.map { bean ->
            if (bean.presetId == presetId) {
                // Keeps presetId and presetPoint so the slot can still be addressed. The empty
                // name makes getFirstEmptySlot treat the slot as free.
                val defaultItem= PresetBean().apply {
                    this.presetId=bean.presetId
                    this.name=""
                    this.picId=""
                    this.presetPoint=bean.presetPoint
                }
                defaultItem
            } else {
                bean
            }

        }

    }

    private fun updatePresetName(presetId:Int,newName:String){
        _devicePreset.value = _devicePreset.value.map { bean ->
            if (bean.presetId == presetId) {
                // Only presetId, name, picId and presetPoint are copied into the new bean; any
                // other field of the old bean is not carried over.
                val updatePreset=PresetBean().apply {
                    this.presetId=bean.presetId
                    this.name=newName
                    this.picId=bean.picId
                    this.presetPoint=bean.presetPoint
                }
                updatePreset
            } else {
                bean
            }
        }

    }

    fun getFirstEmptySlot():PresetBean?{
        // A null or empty name marks a free slot. Returns null when every slot is named or the
        // list is still empty.
        val preset=_devicePreset.value.firstOrNull{ it.name.isNullOrEmpty() }
        return preset
    }


    fun getPresetName(presetId:Int):String?{
        // Returns null when no slot has this id or that slot's name is null.
        val name =_devicePreset.value.firstOrNull{ it.presetId == presetId }?.name
        return name
    }
}
