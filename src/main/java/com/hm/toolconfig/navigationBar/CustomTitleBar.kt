/*
 * A top navigation bar holding a back button, a title, and an optional text button and icon button
 * on the right. Construction inflates the layout, applies the CustomTitleBar attributes, then
 * installs a default back action that finishes the hosting Activity. Afterwards, callers show,
 * hide and configure the right-hand buttons and may replace the back action. Each setter writes
 * straight to one child view, so later calls override what XML set.
 */
package com.hm.toolconfig.navigationBar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hm.resourcesmodule.R.color
import com.hm.toolconfig.R

/**
 * 顶部导航栏
 */
class CustomTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val setTv: TextView
    private val setIv: ImageView
    private val buttonBackward: ImageButton
    private val textTitle: TextView

    /**
     * Returns the icon button itself, so callers can change it beyond what the setters below
     * cover.
     */
    fun getIvButton(): ImageView {
        return setIv
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_title_bar, this, true)

        setTv = findViewById(R.id.tv_set)
        setIv = findViewById(R.id.iv_set)
        buttonBackward = findViewById(R.id.button_backward)
        textTitle = findViewById(R.id.tv_title)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CustomTitleBar, 0, 0)

            val title = typedArray.getString(R.styleable.CustomTitleBar_title) ?: ""  // 提供默认值
            val titleColor = typedArray.getColor(R.styleable.CustomTitleBar_titleColor, textTitle.currentTextColor)
            // -1 means backIcon was not set, so the layout's own back image stays.
            val ivButtonBackgroundResId = typedArray.getResourceId(R.styleable.CustomTitleBar_backIcon, -1)


            setTitle(title)
            setTitleColor(titleColor)
            if (ivButtonBackgroundResId != -1) {
                setBackground(ivButtonBackgroundResId)
            }
            // hideTitle removes the title from the layout with GONE rather than only hiding it;
            // nothing in this class shows it again.
            if (typedArray.getBoolean(R.styleable.CustomTitleBar_hideTitle, false)) {
                textTitle.visibility = GONE
            }
            typedArray.recycle()
        }

        // Runs after the attribute block and acts as the default back action. If the context is
        // not itself an Activity, for example a wrapper around one, tapping back does nothing.
        buttonBackward.setOnClickListener {
            if (context is Activity) {
                context.finish()
            }
        }
    }

    // 显示和隐藏文本按钮
    fun showTvButton(show: Boolean) {
        setTv.visibility = if (show) VISIBLE else GONE
    }

    // 显示和隐藏图标按钮
    fun showIvButton(show: Boolean) {
        setIv.visibility = if (show) VISIBLE else GONE
    }

    // 设置文本按钮的文字
    fun setTvButtonText(text: String) {
        setTv.text = text
    }

    // 设置图标按钮的图标
    fun setIvButtonImage(resId: Int) {
        setIv.setImageResource(resId)
    }

    // 设置文本按钮点击监听器
    fun setTvButtonClickListener(listener: View.OnClickListener) {
        setTv.setOnClickListener(listener)
    }

    // 设置图标按钮点击监听器
    fun setIvButtonClickListener(listener: View.OnClickListener) {
        setIv.setOnClickListener(listener)
    }

    fun setTitle(title: String) {
        textTitle.text = title
    }


    fun setBackground(resId: Int) {
        buttonBackward.setImageResource(resId)
    }

    fun setTitleColor(color: Int) {
        textTitle.setTextColor(color)
    }

    /**
     * A view keeps only one click listener, so this replaces the finish-the-Activity default set
     * in init.
     */
    fun setOnBackButtonClickListener(listener: View.OnClickListener) {
        buttonBackward.setOnClickListener(listener)
    }

    /**
     * Attaches a click listener to the title text view.
     */
    fun setTvOnTextChangeListener(listener: View.OnClickListener) {
        textTitle.setOnClickListener(listener)
    }

    /**
     * Changes only the text button's text color: true picks title_bar_button_selected, and the
     * default false picks title_bar_button_normal.
     */
    fun setButtonBackground(isSelect: Boolean = false) {
        val colorRes = if (isSelect) color.title_bar_button_selected else color.title_bar_button_normal
        if (colorRes != 0) {
            val textColor = ContextCompat.getColor(context, colorRes)
            setTv.setTextColor(textColor)
        }

    }
}
