/*
 * Builds the same kind of icon-and-label compound button as ControlButton, but inflates its own
 * layout and reads the MineButton attributes. Its defaults are a 12 sp label size and the primary
 * text color. Attributes are read only when supplied and are recycled afterward. A helper turns a
 * pixel text size back into scaled pixels.
 */
package com.hm.toolconfig.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.hm.toolconfig.R
import com.hm.resourcesmodule.R as CRes

class MineButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val defaultTextSizeSp = 12f

    private val linearLayout: LinearLayout
    private val iconView: ImageView
    private val textView: TextView

    init {
        // attachToRoot is true, so the children join this view, and the returned view is this one.
        val view = LayoutInflater.from(context).inflate(R.layout.button_mine,this,true)

        linearLayout = view.findViewById(R.id.buttonRoot)
        iconView = view.findViewById(R.id.buttonMineIcon)
        textView = view.findViewById(R.id.buttonMineText)

        val displayMetrics: DisplayMetrics = context.resources.displayMetrics


        // When built without attributes, the label keeps whatever size and color the layout gives
        // it.
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.MineButton, 0, 0)

            val iconDrawable = typeArray.getDrawable(R.styleable.MineButton_buttonIcon)
            if (iconDrawable != null) {
                setIcon(iconDrawable)
            }


            typeArray.getString(R.styleable.MineButton_buttonText)?.let {
                setText(it)
            }

            textView.textSize = getTextSizeFromAttributes(typeArray, defaultTextSizeSp, displayMetrics)
            textView.setTextColor(typeArray.getColor(R.styleable.MineButton_buttonTextColor,resources.getColor(CRes.color.text_primary)))

            // Recycled after the last read, so the array must not be touched after this point.
            typeArray.recycle()
        }
    }

    private fun setIcon(drawable: Drawable) {
        iconView.setImageDrawable(drawable)
    }


    private fun setText(text: String?) {
        textView.text = text
    }

    private fun setBackground(@ColorInt color: Int = Color.TRANSPARENT) {
        linearLayout.setBackgroundColor(color)
    }

    private fun getTextSizeFromAttributes(
        typedArray: TypedArray,
        defaultTextSizeSp: Float,
        displayMetrics: DisplayMetrics
    ): Float {
        return if (typedArray.hasValue(R.styleable.MineButton_buttonTextSize)) {
            val sizeInPixels = typedArray.getDimension(
                R.styleable.MineButton_buttonTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSizeSp, displayMetrics)
            )
            // Converts the pixel dimension back to scaled pixels for the textSize setter: 36 px at
            // a scaledDensity of 3 gives 12 sp. Without the attribute, the 12 sp default is
            // returned unchanged.
            sizeInPixels / displayMetrics.scaledDensity
        } else {
            defaultTextSizeSp
        }
    }
}
