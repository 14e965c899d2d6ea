/*
 * Declares a source-retained marker annotation with no parameters.
 */
package com.hm.hmsettingmodule.activity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class CustomPeriodItemType
