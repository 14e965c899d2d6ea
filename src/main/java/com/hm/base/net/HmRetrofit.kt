package com.hm.base.net

import com.hm.base.constant.WebConstants
import com.hm.utils.HmLogUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's own Retrofit instances: the SaaS server (pay, share, album) and the Alexa-linking
 * server. Their base URLs come from WebConstants on every call, so a domain handed out after
 * login is used from then on.
 */
class HmRetrofit private constructor() {
    companion object {
        val instance: HmRetrofit by lazy { HmRetrofit() }

        @JvmStatic
        @JvmName("retrofit")
        fun getInstance(): HmRetrofit = instance
    }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    HmLogUtils.i("RetrofitLog", "retrofitBack = $message")
                }
            }).apply { level = HttpLoggingInterceptor.Level.BODY })
            .build()
    }

    private fun create(baseUrl: String): Retrofit = Retrofit.Builder().baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun saasRetrofit(): Retrofit = create(WebConstants.getSaasBaseURL())

    fun alexaRetrofit(): Retrofit = create(WebConstants.getAlexaBaseURL())
}
