package com.hm.pass.callback

/**
 * Does not extend IBaseCallback, so implementers supply only recordMp4File.
 */
interface IRecordMp4File {
    /**
     * 媒体流录制 MP4 文件回调
     * @param mediaStreamId 媒体流 ID
     * @param pucMp4Name 录像文件名
     */
    fun recordMp4File(mediaStreamId: Int, pucMp4Name: String)
}
