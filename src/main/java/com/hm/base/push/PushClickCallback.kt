/*
 * Receives the content string of a push notification the user tapped.
 */
package com.hm.base.push

interface PushClickCallback {
    fun onPushClick(content: String)
}
