/*
 * Builds a compound button from an inflated icon-and-label layout and styles it from the
 * ControlButton XML attributes. The constructor reads the icon, text, text size and text color
 * only when attributes are supplied, then recycles the array. A helper turns the pixel text size
 * back into scaled pixels for the label.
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

class ControlButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Label size in scaled pixels, used when the buttonTextSize attribute is absent.
     */
    private val defaultTextSizeSp = 10f

    private val linearLayout: LinearLayout
    private val iconView: ImageView
    private val textView: TextView

    init {
        // attachToRoot is true, so the layout's children are added to this view, and the returned
        // view is this one, which the lookups below search.
        val view = LayoutInflater.from(context).inflate(R.layout.button_control,this,true)

        linearLayout = view.findViewById(R.id.buttonRoot)
        iconView = view.findViewById(R.id.buttonMineIcon)
        textView = view.findViewById(R.id.buttonMineText)

        val displayMetrics: DisplayMetrics = context.resources.displayMetrics


        // When built without attributes, as from code, the label keeps the size and color its
        // layout gives it.
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ControlButton, 0, 0)

            val iconDrawable = typeArray.getDrawable(R.styleable.ControlButton_buttonIcon)
            if (iconDrawable != null) {
                setIcon(iconDrawable)
            }


            typeArray.getString(R.styleable.ControlButton_buttonText)?.let {
                setText(it)
            }

            textView.textSize = getTextSizeFromAttributes(typeArray, defaultTextSizeSp, displayMetrics)
            // Falls back to the shared default button text color when buttonTextColor is not set.
            textView.setTextColor(typeArray.getColor(R.styleable.ControlButton_buttonTextColor,resources.getColor(CRes.color.button_text_default)))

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
        return if (typedArray.hasValue(R.styleable.ControlButton_buttonTextSize)) {
            val sizeInPixels = typedArray.getDimension(
                R.styleable.ControlButton_buttonTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSizeSp, displayMetrics)
            )
            // getDimension yields pixels while the textSize setter expects scaled pixels, so
            // dividing by scaledDensity converts back; for example 30 px at a scaledDensity of 3
            // gives 10 sp.
            sizeInPixels / displayMetrics.scaledDensity
        } else {
            defaultTextSizeSp
        }
    }
}
