/*
 * Runs the email login screen. Login goes ahead only with a non-empty, valid email and a ticked
 * agreement box; the view model is then asked whether the account is registered, and the user is
 * sent either to the password page or to the registration route. On first show a two-step privacy
 * popup chain runs, and its answer is stored in MMKV under the isAgreeProtocol key so that
 * initView skips the chain once the key is set. The agreement line is built from string resources
 * as one spannable text with three clickable ranges: the lead-in toggles the box, and the two
 * links open web pages.
 */
package com.hm.login.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseApp
import com.hm.base.BaseFragment
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.jumpToLoginInputPWDPage
import com.hm.base.jump.withString
import com.hm.login.databinding.LoginHomeLoginBinding
import com.hm.login.dialog.HmLoginProtocolPop
import com.hm.login.viewmodel.LoginViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.inputbox.FrameInputBox
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import com.tencent.mmkv.MMKV
import com.lxj.xpopup.XPopup
import web.CommonWebActivity

class LoginHomeLoginFragment : BaseFragment<LoginViewModel, LoginHomeLoginBinding>() {

    /**
     * MMKV key for the stored privacy answer; only the onCancel callbacks of the two popups write
     * it, always with true, and initView reads it with a false default.
     */
    private val protocol = "isAgreeProtocol"
    private val mmkv: MMKV = MMKV.defaultMMKV()

    private fun checkEmailInputBackground() {
        val background = mViewBind.loginEmailInput.background
        if (background != null) {
            val colorFilter = background.colorFilter
            colorFilter?.toString()
        } else {
            Log.e("Background", "Background is null")
        }
    }

    //邮箱地址点击事件
    private fun handleLoginButtonClick() {
        val account = mViewBind.loginEmailInput.getEditText()
        val isEmpty = mViewBind.loginEmailInput.getEditTextIsEmpty()
        //检查是否同意协议
        val isProtocol = mViewBind.loginSelectProtocol.isSelected()
        // Empty input returns with no message. The agreement check comes before email validation,
        // so an unticked box shows the bubble even for an invalid address.
        if (isEmpty) return
        if (!isProtocol) {
            // The bubble stays visible until toggleProtocolSelection hides it.
            val radius = resources.getDimension(R.dimen.protocol_pop_top_margin)
            mViewBind.loginBubbleView.setRadius(radius, radius, radius, radius)
            mViewBind.loginBubbleView.visibility = View.VISIBLE
            return
        }
        if (!mViewModel.isValidEmail(account)) {
            HmLogUtils.d(
                "LoginHomeLoginFragment",
                "${!mViewModel.isValidEmail(account)} account $account  ${mViewBind.loginEmailInput.getEditText()}"
            )
            showToast(getString(R.string.login_email_invalid))
            return
        }
        // 跳转到登录页面，鉴权登录方式
        mViewModel.isRegister(account, AccountTypeEnum.EMAIL) { r, c ->
            if (r) {
                // 已经注册 -> 登录页面
                jumpToLoginInputPWDPage(account)
            } else {
                // The callback gets a registered flag and a code, and the code is read only when
                // the account is not registered: 99999 shows a generic error toast, and any other
                // code opens the register activity with the account attached.
                if (c == 99999) {
                    showToast(getString(R.string.operation_exception))
                } else {
                    val register = JumpManager.instance.build("/login/login_register_activity")
                        .withString("account", account)
                    register.go()
                }
            }
        }
    }

    private fun showCancelPop() {
        CenterPopConfig(
            title = requireContext().getString(R.string.privacy_cancel_title),
            content = requireContext().getString(R.string.login_privacy_cancel_content),
            leftText = requireContext().getString(R.string.privacy_left_button),
            rightText = requireContext().getString(R.string.privacy_cancel_right_button),
            titleColor = requireContext().getColor(R.color.text_grey),
            leftColor = requireContext().getColor(R.color.toast_background),
            rightColor = requireContext().getColor(R.color.text_grey),
            resultListener = object : OnPopupResultListener {
                // Stores the privacy flag so that initView skips the popups; confirming this
                // second popup ends the process instead.
                override fun onCancel() {
                    mmkv.putBoolean(protocol, true)
                }

                override fun onConfirm() {
                    Process.killProcess(Process.myPid())
                }
            }
        ).let {
            // Outside touches and back presses are disabled, so the popup closes only through its
            // buttons.
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(HmLoginProtocolPop(requireContext(), it, 2))
                .show()
        }
    }

    private fun showCenterPopUp() {
        CenterPopConfig(
            title = getString(R.string.privacy_title, BaseApp.app.getString(R.string.app_name)),
            content = getString(R.string.login_privacy_content),
            leftText = requireContext().getString(R.string.privacy_left_button),
            rightText = requireContext().getString(R.string.privacy_right_button),
            titleColor = requireContext().getColor(R.color.text_grey),
            leftColor = requireContext().getColor(R.color.toast_background),
            rightColor = requireContext().getColor(R.color.text_grey),
            resultListener = object : OnPopupResultListener {
                // Same flag write as in showCancelPop. Confirming here stores nothing and opens
                // the second popup, so the flag stays false until one of the onCancel callbacks
                // runs.
                override fun onCancel() {
                    mmkv.putBoolean(protocol, true)
                }

                override fun onConfirm() {
                    showCancelPop()
                }
            }
        ).let {
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(HmLoginProtocolPop(requireContext(), it, 1))
                .show()
        }
    }

    private fun showToast(message: String) {
        HmToast.createLoginToast(
            requireActivity(),
            message,
            color = ContextCompat.getColor(requireContext(), R.color.toast_background)
        )
    }

    private fun toggleProtocolSelection() {
        val isSelected = mViewBind.loginSelectProtocol.isSelected()
        // A tap on the box or on the lead-in text also hides the reminder bubble shown by
        // handleLoginButtonClick.
        if (mViewBind.loginBubbleView.visibility == View.VISIBLE) {
            mViewBind.loginBubbleView.visibility = View.GONE
        }
        mViewBind.loginSelectProtocol.isSelected = !isSelected
    }

    private fun updateLoginButtonBackground(isNotEmpty: Boolean) {
        mViewBind.loginButtonEmail.setButtonBackground(isNotEmpty)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // While no true value is stored, each call to initView shows the popup chain again.
        if (!mmkv.getBoolean(protocol, false)) {
            showCenterPopUp()
        }

        mViewBind.loginSelectProtocol.setOnClickListener { toggleProtocolSelection() }

        checkEmailInputBackground()

        // The text listener is attached before the last account stored under lastLoginAccount is
        // filled in, with an empty string when that key is missing.
        mViewBind.loginEmailInput.setOnTextChangedListener(object :
            FrameInputBox.OnTextChangedListener {
            override fun onTextChanged(isNotEmpty: Boolean, length: Int) {
                updateLoginButtonBackground(isNotEmpty)
            }
        })
        // 获取 mmkv 是否存在邮箱信息
        mViewBind.loginEmailInput.setText(
            MMKV.defaultMMKV().getString("lastLoginAccount", "") ?: ""
        )

        mViewBind.loginButtonEmail.setOnClickListener {
            //邮箱登录按钮
            handleLoginButtonClick()
        }

        // Language codes 1 and 3 count as Chinese here; any other language gets a space on each
        // side of both link texts.
        val isChinese =
            ZJUtil.getCurLanguage() == 1 || ZJUtil.getCurLanguage() == 3

        var userProtocol = BaseApp.app.getString(R.string.login_agree_to)
        var and = if (isChinese) BaseApp.app.getString(
            R.string.user_agreement_link
        ) else " " + BaseApp.app.getString(
            R.string.user_agreement_link
        ) + " "
        var spannableStringBuilder = SpannableStringBuilder(userProtocol)
        // 设置点击事件和颜色
        val startIndex = spannableStringBuilder.length
        spannableStringBuilder.append(and)
        val endIndex = spannableStringBuilder.length
        // Covers only the range from 0 to the lead-in length, so tapping the lead-in ticks or
        // unticks the agreement box just as the box itself does.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                toggleProtocolSelection()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ds.color // 设置文字颜色
            }
        }, 0, userProtocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonWebActivity.goToWeb(
                    BaseApp.app.getString(R.string.user_agreement_title),
                    WebConstants.getUserAgreementUrl()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = Color.TRANSPARENT
                ds.color = requireContext().getColor(R.color.accent)
                ds.isUnderlineText = false
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The connecting text is appended with no span, so it is not clickable and keeps the
        // default colour.
        and = BaseApp.app.getString(R.string.login_and)
        spannableStringBuilder.append(and)
        val privacyPolicy = BaseApp.app.getString(R.string.privacy_policy_link)
        and = if (isChinese) privacyPolicy else " $privacyPolicy "

        val privacyStartIndex = spannableStringBuilder.length
        spannableStringBuilder.append(and)
        val privacyEndIndex = spannableStringBuilder.length

        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonWebActivity.goToWeb(
                    BaseApp.app.getString(R.string.privacy_policy_title),
                    WebConstants.getPrivacyPolicyUrl()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = Color.TRANSPARENT
                ds.color = requireContext().getColor(R.color.accent)
                ds.isUnderlineText = false
            }
        }, privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The spans on this text receive taps only through the LinkMovementMethod set below.
        mViewBind.loginTipTv.text = spannableStringBuilder
        // 打开连接
        mViewBind.loginTipTv.movementMethod = LinkMovementMethod.getInstance()
        // 点击背景颜色
        mViewBind.loginTipTv.highlightColor = Color.TRANSPARENT
    }


}
