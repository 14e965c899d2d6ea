/*
 * Holds the text, colours, font sizes, size limits and result callbacks for a centered popup as
 * one immutable value. Defaults for the button labels and colours are read from app resources
 * through BaseApp.app each time an instance is built without them, so BaseApp.app must be usable
 * at that point. copy() gives a variant that keeps all other fields.
 */
package com.hm.toolconfig.bean

import androidx.annotation.ColorInt
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R
import com.hm.toolconfig.pop.OnOneButtonPopupResultListener
import com.hm.toolconfig.pop.OnPopupResultListener

data class CenterPopConfig(
    val title: String = "",
    val content: String = "",
    val leftText: String? = BaseApp.app.getString(R.string.pop_left_text),
    val rightText: String = BaseApp.app.getString(R.string.pop_right_text),
    val etText: String? = "",
    val contentTwo: String? = "", //Second paragraph
    val contentThree: String? = "", //Third paragraph
    @ColorInt val titleColor: Int = BaseApp.app.getColor(R.color.pop_main_text),
    @ColorInt val contentColor: Int = BaseApp.app.getColor(R.color.pop_main_text),
    @ColorInt val contentTwoColor: Int = BaseApp.app.getColor(R.color.pop_minor_text),
    @ColorInt val contentThreeColor: Int = BaseApp.app.getColor(R.color.pop_minor_text),
    @ColorInt val leftColor: Int = BaseApp.app.getColor(R.color.pop_minor_text),
    @ColorInt val rightColor: Int = BaseApp.app.getColor(R.color.pop_right_text),
    val titleSize: Float = 18f,
    val contentSize: Float = 16f,
    val leftSize: Float = 16f,
    val rightSize: Float = 16f,
    val resultListener: OnPopupResultListener? = null,
    val resultOneListener: OnOneButtonPopupResultListener? = null,
    val maxWidth: Int = 0,//Maximum dialog box width
    val maxHeight: Int = 0,
    val etHint: String? = "" //Hint of the input box
)
