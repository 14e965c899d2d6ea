package com.evlevio.smarthome.viewer.callback

/**
 * accessToken and paasAddress are nullable, so check both before using them.
 */
interface IGetPaasAccessTokenCallback : IBaseCallback {

    /**
     * paas平台token返回
     *
     * @param accessToken   返回的paas token
     * @param expireSeconds token过期时间
     * @param paasAddress   paas地址
     */
    fun onTokenReturn(accessToken: String?, expireSeconds: Int, paasAddress: String?)

}
