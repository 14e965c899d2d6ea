/*
 * Three record time policy constants with no Int code, identified only by name or ordinal.
 */
package com.evlevio.smarthome.viewer.constant

public enum class RecordTypeTimeEnum {
    /**
     * 云录制
     */
    CLOUD_RECORD_TIME_POLICY,

    /**
     * 本地录制
     */
    LOCAL_RECORD_TIME_POLICY,
    /**
     * 云录制 本地录制
     */
    ALL_RECORD_TIME_POLICY
}
