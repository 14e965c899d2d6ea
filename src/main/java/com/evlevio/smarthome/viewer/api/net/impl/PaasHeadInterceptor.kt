package com.evlevio.smarthome.viewer.api.net.impl

import com.hm.saas.api.IHMUserInfoManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the PaaS access token (IHMUserInfoManager.paasToken) to every request of the PaaS Retrofit
 * (HmEnvRetrofit.paasRetrofit), in the "token" header; none is added before a token is set.
 */
class PaasHeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = IHMUserInfoManager.paasToken
        val request = chain.request()
        if (token.isEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("token", token).build())
    }
}
