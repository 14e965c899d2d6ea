/*
 * Callback interface through which a recorder reports integer progress and elapsed milliseconds.
 */
package com.hm.utils

interface RecordProgressListener {
    fun onRecordProgress(progress: Int)
    fun onRecordTime(millsTime:Long)
}
