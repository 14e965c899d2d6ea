/*
 * Sends log lines to a native file writer through NativeClient, and sends errors to Logcat as well
 * when isDebug is set. enableLog and isDebug are shared mutable switches read on every call; debug
 * messages are dropped entirely. The single-argument overloads use the tag "hm", and requestLog
 * and responseLog wrap the message before passing it to i. Exceptions while writing are caught and
 * reported to Logcat under that tag.
 */
package com.hm.utils

import android.text.TextUtils
import android.util.Log

import com.evlevio.smarthome.viewer.business.impl.NativeClient

object HmLogUtils {

        var enableLog = true
        var isDebug = true
        private val TAG = "hm"
        /**
         * Empty body, so debug messages are discarded whatever the flags say.
         */
        fun  d(tag: String, msg: String){

        }

        fun  e(tag: String, msg: String){
            try {
                if (enableLog) {
                    writeLog("E", tag, msg)
                }
                if (isDebug) {
                    Log.e(tag, msg)
                }
            } catch (e: Exception) {
                Log.e(TAG, e.message ?: "")
            }
        }

        fun i(tag: String, msg: String){
            try {
                if (enableLog) {
                    writeLog("I", tag, msg)
                }
            } catch (e: Exception) {
                Log.e(TAG, e.message ?: "")
            }
        }

        fun v(tag: String, msg: String){
            try {
                if (enableLog) {
                    writeLog("V", tag, msg)
                }
            } catch (e: Exception) {
                Log.e(TAG, e.message ?: "")
            }
        }

        fun d(msg: String) {
            d(TAG, msg)
        }

        fun i(msg: String) {
            i(TAG, msg)
        }

        fun v(msg: String) {
            v(TAG, msg)
        }

        fun e(msg: String) {
            e(TAG, msg)
        }

        /**
         * 分段写入日志文件，每段最多1024个字符
         */
        private fun writeLog(level: String, tag: String, msg: String) {
            // An empty message still writes one line holding just the level and tag prefix.
            if(TextUtils.isEmpty(msg)){
                NativeClient.writeLogToFile(level + "/" + tag + ": "+msg)
                return
            }
            val maxLength = msg.length
            if(maxLength > 0){
                // Ceiling division into 1024-character chunks: a 2500-character message gives
                // (2500+1023)/1024 = 3 lines covering 0-1024, 1024-2048 and 2048-2500, each with
                // its own level and tag prefix.
                val count = (maxLength + 1023) / 1024
                for(i in 0 until  count){
                    val index = i * 1024
                    var maxIndex = index + 1024
                    if(maxIndex > maxLength){
                        maxIndex= maxLength
                    }
                    val msgItem = msg.substring(index, maxIndex)
                    NativeClient.writeLogToFile(level + "/" + tag + ": "+msgItem)
                }
            } else{
                NativeClient.writeLogToFile(level + "/" + tag + ": "+msg)
            }

        }



        /**
         * 写入请求日志
         */
        fun requestLog(tag: String, msg: String) {
            i(tag, "params:{$msg}")
        }

        /**
         * 写入响应日志
         */
        fun responseLog(tag: String, msg: String) {
            i(tag, "response:{$msg}")
        }

}
