/*
 * Reports a horizontal start-position percentage, and whether the user caused it.
 */
package com.evlevio.smarthome.viewer.callback

interface OnMergeHorMoveCallback {

    /**
     * @param xStartPercent 绘制起始坐标百分比
     */
    fun onXMove(xStartPercent: Float, fromUser: Boolean)
}
