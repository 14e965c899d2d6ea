/*
 * Carries a nullable SdcardEntity as BaseData's dataInfo and can build new entities from usage
 * figures.
 */
package com.hm.hmsettingmodule.bean.sdcard.data

import com.hm.base.BaseData

/**
 * sdcard-数据处理
 * */
class HandleSdcardEntity(override val dataInfo: SdcardEntity?) :
    BaseData<SdcardEntity?>() {

    /**
     * Returns a fresh entity and never reads or replaces dataInfo.
     */
    fun handleSdcardEntity(usd: String, totalSize: Int, remainSize: Int): SdcardEntity {
        return SdcardEntity(used = usd, totalMemory = totalSize, remainMemory = remainSize)
    }
}
