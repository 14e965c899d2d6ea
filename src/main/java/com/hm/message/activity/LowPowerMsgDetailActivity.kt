/*
 * Shows one low-power message and lets the user delete its cloud event. initView reads the message
 * item from the intent, fills the title, detection text and time, and keeps the event and device
 * id in fields. Confirming the popup sends that event to the SDK's message manager with a loading
 * indicator shown, and the callback reports the result by toast.
 */
package com.hm.message.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.BaseActivity
import com.hm.base.viewmodel.BaseViewModel
import com.hm.message.R
import com.hm.message.bean.MessageItemBean
import com.hm.message.databinding.ActivityLowPowerMsgDetailBinding
import com.hm.toolconfig.pop.HmPop
import com.hm.widget.toast.HmToast

class LowPowerMsgDetailActivity : BaseActivity<BaseViewModel, ActivityLowPowerMsgDetailBinding>() {

    private var messageItemBean: MessageItemBean? = null
    /**
     * Set only when the intent carries a message item with an event; while it is null, confirming
     * the deletion does nothing.
     */
    private var event: EventBean? = null
    /**
     * Stays empty unless an event is present, and then holds that event's device id for the delete
     * call.
     */
    private var deviceId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        messageItemBean = intent.getParcelableExtra("messageItem")
        messageItemBean?.let {
            mViewBind.titleBar.setTitle(it.deviceName)
            mViewBind.eventDetectTv.text = it.detectName
            event = it.eventBean
        }
        event?.let {
            deviceId = it.deviceId
            mViewBind.eventTimeTv.text = it.createTime
        }
        mViewBind.deleteBtn.setOnClickListener {
            // The cancel action does nothing, so the popup just closes and no request is made.
            HmPop.homeDeviceStatePop(
                this@LowPowerMsgDetailActivity,
                30f,
                ContextCompat.getColor(this@LowPowerMsgDetailActivity, R.color.colorResource),
                ContextCompat.getColor(this@LowPowerMsgDetailActivity,com.hm.resourcesmodule.R.color.popContentColor),
                ContextCompat.getColor(this@LowPowerMsgDetailActivity,com.hm.resourcesmodule.R.color.popContentColor),
                ContextCompat.getColor(this@LowPowerMsgDetailActivity,com.hm.resourcesmodule.R.color.popConfirmColor),
                getString(com.hm.resourcesmodule.R.string.popTitle),
                getString(com.hm.resourcesmodule.R.string.popContent),
                getString(com.hm.resourcesmodule.R.string.popCancel),
                getString(com.hm.resourcesmodule.R.string.popConfirm),
                onCancel = {

                }, onConfirm = {
                    event?.let { event ->
                        showLoading()
                        // date part of the event's creation time
                        val date = event.createTime.split(" ")[0]
                        val iHMMessageEventManager =
                            HmSdk.getSdkInstance().newMessageInstance()
                        // The cloud delete call takes a list, so the single event is wrapped in a
                        // one-element list.
                        val eventsToDelete: MutableList<EventBean> =
                            ArrayList()
                        eventsToDelete.add(event)
                        iHMMessageEventManager.deleteCloudEvent(
                            deviceId,
                            date,
                            eventsToDelete,
                            object : IResultCallback {
                                // Loading is dismissed on both callback paths, so the indicator
                                // shown before the call does not stay up.
                                override fun onSuccess() {
                                    dismissLoading()
                                    HmToast.createToast(BaseApp.getApp().getString(com.hm.resourcesmodule.R.string.deleteSuccess))
                                    // The screen closes only after a successful delete, and on
                                    // error it stays open so the user can try again.
                                    finish()
                                }

                                // The error code is not shown, and the user sees only the generic
                                // failure toast.
                                override fun onError(code: Int) {
                                    dismissLoading()
                                    HmToast.createToast(BaseApp.getApp().getString(com.hm.resourcesmodule.R.string.deleteFailed))
                                }
                            })

                    }
                })
        }
    }

    /**
     * Hands the title bar to the base activity for its status bar setup.
     */
    override fun useTranStatusBar(): View {
        return mViewBind.titleBar
    }
}
