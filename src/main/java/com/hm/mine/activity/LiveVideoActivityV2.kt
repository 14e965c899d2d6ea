/*
 * Shows one device's live video and its controls in portrait and landscape. State from the view
 * model becomes view changes, and user input becomes LiveVideoAction dispatches. Click, touch and
 * lifecycle handlers call mViewModel.dispatchAction, state fields observed in createObserver
 * refresh labels, icons and visibility, and one-off events arrive in handleLiveVideoEvent, which
 * drives the MSPlayerView. The activity keeps its own copies of orientation (currOrientation) and
 * render angle (currAngle), and many branches read them to choose the portrait, angle-90 portrait
 * or landscape layout. The player view is built in initView, stopped in onStop, restarted in
 * onStart and destroyed in onDestroy; controls that need a showing picture get listeners only
 * after the first video frame.
 */
package com.hm.mine.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.SparseArray
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.valueIterator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.constant.Temp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import com.hm.base.utils.ex.DIY_STATUS_BAR
import com.hm.base.viewmodel.collectEvent
import com.hm.map.MapBottomDialog
import com.hm.mine.adapter.LiveVideoLandStreamAdapter
import com.hm.mine.adapter.LiveVideoMoreAdapter
import com.hm.mine.model.LiveVideoAction
import com.hm.mine.model.LiveVideoEvent
import com.hm.mine.model.LiveVideoMoreItem
import com.hm.mine.model.LiveVideoState
import com.hm.mine.model.LiveVideoViewModelV2
import com.hm.mine.model.RockerViewGroupExt
import com.hm.mine.model.gone
import com.hm.mine.model.initRockerView
import com.hm.mine.model.saveScreenShotToLocal
import com.hm.mine.model.visible
import com.hm.mine.ui.ChangePorScreenModeDialog
import com.hm.mine.ui.VideoPTZDialog
import com.hm.mine.ui.VideoZoomDialog
import com.hm.mine.utils.btnEnableUI
import com.hm.mine.utils.changeToLandScape
import com.hm.mine.utils.changeToPortraitV2
import com.hm.mine.utils.changeToScreenPortrait
import com.hm.mine.utils.checkPortraitPTZView
import com.hm.mine.utils.pauseMusic
import com.hm.pass.bean.SubDeviceBean
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.BottomPopConfig
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.bean.EyesModeEntity
import com.hm.toolconfig.pop.ChangeVideoStreamIndexDialog
import com.hm.toolconfig.pop.HmBottomPreset
import com.hm.toolconfig.pop.HmBottomRvList
import com.hm.toolconfig.pop.HmCenterPopOneButton
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.pop.adapter.OnPopBottomListener
import com.hm.toolconfig.utils.ConfigDeviceUtils
import com.hm.toolconfig.utils.PermissionExt
import com.hm.utils.HmLogUtils
import com.hm.video.databinding.ActivityLiveVideoV2Binding
import com.hm.video.player.MSPlayerView
import com.hm.video.player.renderer.MSScreenMode
import com.hm.video.player.renderer.OnAngleChangedCallback
import com.hm.video.player.renderer.OnCaptureBitmapListCallback
import com.hm.widget.toast.HmToast
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import view.applyBottomMarginIfNavigationBarVisible
import com.lxj.xpopup.XPopup

/**
 * Most updates write both a portrait view and its land-prefixed twin, so whichever set the current
 * orientation shows is already up to date.
 */
class LiveVideoActivityV2 : BaseActivity<LiveVideoViewModelV2, ActivityLiveVideoV2Binding>() {

    /**
     * Device id from the launching intent's "deviceId" extra, or empty when the extra is missing;
     * no device subscription is made then. It goes to the player, the stream label lookups, the
     * storage keys and every screen this activity opens.
     */
    private var deviceId: String = ""

    /**
     * Orientation the layout was last switched to. Only the ChangeOrientation event handler writes
     * it, so it can lag behind resources.configuration until that event arrives. Observers, back
     * handling and PTZ visibility read it.
     */
    private var currOrientation: Int = Configuration.ORIENTATION_PORTRAIT

    /**
     * Adapter for the horizontal more panel. It must be assigned in initView before more-list
     * events or click listeners reach it.
     */
    private lateinit var moreAdapter: LiveVideoMoreAdapter

    /**
     * Adapter for the landscape stream-quality list filled by LandShowStreamListLayout.
     */
    private lateinit var landStreamAdapter: LiveVideoLandStreamAdapter

    /**
     * The single player view, replaced in initMediaView and destroyed in onDestroy. Every call
     * goes through ?., so an event that arrives while it is null is dropped.
     */
    private var mMsPlayerView: MSPlayerView? = null

    /**
     * Set when onStop stops the stream and cleared by onStart after it asks for a restart. The
     * stream is therefore stopped at most once per stop, and restarted only after a real stop, not
     * on the first start.
     */
    private var isStop = false

    /**
     * True while the GPS map sheet is open. First-frame handling then skips resetting the exit
     * timer, and the sheet's destroy action resets it instead.
     */
    private var isShowGPSDialog = false

    /**
     * Pending auto-hide of the save-success banner. It is cancelled before a new one starts, by
     * the close button and in onDestroy.
     */
    private var delayGoneSaveJob: Job? = null

    /**
     * 当前渲染角度，由 OnAngleChangedCallback 更新
     */
    private var currAngle = 0

    /**
     * Portrait joystick (pad plus four arrow views), built hidden in initView.
     * checkPTZGroupShowStatus decides when it shows.
     */
    private lateinit var rockerGroup: RockerViewGroupExt

    /**
     * Landscape twin of rockerGroup, built hidden in the same way.
     */
    private lateinit var rockerGroupLand: RockerViewGroupExt

    /**
     * Slides the landscape quality list in from the more_panel_translation offset to 0 over 500 ms
     * with a linear interpolator.
     */
    private var showLandSwitchStreamAnim: ObjectAnimator? = null

    /**
     * Reverse slide, from 0 out to the panel offset; it is cancelled and cleared in onDestroy.
     */
    private var hideLandSwitchStreamAnim: ObjectAnimator? = null

    /**
     * Screen width captured in initData and passed to changeToLandScape on every switch to
     * landscape.
     */
    private var porScreenWidth: Int = 0
    /**
     * Selects the base activity's custom status-bar mode; the bars themselves are configured with
     * ImmersionBar in initView and on each orientation change.
     */
    override fun statusBarType(): Int = DIY_STATUS_BAR

    /**
     * Reads the device id, subscribes to that device through the SDK only when the id is present,
     * and records the screen width for the landscape layout.
     */
    override fun initData() {
        deviceId = intent.getStringExtra("deviceId") ?: ""

        if (deviceId.isNotEmpty()) {
            HmSdk.getSdkInstance().addSubscribeOneDevice(SubDeviceBean(did = deviceId))
        }
        HmLogUtils.d("LiveVideoActivity", "LiveVideoActivity deviceId: $deviceId")
        porScreenWidth = ZJUtil.getScreenWidth(BaseApp.app)
    }

    /**
     * Registers one observer per state field. Each block runs when its own field changes, so each
     * one must leave both the portrait and landscape views consistent by itself.
     */
    override fun createObserver() {
        super.createObserver()

        // Sends every one-off view-model event to handleLiveVideoEvent.
        mViewModel.collectEvent(this) { handleLiveVideoEvent(it) }

        mViewModel.observeStateOn(this, LiveVideoState::deviceName) {
            mViewBind.deviceNameTv.text = it
            mViewBind.landDeviceNameTv.text = it
        }
        mViewModel.observeStateOn(this, LiveVideoState::videoInitStatus) {
            mViewBind.videoStatusView.changeVideoStatusUI(it, mViewModel.isOwner)
        }
        // Talk controls are hidden only for NOT_SUPPORT. Every other ability shows them, and
        // initListenerWhenShow decides how they react.
        mViewModel.observeStateOn(this, LiveVideoState::voicePlayAbility) {
            val visibility =
                if (it == VoicePlayAbilityEnum.NOT_SUPPORT) View.GONE else View.VISIBLE
            mViewBind.talkBtn.visibility = visibility
            mViewBind.talkBg.visibility = visibility
            mViewBind.talkIv.visibility = visibility
        }
        // Maps the portrait mode to its label, showing any unlisted mode as single screen, and
        // applies the mode to the player. VERTICAL_SORT hides the portrait joystick, so PTZ
        // visibility is checked again.
        mViewModel.observeStateOn(this, LiveVideoState::porScreenMode) {
            val screenModeDesc = when (it) {
                MSScreenMode.DOUBLE_SCREEN -> getString(R.string.screen_mode_double)
                MSScreenMode.VERTICAL_SORT -> getString(R.string.screen_mode_vertical)
                MSScreenMode.TRIANGULAR -> getString(R.string.screen_mode_triangular)
                else -> getString(R.string.screen_mode_single)
            }
            mViewBind.porScreenModeTv.text = screenModeDesc
            mMsPlayerView?.setVideoMode(it)
            checkPTZGroupShowStatus()

            // 更新标题栏布局
            handleLiveVideoEvent(
                LiveVideoEvent.TitleUIChange(
                    currOrientation == Configuration.ORIENTATION_PORTRAIT, LiveVideoEvent.TitleUIChange.VISIBLE
                )
            )
        }
        // Swaps the landscape mode icon. The mode reaches the player only while in landscape;
        // otherwise the landscape branch of ChangeOrientation applies the stored mode on the next
        // switch.
        mViewModel.observeStateOn(this, LiveVideoState::landScreenMode) {
            mViewBind.landScreenModeIv.setImageResource(
                if (it == MSScreenMode.LAND_SINGLE_SCREEN) R.drawable.ic_land_screen_single else R.drawable.ic_land_screen_multi
            )
            if (currOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mMsPlayerView?.setVideoMode(it)

                // 更新标题栏布局
                handleLiveVideoEvent(
                    LiveVideoEvent.TitleUIChange(
                        currOrientation == Configuration.ORIENTATION_PORTRAIT, LiveVideoEvent.TitleUIChange.VISIBLE
                    )
                )
            }
        }
        // Writes the label for the new index on all three quality buttons. It then re-applies the
        // talk state, so an active talk calls startTalk again on the player.
        mViewModel.observeStateOn(this, LiveVideoState::streamIndex) {
            val index = ConfigDeviceUtils.getStreamIndexString(deviceId, it.index)
            mViewBind.switchVideoStreamBtn.text = index
            mViewBind.landSwitchVideoStreamBtn.text = index
            mViewBind.porFullSwitchVideoStreamBtn.text = index

            checkTalkUI(mViewModel.state.value.talking)
        }
        mViewModel.observeStateOn(this, LiveVideoState::liveStreamInitStatus) {
            // Quality buttons appear only when switching is supported, and the portrait
            // full-screen button also needs render angle 90. The landscape mode icon needs both
            // supportChangeScreenMode and supportChangeLandSM.
            if (it.supportSwitchStreamIndex) {
                mViewBind.switchVideoStreamBtn.visibility = View.VISIBLE
                mViewBind.landSwitchVideoStreamBtn.visibility = View.VISIBLE
                mViewBind.porFullSwitchVideoStreamBtn.visibility =
                    if (currAngle == 90) View.VISIBLE else View.GONE
            } else {
                mViewBind.switchVideoStreamBtn.visibility = View.GONE
                mViewBind.landSwitchVideoStreamBtn.visibility = View.GONE
                mViewBind.porFullSwitchVideoStreamBtn.visibility = View.GONE
            }

            if (mViewModel.supportChangeScreenMode) {
                mViewBind.porScreenModeTv.visibility = View.VISIBLE
                mViewBind.landScreenModeIv.visibility =
                    if (!mViewModel.supportChangeLandSM) View.GONE else View.VISIBLE
            } else {
                mViewBind.porScreenModeTv.visibility = View.GONE
                mViewBind.landScreenModeIv.visibility = View.GONE
            }

            checkPTZGroupShowStatus()
        }
        mViewModel.observeStateOn(this, LiveVideoState::recordingVideo) {
            // The recording-time row follows the flag in every case, but the record icons change
            // only while cameraOpenFlag is set.
            mViewBind.recordTimeGroup.visibility = if (it) View.VISIBLE else View.GONE

            if (mViewModel.cameraOpenFlag) {
                mViewBind.landRecordVideoBtn.setImageResource(if (it) R.drawable.ic_record_active else R.drawable.ic_land_record_idle)
                mViewBind.recordVideoIv.setImageResource(if (it) R.drawable.ic_record_active else R.drawable.ic_record_idle)
            }
        }
        // Each new recording time resets the exit-page countdown, so the page does not close by
        // itself while a recording is running.
        mViewModel.observeStateOn(this, LiveVideoState::recordingTime) {
            mViewBind.recordTimeTv.text = it
            mViewModel.dispatchAction(LiveVideoAction.ResetExitPageTimer)
        }
        mViewModel.observeStateOn(this, LiveVideoState::soundSwitch) {
            mViewBind.playSoundIv.setImageResource(if (it) R.drawable.ic_sound_playing else R.drawable.ic_sound_muted)
            mViewBind.landPlaySoundIv.setImageResource(
                if (it) com.hm.sdk.playback.R.drawable.ic_land_sound_on else com.hm.sdk.playback.R.drawable.ic_land_sound_off
            )
            // Sound on unmutes the player and calls pauseMusic; sound off mutes it. The
            // first-frame handler repeats this pair, right after it activates the voice path.
            if (it) {
                mMsPlayerView?.stopMute()
                pauseMusic()
            } else {
                mMsPlayerView?.startMute()
            }
        }
        // Enables or disables both sound buttons without touching their icons.
        mViewModel.observeStateOn(this, LiveVideoState::soundEnable) {
            mViewBind.playSoundBtn.isEnabled = it
            mViewBind.landPlaySoundIv.isEnabled = it
        }
        mViewModel.observeStateOn(this, LiveVideoState::talking) {
            checkTalkUI(it)
        }
        mViewModel.observeStateOn(this, LiveVideoState::morePackUp) {
            // Collapsed (true) shows the bottom control row and hides the more panel. Expanded
            // swaps the two and changes the more icon.
            if (it) {
                mViewBind.morePackRvView.visibility = View.GONE
                mViewBind.bottomControlRootView.visibility = View.VISIBLE
                mViewBind.morePackLayout.visibility = View.GONE
                mViewBind.moreIv.setImageResource(R.drawable.ic_more_panel_open)
            } else {
                mViewBind.morePackRvView.visibility = View.VISIBLE
                mViewBind.bottomControlRootView.visibility = View.GONE
                mViewBind.morePackLayout.visibility = View.VISIBLE
                mViewBind.moreIv.setImageResource(R.drawable.ic_more_panel_close)
            }
        }
        mViewModel.observeStateOn(this, LiveVideoState::batteryInfo) {
            val isSupplyPower = it.isPowerSupply()
            val supportShowPower = it.isSupportShowPowerAbility()
            // The battery views show when energyType is positive, except energyType 3 while on
            // external power. Example: energyType 1 on power shows a charging battery, energyType
            // 3 on power hides both views, and energyType 0 always hides them.
            val showPowerView =
                (it.energyType > 0) && !(it.energyType == 3 && isSupplyPower)
            if (showPowerView) {
                mViewBind.batteryView.visibility = View.VISIBLE
                mViewBind.landBatteryView.visibility = View.VISIBLE
                // On power the charging icon is used. The real level is shown only when the device
                // reports it can show power; otherwise a fixed 80 is shown with the percentage
                // hidden.
                if (isSupplyPower) {
                    mViewBind.batteryView.setCharging(true)
                    mViewBind.landBatteryView.setCharging(true)
                    if (supportShowPower) {
                        mViewBind.batteryView.setPower(it.powerLevel)
                        mViewBind.landBatteryView.setPower(it.powerLevel)
                    } else {
                        mViewBind.batteryView.setPower(80)
                        mViewBind.batteryView.setShowPercent(false)
                        mViewBind.landBatteryView.setPower(80)
                        mViewBind.landBatteryView.setShowPercent(false)
                    }
                } else {
                    // On battery, a level of 0 or more is shown as is, so 45 shows 45 and not
                    // charging. A negative level falls back to the charging display with the same
                    // 80-without-percent rule.
                    if (it.powerLevel >= 0) {
                        mViewBind.batteryView.setCharging(false)
                        mViewBind.batteryView.setPower(it.powerLevel)
                        mViewBind.landBatteryView.setCharging(false)
                        mViewBind.landBatteryView.setPower(it.powerLevel)
                    } else {
                        mViewBind.batteryView.setCharging(true)
                        mViewBind.landBatteryView.setCharging(true)
                        if (supportShowPower) {
                            mViewBind.batteryView.setPower(it.powerLevel)
                            mViewBind.landBatteryView.setPower(it.powerLevel)
                        } else {
                            mViewBind.batteryView.setPower(80)
                            mViewBind.batteryView.setShowPercent(false)
                            mViewBind.landBatteryView.setPower(80)
                            mViewBind.landBatteryView.setShowPercent(false)
                        }
                    }
                }
            } else {
                mViewBind.batteryView.visibility = View.GONE
                mViewBind.landBatteryView.visibility = View.GONE
            }
        }
        // Rebuilds both joysticks with the new enabled flag and passes the current sound switch to
        // btnEnableUI. It then asks the view model to rebuild the more list for that flag and
        // re-applies the talk UI.
        mViewModel.observeStateOn(this, LiveVideoState::liveUIEnable) {
            rockerGroup.initRockerView(mViewModel.shakeListener, it)
            rockerGroupLand.initRockerView(mViewModel.shakeListener, it)
            mViewBind.btnEnableUI(it, mViewModel.state.value.soundSwitch)
            mViewModel.dispatchAction(LiveVideoAction.RefreshMore(it))
            checkTalkUI(mViewModel.state.value.talking)
        }
        mViewModel.observeStateOn(this, LiveVideoState::waterInfo) {
            // A null reading leaves the water row as it is. A non-null one shows the group and
            // fills both values; nothing in this observer hides the group again.
            it ?: return@observeStateOn
            mViewBind.fishWaterGroup.visibility = View.VISIBLE
            mViewBind.waterTemperatureValue.text = it.temperature
            mViewBind.waterQualityValue.text = it.quality
        }
    }

    /**
     * Drives both talk buttons and the player's talk path from one flag: true activates voice and
     * starts talking, false stops talking. The talking, streamIndex and liveUIEnable observers
     * call it, so it can run repeatedly with the same value.
     */
    private fun checkTalkUI(show: Boolean) {
        if (show) {
            mViewBind.talkBg.setBackgroundResource(R.drawable.bg_talk_active)
            mViewBind.talkIv.setImageResource(R.drawable.ic_talk_active)

            mViewBind.landTalkBg.setBackgroundResource(R.drawable.bg_talk_active)
            mViewBind.landTalkBtn.setImageResource(R.drawable.ic_talk_active)

            mMsPlayerView?.activateVoice(BaseApp.app)
            mMsPlayerView?.startTalk()
        } else {
            mViewBind.talkBg.setBackgroundResource(R.drawable.bg_talk_idle)
            mViewBind.talkIv.setImageResource(R.drawable.ic_talk_idle)

            mViewBind.landTalkBg.setBackgroundColor(Color.TRANSPARENT)
            mViewBind.landTalkBtn.setImageResource(R.drawable.ic_land_talk_idle)
            mMsPlayerView?.stopTalk()
        }
    }

    /**
     * Applies one view-model event to views and player. The result depends on the currAngle and
     * currOrientation values last recorded by this activity. It is internal, not private, so other
     * code in the module can call it as well as the observers here.
     */
    @SuppressLint("UseKtx")
    internal fun handleLiveVideoEvent(event: LiveVideoEvent) {
        when (event) {
            is LiveVideoEvent.InitStreamEvent -> {
                // Binds the player to this device's stream with the event's callbacks. It then
                // reports the actual orientation so the matching layout is applied, fills both
                // quality labels from the current index, and asks for the live stream to start.
                mMsPlayerView?.initStream(
                    deviceId,
                    event.streamChannelCreatedCallBack,
                    event.firstVideoFrameShowCallback,
                    event.playCallback
                )

                val orientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    Configuration.ORIENTATION_PORTRAIT
                else
                    Configuration.ORIENTATION_LANDSCAPE
                mViewModel.dispatchAction(LiveVideoAction.ChangeOrientation(orientation))

                mViewBind.switchVideoStreamBtn.text =
                    ConfigDeviceUtils.getStreamIndexString(deviceId, mViewModel.state.value.streamIndex.index)
                mViewBind.landSwitchVideoStreamBtn.text =
                    ConfigDeviceUtils.getStreamIndexString(deviceId, mViewModel.state.value.streamIndex.index)
                // 并播放对应的流
                mViewModel.dispatchAction(LiveVideoAction.StartRealTimeStream())
            }

            is LiveVideoEvent.StartRealTimeStream -> {
                // Plays the event's stream index and passes the event's talk-volume callback along
                // with it.
                mMsPlayerView?.startRealTimeStream(
                    event.stream.index, event.talkVolumeCallback
                )
            }

            LiveVideoEvent.OnFirstVideoFrameShow -> {
                // First picture shown: the voice path is activated before the mute state is
                // applied. Controls that need a running stream get their listeners only now.
                mMsPlayerView?.activateVoice(BaseApp.app)
                if (mViewModel.state.value.soundSwitch) {
                    mMsPlayerView?.stopMute()
                    pauseMusic()
                } else {
                    mMsPlayerView?.startMute()
                }

                initListenerWhenShow()
                val isPortrait = (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                // In portrait the pop-up title is used only at render angle 0. At other angles
                // titleRoot is null, nothing is shown and CheckTitleStatus reports false;
                // landscape always uses the top bar.
                val titleRoot = if (isPortrait) {
                    if (currAngle == 0) mViewBind.porPopRoot else null
                } else {
                    mViewBind.videoLandZTopRoot
                }

                titleRoot?.visibility = View.VISIBLE
                val show = (titleRoot?.visibility == View.VISIBLE)

                mViewModel.dispatchAction(LiveVideoAction.CheckTitleStatus(isPortrait, show))

                mViewBind.videoRateTv.visibility = View.VISIBLE
                mViewBind.landVideoRateTv.visibility = View.VISIBLE
                // While the GPS sheet is open the exit timer stays closed; the sheet's destroy
                // action resets it instead.
                if (!isShowGPSDialog) {
                    mViewModel.dispatchAction(LiveVideoAction.ResetExitPageTimer)
                }
            }

            LiveVideoEvent.StopStream -> {
                mMsPlayerView?.stopStream()
            }

            is LiveVideoEvent.SwitchStream -> {
                mMsPlayerView?.switchStream(event.stream.index)
            }

            is LiveVideoEvent.TitleUIChange -> {
                // At most one of the two titles is non-null: the regular title in portrait at
                // angle 0 or in landscape, and the fish-style title only in portrait at angle 90.
                // operationAction VISIBLE shows, GONE hides and -1 toggles.
                val titleView = if (event.isPortrait) {
                    if (currAngle == 0) mViewBind.porPopRoot else null
                } else {
                    mViewBind.videoLandZTopRoot
                }
                val fishTitleView =
                    if (currAngle == 90 && event.isPortrait) mViewBind.videoTitleRoot else null
                when (event.operationAction) {
                    LiveVideoEvent.TitleUIChange.VISIBLE -> {
                        fishTitleView?.visibility = View.VISIBLE
                        titleView?.visibility = View.VISIBLE
                        mViewModel.dispatchAction(
                            LiveVideoAction.CheckTitleStatus(event.isPortrait, true)
                        )
                    }

                    -1 -> {
                        // Toggle flips each view on its own. CheckTitleStatus reports only the
                        // regular title's new state, so when just the fish title is present it
                        // reports false.
                        fishTitleView?.visibility =
                            if (fishTitleView?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        titleView?.visibility =
                            if (titleView?.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                        mViewModel.dispatchAction(
                            LiveVideoAction.CheckTitleStatus(
                                event.isPortrait, titleView?.visibility == View.VISIBLE
                            )
                        )
                    }

                    // Unlike the other two branches, hiding does not report to CheckTitleStatus.
                    LiveVideoEvent.TitleUIChange.GONE -> {
                        fishTitleView?.visibility = View.GONE
                        titleView?.visibility = View.GONE
                    }
                }
            }

            is LiveVideoEvent.ChangeOrientation -> {
                // Stores the orientation first, because checkPTZGroupShowStatus at the end and
                // later observers read currOrientation.
                currOrientation = event.orientation
                mMsPlayerView?.orientationChanged(event.orientation)
                if (event.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Portrait restores visible system bars, with dark status-bar text except at
                    // angle 90. Angle 90 uses the special portrait layout and SPECIAL_POR_SCREEN;
                    // any other angle uses the normal portrait layout and the stored portrait
                    // mode. The render angle is then applied again.
                    ImmersionBar.with(this).transparentStatusBar().titleBar(mViewBind.videoTitleRoot)
                        .statusBarDarkFont(currAngle != 90)
                        .navigationBarColor(R.color.system_bar_background).autoNavigationBarDarkModeEnable(true, 0.2f)
                        .hideBar(BarHide.FLAG_SHOW_BAR).fullScreen(false).fitsSystemWindows(true).init()

                    if (currAngle == 90) {
                        mViewBind.changeToScreenPortrait(
                            mViewModel.mSignalStrength,
                            mViewModel.state.value.waterInfo != null,
                            currAngle
                        )
                        mMsPlayerView?.setVideoMode(MSScreenMode.SPECIAL_POR_SCREEN)
                    } else {
                        mViewBind.changeToPortraitV2(
                            mMsPlayerView,
                            mViewModel.mSignalStrength,
                            mViewModel.state.value.waterInfo != null,
                            mViewModel.supportPtz
                        )
                        mMsPlayerView?.setVideoMode(mViewModel.state.value.porScreenMode)
                    }
                    mMsPlayerView?.setRenderAngle(currAngle)

                    mViewModel.dispatchAction(
                        LiveVideoAction.CheckTitleStatus(
                            true, mViewBind.porPopRoot.visibility == View.VISIBLE
                        )
                    )
                } else if (event.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Landscape hides the system bars for full screen, uses the landscape layout
                    // and mode, and renders at angle 0 whatever currAngle is. currAngle keeps its
                    // value for the return to portrait.
                    ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true)
                        .fitsSystemWindows(false).init()
                    mViewBind.changeToLandScape(porScreenWidth)
                    mMsPlayerView?.setVideoMode(mViewModel.state.value.landScreenMode)
                    mMsPlayerView?.setRenderAngle(0)

                    // If the more panel is expanded (morePackUp false), this sends the same
                    // ClickBtn("moreBtn") action that the more button sends when it holds no item.
                    if (!mViewModel.state.value.morePackUp) {
                        mViewModel.dispatchAction(LiveVideoAction.ClickBtn("moreBtn"))
                    }

                    mViewModel.dispatchAction(
                        LiveVideoAction.CheckTitleStatus(
                            false, mViewBind.videoLandZTopRoot.visibility == View.VISIBLE
                        )
                    )
                }

                checkPTZGroupShowStatus()
            }

            is LiveVideoEvent.RecordVideo -> {
                when (event.type) {
                    LiveVideoEvent.RecordVideo.RECORD_START -> {
                        // Records to the event's path. On the result nothing happens once the
                        // activity is finishing or destroyed. An empty path shows the failure
                        // toast, and any other path ends the recording through recordOver. The
                        // trailing lambda passed to startLocalRecord shows the same toast.
                        mMsPlayerView?.startLocalRecord(
                            event.filePath, object : IRecordMP4Listener {
                                override fun onRecordResult(requestId: Int, filePath: String?) {
                                    if (!isDestroyed && !isFinishing) {
                                        if (TextUtils.isEmpty(filePath)) {
                                            Toast.makeText(
                                                this@LiveVideoActivityV2,
                                                getString(R.string.capture_failed), Toast.LENGTH_SHORT
                                            ).show()
                                            return
                                        }
                                        mViewModel.recordOver()
                                    }
                                }

                            }
                        ) {
                            Toast.makeText(this, getString(R.string.capture_failed), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    // Only tells the player to stop; the result arrives through the listener given
                    // at start.
                    LiveVideoEvent.RecordVideo.RECORD_STOP -> mMsPlayerView?.stopLocalRecord()
                }
            }

            is LiveVideoEvent.ShowSaveSuccessDialog -> {
                // Rebinds the view button to this save. It opens an external viewer for the saved
                // Uri with a video or image MIME type, and any failure to start one shows an error
                // toast.
                mViewBind.viewBtn.setOnClickListener {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addFlags(0)
                        intent.setDataAndType(
                            event.resUri, if (event.isVideo) "video/*" else "image/*"
                        )
                        startActivity(intent)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        HmToast.createToast(getString(R.string.operation_exception))
                    }
                }
                mViewBind.saveSuccessLayout.visibility = View.VISIBLE
                // A given bitmap is shown at once and then replaced by a fresh frame capture. A
                // video with no bitmap gets only the capture, and an image without a bitmap keeps
                // whatever captureIv showed before.
                if (event.bitmap != null) {
                    mViewBind.captureIv.setImageBitmap(event.bitmap)
                    showSaveCaptureIv()
                } else if (event.isVideo) {
                    showSaveCaptureIv()
                }

                delayGoneSaveJob?.cancel()
                // The banner hides itself 5000 ms later. The previous job is cancelled first, so a
                // second save within those 5 s restarts the count instead of hiding the new banner
                // early. The wait runs on IO and the hide is posted back to Main.
                delayGoneSaveJob = CoroutineScope(Dispatchers.IO).launch {
                    delay(5000L)
                    launch(Dispatchers.Main) {
                        mViewBind.saveSuccessLayout.visibility = View.GONE
                    }
                }
            }

            is LiveVideoEvent.SetNetInfo -> {
                val signalStrength = event.signal
                // A negative signal or a 4G device hides both Wi-Fi icons and the rate text, and
                // anchors the device name's top to the back button.
                if (signalStrength < 0 || mViewModel.is4GDevice) {
                    val layoutParams =
                        mViewBind.deviceNameTv.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topToTop = -1
                    layoutParams.topToTop = mViewBind.backBtn.id
                    mViewBind.deviceNameTv.layoutParams = layoutParams
                    mViewBind.wifiIv.visibility = View.GONE
                    mViewBind.landWifiIv.visibility = View.GONE
                    mViewBind.videoRateTv.visibility = View.GONE
                    return
                }

                // Levels: above 71 is high, 32 to 71 is middle, 31 or less is low, so 50 picks the
                // middle icon. Portrait uses the white icons only for fish-function devices at
                // angle 90; landscape icons are always white.
                val isFish = mViewModel.supportFishFunction && currAngle == 90
                mViewBind.wifiIv.visibility = View.VISIBLE
                mViewBind.landWifiIv.visibility = View.VISIBLE
                mViewBind.videoRateTv.visibility = View.VISIBLE
                if (signalStrength > 71) {
                    mViewBind.wifiIv.setImageResource(if (isFish) R.drawable.ic_video_wifi_high_white else R.drawable.ic_video_wifi_high)
                    mViewBind.landWifiIv.setImageResource(R.drawable.ic_video_wifi_high_white)
                } else if (signalStrength > 31) {
                    mViewBind.wifiIv.setImageResource(if (isFish) R.drawable.ic_video_wifi_middle_white else R.drawable.ic_video_wifi_middle)
                    mViewBind.landWifiIv.setImageResource(R.drawable.ic_video_wifi_middle_white)
                } else {
                    mViewBind.wifiIv.setImageResource(if (isFish) R.drawable.ic_video_wifi_low_white else R.drawable.ic_video_wifi_low)
                    mViewBind.landWifiIv.setImageResource(R.drawable.ic_video_wifi_low_white)
                }

                val layoutParams =
                    mViewBind.deviceNameTv.layoutParams as ConstraintLayout.LayoutParams
                // 0 is ConstraintLayout's parent id, so the name is anchored to the parent's top
                // again once a signal is shown.
                layoutParams.topToTop = 0
                mViewBind.deviceNameTv.layoutParams = layoutParams
            }

            is LiveVideoEvent.UpdateMoreLayout -> {
                val allShowMore = event.moreList
                // With one item the more button becomes that item: it is stored in the tag so a
                // tap runs onMoreItemClick directly, with enabled or disabled icon and text color.
                // With several, the tag is cleared so a tap toggles the panel, and the list is
                // loaded. An empty list changes nothing.
                if (allShowMore.size == 1) {
                    val item = allShowMore[0]
                    mViewBind.moreTv.text = item.moreTitle
                    mViewBind.moreBtn.tag = item
                    mViewBind.moreBtn.isEnabled = item.isEnable
                    if (item.isEnable) {
                        mViewBind.moreIv.setImageResource(item.moreImageRes)
                        mViewBind.moreTv.setTextColor(BaseApp.app.getColor(R.color.more_enabled_text))
                    } else {
                        mViewBind.moreIv.setImageResource(item.moreUnEnableImageRes)
                        mViewBind.moreTv.setTextColor(BaseApp.app.getColor(R.color.more_disabled_text))
                    }
                } else if (allShowMore.size > 1) {
                    mViewBind.moreBtn.tag = null
                    mViewBind.moreBtn.isEnabled = true
                    mViewBind.moreBtn.setBackgroundColor(Color.TRANSPARENT)
                    mViewBind.moreTv.setTextColor(BaseApp.app.getColor(R.color.more_enabled_text))
                    // The first load goes through setNewInstance with a mutable copy; later loads
                    // replace the list with setList.
                    if (moreAdapter.data.isEmpty()) {
                        moreAdapter.setNewInstance(allShowMore.toMutableList())
                    } else {
                        moreAdapter.setList(allShowMore)
                    }
                    updateScrollIndicator(allShowMore.size)
                }
            }

            is LiveVideoEvent.UpdateMoreItem -> {
                if (mViewBind.morePackRV.visibility == View.VISIBLE) {
                    // Refreshes one panel item only while the list is visible and the index is
                    // inside the adapter's data; otherwise the event is dropped. Type 6 is the
                    // item onMoreItemClick sends as ClickNightMode, and its icon comes from
                    // getIRModeIcons for the new mode before the row is redrawn.
                    if (moreAdapter.data.size > event.index) {
                        val item = moreAdapter.data[event.index]
                        if (item.clickType == 6) {
                            val pair = mViewModel.getIRModeIcons(event.currentMode)
                            item.moreImageRes = pair.first
                        }
                        moreAdapter.notifyItemChanged(event.index)
                    }
                }
            }

            is LiveVideoEvent.LandShowStreamListLayout -> {
                // Slides the landscape quality list in and fills it. A tap on the layout itself
                // hides it without an animation.
                showLandSwitchStreamAnim?.start()
                mViewBind.landSwitchVideoStreamLayout.visibility = View.VISIBLE
                landStreamAdapter.setNewInstance(event.streamIndexList.toMutableList())
            }

            is LiveVideoEvent.ShowPresetDialog -> {
                // Local copy of the device id for the preset sheet; the confirm action opens the
                // preset screen for this device.
                val deviceId = this@LiveVideoActivityV2.deviceId
                val config = BottomPopConfig(getString(R.string.preset), resultListener = object :
                    OnPopupResultListener {
                    override fun onCancel() {}

                    override fun onConfirm() {
                        JumpManager.instance.build("/setting/preset_activity")
                            .withString("deviceId", this@LiveVideoActivityV2.deviceId).go()
                    }
                })
                // The sheet ignores taps outside it. A preset with an image opens the preset
                // screen with the selection. Otherwise changePreset moves the camera: code 404
                // shows the save-failed toast, and any other code shows the moving toast and calls
                // success.
                XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
                    HmBottomPreset(
                        this,
                        config,
                        deviceId,
                        event.isOwner,
                        event.presetList.toMutableList(),
                    ) { curPreset, selectLocation, success, hasPresetImage ->
                        if (hasPresetImage) {
                            JumpManager.instance.build("/setting/preset_activity")
                                .withInt("presetSelect", curPreset)
                                .withInt("selectLocation", selectLocation)
                                .withString("deviceId", this@LiveVideoActivityV2.deviceId)
                                .go()
                        } else {
                            mViewModel.changePreset(curPreset) {
                                if (it == 404) {
                                    HmToast.createToast(getString(R.string.save_failed))
                                    return@changePreset
                                }
                                HmToast.createToast(getString(R.string.preset_moving))
                                success()
                            }
                        }
                    }
                ).show()
            }

            is LiveVideoEvent.ShowNightModeDialog -> {
                val config = BottomPopConfig(
                    title = getString(R.string.night_mode), content = event.nightMode,
                )

                XPopup.Builder(this).dismissOnBackPressed(true).asCustom(
                    HmBottomRvList(this, config, object : OnPopBottomListener {
                        override fun onListItemNightClick(
                            eyesModeEntity: EyesModeEntity,
                            dismiss: () -> Unit,
                            position: Int?,
                        ) {
                            // Picking a mode closes the sheet only after setNightMode calls back,
                            // so the sheet stays open while the change is pending.
                            mViewModel.setNightMode(eyesModeEntity.irMode) {
                                dismiss()
                            }
                        }
                    })
                ).show()
            }

            is LiveVideoEvent.ExitPageCountDown -> {
                val countDown = event.countDown
                // Countdown above 10 hides the tip, 1 to 10 shows it with the seconds filled in,
                // and 0 or less closes the page. For example, 7 shows "7s" and 11 hides the tip.
                if (countDown > 10) {
                    mViewBind.exitPageTipTv.visibility = View.GONE
                } else if (countDown > 0) {
                    mViewBind.exitPageTipTv.visibility = View.VISIBLE
                    mViewBind.exitPageTipTv.text =
                        Html.fromHtml(
                            BaseApp.app.getString(
                                R.string.live_exit_countdown, "#FF6257", "${countDown}s"
                            )
                        )
                } else {
                    finish()
                }
            }

            is LiveVideoEvent.LowPowerTip -> {
                val lowPowerTip = if (event.supportCharge) {
                    BaseApp.app.getString(R.string.low_power_charge_tip)
                } else {
                    BaseApp.app.getString(R.string.low_power_tip)
                }
                // tipType 0 uses the inline banner, which DismissLowPowerToast clears. Any other
                // type shows a one-button dialog that the back key cannot dismiss.
                if (event.tipType == 0) {
                    mViewBind.lowPowerTipTv.text = lowPowerTip
                    mViewBind.lowPowerTipGroup.visibility = View.VISIBLE
                } else {
                    XPopup.Builder(this).dismissOnBackPressed(false).asCustom(
                        HmCenterPopOneButton(
                            this, config = CenterPopConfig(
                                BaseApp.app.getString(R.string.low_battery_title),
                                lowPowerTip,
                                rightText = BaseApp.app.getString(R.string.got_it),
                                rightColor = BaseApp.app.getColor(R.color.text_grey),
                            )
                        )
                    ).show()
                }
            }

            LiveVideoEvent.DismissLowPowerToast -> {
                mViewBind.lowPowerTipGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Without PTZ both joysticks are hidden. With PTZ the landscape pad is set visible in either
     * orientation, and the portrait pad shows only in portrait and not in VERTICAL_SORT mode; the
     * portrait PTZ layout is also checked against the player.
     */
    private fun checkPTZGroupShowStatus() {
        if (mViewModel.supportPtz) {
            if (currOrientation == Configuration.ORIENTATION_PORTRAIT) {
                if (mViewModel.state.value.porScreenMode != MSScreenMode.VERTICAL_SORT) {
                    rockerGroup.visible()
                } else {
                    rockerGroup.gone()
                }
                mViewBind.checkPortraitPTZView(mMsPlayerView)
            } else {
                rockerGroup.gone()
            }
            rockerGroupLand.visible()
        } else {
            rockerGroupLand.gone()
            rockerGroup.gone()
        }
    }

    /**
     * Listeners that work before any video shows; initView sets them once.
     */
    private fun initListenerNoShow() {
        // Any touch down or up on the full-screen mask resets the exit timer. Returning false
        // leaves the event unconsumed by this listener.
        mViewBind.fullMaskView.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_UP) {
                mViewModel.dispatchAction(LiveVideoAction.ResetExitPageTimer)
            }
            false
        }
        // In landscape, back only requests portrait; in portrait it closes the page. onKeyDown
        // applies the same rule to the hardware back key.
        val backLogic = View.OnClickListener {
            if (currOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                finish()
            }
        }
        mViewBind.backBtn.setOnClickListener(backLogic)
        mViewBind.landBackBtn.setOnClickListener(backLogic)
        mViewBind.switchScreenBtn.setOnClickListener {
            // Requests the opposite of currOrientation.
            requestedOrientation =
                if (currOrientation == Configuration.ORIENTATION_PORTRAIT)
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        mMsPlayerView?.setOnVideoClickListener(mViewModel.onMediaClick)

        mViewBind.settingIv.visibility = View.VISIBLE
        mViewBind.settingIv.setOnClickListener {
            // Calls refreshOneKeyAlarm(false, 0) before opening the settings screen with the owner
            // flag, group id and device id.
            mViewModel.refreshOneKeyAlarm(false, 0)
            JumpManager.instance.build("/setting/setting_device_activity")
                .withBoolean("owner", mViewModel.isOwner)
                .withString("groupId", mViewModel.groupId)
                .withString("deviceId", deviceId)
                .go()
        }

        mViewBind.playBackBtn.setOnClickListener {
            // Leaving for playback stops an active talk first. For fish-function devices the
            // per-device "fMoment_" flag is written as false before the playback screen opens.
            if (mViewModel.state.value.talking) {
                mViewModel.dispatchAction(LiveVideoAction.StopTalk)
            }
            mViewModel.refreshOneKeyAlarm(false, 0)
            if (mViewModel.supportFishFunction) {
                MMKV.defaultMMKV().putBoolean("fMoment_$deviceId", false)
            }
            JumpManager.instance.build("/video/test_play_back_activity")
                .withString("deviceId", deviceId)
                .go()
        }

        mViewBind.moreBtn.setOnClickListener {
            val item = mViewBind.moreBtn.tag
            // A LiveVideoMoreItem in the tag, set when the panel holds exactly one item, runs that
            // item. Otherwise the tap toggles the more panel through the view model.
            if (item == null || item !is LiveVideoMoreItem) {
                mViewModel.dispatchAction(LiveVideoAction.ClickBtn("moreBtn"))
            } else {
                onMoreItemClick(item)
            }
        }
        moreAdapter.setOnItemClickListener { adapter, view, position ->
            onMoreItemClick(moreAdapter.data[position])
        }

        mViewBind.saveCloseBtn.setOnClickListener {
            delayGoneSaveJob?.cancel()
            mViewBind.saveSuccessLayout.visibility = View.GONE
        }

        mViewBind.landSwitchVideoStreamLayout.setOnClickListener {
            mViewBind.landSwitchVideoStreamLayout.visibility = View.GONE
        }
        landStreamAdapter.setOnItemClickListener { adapter, view, position ->
            val item = landStreamAdapter.data[position]
            // Choosing the quality that is already selected does nothing. A new choice hides the
            // list, stores the stream id under the per-device "streamId" key, then asks the view
            // model to switch.
            if (!item.isSelected) {
                mViewBind.landSwitchVideoStreamLayout.visibility = View.GONE
                // 保存数据到存储，再切换流
                MMKV.defaultMMKV().putInt("streamId${deviceId}", item.streamId)
                mViewModel.dispatchAction(LiveVideoAction.SwitchStreamIndex(item.streamId))
            }
        }

        mViewBind.timeAlbumIv.setOnClickListener {
            JumpManager.instance.build("/setting/time_album_activity")
                .withString("deviceId", deviceId)
                .withBoolean("owner", mViewModel.isOwner).go()
        }
        // 拦截点击，避免穿透到下层视图
        mViewBind.saveSuccessLayout.setOnClickListener {

        }
    }

    /**
     * Consumes the back key: landscape requests portrait and portrait finishes. Other keys go to
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return true
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Listeners that need a showing stream, set on each first frame. Each set call replaces the
     * view's previous listener, so repeated first frames do not stack handlers.
     */
    private fun initListenerWhenShow() {
        // Both sound buttons send the same action; the soundSwitch observer then updates the icons
        // and the player.
        val soundClickListener = View.OnClickListener {
            mViewModel.dispatchAction(LiveVideoAction.ClickBtn("soundBtn"))
        }
        mViewBind.landPlaySoundIv.setOnClickListener(soundClickListener)
        mViewBind.playSoundBtn.setOnClickListener(soundClickListener)

        // Recording from either orientation first asks for storage permission and dispatches only
        // once it is granted.
        mViewBind.recordVideoBtn.setOnClickListener {
            checkStorePermission {
                mViewModel.dispatchAction(LiveVideoAction.ClickBtn("recordVideo"))
            }
        }
        mViewBind.landRecordVideoBtn.setOnClickListener {
            checkStorePermission {
                mViewModel.dispatchAction(LiveVideoAction.ClickBtn("recordVideo"))
            }
        }
        // Landscape screenshot captures the current frames and hands them to ShowCaptureCallback.
        // The portrait screenshot is the type-1 more item, which uses MoreItemCaptureCallback.
        mViewBind.landScreenShotBtn.setOnClickListener {
            checkStorePermission {
                mMsPlayerView?.captureVideoImages(object : OnCaptureBitmapListCallback {
                    override fun onCaptureBitmaps(bitmaps: SparseArray<Bitmap>) {
                        ShowCaptureCallback(this@LiveVideoActivityV2).onCaptureBitmaps(bitmaps)
                    }

                })
            }
        }


        // Both portrait quality buttons open the same picker seeded with the current index and
        // send the chosen index as SwitchStreamIndex. The landscape button instead asks the view
        // model for its list.
        mViewBind.porFullSwitchVideoStreamBtn.setOnClickListener {
            val streamIndexList = ConfigDeviceUtils.getStreamIndexDataList(
                deviceId, mViewModel.state.value.streamIndex.index
            )
            XPopup.Builder(this).asCustom(
                ChangeVideoStreamIndexDialog(
                    this,
                    BaseApp.app.getString(R.string.live_quality),
                    streamIndexList,
                    deviceId,
                    0
                ) { streamIndex, _ ->
                    mViewModel.dispatchAction(LiveVideoAction.SwitchStreamIndex(streamIndex))
                }
            ).show()
        }

        mViewBind.switchVideoStreamBtn.setOnClickListener {
            val streamIndexList = ConfigDeviceUtils.getStreamIndexDataList(
                deviceId, mViewModel.state.value.streamIndex.index
            )
            XPopup.Builder(this).asCustom(
                ChangeVideoStreamIndexDialog(
                    this,
                    BaseApp.app.getString(R.string.live_quality),
                    streamIndexList,
                    deviceId,
                    0
                ) { streamIndex, _ ->
                    mViewModel.dispatchAction(LiveVideoAction.SwitchStreamIndex(streamIndex))
                }
            ).show()
        }
        mViewBind.landSwitchVideoStreamBtn.setOnClickListener {
            mViewModel.dispatchAction(LiveVideoAction.ShowVideoStreamListDialog)
        }
        mViewBind.porScreenModeTv.setOnClickListener {
            showChangePorScreenModeDialog()
        }
        mViewBind.landScreenModeIv.setOnClickListener {
            // Toggles the landscape mode: LAND_SINGLE_SCREEN becomes LAND_TILE_SCREEN, and any
            // other mode becomes LAND_SINGLE_SCREEN.
            var screenMode = MSScreenMode.LAND_SINGLE_SCREEN
            screenMode = if (mViewModel.state.value.landScreenMode == screenMode) {
                MSScreenMode.LAND_TILE_SCREEN
            } else {
                screenMode
            }
            mViewModel.dispatchAction(LiveVideoAction.ChangeLandScreenMode(screenMode))
        }

        // Talk behaviour is fixed by the ability read at this moment: NOT_SUPPORT hides the
        // controls, DUPLEX toggles on a tap, and any other ability is push-to-talk.
        when (mViewModel.state.value.voicePlayAbility) {
            VoicePlayAbilityEnum.NOT_SUPPORT -> {
                mViewBind.talkGroup.visibility = View.GONE
                mViewBind.landTalkBg.visibility = View.GONE
                mViewBind.landTalkBtn.visibility = View.GONE
            }

            VoicePlayAbilityEnum.DUPLEX -> {
                // Duplex: a tap asks for the microphone permission and sends CheckDuplexTalk once
                // it is granted.
                val clickListener = View.OnClickListener {
                    checkAudioPermission {
                        mViewModel.dispatchAction(LiveVideoAction.CheckDuplexTalk)
                    }
                }
                mViewBind.landTalkBtn.setOnClickListener(clickListener)
                mViewBind.talkBtn.setOnClickListener(clickListener)
            }

            else -> {
                // Push-to-talk: a long press starts talking only if the microphone permission is
                // already granted. Otherwise it only requests the permission, and the user has to
                // long-press again. Returning true consumes the long press.
                val clickListener = View.OnLongClickListener {
                    if (XXPermissions.isGranted(
                            this@LiveVideoActivityV2,
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        mViewModel.dispatchAction(LiveVideoAction.StartSimplexTalk)
                    } else {
                        checkAudioPermission {
                        }
                    }

                    true
                }
                // Keeps the parent from intercepting while the finger is down, but hands
                // interception back on a move. Down closes the exit timer; up or cancel resets it
                // and stops talking, so releasing ends the talk. Returning false lets the view's
                // own handling still detect the long press.
                val touchListener = View.OnTouchListener { v, event ->
                    if (event == null || v == null) {
                        return@OnTouchListener false
                    }
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_MOVE -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return@OnTouchListener false
                        }

                        MotionEvent.ACTION_DOWN -> {
                            mViewModel.dispatchAction(LiveVideoAction.CloseExitPageTimer)
                        }

                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            mViewModel.dispatchAction(LiveVideoAction.ResetExitPageTimer)
                            mViewModel.dispatchAction(LiveVideoAction.StopTalk)
                        }
                    }
                    false
                }
                mViewBind.landTalkBtn.setOnLongClickListener(clickListener)
                mViewBind.talkBtn.setOnLongClickListener(clickListener)
                mViewBind.landTalkBtn.setOnTouchListener(touchListener)
                mViewBind.talkBtn.setOnTouchListener(touchListener)
            }
        }
    }

    /**
     * Requests the microphone permission with an explanation dialog naming the app, and hands
     * onAllGrant to AudioPermissionCallback.
     */
    fun checkAudioPermission(onAllGrant: () -> Unit) {
        PermissionExt.requestPermission(
            this,
            BaseApp.app.getString(R.string.permission_request_title),
            BaseApp.app.getString(R.string.microphone_permission_content, BaseApp.app.getString(R.string.app_name)),
            Manifest.permission.RECORD_AUDIO,
            AudioPermissionCallback(onAllGrant)
        )
    }

    /**
     * Same pattern for the storage write permission, used before recording and screenshots.
     */
    private fun checkStorePermission(onAllGrant: () -> Unit) {
        PermissionExt.requestPermission(
            this,
            BaseApp.app.getString(R.string.storage_permission_title),
            BaseApp.app.getString(R.string.storage_permission_content, BaseApp.app.getString(R.string.app_name)),
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            StorePermissionCallback(onAllGrant)
        )
    }

    private fun initMediaView() {
        // Connects the status overlay to the view model, then builds a new player view. Any
        // existing one is first removed from its parent and destroyed, so only one player is
        // attached to videoRenderRoot.
        mViewBind.videoStatusView.mStatusListener = mViewModel.videoStatusBtnClickListener
        // Closing private mode from the overlay sends ChangePrivateMode(true).
        mViewBind.videoStatusView.clickClosePrivateModeListener = View.OnClickListener {
            mViewModel.dispatchAction(LiveVideoAction.ChangePrivateMode(true))
        }

        if (mMsPlayerView != null) {
            (mMsPlayerView?.parent as ViewGroup?)?.removeView(mMsPlayerView)
            mMsPlayerView?.destroy()
            mMsPlayerView = null
        }

        mMsPlayerView = MSPlayerView(this, mDeviceId = deviceId)
        mMsPlayerView?.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mViewBind.videoRenderRoot.addView(mMsPlayerView)

        mMsPlayerView?.setOnAngleChangedCallback(object : OnAngleChangedCallback {
            override fun onAngleChanged(angle: Int) {
                // Only a real change of angle is handled. The new angle is always stored. Only
                // fish-function devices in portrait re-layout at once, with the same rules as the
                // portrait branch of ChangeOrientation; other cases pick the angle up on the next
                // orientation change.
                if (currAngle != angle) {
                    currAngle = angle
                    if (mViewModel.supportFishFunction) {
                        if (currOrientation == Configuration.ORIENTATION_PORTRAIT) {
                            ImmersionBar.with(this@LiveVideoActivityV2).transparentStatusBar()
                                .titleBar(mViewBind.videoTitleRoot)
                                .statusBarDarkFont(currAngle != 90)
                                .navigationBarColor(R.color.system_bar_background).autoNavigationBarDarkModeEnable(true, 0.2f)
                                .hideBar(BarHide.FLAG_SHOW_BAR).fullScreen(false).fitsSystemWindows(true).init()

                            if (angle == 90) {
                                mViewBind.changeToScreenPortrait(
                                    mViewModel.mSignalStrength,
                                    mViewModel.state.value.waterInfo != null,
                                    currAngle
                                )
                                mMsPlayerView?.setVideoMode(MSScreenMode.SPECIAL_POR_SCREEN)
                            } else {
                                mViewBind.changeToPortraitV2(
                                    mMsPlayerView,
                                    mViewModel.mSignalStrength,
                                    mViewModel.state.value.waterInfo != null,
                                    mViewModel.supportPtz
                                )
                                mMsPlayerView?.setVideoMode(mViewModel.state.value.porScreenMode)
                            }

                            mMsPlayerView?.setRenderAngle(currAngle)
                        }
                    }
                }
            }
        })

        mMsPlayerView?.setVideoRateListener {
            // Shows the reported rate divided by 1024 with a KB/S suffix on both rate labels. For
            // example, 204800 shows 200KB/S when the value is an integer.
            val rateDesc = String.format("%sKB/S", (it / 1024).toString())
            mViewBind.videoRateTv.text = rateDesc
            mViewBind.landVideoRateTv.text = rateDesc
        }
    }

    /**
     * The scroll indicator shows only when the more panel has more than 5 items;
     * updateScrollIndicator applies the same rule when the list changes.
     */
    private fun initScrollIndicator() {
        mViewBind.scrollProgressIndicator.attachRecyclerView(mViewBind.morePackRV)
        if (moreAdapter.itemCount > 5) {
            mViewBind.scrollProgressIndicator.visibility = View.VISIBLE
            mViewBind.scrollProgressIndicator.attachRecyclerView(mViewBind.morePackRV)
        } else {
            mViewBind.scrollProgressIndicator.visibility = View.GONE
        }
    }

    private fun onMoreItemClick(item: LiveVideoMoreItem) {
        // Disabled items ignore taps. clickType picks the action: 1 screenshot, 2 private mode, 3
        // to 6 send ClickAlarm, ClickPreset, ClickCheckout and ClickNightMode, 7 portrait screen
        // mode, 8 PTZ dialog, 9 zoom dialog, 10 GPS location. Any other value does nothing.
        if (!item.isEnable) {
            return
        }
        when (item.clickType) {
            1 -> {
                checkStorePermission {
                    mMsPlayerView?.captureVideoImages(object :
                        OnCaptureBitmapListCallback {
                        override fun onCaptureBitmaps(bitmaps: SparseArray<Bitmap>) {
                            MoreItemCaptureCallback(this@LiveVideoActivityV2).onCaptureBitmaps(bitmaps)
                        }

                    })
                }
            }

            // Sends the opposite of cameraOpenFlag, so each tap switches private mode the other
            // way.
            2 -> {
                mViewModel.dispatchAction(
                    LiveVideoAction.ChangePrivateMode(!mViewModel.cameraOpenFlag)
                )
            }

            3 -> {
                mViewModel.dispatchAction(LiveVideoAction.ClickAlarm)
            }

            4 -> {
                mViewModel.dispatchAction(LiveVideoAction.ClickPreset)
            }

            5 -> {
                mViewModel.dispatchAction(LiveVideoAction.ClickCheckout)
            }

            6 -> {
                mViewModel.dispatchAction(LiveVideoAction.ClickNightMode)
            }

            7 -> {
                showChangePorScreenModeDialog()
            }

            8 -> {
                XPopup.Builder(this)
                    .asCustom(VideoPTZDialog(this, mViewModel))
                    .show()

            }

            9 -> {
                // Needs a player view; with none the tap does nothing.
                mMsPlayerView?.let {
                    val videoZoomDialog = VideoZoomDialog(this, it)
                    XPopup.Builder(this)
                        .asCustom(videoZoomDialog)
                        .show()
                }
            }

            10 -> {
                // Shows loading while the location is fetched. On success the exit timer is closed
                // and a map sheet opens. Its refresh action fetches again and updates the sheet,
                // and its destroy action resets the timer and clears isShowGPSDialog. On failure a
                // toast is shown and loading is dismissed.
                showLoading()
                mViewModel.getGPSLocation({ info ->
                    dismissLoading()
                    mViewModel.dispatchAction(LiveVideoAction.CloseExitPageTimer)
                    val locationDialog = MapBottomDialog(info) { dialog ->
                        mViewModel.getGPSLocation(
                            { info ->
                                dialog.stopRefreshAnimation()
                                dialog.updateLocationInfo(info)
                            },
                            {
                                HmToast.createToast(BaseApp.app.getString(R.string.gps_location_failed))
                                dialog.stopRefreshAnimation()
                            })
                    }
                    locationDialog.setDestroyAction {
                        mViewModel.dispatchAction(LiveVideoAction.ResetExitPageTimer)
                        this@LiveVideoActivityV2.isShowGPSDialog = false
                    }
                    locationDialog.show(supportFragmentManager, "")
                    // Set once the sheet is shown, so first-frame handling does not reset the
                    // timer while it is open.
                    this@LiveVideoActivityV2.isShowGPSDialog = true
                }, {
                    HmToast.createToast(BaseApp.app.getString(R.string.gps_location_failed))
                    dismissLoading()
                })
            }
        }
    }


    /**
     * Builds what the rest of the class relies on: status bar, both joysticks (hidden), the
     * horizontal more list, the landscape quality list and its slide animators. It then builds the
     * player view and sets the listeners that do not need video. Adapters and joysticks must exist
     * before observers and events reach them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar()
            .titleBar(mViewBind.videoTitleRoot).statusBarDarkFont(true)
            .navigationBarColor(R.color.system_bar_background).autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        mViewBind.bottomControlRoot.applyBottomMarginIfNavigationBarVisible()

        rockerGroup = RockerViewGroupExt(
            mViewBind.videoRockerView,
            mViewBind.videoRockerLeft,
            mViewBind.videoRockerUp,
            mViewBind.videoRockerDown,
            mViewBind.videoRockerRight
        ).gone()

        rockerGroupLand = RockerViewGroupExt(
            mViewBind.landVideoRockerView,
            mViewBind.landVideoRockerLeft,
            mViewBind.landVideoRockerUp,
            mViewBind.landVideoRockerDown,
            mViewBind.landVideoRockerRight
        ).gone()

        moreAdapter = LiveVideoMoreAdapter()
        mViewBind.morePackRV.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.morePackRV.adapter = moreAdapter
        initScrollIndicator()

        landStreamAdapter = LiveVideoLandStreamAdapter()
        mViewBind.landSwitchVideoStreamRV.layoutManager = LinearLayoutManager(this)
        mViewBind.landSwitchVideoStreamRV.adapter = landStreamAdapter
        showLandSwitchStreamAnim = ObjectAnimator.ofFloat(
            mViewBind.landSwitchVideoStreamAnimLayout,
            "translationX",
            BaseApp.app.resources.getDimension(R.dimen.more_panel_translation),
            0f
        ).apply {
            duration = 500
            interpolator = LinearInterpolator()
        }
        hideLandSwitchStreamAnim = ObjectAnimator.ofFloat(
            mViewBind.landSwitchVideoStreamAnimLayout,
            "translationX",
            0f,
            BaseApp.app.resources.getDimension(R.dimen.more_panel_translation)
        ).apply {
            duration = 500
            interpolator = LinearInterpolator()
        }

        // The time album entry is hidden when Temp.isAuditAccount is set.
        mViewBind.timeAlbumIv.visibility = if (Temp.isAuditAccount) View.GONE else View.VISIBLE

        this.initMediaView()
        initListenerNoShow()
    }

    /**
     * Once the view model exists, asks it to load this device's video info.
     */
    override fun vmRequestCreated() {
        mViewModel.dispatchAction(LiveVideoAction.InitVideoInfo(deviceId))
    }

    override fun onStart() {
        super.onStart()
        // Restarts only after onStop has stopped the stream; the first start relies on the initial
        // stream setup instead.
        if (isStop) {
            // 刷新实时流
            mViewModel.dispatchAction(LiveVideoAction.StartRealTimeStream(true))
            isStop = false
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the stream once when the page leaves the screen and marks it for restart in
        // onStart.
        if (!isStop) {
            isStop = true
            mMsPlayerView?.stopStream()
        }
    }

    override fun onPause() {
        super.onPause()
        // While video plays, captures the frames and saves the first non-null one as this device's
        // local screenshot; with no frames nothing is saved. The view model is paused either way.
        if (mViewModel.isVideoPlay) {
            mMsPlayerView?.captureVideoImages(object :
                OnCaptureBitmapListCallback {
                override fun onCaptureBitmaps(bitmaps: SparseArray<Bitmap>) {
                    val bitmapList = mutableListOf<Bitmap>()
                    bitmaps.valueIterator().forEach {
                        if (it != null) {
                            bitmapList.add(it)
                        }
                    }
                    if (bitmapList.isNotEmpty()) {
                        saveScreenShotToLocal(deviceId, bitmapList[0])
                    }
                }

            })
        }
        mViewModel.onPause()
    }

    /**
     * Cancels both animators and the banner job, lets the view model clean up, destroys the player
     * and detaches the scroll indicator.
     */
    override fun onDestroy() {
        super.onDestroy()
        showLandSwitchStreamAnim?.cancel()
        showLandSwitchStreamAnim = null
        hideLandSwitchStreamAnim?.cancel()
        hideLandSwitchStreamAnim = null
        delayGoneSaveJob?.cancel()
        mViewModel.onDestroy()
        mMsPlayerView?.destroy()
        mViewBind.scrollProgressIndicator.detachRecyclerView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads the new orientation from resources, treating anything that is not portrait as
        // landscape, and sends it to the view model. The layout itself changes when the
        // ChangeOrientation event is handled.
        val orientation =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Configuration.ORIENTATION_PORTRAIT
            } else {
                Configuration.ORIENTATION_LANDSCAPE
            }
        mViewModel.dispatchAction(LiveVideoAction.ChangeOrientation(orientation))
    }

    private fun showChangePorScreenModeDialog() {
        // The null check makes the !! below hold. The dialog receives the view model and the
        // player so it can change the portrait mode.
        if (mMsPlayerView == null) {
            return
        }
        XPopup.Builder(this)
            .asCustom(ChangePorScreenModeDialog(this, getString(R.string.screen_mode), mViewModel, mMsPlayerView!!))
            .show()
    }

    private fun showSaveCaptureIv() {
        // Replaces the banner thumbnail with the first non-null captured frame, or with the
        // placeholder when no frame comes back.
        mMsPlayerView?.captureVideoImages(object : OnCaptureBitmapListCallback {
            override fun onCaptureBitmaps(bitmaps: SparseArray<Bitmap>) {
                val bitmapList = mutableListOf<Bitmap>()
                bitmaps.valueIterator().forEach {
                    if (it != null) {
                        bitmapList.add(it)
                    }
                }
                if (bitmapList.isNotEmpty()) {
                    mViewBind.captureIv.setImageBitmap(bitmapList[0])
                } else {
                    mViewBind.captureIv.setImageResource(com.evlevio.smarthome.viewer.R.drawable.sdk_event_thumbnail_placeholder)
                }
            }

        })
    }

    private fun updateScrollIndicator(moreItemCount: Int) {
        // More than 5 items shows and attaches the indicator; 5 or fewer hides and detaches it. So
        // 6 items show it and 5 hide it.
        if (moreItemCount > 5) {
            mViewBind.scrollProgressIndicator.visibility = View.VISIBLE
            mViewBind.scrollProgressIndicator.attachRecyclerView(mViewBind.morePackRV)
        } else {
            hideScrollIndicator()
        }
    }

    private fun hideScrollIndicator() {
        mViewBind.scrollProgressIndicator.visibility = View.GONE
        mViewBind.scrollProgressIndicator.detachRecyclerView()
    }
}
