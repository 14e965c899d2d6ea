/*
 * Response envelope with data, message and a status code.
 */
package com.hm.pass.bean

data class PaasNetResp(
    var Data: String = "",
    var Message: String = "",
    var Code: String = ""
){
    /**
     * Success only when Code is exactly the string "0".
     */
    fun isSuccess(): Boolean = Code == "0"
}
