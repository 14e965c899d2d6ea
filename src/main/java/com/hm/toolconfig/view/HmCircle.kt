/*
 * Holds a circle's centre coordinates and its radius as mutable floats.
 */
package com.hm.toolconfig.view

data class HmCircle(
    var x:Float,var y:Float,  //暂定中心的xy
    var radius: Float,  //半径
)
