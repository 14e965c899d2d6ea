/*
 * Logs each outgoing request as a cURL-style command line, then logs the response body without
 * consuming it. The command is built in a shared StringBuffer field, so building and logging it
 * happen inside a block synchronized on the interceptor. The network call runs outside that lock.
 * Response logging reads a clone of the fully buffered source, so the caller can still read the
 * whole body.
 */
package com.evlevio.smarthome.viewer.api.net.intercept

import com.evlevio.smarthome.viewer.api.ZJLog
import com.hm.utils.HmLogUtils
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

internal class CurlLoggerInterceptor : Interceptor {

    companion object {
        private const val TAG = "CurlLogger"
        private val UTF8: Charset = Charset.forName("UTF-8")
    }

    /**
     * Shared across calls. It is reassigned for each request under the lock, and addHeader appends
     * to it.
     */
    private lateinit var curlCommandBuilder: StringBuffer

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        synchronized(this) {
        curlCommandBuilder = java.lang.StringBuffer("")
        curlCommandBuilder.append("cURL ")
        curlCommandBuilder.append("-X ")
        curlCommandBuilder.append("${request.method.uppercase(Locale.getDefault())} ")

        //header 信息
        request.headers.names().forEach { headerName ->
            addHeader(headerName, request.headers[headerName])
        }

        //请求body
        val requestBody = request.body
        requestBody?.apply {
            val buffer = Buffer()

            // Serializes the request body into a local buffer so its text can follow -d.
            writeTo(buffer)

            // A body with no content type is not printed at all.
            this.contentType()?.apply {
                addHeader("Content-Type", this@apply.toString())
                // Falls back to UTF-8 when the media type names no charset.
                val charset: Charset = charset(UTF8)!!
                curlCommandBuilder.append(" -d '${buffer.readString(charset = charset)}'")
            }
        }

        //请求url
        curlCommandBuilder.append(" \"${request.url}\"")
        //链接跳转
        curlCommandBuilder.append(" -L")
        ZJLog.i(TAG, curlCommandBuilder.toString())
        }
        val response = chain.proceed(request)
        try {
            val responseBody = response.body
            val source = responseBody?.source()
            // Requesting Long.MAX_VALUE makes the source load the entire body into its buffer
            // before it is read.
            source?.request(Long.MAX_VALUE)

            var buffer = source?.buffer

            var charset: Charset = UTF8
            responseBody?.contentType()?.apply {
                try {
                    charset = this.charset(charset) ?: charset
                } catch (e: UnsupportedCharsetException) {
                    e.printStackTrace()
                }
            }

            // Reading a clone leaves the original buffer intact for whoever consumes the response.
            var bodyString = buffer?.clone()?.readString(charset) ?: ""

            // An empty body is logged as placeholder text instead.
            bodyString.takeIf { bodyString == "" }?.apply {
                bodyString = "无响应Body"
            }
            HmLogUtils.d(TAG, "response:$bodyString")

        } catch (e: Exception) {
            // Errors from logging are caught, so the real response is still returned.
            HmLogUtils.d(TAG, "errot response:${e.message}")
        }

        return response
    }

    /**
     * 添加header
     * @param headerName
     * @param headerValue
     */
    private fun addHeader(headerName: String, headerValue: String?) {
        // Each header becomes -H "name: value" followed by a space, and a null value prints as
        // null.
        curlCommandBuilder.append("-H \"$headerName: $headerValue\" ")
    }
}
