/*
 * Declares JNI entry points for the native system layer: init with config and cache paths, start
 * with a flag, destroy, setters for tokens, authorisation info, language, network type and sign
 * addresses, and a getter that returns one address.
 */
package com.hm.pass.nativeimpl

object NativeSystem {
    external fun destroy(): Int

    external fun getSaasSignAddress(): String
//Saas侧根据状态获取实际业务域名
    external fun init(configPath: String, cachePath: String): Int

    external fun setAccessToken(passToken: String): Int

//设置AccessToken

    external fun setAuthInfo(companyid: String, appid: String): Int

//设置授权信息
    external fun setLanguage(language: Int): Int

    external fun setNetWorkType(networkType: Int): Int

//设置PASS侧签名地址
    external fun setPassSignAddress(signAddress: String): Int

    external fun setPaasTokenType(paasTokenType: Int): Int

    external fun setSassSignAddress(signAddress: String): Int

    external fun start(startSaas: Boolean): Int
}
