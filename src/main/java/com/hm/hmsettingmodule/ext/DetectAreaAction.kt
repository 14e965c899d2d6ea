/*
 * Declares a sealed class, DetectAreaAction, whose body holds no members.
 */
package com.hm.hmsettingmodule.ext

sealed class DetectAreaAction {

}
