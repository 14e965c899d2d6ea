package com.hm.toolconfig.bean.configentityitem.data

import android.content.Context
import androidx.annotation.StringRes
import com.hm.resourcesmodule.R

/**
 * Each entry carries the string resource of its title. getTitleString resolves it with the
 * caller's context, so the text follows that context's language.
 */
enum class PictureType(@StringRes val title:Int){
    WATERMARK(R.string.X8),
    SCREEN_MODE(R.string.ma),
    FLIP(R.string.a8),
    LIVE_QUALITY(R.string.da),
    RECORD_QUALITY(R.string.H8),
    WIDE_DYNAMIC(R.string.Z8),
    HIGH_DYNAMIC(R.string.c8),
    NIGHT_VISION(R.string.n8),
    ANTI_FLICKER(R.string.h7),
    IMAGE_STYLE(R.string.f8),
    PRIVACY(R.string.i6),

    ;
    fun getTitleString(context:Context): String {
       return  context.getString(title)
    }
}
