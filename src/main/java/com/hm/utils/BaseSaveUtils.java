/*
 * Declares an empty abstract class that has no members or behavior.
 */
package com.hm.utils;

public abstract class BaseSaveUtils {
}
