/*
 * Builds a styled button with all-caps turned off, taking its size, background, text, text color
 * and text size from the HmButton attributes. These values are read in the constructor, which
 * falls back to shared resource dimensions, colors and drawables. Afterwards, callers can switch
 * between the selected and disabled backgrounds or change the text and its color.
 */
package com.hm.toolconfig.button

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.hm.resourcesmodule.R as CRes

class HmButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private val defaultWidthDp = resources.getDimensionPixelSize(CRes.dimen.button_default_width)
    private val defaultHeightDp = resources.getDimensionPixelSize(CRes.dimen.button_default_height)
    private val defaultTextSizeSp = resources.getDimension(CRes.dimen.button_text_size)

    init {
        // Disable all-caps text
        isAllCaps = false
        // Clears the state list animator that the button style supplies, so state changes such as
        // presses don't animate the view, for example by raising elevation.
        stateListAnimator = null
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, CRes.styleable.HmButton)

            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            val width = typedArray.getDimensionPixelSize(CRes.styleable.HmButton_hmWidth, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, defaultWidthDp.toFloat(), displayMetrics).toInt())
            val height = typedArray.getDimensionPixelSize(CRes.styleable.HmButton_hmHeight, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, defaultHeightDp.toFloat(), displayMetrics).toInt())
            setButtonSize(width, height)

            // Without hmBackground the button starts on the disabled drawable, the same one
            // setButtonBackground(false) uses.
            val backgroundResId = typedArray.getResourceId(CRes.styleable.HmButton_hmBackground, CRes.drawable.bg_button_next_disabled)
            setBackgroundResource(backgroundResId)

            val text = typedArray.getString(CRes.styleable.HmButton_hmText)
            // A missing or empty hmText leaves the button's existing text untouched.
            if (!text.isNullOrEmpty()) {
                setButtonText(text)
            }
            val textColor = typedArray.getColor(CRes.styleable.HmButton_hmTextColor,ContextCompat.getColor(context, CRes.color.button_text_default))

            val textSizePx = typedArray.getDimension(CRes.styleable.HmButton_hmTextSize, defaultTextSizeSp)
            // getDimension returns pixels and setTextSize(Float) takes scaled pixels, so dividing
            // by scaledDensity converts back; 28 px at a scaledDensity of 2 gives 14.
            val textSizeDp = textSizePx / resources.displayMetrics.scaledDensity
            setButtonTextSize(textSizeDp)
            setButtonTextColor(textColor)
            typedArray.recycle()
        }
    }

    /**
     * Picks the selected drawable when isSelect is true and the disabled one otherwise, so calling
     * with no argument resets to disabled.
     */
    fun setButtonBackground(isSelect:Boolean = false) {

        val backgroundResId: Int = if (isSelect) {
            CRes.drawable.bg_button_selected
        } else {
            CRes.drawable.bg_button_next_disabled
        }

        if (backgroundResId != 0) {
            setBackgroundResource(backgroundResId)
        }
    }


    private fun setButtonSize(width: Int = 327, height: Int = 48) {
        // Only takes effect when layout params already exist; when they are null, the requested
        // size is dropped.
        layoutParams?.let { params ->
            params.width = width
            params.height = height
            // Reassigning the params requests a new layout, so the changed size gets measured.
            layoutParams = params
        }
    }

    private fun setButtonTextSize(textSize: Float) {
        setTextSize(textSize)
    }

    fun setButtonText(text: String) {
        setText(text)
    }

    public fun setButtonTextColor(textColor: Int) = setTextColor(textColor)
}
