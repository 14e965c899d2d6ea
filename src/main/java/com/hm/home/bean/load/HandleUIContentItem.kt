/*
 * Declares HandleUIContentItem as a class with no members or behaviour.
 */
package com.hm.home.bean.load

class HandleUIContentItem {
}
