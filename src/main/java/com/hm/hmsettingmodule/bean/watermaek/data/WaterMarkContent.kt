/*
 * Holds a list of watermark entries, with a WATERMARK constant of 1.
 */
package com.hm.hmsettingmodule.bean.watermaek.data

class WaterMarkContent(val waterMarkData: List<WaterMarkData>) {
    companion object{
        const val WATERMARK = 1
    }
}
