/*
 * Draws a vertical 24-hour timeline inside a ScrollView: hour and half-hour scale labels, a
 * central axis, recording bands, event blocks and optional columns for each event type. It also
 * converts between scroll offsets and date-time strings. initScaleValue fills scalePosMap, which
 * maps each hour to a pixel y, with later hours higher up; every drawing and conversion method
 * reads that map, so it must be built first. Subclasses set currentDay, latestTime and isToday,
 * then pass in record and event lists to merge and draw. Touch handling, damped flings and a
 * handler that polls on the main looper detect when scrolling stops, clamp to the day's range and
 * report the time under the indicator line.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseTimeLineView extends ScrollView {

    /**
     * Tag string built from this base class's simple name; it is not used for logging in this
     * class.
     */
    public final String TAG = BaseTimeLineView.class.getSimpleName();
    /**
     * Day part of every time string; it is compared with the text before the first space and
     * prefixed to "HH:mm:ss" to build stamps, so it must use the same day format as the beans.
     */
    protected String currentDay;
    /**
     * Parsed by initLatestTime when isToday is set; its hour, minute and second decide where the
     * top of the timeline sits.
     */
    protected String latestTime;
    /**
     * TimeLineHandler switches on the literals 1000 and 1001, so these two codes must keep those
     * values.
     */
    private final int MSG_IS_SCROLL_STOP = 1000;
    private final int DRAW_TIMELINE_EVENT_VIEW = 1001;
    /**
     * Interval between scroll-stop polls, and the wait after a finger lifts before the first poll.
     */
    private final int delay_ms = 200;
    private TimeBean mTimeBean;
    /**
     * Read from the Activity's display metrics in init; used as the width of the recording bands
     * and of the bottom padding view.
     */
    protected int screenWidth; //屏幕宽度
    //整点刻度线宽度
    private int larTickMarkWidth;
    //时间刻度中间宽度
    private int midTickMarkWidth;
    //时间刻度两边尺寸
    private int smlTickMarkWidth;
    //时间刻度线的高度
    private int tickMarkHeight;
    //间刻度上文字的尺寸
    private int scaleTextSize;
    //刻度的高度
    private int scaleHeight;
    //当前时间指示线尺寸
    public int indicateLine;
    //时间线的宽度
    private int timeLineWidth;
    /**
     * Set to the same size as timeLineWidth in init; the axis, the filter columns and the
     * recording bands use this base width, while event blocks use timeLineWidth.
     */
    private int timeLineWidthBase;
    //人脸，布控标识高度
    protected int facePicHeight;
    protected int picHeight;
    protected int picWidth;
    protected int picDis;
    protected int picIndicDis;
    //视频源和事件标识距离时间轴的偏移
    protected int axisLeftMargin;
    protected int picLeftMargin;
    //事件tab的水平时间轴间距
    private int filterAxisInterval;
    /**
     * The next four fields track finger travel on an alarm picture, so that a tap can be told
     * apart from a drag.
     */
    float downX;
    float downY;
    float moveX;
    float moveY;
    long currentMS;
    /**
     * Last scroll offset seen by the stop poll; starts at 0 and is reset to topPos or bottomPos
     * when a stop is clamped.
     */
    private int lastY;
    /**
     * Time currently under the indicator line, updated on every scroll change and passed to
     * onScrollStopped.
     */
    protected String stopTime;
    private String lastStopTime;
    //首次及时间跳跃时锁定时间轴Position
    private boolean scrollToLatest;
    /**
     * Newest merged event segment from the previous setTimeLineEventData call, re-added to the
     * next batch so it can merge with new events.
     */
    protected EventBean beforeLastEvent;
    /**
     * Milliseconds matching the large tick width in pixels, computed in init from rateMax.
     */
    protected long adsorbDist; //吸附距离
    /**
     * Zoom level; mergeTimeLineList uses a 35-second gap at scale 1 and 15 seconds otherwise, and
     * the filter event views use it in their offset.
     */
    public int scale = 1;
    /**
     * Pixels per hour; every time-to-pixel conversion divides an hour by this value.
     */
    public int scaleValue;
    /**
     * Whole seconds per pixel, 3600 divided by scaleValue, truncated.
     */
    public int rateMax;
    protected boolean isTouch;
    //布控标识宽度
    private int indicateLineWidth;
    /**
     * True when the day shown ends at latestTime instead of at 24:00.
     */
    protected boolean isToday;
    /**
     * While true, touches are intercepted, flings are stopped and the scale is shifted up by
     * offset.
     */
    private boolean downloading;
    private int offset;
    /**
     * Scroll offsets of the newest time (topPos) and of 00:00:00 (bottomPos); scrolling is clamped
     * to this range when it stops.
     */
    protected float topPos;
    protected float bottomPos;
    /**
     * The one direct child of this ScrollView; every scale, band and event view is added to it.
     */
    protected FrameLayout container;
    protected Context mContext;
    private OnTimeLineScrollListener onScrollListener;
    /**
     * Top hour of the scale: 24 for a past day, otherwise the hour of latestTime.
     */
    private int latestHour;
    /**
     * Pixel distance from the latestHour line up to latestTime, plus indicateLine; 0 for a past
     * day.
     */
    private float latestOffset;
    /**
     * Hour used as the base in time-from-position math; -1 until a time has been located or a
     * boundary has been scrolled past.
     */
    private int curHour = -1;
    /**
     * Scale labels and ticks, kept so they can be brought in front of later bands.
     */
    private List<View> scaleViewList = new ArrayList<>(0);
    private List<View> eventViewList = new ArrayList<>(0);
    /**
     * Hour to container y of that hour's line; entry 0 is lowest, and the latest hour is highest.
     */
    protected Map<Integer, Integer> scalePosMap = new HashMap<>(0);
    /**
     * Separate from ScrollView's own scroller; it is driven only by smoothScrollToSlow and
     * computeScroll.
     */
    private Scroller mScroller;
    /**
     * Runs scroll-stop polling and event drawing on the main looper.
     */
    private final Handler handler = new TimeLineHandler(Looper.getMainLooper(), this);
    /**
     * Filter columns by event id, filled by drawFilterTimeLineAxisView and read when events are
     * drawn or filters change.
     */
    private HashMap<Integer, FrameLayout> axis = new HashMap<>();

    public BaseTimeLineView(Context context) {
        super(context);
        init(context);
    }

    public BaseTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected PlayTimeLineListener playTimeLineListener;

    public interface OnTimeLineScrollListener {
        void onScrollTimeChanged(String time, int y);//滑动时触发

        void onScrollStopped(String time, int y);//停止时触发

        void onTouchDown();//按下时触发
    }

    public interface PlayTimeLineListener {
        void onPlayTimeChanged(String time);
    }

    public void setPlayTimeLineListener(PlayTimeLineListener playTimeLineListener) {
        this.playTimeLineListener = playTimeLineListener;
    }

    public void setOnScrollListener(OnTimeLineScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * A past-day or finished-download timeline flings at a quarter of the given speed; while
     * downloading or locked to the latest time, a fling with zero speed is started instead.
     */
    @Override
    public void fling(int velocityY) {
        if (downloading || scrollToLatest) {
            super.fling(0);
            return;
        }
        super.fling(velocityY / 4);
    }

    /**
     * The Context must be an Activity, because it is cast to read the screen width. In edit mode
     * everything is left unset, and computeScroll checks for that.
     */
    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        mTimeBean = new TimeBean();
        mScroller = new Scroller(context);
        container = new FrameLayout(context);
        this.mContext = context;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        //初始化刻度尺相关的属性
        larTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_large_tick_width);
        midTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_mid_tick_width);
        smlTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_small_tick_width);
        tickMarkHeight = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_tick_height);
        scaleTextSize = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_scale_text_size);
        scaleHeight = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_scale_height);
        scaleValue = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_scale_value);
        indicateLine = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_indicate_line_top);
        timeLineWidth = timeLineWidthBase = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_width);
        picHeight = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_pic_height);
        picWidth = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_pic_width);
        facePicHeight = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_face_height);
        picDis = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_large_tick_width);
        picIndicDis = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_large_tick_width);
        // Example: with scaleValue 120, rateMax is 30 seconds per pixel, so a large tick 4 pixels
        // wide gives 120000 ms.
        rateMax = 3600 / scaleValue;
        adsorbDist = rateMax * getResources().getDimensionPixelSize(R.dimen.sdk_timeline_large_tick_width) * 1000;
        axisLeftMargin = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_axis_left_margin);
        picLeftMargin = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_pic_left_margin);
        filterAxisInterval = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_filter_axis_interval);
        indicateLineWidth = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_indicate_line_width);
        // Scrolling is driven only by touch and by code, so no scroll bar is drawn.
        setVerticalScrollBarEnabled(false);
    }

    /**
     * 初始化相关信息
     */
    protected void initTimeLineView() {
        // Builds the first layout: the scale map must be filled before the labels and the axis,
        // because both read scalePosMap, topPos and bottomPos.
        container.removeAllViews();
        this.initScaleValue();
        this.drawScaleView(false);
        this.drawTimeLineAxisView();
        // A ScrollView holds one direct child, so this must run only once; later rebuilds go
        // through reload.
        this.addView(container);
        // Filter columns drawn before this call are forgotten, so drawFilterView must run after
        // it.
        this.axis.clear();
    }

    /**
     * Rebuilds the scale with a fresh container; when half is true, labels read "HH:00" and each
     * hour gets nine sub-ticks with a "HH:30" label.
     */
    protected void reload(boolean half) {
        container.removeAllViews();
        this.axis.clear();
        // A new FrameLayout is needed because the old one is removed from this view below, and all
        // its children are dropped.
        container = new FrameLayout(mContext);
        this.initScaleValue();
        this.drawScaleView(half);
        this.drawTimeLineAxisView();
        this.removeAllViews();
        this.addView(container);
    }

    /**
     * Points the view at a time. curHour comes from the parsed time, so that later
     * position-to-time math starts from the right hour line.
     */
    protected void locateCurTime(final String time) {
        if (!TextUtils.isEmpty(time)) {
            mTimeBean = ZJUtil.parseTime(time);
            if (mTimeBean != null) {
                curHour = mTimeBean.getHour();
            }
            // The scroll waits 500 ms, presumably for the new layout to be placed;
            // getPositionByTime is evaluated when the runnable runs, not now.
            handler.postDelayed(() -> scrollTo(0, (int) getPositionByTime(time)), 500);
        }
        // Called even for an empty time, and with no null check, so playTimeLineListener must be
        // set before this runs.
        playTimeLineListener.onPlayTimeChanged(time);
    }

    /**
     * 绘制刻度数值
     *
     * @param half
     */
    private void drawScaleView(boolean half) {
        // Walks hours from latestHour down to 0, so labels are added top to bottom; scalePosMap
        // must already hold every one of those hours.
        int y;
        for (int i = latestHour; i >= 0; i--) {
            y = scalePosMap.get(i);
            TextView scaleText = new TextView(mContext);
            scaleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
            scaleText.setTextColor(mContext.getResources().getColor(R.color.sdk_timeline_scale_text));
            // Single-digit hours get a leading zero, for example 7 becomes "07", or "07:00" in
            // half mode.
            if (i < 10) {
                scaleText.setText(half ? ("0" + i + ":00") : "0" + i);
            } else {
                scaleText.setText(half ? (i + ":00") : String.valueOf(i));
            }
            FrameLayout.LayoutParams textLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, scaleHeight);
            textLP.setMarginStart(larTickMarkWidth + getResources().getDimensionPixelSize(R.dimen.sdk_timeline_scale_text_margin));
            // Centres the label's scaleHeight box on the hour line, while the tick's top edge sits
            // on the line itself.
            textLP.topMargin = y - scaleHeight / 2;
            scaleText.setLayoutParams(textLP);
            container.addView(scaleText);
            View scaleTag = new View(mContext);
            FrameLayout.LayoutParams tagLP = new FrameLayout.LayoutParams(larTickMarkWidth, tickMarkHeight);
            tagLP.topMargin = y;
            scaleTag.setLayoutParams(tagLP);
            scaleTag.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_timeline_scale_text));
            container.addView(scaleTag);
            scaleViewList.add(scaleText);
            scaleViewList.add(scaleTag);
            // Sub-ticks run below hour i, toward the earlier hour i-1, so the half-hour label
            // belongs to hour i-1.
            if (half) {
                for (int j = 1; j < 10; j++) {
                    // Hour 0 is the bottom of the scale, so nothing is drawn below it.
                    if (i == 0) {
                        break;
                    }
                    // With scaleValue 120, sub-ticks fall every 12 px; j = 5 is 60 px below hour
                    // 10, which is 09:30, drawn with the mid width and a label.
                    int yOffset = y + j * (scaleValue / 10);
                    if (j == 5) {
                        scaleText = new TextView(mContext);
                        scaleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
                        scaleText.setTextColor(mContext.getResources().getColor(R.color.sdk_timeline_scale_text));
                        if (i - 1 < 10) {
                            scaleText.setText("0" + (i - 1) + ":30");
                        } else {
                            scaleText.setText((i - 1) + ":30");
                        }
                        textLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, scaleHeight);
                        textLP.setMarginStart(larTickMarkWidth + getResources().getDimensionPixelSize(R.dimen.sdk_timeline_scale_text_margin));
                        textLP.topMargin = yOffset - scaleHeight / 2;
                        scaleText.setLayoutParams(textLP);
                        container.addView(scaleText);
                        scaleViewList.add(scaleText);
                    }
                    scaleTag = new View(mContext);
                    tagLP = new FrameLayout.LayoutParams(j == 5 ? midTickMarkWidth : smlTickMarkWidth, tickMarkHeight);
                    tagLP.topMargin = yOffset;
                    scaleTag.setLayoutParams(tagLP);
                    scaleTag.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_timeline_scale_text));
                    container.addView(scaleTag);
                    scaleViewList.add(scaleTag);
                }
            }
        }
        // This spacer's top margin counts toward the FrameLayout's measured height, so the content
        // reaches past bottomPos and scrolling can get down to 00:00.
        View scaleTag = new View(mContext);
        FrameLayout.LayoutParams tagLP = new FrameLayout.LayoutParams(screenWidth, 6 * scaleValue);
        tagLP.gravity = Gravity.BOTTOM;
        tagLP.topMargin = (int) bottomPos;
        scaleTag.setLayoutParams(tagLP);
        container.addView(scaleTag);
    }

    /**
     * 绘制时间轴
     */
    private void drawTimeLineAxisView() {
        // Axis line from the top time to 00:00. Adding indicateLine turns scroll offsets back into
        // container y, matching how getPositionByTime subtracts it.
        View axis = new View(mContext);
        axis.setBackgroundColor(getResources().getColor(R.color.sdk_timeline_axis));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
        lp.setMarginStart(axisLeftMargin);
        lp.topMargin = (int) topPos + indicateLine;
        axis.setLayoutParams(lp);
        container.addView(axis);
    }

    /**
     * 绘制事件过滤轴线
     */
    protected void drawFilterView(List<EventBean> eventList, int scale, List<EventFilterBean> eventFilterList) {
        // The columns must exist before events are drawn, because events are added into the column
        // views kept in the axis map.
        drawFilterTimeLineAxisView(eventFilterList);
        drawFilterEventView(eventList, scale, eventFilterList);
    }

    /**
     * 绘制事件轴线
     *
     * @param eventFilterList
     */
    private void drawFilterTimeLineAxisView(List<EventFilterBean> eventFilterList) {
        // Columns are drawn in list order, each filterAxisInterval further right; showFilterView
        // later packs the checked ones together.
        if (eventFilterList == null) {
            return;
        }
        for (int i = 0; i < eventFilterList.size(); i++) {
            EventFilterBean eventFilterBean = eventFilterList.get(i);
            View axis = new FrameLayout(mContext);
            axis.setBackgroundColor(eventFilterBean.getTimeLineColorRes());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
            // Example: the third filter (i = 2) starts at axisLeftMargin + 3 * filterAxisInterval.
            lp.setMarginStart(axisLeftMargin + (i + 1) * filterAxisInterval);
            lp.topMargin = (int) topPos + indicateLine;
            axis.setLayoutParams(lp);
            container.removeView(axis);
            container.addView(axis);
            // Keyed by event id, so a repeated id replaces the earlier entry, while that earlier
            // column stays drawn.
            this.axis.put(eventFilterBean.getEventId(), (FrameLayout) axis);
        }

    }

    /**
     * 绘制事件过滤数据
     *
     * @param eventList
     * @param scale
     * @param eventFilterList
     */
    private void drawFilterEventView(List<EventBean> eventList, int scale, List<EventFilterBean> eventFilterList) {
        // Groups events by id, keeping first-seen order, and then draws each filter's merged
        // segments into that filter's column.
        if (eventList == null || eventList.size() == 0) {
            return;
        }
        Map<Integer, ArrayList<EventBean>> map = new LinkedHashMap<>();
        for (int i = 0; i < eventList.size(); i++) {
            EventBean eventBean = eventList.get(i);
            if (map.containsKey(eventBean.getEventId())) {
                map.get(eventBean.getEventId()).add(eventBean);
            } else {
                ArrayList<EventBean> list = new ArrayList<>();
                list.add(eventBean);
                map.put(eventBean.getEventId(), list);
            }
        }

        for (int i = 0; i < eventFilterList.size(); i++) {
            EventFilterBean eventFilterBean = eventFilterList.get(i);
            ArrayList<EventBean> list = map.get(eventFilterBean.getEventId());
            // An id with no events gives a null list, which mergeTimeEventList turns into an empty
            // list, so nothing is drawn.
            List<EventBean> mergedList = mergeTimeEventList(currentDay, list);
            for (int j = 0; j < mergedList.size(); j++) {
                EventBean eventBean = mergedList.get(j);
                View view = newEventView(eventBean, scale);
                view.setBackgroundColor(eventFilterBean.getSelectTextColorRes());
                // Events for ids that have no column are created and then skipped.
                ViewGroup f = this.axis.get(eventFilterBean.getEventId());
                if (f != null) {
                    f.addView(view);
                }
            }
        }
    }

    /**
     * 创建单个事件段的视图，位置按缩放级别偏移
     */
    private View newEventView(EventBean eventBean, int scale) {
        // Builds one block from createTime to endTime; later times lie higher, so endTime gives
        // the top edge.
        String sn = eventBean.getCreateTime();
        String en = eventBean.getEndTime();

        float posY0 = getPositionByTime(sn);
        float posY1 = getPositionByTime(en);

        float dis = Math.abs(posY0 - posY1);
        // A zero-length event still gets one tick height so it stays visible.
        float height = dis == 0 ? getResources().getDimensionPixelSize(R.dimen.sdk_timeline_tick_height) : dis;
        View eventView = new View(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(timeLineWidth, (int) height);
        // The offset is relative to the column, not the container. Example: at scale 1 it is posY1
        // minus 3 * indicateLine; at scale 2 it is posY1 minus 7 * indicateLine.
        lp.topMargin = (int) (posY1 - indicateLine * (scale * 4 - 1));
        eventView.setLayoutParams(lp);
        eventViewList.add(eventView);
        return eventView;
    }

    /**
     * 事件过滤条件改变，需重新绘制轴线
     */
    protected void showFilterView(List<EventFilterBean> eventFilterList) {
        // Shows checked columns and hides unchecked ones, then numbers the checked ones 1, 2, 3…
        // so they sit next to each other with no gaps.
        int position = 0;
        for (EventFilterBean eventFilterBean : eventFilterList) {
            FrameLayout axis = this.axis.get(eventFilterBean.getEventId());
            if (axis != null) {
                axis.setVisibility(eventFilterBean.isChecked() ? View.VISIBLE : View.GONE);
            }
            // The counter grows for every checked filter, even one with no column, so such a
            // filter still takes up a slot.
            if (eventFilterBean.isChecked()) {
                if (eventFilterBean.isChecked()) {
                    position++;
                }
            } else {
                continue;
            }
            if (axis == null)
                continue;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) axis.getLayoutParams();
            // Example: if filters A, B and C are checked, unchecked and checked, A moves to one
            // interval and C to two intervals right of axisLeftMargin.
            lp.setMarginStart(axisLeftMargin + filterAxisInterval * position);
            axis.setLayoutParams(lp);
        }
    }

    /**
     * Joins events into segments. The list must be sorted newest first, because each gap is
     * measured from the start of the newer event back to the end of the older one. Empty or null
     * input gives an empty list.
     */
    protected List<EventBean> mergeTimeEventList(String day, List<EventBean> CodelessEventBeenList) {
        List<EventBean> tmpEventList = new ArrayList<>();
        if (CodelessEventBeenList != null && CodelessEventBeenList.size() > 0) {
            String co0 = CodelessEventBeenList.get(0).getCreateTime();
            String eo0 = CodelessEventBeenList.get(0).getEndTime();
            int type0 = CodelessEventBeenList.get(0).getEventType();
            int eventID0 = CodelessEventBeenList.get(0).getEventId();
            String eno0 = CodelessEventBeenList.get(0).getCloudEid();
            String leno0 = CodelessEventBeenList.get(0).getLocalEid();
            String pic0 = CodelessEventBeenList.get(0).getPicFileID();
            String deviceId = CodelessEventBeenList.get(0).getDeviceId();

            String cn, en;

            // A first event that ends on another day is cut at the end of this day.
            if (!eo0.split(" ")[0].equals(day)) {
                eo0 = day + " 23:59:59";
            }
            for (int i = 1; i < CodelessEventBeenList.size(); i++) {
                cn = CodelessEventBeenList.get(i).getCreateTime();
                en = CodelessEventBeenList.get(i).getEndTime();
                int typen = CodelessEventBeenList.get(i).getEventType();
                int eventIDn = CodelessEventBeenList.get(i).getEventId();
                String enon = CodelessEventBeenList.get(i).getCloudEid();
                String leno = CodelessEventBeenList.get(i).getLocalEid();
                String picn = CodelessEventBeenList.get(i).getPicFileID();
                String deviceIdn = CodelessEventBeenList.get(i).getDeviceId();

                // A new segment starts when the gap is 35 s or more. Example: starts and ends
                // 10:05:00–10:05:30, 10:04:40–10:04:50 and 10:00:00–10:00:20 give
                // 10:04:40–10:05:30 and 10:00:00–10:00:20.
                if ((ZJUtil.dateToStamp(co0) - ZJUtil.dateToStamp(en)) >= (35 * 1000)) {
                    EventBean timeLineEventBean = new EventBean();
                    timeLineEventBean.setCreateTime(co0);
                    timeLineEventBean.setEndTime(eo0);
                    timeLineEventBean.setEventType(type0);
                    timeLineEventBean.setEventId(eventID0);
                    timeLineEventBean.setCloudEid(eno0);
                    timeLineEventBean.setPicFileID(pic0);
                    timeLineEventBean.setLocalEid(leno0);
                    timeLineEventBean.setDeviceId(deviceId);
                    tmpEventList.add(timeLineEventBean);
                    // The older event's end becomes the end of the next segment; smaller gaps keep
                    // the current end and just stretch the start.
                    eo0 = en;
                }
                // The ids and picture are always taken from the older event, so each segment
                // carries the fields of its oldest member.
                deviceId = deviceIdn;
                co0 = cn;
                type0 = typen;
                eventID0 = eventIDn;
                eno0 = enon;
                leno0 = leno;
                pic0 = picn;
            }
            // The last open segment is always emitted, so non-empty input gives at least one
            // segment, newest first.
            EventBean timeLineEventBean = new EventBean();
            timeLineEventBean.setCreateTime(co0);
            timeLineEventBean.setEndTime(eo0);
            timeLineEventBean.setEventType(type0);
            timeLineEventBean.setEventId(eventID0);
            timeLineEventBean.setCloudEid(eno0);
            timeLineEventBean.setLocalEid(leno0);
            timeLineEventBean.setPicFileID(pic0);
            timeLineEventBean.setDeviceId(deviceId);
            tmpEventList.add(timeLineEventBean);
        }
        return tmpEventList;
    }

    /**
     * Joins recordings into bands, again sorted newest first. The gap is 35 s at scale 1 and 15 s
     * otherwise, and records that neither start nor end on the day are skipped.
     */
    protected List<RecordBean> mergeTimeLineList(String day, List<RecordBean> timeLineList) {
        List<RecordBean> tmpList = new ArrayList<>();
        // "00:00:00" in both values means no band is open yet; it is never parsed as a stamp.
        String s0 = "00:00:00";
        String e0 = "00:00:00";
        for (int i = 0; i < timeLineList.size(); i++) {
            RecordBean timeLineBean = timeLineList.get(i);
            String sn = timeLineBean.getStartTime();
            String en = timeLineBean.getEndTime();
            if (!sn.split(" ")[0].equals(day) && !en.split(" ")[0].equals(day)) {
                continue;
            }
            // A record that starts on this day and ends later is cut at 23:59:59; one that starts
            // on the day before is kept as it is.
            if (sn.split(" ")[0].equals(day) && !en.split(" ")[0].equals(day))
                en = day + " 23:59:59";
            if (!s0.equals("00:00:00") || !e0.equals("00:00:00")) {
                // Example at scale 1: a record ending at 10:00:20, followed by a newer one
                // starting at 10:00:40, leaves a 20 s gap, so they join into one band.
                if ((ZJUtil.dateToStamp(s0) - ZJUtil.dateToStamp(en)) >= ((scale == 1 ? 35 : 15) * 1000)) {
                    RecordBean timeLineBean0 = new RecordBean();
                    timeLineBean0.setStartTime(s0);
                    timeLineBean0.setEndTime(e0);
                    tmpList.add(timeLineBean0);
                    e0 = en;
                }
            } else {
                // The first accepted record opens the band with its own end time.
                e0 = en;
            }
            // The start always moves back to the oldest record seen, so an open band grows
            // downward.
            s0 = sn;
        }
        // Always emitted: an empty list, or one where every record is skipped, gives a single band
        // of "00:00:00" to "00:00:00".
        RecordBean timeLineBean0 = new RecordBean();
        timeLineBean0.setStartTime(s0);
        timeLineBean0.setEndTime(e0);
        tmpList.add(timeLineBean0);
        return tmpList;
    }

    /**
     * 绘制录像段
     *
     * @param timeLineList
     */
    protected void setTimeLineVideoData(List<RecordBean> timeLineList) {
        drawTimeLineVideoView(timeLineList);
    }

    /**
     * Places the caller's indicator layout at the given time, shifted up by one large tick width.
     * The add is posted to the main looper, and further flings are blocked.
     */
    public void addIndicateLine(final LinearLayout indicateLine, String time) {
        float pos = getPositionByTime(time);
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.sdk_timeline_event_height));
        // Turns the scroll offset back into container y by adding indicateLine.
        clp.topMargin = (int) (pos + this.indicateLine - getResources().getDimensionPixelSize(R.dimen.sdk_timeline_large_tick_width));
        indicateLine.setLayoutParams(clp);
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.addView(indicateLine);
            }
        });
        // Set at once, before the posted add runs.
        scrollToLatest = true;
    }

    /**
     * The removal is posted to the main looper like the add, and fling works again at once.
     */
    public void removeIndicateLine(final LinearLayout indicateLine) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.removeView(indicateLine);
            }
        });
        scrollToLatest = false;
    }

    /**
     * 绘制设备时间轴
     *
     * @param mDeviceTimeLineLsit
     */
    protected void setTimeLineEventData(List<EventBean> mDeviceTimeLineLsit) {
        // Mutates the caller's list: the previous newest segment is added and the list is
        // re-sorted, so a segment that continues across batches merges into one block.
        if (mDeviceTimeLineLsit != null && mDeviceTimeLineLsit.size() > 0) {
            if (beforeLastEvent != null) {
                mDeviceTimeLineLsit.add(beforeLastEvent);
            }
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            // Sorted by createTime as strings, newest first; this is time order only when every
            // time uses one fixed-width format.
            Collections.sort(mDeviceTimeLineLsit, new Comparator<EventBean>() {
                @Override
                public int compare(EventBean a, EventBean b) {
                    return b.getCreateTime().compareTo(a.getCreateTime());
                }
            });
            List<EventBean> mergedList = mergeTimeEventList(currentDay, mDeviceTimeLineLsit);
            // The merged list is newest first and non-empty here, so index 0 is the latest
            // segment.
            beforeLastEvent = mergedList.get(0);
            // Drawing is handed to the main-looper handler, so that views are added on the UI
            // thread.
            Message msg = handler.obtainMessage(DRAW_TIMELINE_EVENT_VIEW, mergedList);
            handler.sendMessage(msg);
        }
    }

    /**
     * 绘制轴线事件
     *
     * @param timeLineEventList
     */
    private void drawTimeLineEventView(List<EventBean> timeLineEventList) {
        // Draws one block per merged segment on the axis; later times are higher, so the end time
        // sets the top edge.
        if (timeLineEventList == null || timeLineEventList.size() == 0) {
            return;
        }
        for (int i = 0; i < timeLineEventList.size(); i++) {
            String sn = timeLineEventList.get(i).getCreateTime();
            String en = timeLineEventList.get(i).getEndTime();

            float posY0 = getPositionByTime(sn);
            float posY1 = getPositionByTime(en);

            float dis = Math.abs(posY0 - posY1);
            if (dis == 0) {
                dis = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_tick_height);
            }
            View eventView = new View(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(timeLineWidth, (int) dis);
            // Adding indicateLine turns the scroll offset into container y.
            lp.topMargin = (int) (posY1 + indicateLine);
            lp.setMarginStart(axisLeftMargin);
            eventView.setLayoutParams(lp);
            eventView.setBackgroundColor(getResources().getColor(R.color.sdk_timeline_event_block));
            container.addView(eventView);
            eventViewList.add(eventView);
        }
    }

    /**
     * 绘制时间轴视频段
     *
     * @param timeLineList
     */
    private void drawTimeLineVideoView(List<RecordBean> timeLineList) {
        // Each band is drawn twice: a full-width light layer and an axis-width dark layer over it,
        // both from end time down to start time.
        if (timeLineList != null && timeLineList.size() > 0) {
            for (int i = 0; i < timeLineList.size(); i++) {
                String sn = timeLineList.get(i).getStartTime();
                String en = timeLineList.get(i).getEndTime();

                float posY0 = getPositionByTime(sn);
                float posY1 = getPositionByTime(en);

                float dis = Math.abs(posY0 - posY1);
                if (dis == 0) {
                    dis = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_tick_height);
                }
                View timeLineView = new View(getContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, (int) dis);
                lp.topMargin = (int) (posY1 + indicateLine);
                timeLineView.setLayoutParams(lp);
                timeLineView.setBackgroundColor(getResources().getColor(R.color.sdk_timeline_bg));
                container.addView(timeLineView);

                timeLineView = new View(getContext());
                lp = new FrameLayout.LayoutParams(timeLineWidthBase, (int) dis);
                lp.topMargin = (int) (posY1 + indicateLine);
                lp.setMarginStart(axisLeftMargin);
                timeLineView.setLayoutParams(lp);
                timeLineView.setBackgroundColor(getResources().getColor(R.color.sdk_timeline_bg_dark));
                container.addView(timeLineView);
            }
            ZJLog.d("HMTimeLineViewBase", "drawTimeLineVideoView timeLineVideoListSize = " + timeLineList.size() + " currentDay = " + currentDay + " stopTime = " + stopTime + " latestTime = " + latestTime);
        } else {
            // No recordings means no play time, so listeners get an empty string;
            // playTimeLineListener must be set.
            playTimeLineListener.onPlayTimeChanged("");
        }

        // Bands are added after the scale, so labels and ticks are raised again to stay visible
        // above them.
        if (scaleViewList != null && scaleViewList.size() > 0) {
            for (int i = 0; i < scaleViewList.size(); i++) {
                scaleViewList.get(i).bringToFront();
            }
        }
    }

    /**
     * 从最新的时间点开始转动时间轴
     */
    private void initLatestTime() {
        // Sets the top of the scale. Example for today with scaleValue 120, indicateLine 10 and
        // latestTime 15:30:00: latestHour is 15 and latestOffset is 60 + 0 + 10 = 70.
        if (!isToday) {
            latestHour = 24;
            latestOffset = 0;
        } else {
            mTimeBean = ZJUtil.parseTime(latestTime);
            latestHour = mTimeBean.getHour();
            int minute = mTimeBean.getMinute();
            int second = mTimeBean.getSecond();
            // This simplifies to minute * scaleValue / 60 + second * scaleValue / 3600 +
            // indicateLine, using integer division.
            latestOffset = scaleValue - ((scaleValue - minute * scaleValue / 60 - second * scaleValue / 3600) - indicateLine);
        }
    }

    /**
     * 初始化time与y的关系（每一个time对应一个y的值）
     */
    private void initScaleValue() {
        // Fills scalePosMap one scaleValue apart from latestHour down to 0. With the example
        // above, hour 15 is at y 190, hour 0 at 1990 and hour 16 at 70.
        initLatestTime();
        // While downloading, the whole scale is shifted up by offset pixels.
        int pos = (int) (downloading ? (isToday ? (-offset + latestOffset) : -offset) : latestOffset);
        for (int i = latestHour; i >= 0; i--) {
            pos += scaleValue;
            scalePosMap.put(i, pos);
        }
        // Today's map also gets latestHour + 1, so math based on the next hour still finds a line.
        if (isToday) {
            int posLatest = scalePosMap.get(latestHour);
            scalePosMap.put(latestHour + 1, posLatest - scaleValue);
        }
        // With the example, topPos = 190 - 70 = 120, which is exactly
        // getPositionByTime("15:30:00"); a past day gives the position of 24:00:00.
        topPos = scalePosMap.get(latestHour) - (isToday ? latestOffset : indicateLine);
        // The scroll offset that puts 00:00:00 on the indicator line.
        bottomPos = scalePosMap.get(0) - indicateLine;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While downloading, every touch is taken from child views, such as alarm pictures.
        if (downloading) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Scrolling above topPos or below bottomPos reports the fixed times 24:00:00 and 00:00:00;
        // everything in between is worked out from the offset.
        if (t <= topPos) {
            stopTime = currentDay + " 24:00:00";
            curHour = latestHour;
            if (onScrollListener != null) {
                onScrollListener.onScrollTimeChanged(stopTime, (int) topPos);
            }
        } else if (t >= bottomPos) {
            stopTime = currentDay + " 00:00:00";
            curHour = 0;
            if (onScrollListener != null) {
                onScrollListener.onScrollTimeChanged(stopTime, (int) bottomPos);
            }
        } else {
            getTimeByPosition(t);
        }
    }


    /**
     * Works out the time at the indicator line as a stamp offset from curHour's line. curHour is
     * then reset from the result, so it follows hour crossings.
     */
    public void getTimeByPosition(int scrollY) {
        try {
            String hour;
            if (curHour < 10) {
                hour = "0" + curHour;
            } else {
                hour = "" + curHour;
            }
            long StampBase = ZJUtil.dateToStamp(this.currentDay + " " + hour + ":00:00");
            // Example: curHour 10 at y 1000, indicateLine 10, scaleValue 120 and scrollY 930 give
            // -60 px, which is -1800000 ms, so stopTime is 10:30:00.
            this.stopTime = ZJUtil.stampToDate(StampBase - ((scrollY + indicateLine - scalePosMap.get(curHour)) * 3600 / scaleValue * 1000l));
            if (onScrollListener != null && !TextUtils.isEmpty(stopTime)) {
                onScrollListener.onScrollTimeChanged(stopTime, scrollY);
            }
            mTimeBean = ZJUtil.parseTime(stopTime);
            if (mTimeBean != null) {
                curHour = mTimeBean.getHour();
            }
        } catch (Exception e) {
            // Any failure, including a curHour with no entry in scalePosMap, is printed; stopTime
            // keeps its old value and no listener is called.
            e.printStackTrace();
        }
    }

    /**
     * Same math as getTimeByPosition, but it only returns the time; curHour and stopTime are left
     * unchanged, and "" is returned on failure.
     */
    public String getTimeByPos(int position) {
        try {
            String hour;
            if (curHour < 10) {
                hour = "0" + curHour;
            } else {
                hour = "" + curHour;
            }
            long StampBase = ZJUtil.dateToStamp(this.currentDay + " " + hour + ":00:00");
            return ZJUtil.stampToDate(StampBase - ((position + indicateLine - scalePosMap.get(curHour)) * 3600 / scaleValue * 1000l));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Scroll offset that places the time on the indicator line. It returns 0 for an empty time, an
     * empty map or a failed parse.
     */
    public float getPositionByTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        if (scalePosMap == null || scalePosMap.size() == 0) {
            return 0;
        }
        if (mTimeBean == null) {
            mTimeBean = new TimeBean();
        }
        try {
            mTimeBean = ZJUtil.parseTime(time);
            int hour, minute, second;
            hour = mTimeBean.getHour();
            minute = mTimeBean.getMinute();
            second = mTimeBean.getSecond();
            // Example: with the hour-10 line at y 1000, scaleValue 120 and indicateLine 10,
            // 10:30:00 gives 1000 - 60 - 0 - 10 = 930.
            return (scalePosMap.get(hour) - minute * scaleValue / 60 - second * scaleValue / 3600) - indicateLine;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Animates to the time, tells the play listener, and rebases curHour so later position math
     * starts from that hour.
     */
    public void smoothScroll(final String time) {
        smoothScrollTo(0, (int) getPositionByTime(time));
        playTimeLineListener.onPlayTimeChanged(time);
        mTimeBean = ZJUtil.parseTime(time);
        curHour = mTimeBean.getHour();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any pending stop poll, so a stop is never reported
                // mid-gesture.
                handler.removeMessages(MSG_IS_SCROLL_STOP);
                isTouch = true;
                if (onScrollListener != null) {
                    onScrollListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Starts the stop poll after the finger lifts; the poll keeps running while a
                // fling is still moving.
                handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Handles the stop poll (1000) and event drawing (1001) on the main looper, reading the view's
     * private fields directly.
     */
    private static class TimeLineHandler extends android.os.Handler {

        private final BaseTimeLineView timeLineView;

        public TimeLineHandler(Looper mainLooper, BaseTimeLineView timeLineViewNew) {
            super(mainLooper);
            WeakReference<BaseTimeLineView> weakReference = new WeakReference<>(timeLineViewNew);
            // The view from the weak reference is stored in a final field and used for every
            // message.
            timeLineView = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000: {
                    //监听滑动状态
                    if (timeLineView.lastY != timeLineView.getScrollY()) {
                        // Still moving, so it checks again after delay_ms and remembers this
                        // offset.
                        timeLineView.handler.sendEmptyMessageDelayed(1000, timeLineView.delay_ms);
                        timeLineView.lastY = timeLineView.getScrollY();
                        return;
                    }
                    timeLineView.isTouch = false;
                    //监听滑动停止
                    if (timeLineView.lastY >= timeLineView.bottomPos) {
                        // This scrollTo calls onScrollChanged, which sets stopTime to the matching
                        // boundary time before it is reported.
                        timeLineView.lastY = (int) timeLineView.bottomPos;
                        timeLineView.scrollTo(0, (int) timeLineView.bottomPos);
                    } else if (timeLineView.lastY <= timeLineView.topPos) {
                        timeLineView.lastY = (int) timeLineView.topPos;
                        timeLineView.scrollTo(0, (int) timeLineView.topPos);
                    }
                    //滑动停止时的位置时间
                    if (timeLineView.onScrollListener != null && !TextUtils.isEmpty(timeLineView.stopTime)) {
                        // Reported only when a listener is set and a time is known.
                        timeLineView.lastStopTime = timeLineView.stopTime;
                        timeLineView.onScrollListener.onScrollStopped(timeLineView.stopTime, timeLineView.lastY);
                    }
                    break;
                }
                case 1001: {
                    // Data from setTimeLineEventData, already merged and sorted newest first.
                    List<EventBean> timeLineEventList = (List<EventBean>) msg.obj;
                    timeLineView.drawTimeLineEventView(timeLineEventList);
                    break;
                }
            }
        }
    }

    /**
     * Switches the download state and rebuilds scalePosMap at once; views already drawn keep their
     * old positions until they are redrawn.
     */
    protected void setDownloading(boolean downloading, int offset) {
        this.downloading = downloading;
        this.offset = offset;
        this.initScaleValue();
    }

    /**
     * 闹钟图片点击定位
     *
     * @param pic
     * @param time
     */
    protected void setAlarmPicClickListener(RoundedImageView pic, String time) {
        // A tap is a touch shorter than 200 ms, or one whose total travel stays under 20 px on
        // both axes; it scrolls to time, and the stop poll runs after any release.
        pic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        isTouch = true;
                        downX = event.getX();
                        downY = event.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        long duration = System.currentTimeMillis() - currentMS;
                        if (duration < 200 || (moveX < 20 && moveY < 20)) {
                            smoothScroll(time);
                            isTouch = false;
                        }
                        handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Travel is added up step by step, so a drag that comes back to its start
                        // still counts as moved.
                        moveX += Math.abs(event.getX() - downX);
                        moveY += Math.abs(event.getY() - downY);
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    }
                    default:
                        break;
                }
                // Events are consumed only when not downloading; while downloading,
                // onInterceptTouchEvent already takes them.
                return !downloading;
            }
        });
    }

    /**
     * 闹钟布控图片分割线
     *
     * @param y
     */
    protected void setAlarmPicIndicate(int y) {
        // Draws a one-pixel line just right of the axis; y is a scroll offset, so indicateLine is
        // added to turn it into container y.
        View indicate = new View(getContext());
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(indicateLineWidth, 1);
        clp.topMargin = y + indicateLine;
        clp.setMarginStart(axisLeftMargin + timeLineWidthBase);
        indicate.setLayoutParams(clp);
        indicate.setBackgroundColor(getResources().getColor(R.color.sdk_timeline_indicate_line));
        container.addView(indicate);
    }

    /**
     * Reads the scroller that ScrollView itself uses, through reflection, and asks whether it has
     * finished; any reflection failure gives false.
     */
    public boolean isfinishScroll() {
        try {
            Field mScroller = ScrollView.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Object object = mScroller.get(this);
            Method method = mScroller.getType().getMethod("isFinished");
            method.setAccessible(true);
            return (boolean) method.invoke(object);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * While mScroller runs, each frame moves toward its current point and redraws to ask for the
     * next frame; then ScrollView's own scroll is processed.
     */
    @Override
    public void computeScroll() {
        if (isInEditMode()) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            smoothScrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
        super.computeScroll();
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * Starts a scroll of the given duration on this class's own scroller; computeScroll then
     * drives it frame by frame.
     */
    private void smoothScrollToSlow(int x, int y, int duration) {
        int dx = x - getScrollX();
        int dy = y - getScrollY();
        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy,
                duration);
        invalidate();

    }

}
