/*
 * Lists the kinds of picture settings, each paired with the string resource of its title.
 */
package com.hm.toolconfig.bean.configentityitem.data

import android.content.Context
import androidx.annotation.StringRes
import com.hm.resourcesmodule.R

enum class PictureType(@StringRes val title:Int){
    WATERMARK(R.string.watermark),
    SCREEN_MODE(R.string.screen_mode),
    FLIP(R.string.picture_flip),
    LIVE_QUALITY(R.string.live_quality),
    RECORD_QUALITY(R.string.record_quality),
    WIDE_DYNAMIC(R.string.wide_dynamic),
    HIGH_DYNAMIC(R.string.high_dynamic),
    NIGHT_VISION(R.string.night_vision),
    ANTI_FLICKER(R.string.anti_flicker),
    IMAGE_STYLE(R.string.image_style),
    PRIVACY(R.string.privacy_area),

    ;
    /**
     * Resolves the title through the given Context, so the text follows that context's language
     * and configuration.
     */
    fun getTitleString(context:Context): String {
       return  context.getString(title)
    }
}
