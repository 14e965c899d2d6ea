/*
 * Integer-coded token types with a lookup back from the code.
 */
package com.hm.bean

enum class PaasTokenTypeEnum(val type: Int) {
    DEFAULT_PAAS_TOKEN(0),
    DEVICE_TOKEN(1);

    companion object{
        fun valueOfInt(value: Int): PaasTokenTypeEnum{
            return when(value){
                // Only 1 matches; 0, negatives and any other code fall back to DEFAULT_PAAS_TOKEN.
                DEVICE_TOKEN.type-> DEVICE_TOKEN
                else-> DEFAULT_PAAS_TOKEN
            }
        }
    }
}
