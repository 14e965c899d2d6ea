/*
 * An abstract class with no fields or methods.
 */
package com.hm.toolconfig.utils;

public abstract class EmptyUtils {
}
