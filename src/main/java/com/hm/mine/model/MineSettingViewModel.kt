/*
 * Drives the personal settings screen. loadData builds basic-information, privacy and button rows
 * on the IO dispatcher and publishes them as a ShowMineContent event. setUserName, logout and
 * deleteAccount forward to the SDK user manager and report an integer code through caller lambdas,
 * with 200 meaning success. All events pass through one shared flow with no replay, so handleEvent
 * must be collecting before anything emits, or those events are lost.
 */
package com.hm.mine.model

import androidx.lifecycle.viewModelScope

import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.base.viewmodel.BaseViewModel
import com.hm.mine.data.HandleBasicInformationData
import com.hm.mine.data.HandleButtonData
import com.hm.mine.data.HandlePrivacyData
import com.hm.mine.data.MineSetContent
import com.hm.mine.data.MineType
import com.hm.saas.api.IHMUserInfoManager
import com.hm.saas.constant.ModuleTypeEnum
import com.hm.utils.HmLogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.Collections

class MineSettingViewModel : BaseViewModel() {

    /**
     * Latest content-building job; loadData cancels it if it is unfinished, so a newer build
     * replaces an older one.
     */
    private var mineJob: Job? = null

    private val userManager: IHMUserInfoManager = HmSdk.getSdkInstance().newUserInfoManager()

    /**
     * No replay and no buffer: emit waits for each active collector, and an event emitted while
     * nothing collects is dropped.
     */
    private val _contentItemData = MutableSharedFlow<MineEvent>()
    val contentItemData: SharedFlow<MineEvent> = _contentItemData.asSharedFlow()
    /**
     * Synchronized because jobs are added from the IO-dispatcher coroutine in loadData and from
     * SDK callbacks, as well as from callers of handleEvent.
     */
    private val mJobs: MutableList<Job> = Collections.synchronizedList(mutableListOf<Job>())

    /**
     * Emits in its own viewModelScope coroutine, so non-suspending callers such as SDK callbacks
     * can send events.
     */
    private fun sendEvent(event: MineEvent) {
        viewModelScope.launch {
            _contentItemData.emit(event)
        }.apply { mJobs.add(this) }
    }

    /**
     * Each call adds another collector, so calling it twice runs action twice for every event.
     */
    fun handleEvent(action: (MineEvent) -> Unit) {
        viewModelScope.launch {
            contentItemData.collect { action(it) }
        }.apply { mJobs.add(this) }
    }


    private val handleDate = HandleBasicInformationData()

    /**
     * Returns nothing; the rows arrive later as a ShowMineContent event for handleEvent
     * collectors.
     */
    fun loadData() {
        mineJob?.run {
            if (!isCompleted) {
                cancel()
            }
        }
        mineJob = viewModelScope.launch(Dispatchers.IO) {
            val dataList = mutableListOf<Any>()
            val basicInformationList = handleDate.handleDate()
            val privacyDataList = HandlePrivacyData().handlePrivacyData()
            val buttonDataList = HandleButtonData().handleButtonData()
            // Rows are joined in a fixed order: basic information, then privacy, then buttons.
            dataList.addAll(basicInformationList)
            dataList.addAll(privacyDataList)
            dataList.addAll(buttonDataList)
            sendEvent(MineEvent.ShowMineContent(MineSetContent(dataList)))
        }
    }

    fun getUserInfoList(): List<InnerIoTBean> {
        return HmSdk.getSdkInstance().newGroupManager().getUserInnerIotList()
    }

    /**
     * result receives 200 on success or the SDK error code on failure; on success a NAME update
     * event carrying newName is also emitted.
     */
    fun setUserName(newName: String, result: (Int) -> Unit) {

        showLoadingDialog()
        // The current inner IoT list is read once and used both to build the payload containing
        // newName and to extract the account type.
        val userInfoList = getUserInfoList()
        val innerIoTBeanString =
            handleDate.getInnerIoTBeanString(userInfoList, newName)
        val extractAccountType = handleDate.extractAccountType(userInfoList)

        HmLogUtils.d(
            TAG,
            "setUserName extractAccountType  $extractAccountType  innerIoTBeanString = $innerIoTBeanString"
        )

        userManager.setUserInIotBuss(
            ModuleTypeEnum.COMMON,
            extractAccountType,
            innerIoTBeanString,
            object : IResultCallback {
                override fun onSuccess() {
                    // The loading dialog opened at the start is closed in both outcomes.
                    dismissLoadingDialog()
                    sendEvent(MineEvent.OnMineConfigUpdate(MineType.NAME, newName))
                    result(200)
                    HmLogUtils.d(TAG, "onSuccess")
                }

                override fun onError(errorCode: Int) {
                    dismissLoadingDialog()
                    result(errorCode)
                    HmLogUtils.d(TAG, "on error setUserName$errorCode")
                }
            })
    }

    /**
     * isLogout receives (true, 200) on success or (false, SDK error code) on failure;
     * deleteAccount reports its result the same way.
     */
    fun logout(isLogout: (Boolean, Int) -> Unit) {
        userManager.logoutWithSuccess(object : IResultCallback {
            override fun onSuccess() {
                HmLogUtils.d(TAG, "on success logout")
                isLogout(true, 200)
            }

            override fun onError(errorCode: Int) {
                HmLogUtils.d(TAG, "on error logout$errorCode")
                isLogout(false, errorCode)
            }
        })
    }

    fun deleteAccount(isDeleteAccount: (Boolean, Int) -> Unit) {
        userManager.deleteAccount(object : IResultCallback {
            override fun onSuccess() {
                HmLogUtils.d(TAG, "on success deleteAccount")
                isDeleteAccount(true, 200)
            }

            override fun onError(errorCode: Int) {
                HmLogUtils.d(TAG, "on error deleteAccount$errorCode")
                isDeleteAccount(false, errorCode)
            }
        })
    }
}
