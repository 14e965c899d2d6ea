/*
 * Uploads collected local logs to the server when the SDK sends an upload notice. The notice text
 * is kept in MMKV under "UploadLogTag" until an upload succeeds. If a text is still stored from an
 * earlier run, the singleton's first use registers the listener and starts that upload again.
 */
package utlis

import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.hm.HmSdk
import com.hm.pass.utils.CollectLogManager
import com.hm.saas.callback.IUploadLocalLogNoticeListener
import com.hm.utils.HmLogUtils
import com.tencent.mmkv.MMKV

class SendLogByNoticeHelper private constructor() : IUploadLocalLogNoticeListener {

    private val TAG = "SendLogByNoticeHelper"

    // Created before init, which may already start an upload of a pending log
    private val logManager: CollectLogManager = CollectLogManager()

    companion object {
        val instance: SendLogByNoticeHelper by lazy { SendLogByNoticeHelper() }
    }

    init {
        HmSdk.getSdkInstance().registerUploadLogNoticeListener(this)
        val tag = MMKV.defaultMMKV().getString("UploadLogTag", "")
        if (!tag.isNullOrEmpty()) {
            uploadLog(tag)
        }
    }

    override fun onUploadNotice(describe: String) {
        HmLogUtils.i(TAG, "onUploadNotice describe:$describe")
        uploadLog(describe)
    }

    fun uploadLog(describe: String) {
        // Stored before collection starts, so a failed collection or upload leaves the tag for the
        // retry in init.
        MMKV.defaultMMKV().putString("UploadLogTag", describe)
        this.logManager.startCollectLog( {path ->
            HmSdk.getSdkInstance().newUserInfoManager().uploadLogToServer(
                path,
                describe,
                object : IUploadFileCallback {
                    override fun onError(errorCode: Int) {
                        HmLogUtils.i(TAG, "uploadLogToServer fail errCode = $errorCode")
                    }

                    override fun onSuccess(fileId: String) {
                        // An empty tag makes init skip the retry on the next start.
                        MMKV.defaultMMKV().putString("UploadLogTag", "")
                    }
                },
            )
        }, {
            HmLogUtils.i(TAG, "CollectLog fail")
        })
    }

}
