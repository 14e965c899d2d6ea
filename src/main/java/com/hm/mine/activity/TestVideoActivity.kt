/*
 * Manual test screen that adds a GL player view at runtime for one fixed device id and drives it
 * from buttons. The buttons start, stop and switch the stream, toggle talk, and set a playback
 * speed typed into a prompt. initStream runs in onCreate before any click handler can fire, and
 * voice is activated once the first video frame shows. currStreamIndex and isStartTalk1 keep
 * toggle state between clicks, and the view is destroyed with the activity.
 */
package com.hm.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView
import com.evlevio.smarthome.viewer.callback.HMMediaStatus
import com.evlevio.smarthome.viewer.callback.IHMMediaCallback
import com.evlevio.smarthome.viewer.callback.OnCreateStreamListener
import com.evlevio.smarthome.viewer.ui.gl.GLPlayerView
import com.hm.base.BaseApp
import com.hm.video.databinding.ActTestVideoBinding
import unnamed.inputPop

class TestVideoActivity : AppCompatActivity() {

    private lateinit var mediaView1: GLPlayerView
    private lateinit var mBinding: ActTestVideoBinding
    private val did1 = "1200010141255831"
    private var currStreamIndex = 0
    private var isStartTalk1 = false
    private var isOpenDeviceAudio1 = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActTestVideoBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mediaView1 = GLPlayerView(this)
        // The view is created in code rather than inflated, so it is sized to fill playerRoot
        // before being added.
        mediaView1.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding.playerRoot.addView(mediaView1)
        mediaView1.initStream(did1, object : IHMMediaCallback {
            override fun onStreamChannelCreated() {

            }

            override fun onFirstVideoFrameShow() {
                // Audio is activated only after the first frame has been shown.
                mediaView1.activateVoice(BaseApp.app)
            }

            override fun onMediaStatus(streamId: Int, status: HMMediaStatus) {
            }
        })
        mBinding.startStreamBtn.setOnClickListener {
            // Starts the real-time stream at index 0; the volume and stream-created callbacks are
            // left empty.
            mediaView1.startRealTimeStream(0, object : HMMediaRenderView.TalkVolumeCallback {
                override fun onProgressChange(progress: Int) {
                }
            }, object : OnCreateStreamListener {
                override fun onCreateStream(streamId: Int) {
                }

            })
        }
        mBinding.stopStreamBtn.setOnClickListener {
            mediaView1.stopStream()
        }
        mBinding.switchStreamBtn.setOnClickListener {
            // Alternates between indices 0 and 1, for example 0 → 1 → 0.
            currStreamIndex = if (currStreamIndex == 0) 1 else 0
            mediaView1.switchStream(currStreamIndex)
        }
        mBinding.talkBtn1.setOnClickListener {
            // The state is flipped first, so talkUIChange1 acts on the new value.
            isStartTalk1 = !isStartTalk1
            talkUIChange1()
        }
        mBinding.muteBtn.setOnClickListener {
            // Despite the button name, this asks for a playback speed; input that does not parse
            // as a double, such as "abc", is ignored.
            this.inputPop("", "请输入倍速 0.5-8") {
                val scale = it.toDoubleOrNull() ?: return@inputPop
                mediaView1.startStreamPlayScale(false, scale)
            }
        }
    }

    private fun talkUIChange1() {
        if (isStartTalk1) {
            // 开启对讲
            mediaView1.activateVoice(BaseApp.app)
            // When talk is enabled, the order is: activate voice, mute, then start talk.
            mediaView1.startMute()
            mediaView1.startTalk()
            mBinding.talkBtn1.text = "对讲1开启"
        } else {
            mediaView1.stopTalk()
            mBinding.talkBtn1.text = "对讲1关闭"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed.
        mediaView1.destroy()
    }

}
