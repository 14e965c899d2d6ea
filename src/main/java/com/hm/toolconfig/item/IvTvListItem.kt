/*
 * Builds a list row from an inflated layout holding an icon, a text label and a trailing arrow. It
 * applies the ListItem styleable attributes from XML once in init, routing most values through the
 * same public setters that callers use later. When no attributes are given, the views keep
 * whatever the layout defines.
 */
package com.hm.toolconfig.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hm.resourcesmodule.R.drawable
import com.hm.resourcesmodule.R.mipmap
import com.hm.toolconfig.R

class IvTvListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val textView: TextView
    private val arrowView: ImageView

    init {
        // Attaching to this (true) makes the inflated views children of this ConstraintLayout, so
        // findViewById below can resolve them; the three fields must be assigned before the
        // attribute block calls the setters.
        LayoutInflater.from(context).inflate(R.layout.view_iv_tv_list_item, this, true)
        iconView = findViewById(R.id.iv_item_icon)
        textView = findViewById(R.id.tv_item_text)
        arrowView = findViewById(R.id.iv_item_arrow)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ListItem)

            // Set icon
            val iconResId = typedArray.getResourceId(R.styleable.ListItem_itemIcon, mipmap.ic_list_item_default)
            setIcon(iconResId)

            // Set text
            val text = typedArray.getString(R.styleable.ListItem_itemText) ?: ""
            setText(text)

            // Set text color
            val textColor = typedArray.getColor(R.styleable.ListItem_itemTextColor, Color.BLACK)
            setTextColor(textColor)

            // Set text size
            val textSize = typedArray.getDimension(R.styleable.ListItem_itemTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))  // Default to 14sp
            // For example, with a scaled density of 2 the 14sp default becomes 28px, and that
            // pixel value is applied as is.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)  // Value is already in pixels

            // Set text background color
            val textBgColor = typedArray.getColor(R.styleable.ListItem_itemTextBackgroundColor, Color.TRANSPARENT)
            setTextBackgroundColor(textBgColor)

            val arrowResId = typedArray.getResourceId(R.styleable.ListItem_itemArrow, drawable.ic_list_item_arrow)
            setArrow(arrowResId)

            // Runs only after every read above, since the TypedArray must not be used once
            // recycled.
            typedArray.recycle()
        }
    }

    fun setArrow(resId: Int) = arrowView.setImageResource(resId)
    
    fun setIcon(resId: Int) = iconView.setImageResource(resId)
    
    fun setText(text: String) {
        textView.text = text
    }
    
    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }
    
    /**
     * Unlike the init path, this uses TextView's default unit, so the value is taken as sp:
     * passing 28f here gives 28sp, not 28px.
     */
    fun setTextSize(size: Float) {
        textView.textSize = size
    }

    fun setTextBackgroundColor(color: Int) {
        textView.setBackgroundColor(color)
    }
}
