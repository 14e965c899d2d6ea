/*
 * Declares an empty class with no fields, methods or state.
 */
package com.hm.ext.playback.helper

class HMPlayBackManager {
}
