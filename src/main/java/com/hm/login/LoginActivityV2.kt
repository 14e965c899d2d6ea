/*
 * Runs the email login entry screen: the user types an email and accepts the agreement checkbox.
 * The login button then either asks for acceptance, rejects a malformed email, or asks
 * LoginViewModel whether the account is registered and routes to the password page or the register
 * page. initView wires everything once, first initLoginView for the input, checkbox and clickable
 * agreement text, then initDevView for two hidden ClickCountListener taps. The checkbox state
 * lives in loginSelectProtocol.isSelected and is shared by the button handler, the checkbox itself
 * and the first span of the agreement text. The hidden taps either collect and share logs or
 * switch the server environment and restart the process.
 */
package com.hm.login

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.jumpToLoginInputPWDPage
import com.hm.base.jump.withString
import com.hm.base.utils.EnvManager
import com.hm.base.utils.EnvTypeEnum
import com.hm.base.utils.ex.TRAN_STATUS_BAR
import com.hm.login.databinding.ActivityLoginV2Binding
import com.hm.login.viewmodel.LoginViewModel
import com.hm.pass.utils.CollectLogManager
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.inputbox.FrameInputBox
import com.hm.toolconfig.pop.CommonAlertDialogFragment
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.view.ClickCountListener
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import com.tencent.mmkv.MMKV
import web.CommonWebActivity

class LoginActivityV2 : BaseActivity<LoginViewModel, ActivityLoginV2Binding>() {

    /**
     * Created only in initDevView, so the safe calls in sendLog reach the manager only after
     * initView has run.
     */
    private var logManager: CollectLogManager? = null

    // 点击发送日志点击件监听器，调用发送日志方法
    private val sendLogClickListener = ClickCountListener {
        sendLog()
    }

    // 更改环境点击事件监听器，调用检查环境类型方法以进行环境切换
    private val changeEnvClickListener = ClickCountListener {
        checkEnvType()
    }

    private fun checkEmailInputBackground() {
        val background = mViewBind.loginEmailInput.background
        if (background != null) {
            val colorFilter = background.colorFilter
            // 检查背景的颜色滤镜是否为空
            if (colorFilter != null) {
                colorFilter.toString()
            }
        } else {
            // 背景为空
            Log.e("Background", "Background is null")
        }
    }

    private fun checkEnvType() {
        val currentEnvType = EnvManager.getEnvType()
        // RELEASE switches to TEST, and every other type, TEST included, switches to RELEASE. The
        // two strings are the source and target names shown in the dialog; for example, from TEST
        // the title asks to switch to 线上环境.
        val (expectType, sourceDesc, targetDesc) = when (currentEnvType) {
            EnvTypeEnum.RELEASE -> Triple(EnvTypeEnum.TEST, "线上环境", "测试环境")
            EnvTypeEnum.TEST -> Triple(EnvTypeEnum.RELEASE, "测试环境", "线上环境")
            else -> Triple(EnvTypeEnum.RELEASE, "测试环境", "线上环境")
        }
        CommonAlertDialogFragment
            .newInstance(
                CenterPopConfig(
                    title = "确定切换到" + targetDesc + "？",
                    content = "您当前在" + sourceDesc + ",确定要切换到" + targetDesc + "？",
                    titleColor = BaseApp.app.getColor(R.color.pop_title_translucent),
                    resultListener = object : OnPopupResultListener {
                        override fun onCancel() {}

                        override fun onConfirm() {
                            // Order matters here: the type has to be changed before killProcess,
                            // which ends this process and everything after it.
                            EnvManager.changeEnvType(expectType)
                            Process.killProcess(Process.myPid()) //杀死进程生效
                        }
                    }
                )
            ).show(supportFragmentManager, "CommonAlertDialog")
    }

    private fun handleLoginButtonClick() {
        val email = mViewBind.loginEmailInput.getEditText()
        val isEnable = mViewBind.loginEmailInput.getEditTextIsEmpty()
        val isProtocolSelected = mViewBind.loginSelectProtocol.isSelected

        // The checks run in a fixed order. An empty input returns without feedback, an unaccepted
        // agreement only shows the bubble, and only a valid email reaches the registration check.
        if (isEnable) {
            return
        }

        if (!isProtocolSelected) {
            // All four corner radii of the bubble come from the same dimension;
            // toggleProtocolSelection hides the bubble again.
            val radius = resources.getDimension(R.dimen.protocol_pop_top_margin)
            mViewBind.loginBubbleView.setRadius(radius, radius, radius, radius)
            mViewBind.loginBubbleView.visibility = View.VISIBLE
            return
        }
        if (!mViewModel.isValidEmail(email)) {
            HmLogUtils.d(
                "LoginHomeLoginFragment",
                ((!mViewModel.isValidEmail(email)).toString() + " account " + email + "  " + mViewBind.loginEmailInput.getEditText())
            )
            showToast(getString(R.string.login_email_invalid))
        } else {
            // The callback gives the registered flag and an error code. A registered account goes
            // to the password page, code 99999 shows a generic failure toast, and any other
            // unregistered result opens the register route with the email as the account extra.
            mViewModel.isRegister(email, AccountTypeEnum.EMAIL) { isRegister, errorCode ->
                if (isRegister) {
                    //已注册过，输入密码登录页面
                    jumpToLoginInputPWDPage(email)

                } else {
                    if (errorCode == 99999) {
                        showToast(getString(R.string.operation_exception))
                    } else {
                        JumpManager.instance.build("/login/login_register_activity")
                            .withString("account", email)
                            .go()
                    }
                }
            }
        }


    }


    private fun initDevView() {
        // The log manager is built here, before either listener that uses it is attached.
        logManager = CollectLogManager()
        with(mViewBind) {
            loginBgIv.setOnClickListener(
                sendLogClickListener
            )
            loginTitleTv.setOnClickListener(
                changeEnvClickListener
            )
        }
    }

    private fun initLoginView() {
        mViewBind.loginSelectProtocol.setOnClickListener {
           toggleProtocolSelection()
        }
        checkEmailInputBackground()
        mViewBind.loginEmailInput.setOnTextChangedListener(object :
            FrameInputBox.OnTextChangedListener {
            override fun onTextChanged(hasText: Boolean, length: Int) {
                updateLoginButtonBackground(hasText)
            }
        });

        // Prefills the last account stored in MMKV under lastLoginAccount; a missing value becomes
        // an empty string.
        mViewBind.loginEmailInput
            .setText(
                MMKV.defaultMMKV().getString("lastLoginAccount", "") ?: ""
            )
        mViewBind.loginButtonEmail.setOnClickListener {
           handleLoginButtonClick()
        }

        val curLanguage = ZJUtil.getCurLanguage()
        // Language codes 1 and 3 get the link texts appended without the surrounding spaces used
        // for every other language.
        val isThaiOrArabic = curLanguage == 1 ||
                ZJUtil.getCurLanguage() == 3
        val userProtocol = BaseApp.app.getString(R.string.login_agree_to)
        val privacyProtocol = BaseApp.app.getString(R.string.user_agreement_link)
        val builder = SpannableStringBuilder(userProtocol)
        // Each span starts at the builder length before its text is appended and ends at the
        // length after, so the spans line up whatever the translation lengths. For example, a
        // 10-character lead-in plus " Terms " gives a link span of 10 to 17, right after the 0 to
        // 10 checkbox span.
        val userSpanStart = builder.length
        builder.append(if (!isThaiOrArabic) " $privacyProtocol " else privacyProtocol)
        val userSpanEnd = builder.length
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                toggleProtocolSelection()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                // Reassigning the paint's own color keeps the lead-in in the TextView's normal
                // color while the underline is removed.
                ds.color = ds.color // 设置为默认颜色
            }

        }, 0, userProtocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = BaseApp.app.getString(R.string.user_agreement_title)
                CommonWebActivity.goToWeb(
                    title,
                    WebConstants.getUserAgreementUrl()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = Color.TRANSPARENT
                ds.color = getColor(R.color.accent)
                ds.isUnderlineText = false
            }

        }, userSpanStart, userSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The joining word gets no span, so tapping it does nothing.
        val andTitle = BaseApp.app.getString(R.string.login_and)
        builder.append(andTitle)
        val privacyPolicy = BaseApp.app.getString(R.string.privacy_policy_link)
        val privacyPolicySpanStart = builder.length
        builder.append(if (!isThaiOrArabic) " $privacyPolicy " else privacyPolicy)
        val privacyPolicySpanEnd = builder.length
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonWebActivity.goToWeb(
                    BaseApp.app.getString(R.string.privacy_policy_title),
                    WebConstants.getPrivacyPolicyUrl()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = Color.TRANSPARENT
                ds.color = getColor(R.color.accent)
                ds.isUnderlineText = false
            }

        }, privacyPolicySpanStart, privacyPolicySpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBind.loginCheckTipTv.text = builder
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the tint on press.
        mViewBind.loginCheckTipTv.movementMethod = LinkMovementMethod.getInstance()
        mViewBind.loginCheckTipTv.highlightColor = Color.TRANSPARENT
    }


    private fun sendLog() {

        // 显示加载中
        showLoading("")

        // Both the success and failure callbacks dismiss the loading shown above. On success the
        // collected log is handed to the system share or email chooser with the support address,
        // body and chooser title.
        logManager?.startCollectLog(
            {
                // 收集日志成功
                dismissLoading()
                logManager?.startSystemShareOrEmail(
                    BaseApp.app,
                    200,
                    BaseApp.app.getString(R.string.support_email),
                    BaseApp.app.getString(R.string.feedback_email_body),
                    BaseApp.app.getString(R.string.email_chooser_title)
                )

            },
            {
                // 收集日志失败
                dismissLoading()
                HmToast.createToast(BaseApp.app.getString(R.string.collect_log_failed))
            }
        )
    }

    // 显示Toast方法，显示消息
    private fun showToast(message: String) {
        HmToast.createLoginToast(
            this,
            message,
            color = ContextCompat.getColor(this, R.color.toast_background)
        )
    }

    private fun toggleProtocolSelection() {
        val isSelected = mViewBind.loginSelectProtocol.isSelected
        // Toggling the checkbox also hides the bubble that handleLoginButtonClick shows when
        // acceptance is missing.
        if (mViewBind.loginBubbleView.visibility == View.VISIBLE) {
            mViewBind.loginBubbleView.visibility = View.GONE
        }
        mViewBind.loginSelectProtocol.isSelected = !isSelected
    }

    private fun updateLoginButtonBackground(hasText: Boolean) {
        mViewBind.loginButtonEmail.setButtonBackground(hasText)
    }

    override fun statusBarType(): Int {
        return TRAN_STATUS_BAR
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化登录视图
        initLoginView()
        initDevView()
    }



    override fun onDestroy() {
        super.onDestroy()
        // 在Activity销毁时关闭点击监听器的任务
        sendLogClickListener.closeJob()
        changeEnvClickListener.closeJob()
    }

    /**
     * Only touches that no child view consumes reach here. Any such touch hides the soft keyboard
     * from the focused view's window before normal handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (currentFocus != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
        return super.onTouchEvent(event)
    }
}
