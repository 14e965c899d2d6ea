/*
 * Drives QR-code device pairing from bind code to group membership. `init` requests a bind code
 * and registers a native bind listener, and `generateQRCode` packs the current `bindCode` with the
 * Wi-Fi credentials, so it should follow `getBindCodeSuccess`. `startAddDeviceTimeout` runs a
 * one-second countdown that also polls device status by bind code. The native callback and the
 * poll both feed `checkBindDeviceResult`, which stops the countdown, cancels requests in
 * `taskList` and either reports the outcome or creates a family group and adds the device to it.
 * `release` resets this shared state.
 */
package com.hm.saas.activator.qr

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.hm.HmSdk
import com.hm.saas.api.IHMGroupManager
import com.hm.saas.api.IHMUserInfoManager
import com.hm.saas.callback.IBindDeviceListener
import com.hm.saas.callback.ICreateGroupCallback
import com.hm.saas.callback.IGetBindCodeCallback
import com.hm.saas.callback.IQueryDeviceStatusListener
import com.hm.saas.constant.IDTypeEnum
import com.hm.utils.startTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Single shared instance reached through `instance`; the private constructor keeps all pairing
 * state in one object.
 */
internal class HmQRActivatorManager private constructor() : IHMQRAddManager {

  private  val TAG = "HmQRActivatorManager"
  private val userManager: IHMUserInfoManager = HmSdk.getSdkInstance().newUserInfoManager()

  private var addDeviceListener: IQRAddDeviceListener? = null

  /**
   * Set only by a successful `init` request; it filters native bind callbacks, drives status polls
   * and is cleared by `release`.
   */
  private var bindCode = ""

  private val bindDeviceCallback = object : IBindDeviceListener{
    override fun onBindDeviceResult(
      bindCode: String?,
      ownerId: String?,
      nickName: String?,
      deviceId: String?,
      errorCode: Int
    ) {
      ZJLog.e(TAG,"4_2.QR onBindDeviceResult bindCode: $bindCode, deviceId: $deviceId,errorCode:$errorCode,ownerId:$ownerId")
      // Drops callbacks meant for another bind code and callbacks that carry no device id, so only
      // this session's device moves on.
      if(this@HmQRActivatorManager.bindCode != bindCode || deviceId.isNullOrEmpty()) return
      ZJLog.i(TAG,"4_2.QR onBindDeviceResult ---> checkBindDeviceResult errorCode = $errorCode deviceId = $deviceId ownerId = $ownerId nickName = $nickName")
      checkBindDeviceResult(errorCode,deviceId,ownerId,nickName)
    }
  }
  private val groupManager: IHMGroupManager = HmSdk.getSdkInstance().newGroupManager()
  private var getBindCodeTask: ITask? = null
  /**
   * Holds in-flight status, group and add-to-group requests so that a result or `release` can
   * cancel all of them together.
   */
  private val taskList = mutableListOf<ITask>()

  companion object {
    // Created lazily on first access.
    val instance by lazy {
      HmQRActivatorManager()
    }
  }

  override fun generateQRCode(ssid: String, password: String, is4GCamera:Boolean,onlySetWifi:Boolean): String {
   return HMGenerateQR.generateQRCode(bindCode,ssid,password,is4GCamera,onlySetWifi)
  }

  override fun init(callback: IQRAddDeviceListener?) {
    this.addDeviceListener = callback
    ZJLog.i(TAG,"1.QR initActivator  readyGetBindCode")
    // A repeated `init` cancels the outstanding bind-code request before it starts a new one.
    getBindCodeTask?.cancelRequest()
    getBindCodeTask = null
    getBindCodeTask = userManager.getDeviceBindCode(2, "",
      object : IGetBindCodeCallback {
        override fun onError(errorCode: Int) {
          ZJLog.i(TAG,"1.QR initActivator getBindCode error errorCode = $errorCode")
          callback?.onError(errorCode, "getBindCode err = $errorCode")
        }
        override fun onSuccess(bindCode: String?) {
          if (!bindCode.isNullOrEmpty()) {
            ZJLog.i(TAG,"1.QR initActivator getBindCode Success bindCode = $bindCode")
            this@HmQRActivatorManager.bindCode = bindCode
            callback?.getBindCodeSuccess()
          } else {
            ZJLog.i(TAG,"1.QR initActivator getBindCode Success but bindCode = NULL")
            callback?.onError(ErrorEnum.ERR.intValue(), "getBindCode null")
          }
        }
      })
    // Registered at once, before the bind code arrives; until `bindCode` is set, the check in
    // `onBindDeviceResult` filters what gets through.
    NativeInternal.getInstance().addBindDeviceListener(bindDeviceCallback)
  }

  /**
   * 释放资源
   */
  override fun release() {
    bindCode = ""
    waitAddDeviceSecond = 120
    getBindCodeTask?.cancelRequest()
    getBindCodeTask = null
    taskList.forEach {
      it.cancelRequest()
    }
    taskList.clear()
    cancelWaitAddDeviceTimeout()
    // Unregisters the listener so a late native callback cannot report after release, then sets
    // the viewer network type back to Wi-Fi.
    NativeInternal.getInstance().removeBindDeviceListener(bindDeviceCallback)
    HMViewerSdk.getInstance()
      .setNetwrokType(NetWorkTypeEnum.WIFI.intValue())
  }



  /**
   * 设置超时时间计时
   */
  private var waitAddDeviceTimeoutJob: Job? = null
  private var waitAddDeviceSecond = 120
  /**
   * Seconds between status polls during the countdown.
   */
  private var queryDeviceStatus: Int = 60
  override fun startAddDeviceTimeout(timeoutSecond:Int, callback: IQRCountDownListener?) {
    cancelWaitAddDeviceTimeout()
    waitAddDeviceSecond = timeoutSecond
    // Each tick launches its body on the Main dispatcher, so the counter change and the listener
    // calls happen there.
    waitAddDeviceTimeoutJob = CoroutineScope(Dispatchers.IO).startTimer(1000, 1000) {
      CoroutineScope(Dispatchers.Main).launch {
        waitAddDeviceSecond--
        if (waitAddDeviceSecond > 0 && waitAddDeviceSecond % queryDeviceStatus==0){
          queryDeviceByBindCode()
        }else if (waitAddDeviceSecond == 10){
          queryDeviceByBindCode()
        }
        //倒计时回调
        callback?.addDeviceCountDown(waitAddDeviceSecond)
        // At zero the timer is cancelled first so that `TIME_OUT` is reported only once.
        if (waitAddDeviceSecond == 0) {
          cancelWaitAddDeviceTimeout()
          addDeviceListener?.onError(ErrorEnum.TIME_OUT.intValue(), "The device distribution network times out")
        }
      }
    }
  }

  /**
   * 直接查询设备 绑定码查询 每waitAddDeviceSecond % queryDeviceStatus == 0但 查询一次。
   */
  private fun queryDeviceByBindCode() {
    ZJLog.i(TAG,"4_2. QR queryDeviceByBindCode")
    // Uses a new user-info manager for each poll; the task goes into `taskList` so a result or
    // `release` can cancel it.
    val task = HmSdk.getSdkInstance().newUserInfoManager()
      .queryDeviceStatusById(IDTypeEnum.BIND_CODE, bindCode,
        object : IQueryDeviceStatusListener {
          override fun getDeviceStatusInfo(
            errorCode: Int,
            deviceId: String,
            deviceStatus: DeviceStatusEnum,
            ownerId: String,
            nickName: String) {
            // An empty device id means the device is not bound yet, so the countdown keeps running
            // and no error is raised.
            if (deviceId.isNotEmpty()){
              ZJLog.i(TAG,"4_2. QR queryDeviceByBindCode ---> checkBindDeviceResult errorCode = $errorCode deviceId = $deviceId deviceStatus = $deviceStatus ownerId = $ownerId nickName = $nickName")
              checkBindDeviceResult(errorCode,deviceId,ownerId,nickName)
            }else{
              //这里可以不用回调onError
              ZJLog.i(TAG,"4_2. QR queryDeviceByBindCode did = NULL errorCode = $errorCode")
            }
          }

          override fun onError(errorCode: Int) {
            addDeviceListener?.onError(errorCode, "queryDeviceStatusById Error Please refer to the document --> ErrorEnum.java or zj_err.h")
          }

        })
    taskList.add(task)
  }

  internal fun cancelWaitAddDeviceTimeout() {
    waitAddDeviceTimeoutJob?.cancel()
    waitAddDeviceTimeoutJob = null
  }

  /**
   * Shared end point for the native callback and for polling; it unregisters the listener, stops
   * the countdown and cancels pending requests before it classifies the result.
   */
  private fun checkBindDeviceResult(errorCode: Int, deviceId: String, ownerId: String?, nickName: String?) {
    //若收到回调，则移除callback，同时清除倒计时
    NativeInternal.getInstance().removeBindDeviceListener(bindDeviceCallback)
    cancelWaitAddDeviceTimeout()
    taskList.forEach {
      it.cancelRequest()
    }
    taskList.clear()

    // Branch order matters. `ERR_EXIST`, or an owner equal to the current user, counts as
    // self-added before the non-empty-owner branch sees it. A plain `SUCCESS` with empty `ownerId`
    // reaches `checkGroup`, and any other code is an error.
    when {
        // 成功或已存在回调到此处，都算为成功走后续流程
        errorCode == ErrorEnum.ERR_EXIST.intValue() ||
        ownerId == HmSdk.getSdkInstance().newUserInfoManager().userId -> {
          addDeviceListener?.onAddedBySelf(deviceId)
        }

        // 被其他人添加过 传递 ownerId nickName (如DEVICE_IS_IN_GROUP == errorCode 表示设备已经在当前用户的群组里)
        errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue() ||
        !ownerId.isNullOrEmpty() -> {
          addDeviceListener?.onAddedByOther(deviceId, ownerId, nickName)
        }

        // 添加成功，未被其他人绑定，需要创建群组，添加至群组中
        errorCode == ErrorEnum.SUCCESS.intValue() -> {
          checkGroup(deviceId)
        }

        else -> {
          addDeviceListener?.onError(errorCode, "checkBindDeviceResult Error Please refer to the document --> ErrorEnum.java or zj_err.h")
        }
      }
  }

  /**
   * 判断是否有分组，没有创建分组
   */
  private fun checkGroup(deviceId: String) {
    // Asks for the user's family group; a non-empty parent gid leads to `deviceAddToGroup`, and a
    // missing gid is reported as `GROUPNOTHERE`.
    val task = groupManager.autoCreateFamilyGroup(object : ICreateGroupCallback {

      override fun onError(errorCode: Int) {
        ZJLog.i(TAG,"4_3_1.autoCreateFamilyGroup errorCode = $errorCode")
        addDeviceListener?.onError(errorCode, "checkGroup Error Please refer to the document --> ErrorEnum.java or zj_err.h")
      }

      override fun onSuccess(parentGid: String?, parentGToken: String?) {
        ZJLog.i(TAG,"4_3_1.autoCreateFamilyGroup onSuccess parentGid = $parentGid parentGToken = $parentGToken")
        if (parentGid.isNullOrEmpty()) {
          addDeviceListener?.onError(ErrorEnum.GROUPNOTHERE.intValue(), "checkGroup Error Please refer to the document --> ErrorEnum.java or zj_err.h")
          return
        }
        deviceAddToGroup(parentGid, deviceId)
      }
    })
    // The returned task may be null, so it is tracked only when present.
    task?.apply { taskList.add(this) }
  }

  /**
   * 设备添加到群组
   */
  private fun deviceAddToGroup(groupId: String, deviceId: String) {
    // On success the listener receives both the device id and the group id that it was added to.
    val task = groupManager.addDeviceInGroup(groupId, deviceId, "",
      object : IResultCallback {
        override fun onError(errorCode: Int) {
          ZJLog.i(TAG,"4_3_3.addDeviceInGroup errorCode = $errorCode")
          addDeviceListener?.onError(errorCode, "addDeviceInGroup Error Please refer to the document --> ErrorEnum.java or zj_err.h")
        }

        override fun onSuccess() {
          ZJLog.i(TAG,"4_3_3.addDeviceInGroup Success")
          addDeviceListener?.addDeviceToGroupSuccess(deviceId, groupId)
        }
      })
    taskList.add(task)
  }
}
