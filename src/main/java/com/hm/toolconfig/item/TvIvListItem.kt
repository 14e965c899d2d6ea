package com.hm.toolconfig.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hm.resourcesmodule.R.drawable
import com.hm.toolconfig.R
import com.hm.toolconfig.textview.AutoWrapTextView

/**
 * Title text on the left, value text and arrow on the right, and both text views are
 * AutoWrapTextView. It reads the same ListItem styleable as IvTvListItem, but not itemIcon; the
 * value text comes from itemRightText.
 */
class TvIvListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvTitle: AutoWrapTextView
    private val tvRightValue: AutoWrapTextView
    private val arrowIv: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tv_iv_list_item, this, true)
        tvTitle = findViewById(R.id.tv_item_title)
        tvRightValue = findViewById(R.id.tv_item_right_value)
        arrowIv = findViewById(R.id.iv_item_right_arrow)

        // A null attrs when built in code skips every setter below, leaving the layout file's
        // values.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ListItem)

            // Set text
            val text = typedArray.getString(R.styleable.ListItem_itemText) ?: ""
            setText(text)

            // Set text color
            val textColor = typedArray.getColor(R.styleable.ListItem_itemTextColor, Color.BLACK)
            setTextColor(textColor)

            // Set text size
            val textSize = typedArray.getDimension(R.styleable.ListItem_itemTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))  // Default to 14sp
            setTextSize(textSize)  // AutoWrapTextView applies it in pixels

            // Set text background color
            val textBgColor = typedArray.getColor(R.styleable.ListItem_itemTextBackgroundColor, Color.TRANSPARENT)
            setTextBackgroundColor(textBgColor)

            // Set right text
            val rightText = typedArray.getString(R.styleable.ListItem_itemRightText) ?: ""
            setRightText(rightText)

            // Set right text color
            val rightTextColor = typedArray.getColor(R.styleable.ListItem_itemTextColor, Color.BLACK)
            setRightTextColor(rightTextColor)

            // Set right text size
            val rightTextSize = typedArray.getDimension(R.styleable.ListItem_itemTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))  // Default to 14sp
            setRightTextSize(rightTextSize)  // AutoWrapTextView applies it in pixels

            // Set right text background color
            val rightTextBgColor = typedArray.getColor(R.styleable.ListItem_itemTextBackgroundColor, Color.TRANSPARENT)
            setRightTextBackgroundColor(rightTextBgColor)

            val arrowResId = typedArray.getResourceId(R.styleable.ListItem_itemArrow, drawable.ic_list_item_arrow)
            setArrow(arrowResId)

            // Recycle last, since every get call above must run before it.
            typedArray.recycle()
        }
    }

    /**
     * Replaces only the arrow drawable and leaves its visibility as it is.
     */
    fun setArrow(resId: Int) = arrowIv.setImageResource(resId)
    
    fun setText(text: String) {
        tvTitle.setText(text)
    }
    
    fun setTextColor(color: Int) {
        tvTitle.setTextColor(color)
    }
    
    fun setTextSize(size: Float) {
        tvTitle.setTextSize(size)
    }

    fun setTextBackgroundColor(color: Int) {
        tvTitle.setBackgroundColor(color)
    }

    /**
     * Affects only the right value view, so title text and styling stay separate.
     */
    fun setRightText(text: String) {
        tvRightValue.setText(text)
    }

    fun setRightTextColor(color: Int) {
        tvRightValue.setTextColor(color)
    }

    fun setRightTextSize(size: Float) {
        tvRightValue.setTextSize(size)
    }

    fun setRightTextBackgroundColor(color: Int) {
        tvRightValue.setBackgroundColor(color)
    }
}
