/*
 * Listener that receives a free-text notice about uploading local logs.
 */
package com.hm.saas.callback

/** .
 * @description: 上传本地日志通知
 */
interface IUploadLocalLogNoticeListener {
    fun onUploadNotice(describe : String)
}
