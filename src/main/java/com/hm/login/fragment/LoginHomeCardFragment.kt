/*
 * Gives the login card two hidden actions: tapping the image collects logs and offers to share or
 * email them, and tapping the title offers to switch between the release and test environments.
 * Both actions are wrapped in ClickCountListener instances created with the fragment, attached in
 * initView and closed in onDestroy. The environment label is shown only while EnvManager reports
 * the test type.
 */
package com.hm.login.fragment

import android.os.Bundle
import android.os.Process
import android.view.View
import com.hm.base.BaseApp
import com.hm.base.BaseFragment
import com.hm.base.utils.EnvManager
import com.hm.base.utils.EnvTypeEnum
import com.hm.login.databinding.LoginHomeCardBinding
import com.hm.login.viewmodel.LoginViewModel
import com.hm.pass.utils.CollectLogManager
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.CommonAlertDialogFragment
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.view.ClickCountListener
import com.hm.widget.toast.HmToast

class LoginHomeCardFragment : BaseFragment<LoginViewModel, LoginHomeCardBinding>() {

    /**
     * Created in initView and null before that, so the safe calls in sendLog do nothing if it runs
     * earlier.
     */
    private var logManager: CollectLogManager? = null

    private val sendLogClickListener = ClickCountListener {
        sendLog()
    }

    private val changeEnvClickListener = ClickCountListener {
        checkEnvType()
    }

    private fun checkEnvType() {
        val envType = EnvManager.getEnvType()
        // Picks the opposite environment: from RELEASE the target is TEST, and from any other type
        // it is RELEASE, along with the current and target labels for the dialog.
        val (type, current, target) = if (envType == EnvTypeEnum.RELEASE) Triple(EnvTypeEnum.TEST, "线上环境", "测试环境")
        else Triple(EnvTypeEnum.RELEASE, "测试环境", "线上环境")
        // Skipped when the fragment has no activity, because the dialog needs its support fragment
        // manager.
        activity?.run {
            CommonAlertDialogFragment.newInstance(
                CenterPopConfig(
                    title = "确定切换到$target？",
                    content = "您当前在$current,确定要切换到$target？",
                    titleColor = BaseApp.app.getColor(R.color.pop_title_translucent),
                    resultListener = object : OnPopupResultListener {
                        override fun onCancel() {}

                        override fun onConfirm() {
                            // The new type is stored before the process is killed; in the other
                            // order the process would end without saving the choice.
                            EnvManager.changeEnvType(type)
                            Process.killProcess(Process.myPid())
                        }
                    }
                )
            ).show(this.supportFragmentManager, "CommonAlertDialog")
        }
    }

    private fun sendLog() {
        // The loading indicator is dismissed in both the success and the failure callback, so each
        // path must keep its dismissLoading call.
        showLoading("")
        logManager?.startCollectLog({
            dismissLoading()

            logManager?.run {
                this.startSystemShareOrEmail(
                    BaseApp.app,
                    200,
                    BaseApp.app.getString(R.string.support_email),
                    BaseApp.app.getString(R.string.feedback_email_body),
                    BaseApp.app.getString(R.string.email_chooser_title)
                )
            }
        }, {
            dismissLoading()
            var noticeString = BaseApp.app.getString(R.string.collect_log_failed)
            HmToast.createToast(noticeString)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        logManager = CollectLogManager()

        mViewBind.loginHomeCardImage.setOnClickListener(sendLogClickListener)
        mViewBind.loginHomeCardTitle.setOnClickListener(changeEnvClickListener)

        val envType = EnvManager.getEnvType()
        if (envType == EnvTypeEnum.TEST) {
            mViewBind.envTypeTv.visibility = View.VISIBLE
        } else {
            mViewBind.envTypeTv.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both listeners are closed here, after the base class teardown.
        sendLogClickListener.closeJob()
        changeEnvClickListener.closeJob()
    }
}
