/*
 * Source-only marker annotation for int item-type values used by list entities.
 */
package com.hm.mine.data

@Retention(AnnotationRetention.SOURCE)
annotation class MineItemType
