/*
 * Gives a WheelView the shared look: five visible, non-cyclic items with alpha fading, 20f text,
 * doubled line spacing, full-width dividers, and app colour resources for the divider, outer text
 * and centre text.
 */
package com.hm.toolconfig.utils

import androidx.core.content.ContextCompat
import com.contrarywind.view.WheelView
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R

fun WheelView.init() {
    itemsVisibleCount = 5
    isAlphaGradient = true
    textSize = 20f
    isCyclic = false
    dividerColor = ContextCompat.getColor(BaseApp.app, R.color.wheel_divider)
    dividerType = WheelView.DividerType.FILL
    lineSpacingMultiplier = 2f
    textColorOut = ContextCompat.getColor(BaseApp.app, R.color.wheel_text_emphasis)
    textColorCenter = ContextCompat.getColor(BaseApp.app, R.color.accent)
    isCenterLabel(false)
}
