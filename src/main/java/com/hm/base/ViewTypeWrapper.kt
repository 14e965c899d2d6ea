/*
 * Bundles a type mapper and a layout lookup, both defaulting to zero.
 */
package com.hm.base

class ViewTypeWrapper<T>(
    val viewTypeMapper: (T) -> Int = { 0 },  // 默认返回0
    val layoutProvider: (Int) -> Int = { 0 } // 默认返回0
)
