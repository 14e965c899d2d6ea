package com.hm.toolconfig.pop

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.TextView
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.databinding.HmNickNameCenterPopBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Centre pop with one text input: a name, a remark or (type 1) a Wi-Fi password. The title, the
 * tip under the input, the input's hint and start text and the button text come from the config;
 * the button closes the pop and hands the input to config.resultOneListener.
 * @param type 1 = password input, whose icon shows or hides the text; other types = plain text,
 * whose icon clears it.
 * @param maxLength longest input allowed; 0 or less sets no limit.
 */
class HmNickNameCenterPop(
    context: Context,
    private val config: CenterPopConfig? = null,
    private val type: Int,
    private val maxLength: Int = 0
) : CenterPopupView(context) {

    private lateinit var mBinding: HmNickNameCenterPopBinding
    private var passwordShown = false

    override fun getImplLayoutId(): Int = R.layout.hm_nick_name_center_pop

    override fun onCreate() {
        super.onCreate()
        mBinding = HmNickNameCenterPopBinding.bind(contentView)
        val input = mBinding.hmNickNameCenterPopInput
        if (maxLength > 0) {
            input.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        config?.let {
            mBinding.hmNickNameCenterPopTitle.text = it.title
            mBinding.hmNickNameCenterPopTv.text = it.content
            mBinding.hmNickNameCenterPopTv.visibility = if (it.content.isEmpty()) View.GONE else View.VISIBLE
            mBinding.hmNickNameCenterPopBtn.setButtonText(it.rightText)
            input.hint = it.etHint
            input.setText(it.etText ?: "")
            input.setSelection(input.text.length)
        }
        if (type == 1) {
            showPassword(false)
            mBinding.hmNickNameCenterPopIv.setOnClickListener { showPassword(!passwordShown) }
        } else {
            mBinding.hmNickNameCenterPopIv.setOnClickListener { input.setText("") }
        }
        mBinding.hmNickNameCenterPopClose.setOnClickListener { dismiss() }
        mBinding.hmNickNameCenterPopBtn.setOnClickListener {
            val text = input.text.toString()
            dismiss()
            config?.resultOneListener?.onConfirm(text)
        }
    }

    private fun showPassword(shown: Boolean) {
        passwordShown = shown
        val input = mBinding.hmNickNameCenterPopInput
        input.inputType = InputType.TYPE_CLASS_TEXT or
            if (shown) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        input.setSelection(input.text.length)
        mBinding.hmNickNameCenterPopIv.isSelected = shown
        // The icon has no art; the word on it tells what a tap does now.
        contentView.findViewById<TextView>(R.id.screensNickNameIvWord)
            ?.setText(if (shown) R.string.screens_login_hide else R.string.screens_login_show)
    }
}
