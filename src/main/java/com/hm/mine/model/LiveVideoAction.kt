/*
 * Lists the actions that can be raised from the live-video screen, as one sealed class. Actions
 * with no data are singleton objects, and the rest carry their data as constructor values. Some
 * fields are raw strings or ints, such as the button type, screen mode, orientation and stream
 * index, and the class itself does not check them.
 */
package com.hm.mine.model

import android.graphics.Bitmap

import com.hm.video.player.renderer.MSScreenMode

/**
 * Because the class is sealed, a `when` over its subtypes can be exhaustive, so adding a new
 * action means updating every such `when`.
 */
sealed class LiveVideoAction {

    /**
     * 初始化能力
     */
    class InitVideoInfo(val deviceId: String) : LiveVideoAction()

    /**
     * 更新横屏模式
     */
    class ChangeLandScreenMode(val videoScreenMode: MSScreenMode) : LiveVideoAction()

    /**
     * 更新竖屏模式
     */
    class ChangePorScreenMode(val videoScreenMode: MSScreenMode) : LiveVideoAction()

    /**
     * 更新屏幕方向
     */
    class ChangeOrientation(val orientation: Int) : LiveVideoAction()

    /**
     * 点击返回按钮
     */
    object ClickCheckout : LiveVideoAction()

    /**
     * 点击预设按钮
     */
    object ClickPreset : LiveVideoAction()

    /**
     * 点击告警事件按钮
     */
    object ClickAlarm : LiveVideoAction()

    /**
     * 视频截图
     */
    class VideoCapture(val captureFun: () -> List<Bitmap>) : LiveVideoAction()

    /**
     * 显示不同的弹窗
     */
    class ShowDialog(val type: String) : LiveVideoAction()

    /**
     * 根据设备更新更多界面
     */
    class RefreshMore(val enable: Boolean) : LiveVideoAction()

    /**
     * 点击按钮
     */
    class ClickBtn(val type: String) : LiveVideoAction() {
        /**
         * These are the expected values for `type`, but any string is accepted.
         */
        companion object {
            const val TALK_BTN = "talkBtn"
            const val SOUND_BTN = "soundBtn"
            const val RECORD_VIDEO = "recordVideo"
            const val MORE_BTN = "moreBtn"
        }
    }

    /**
     * Takes a raw Int, while the landscape and portrait variants above take an MSScreenMode.
     */
    class ChangeScreenMode(val screenMode: Int) : LiveVideoAction()

    /**
     * 切换隐私模式，显示当前是静止画面
     */
    class ChangePrivateMode(val openCam: Boolean) : LiveVideoAction()

    /**
     * 检查双向语音是否正常打开
     */
    object CheckDuplexTalk : LiveVideoAction()

    /**
     * 单项语音对讲
     */
    object StartSimplexTalk : LiveVideoAction()

    /**
     * 停止对讲
     */
    object StopTalk : LiveVideoAction()

    /**
     * 初始化标题栏状态
     */
    class CheckTitleStatus(val isPortrait: Boolean, val titleShow: Boolean) : LiveVideoAction()

    /**
     * A parameterless singleton, so every reset is the same instance.
     */
    object ResetExitPageTimer : LiveVideoAction()

    object CloseExitPageTimer : LiveVideoAction()

    object ClickNightMode : LiveVideoAction()

    /**
     * The index is not range-checked here.
     */
    class SwitchStreamIndex(val index: Int) : LiveVideoAction()

    object ShowVideoStreamListDialog : LiveVideoAction()

    /**
     * Defaults to false, so a bare `StartRealTimeStream()` means it was not raised from a resume.
     */
    class StartRealTimeStream(val isFromResume: Boolean = false) : LiveVideoAction()
}
