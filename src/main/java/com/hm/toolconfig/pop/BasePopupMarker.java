/*
 * Declares an empty abstract class that has no fields or methods.
 */
package com.hm.toolconfig.pop;

public abstract class BasePopupMarker {
}
