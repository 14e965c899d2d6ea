/*
 * Fetches ring and sound lists through the HmSdk managers, builds row lists for three settings
 * screens (alarm ring choice, sound alarm switch and count, local uploadable audio) and publishes
 * each finished list as a SoundAlarmEvent on a shared flow. Each screen has its own SoundAlarm
 * holder, and every rebuild replaces its dataList. The flow keeps no replay, so handleEvent must
 * start collecting before an init method runs, or events are dropped. The remaining methods wrap
 * single SDK calls for deleting, renaming, uploading and playing sounds, with the loading dialog
 * shown around them.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.constant.SoundFileType
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.bean.sound.SoundAlarm
import com.hm.hmsettingmodule.bean.sound.data.HandleSoundLoadEntity
import com.hm.pass.bean.SoundFileId
import com.hm.pass.callback.IGetCloudSoundListCallBack
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.configentityitem.data.HandleConfigPlaceholder
import com.hm.toolconfig.bean.leftselected.HandleCurrent
import com.hm.toolconfig.bean.leftselected.HandleList
import com.hm.toolconfig.bean.lefttvrightitem.data.HandleLeftTvRightItem
import com.hm.toolconfig.bean.lefttvrightitem.data.HandleLeftTvRightSwitchItem
import com.hm.toolconfig.utils.AudioUtils
import com.hm.widget.toast.HmToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import utlis.HmComputeUtils

/**
 * <p>所有SoundAlarm相关</p>
 */
class SoundAlarmViewModel : BaseViewModel() {

    /**
     * Default arguments mean zero replay and zero extra buffer. With subscribers, emit suspends
     * until each one takes the event. With no collector, emit returns at once and the event is
     * discarded.
     */
    private val _soundAlarmData = MutableSharedFlow<SoundAlarmEvent>()
    val soundAlarmData: SharedFlow<SoundAlarmEvent> = _soundAlarmData.asSharedFlow()

    private val hmSdk = HmSdk.sdkInstance
    /**
     * Holds every Job started by sendEvent and handleEvent. Access is synchronized because
     * sendEvent is also reached from IO-dispatcher coroutines and SDK callbacks.
     */
    private val mJobs=ArrayList<Job>()
    /**
     * Each holder is changed in place and sent again, so successive events for a screen carry the
     * same object instance.
     */
    private val soundAlarm = SoundAlarm()
    private val alarmRing = SoundAlarm()
    internal val customUpLoad = SoundAlarm()

    /**
     * 获取资源列表
     */
    private fun getCloudSoundList(reslutCode: (errorCode: Int, soundList: List<RingFileBn>) -> Unit) {
        hmSdk.newUserInfoManager().getCloudSoundList(object : IGetCloudSoundListCallBack {
            override fun onError(errorCode: Int) {
                reslutCode(errorCode, emptyList())
            }

            override fun onGetCloudSoundList(soundList: List<RingFileBn>) {
                reslutCode(200, soundList)
            }
        })
    }

    internal fun sendEvent(event: SoundAlarmEvent){
        // Launching a coroutine lets non-suspending callers, such as SDK callbacks, send events.
        // The coroutine belongs to viewModelScope and ends with it.
        val job = viewModelScope.launch { _soundAlarmData.emit(event) }
        synchronized(mJobs) { mJobs.add(job) }
    }

    /**
     * 删除自定义铃声
     */
    fun deleteCustomSound(fileId:String,onSuccess: () -> Unit){
        showLoadingDialog()
        // The single id is wrapped in a list for the batch-style SDK call. On failure only a toast
        // appears and the caller's onSuccess is never called.
        hmSdk.newUserInfoManager().deleteCustomSound( arrayListOf(SoundFileId(fileId)),object : IResultCallback {
            override fun onError(errorCode: Int) {
                dismissLoadingDialog()
                HmToast.createToast(BaseApp.app.getString(R.string.operation_failed))
            }
            override fun onSuccess() {
                dismissLoadingDialog()
                onSuccess()
            }
        })
    }

    /**
     * 获取设备的内存和剩余空间
     */
    fun getDeviceMemory(deviceId:String,fileSize:Int,resultCode:(Int)->Unit){
        // Reports 200 when HmComputeUtils.byteCompare(fileSize, freeSpace) is true and 404
        // otherwise. An SDK error also maps to 404, so the two outcomes look the same to the
        // caller.
        hmSdk.newAudioManager().getSoundList(deviceId, object : IGetSoundListCallback {
            override fun onError(errorCode: Int) {
                resultCode(404)
            }
            override fun onGetSoundList(totalSpace: Int, freeSpace: Int, soundList: MutableList<RingFileBn>) {
                if (!HmComputeUtils.byteCompare(fileSize, freeSpace)){
                    resultCode(404)
                }else{
                    resultCode(200)
                }
            }
        })
    }

    fun handleEvent(action: (SoundAlarmEvent) -> Unit) {
        // Every call adds another collector, so calling it twice runs action twice per event.
        // Collection lasts until viewModelScope is cancelled.
        val job = viewModelScope.launch { soundAlarmData.collect { action(it) } }
        synchronized(mJobs) { mJobs.add(job) }
    }

    /**
     * 报警铃声专用
     */
    fun initAlarmRingData(deviceId:String,fileName:String,resultCode: (errorCode: Int) -> Unit){
        //设备不支持独立设置铃声
        if (!HmSdk.sdkInstance.newDeviceConfigInstance().getBuzzerModule(deviceId).supportRingToneSet()){
            // Without ringtone support the list holds only the current-ring row with the default
            // name. No loading dialog is shown and resultCode is never called.
            val currentName=BaseApp.app.getString(R.string.alarm_ring_default)
            alarmRing.dataList = mutableListOf( HandleCurrent(null).getCurrentRing(currentName))
            sendEvent(SoundAlarmEvent.showAlarmRing(alarmRing))
            return
        }
        showLoadingDialog()
        // resultCode is called only on failure. Success is reported solely through the
        // showAlarmRing event.
        getCloudSoundList { errorCode, soundList ->
            when(errorCode){
                200->{
                    //获取最匹配的，没有就显示默认
                    val ringFileBn = soundList.find { it.fileName == fileName }
                    val currentName= ringFileBn?.showName ?:BaseApp.app.getString(R.string.alarm_ring_default)
                    val leftSelectedData = HandleCurrent(null).getCurrentRing(currentName)
                    //系统铃声
                    val sysRingData= mutableListOf<RingFileBn>()
                    //自定义铃声
                    val customUploadData =mutableListOf<RingFileBn>()
                    // Entries with soundfiletype 4 go to the system list and 2 to the custom list.
                    // Any other type is left out of both.
                    soundList.forEach {
                        if (it.soundfiletype==4){
                            sysRingData.add(it)
                        }else if (it.soundfiletype == 2){
                            customUploadData.add(it)
                        }
                    }
                    val leftAdmoto = HandleConfigPlaceholder(null).handleAlarm()

                    val leftTopData = HandleList(null).getSysRecommendSound(currentName, sysRingData)

                    val leftDefaultData = HandleConfigPlaceholder(null).handleCustomizeTv()
                    val leftAudioData = HandleSoundLoadEntity(null, hmSdk = hmSdk).getCustomizeAudio(currentName, customUploadData)

                    // Row order is fixed: current ring, a placeholder, the system rows, a second
                    // placeholder, then the custom rows. With 3 rows in leftTopData and 2 in
                    // leftAudioData, the list has 1+1+3+1+2 = 8 entries.
                    alarmRing.dataList = mutableListOf(leftSelectedData,leftAdmoto,*leftTopData.toTypedArray(),leftDefaultData,*leftAudioData.toTypedArray())
                    sendEvent(SoundAlarmEvent.showAlarmRing(alarmRing))
                    dismissLoadingDialog()
                }
                else->{
                    dismissLoadingDialog()
                    resultCode(errorCode)
                }
            }
        }
    }

    /**
     * custom upLoad audio
     */
    private var deviceOverJob: Job?=null
    /**
     * Shares deviceOverJob with initSoundAlarmData. Starting either one cancels the last stored
     * job if it is still active, whichever method started it.
     */
    fun initCustomUpLoadData(deviceId: String,soundAlarmName:String){
        deviceOverJob?.let {
            if (!it.isCompleted){
                it.cancel()
            }
        }
        // This runs on the IO dispatcher within viewModelScope, so it is cancelled with the
        // ViewModel. The event emission is launched separately on viewModelScope.
        deviceOverJob= viewModelScope.launch(Dispatchers.IO) {
            val data = HandleList(null).getLocalAudioList(soundAlarmName)
            // Copying through an array gives a new MutableList, so later changes to data do not
            // reach customUpLoad.dataList.
            customUpLoad.dataList = data.toTypedArray().toMutableList()
            sendEvent(SoundAlarmEvent.showCustomUpLoad(customUpLoad))
        }

    }

    /**
     * 初始化报警铃声相关
     */
    fun initSoundAlarmData(soundAlarmSwitch:Boolean,soundAlarmCount:Int,fileName:String,musicUrl: (String,String) -> Unit){
        deviceOverJob?.let {
            if (!it.isCompleted){
                it.cancel()
            }
        }
        // This job runs in a fresh CoroutineScope on Dispatchers.IO rather than viewModelScope, so
        // it is not cancelled with the ViewModel. showLoadingDialog is called from an IO thread
        // here.
        deviceOverJob = CoroutineScope(Dispatchers.IO).launch {
            showLoadingDialog()
            getCloudSoundList { errorCode, soundList ->
                when(errorCode){
                    // Only code 200 produces an event. Any other code shows a failure toast.
                    200 ->{
                        //获取最匹配的，没有就显示默认
                        val ringFileBn = soundList.find { it.fileName == fileName }
                        val currentName= ringFileBn?.showName ?:BaseApp.app.getString(R.string.alarm_ring_default)
                        // musicUrl always receives two strings, called before the list is built.
                        // They are the download url and file id of the match, or empty strings
                        // when nothing matched.
                        musicUrl(ringFileBn?.soundDownUrl?:"",ringFileBn?.soundFileId?:"")
                        val data = mutableListOf<Any>()
                        //声音报警开关
                        data.add(HandleLeftTvRightSwitchItem(null).handleDeviceSoundAlarmSwitchItem(soundAlarmSwitch))
                        //开了才有下面数据
                        if (soundAlarmSwitch){
                            val handleSoundAlarm = HandleConfigPlaceholder(null).handleSoundAlarm()

                            val handleLeftTvRightItem =  HandleLeftTvRightItem(null)
                            // With the switch on, the list is the switch row, one placeholder,
                            // then the rows from handleSoundAlarmData. With it off, only the
                            // switch row remains.
                            val handleLeftTvRightItemData = handleLeftTvRightItem.handleSoundAlarmData(soundAlarmCount,currentName)

                            data.add(handleSoundAlarm)
                            data.addAll(handleLeftTvRightItemData)
                        }
                        soundAlarm.dataList = data
                        sendEvent(SoundAlarmEvent.showSoundAlarm(soundAlarm))
                        dismissLoadingDialog()
                    }
                    else -> {
                        // On failure soundAlarm.dataList is left unchanged and no event is sent,
                        // so the screen keeps its previous list.
                        dismissLoadingDialog()
                        HmToast.createToast(BaseApp.app.getString(R.string.alarm_ring_load_failed))
                    }
                }


            }
        }


    }

    fun playSound(url:String,isDefault:Boolean,deviceId: String){
        //默认的
        if (isDefault){
            // For the default ring the device plays the sound, addressed by an empty path, and url
            // is unused. Both SDK outcomes are ignored. Only non-default rings play url locally
            // through AudioUtils.
            hmSdk.newAudioManager().playSound(deviceId,"",object:IResultCallback{
                override fun onError(errorCode: Int) {

                }

                override fun onSuccess() {

                }
            })
            return
        }
        AudioUtils.playAudioFromUrl(url)
    }

    /**
     * 设置自定义声音别名
     */
    fun setCustomSoundName(fileId:String,newName:String,onSuccess: () -> Unit){
        showLoadingDialog()
        // newName is sent as the cloud alias of fileId. On success a toast comes before the
        // caller's onSuccess; on failure onSuccess is not called.
        hmSdk.newUserInfoManager().modifyCloudSoundInfo(fileId, newName, object : IResultCallback {
            override fun onError(errorCode: Int) {
                dismissLoadingDialog()
                HmToast.createToast(BaseApp.app.getString(R.string.save_failed))
            }

            override fun onSuccess() {
                dismissLoadingDialog()
                HmToast.createToast(BaseApp.app.getString(R.string.save_success))
                onSuccess()
            }
        })
    }

    //上传自定义音频文件
    fun upLoadCustomSound(soundFormat: Int, path: String,reslutCode: (Int,String) -> Unit){
        showLoadingDialog()
        // Every upload uses the type from SoundFileType.getSoundFileTypeByJsonString(2).
        // soundFormat and path are passed through unchanged.
        hmSdk.newUserInfoManager().uploadCustomSoundFile(soundFormat,path,SoundFileType.getSoundFileTypeByJsonString(2),object : IUploadFileCallback {
            override fun onError(errorCode: Int) {
                dismissLoadingDialog()
                reslutCode(errorCode,"")
            }
            override fun onSuccess(fileId: String?) {
                dismissLoadingDialog()
                // Success reports 200 with the new file id, the same success code
                // getCloudSoundList uses. When the SDK returns a null id, reslutCode is not called
                // at all.
                fileId?.let { reslutCode(200,it) }
            }

        })
    }
}
