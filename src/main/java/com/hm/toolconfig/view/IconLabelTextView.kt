package com.hm.toolconfig.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text label with an optional icon after the text (e.g. the edit mark beside a remark).
 */
class IconLabelTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Shows [icon] after the text at [widthDp] x [heightDp], [paddingDp] from the text; a null
     * icon removes it.
     */
    fun setIcon(icon: Drawable?, widthDp: Int, heightDp: Int, paddingDp: Int) {
        val density = resources.displayMetrics.density
        icon?.setBounds(0, 0, (widthDp * density).toInt(), (heightDp * density).toInt())
        setCompoundDrawablesRelative(null, null, icon, null)
        compoundDrawablePadding = (paddingDp * density).toInt()
    }
}
