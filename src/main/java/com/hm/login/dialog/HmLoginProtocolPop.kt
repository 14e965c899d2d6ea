/*
 * Shows a centered login-agreement popup in one of two layouts chosen by `type`. With type 1 it
 * shows the protocol layout, where the body text has tappable agreement and privacy links. Any
 * other value shows the kind-tips layout, which has separate link rows and a scrollable body.
 * `getImplLayoutId` picks the layout, and `onCreate` then binds the matching generated binding and
 * applies the optional `CenterPopConfig`. Colors from config apply only when non-zero and sizes
 * only when positive, and the two buttons report back through `config.resultListener`.
 */
package com.hm.login.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.hm.base.BaseApp
import com.hm.base.constant.WebConstants
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.databinding.HmLoginKindTipsPopBinding
import com.hm.toolconfig.databinding.HmLoginProtocolPopBinding
import com.lxj.xpopup.core.CenterPopupView

import web.CommonWebActivity

/**
 * `type` is read by both `getImplLayoutId` and `onCreate`, so the layout that gets inflated and
 * the binding used to read it always agree.
 */
class HmLoginProtocolPop(context: Context, private val config: CenterPopConfig? = null, val type: Int) : CenterPopupView(context) {
    /**
     * Only one of these two lateinit bindings is assigned per instance, depending on `type`.
     * Reading the other one throws `UninitializedPropertyAccessException`.
     */
    private lateinit var protocol: HmLoginProtocolPopBinding
    private lateinit var kindTips: HmLoginKindTipsPopBinding
    override fun getImplLayoutId(): Int {
        return if (type == 1) com.hm.toolconfig.R.layout.hm_login_protocol_pop
        else com.hm.toolconfig.R.layout.hm_login_kind_tips_pop
    }

    /**
     * Runs from `onCreate` when `type` is 1. `contentView` must already hold the inflated
     * `hm_login_protocol_pop` layout, or `bind` cannot find the expected views.
     */
    fun initProtocolView() {
        protocol = HmLoginProtocolPopBinding.bind(contentView)
        val title = protocol.loginProtocolTitle
        val content = protocol.loginProtocolContent
        val leftText = protocol.loginProtocolBtnTv
        val rightText = protocol.loginProtocolDisagreeTv
        // When `config` is null, no text, styling or links are applied here, but the button
        // listeners below are still attached.
        config?.run {

            // An empty title is hidden, and the body then uses `screen_horizontal_margin` as its
            // top margin. A visible title uses `protocol_pop_top_margin` instead.
            if (config.title.isNullOrEmpty()) {
                title.visibility = View.GONE

                val layoutParams  = content.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = BaseApp.app.resources.getDimension(com.hm.resourcesmodule.R.dimen.screen_horizontal_margin).toInt()
                content.layoutParams = layoutParams
            }else {

                val layoutParams  = content.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = BaseApp.app.resources.getDimension(com.hm.resourcesmodule.R.dimen.protocol_pop_top_margin).toInt()
                content.layoutParams = layoutParams

                title.visibility = View.VISIBLE
                title.text = config.title
            }
            leftText.text = config.leftText
            rightText.text = config.rightText

            // A color of 0 means "not set", so fully transparent (`Color.TRANSPARENT` is 0) can
            // never be applied through config.
            if (config.titleColor != 0) {
                title.setTextColor(config.titleColor)
            }

            if (config.contentColor != 0) {
                content.setTextColor(config.contentColor)
            }

            if (config.leftColor != 0) {
                leftText.setTextColor(config.leftColor)
            }

            if (config.rightColor != 0) {
                rightText.setTextColor(config.rightColor)
            }

            // The `textSize` setter takes scaled sp units, so a `titleSize` of 16f renders as
            // 16sp. A size of zero or less keeps the layout's own size.
            if (config.titleSize > 0) {
                title.textSize = config.titleSize
            }

            if (config.contentSize > 0) {
                content.textSize = config.contentSize
            }

            if (config.leftSize > 0) {
                leftText.textSize = config.leftSize
            }

            if (config.rightSize > 0) {
                rightText.textSize = config.rightSize
            }


            val sp = SpannableString(config.content)
            val key = listOf(
                    context.getString(R.string.user_agreement_link),
                    context.getString(R.string.privacy_policy_link),
                    context.getString(R.string.user_agreement_link)
            )

            // Each link text is regex-escaped so punctuation in it matches literally. `findAll`
            // then returns every occurrence in the content, and each occurrence gets its own span.
            for (s in key) {
                val pattern = Regex.escape(s)
                val regex = pattern.toRegex()
                for (result in regex.findAll(config.content)) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The captured key `s` is compared with the resource strings to decide
                            // which page `CommonWebActivity` opens, along with that page's title.
                            if (s == context.getString(R.string.user_agreement_link))
                                CommonWebActivity.goToWeb(BaseApp.app.getString(com.hm.resourcesmodule.R.string.user_agreement_title), WebConstants.getUserAgreementUrl())
                            else if (s == context.getString(R.string.privacy_policy_link))
                                CommonWebActivity.goToWeb(BaseApp.app.getString(com.hm.resourcesmodule.R.string.privacy_policy_title), WebConstants.getPrivacyPolicyUrl())

                        }

                        // Draws link text in the accent color with no underline.
                        override fun updateDrawState(ds: TextPaint) {//绘制背景颜色
                            ds.bgColor = Color.TRANSPARENT
                            ds.color = ContextCompat.getColor(context, R.color.accent)
                            ds.isUnderlineText = false
                        }
                    }
                    // Regex ranges are inclusive while `setSpan` takes an exclusive end. A match
                    // at indices 5..10 therefore becomes span [5, 11). `EXCLUSIVE_EXCLUSIVE` keeps
                    // text inserted at either edge out of the link.
                    sp.setSpan(clickableSpan, result.range.first, result.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            content.text = sp
            // Without `LinkMovementMethod` the `TextView` does not deliver taps to the
            // `ClickableSpan`s, so the links would not respond.
            content.movementMethod = LinkMovementMethod.getInstance()
        }

        // Both buttons dismiss the popup first and then notify the listener. A null config or
        // listener only dismisses.
        leftText.setOnClickListener {
            dismiss()
            config?.resultListener?.onCancel()
        }
        rightText.setOnClickListener {
            dismiss()
            config?.resultListener?.onConfirm()
        }

    }

    /**
     * Runs from `onCreate` for any `type` other than 1, binding `hm_login_kind_tips_pop`.
     */
    private fun initKindTipsView() {
        kindTips = HmLoginKindTipsPopBinding.bind(contentView)
        val title = kindTips.loginProtocolTitle
        val content = kindTips.loginProtocolContent
        val leftText = kindTips.loginProtocolBtnTv
        val rightText = kindTips.loginProtocolDisagreeTv

        config?.run {

            if (config.title.isNullOrEmpty()) {
                title.visibility = View.GONE

                val layoutParams  = content.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = BaseApp.app.resources.getDimension(com.hm.resourcesmodule.R.dimen.screen_horizontal_margin).toInt()
                content.layoutParams = layoutParams
            }else {

                val layoutParams  = content.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = BaseApp.app.resources.getDimension(com.hm.resourcesmodule.R.dimen.protocol_pop_top_margin).toInt()
                content.layoutParams = layoutParams

                title.visibility = View.VISIBLE
                title.text = config.title
            }
            // The body is set as plain text with no spans. The agreement and privacy pages open
            // from the two separate rows set up below.
            content.text = config.content
            leftText.text = config.leftText
            rightText.text = config.rightText

            if (config.titleColor != 0) {
                title.setTextColor(config.titleColor)
            }

            if (config.contentColor != 0) {
                content.setTextColor(config.contentColor)
            }

            if (config.leftColor != 0) {
                leftText.setTextColor(config.leftColor)
            }

            if (config.rightColor != 0) {
                rightText.setTextColor(config.rightColor)
            }

            if (config.titleSize > 0) {
                title.textSize = config.titleSize
            }

            if (config.contentSize > 0) {
                content.textSize = config.contentSize
            }

            if (config.leftSize > 0) {
                leftText.textSize = config.leftSize
            }

            if (config.rightSize > 0) {
                rightText.textSize = config.rightSize
            }

            // Each row opens its page directly, using the same titles and URLs as the spans in the
            // protocol layout.
            kindTips.loginUserAgreeLl.setOnClickListener { CommonWebActivity.goToWeb(BaseApp.app.getString(com.hm.resourcesmodule.R.string.user_agreement_title), WebConstants.getUserAgreementUrl()) }
            kindTips.loginProtocolAgreeLl.setOnClickListener { CommonWebActivity.goToWeb(BaseApp.app.getString(com.hm.resourcesmodule.R.string.privacy_policy_title), WebConstants.getPrivacyPolicyUrl()) }
            // `ScrollingMovementMethod` lets long body text scroll inside the `TextView`.
            content.movementMethod = ScrollingMovementMethod.getInstance()

            // In this layout the listeners sit inside `config?.run`, so with a null config neither
            // button has a click handler.
            leftText.setOnClickListener {
                dismiss()
                config.resultListener?.onCancel()
            }
            // Unlike the left button, this one does not call `dismiss()`. The popup stays open
            // after `onConfirm` unless other code closes it.
            rightText.setOnClickListener {
                config.resultListener?.onConfirm()
            }
        }

    }

    /**
     * `super.onCreate()` runs first so that `contentView` is available to the binding call that
     * follows.
     */
    override fun onCreate() {
        super.onCreate()
        if (type == 1) initProtocolView() else initKindTipsView()
    }
}
