/*
 * Wraps a mutable list of camera scan-rate beans, appended through add.
 */
package com.evlevio.smarthome.viewer.bean.config

data class CameraScanRateBList(
    var CamList : MutableList<CameraScanRateBean> = mutableListOf()
){

    fun add(rateBean : CameraScanRateBean){
        CamList.add(rateBean)
    }

}
