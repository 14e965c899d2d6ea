/*
 * Source-retained marker annotation with no members; the compiler drops it from output.
 */
package com.hm.message.ext

@Retention(AnnotationRetention.SOURCE)
annotation class MessageDetailEventMode
