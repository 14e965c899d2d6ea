/*
 * A pop-up header bar that inflates a layout with a close icon and a title, then reads the
 * CustomPopTitleBar attributes once during construction. It exposes setters and a hook for
 * reacting to a tap on the close icon. It adds no close behaviour of its own, so nothing happens
 * on a tap until a listener is set.
 */
package com.hm.toolconfig.navigationBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hm.toolconfig.R

/**
 * 弹框顶部导航栏
 */
class CustomPopTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val close: ImageView
    private val textTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_pop_title_bar, this, true)
        close = findViewById(R.id.iv_pop_close)
        textTitle = findViewById(R.id.tv_pop_title)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CustomPopTitleBar, 0, 0)

            val title = typedArray.getString(R.styleable.CustomPopTitleBar_popTitle) ?: ""  // 提供默认值
            // Without popTitleColor, the title keeps the color the layout already gave it.
            val titleColor = typedArray.getColor(R.styleable.CustomPopTitleBar_popTitleColor, textTitle.currentTextColor)
            // -1 marks a missing closeIcon, so the check below leaves the layout's close icon in
            // place.
            val ivButtonBackgroundResId = typedArray.getResourceId(R.styleable.CustomPopTitleBar_closeIcon, -1)


            setTitle(title)
            setTitleColor(titleColor)
            if (ivButtonBackgroundResId != -1) {
                setBackground(ivButtonBackgroundResId)
            }
            typedArray.recycle()
        }
    }

    fun setTitle(title: String) {
        textTitle.text = title
    }


    fun setTitleColor(colorTitle: Int) {
        textTitle.setTextColor(colorTitle)
    }


    /**
     * Replaces the close icon's image, not this bar's background; it is an Int overload beside
     * View.setBackground(Drawable).
     */
    fun setBackground(resId: Int) {
        close.setImageResource(resId)
    }

    /**
     * Replaces any listener set earlier on the close icon.
     */
    fun setCloseClickListener(listener: View.OnClickListener) {
        close.setOnClickListener(listener)
    }


}
