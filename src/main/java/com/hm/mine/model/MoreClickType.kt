/*
 * Marker annotation that is kept only in source and dropped from compiled classes.
 */
package com.hm.mine.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class MoreClickType
