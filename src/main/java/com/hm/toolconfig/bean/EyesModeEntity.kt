/*
 * Pairs an image resource, title and description with an IR mode and a checked flag. Only the
 * image and the checked flag can change, through setters.
 */
package com.hm.toolconfig.bean

import com.evlevio.smarthome.viewer.constant.IRModeEnum

/**
 * img and isChecked are constructor properties, so setImg and setChecked change equals and
 * hashCode results.
 */
data class EyesModeEntity(private var img: Int,private val title:String,private val desc:String,private var isChecked:Boolean=false,
                          var irMode: IRModeEnum) {
    fun getTitle(): String {
        return title
    }

    fun getDesc(): String {
        return desc
    }

    fun isChecked(): Boolean {
        return isChecked
    }

    fun getImg():Int{
      return img;
    }

    fun setImg(img: Int) {
        this.img=img;
    }

    fun setChecked(isChecked: Boolean) {
        this.isChecked=isChecked;
    }

}
