/*
 * Builds Retrofit clients for the PaaS backend from a lazily created, process-wide singleton. Each
 * paasRetrofit call reads the current paasAddress and, if it is non-empty, builds a new OkHttp
 * client with a header interceptor, body-level logging and cURL logging. It then wraps that client
 * in a Retrofit that uses Gson conversion and RxJava2 call adapters. paasService turns the result
 * into a PaasService proxy, or returns null when no address is set.
 */
package com.evlevio.smarthome.viewer.api.net.impl

import com.evlevio.smarthome.viewer.api.net.intercept.CurlLoggerInterceptor
import com.hm.pass.net.PaasService
import com.hm.saas.api.IHMUserInfoManager
import com.hm.utils.HmLogUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HmEnvRetrofit private constructor() {
    companion object {
        @JvmStatic
        val instance: HmEnvRetrofit by lazy {
            HmEnvRetrofit()
        }
    }

    private val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            HmLogUtils.i("RetrofitLog", "retrofitBack = $message")
        }
    }).apply {
        // BODY level logs the headers and full bodies of each request and response through
        // HmLogUtils.
        level = HttpLoggingInterceptor.Level.BODY
    }

    fun paasRetrofit(): Retrofit? {
        // An empty address would make baseUrl throw, so callers receive null instead.
        if (IHMUserInfoManager.Companion.paasAddress.isEmpty()) {
            return null
        }
        // A fresh client is built on every call, and the interceptors run in the order they are
        // added.
        val okHttpClient = OkHttpClient.Builder()
            .callTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(PaasHeadInterceptor())
            .addInterceptor(loggingInterceptor)
            .addInterceptor(CurlLoggerInterceptor())
            .build()

        return Retrofit.Builder().baseUrl(IHMUserInfoManager.Companion.paasAddress)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun paasService(): PaasService? {
        return paasRetrofit()?.create(PaasService::class.java)
    }
}
