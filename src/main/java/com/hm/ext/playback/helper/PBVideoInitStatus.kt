/*
 * Source-retained marker annotation with no parameters, discarded after compilation.
 */
package com.hm.ext.playback.helper

@Retention(AnnotationRetention.SOURCE)
annotation class PBVideoInitStatus
