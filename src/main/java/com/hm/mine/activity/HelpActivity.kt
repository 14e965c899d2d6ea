/*
 * Shows a help screen that lists helpPageData in a vertical RecyclerView and routes each tap by
 * the item's clickType. Type 6 opens a web chat page in CommonWebActivity, 7 opens the dialer, 8
 * opens a chooser to send a plain-text email, and 9 collects logs through CollectLogManager and
 * then hands them to a share or email flow. A loading indicator covers log collection and is
 * dismissed on both its success and failure callbacks.
 */
package com.hm.mine.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.mine.data.helpPageData
import com.hm.mine.databinding.ActivityHelpBinding
import com.hm.pass.utils.CollectLogManager
import com.hm.resourcesmodule.R
import com.hm.widget.toast.HmToast
import web.CommonWebActivity

class HelpActivity : BaseActivity<BaseViewModel, ActivityHelpBinding>() {
    private val logManager = CollectLogManager()
    /**
     * Built once when the activity instance is created, so the visitorId query parameter holds the
     * user id current at that moment, not at tap time.
     */
    private val serviceUrl =
        "https://im-hw02.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID&visitorId=${
            HmSdk.getSdkInstance().newUserInfoManager().userId
        }"

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.helpRV.layoutManager = LinearLayoutManager(this)
        val listAdapter = HelperAdapter()
        listAdapter.setNewInstance(helpPageData)
        // Items are dispatched by their click type
        listAdapter.setOnItemClickListener { adapter, view, position ->
            when (listAdapter.data[position].clickType) {
                // Click types other than 6 to 9 match no branch and do nothing.
                6 -> {
                    CommonWebActivity.goToWeb(url = serviceUrl)
                }
                7 -> {
                    val intent = Intent();
                    // ACTION_DIAL only fills in the number in the dialer; the user still places
                    // the call, so no call permission is needed.
                    intent.action = Intent.ACTION_DIAL;
                    intent.data = Uri.parse("tel:" + BaseApp.app.getString(R.string.support_phone));
                    startActivity(intent);
                }
                8 -> {
                    startEmail(
                        BaseApp.app,
                        200,
                        BaseApp.app.getString(R.string.support_email),
                        BaseApp.app.getString(R.string.feedback_email_body),
                        BaseApp.app.getString(R.string.email_chooser_title)
                    )
                }
                9 -> {
                    sendLog()
                }
            }
        }
        mViewBind.helpRV.adapter = listAdapter

    }

    /**
     * 发送日志
     */
    private fun sendLog() {
        showLoading("")
        // The first lambda is the success path and the second the failure path; both dismiss the
        // loading shown above, so the indicator comes down either way.
        logManager.startCollectLog({
            dismissLoading()
            logManager.startSystemShareOrEmail(
                BaseApp.app,
                200,
                BaseApp.app.getString(R.string.support_email),
                BaseApp.app.getString(R.string.feedback_email_body),
                BaseApp.app.getString(R.string.email_chooser_title)
            )
        }, {
            dismissLoading()
            HmToast.createLoginToast(
                this@HelpActivity,
                BaseApp.app.getString(R.string.collect_log_failed)
            )
        })
    }

    /*
* 启动系统邮箱发送反馈
*/
    fun startEmail(
        context: Context, requestCode: Int, feedBackEmail: String, content: String,
        tip: String
    ) {
        val ss = arrayOf(feedBackEmail)
        val intent = Intent(Intent.ACTION_SEND)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_TEXT, content)
        // The recipient goes in as a String array under the standard EMAIL extra key, the form
        // email apps read for the To field.
        intent.putExtra("android.intent.extra.EMAIL", ss)
        intent.type = "text/plain"
        val chooser = Intent.createChooser(intent, tip)
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Inside an Activity the chooser starts for a result with requestCode; any other Context
        // uses plain startActivity, which the NEW_TASK flag set above allows outside an activity.
        if (context is Activity) {
            context.startActivityForResult(chooser, requestCode)
        } else {
            context.startActivity(chooser)
        }
    }
    override fun useTranStatusBar(): View? {
        return mViewBind.titleBar
    }
}
