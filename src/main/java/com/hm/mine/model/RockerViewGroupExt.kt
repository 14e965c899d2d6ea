/*
 * Groups a rocker view with its four direction image views as one mutable value.
 */
package com.hm.mine.model

import android.widget.ImageView

import com.hm.toolconfig.rocker.RockerView

data class RockerViewGroupExt(
    var rockerView: RockerView,
    var leftView: ImageView,
    var topView: ImageView,
    var bottomView: ImageView,
    var rightView: ImageView,
)
