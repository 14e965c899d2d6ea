/*
 * Plays a camera's recorded or cloud video for one day, lined up with a scrollable day timeline,
 * and offers an event list, a calendar, speed and smart playback, range or event download, and
 * event-type filters. startTimeLine binds a device, works out the current day, sets up the render
 * view and asks TimeLineView to load calendar days, records and events, which arrive through the
 * TimeLineViewCallback methods. User scrolls end in playVideo and startStreamAt, which start a
 * stream on HMMediaRenderView. Playback timestamps come back through syncTimeLineWithPlayback,
 * which moves the timeline. Fields such as curPlayTime, timeLineSpeed, pauseVideo, downloading and
 * isTimeLine are shared state that almost every handler reads or changes.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.PersianDate;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickCallback;
import com.evlevio.smarthome.viewer.util.BarUtils;
import com.evlevio.smarthome.viewer.util.DialogUtils;
import com.evlevio.smarthome.viewer.util.JsonSerializer;
import com.evlevio.smarthome.viewer.util.PlayBackExtKt;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hm.HmSdk;
import com.hm.pass.constant.CameraControlTypeEnum;
import com.hm.utils.CurrentWifiInfo;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract FrameLayout that acts as its own click, check, event-item and timeline callback
 * listener, so a single onClick dispatches every button by view id. Each constructor inflates the
 * whole view at once through initCommon. The context must be an Activity, because it is cast to
 * Activity for window flags, dialogs, orientation changes and finish.
 */
abstract class HMTimeLineViewBase extends FrameLayout implements TimeLineView.TimeLineViewCallback, EventAdapter.OnItemClickListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = HMTimeLineViewBase.class.getName();
    /**
     * Milliseconds the playback control overlay stays visible before the runnable queued by
     * scheduleHideControls hides it.
     */
    private static final int DELAY_MILLIS = 3000;
    private View speed_smart;
    private View speed_4x;
    private View speed_2x;
    private View speed_common;
    private ConstraintLayout speed_select_view;
    private RecyclerView event_recyclerView;
    private RelativeLayout relayout_camera_bg;
    private RelativeLayout.LayoutParams alarmIconParam, camera_bg_params;

    private LinearLayout control_video_ll;
    private Animation alpha_out;
    /**
     * Despite the names, alpha_in is started on views being hidden and alpha_out on views being
     * shown.
     */
    Animation alpha_in;

    private TextView tv_icontip;

    private View cancel_view;

    /**
     * Passed to initStream together with the first-frame and play callbacks. It takes no action
     * when the stream channel is created.
     */
    HMMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback = new HMMediaRenderView.StreamChannelCreatedCallback() {
        @Override
        public void onStreamChannelCreated() {
        }
    };
    private ConstraintLayout noneMessageView;
    private ImageView timeline_menu_iv;
    private ImageView full_screen, mute_iv, timeline_download;
    private ImageView videoStatusIv;
    private ConstraintLayout background_view;
    private LinearLayout time_line;
    private TextView current_day_tv, current_time_tv;
    private RelativeLayout setting_rl, detail_container_rl, no_video_rl,
            play_control_rl, download_rl, timeline_menu, back_rl, eventListView_rl;
    /**
     * Loading overlay over the video. startStreamAt shows it; resetPlayerUi, showNoVideo,
     * resetTimeLineState and onPlaybackEnded hide it.
     */
    RelativeLayout progressBar_rl;
    /**
     * Requests registered through addTask, with duplicates dropped. releaseResources calls
     * cancelRequest on each of them.
     */
    protected List<ITask> tasks = new ArrayList<>();
    /**
     * Result of the most recent ZJUtil.parseTime call. updateCurrentTimeText overwrites it on
     * every update of the clock text.
     */
    private TimeBean mTimeBean;
    private LinearLayout calendar_layout;
    private FrameLayout calendar_fl;
    private ConstraintLayout event_filter_background_view;
    /**
     * Screen size in pixels, read once in initViews. Portrait layouts derive a 16:9 preview from
     * width, and landscape sizes the control row from height. cameraIndex is passed to
     * TimeLineView.setParam.
     */
    private int width, height, cameraIndex = 0;
    /**
     * currentDate is the shown day as "yyyy-MM-dd", converted through the GMT helpers, and is used
     * for loading and comparisons. curPlayTime is the playback position as "yyyy-MM-dd HH:mm:ss".
     * smartEndTime is the end of the event that smart mode is playing at normal speed.
     */
    private String deviceId, deviceName, mGivenTime, curPlayTime, currentDate, smartEndTime;
    /**
     * hasCall makes startTimeLineLoad run once. revFirstFrame is set by the first-frame callback
     * and cleared by stopStream. isEnlarge records which way the zoom button will go next.
     */
    private boolean isPlayVoice, pauseVideo, isAutoPlay = true, hasCall, revFirstFrame, isEnlarge = true;
    private int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Today's Gregorian month and year from the calendar view. The month-change listener compares
     * the shown month with them to grey out the next-month arrow.
     */
    private int currMonth, currYear;
    private TextView start_download, cancel_download, download_prompt, title_name, timeline_speed; //设备名
    private TextView speed_loading_tv;
    private ImageView mark_16x_iv;
    private ImageView filter_iv;
    private RelativeLayout event_filter_menu;
    private ConstraintLayout filter_view;
    private RecyclerView event_filter_list;
    private RecyclerView select_event_filter_list;
    private View filter_confirm_btn;
    /**
     * End stamp of the record at index 0 of timeLineVideoList, set by playVideo. Playback is
     * stopped or refused past this point, so the code treats that record as the latest one.
     */
    private long finalTimeStamp;
    private ImageButton replay_imgBtn, play_imgBtn, forward_imgBtn;
    private TextView calendar_month_text;
    private TextView calendar_year_text;
    private ImageView calendar_close_btn;
    private ImageButton arrow_left_btn, arrow_right_btn;
    private CalendarView calendar_view;
    /**
     * Created lazily by showLoadingDialog and reused for later loading dialogs of this view.
     */
    private DialogUtils dialog;
    private HMMediaRenderView hmMediaRenderView;
    private DownloadView download_view;

    private boolean enableFilterEvent;

    private EventAdapter eventRecyclerAdapter;
    private EventFilterAdapter eventFilterAdapter;
    private SelectEventFilterAdapter selectEventFilterAdapter;

    /**
     * Filter choices for the event-list mode. timeLineEventFilterBeans holds the timeline mode's
     * choices, which are saved per device in SharedPreferences and restored by startTimeLine.
     */
    private List<EventFilterBean> eventFilterBeans;
    private List<EventFilterBean> timeLineEventFilterBeans;

    /**
     * Bound to the main looper. Callbacks that may run off the UI thread post their view work
     * here, and releaseResources removes everything still queued.
     */
    MainLooperHandler handler;
    private TimeLineView timeLineView;
    private ImageView line_image, iv_camera_bg;

    /**
     * displayDate is the day text shown to the user, in Persian form when the language is Persian.
     * downloadStartTime and downloadEndTime are the range picked on the timeline, and may be in
     * either order until download time.
     */
    private String displayDate, downloadStartTime, downloadEndTime;

    /**
     * Flag pair for applyPendingFilter. Setting needCheckFilter and clearing checkFiltered arms a
     * single deferred filter pass, and the next call to applyPendingFilter consumes it.
     */
    private boolean needCheckFilter;
    private boolean checkFiltered;
    /**
     * Timeline mode passed to TimeLineView. With 1003 the view starts cloud streams and cloud
     * event images. Any other value uses the device record stream and device thumbnails. With
     * 1002, an offline device shows the offline state.
     */
    private int timeLineMode = 1002;
    /**
     * Icon path caches, cleared whenever the day is reset or the view is released.
     */
    private Map<String, String> recordIconPathMap = new HashMap<>();
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    private boolean supportFace;
    private boolean supportHuman;
    private ImageView zoom_iv, mark_common_iv, mark_2x_iv, mark_4x_iv, mark_8x_iv, mark_smart_iv;
    private FrameLayout timeLineView_container;


    private Context context;
    /**
     * Timeline scroll positions saved on entering range download. exitDownloadMode scrolls back to
     * oldPos, and oldPos - newPos is the offset given to setDownloading.
     */
    private int oldPos, newPos;
    /**
     * Chooses the clock text colour in initViews and is passed to every loading dialog. Only the
     * deviceId constructor sets it before initViews runs.
     */
    private int appType;
    /**
     * True while a download range is being picked on the timeline. Scrolling then edits the range
     * end instead of playing, and continueStream will not restart playback.
     */
    private boolean downloading;
    private boolean showDownload;
    private boolean showNavigationBar = false;

    private CustomImageView alarm_image_iv;
    private List<String> calendarInfoList = new ArrayList<>();
    /**
     * True while the timeline is shown, false while the event list is shown. showEventListUI flips
     * it after swapping the views.
     */
    private boolean isTimeLine = true;
    /**
     * Raised when a menu, zoom or download interaction begins and cleared when a speed is chosen,
     * the speed menu is dismissed, or download mode is left.
     */
    private boolean pauseSpeed, isPersian;

    /**
     * Glide options that cache both original and transformed thumbnails on disk.
     */
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    private boolean isSpeedPlayVisible = true;
    /**
     * When true, the timeline/event-list toggle button stays hidden in every place that restores
     * it.
     */
    private Boolean isNotEventList = false;
    private boolean isDownloadVisible = true;

    public HMTimeLineViewBase(Context context) {
        super(context);
        initCommon(context);
    }

    public HMTimeLineViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCommon(context);
    }

    /**
     * Sets deviceId and appType before initCommon, so initViews already sees appType when it picks
     * the clock colour.
     */
    public HMTimeLineViewBase(Context context, String deviceId, int appType) {
        super(context);
        this.deviceId = deviceId;
        this.appType = appType;
        initCommon(context);
    }

    public HMTimeLineViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCommon(context);
    }

    /**
     * Keeps the screen on while this view's Activity is shown. The handler and the
     * Persian-language flag must exist before initViews, because later code reads them.
     */
    private void initCommon(Context context) {
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = context;
        mTimeBean = new TimeBean();
        handler = new MainLooperHandler(Looper.getMainLooper());
        isPersian = ZJUtil.getCurLanguage() == ZJUtil.LANGUAGE_FA;
        initViews();
    }

    /**
     * Does nothing in the layout editor. It reuses a single DialogUtils and skips showing when the
     * Activity is finishing, since a dialog cannot be attached to it then.
     */
    private void showLoadingDialog() {
        if (isInEditMode()) {
            return;
        }
        if (dialog == null) {
            dialog = new DialogUtils();
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!((Activity) context).isFinishing()) {
            dialog.createLoadingDialog((Activity) context, appType);
        }
    }

    static class MainLooperHandler extends Handler {
        public MainLooperHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * Runs when the first decoded frame of a new stream is shown. It records revFirstFrame, then
     * on the main thread turns on audio, re-applies any non-1x speed to the new stream, and
     * restores the player controls.
     */
    HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback = new HMMediaRenderView.FirstVideoFrameShowCallback() {
        @Override
        public void onFirstVideoFrameShow() {
            revFirstFrame = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hmMediaRenderView.activateVoice();
                    if (timeLineSpeed != 1) {
                        startSpeedPlayback();
                    }
                    resetPlayerUi();
                }
            });
        }
    };

    /**
     * Puts the play state and mute state back on a freshly started stream, because the play and
     * mute buttons keep their own flags. It also re-enables replay and forward, which
     * startStreamAt disables until a frame arrives.
     */
    private void resetPlayerUi() {
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(GONE);
        if (isAutoPlay) {
            resumePlayback();
        } else {
            pausePlayback();
        }
        if (isPlayVoice) {
            mute_iv.setImageResource(R.mipmap.sdk_speaker_on);
            hmMediaRenderView.stopMute();
        } else {
            mute_iv.setImageResource(R.mipmap.sdk_speaker_off);
            hmMediaRenderView.startMute();
        }
        alarm_image_iv.setVisibility(GONE);
        replay_imgBtn.setImageResource(R.drawable.sdk_timeline_replay);
        replay_imgBtn.setClickable(true);
        play_imgBtn.startAnimation(alpha_out);
        play_imgBtn.setVisibility(VISIBLE);
        forward_imgBtn.setImageResource(R.drawable.sdk_timeline_forward);
        forward_imgBtn.setClickable(true);
    }

    /**
     * Both callbacks receive this view. The timestamp callback is passed to every
     * startRecordStream or startCloudStream call.
     */
    HMMediaRenderView.PlayCallback playCallback = new PlayStateCallback(this);
    HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback = new TimeStampCallback(this);

    /**
     * Playback speed code. 1 is normal, and 2, 4, 8 and 16 are fast-play scales. 100 is smart mode
     * scanning at scale 16, and 101 is smart mode playing one event at normal speed until
     * smartEndTime.
     */
    private int timeLineSpeed = 1;

    /**
     * Shows only the clock part of a full time string, zero-padded. For example hour 9, minute 5
     * and second 3 become "09:05:03". An empty string leaves both the text and mTimeBean
     * unchanged.
     */
    private void updateCurrentTimeText(String timeString) {
        if (TextUtils.isEmpty(timeString)) {
            return;
        }

        mTimeBean = ZJUtil.parseTime(timeString);
        String hour = mTimeBean.getHour() < 10 ? "0" + mTimeBean.getHour() : "" + mTimeBean.getHour();
        String min = mTimeBean.getMinute() < 10 ? "0" + mTimeBean.getMinute() : "" + mTimeBean.getMinute();
        String sec = mTimeBean.getSecond() < 10 ? "0" + mTimeBean.getSecond() : "" + mTimeBean.getSecond();
        current_time_tv.setText(hour + ":" + min + ":" + sec);
    }

    /**
     * Reacts to scrolling of the timeline. Touch-driven moves preview thumbnails or edit the
     * download range, and the end of a scroll restarts playback.
     */
    BaseTimeLineView.OnTimeLineScrollListener onScrollListener = new BaseTimeLineView.OnTimeLineScrollListener() {
        @Override
        public void onScrollTimeChanged(String time, int y) {
            // Ignores scrolls not caused by the user, such as the scrollTo calls made by
            // syncTimeLineWithPlayback.
            if (!timeLineView.isTouch) {
                return;
            }
            // Download and zoom stay disabled during the drag and are enabled again in
            // onScrollStopped.
            if (timeline_download.isClickable()) {
                timeline_download.setClickable(false);
            }
            zoom_iv.setClickable(false);
            updateCurrentTimeText(time);
            loadTimeImage(time, false);
            if (downloading) {
                // In download mode the drag moves the range end, within 30 minutes (1,800,000 ms)
                // of the start. A diff of 2,400,000 ms is out of range and positive, so the end is
                // pinned 30 minutes before the start, the timeline is scrolled back to it, and the
                // duration shows 30 minutes. A negative diff beyond the limit pins the end 30
                // minutes after the start.
                long diff = ZJUtil.calculateTime(downloadStartTime, time, "yyyy-MM-dd HH:mm:ss");
                Log.e(TAG, "onScroll: downloadStartTime:" + downloadStartTime + ",time:" + time + ",diff:" + diff);
                // The download range is limited to 30 minutes
                if (diff <= 30 * 60 * 1000 && diff >= -30 * 60 * 1000) {
                    downloadEndTime = time;
                    download_view.setDuration(Math.abs(diff));
                } else {
                    if (diff > 0) {
                        // In RTL locales the clamped end is computed through epoch stamps and
                        // stampToDate, not through calculateByMilliSecond with the text pattern.
                        if (ZJUtil.isRtl()) {
                            long downloadStartStamp = ZJUtil.dateToStamp(downloadStartTime);
                            downloadEndTime = ZJUtil.stampToDate(downloadStartStamp - (30 * 60 * 1000));

                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", -30L * 60 * 1000);
                        }
                    } else {
                        if (ZJUtil.isRtl()) {
                            long downloadStartStamp = ZJUtil.dateToStamp(downloadStartTime);
                            downloadEndTime = ZJUtil.stampToDate(downloadStartStamp + (30 * 60 * 1000));

                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", 30L * 60 * 1000);
                        }
                    }
                    scrollToTime(downloadEndTime);
                    download_view.setDuration(30L * 60 * 1000);
                }
                download_view.setDownloadEndPos(timeLineView.getPositionByTime(downloadEndTime));
            }
        }

        // Called when the drag settles. The clock text is clamped at the ends of the scale: above
        // topPos it shows the time part of latestTime, and below bottomPos it shows midnight.
        @Override
        public void onScrollStopped(String time, int y) {
            if (isTimeLine) {
                timeline_download.setClickable(true);
            }
            zoom_iv.setClickable(true);
            if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0) {
                if (y <= timeLineView.topPos && timeLineView.latestTime != null) {
                    current_time_tv.setText(timeLineView.latestTime.split(" ")[1]);
                } else {
                    if (y >= timeLineView.bottomPos) {
                        current_time_tv.setText("00:00:00");
                    } else {
                        updateCurrentTimeText(time);
                    }
                }
            } else {
                updateCurrentTimeText(time);
            }
            // curPlayTime is updated even in download mode, because exitDownloadMode and the next
            // download start read it.
            curPlayTime = time;
            loadTimeImage(time, false);
            // While picking a range, the start button is enabled only when a record overlaps the
            // range, and playback is not restarted.
            if (downloading) {
                if (hasRecordInDownloadRange()) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.sdk_timeline_event_block));
                } else {
                    start_download.setClickable(false);
                    start_download.setTextColor(getResources().getColor(R.color.sdk_download_start_text));
                }
                return;
            }
            // Outside download mode the old stream is stopped before playVideo looks for a record
            // at the new position.
            stopStream();
            playVideo(time);
        }

        // At the start of a touch, hides the overlays and calendar. It then stops normal playback
        // or the speed scale, or in download mode only refreshes the start marker.
        @Override
        public void onTouchDown() {
            if (play_control_rl.getVisibility() == VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(GONE);
            }
            if (progressBar_rl.getVisibility() == VISIBLE) {
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(GONE);
            }
            if (calendar_layout.getVisibility() == VISIBLE || calendar_fl.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                calendar_fl.setVisibility(GONE);
                detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.sdk_timeline_scale_text_margin)));
            }
            if (downloading) {
                download_view.setDownloadStartPos(timeLineView.getPositionByTime(downloadStartTime));
                return;
            }

            if (timeLineSpeed == 1) {
                stopStream();
            } else {
                stopSpeedPlay();
                // If an event was being played in smart mode, the state drops back to scanning, so
                // that the first frame after the drag makes the first-frame callback restart smart
                // scanning.
                if (timeLineSpeed == 101) {
                    smartEndTime = "";
                    timeLineSpeed = 100;
                }
            }
        }
    };

    /**
     * Called when the timeline picks a play time itself. It is ignored while paused or at any
     * speed other than 1x, and an empty time means no record.
     */
    BaseTimeLineView.PlayTimeLineListener playTimeLineListener = new BaseTimeLineView.PlayTimeLineListener() {
        @Override
        public void onPlayTimeChanged(String time) {
            if (pauseVideo || timeLineSpeed != 1) {
                return;
            }
            stopStream();
            if (timeLineView.timeLineVideoList != null && timeLineView.timeLineVideoList.size() > 0) {
                control_video_ll.setVisibility(VISIBLE);
            }
            if (TextUtils.isEmpty(time)) {
                showNoVideo();
            } else {
                curPlayTime = time;
                loadTimeImage(time, false);
                updateCurrentTimeText(time);
                playVideo(time);
            }
        }
    };

    /**
     * Asks the SDK's device configuration whether cloud recording is on for deviceId. Download
     * paths skip the network check when it is.
     */
    private boolean isCloudRecordOpen() {
        return HmSdk.Companion.getSdkInstance().newDeviceConfigInstance().getCloudRecordInfo(deviceId).isOpenCloud();
    }


    private boolean isSpeedPlayEnabled() {
        return isSpeedPlayVisible;
    }

    /**
     * Inflates the layout into this view, finds every child, wires listeners, sets the first
     * visible mode from isTimeLine, initializes the calendar and sizes the preview. It runs from
     * the constructors, before startTimeLine sets the device.
     */
    private void initViews() {
        if (showNavigationBar) {
            BarUtils.with((Activity) context).hideNavigation(true).init();
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.timeline_view, this, true);
        timeLineView = contentView.findViewById(R.id.timeLineView);
        event_recyclerView = contentView.findViewById(R.id.eventRecyclerView);
        time_line = contentView.findViewById(R.id.timeLine);
        control_video_ll = contentView.findViewById(R.id.controlVideoLl);
        calendar_layout = contentView.findViewById(R.id.calendarLayout);
        calendar_fl = contentView.findViewById(R.id.calendarFl);
        timeline_download = contentView.findViewById(R.id.timelineDownload);

        back_rl = contentView.findViewById(R.id.backRl);
        setting_rl = contentView.findViewById(R.id.settingRl);
        detail_container_rl = contentView.findViewById(R.id.detailContainerRl);
        eventListView_rl = contentView.findViewById(R.id.eventListViewRl);
        relayout_camera_bg = contentView.findViewById(R.id.relayoutCameraBg);
        no_video_rl = contentView.findViewById(R.id.noVideoRl);
        play_control_rl = contentView.findViewById(R.id.playControlRl);
        progressBar_rl = contentView.findViewById(R.id.progressBarRl);
        download_rl = contentView.findViewById(R.id.downloadRl);
        download_prompt = contentView.findViewById(R.id.downloadPrompt);

        full_screen = contentView.findViewById(R.id.fullScreen);
        alarm_image_iv = contentView.findViewById(R.id.alarmImageIv);
        line_image = contentView.findViewById(R.id.lineImage);
        iv_camera_bg = contentView.findViewById(R.id.ivCameraBg);
        mute_iv = contentView.findViewById(R.id.muteIv);
        zoom_iv = contentView.findViewById(R.id.zoomIv);
        videoStatusIv = contentView.findViewById(R.id.videoStatusIv);
        tv_icontip = contentView. findViewById(R.id.tvIcontip);
        current_day_tv = contentView.findViewById(R.id.currentDayTv);
        current_time_tv = contentView.findViewById(R.id.currentTimeTv);
        title_name = contentView.findViewById(R.id.titleName);
        calendar_month_text = contentView.findViewById(R.id.calendarMonthText);
        calendar_year_text = contentView.findViewById(R.id.calendarYearText);
        calendar_close_btn = contentView.findViewById(R.id.calendarCloseBtn);
        cancel_download = contentView.findViewById(R.id.cancelDownload);
        start_download = contentView.findViewById(R.id.startDownload);
        alpha_in = AnimationUtils.loadAnimation(context, R.anim.sdk_alpha_in);
        alpha_out = AnimationUtils.loadAnimation(context, R.anim.sdk_alpha_out);
        timeline_menu = contentView.findViewById(R.id.timelineMenu);
        timeline_menu_iv = contentView.findViewById(R.id.timelineMenuIv);
        replay_imgBtn = contentView.findViewById(R.id.replayImgBtn);
        play_imgBtn = contentView.findViewById(R.id.playImgBtn);
        forward_imgBtn = contentView.findViewById(R.id.forwardImgBtn);
        arrow_left_btn = contentView.findViewById(R.id.arrowLeftBtn);
        arrow_right_btn = contentView.findViewById(R.id.arrowRightBtn);
        noneMessageView = contentView.findViewById(R.id.noneMessageView);
        hmMediaRenderView = contentView.findViewById(R.id.hmMediaRenderView);
        download_view = contentView.findViewById(R.id.downloadView);
        timeLineView_container = contentView.findViewById(R.id.timeLineViewContainer);
        calendar_view = contentView.findViewById(R.id.calendarView);
        speed_select_view = contentView.findViewById(R.id.speedSelectView);
        mark_common_iv = contentView.findViewById(R.id.markCommonIv);
        mark_2x_iv = contentView.findViewById(R.id.mark2xIv);
        mark_4x_iv = contentView.findViewById(R.id.mark4xIv);
        mark_8x_iv = contentView.findViewById(R.id.mark8xIv);
        mark_16x_iv = contentView.findViewById(R.id.mark16xIv);
        mark_smart_iv = contentView.findViewById(R.id.markSmartIv);
        speed_common = contentView.findViewById(R.id.speedCommon);
        speed_2x = contentView.findViewById(R.id.speed2x);
        speed_4x = contentView.findViewById(R.id.speed4x);
        speed_smart = contentView.findViewById(R.id.speedSmart);
        cancel_view = contentView.findViewById(R.id.cancelView);
        timeline_speed = contentView.findViewById(R.id.timelineSpeed);
        speed_loading_tv = contentView.findViewById(R.id.speedLoadingTv);
        // Fills the speed-loading text with 0% so it is never blank when first shown.
        showSpeedLoadingProgress(0);


        // Looked up inside the speed selector, whose backdrop dismisses the selector on tap.
        background_view = speed_select_view.findViewById(R.id.backgroundView);
        filter_iv = contentView.findViewById(R.id.filterIv);
        event_filter_list = contentView.findViewById(R.id.eventFilterList);
        filter_view = contentView.findViewById(R.id.eventFilterView);
        filter_confirm_btn = contentView.findViewById(R.id.filterConfirmBtn);
        event_filter_menu = contentView.findViewById(R.id.eventFilterMenu);
        select_event_filter_list = contentView.findViewById(R.id.selectEventFilterList);
        line = contentView.findViewById(R.id.line);
        line1 = contentView.findViewById(R.id.line1);
        event_filter_list = contentView.findViewById(R.id.eventFilterList);
        // appType 1 selects the sdk_timeline_time_text colour for the clock and its line. Every
        // other value, including the default 0, selects the light variant.
        if (appType == 1) {
            current_time_tv.setTextColor(getResources().getColor(R.color.sdk_timeline_time_text));
            line1.setBackground(ContextCompat.getDrawable(context, R.color.sdk_timeline_time_text));
        } else {
            current_time_tv.setTextColor(getResources().getColor(R.color.sdk_timeline_time_text_light));
            line1.setBackground(ContextCompat.getDrawable(context, R.color.sdk_timeline_time_text_light));
        }
        calendar_close_btn.setOnClickListener(v -> {
            if (calendar_layout.getVisibility() == VISIBLE || calendar_fl.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                calendar_fl.setVisibility(GONE);
                detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.sdk_timeline_scale_text_margin)));
            }
        });
        play_control_rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(GONE);
            }
        });
        contentView.findViewById(R.id.filterIv).setOnClickListener(this);
        filter_confirm_btn.setOnClickListener(this);
        filter_view.setOnClickListener(this);


        timeline_speed.setOnClickListener(this);
        speed_common.setOnClickListener(this);
        speed_2x.setOnClickListener(this);
        speed_4x.setOnClickListener(this);
        // The 8x and 16x buttons have no fields. onClick tells them apart by view id alone.
        findViewById(R.id.speed8x).setOnClickListener(this);
        findViewById(R.id.speed16x).setOnClickListener(this);
        speed_smart.setOnClickListener(this);
        cancel_view.setOnClickListener(this);
        background_view.setOnClickListener(this);

        play_control_rl.setVisibility(VISIBLE);
        timeLineView.setTimeLineCallback(this);
        timeLineView.setOnScrollListener(onScrollListener);
        timeLineView.setPlayTimeLineListener(playTimeLineListener);
        full_screen.setOnClickListener(this);
        mute_iv.setOnClickListener(this);
        timeline_download.setOnClickListener(this);
        current_day_tv.setOnClickListener(this);
        back_rl.setOnClickListener(this);
        setting_rl.setOnClickListener(this);
        title_name.setText(deviceName);
        timeline_menu.setOnClickListener(this);
        replay_imgBtn.setOnClickListener(this);
        play_imgBtn.setOnClickListener(this);
        forward_imgBtn.setOnClickListener(this);
        cancel_download.setOnClickListener(this);
        start_download.setOnClickListener(this);
        // The start button stays disabled until a valid range or a selected event exists.
        // onScrollStopped and onItemClick enable it.
        start_download.setClickable(false);
        zoom_iv.setOnClickListener(this);
        event_filter_menu.setOnClickListener(this);

        eventRecyclerAdapter = new EventAdapter(context);
        LinearLayoutManager eventLayoutManager = new LinearLayoutManager(context);
        event_recyclerView.setAdapter(eventRecyclerAdapter);
        event_recyclerView.setLayoutManager(eventLayoutManager);
        event_recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL));
        eventRecyclerAdapter.setOnItemClickListener(this);
        // Stops Glide loads while the event list is flinging, and turns image loading back on with
        // a full rebind once scrolling is idle.
        event_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (getContext() != null) {
                    Context context = getContext();
                    // While the Activity is finishing, Glide is not touched and only the default
                    // handling runs.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        super.onScrollStateChanged(recyclerView, newState);
                        return;
                    }
                    // Load images only while the list is idle
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        eventRecyclerAdapter.setImageLoadDisabled(false);
                        eventRecyclerAdapter.notifyDataSetChanged();
                        Glide.with(getContext()).resumeRequests();
                    } else {
                        eventRecyclerAdapter.setImageLoadDisabled(true);
                        Glide.with(getContext()).pauseRequests();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // isTimeLine starts true, so the first layout shows the timeline and hides the filter
        // entry points.
        if (isTimeLine) {
            time_line.setVisibility(VISIBLE);
            timeLineView.setVisibility(VISIBLE);
            eventListView_rl.setVisibility(GONE);
            timeline_menu_iv.setImageResource(R.drawable.sdk_timeline_menu_list);
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(GONE);

        } else {
            time_line.setVisibility(GONE);
            timeLineView.setVisibility(GONE);
            eventListView_rl.setVisibility(VISIBLE);
            if (timeLineView.timeLineEventList == null || timeLineView.timeLineEventList.size() == 0) {
                event_recyclerView.setVisibility(GONE);
                noneMessageView.setVisibility(VISIBLE);
            } else {
                event_recyclerView.setVisibility(VISIBLE);
                noneMessageView.setVisibility(GONE);
            }
            timeline_menu_iv.setImageResource(R.drawable.sdk_timeline_menu_timeline);
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(VISIBLE);
        }
        // Calendar
        initCalendarView();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        if (relayout_camera_bg != null && alarm_image_iv != null) {
            // In portrait the preview and camera background are sized to 16:9 of the screen width.
            // For example a width of 1080 gives a height of 1080 * 9 / 16 = 607 after integer
            // division.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
                camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();
                alarmIconParam.width = width;
                alarmIconParam.height = width * 9 / 16;
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16;
                alarm_image_iv.setLayoutParams(alarmIconParam);
                relayout_camera_bg.setLayoutParams(camera_bg_params);
            }
        }
        if (isDownloadVisible) {
            timeline_download.setVisibility(VISIBLE);
        } else {
            timeline_download.setVisibility(GONE);
        }

        if (!showNavigationBar) {
            back_rl.setVisibility(GONE);
        } else {
            back_rl.setVisibility(VISIBLE);
        }
        // A tap on the video toggles the control overlay. The play-control row appears only once a
        // first frame has arrived, and showing the overlay starts the 3 second auto-hide.
        hmMediaRenderView.setOnVideoClickListener(() -> {
            if (play_control_rl.getVisibility() == GONE) {
                play_control_rl.startAnimation(alpha_out);
                play_control_rl.setVisibility(VISIBLE);
                if (revFirstFrame) {
                    control_video_ll.setVisibility(VISIBLE);
                }
                scheduleHideControls();
            } else {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(GONE);
            }
        });
    }

    /**
     * Queued by scheduleHideControls. It hides the control overlay only if it is still visible
     * when it runs.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (play_control_rl.getVisibility() == VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(GONE);
            }
        }
    };

    /**
     * Starts the timeline load with the number of calendar days known so far, or 0 when there are
     * none.
     */
    Runnable chargeRunnable = new Runnable() {
        @Override
        public void run() {
            int chargeDays = calendarInfoList != null ? calendarInfoList.size() : 0;
            startTimeLineLoad(chargeDays);
        }
    };

    private View line, line1;

    /**
     * Builds the two filter lists from the SDK's algorithm events for the device, only when
     * eventFilterBeans is still empty. The timeline list is built only when nothing was restored
     * from preferences, so saved choices are kept. It then shows the list that matches the current
     * mode.
     */
    private void initEventFilter() {
        event_filter_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        eventFilterAdapter = new EventFilterAdapter(context);
        event_filter_list.setAdapter(eventFilterAdapter);
        if (eventFilterBeans == null || eventFilterBeans.isEmpty()) {
            AlgorithmInfoBean algorithmInfoBean = HMViewerSdk.getInstance().newPolicyInstance().getAlgorithmEvents(deviceId);
            List<EventInfBean> list = algorithmInfoBean != null ? algorithmInfoBean.getEventIdList() : null;
            eventFilterBeans = new ArrayList<>();
            boolean needFirstInit = timeLineEventFilterBeans == null || timeLineEventFilterBeans.size() == 0;
            if (needFirstInit) {
                timeLineEventFilterBeans = new ArrayList<>();
            }
            //创建支持的事件过滤集合
            List<Integer> eventIdList = new ArrayList<>();
            eventIdList.add(100000);
            eventIdList.add(100001);
            eventIdList.add(100002);
            eventIdList.add(200002);
            eventIdList.add(200003);
            eventIdList.add(102900);
            eventIdList.add(108300);
            eventIdList.add(100400);
            // Motion and human events additionally need the device to report that ability and not
            // be an XmlBird device. The other listed ids only need to appear in eventIdList. Ids
            // outside the list are skipped.
            if (list != null) {
                for (EventInfBean eventInfBean : list) {
                    if (eventInfBean.getEventId() == 100000 && DeviceAbilityTools.INSTANCE.isSupportMotion(deviceId)) {    //移动侦测
                        if (!DeviceAbilityTools.INSTANCE.isXmlBirdDevice(deviceId)) {
                            EventFilterBean bean = buildEventFilterBean(false, eventInfBean);
                            eventFilterBeans.add(bean);
                            if (needFirstInit) {
                                EventFilterBean timeLineBean = buildEventFilterBean(true, eventInfBean);    //时间轴事件过滤
                                timeLineEventFilterBeans.add(timeLineBean);
                            }
                        }
                    } else if (eventInfBean.getEventId() == 100001 && DeviceAbilityTools.INSTANCE.isSupportHuman(deviceId)) {   //人形侦测
                        if (!DeviceAbilityTools.INSTANCE.isXmlBirdDevice(deviceId)) {
                            EventFilterBean bean = buildEventFilterBean(false, eventInfBean);
                            eventFilterBeans.add(bean);
                            if (needFirstInit) {
                                EventFilterBean timeLineBean = buildEventFilterBean(true, eventInfBean);    //时间轴事件过滤
                                timeLineEventFilterBeans.add(timeLineBean);
                            }
                        }
                    } else if (eventIdList.contains(eventInfBean.getEventId())) {
                        EventFilterBean mBean = buildEventFilterBean(false, eventInfBean);
                        eventFilterBeans.add(mBean);
                        if (needFirstInit) {
                            EventFilterBean timeLineBean = buildEventFilterBean(true, eventInfBean);    //时间轴事件过滤
                            timeLineEventFilterBeans.add(timeLineBean);
                        }
                    }
                }
            }

        }
        if (isTimeLine) {
            eventFilterAdapter.setData(timeLineEventFilterBeans);
        } else {
            eventFilterAdapter.setData(eventFilterBeans);
        }
    }

    /**
     * Names the filter by event id from a string resource. It picks colours from the current size
     * of the target list, so it must run before the bean is added. For example, the third bean
     * sees size 2 and gets the slot-3 resources, while a sixth or later bean gets no colours.
     */
    private EventFilterBean buildEventFilterBean(boolean isForTimeline, EventInfBean eventInfBean) {
        EventFilterBean mBean = new EventFilterBean();
        if (100000 == eventInfBean.getEventId()) {
            mBean.setEventName(context.getString(R.string.sdk_event_other));
            mBean.setEventId(eventInfBean.getEventId());
        } else if (100001 == eventInfBean.getEventId()) {
            mBean.setEventName(context.getString(R.string.sdk_event_person));
            mBean.setEventId(eventInfBean.getEventId());
        } else if (100002 == eventInfBean.getEventId()) {
            mBean.setEventName(context.getString(R.string.sdk_event_face));
            mBean.setEventId(eventInfBean.getEventId());
        } else if (200002 == eventInfBean.getEventId()) {
            mBean.setEventName(context.getString(R.string.sdk_event_bird));
            mBean.setEventId(eventInfBean.getEventId());
        } else if (200003 == eventInfBean.getEventId()) {
            mBean.setEventName(context.getString(R.string.sdk_event_squirrel));
            mBean.setEventId(eventInfBean.getEventId());
        } else if (108300 == eventInfBean.getEventId()) {
            mBean.setEventName(context.getString(R.string.sdk_event_vehicle));
            mBean.setEventId(eventInfBean.getEventId());
        } else if (102900 == eventInfBean.getEventId()) {
            mBean.setEventName(context.getString(R.string.sdk_event_pet));
            mBean.setEventId(eventInfBean.getEventId());
        } else if (100400 == eventInfBean.getEventId()) {
            mBean.setEventName(context.getString(R.string.sdk_event_sound));
            mBean.setEventId(eventInfBean.getEventId());
        }


        // isForTimeline selects which list's size decides the colour slot, so both lists colour
        // their entries independently.
        List<EventFilterBean> data = isForTimeline ? timeLineEventFilterBeans : eventFilterBeans;
        int size = data.size();
        // Colors are assigned by the position of the filter in the list
        switch (size) {
            case 0:
                mBean.setColorRes(R.drawable.sdk_event_slot1_dot);
                mBean.setSelectEventBGRes(R.drawable.sdk_event_slot1_select_bg);
                mBean.setSelectTextColorRes(ContextCompat.getColor(context, R.color.sdk_event_slot1_text));
                mBean.setSelectCloseImgRes(R.drawable.sdk_event_slot1_close);
                mBean.setTimeLineColorRes(ContextCompat.getColor(context, R.color.sdk_event_slot1_line));
                break;
            case 1:
                mBean.setColorRes(R.drawable.sdk_event_slot2_dot);
                mBean.setSelectEventBGRes(R.drawable.sdk_event_slot2_select_bg);
                mBean.setSelectTextColorRes(ContextCompat.getColor(context, R.color.sdk_event_slot2_text));
                mBean.setSelectCloseImgRes(R.drawable.sdk_event_slot2_close);
                mBean.setTimeLineColorRes(ContextCompat.getColor(context, R.color.sdk_event_slot2_line));
                break;
            case 2:
                mBean.setColorRes(R.drawable.sdk_event_slot3_dot);
                mBean.setSelectEventBGRes(R.drawable.sdk_event_slot3_select_bg);
                mBean.setSelectTextColorRes(ContextCompat.getColor(context, R.color.sdk_event_slot3_text));
                mBean.setSelectCloseImgRes(R.drawable.sdk_event_slot3_close);
                mBean.setTimeLineColorRes(ContextCompat.getColor(context, R.color.sdk_event_slot3_line));
                break;
            case 3:
                mBean.setColorRes(R.drawable.sdk_event_slot4_dot);
                mBean.setSelectEventBGRes(R.drawable.sdk_event_slot4_select_bg);
                mBean.setSelectTextColorRes(ContextCompat.getColor(context, R.color.sdk_event_slot4_text));
                mBean.setSelectCloseImgRes(R.drawable.sdk_event_slot4_close);
                mBean.setTimeLineColorRes(ContextCompat.getColor(context, R.color.sdk_event_slot4_line));
                break;
            case 4:
                mBean.setColorRes(R.drawable.sdk_event_slot5_dot);
                mBean.setSelectEventBGRes(R.drawable.sdk_event_slot5_select_bg);
                mBean.setSelectTextColorRes(ContextCompat.getColor(context, R.color.sdk_event_slot5_text));
                mBean.setSelectCloseImgRes(R.drawable.sdk_event_slot5_close);
                mBean.setTimeLineColorRes(ContextCompat.getColor(context, R.color.sdk_event_slot5_line));
                break;
            default:
                break;
        }
        return mBean;
    }

    /**
     * Limits the calendar to single selection of days from 2000-01-01 up to today. It shows the
     * header in Persian year and month when the language is Persian, and greys out the next-month
     * arrow at the current month.
     */
    private void initCalendarView() {
        arrow_left_btn.setOnClickListener(this);
        arrow_right_btn.setOnClickListener(this);

        int curYear = calendar_view.getCurYear();
        currYear = curYear;
        int curMonth = calendar_view.getCurMonth();
        currMonth = curMonth;
        int currDay = calendar_view.getCurDay();
        if (ZJUtil.getCurLanguage() == ZJUtil.LANGUAGE_FA) {
            PersianDate persianDate = DateConverter.getPersianDate(curYear + "-" + curMonth + "-" + currDay, "yyyy-MM-dd");
            curYear = persianDate.getYear();
            curMonth = persianDate.getMonth();
        }
        calendar_year_text.setText(String.valueOf(curYear));
        calendar_month_text.setText(String.format("%02d", curMonth));

        arrow_right_btn.setImageResource(R.mipmap.sdk_calendar_next_month_disabled);
        calendar_view.setOnlyCurrentMode();
        calendar_view.setRange(2000, 1, 1,
                calendar_view.getCurYear(),
                calendar_view.getCurMonth(),
                calendar_view.getCurDay());
        calendar_view.setSelectSingleMode();
        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user taps load a day. Selections made by scrollToCalendar pass isClick
                // false and are ignored.
                if (isClick) {
                    String calendarText = calendar.toString();
                    onCalendarDateSelected(calendarText, calendarText);
                }
            }
        });
        calendar_view.setOnMonthChangeListener((year, month) -> {
            if (ZJUtil.getCurLanguage() == ZJUtil.LANGUAGE_FA) {
                PersianDate persianDate = DateConverter.getPersianDate(year + "-" + month + "-" + 0, "yyyy-MM-dd");
                year = persianDate.getYear();
                month = persianDate.getMonth();
            }
            calendar_year_text.setText(String.valueOf(year));
            calendar_month_text.setText(String.format("%02d", month));

            // The next-month arrow looks enabled only when the shown month differs from currMonth
            // and currYear.
            if (currMonth == month && currYear == year) {
                arrow_right_btn.setImageResource(R.mipmap.sdk_calendar_next_month_disabled);
            } else {
                arrow_right_btn.setImageResource(R.mipmap.sdk_calendar_next_month);
            }
        });
    }

    /**
     * Closes the calendar and ignores a tap on the day already shown. Otherwise it resets playback
     * and loads the new day. When calendar days are known and the picked day is not among them, it
     * shows no video without asking the timeline for records.
     */
    private void onCalendarDateSelected(String selectedDateText, String displayDateText) {
        String selectedDate = ZJUtil.dateString2dateStringGMT(selectedDateText, "yyyyMMdd", "yyyy-MM-dd");
        String selectedDisplayDate = ZJUtil.dateDisplayString2dateString(displayDateText, "yyyyMMdd", "yyyy-MM-dd");
        calendar_layout.setVisibility(GONE);
        calendar_fl.setVisibility(GONE);
        detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.sdk_timeline_scale_text_margin)));
        if (selectedDate.equals(this.currentDate)) {
            return;
        }
        // Arms the deferred filter so that it is applied once the new day's events arrive, or
        // right away on the no-record path.
        needCheckFilter = true;
        checkFiltered = false;
        currentDate = selectedDate;
        resetTimeLineState();

        current_day_tv.setText(selectedDisplayDate);
        current_time_tv.setText(ZJUtil.date2String("HH:mm:ss"));
        //set the start date
        timeLineView.setCurrentDay(currentDate);
        timeLineView.initTimeLineView();

        if (calendarInfoList != null && calendarInfoList.size() > 0 && !calendarInfoList.contains(currentDate)) {
            timeline_speed.setVisibility(GONE);
            showNoVideo();
            event_recyclerView.setVisibility(GONE);
            noneMessageView.setVisibility(VISIBLE);
            applyPendingFilter();
            return;
        }

        if (isSpeedPlayEnabled() && isTimeLine) {
            timeline_speed.setVisibility(VISIBLE);
        }

        // Records are requested from midnight of the chosen day. The loading dialog is closed
        // later through onDismissProgressDialog.
        onShowProgressDialog();
        String curDateTime = currentDate + " " + "00:00:00";
        timeLineView.getTimeLineVideoList(curDateTime);
    }

    /**
     * Stops whichever playback is active (stream at 1x, speed scale otherwise) and returns to 1x.
     * It clears the timeline data, event list, icon caches and the preview image, so nothing from
     * the previous day remains.
     */
    private void resetTimeLineState() {
        if (timeLineSpeed == 1) {
            stopStream();
        } else {
            stopSpeedPlay();
        }
        showSpeedLoadingProgress(0);
        timeLineSpeed = 1;
        speed_loading_tv.setVisibility(GONE);
        timeLineView.release();
        eventRecyclerAdapter.clear();
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(GONE);
        cloudIconPathMap.clear();
        recordIconPathMap.clear();
        alarm_image_iv.setImageBitmap(null);
        alarm_image_iv.setBackground(null);
    }

    /**
     * Converts the time to a timeline position and animates the scroll to it. The cast drops any
     * fractional part.
     */
    private void scrollToTime(String time) {
        int pos = (int) timeLineView.getPositionByTime(time);
        timeLineView.smoothScrollTo(0, pos);
    }

    /**
     * Adds an ABOVE rule so the timeline container sits above the given view, such as the download
     * bar.
     */
    private void setTimeLineAnchor(int anchorId) {
        RelativeLayout.LayoutParams timeLineParams = (RelativeLayout.LayoutParams) timeLineView_container.getLayoutParams();
        timeLineParams.addRule(RelativeLayout.ABOVE, anchorId);
        timeLineView_container.setLayoutParams(timeLineParams);
    }

    /**
     * Example: percent 45 shows the R.string.sdk_speed_loading text followed by "45%".
     */
    private void showSpeedLoadingProgress(int percent) {
        String tips = context.getString(R.string.sdk_speed_loading) + percent + "%";
        speed_loading_tv.setText(tips);
    }

    /**
     * Shows the thumbnail nearest to a time, at minute precision. In cloud mode it requests the
     * cloud event image by minute name. Otherwise it loads the device thumbnail from timeImageMap
     * into target. Empty times are ignored, and isNoVideo makes an empty cloud map show the
     * no-video state.
     */
    private void loadTimeImage(String time, boolean isNoVideo) {
        if (TextUtils.isEmpty(time)) {
            return;
        }

        // Cloud event image
        if (timeLineMode == 1003) {
            if (timeLineView.imageNameMap == null || timeLineView.imageNameMap.size() == 0) {
                alarm_image_iv.setImageBitmap(null);
                if (isNoVideo) {
                    showNoVideo();
                }
                return;
            }
            String name = time;
            try {
                // Cuts the time down to the minute. For example, a time ending "10:23:45" becomes
                // one ending "10:23:00". A malformed string empties the name, and no request is
                // made.
                String[] arr = name.split(" ");
                String date = arr[0];
                String[] arr2 = arr[1].split(":");
                String tt = arr2[0] + ":" + arr2[1] + ":00";
                name = date + " " + tt;
            } catch (Exception e) {
                e.printStackTrace();
                name = "";
            }
            if (!TextUtils.isEmpty(name)) {
                final String fileName = name;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (alarm_image_iv.getVisibility() == GONE) {
                            alarm_image_iv.setVisibility(VISIBLE);
                        }
                        GlideImageManager.getInstance().requestCloudEventImage(context, deviceId, fileName, alarm_image_iv, -1);
                    }
                });
            }
        } else { //Device Image
            if (timeLineView.timeImageMap == null || timeLineView.timeImageMap.size() == 0) {
                return;
            }

            // The show is posted, so this is also correct when called off the main thread.
            if (alarm_image_iv.getVisibility() == GONE) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        alarm_image_iv.setVisibility(VISIBLE);
                    }
                });
            }

            try {
                // Stops before calling Glide once the Activity is destroyed.
                if (((Activity) context).isDestroyed()) {
                    return;
                }

                // Both branches make the map key end in ":00". The RTL branch keeps the first 17
                // characters ("yyyy-MM-dd HH:mm:") and appends "00". The other branch reformats
                // through the GMT helper.
                if (ZJUtil.isRtl()) {
                    try {
                        time = time.substring(0, 17) + "00";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    time = ZJUtil.dateString2dateStringGMT(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:00");
                }
                String path = timeLineView.timeImageMap.get(time);
                ZJLog.i(TAG, "iconPaths: " + path);

                Glide.with(this).asBitmap().load(path).apply(requestOptions)
                        .into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Glide target shared by every device thumbnail load, so a newer load into it replaces the
     * older one. Cleared loads put the given drawable on the preview.
     */
    com.bumptech.glide.request.target.CustomTarget target = new com.bumptech.glide.request.target.CustomTarget() {

        @Override
        public void onLoadCleared(Drawable errorDrawable) {
            alarm_image_iv.setImageDrawable(errorDrawable);
        }

        @Override
        public void onLoadFailed(Drawable placeholder) {

        }

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            showBitmap((Bitmap) resource, transition);
        }

        // Fisheye cameras have their bitmap cropped by ZJUtil.cropFishBitmap. The image is then
        // set on the main thread, and a visible no-video panel is hidden.
        public void showBitmap(final Bitmap resource, Transition transition) {
            Bitmap finalBitmap;
            if (ZJUtil.isFishCamera(deviceId)) {
                finalBitmap = ZJUtil.cropFishBitmap(resource);
            } else {
                finalBitmap = resource;
            }
            Bitmap cropped = finalBitmap;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (no_video_rl.getVisibility() == VISIBLE) no_video_rl.setVisibility(GONE);
                    alarm_image_iv.setImageBitmap(cropped);
                }
            });
        }
    };


    /**
     * Posts to the main handler so playback code can call it from any thread.
     */
    private void showNoVideo() {
        // Show the "no video" state and hide the playback controls
        handler.post(new Runnable() {
            @Override
            public void run() {
                no_video_rl.setVisibility(VISIBLE);
                alarm_image_iv.setVisibility(GONE);
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(GONE);
                control_video_ll.setVisibility(GONE);
                full_screen.setVisibility(GONE);
                mute_iv.setVisibility(GONE);
                timeline_speed.setVisibility(GONE);
            }
        });

    }

    /**
     * Besides the offline message, it disables the day picker, download and mode-toggle buttons.
     */
    private void showDeviceOffline() {
        no_video_rl.setVisibility(VISIBLE);
        videoStatusIv.setVisibility(VISIBLE);
        tv_icontip.setText(R.string.sdk_device_offline);
        current_day_tv.setEnabled(false);
        timeline_download.setEnabled(false);
        timeline_menu.setEnabled(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only changes the user pressed are handled. Changes set from code are ignored.
        if (!button.isPressed()) {
            return;
        }
        button.getId();
    }

    /**
     * Single click dispatcher for every button, picked by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backRl) {
            handleBackPressed();
        } else if (id == R.id.arrowLeftBtn) {
            calendar_view.scrollToPre(true);
        } else if (id == R.id.arrowRightBtn) {
            calendar_view.scrollToNext(true);
        } else if (id == R.id.fullScreen) {

            if (calendar_layout.getVisibility() == VISIBLE || calendar_fl.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                calendar_fl.setVisibility(GONE);
            }
            // Flips between portrait and landscape and tells the render view. Two seconds later,
            // if system auto-rotate is on, the requested orientation goes back to unspecified so
            // the sensor can take over again.
            if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                orientationStatus = Configuration.ORIENTATION_PORTRAIT;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (hmMediaRenderView != null) {
                hmMediaRenderView.orientationChanged(orientationStatus);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {//开启了重力感应
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);//自动旋转屏幕
                    }
                }
            }, 2000);
        } else if (id == R.id.timelineMenu) { // Toggle between timeline and event list
            showEventListUI();
        } else if (id == R.id.muteIv) { // Mute toggle
            // isPlayVoice is flipped after the mute call, so it records whether sound is now on.
            // resetPlayerUi reads it for every new stream.
            if (isPlayVoice) {
                hmMediaRenderView.startMute();
                mute_iv.setImageResource(R.mipmap.sdk_speaker_off);
            } else {
                hmMediaRenderView.stopMute();
                mute_iv.setImageResource(R.mipmap.sdk_speaker_on);
            }
            isPlayVoice = !isPlayVoice;
        } else if (id == R.id.timelineDownload) { // Begin Download Video Mode
            if (calendar_layout.getVisibility() == VISIBLE || calendar_fl.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                calendar_fl.setVisibility(GONE);
                detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.sdk_timeline_scale_text_margin)));
            }
            // The download button works as a toggle. Pressed again while the download bar is
            // visible, it leaves download mode.
            if (download_rl.getVisibility() == VISIBLE) {
                exitDownloadMode();
                return;
            }
            // On the timeline, playback pauses and the range starts at the current play time. The
            // timeline is shifted so the picked start stays at the position described in the next
            // comments.
            if (isTimeLine) {
                start_download.setClickable(false);
                start_download.setTextColor(getResources().getColor(R.color.sdk_download_start_text));
                pauseSpeed = true;
                downloading = true;

                if (!pauseVideo) {
                    pausePlayback();
                }
                downloadStartTime = curPlayTime;
                download_rl.setVisibility(VISIBLE);
                download_view.setVisibility(VISIBLE);
                zoom_iv.setVisibility(GONE);
                filter_iv.setVisibility(GONE);
                timeline_menu.setVisibility(isNotEventList ? GONE : VISIBLE);
                event_filter_menu.setVisibility(GONE);
                download_prompt.setText(R.string.sdk_download_prompt_select);

                setTimeLineAnchor(R.id.downloadRl);
                // Move the timeline so the download range is centered
                int newTopMargin = timeLineView_container.getHeight() / 2 - getResources().getDimensionPixelSize(R.dimen.sdk_timeline_large_tick_width) + getResources().getDimensionPixelSize(R.dimen.sdk_timeline_anchor_offset);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) time_line.getLayoutParams();
                params.topMargin = newTopMargin;
                time_line.setLayoutParams(params);
                oldPos = (int) timeLineView.getPositionByTime(downloadStartTime);
                // The scroll is compensated for the margin change. With oldPos 5000, indicateLine
                // 100 and dimen sdk_timeline_large_tick_width 40: newPos = 5000 - (370 - 100) - 40 = 4690, and the offset
                // passed on is 310. exitDownloadMode scrolls back to oldPos.
                newPos = oldPos - (newTopMargin - timeLineView.indicateLine) - getResources().getDimensionPixelSize(R.dimen.sdk_timeline_large_tick_width);

                timeLineView.setDownloading(true, oldPos - newPos);
                timeLineView.smoothScrollTo(0, newPos);

            } else {
                if (!isCloudRecordOpen()) {
                    DialogUtils loadingDialog = new DialogUtils();
                    loadingDialog.createLoadingDialog((Activity) context, appType);
                    HMViewerSdk.getInstance().newDeviceOperationInstance().getCurNetworkInfo(deviceId, new ICurNetWorkCallback() {
                        @Override
                        public void onSuccess(NetworkBean bean) {
                            loadingDialog.dismissDialog();
                            if (checkNetworkForDownload(bean) && downloadVideoCallback != null) {
                                enterDownloadMode();
                            }
                        }

                        @Override
                        public void onError(int ret) {
                            checkNetworkForDownload(null);
                            loadingDialog.dismissDialog();
                        }
                    });
                    return;
                }
                if (downloadVideoCallback != null && eventRecyclerAdapter != null) {
                    eventRecyclerAdapter.getSelectedPosition();
                    enterDownloadMode();
                }
            }
        } else if (id == R.id.cancelDownload) { //Cancel Download Video Mode
            exitDownloadMode();
        } else if (id == R.id.currentDayTv) {
            speed_select_view.setVisibility(GONE);
            if (calendar_layout.getVisibility() == VISIBLE || calendar_fl.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                calendar_fl.setVisibility(GONE);
                detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.sdk_timeline_scale_text_margin)));
            } else {
                TimeBean timeBean = ZJUtil.parseYMDTime(currentDate);
                calendar_view.scrollToCalendar(
                        timeBean.getYear(),
                        timeBean.getMonth(),
                        timeBean.getDay()
                );
                calendar_layout.setVisibility(VISIBLE);
                detail_container_rl.setElevation(0);
            }
        } else if (id == R.id.replayImgBtn) {
            scheduleHideControls();
            replayLastVideo();
        } else if (id == R.id.playImgBtn) {
            scheduleHideControls();
            if (pauseVideo) {
                resumePlayback();
            } else {
                pausePlayback();
            }
        } else if (id == R.id.forwardImgBtn) { // Forward Video
            scheduleHideControls();
            playForward();
        } else if (id == R.id.startDownload) { // Start Download
            timeline_menu.setVisibility(isNotEventList ? GONE : VISIBLE);
            if (isTimeLine) {
                // Index 0's end is used as the latest recorded moment. The range end is clamped to
                // it, or the start when the range was dragged backwards. The "yyyy-MM-dd HH:mm:ss"
                // strings sort in time order, so compareTo works as a time comparison.
                String downloadStartEndTime = timeLineView.timeLineVideoList.get(0).getEndTime();

                // Clamp the range to the end of the latest record
                if (downloadStartTime.compareTo(downloadEndTime) < 0) {
                    if (downloadEndTime.compareTo(downloadStartEndTime) > 0) {
                        downloadEndTime = downloadStartEndTime;
                    }
                } else {
                    if (downloadStartTime.compareTo(downloadStartEndTime) > 0) {
                        downloadStartTime = downloadStartEndTime;
                    }
                }

                ZJLog.d(TAG, "downloadVideoCallback != null:" + (downloadVideoCallback != null));
                DialogUtils loadingDialog = new DialogUtils();
                loadingDialog.createLoadingDialog((Activity) context, appType);

                // Cloud downloads go ahead without a network check. Device downloads first fetch
                // the device network info, and an error still runs checkNetworkForDownload with
                // null.
                if (isCloudRecordOpen()) {
                    downloadSelectedRange();
                    loadingDialog.dismissDialog();
                    return;
                }
                HMViewerSdk.getInstance().newDeviceOperationInstance().getCurNetworkInfo(deviceId, new ICurNetWorkCallback() {
                    @Override
                    public void onSuccess(NetworkBean bean) {
                        loadingDialog.dismissDialog();
                        if (checkNetworkForDownload(bean)) {
                            downloadSelectedRange();
                        }
                    }

                    @Override
                    public void onError(int ret) {
                        checkNetworkForDownload(null);
                        loadingDialog.dismissDialog();
                    }
                });

            } else {
                event_filter_menu.setVisibility(GONE);
                download_rl.setVisibility(GONE);
                List<EventBean> eventBeans = eventRecyclerAdapter.getEvents();
                ArrayList<EventBean> eventList = new ArrayList<>();
                ArrayList<String> createTimeList = new ArrayList<>();
                for (EventBean eventBean : eventBeans) {
                    if (eventBean.isSelect()) {
                        if (!createTimeList.contains(eventBean.getCreateTime())) {
                            createTimeList.add(eventBean.getCreateTime());
                            eventList.add(eventBean);
                        }
                    }
                }
                ZJLog.d("skdjflksjdf", "createTime:" + createTimeList);
                eventRecyclerAdapter.setDownloadMode(false);
                if (downloadVideoCallback != null) {
                    downloadVideoCallback.onDownloadByTime(eventList);
                }
            }
        } else if (id == R.id.zoomIv) {
            pauseSpeed = true;
            if (isEnlarge) {
                isEnlarge = false;
                zoom_iv.setImageResource(R.drawable.sdk_zoom_in);
                timeLineView.zoomIn(2, curPlayTime);
            } else {
                isEnlarge = true;
                //Zoom out
                zoom_iv.setImageResource(R.drawable.sdk_zoom_out);
                timeLineView.zoomOut(1, curPlayTime);

            }

            needCheckFilter = true;
            checkFiltered = false;
            applyPendingFilter();
        } else if (id == R.id.timelineSpeed) {
            pauseSpeed = true;
            calendar_layout.setVisibility(GONE);
            calendar_fl.setVisibility(GONE);
            speed_select_view.setVisibility(VISIBLE);
            mark_common_iv.setVisibility(GONE);
            mark_2x_iv.setVisibility(GONE);
            mark_4x_iv.setVisibility(GONE);
            mark_8x_iv.setVisibility(GONE);
            mark_16x_iv.setVisibility(GONE);
            mark_smart_iv.setVisibility(GONE);
            if (timeLineSpeed == 1) {
                mark_common_iv.setVisibility(VISIBLE);
            } else if (timeLineSpeed == 2) {
                mark_2x_iv.setVisibility(VISIBLE);
            } else if (timeLineSpeed == 4) {
                mark_4x_iv.setVisibility(VISIBLE);
            } else if (timeLineSpeed == 8) {
                mark_8x_iv.setVisibility(VISIBLE);
            } else if (timeLineSpeed == 16) {
                mark_16x_iv.setVisibility(VISIBLE);
            } else if (timeLineSpeed == 100 || timeLineSpeed == 101) {
                mark_smart_iv.setVisibility(VISIBLE);
            }
        } else if (id == R.id.speedCommon) { //1X
            speed_select_view.setVisibility(GONE);
            if (timeLineSpeed != 1) {
                replay_imgBtn.setVisibility(View.VISIBLE);
                forward_imgBtn.setVisibility(View.VISIBLE);

                if (timeLineSpeed == 101) {
                    stopStream();
                } else {
                    stopSpeedPlay();
                }

                timeLineSpeed = 1;
                playVideo(curPlayTime);
                if (speed_loading_tv.getVisibility() == VISIBLE) {
                    speed_loading_tv.setVisibility(GONE);
                }
            }
        } else if (id == R.id.speed2x) { //2X
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
            if (timeLineSpeed != 2) {
                replay_imgBtn.setVisibility(View.INVISIBLE);
                forward_imgBtn.setVisibility(View.INVISIBLE);
                timeLineSpeed = 2;
                startSpeedPlayback();
            }
        } else if (id == R.id.speed4x) { //4X
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
            if (timeLineSpeed != 4) {
                replay_imgBtn.setVisibility(View.INVISIBLE);
                forward_imgBtn.setVisibility(View.INVISIBLE);
                timeLineSpeed = 4;
                startSpeedPlayback();
            }
        } else if (id == R.id.speed8x) { //8X
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
            if (timeLineSpeed != 8) {
                replay_imgBtn.setVisibility(View.INVISIBLE);
                forward_imgBtn.setVisibility(View.INVISIBLE);
                timeLineSpeed = 8;
                startSpeedPlayback();
            }
        } else if (id == R.id.speed16x) { //16X
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
            if (timeLineSpeed != 16) {
                replay_imgBtn.setVisibility(View.INVISIBLE);
                forward_imgBtn.setVisibility(View.INVISIBLE);
                timeLineSpeed = 16;
                startSpeedPlayback();
            }
        } else if (id == R.id.speedSmart) { //Smart
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
            if (timeLineSpeed == 100 || timeLineSpeed == 101) {
                return;
            }
            replay_imgBtn.setVisibility(View.INVISIBLE);
            forward_imgBtn.setVisibility(View.INVISIBLE);
            timeLineSpeed = 100;
            startSpeedPlayback();
        } else if (id == R.id.cancelView || id == R.id.backgroundView) {
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
        } else if (id == R.id.eventFilterView) {
            filter_view.setVisibility(GONE);
        } else if (id == R.id.filterIv || id == R.id.eventFilterMenu) {
            if (id == R.id.filterIv) {
                eventFilterAdapter.setData(timeLineEventFilterBeans);
            } else {
                eventFilterAdapter.setData(eventFilterBeans);
            }
            if (filter_view.getVisibility() == VISIBLE) {
                filter_view.setVisibility(GONE);
            } else {
                filter_view.setVisibility(GONE);
            }
        } else if (id == R.id.filterConfirmBtn) { //确认event过滤
            filter_view.setVisibility(GONE);
            if (isTimeLine) {
                timeLineEventFilterBeans = eventFilterAdapter.getData();

                String checkFilterString = JsonSerializer.serialize(timeLineEventFilterBeans);
                context.getSharedPreferences("check_info_" + deviceId, Context.MODE_PRIVATE)
                        .edit()
                        .putString("check_filter_event", checkFilterString)
                        .apply();
                timeLineView.showFilterView(timeLineEventFilterBeans);
                applyEventFilter(timeLineEventFilterBeans);
            } else {
                List<EventFilterBean> data = eventFilterBeans = eventFilterAdapter.getData();
                applyEventFilter(data);
            }
        }
    }

    /**
     * Undoes both kinds of download mode: it restores the timeline margin and scroll position and
     * shows the clock at the range start. It then clears the range and resumes playback, which is
     * a no-op when not paused.
     */
    private void exitDownloadMode() {
        downloading = false;
        download_rl.setVisibility(GONE);
        download_view.setVisibility(View.GONE);
        eventRecyclerAdapter.setDownloadMode(false);

        zoom_iv.setVisibility(View.VISIBLE);
        timeline_menu.setVisibility(isNotEventList ? GONE : VISIBLE);
        filter_iv.setVisibility(View.GONE);
        FrameLayout.LayoutParams defParams = (FrameLayout.LayoutParams) time_line.getLayoutParams();
        defParams.topMargin = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_default_top_margin);
        time_line.setLayoutParams(defParams);

        if (isTimeLine) {
            timeLineView.setDownloading(false, 0);
            timeLineView.smoothScrollTo(0, oldPos);
            if (!TextUtils.isEmpty(downloadStartTime)) {
                updateCurrentTimeText(downloadStartTime);
                curPlayTime = downloadStartTime;
            }
        } else {
            event_filter_menu.setVisibility(GONE);
        }
        download_view.reset();
        downloadStartTime = "";
        downloadEndTime = "";
        resumePlayback();
        if (pauseSpeed) {
            pauseSpeed = false;
        }
    }

    /**
     * True when any record overlaps the picked range, whichever way it was dragged. The three
     * tests cover a record starting inside it, ending inside it, or spanning it. For example, a
     * range 10:00–10:20 matches a record 09:50–10:05 through its end. An empty or zero-length
     * range gives false.
     */
    private boolean hasRecordInDownloadRange() {
        if (TextUtils.isEmpty(downloadStartTime) || TextUtils.isEmpty(downloadEndTime) || downloadStartTime.equals(downloadEndTime)) {
            return false;
        }
        if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
            return false;
        }

        String start = downloadStartTime;
        String end = downloadEndTime;

        if (downloadStartTime.compareTo(downloadEndTime) > 0) {
            start = downloadEndTime;
            end = downloadStartTime;
        }

        for (RecordBean recordBean : timeLineView.timeLineVideoList) {
            String startTime = recordBean.getStartTime();
            String endTime = recordBean.getEndTime();
            if (startTime.compareTo(end) <= 0 && startTime.compareTo(start) >= 0 || endTime.compareTo(end) <= 0 && endTime.compareTo(start) >= 0 || startTime.compareTo(start) <= 0 && endTime.compareTo(end) >= 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Puts the range in time order before handing it to the download callback, then leaves
     * download mode. Without a callback nothing happens and download mode stays open.
     */
    private void downloadSelectedRange() {
        if (downloadVideoCallback != null) {
            if (downloadStartTime.compareTo(downloadEndTime) > 0) {
                String tmp = downloadEndTime;
                downloadEndTime = downloadStartTime;
                downloadStartTime = tmp;
            }
            downloadVideoCallback.onDownloadByRange(downloadStartTime, downloadEndTime);
            exitDownloadMode();
        }
    }

    /**
     * A device that reports 4G support passes at once. Otherwise the phone's gateway address and
     * the device address are each cut at their last dot, and the Wi‑Fi names are logged.
     */
    private boolean checkNetworkForDownload(NetworkBean networkBean) {
        ZJLog.d(TAG, "BuildConfig.FLAVOR:Care");
        boolean isSupport4G = HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceNetWorkInfo(deviceId).isSupport4G();
        if (isSupport4G) {
            return true;
        }
        CurrentWifiInfo wifiInfo = new CurrentWifiInfo().invoke(context);
        if (wifiInfo != null && networkBean != null) {
            String gateIp = wifiInfo.getGateIp();
            String deviceIpAddress = networkBean.getIpAddress();
            if (!TextUtils.isEmpty(gateIp)) {
                gateIp = gateIp.substring(0, gateIp.lastIndexOf('.'));
            }
            if (!TextUtils.isEmpty(deviceIpAddress)) {
                deviceIpAddress = deviceIpAddress.substring(0, deviceIpAddress.lastIndexOf('.'));
            }
        }
        String wifi = networkBean != null ? networkBean.getWifiSSID() : "";
        ZJLog.d(TAG, "getWifiSSID:" + wifi + "  currentWifi = " + wifiInfo.getSsid());
        return true;
    }


    /**
     * Back is handled here and still passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPressed();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * In landscape, back only returns to portrait. In portrait it stops the stream, releases
     * everything and finishes the Activity.
     */
    private void handleBackPressed() {
        if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            orientationStatus = Configuration.ORIENTATION_PORTRAIT;
            hmMediaRenderView.orientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } else {
            stopStream();
            destroy();
            ((Activity) context).finish();
        }
    }


    /**
     * Event-list download: hides the menus, shows the download bar with the drag prompt and puts
     * the adapter into selection mode.
     */
    private void enterDownloadMode() {
        timeline_menu.setVisibility(View.GONE);
        event_filter_menu.setVisibility(View.GONE);
        download_rl.setVisibility(View.VISIBLE);
        download_prompt.setText(R.string.sdk_download_prompt_drag);

        int newAnchorId = R.id.downloadRl;
        eventRecyclerAdapter.setDownloadMode(true);
        setTimeLineAnchor(newAnchorId);
    }

    /**
     * In selection mode a tap only updates the start button from whether any event is now
     * selected. Otherwise it resumes a paused player, drops any speed back to 1x, and scrolls the
     * timeline to the event's creation time.
     */
    @Override
    public void onItemClick(View view, EventBean eventBean) {
        ZJLog.d("skdlfjskdjfk", "eventBean:" + eventBean);
        if (eventBean == null) {
            return;
        }
        boolean download = eventRecyclerAdapter.isDownloadMode();
        ZJLog.d("skdlfjskdjfk", "download:" + download);
        if (download) {
            List<EventBean> eventBeans = eventRecyclerAdapter.getEvents();
            boolean isSelect = false;
            for (EventBean bean : eventBeans) {
                if (bean.isSelect()) {
                    isSelect = true;
                    break;
                }
            }
            ZJLog.d("skdlfjskdjfk", "eventList:" + eventBeans.size() + "  isSelect：" + isSelect);
            if (isSelect) {
                start_download.setClickable(true);
                start_download.setTextColor(getResources().getColor(R.color.sdk_timeline_event_block));
            } else {
                start_download.setClickable(false);
                start_download.setTextColor(getResources().getColor(R.color.sdk_download_start_text));
            }
            return;
        }
        if (pauseVideo) {
            scheduleHideControls();
            resumePlayback();
        }

        // Leave speed playback
        if (timeLineSpeed > 1) {
            stopSpeedPlay();
            timeLineSpeed = 1;
            speed_loading_tv.setVisibility(GONE);
        }

        String curDateTime = eventBean.getCreateTime();
        ZJLog.i(TAG, "onItemClick: " + curDateTime + "  timeLineSpeed = " + timeLineSpeed);

        timeLineView.smoothScroll(curDateTime);
    }

    /**
     * Swaps between timeline and event list, closing the calendar first. Entering the list hides
     * the speed controls and scrolls to the event under the play time. Returning to the timeline
     * leaves any download mode.
     */
    public void showEventListUI() {
        //Close Calendar UI
        if (calendar_layout.getVisibility() == VISIBLE || calendar_fl.getVisibility() == VISIBLE) {
            calendar_layout.setVisibility(GONE);
            calendar_fl.setVisibility(GONE);
            detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.sdk_timeline_scale_text_margin)));
        }
        if (isTimeLine) {
            time_line.setVisibility(GONE);
            timeLineView.setVisibility(GONE);
            eventListView_rl.setVisibility(VISIBLE);
            zoom_iv.setVisibility(GONE);
            filter_iv.setVisibility(GONE);

            if (timeLineView.timeLineEventList == null || timeLineView.timeLineEventList.size() == 0) {
                event_recyclerView.setVisibility(GONE);
                noneMessageView.setVisibility(VISIBLE);
            } else {
                event_recyclerView.setVisibility(VISIBLE);
                noneMessageView.setVisibility(GONE);
                scrollToCurrentEvent();
            }

            timeline_menu_iv.setImageResource(R.drawable.sdk_timeline_menu_timeline);
            //Close Speed Menu
            timeline_speed.setVisibility(GONE);
            if (speed_select_view.getVisibility() == VISIBLE) {
                speed_select_view.setVisibility(GONE);
            }
            event_filter_menu.setVisibility(GONE);
        } else {
            time_line.setVisibility(VISIBLE);
            timeLineView.setVisibility(VISIBLE);
            eventListView_rl.setVisibility(GONE);
            exitDownloadMode();
            eventRecyclerAdapter.setDownloadMode(false);
            zoom_iv.setVisibility(VISIBLE);
            filter_iv.setVisibility(GONE);
            timeline_menu_iv.setImageResource(R.drawable.sdk_timeline_menu_list);
            if (isSpeedPlayEnabled()) {
                timeline_speed.setVisibility(VISIBLE);
            }
            event_filter_menu.setVisibility(GONE);
        }
        isTimeLine = !isTimeLine;

    }


    /**
     * Only a 1x record stream is actually paused. In speed modes only the flag and the button
     * image change.
     */
    private void pausePlayback() {
        if (!pauseVideo) {
            pauseVideo = true;
            play_imgBtn.setImageResource(R.drawable.sdk_timeline_pause);
            if (timeLineSpeed == 1) {
                hmMediaRenderView.pauseRecordStream();
            }
        }
    }

    /**
     * Jumps 30 seconds back. It takes the first record, in list order, that starts at or before
     * the target, and plays from the target if it falls inside that record, else from the record's
     * start. If every record starts later, the last record's start is used. For example, a play
     * time of 10:00:40 targets 10:00:10, which in a record 10:00:00–10:05:00 plays from 10:00:10.
     */
    private void replayLastVideo() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }
        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            showNoVideo();
            return;
        }
        stopStream();
        long curStamp = ZJUtil.dateToStamp(curPlayTime) - 30 * 1000;
        boolean needPlayFirst = true;
        int len = timeLineView.timeLineVideoList.size();
        String needStartTime = "";
        for (int i = 0; i < len; i++) {
            RecordBean recordVideoBean = timeLineView.timeLineVideoList.get(i);
            String startTime = recordVideoBean.getStartTime();
            String endTime = recordVideoBean.getEndTime();
            long dateToStartStamp = ZJUtil.dateToStamp(startTime);
            long dateToEndStamp = ZJUtil.dateToStamp(endTime);
            if (curStamp < dateToStartStamp) {
                continue;
            }
            needPlayFirst = false;
            needStartTime = curStamp <= dateToEndStamp ? ZJUtil.stampToDate(curStamp) : startTime;
            break;
        }
        if (needPlayFirst) {
            needStartTime = timeLineView.timeLineVideoList.get(len - 1).getStartTime();
        }
        ZJLog.i(TAG, "replay:" + needStartTime);
        if (TextUtils.isEmpty(needStartTime)) {
            showNoVideo();
        } else {
            scrollToTime(needStartTime);
            startStreamAt(needStartTime);
        }
    }


    /**
     * Resuming also restarts the auto-hide and removes the preview image that was covering the
     * paused frame.
     */
    private void resumePlayback() {
        if (!pauseVideo) {
            return;
        }
        pauseVideo = false;
        play_imgBtn.setImageResource(R.drawable.sdk_timeline_play);
        if (timeLineSpeed == 1) {
            hmMediaRenderView.resumeRecordStream();
        }
        scheduleHideControls();
        alarm_image_iv.setVisibility(GONE);
    }

    /**
     * Removes any pending hide first, so that a tap 2 seconds into the 3 second delay restarts the
     * full 3 seconds.
     */
    private void scheduleHideControls() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, DELAY_MILLIS);
    }

    /**
     * Called when a stream finishes. It moves on to the next record and clears the loading overlay
     * and preview.
     */
    final void onPlaybackEnded() {
        stopStream();
        playNextVideo();

        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(GONE);
        alarm_image_iv.setVisibility(GONE);
    }

    /**
     * Milliseconds into currentDate for the playback position. startSpeedPlayback sets it from
     * curPlayTime, and syncTimeLineWithPlayback turns it back into a time.
     */
    long curTimeStamp;

    /**
     * Moves the timeline to follow playback unless the user is touching it. The position is capped
     * at 24 h (86,400,000 ms). Playback past finalTimeStamp is stopped, and smart mode switches
     * between scanning and single events here.
     */
    final void syncTimeLineWithPlayback() {
        if (timeLineView.isTouch) {
            return;
        }

        if (curTimeStamp > 24 * 3600 * 1000) {
            curTimeStamp = 24 * 3600 * 1000;
        }
        curPlayTime = currentDate + " " + ZJUtil.generateTime(curTimeStamp);
        final int curScrollY = (int) timeLineView.getPositionByTime(curPlayTime);
        handler.post(new Runnable() {
            @Override
            public void run() {
                timeLineView.scrollTo(0, curScrollY);
                updateCurrentTimeText(curPlayTime);
            }
        });

        long playStamp = ZJUtil.dateToStamp(curPlayTime);
        if (playStamp > finalTimeStamp) {
            if (timeLineSpeed == 1) {
                showNoVideo();
            } else {
                stopSpeedPlay();
            }
            stopStream();
        }

        // In smart mode, scanning (100) that reaches an event drops to normal speed and plays that
        // event from its creation time as code 101. Once play time passes smartEndTime, fast
        // scanning resumes.
        if (!(timeLineSpeed == 1)) {
            if (timeLineSpeed == 100 || timeLineSpeed == 101) {
                if (timeLineSpeed == 101) {
                    if (curPlayTime.compareTo(smartEndTime) > 0) {
                        // The event is over, return to smart speed playback
                        smartEndTime = "";
                        timeLineSpeed = 100;
                        startSpeedPlayback();
                    }
                } else if (timeLineSpeed == 100 && timeLineView.timeLineEventList != null) {
                    loop:
                    for (EventBean eventBean : timeLineView.timeLineEventList) {
                        String createTime = eventBean.getCreateTime();
                        String endTime = eventBean.getEndTime();
                        // Play events at normal speed
                        if (curPlayTime.compareTo(createTime) >= 0 && curPlayTime.compareTo(endTime) <= 0) {
                            smartEndTime = endTime;
                            timeLineSpeed = 101;
                            stopSpeedPlay();
                            startStreamAt(createTime);
                            break loop;
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows the play controls, takes the current position and applies the scale for the speed: 16
     * for smart scanning. Code 101 sends no scale, so that stream stays at normal speed. It then
     * syncs the timeline once.
     */
    private void startSpeedPlayback() {
        if (control_video_ll.getVisibility() == GONE) {
            control_video_ll.setVisibility(VISIBLE);
        }
        if (progressBar_rl.getVisibility() == VISIBLE) {
            progressBar_rl.setVisibility(GONE);
        }
        curTimeStamp = ZJUtil.getCurStamp(curPlayTime);
        if (timeLineSpeed == 2) {
            hmMediaRenderView.startStreamPlayScale(2);
        } else if (timeLineSpeed == 4) {
            hmMediaRenderView.startStreamPlayScale(4);
        } else if (timeLineSpeed == 8) {
            hmMediaRenderView.startStreamPlayScale(8);
        } else if (timeLineSpeed == 16) {
            hmMediaRenderView.startStreamPlayScale(16);
        } else if (timeLineSpeed == 100) {
            hmMediaRenderView.startStreamPlayScale(16);
        }
        syncTimeLineWithPlayback();
    }

    /**
     * Sets the stream scale back to 1. It does not stop the stream.
     */
    public void stopSpeedPlay() {
        hmMediaRenderView.startStreamPlayScale(1);
    }


    /**
     * Scans from the end of the list backwards for the first record starting after the play time,
     * which under the newest-first order is the next record. For example, at 10:05 with records
     * starting 09:00, 10:30 and 11:00 it plays 10:30. With none, it shows no video.
     */
    private void playNextVideo() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }
        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            showNoVideo();
            return;
        }
        long curStamp = ZJUtil.dateToStamp(curPlayTime);
        int len = timeLineView.timeLineVideoList.size();
        String needStartTime = "";
        for (int i = len - 1; i >= 0; i--) {
            RecordBean endVideoBean = timeLineView.timeLineVideoList.get(i);
            String startTime = endVideoBean.getStartTime();
            long dateToStartStamp = ZJUtil.dateToStamp(startTime);
            if (dateToStartStamp > curStamp) {
                needStartTime = startTime;
                break;
            }
        }
        ZJLog.i(TAG, "playNext:" + needStartTime);
        if (TextUtils.isEmpty(needStartTime)) {
            showNoVideo();
        } else {
            curPlayTime = needStartTime;
            scrollToTime(needStartTime);
            startStreamAt(needStartTime);
        }
    }

    /**
     * Jumps 30 seconds ahead, only while that stays before finalTimeStamp. The first record in
     * list order starting at or before the target is used. A target inside it plays from the
     * target. A target past its end plays the start of the record just before it in the list, and
     * at index 0 the scan moves on to later entries.
     */
    private void playForward() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }
        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            showNoVideo();
            return;
        }
        long curStamp = ZJUtil.dateToStamp(curPlayTime) + 30 * 1000;
        String needStartTime = "";
        if (curStamp < finalTimeStamp) {
            stopStream();
            int len = timeLineView.timeLineVideoList.size();
            for (int i = 0; i < len; i++) {
                RecordBean recordVideoBean = timeLineView.timeLineVideoList.get(i);
                String startTime = recordVideoBean.getStartTime();
                String endTime = recordVideoBean.getEndTime();
                long dateToStartStamp = ZJUtil.dateToStamp(startTime);
                long dateToEndStamp = ZJUtil.dateToStamp(endTime);
                if (curStamp >= dateToStartStamp) {
                    if (curStamp <= dateToEndStamp) {
                        needStartTime = ZJUtil.stampToDate(curStamp);
                        break;
                    } else {
                        int preIndex = i - 1;
                        if (preIndex >= 0) {
                            needStartTime = timeLineView.timeLineVideoList.get(preIndex).getStartTime();
                            break;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(needStartTime)) {
                showNoVideo();
                return;
            }

            ZJLog.i(TAG, "forward:" + needStartTime);
            scrollToTime(needStartTime);
            startStreamAt(needStartTime);
        }
    }

    /**
     * Keeps the checked filters in selectEventFilter and, in list mode, shows them as removable
     * chips. It then lists only events whose id matches a checked filter. Matching uses contains
     * with a probe bean holding just the id, so it depends on how EventFilterBean defines
     * equality. With nothing checked, every event is listed.
     */
    private void applyEventFilter(List<EventFilterBean> data) {
        // Collect the checked filters and show only the matching events
        selectEventFilter.clear();
        for (EventFilterBean eventFilterBean : data) {
            if (eventFilterBean.isChecked()) {
                selectEventFilter.add(eventFilterBean);
            }
        }
        if (!(isTimeLine)) {
            if (selectEventFilter.isEmpty()) {
                select_event_filter_list.setVisibility(GONE);
                line.setVisibility(GONE);
            } else {
                select_event_filter_list.setVisibility(VISIBLE);
                line.setVisibility(VISIBLE);
                selectEventFilterAdapter.setData(selectEventFilter);
            }
        }

        List<EventBean> newEvents = new ArrayList<>();
        if (selectEventFilter.isEmpty() || timeLineView.timeLineEventList == null) {
            newEvents = timeLineView.timeLineEventList;
        } else {
            EventFilterBean filterBean = new EventFilterBean();
            for (EventBean event : timeLineView.timeLineEventList) {
                filterBean.setEventId(event.getEventId());
                if (selectEventFilter.contains(filterBean)) {
                    newEvents.add(event);
                }
            }
        }
        // An empty result shows the no-message view and leaves the adapter's previous events in
        // place.
        if (newEvents == null || newEvents.size() == 0) {
            event_recyclerView.setVisibility(GONE);
            noneMessageView.setVisibility(VISIBLE);
        } else {
            event_recyclerView.setVisibility(VISIBLE);
            noneMessageView.setVisibility(GONE);
            eventRecyclerAdapter.setEvents(newEvents, timeLineView);
        }

    }

    /**
     * Reused by every applyEventFilter call and handed to the chip adapter, so it is cleared and
     * refilled each time.
     */
    private ArrayList<EventFilterBean> selectEventFilter = new ArrayList<>();

    /**
     * Sets up the horizontal chip list of active filters. A chip click refreshes the filter
     * checklist and reapplies the list for the current mode.
     */
    private void initSelectEventFilter() {
        select_event_filter_list.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        selectEventFilterAdapter = new SelectEventFilterAdapter(context);
        select_event_filter_list.setAdapter(selectEventFilterAdapter);
        selectEventFilterAdapter.setOnItemClickListener(new OnItemClickCallback() {
            public void handleItemClick(EventFilterBean data) {
                if (!isTimeLine) {
                    eventFilterAdapter.notifyDataSetChanged();
                    applyEventFilter(eventFilterBeans);
                } else {
                    eventFilterAdapter.notifyDataSetChanged();
                    applyEventFilter(timeLineEventFilterBeans);
                }
            }

            @Override
            public void onItemClick(Object data) {
                handleItemClick((EventFilterBean) data);
            }
        });
    }

    public void glSurfaceViewHide() {
        hmMediaRenderView.glSurfaceViewHide();
    }

    /**
     * Without a device id nothing has been started, so it returns early. Clearing revFirstFrame
     * keeps the play-control row hidden until the next stream shows a frame.
     */
    protected void stopStream() {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        revFirstFrame = false;
        hmMediaRenderView.stopStream();
    }

    /**
     * Restarts playback after the host returns, but only at 1x, outside download mode and with a
     * known play time. In speed modes it only clears pauseSpeed.
     */
    protected void continueStream() {
        if (!TextUtils.isEmpty(deviceId) && !downloading && !TextUtils.isEmpty(curPlayTime)) {
            ZJLog.i(TAG, "onStart: playTimeLine:" + curPlayTime);
            if (timeLineSpeed == 1) {
                playVideo(curPlayTime);
                return;
            }
            if (pauseSpeed) {
                pauseSpeed = false;
            }
        }
    }


    /**
     * Finds a record at the given time and starts it. With no records, an event image is shown if
     * events exist. A time past finalTimeStamp gives no video. Scanning from the list end, a
     * record starting less than adsorbDist after the time snaps playback to its start. For
     * example, a time 2,000 ms before a record with adsorbDist above that starts the record. A
     * time inside a record plays from that time.
     */
    public void playVideo(String curpTime) {
        if (TextUtils.isEmpty(curpTime)) {
            showNoVideo();
            return;
        }
        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            // No records: show the event image for this time if there are events
            if (timeLineView.timeLineEventList != null && timeLineView.timeLineEventList.size() > 0) {
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(GONE);
                control_video_ll.setVisibility(GONE);
                loadTimeImage(curpTime, true);
            } else {
                showNoVideo();
            }
            scheduleHideControls();
            return;
        }
        long curStamp = ZJUtil.dateToStamp(curpTime);
        finalTimeStamp = ZJUtil.dateToStamp(timeLineView.timeLineVideoList.get(0).getEndTime());
        if (curStamp > finalTimeStamp) {
            showNoVideo();
            return;
        }

        boolean needPlay = false;
        int len = timeLineView.timeLineVideoList.size();
        String needStartTime = "";
        for (int i = len - 1; i >= 0; i--) {
            RecordBean recordVideoBean = timeLineView.timeLineVideoList.get(i);
            String startTime = recordVideoBean.getStartTime();
            String endTime = recordVideoBean.getEndTime();
            long dateToStartStamp = ZJUtil.dateToStamp(startTime);
            long dateToEndStamp = ZJUtil.dateToStamp(endTime);
            if (curStamp < dateToStartStamp && (dateToStartStamp - curStamp) < timeLineView.adsorbDist) {
                needStartTime = startTime;
                needPlay = true;
                break;
            } else if (curStamp >= dateToStartStamp && curStamp < dateToEndStamp) {
                needPlay = true;
                needStartTime = curpTime;
                break;
            }
        }
        ZJLog.i(TAG, "playTimeLine:" + (needPlay ? needStartTime : curpTime) + ",needPlay:" + needPlay);

        if (needPlay) {
            scrollToTime(needStartTime);
            startStreamAt(needStartTime);
            if (isSpeedPlayEnabled() && isTimeLine) {
                timeline_speed.setVisibility(VISIBLE);
            }

            mute_iv.setVisibility(VISIBLE);
        } else {
            showNoVideo();
        }
    }

    /**
     * Runs at most once per view. hasCall is never cleared here, so later days load through
     * setCurrentDay and getTimeLineVideoList instead. The size argument is the count of known
     * calendar days.
     */
    private void startTimeLineLoad(int size) {
        if (hasCall) {
            return;
        }
        hasCall = true;
        timeLineView.setParam(deviceId, cameraIndex, mGivenTime, timeLineMode, size);
        timeLineView.setCurrentDay(currentDate);
        timeLineView.initTimeLineView();
        timeLineView.getTimeLineCalendar();
    }

    /**
     * Selects and scrolls to the first event whose time span contains the play time. With no play
     * time, no events or no match, the list is left as is.
     */
    private void scrollToCurrentEvent() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }
        List<EventBean> eventList = timeLineView.timeLineEventList;
        if (eventList == null || eventList.size() == 0) {
            return;
        }
        int len = eventList.size();
        for (int i = 0; i < len; i++) {
            EventBean eventBean = timeLineView.timeLineEventList.get(i);
            long startTime = ZJUtil.dateToStamp(eventBean.getCreateTime());
            long endTime = ZJUtil.dateToStamp(eventBean.getEndTime());
            long curTime = ZJUtil.dateToStamp(curPlayTime);
            if (curTime >= startTime && curTime <= endTime) {
                event_recyclerView.scrollToPosition(i);
                eventRecyclerAdapter.setSelectedPosition(i);
                return;
            }
        }
    }

    /**
     * Arabic-digit times are first converted by dateStringGMT. Replay and forward stay disabled
     * and the loading overlay stays up until the first frame triggers resetPlayerUi. Mode 1003
     * starts a cloud stream, and any other mode starts a device record stream.
     */
    private void startStreamAt(String time) {
        if (PlayBackExtKt.isArabicString(time)) {
            time = ZJUtil.dateStringGMT(time, "yyyy-MM-dd HH:mm:ss");
            ZJLog.i(TAG, "阿拉伯 - startTime = " + time);
        }
        updateCurrentTimeText(time);
        play_imgBtn.setVisibility(View.INVISIBLE);
        no_video_rl.setVisibility(View.GONE);
        full_screen.setVisibility(View.VISIBLE);
        mute_iv.setVisibility(View.VISIBLE);
        replay_imgBtn.setImageResource(R.drawable.sdk_timeline_replay_disabled);
        replay_imgBtn.setClickable(false);
        forward_imgBtn.setImageResource(R.drawable.sdk_timeline_forward_disabled);
        forward_imgBtn.setClickable(false);
        progressBar_rl.setVisibility(VISIBLE);
        ZJLog.d("HMTimeLineViewBase", "startStream timeLineMode = " + timeLineMode + " startTime = " + time);
        if (timeLineMode == 1003) {
            hmMediaRenderView.startCloudStream(time, timeStampChangedCallback);
        } else {
            hmMediaRenderView.startRecordStream(time, timeStampChangedCallback);
        }
    }

    protected void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        title_name.setText(deviceName);
    }

    /**
     * Can be called before or after inflation. initViews also applies the flag to back_rl.
     */
    protected void showNavigationBar(boolean showNavigationBar) {
        this.showNavigationBar = showNavigationBar;
        if (back_rl != null) {
            back_rl.setVisibility(showNavigationBar ? VISIBLE : GONE);
        }
    }


    /**
     * Adds the task unless it is already in the list, so each task is cancelled once in
     * releaseResources.
     */
    protected void addTask(ITask task) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }


    /**
     * Portrait restores the 16:9 preview and full-width controls from the width saved in
     * initViews, and shows the timeline parts again. Landscape fills the screen with video, sets
     * the control row to two thirds of the saved height (for example 2340 gives 1560), and hides
     * the timeline, download bar and speed button.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (alarm_image_iv != null && relayout_camera_bg != null) {
                alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
                camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();

                alarmIconParam.width = width;
                alarmIconParam.height = width * 9 / 16;
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16;

                alarm_image_iv.setLayoutParams(alarmIconParam);
                relayout_camera_bg.setLayoutParams(camera_bg_params);
            }
            RelativeLayout.LayoutParams camera_control_params = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            camera_control_params.width = width;
            control_video_ll.setLayoutParams(camera_control_params);
            orientationStatus = Configuration.ORIENTATION_PORTRAIT;
            scheduleHideControls();
            detail_container_rl.setVisibility(VISIBLE);
            timeLineView_container.setVisibility(VISIBLE);
            line_image.setVisibility(VISIBLE);
            if (downloading) {
                download_rl.setVisibility(VISIBLE);
            }
            if (isSpeedPlayEnabled()) {
                timeline_speed.setVisibility(VISIBLE);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int curHeight = height;
            alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
            camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();
            relayout_camera_bg.setPadding(0, 0, 0, 0);
            camera_bg_params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            camera_bg_params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            alarmIconParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            alarmIconParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);
            RelativeLayout.LayoutParams camera_control_params = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            camera_control_params.width = curHeight * 2 / 3;
            control_video_ll.setLayoutParams(camera_control_params);
            orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
            scheduleHideControls();
            detail_container_rl.setVisibility(GONE);
            timeLineView_container.setVisibility(GONE);
            line_image.setVisibility(GONE);
            if (downloading) {
                download_rl.setVisibility(GONE);
            }
            timeline_speed.setVisibility(GONE);
        }
    }

    /**
     * Builds the cloud purchase prompt. The positive button hands productId to the download
     * callback when a purchase is allowed. The dialog is shown only while the Activity is neither
     * finishing nor destroyed.
     */
    public void openDialogToBuyCloud(int msgID, int btnString, String productId, boolean canStartPurchase, boolean needNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.sdk_cloud_storage_title);
        builder.setMessage(msgID);
        builder.setCancelable(true);
        if (needNegative) {
            builder.setNegativeButton(R.string.sdk_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int arg1) {
                    builder.create().dismiss();
                }
            });
        }
        builder.setPositiveButton(btnString, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                builder.create().dismiss();
                if (canStartPurchase && downloadVideoCallback != null) {
                    downloadVideoCallback.onPurchaseCloud(productId);
                    builder.create().dismiss();
                }
            }
        });
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            builder.show();
        }
    }

    /**
     * Entry point for a subclass after construction. It binds the device, works out the shown and
     * query days, sets up or marks the stream, starts the timeline load, and restores and builds
     * the filters. The restore must come before initEventFilter so saved choices are kept.
     */
    protected void startTimeLine(String devId, String startTime, int mode, int filterConfig) {
        ZJLog.i(TAG, "startTimeLine deviceId:" + devId + ",startTime:" + startTime + ",timeLineMode:" + mode + ",eventType:" + filterConfig);
        DeviceStatusEnum currDeviceStatus = HmSdk.Companion.getSdkInstance().newDeviceConfigInstance().getCurrDeviceStatus(devId);

        deviceId = devId;
        this.onShowProgressDialog();
        mGivenTime = startTime;

        this.timeLineMode = mode;
        if (filterConfig != 0) {
            timeLineView.setShowEventType(filterConfig);
        }

        // With no start time, today is used. displayDate is formatted for the user, in Persian
        // when needed, and currentDate comes from the GMT helper for loading.
        if (TextUtils.isEmpty(mGivenTime)) {

            if (isPersian) {
                PersianDate persianDate = new PersianDate();
                displayDate = persianDate.getFormatDate();
            } else {
                displayDate = ZJUtil.date2String("yyyy-MM-dd");
            }
            currentDate = ZJUtil.date2StringGMT("yyyy-MM-dd");
        } else {
            if (isPersian) {
                try {
                    displayDate = DateConverter.getPersianDateFormat(mGivenTime, "yyyy-MM-dd HH:mm:ss");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                displayDate = ZJUtil.dateString2dateString(mGivenTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
            currentDate = ZJUtil.dateString2dateStringGMT(mGivenTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        }
        if (isSpeedPlayEnabled() && isTimeLine) {
            timeline_speed.setVisibility(VISIBLE);
        } else {
            timeline_speed.setVisibility(GONE);
        }
        current_day_tv.setText(displayDate);
        eventRecyclerAdapter.setDeviceInfo(devId, mode);

        // An offline device in mode 1002 only shows the offline view. Its stream is not
        // initialized.
        if (currDeviceStatus == DeviceStatusEnum.OFFLINE && mode == 1002) {
            showDeviceOffline();
        } else {
            initStreamView();
        }

        if (mode == 1002) {
            int size = calendarInfoList != null ? calendarInfoList.size() : 0;
            startTimeLineLoad(size);
        } else {
            handler.postDelayed(chargeRunnable, 5000);
            handler.removeCallbacks(chargeRunnable);
            int size = calendarInfoList != null ? calendarInfoList.size() : 0;
            startTimeLineLoad(size);
        }
        String checkFilterEvent = context.getSharedPreferences("check_info_" + deviceId, Context.MODE_PRIVATE).getString("check_filter_event", "");
        ZJLog.d("HMTimeLineViewBase", "checkFilterEvent = " + checkFilterEvent);
        if (!TextUtils.isEmpty(checkFilterEvent)) {
            // Replaces the timeline filter list with the saved JSON. initEventFilter then sees a
            // non-empty list and keeps it.
            timeLineEventFilterBeans = JsonSerializer.deSerialize(checkFilterEvent, new TypeToken<List<EventFilterBean>>() {

            }.getType());
        }
        initEventFilter();
        initSelectEventFilter();
        // Arms the deferred filter, which is applied once the day's events arrive in
        // onGetTimeLineEvent.
        needCheckFilter = true;
        checkFiltered = false;
    }

    /**
     * Configures the render view from device abilities. Fisheye cameras get a hemisphere VR mode.
     * A device with more than one camera and full camera control is marked gun-and-ball. Those,
     * and 16:18 streams, get screen mode 3. Smoothing is on and gesture PTZ is off.
     */
    private void initStreamView() {
        VRMode vrMode = ZJUtil.isFishCamera(this.deviceId) ? VRMode.SideHemisphereCamber : VRMode.None;
        int cameraCount = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraCount(deviceId);
        CameraControlTypeEnum cameraControl = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraControlType(deviceId);
        boolean isGunAndBall = cameraCount > 1 && cameraControl == CameraControlTypeEnum.HM_VIEWER_CAMCONTROL_ALL;
        hmMediaRenderView.setGunAndBallCamera(isGunAndBall);
        boolean isStream16_18 = DeviceAbilityTools.INSTANCE.isStream16_18(deviceId);
        hmMediaRenderView.setStream16_18(isStream16_18);
        hmMediaRenderView.initStream(deviceId, vrMode, isGunAndBall, streamChannelCreatedCallback, firstVideoFrameShowCallback, playCallback);
        if (isGunAndBall || isStream16_18) {
            hmMediaRenderView.setVideoScreenMode(3);
        }
        hmMediaRenderView.setSmoothMode(true);
        hmMediaRenderView.enableGesturePtz(false);

    }

    protected void setDownloadVideoCallback(HMTimeLineView.DownloadVideoCallback videoCallback) {
        this.downloadVideoCallback = videoCallback;
    }


    /**
     * Stored as well, because initViews reads isDownloadVisible.
     */
    public void setDownloadVisible(boolean downloadVisible) {
        if (timeline_download != null) {
            timeline_download.setVisibility(downloadVisible ? VISIBLE : GONE);
        }
        isDownloadVisible = downloadVisible;
    }

    /**
     * Stored so that exitDownloadMode, startDownload and download entry keep the toggle hidden.
     */
    public void setNotEventList(Boolean isNotEventList) {
        if (timeline_menu != null) {
            timeline_menu.setVisibility(isNotEventList ? GONE : VISIBLE);
        }
        this.isNotEventList = isNotEventList;
    }

    /**
     * Read through isSpeedPlayEnabled whenever the speed button could be shown. It does not change
     * the button's current visibility.
     */
    public void setSpeedPlayVisible(boolean speedPlayVisible) {
        isSpeedPlayVisible = speedPlayVisible;
    }

    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;

    @Override
    public void onDismissProgressDialog() {
        dismissLoadingDialog();
    }

    public void reLayoutBackIv(boolean isGon) {
        if (back_rl != null) {
            back_rl.setVisibility(isGon ? VISIBLE : GONE);
        }

    }

    protected void showFaceImage(boolean showFaceImage) {
        if (timeLineView != null) {
            timeLineView.showFaceImage = showFaceImage;
        }
    }

    /**
     * Adds the days that have recordings, tells the timeline how many there are, and marks them on
     * the calendar. RTL dates are read by fixed character positions of "yyyy-MM-dd". Other dates
     * are reformatted per field. A day that fails to parse is logged and skipped.
     */
    @Override
    public void onGetTimeLineCalendar(List<String> calendarList) {
        if (calendarList == null || calendarList.size() == 0) {
            ZJLog.e(TAG, "getTimeLineCalendar null");
            return;
        }
        for (String date : calendarList) {
            ZJLog.e(TAG, "getTimeLineCalendar :" + date);
            calendarInfoList.add(date);
        }
        if (calendarInfoList != null) {
            timeLineView.setStorageDay(calendarInfoList.size());
        }
        Map<String, Calendar> schemaDays = new HashMap<>(0);
        for (String date : calendarInfoList) {
            try {
                ZJLog.i(TAG, "onGetTimeLineCalendar: " + date);
                int year = 0;
                int month = 0;
                int day = 0;
                if (ZJUtil.isRtl()) {
                    try {
                        year = Integer.parseInt(date.substring(0, 4));
                        month = Integer.parseInt(date.substring(5, 7));
                        day = Integer.parseInt(date.substring(8, 10));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    year = Integer.parseInt(ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "yyyy"));
                    month = Integer.parseInt(ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "MM"));
                    day = Integer.parseInt(ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "dd"));
                }

                Calendar calendar = buildCalendar(year, month, day);
                schemaDays.put(calendar.toString(), calendar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        calendar_view.setSchemeDate(schemaDays);
    }

    /**
     * Fills the event list, or shows the no-message view when there are no events. It then runs
     * the filter pass that startTimeLine or a day change armed.
     */
    @Override
    public void onGetTimeLineEvent(List<EventBean> timeLineEventList) {
        if (!isTimeLine) {
            eventListView_rl.setVisibility(VISIBLE);
        }
        if (timeLineEventList != null && timeLineEventList.size() > 0) {
            ZJLog.d("HMTimeLineViewBase", "onGetTimeLineEvent eventList = " + timeLineEventList.size());
            eventRecyclerAdapter.setEvents(timeLineEventList, timeLineView);
            event_recyclerView.setVisibility(VISIBLE);
            noneMessageView.setVisibility(GONE);
        } else {
            event_recyclerView.setVisibility(GONE);
            noneMessageView.setVisibility(VISIBLE);
        }
        applyPendingFilter();


    }

    /**
     * Skipped in the layout editor, where no dialog is created.
     */
    private void dismissLoadingDialog() {
        if (isInEditMode()) {
            return;
        }
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    private Calendar buildCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }


    /**
     * The loading dialog is skipped for offline devices, since nothing will load.
     */
    public void onShowProgressDialog() {
        if (HmSdk.Companion.getSdkInstance().newDeviceConfigInstance().getCurrDeviceStatus(deviceId) != DeviceStatusEnum.OFFLINE) {
            showLoadingDialog();
        }
    }

    /**
     * Full teardown of the render view. clearDataAndCallback instead resets the speed scale and
     * only clears the render view's data and callbacks. Both then run releaseResources.
     */
    protected void destroy() {
        ZJLog.i(TAG, "destroy");
        hmMediaRenderView.destroy();
        releaseResources();
    }

    protected void clearDataAndCallback() {
        stopSpeedPlay();
        hmMediaRenderView.clearDataAndCallback();
        releaseResources();
    }

    /**
     * Releases timeline data, closes dialogs, drops every queued handler callback, clears caches
     * and filter lists, and cancels registered tasks. The handler must be emptied so that no
     * posted UI update runs after teardown.
     */
    private void releaseResources() {
        timeLineView.destroy();
        if (dialog != null) {
            dialog.dismissDialog();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        recordIconPathMap.clear();
        cloudIconPathMap.clear();
        calendarInfoList.clear();
        if (timeLineEventFilterBeans != null) {
            timeLineEventFilterBeans.clear();
        }
        if (eventFilterBeans != null) {
            eventFilterBeans.clear();
        }
        for (ITask task : tasks) {
            task.cancelRequest();
        }
        onDismissProgressDialog();
    }


    /**
     * Applies the filter once per arming and does nothing otherwise. On the timeline only the
     * filter markers are redrawn, and in list mode the events are filtered.
     */
    private void applyPendingFilter() {
        if (!needCheckFilter || checkFiltered) {
            return;
        }
        needCheckFilter = false;
        checkFiltered = true;
        if (isTimeLine) {
            timeLineView.showFilterView(timeLineEventFilterBeans);
        } else {
            applyEventFilter(eventFilterBeans);
        }

    }

    /**
     * Records the face and human support flags and checks whether the algorithm events include the
     * ids 200002 or 200003. Filtering stays enabled only when requested and at least one supported
     * type exists.
     */
    protected void enableFilterEvent(boolean filterEvent, boolean support_md, boolean support_human, boolean support_face) {
        enableFilterEvent = filterEvent;
        supportHuman = support_human;
        supportFace = support_face;
        boolean has200002 = false;
        boolean has200003 = false;
        AlgorithmInfoBean algorithmInfoBean = HMViewerSdk.getInstance().newPolicyInstance().getAlgorithmEvents(deviceId);
        if (algorithmInfoBean != null) {
            List<EventInfBean> list = algorithmInfoBean.getEventIdList();
            if (list != null) {
                for (EventInfBean eventInfBean : list) {
                    if (eventInfBean.getEventId() == 200002) {
                        has200002 = true;
                    } else if (eventInfBean.getEventId() == 200003) {
                        has200003 = true;
                    }
                }
            }
        }
        if (!(enableFilterEvent && (support_md || support_human || support_face || has200002 || has200003))) {
            enableFilterEvent = false;
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(GONE);
        } else {
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(GONE);
        }

    }

}
