/*
 * Shows a custom-styled toast in one call to baseToast. It inflates the toast layout through the
 * view binding, puts the caller's colour and message into the description TextView at 14sp, and
 * builds a Toast on the application context. It then starts a countdown that cancels that toast
 * after the requested duration, maps the position code to a gravity, attaches the view and shows
 * it. The countdown starts just before show, so the duration is measured from that point. The
 * inflater field is replaced on every call.
 */
package com.hm.widget.toast

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.hm.basecommon.databinding.BaseToastBinding

object BaseToast {
    const val SHORT_DURATION = 3000L
    const val LONG_DURATION = 5000L
    /**
     * 80 is the same value as Gravity.BOTTOM, so setGravity can pass it through directly. The
     * values 20 and 50 are only selector codes, which setGravity maps to real Gravity constants.
     */
    const val GRAVITY_BOTTOM = 80
    const val GRAVITY_CENTER = 20
    const val GRAVITY_TOP = 50

    private lateinit var layoutInflater: LayoutInflater

    /**
     * 描述信息的相关设置
     */
    private fun setDescriptionDetails(
        font: Typeface?,
        textColor: Int,
        message: String,
        textView: TextView
    ) {
        textView.setTextColor(textColor)

        textView.text = message
        textView.textSize = 14f

        if (font != null) {
            textView.typeface = font
        }
    }

    /**
     *  根据参数 [position] 设置Toast展示位置
     */
    private fun setGravity(position: Int, toast: Toast) {
        // Any other value matches no branch and leaves the toast at its default position.
        when (position) {
            // Bottom placement uses a vertical offset of 100 pixels, which lifts the toast off the
            // screen edge.
            GRAVITY_BOTTOM -> toast.setGravity(GRAVITY_BOTTOM, 0, 100)
            GRAVITY_CENTER -> toast.setGravity(Gravity.CENTER, 0, 0)
            GRAVITY_TOP -> toast.setGravity(Gravity.TOP, 0, 0)
        }
    }

    /**
     * 根据参数 [timeForToast] 设置Toast显示时长
     */
    private fun startTimer(timeForToast: Long, toast: Toast) {
        // Ticks every 1000 ms with no work per tick. Only onFinish matters: it cancels the toast
        // once timeForToast milliseconds pass, for example 3000 for SHORT_DURATION.
        object : CountDownTimer(timeForToast, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // 倒计时为0，cancel Toast
                toast.cancel()
            }
        }.start()
    }

    /**
     * 封装Toast通用样式
     * @param context the context.applicationContext
     * @param position GRAVITY_BOTTOM, GRAVITY_CENTER or GRAVITY_TOP - 展示位置
     * @param duration SHORT_DURATION or LONG_DURATION - 展示时长
     * @param color Int类型Color参考值
     * @param message 展示信息
     */
    fun baseToast(
        context: Context,
        message: String,
        position: Int = GRAVITY_CENTER,
        color: Int = Color.WHITE,
        duration: Long = SHORT_DURATION
    ) {

        layoutInflater = LayoutInflater.from(context)
        val viewBinding = BaseToastBinding.inflate(layoutInflater)
        //绑定布局
        val toastView = viewBinding.root
        //描述信息
        val customToastDescription = viewBinding.customToastDescription
        // The font is null here, so setDescriptionDetails skips the typeface step and the layout's
        // own typeface stays.
        val font: Typeface? = null

        setDescriptionDetails(font, color, message, customToastDescription)

        // Toast
        val toast = Toast(context.applicationContext)
        //设置Toast显示时长
        startTimer(duration, toast)
        //设置Toast显示位置
        setGravity(position, toast)
        //加载Toast布局
        toast.view = toastView
        toast.show()
    }
}
