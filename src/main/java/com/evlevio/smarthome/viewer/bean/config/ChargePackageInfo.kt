package com.evlevio.smarthome.viewer.bean.config

/**
 * Des:套餐信息对象
 */
data class ChargePackageInfo(val chargePackage: ChargePackageBean,
                             val chargeStatus: Int,
                             val remainDayCount: Int)
