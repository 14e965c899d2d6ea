/*
 * Wraps a single sound file ID string, empty by default.
 */
package com.hm.pass.bean

data class SoundFileId(
    /**
     * 文件ID
     */
    var fileId: String = ""
)
