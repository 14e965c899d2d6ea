/*
 * Source-only marker annotation for int click-type values; it declares no allowed values.
 */
package com.hm.mine.data

@Retention(AnnotationRetention.SOURCE)
annotation class MineClickType
