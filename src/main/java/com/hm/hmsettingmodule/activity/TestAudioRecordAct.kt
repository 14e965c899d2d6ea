/*
 * Test screen for local intercom audio recording. On creation it asks for microphone permission,
 * then wires buttons to the shared RecordAudioHelper to start and stop recording. Another button
 * asks the helper to write a WAV copy to a fixed file under the app's external Movies directory,
 * and the boolean result is shown in the text view and a toast. The helper stays in use for the
 * activity's lifetime and is released in onDestroy.
 */
package com.hm.hmsettingmodule.activity

import android.Manifest
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.databinding.ActTestAudioRecordBinding
import com.hm.resourcesmodule.R
import com.hm.toolconfig.utils.BasePermissionCB
import com.hm.toolconfig.utils.PermissionExt
import com.hm.utils.RecordAudioHelper
import com.hm.widget.toast.HmToast
import java.io.File

/**
 *TestAudioRecordAct
 *测试一下本地对讲录音录制
 */
class TestAudioRecordAct : AppCompatActivity() {

    private lateinit var mBinding: ActTestAudioRecordBinding

    /**
     * Shared singleton instance; the same object serves start, stop, WAV export and the final
     * release.
     */
    private val recordAudioHelper = RecordAudioHelper.instance

    private var audioRecordPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActTestAudioRecordBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // The grant callback is empty and the listeners below are attached unconditionally, so the
        // buttons respond whether or not RECORD_AUDIO has been granted.
        PermissionExt.requestPermission(
            this,
            BaseApp.app.getString(R.string.permission_request_title),
            BaseApp.app.getString(R.string.microphone_permission_content, BaseApp.app.getString(R.string.app_name)),
            Manifest.permission.RECORD_AUDIO,
            object : BasePermissionCB() {
                override fun onAllGrant() {}
            }
        )
        mBinding.startRecordBtn.setOnClickListener {
            recordAudioHelper.startRecording()
        }
        mBinding.stopRecordBtn.setOnClickListener {
            recordAudioHelper.stopRecording()
        }
        mBinding.deleteAudioSliceBtn.setOnClickListener {

        }
        mBinding.audioCopyWavBtn.setOnClickListener {
            // getExternalFilesDir returns a nullable path; if it is null, the string concatenation
            // below produces a path beginning with "null/AudioRecord/".
            val appVideoPath = ApplicationProxy.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path
            val appVideoDir = File(appVideoPath + "/AudioRecord/")
            // Every export uses the same name, temp_wav.wav, so each conversion overwrites the
            // previous result.
            val wavFile = File(appVideoDir, "temp_wav" + ".wav")
            // Either branch leaves a fresh empty file at this path before the helper writes to it.
            if (!wavFile.exists()){
                wavFile.createNewFile()
            } else {
                wavFile.delete()
                wavFile.createNewFile()
            }
            // The helper takes the target absolute path and reports success as a boolean that
            // chooses which message is shown.
            if (recordAudioHelper.addWavHeaderCopyFile(wavFile.absolutePath)) {
                mBinding.audioDetailTv.text = "wav音频路径:${wavFile.absolutePath}"
                HmToast.createToast("wav格式文件转码成功")
            } else {
                mBinding.audioDetailTv.text = "wav音频路径:转码失败，看log吧"
                HmToast.createToast("wav格式文件转码失败")
            }

        }
        mBinding.audioToG711Btn.setOnClickListener {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, whether or not a recording was ever started.
        recordAudioHelper.release()
    }
}
