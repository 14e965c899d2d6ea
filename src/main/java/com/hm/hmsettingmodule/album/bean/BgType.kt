/*
 * Annotation with SOURCE retention, so it is not kept in compiled output; its companion holds four
 * distinct Int constants numbered 0 through 3.
 */
package com.hm.hmsettingmodule.album.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class BgType {
   companion object{
       const val TOP=0
       const val MIDDLE= 1
       const val BOTTOM = 2
       const val SINGLE = 3
   }
}
