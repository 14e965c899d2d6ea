/*
 * Fills a one-day timeline view with recordings, events and event thumbnails from the viewer SDK,
 * either in cloud mode (1003) or from local storage. setParam has to run before the requests,
 * since it creates the zjViewerMessage they use, and setCurrentDay picks the day they query. The
 * load runs getTimeLineCalendar, getTimeLineVideoList, TimeLineRecordListCallback,
 * onGetRecordSuccess, getTimeLineEventCalendar, getTimeLineEventList, TimeLineEventListCallback
 * and then OnGetEventList. After that, TimeLineHandler on the main looper places thumbnails, pages
 * in image names and loads the images through requestEventJpeg. The shared lists and name maps are
 * filled by these callbacks and emptied by release and destroy.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.IHMMessageEventManager;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.callback.ICalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;
import com.evlevio.smarthome.viewer.constant.HMRecordTypeEnum;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.internal.bean.LocalEventBean;
import com.evlevio.smarthome.viewer.ui.playback.data.MergeRecordHelper;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class TimeLineView extends BaseTimeLineView {
    private static final String TAG = TimeLineView.class.getName();
    private static final Object LOCK = new Object();
    private int iCam;
    private boolean hasSetCurTime;
    /**
     * Subscription of the record merge started by TimeLineRecordListCallback; it is disposed
     * before a new merge starts and in release.
     */
    Disposable mergeRecordObserver;
    /**
     * Page size for local record requests; cloud requests pass 0 instead.
     */
    private int pageNum = 30;
    /**
     * Page size for image-name requests: a page this full triggers a request for the next page,
     * and a shorter page ends the paging. Example: with 20, a page of 20 continues and a page of
     * 19 stops.
     */
    private int imagePageNum = 20;
    private int storageDay;//储存天数
    private boolean hasCallLoaded;//是否已经回调已加载完成
    /**
     * Set true once the record track has been drawn, either with data or empty, by the record and
     * calendar callbacks.
     */
    boolean hasDrawTimeLine;
    /**
     * Records of currentDay: filled page by page, then replaced by the merged list sorted latest
     * first.
     */
    public List<RecordBean> timeLineVideoList = new ArrayList<>(0);
    /**
     * The latest full event list for the day; OnGetEventList replaces it whole whenever it gets a
     * non-empty list.
     */
    public List<EventBean> timeLineEventList = new ArrayList<>(0);
    public Map<String, String> timeImageMap = new HashMap<>();
    /**
     * Lets showFilterView draw the filter view only once; zoomIn, zoomOut and release clear it.
     */
    private boolean drawFilterView;
    //new events
    private List<EventBean> newTimeLineEventList = new ArrayList<EventBean>(0);
    /**
     * Thumbnail state keyed by event, kept in insertion order; requestEventJpeg walks it from the
     * end to load images.
     */
    private Map<EventBean, ImageViewInfo> imageViewMap = new LinkedHashMap();//保存图片位置
    /**
     * True until setEventImageView places the first thumbnail of a pass. That first one gets a
     * fixed half-height offset instead of being spaced against lastAlarmPicPos.
     */
    private boolean firstImageView = true;
    private int showEventType = 100263;
    /**
     * Event snapshot names keyed by image time, filled page by page by imageListCallback and
     * searched by getImageName.
     */
    public Map<String, String> imageNameMap = new HashMap<>();
    /**
     * Face snapshot names keyed by image time, filled by getTFFaceImageList.
     */
    public Map<String, String> faceImageNameMap = new HashMap<>();
    private String[] pathArray = new String[1];
    public boolean showFaceImage = false;
    /**
     * SDK requests that destroy cancels; addTask keeps each one only once.
     */
    private List<ITask> tasks = new ArrayList<>();
    TimeLineViewCallback timeLineViewCallback;
    /**
     * Created in init on the main looper, so message handling and posted runnables run on the UI
     * thread; it stays null in edit mode.
     */
    TimeLineHandler handler;
    String deviceId;
    /**
     * Set by destroy, which makes the auto snapshot paging stop; getTimeLineTimeImageList clears
     * it again.
     */
    private boolean destroyed;
    private Context mContext;
    /**
     * 1003 takes the cloud path throughout, and 1002 turns on record paging and face image
     * fetching; any other value takes the plain local path.
     */
    int curTimeLineMode;
    /**
     * Time to locate on the first setTimeLineCurTime; it is cleared once used.
     */
    private String mGivenTime;

    /**
     * Event count from the previous OnGetEventList, used to tell which events are new.
     */
    private int lastEventSize;
    /**
     * Thumbnail top, without indicateLine, of the thumbnail placed most recently. An earlier event
     * gets its own thumbnail only when lastAlarmPicPos - pos exceeds picDis + picIndicDis.
     */
    private int lastAlarmPicPos = 0;

    private IHMMessageEventManager zjViewerMessage;

    IRecordListCallback recordListCallback = new TimeLineRecordListCallback(this);
    /**
     * Retry counter that TimeLineEventListCallback reads, increments and resets.
     */
    int requestEventListCount = 0;
    IEventListCallback eventListCallback = new TimeLineEventListCallback(this);

    /**
     * Host hooks: dismissing progress, the list of days with recordings, and the event list, which
     * is passed as null when the timeline is drawn empty.
     */
    interface TimeLineViewCallback {

        void onDismissProgressDialog();



        void onGetTimeLineCalendar(List<String> data);

        void onGetTimeLineEvent(List<EventBean> list);


    }


    public TimeLineView(Context context) {
        super(context);
        init(context);
    }



    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor nothing is set up, so handler and mContext stay null.
        if (isInEditMode()) {
            return;
        }
        this.mContext = context;
        handler = new TimeLineHandler(Looper.getMainLooper(), this);
    }

    /**
     * Must be called before any query, since it creates the zjViewerMessage the request methods
     * use; mode selects cloud or local behaviour everywhere.
     */
    public void setParam(String deviceId, int iCam, String givenTime,int mode,int storageDay) {
        this.deviceId = deviceId;
        this.iCam = iCam;
        this.mGivenTime = givenTime;
        this.curTimeLineMode = mode;
        this.storageDay = storageDay;
        zjViewerMessage = HMViewerSdk.getInstance().newMessageInstance();
    }



    public void setShowEventType(int showEventType) {
        this.showEventType = showEventType;
    }



    private boolean isSupportSpeed() {
        return false;
    }



    /**
     * 获取有录像的日期
     */
    public void getTimeLineCalendar() {
        // Each mode passes its own fixed start date and record type; the reply goes to
        // recordCalendarCallback.
        if (curTimeLineMode == 1003) {
            zjViewerMessage.getRecordCalender(deviceId, "2024-01-01", HMRecordTypeEnum.CLOUD_RECORD_TYPE,
                recordCalendarCallback);
        } else {
            zjViewerMessage.getRecordCalender(deviceId, "1970-01-01", HMRecordTypeEnum.LOCAL_RECORD_TYPE,
                recordCalendarCallback);
        }
    }

    /**
     * On success it passes the days up and starts loading records for currentDay from midnight. On
     * error it draws an empty timeline and reports no events. setTimeLineCallback has to run
     * first, since both paths call timeLineViewCallback directly.
     */
    ICalendarCallback recordCalendarCallback = new ICalendarCallback() {
        @Override
        public void onError(int errorCode) {
            // Posted as message 1000 so that the dialog is dismissed on the main thread.
            handler.sendEmptyMessage(1000);
            setTimeLineVideoData(null);
            timeLineViewCallback.onGetTimeLineEvent(null);
            hasDrawTimeLine = true;
            ZJLog.d("TimeLineView", "recordCalendarCallback errorCode = " + errorCode);
        }

        @Override
        public void onSuccess(List data) {
            timeLineViewCallback.onGetTimeLineCalendar(data);
            getTimeLineVideoList(currentDay + " 00:00:00");
        }
    };



    public void setTimeLineCallback(TimeLineViewCallback timeLineViewCallback) {
        this.timeLineViewCallback = timeLineViewCallback;
    }

    /**
     * 获取事件列表
     */
    public void getTimeLineEventList() {
        // The task is stored so destroy can cancel it; retries from TimeLineEventListCallback come
        // back through here.
        if (curTimeLineMode == 1003) {
            addTask(zjViewerMessage.getEventList(deviceId, currentDay, HMRecordTypeEnum.CLOUD_RECORD_TYPE,
                eventListCallback));
        } else {
            addTask(zjViewerMessage.getEventList(deviceId, currentDay, HMRecordTypeEnum.LOCAL_RECORD_TYPE,
                eventListCallback));
        }
    }








    /**
     * 获取有事件的日期
     */
    public void getTimeLineEventCalendar() {
        // A failed event calendar still requests the event list.
        ICalendarCallback calendarCallback = new ICalendarCallback() {
            @Override
            public void onError(int errorCode) {
                ZJLog.d(TAG, "eventCalendarCallback errorCode = " + errorCode);
                getTimeLineEventList();
            }

            @Override
            public void onSuccess(List data) {
                getTimeLineEventList();
            }
        };
        // The calendar data itself is not used; either outcome goes on to getTimeLineEventList.
        if (curTimeLineMode == 1003) {
            addTask(zjViewerMessage.getEventCalendar(deviceId, "2024-01-01", HMRecordTypeEnum.CLOUD_RECORD_TYPE,
                calendarCallback));
        } else {
            addTask(zjViewerMessage.getEventCalendar(deviceId, "1970-01-01", HMRecordTypeEnum.LOCAL_RECORD_TYPE,
                calendarCallback));
        }
    }

    /**
     * 获取事件截图列表
     */
    public void getTimeLineEventImageList(String startTime) {
        // Cloud mode skips local event snapshots; imageListCallback stores the names and requests
        // further pages.
        if (curTimeLineMode == 1003) {
            return;
        }
        zjViewerMessage.getLocalImageList(deviceId, SnapTypeEnum.EVENT, startTime, imagePageNum, imageListCallback);
    }

    /**
     * IPC时间轴时光快照图片
     */
    public void getTimeLineTimeImageList(String startTime) {
        ZJLog.i(TAG, "getTimeLineTimeImageList start startTime = " + startTime);
        if (curTimeLineMode == 1003) {//云录制模式不获取快照
            return;
        }
        // Reset so that this new paging run is not stopped by an earlier destroy.
        destroyed = false;
        ZJLog.d(TAG, "getLocalImageList startTime = " + startTime + "  imagePageNum = " + imagePageNum);
        zjViewerMessage.getLocalImageList(deviceId, SnapTypeEnum.AUTO, startTime, imagePageNum, new IImageListCallback() {

            // One callback object serves every page and retry of this run. An error retries while
            // the count is at most 3, which allows four retries with the last known page start,
            // and then the count resets and paging ends.
            private int retryCount = 0;
            // Start of the next page; before the first full page it falls back to the startTime
            // passed in.
            private String lastStartTime;

            @Override
            public void onError(int errorCode) {
                ZJLog.e(TAG, "getTimeImageList fail:" + errorCode);
                if (retryCount <= 3) {
                    retryCount++;
                    if (TextUtils.isEmpty(lastStartTime)) {
                        lastStartTime = startTime;
                    }
                    zjViewerMessage.getLocalImageList(deviceId, SnapTypeEnum.AUTO, lastStartTime, imagePageNum, this);
                } else {
                    retryCount = 0;
                }
            }

            @Override
            public void onSuccess(List data) {
                retryCount = 0;

                if (destroyed) {
                    ZJLog.e(TAG, "timeline view destroyed");
                    return;
                }
                // A short page is the last one; the names themselves are not kept here.
                if (data.size() < imagePageNum) {
                    // 快照获取完毕
                    return;
                }
                lastStartTime = ((ImageBean) data.get(data.size() - 1)).getImageTime();
                // Paging stops once the last image time falls on a date other than currentDay.
                if (lastStartTime.split(" ")[0].equals(currentDay)) {
                    zjViewerMessage.getLocalImageList(deviceId, SnapTypeEnum.AUTO, lastStartTime, imagePageNum, this);
                }

            }
        });

    }


    /**
     * @param startTime 开始时间
     *
     */
    public void getTimeLineVideoList(String startTime) {
        if (curTimeLineMode == 1003) {//云录制
            // Cloud requests take only a date: in RTL layouts the date part of startTime is used
            // as is, otherwise it is converted with dateString2dateStringGMT.
            String date = "";
            if (ZJUtil.isRtl()) {
                try {
                    date = startTime.split(" ")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                date = ZJUtil.dateString2dateStringGMT(startTime,
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
            // A date outside the storage window skips the request. It dismisses progress, draws an
            // empty record track and reports no events instead.
            if (canQueryEvent(date)) {
                addTask(zjViewerMessage.getRecordList(deviceId, date,
                    0, true, HMRecordTypeEnum.CLOUD_RECORD_TYPE, recordListCallback));
            } else {
                timeLineViewCallback.onDismissProgressDialog();
                setTimeLineVideoData(null);
                timeLineViewCallback.onGetTimeLineEvent(null);
                hasDrawTimeLine = true;
            }

        } else {
            // Local records are asked for in pages of pageNum from startTime;
            // TimeLineRecordListCallback requests later pages in mode 1002.
            if (zjViewerMessage != null) {
                addTask(zjViewerMessage.getRecordList(deviceId, startTime, pageNum,
                    false, HMRecordTypeEnum.LOCAL_RECORD_TYPE, recordListCallback));
            }

        }
    }

    private void addTask(ITask task) {
        // Duplicates are found through ITask.equals, so destroy cancels each stored task once.
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }

    /**
     * 判断是否可查事件
     */
    private boolean canQueryEvent(String requestQueryTime) {
        // A date is queryable when ZJUtil.getTimeDistance from it to now lies in 0..storageDay -
        // 1. Example: storageDay 7 allows distances 0 to 6, and storageDay 0 or less allows only
        // 0. A date that fails to parse returns false.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(requestQueryTime);
            int entitlementQuerySameDayCount = calculateQueryCount();
            long distance = ZJUtil.getTimeDistance(date, new Date());
            if (distance >= 0 && distance <= entitlementQuerySameDayCount) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 计算可查询的日期窗口
     */
    private int calculateQueryCount() {
        int storageDay = this.storageDay;
        if (storageDay > 0){
            return storageDay - 1;
        }
        return 0;
    }


    /**
     * Called for a final event list from TimeLineEventListCallback, and hands the UI work to
     * handler. Message 1000 dismisses progress, 1001 places thumbnails for the new events and
     * fetches image names, and 1002 gives timeLineEventList to the host. An empty list sends only
     * 1000 and 1002.
     */
    final void OnGetEventList(List<EventBean> list) {
        handler.sendEmptyMessage(1000);
        if (curTimeLineMode == 1003) {
            filterCloudEvent(list);
        }

        if (list != null && list.size() > 0) {//有事件，显示在时间轴上,累加得到新增的事件
            timeLineEventList.clear();
            timeLineEventList.addAll(list);

            ZJLog.i(TAG, "onGetEventList new eventList:" + list.size());
            // The first load draws every event. Later loads take indexes below size -
            // lastEventSize: with lastEventSize 10 and 13 events, indexes 0, 1 and 2.
            if (lastEventSize > 0) {//新增的事件数
                newTimeLineEventList.clear();
                for (int i = 0; i < list.size() - lastEventSize; i++) {
                    newTimeLineEventList.add(list.get(i));
                }
            } else {
                newTimeLineEventList.clear();
                newTimeLineEventList.addAll(list);
            }
            // Saved after the list is replaced, so the next call counts new events against this
            // size.
            lastEventSize = timeLineEventList.size();
            // Only the new subset is merged and drawn here, and message 1001 places thumbnails for
            // that same subset.
            setTimeLineEventData(mergeTimeEventList(currentDay, newTimeLineEventList));
            handler.sendEmptyMessage(1001);
        }
        handler.sendEmptyMessage(1002);
    }

    /**
     * 云录制过滤无权的事件
     */
    private void filterCloudEvent(List<EventBean> list) {
        String startTime = getChargeStartTime(deviceId);
        Iterator<EventBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            synchronized (LOCK) {
                EventBean next = iterator.next();
                if (next.getCreateTime().compareTo(startTime) < 0) {
                    iterator.remove();
                }
            }
        }
    }

    //获取权益开始时间
    private String getChargeStartTime(String deviceId) {
        return "";
    }

    /**
     * Called by TimeLineRecordListCallback. It always goes on to the event calendar and positions
     * the cursor, even when no records came back; false also draws an empty record track.
     */
    final void onGetRecordSuccess(boolean hasScheduling) {
        handler.sendEmptyMessage(1000);
        getTimeLineEventCalendar();
        setTimeLineCurTime();
        if (!hasScheduling) {
            setTimeLineVideoData(null);
            hasDrawTimeLine = true;
            return;
        }
        if (isSupportSpeed()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getTimeLineTimeImageList(currentDay + " 00:00:00");
                }
            }, 15000);
        }
    }

    /**
     * 定位时间轴的初始时间
     */
    private void setTimeLineCurTime() {
        // Runs once until release clears hasSetCurTime. Without a given time it chooses, in order:
        // the latest record's start when its duration is 600 or less, otherwise the value
        // changeDateStrForward30 derives from its end time; then the first event's creation time;
        // then the current clock time on currentDay.
        if (hasSetCurTime) {
            return;
        }
        hasSetCurTime = true;
        String startTime;
        if (TextUtils.isEmpty(mGivenTime)) {
            if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                RecordBean recordBean = timeLineVideoList.get(0);
                if (recordBean.getDuration() <= 600) {
                    startTime = recordBean.getStartTime();
                } else {
                    startTime = MergeRecordHelper.INSTANCE.changeDateStrForward30(recordBean.getEndTime());
                }
            } else if (timeLineEventList != null && timeLineEventList.size() > 0) {
                startTime = timeLineEventList.get(0).getCreateTime();
            } else {
                startTime = currentDay + " " + ZJUtil.parseTimeFormater("HH:mm:ss");
            }
        } else {
            startTime = mGivenTime;
            // Cleared so the given time is used only once.
            mGivenTime = "";
        }
        // A time on another date keeps its clock part but moves to currentDay; a value without a
        // space is located unchanged.
        if (!startTime.contains(currentDay)) {
            String[] dateAndTime = startTime.split(" ");
            if (dateAndTime.length > 1) {
                startTime = currentDay + " " + dateAndTime[1];
            }
        }
        locateCurTime(startTime);
    }

    /**
     * 展示人脸事件图片
     */
    private void addFaceImageView(EventBean eventBean, int facePos, int add) {
        // lastAlarmPicPos holds the top without indicateLine, and the views add indicateLine. Up
        // to three face views sit side by side, each shifted by sdk_timeline_face_step. An event
        // without face info still gets one view with an empty face id.
        lastAlarmPicPos = facePos - add;
        List<EventBean.FaceInfo> faceInfoList = eventBean.getFaceInfoList();
        int faceSize = faceInfoList == null || faceInfoList.size() == 0 ? 1 : faceInfoList.size();
        List faceViewList = new ArrayList<RoundedImageView>();
        setAlarmPicIndicate(facePos);
        for (int i = 0; i < faceSize; i++) {
            if (i >= 3){
                break;
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            layoutParams.gravity = Gravity.START;
            layoutParams.setMarginStart(
                getResources().getDimensionPixelSize(R.dimen.sdk_timeline_pic_left_margin) + getResources().getDimensionPixelSize(
                    R.dimen.sdk_timeline_face_step) * i);//多张脸从左往右排列
            layoutParams.topMargin = lastAlarmPicPos + indicateLine;

            RoundedImageView imageView = new HMRoundedImageView(mContext);
            ((HMRoundedImageView) imageView).setOval(true);
            imageView.setBorderWidth(1.0F);
            imageView.setBorderColor(getResources().getColor(R.color.sdk_face_border));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.sdk_face_placeholder);
            String faceFileID =
                faceInfoList == null || faceInfoList.size() == 0 ? "" : faceInfoList.get(i).getFaceFileID();
            imageView.setTag(R.id.faceFileId, faceFileID);
            container.addView(imageView);
            setAlarmPicClickListener(imageView, eventBean.getCreateTime());
            faceViewList.add(imageView);
        }
        // Brought to front from last to first, so the first face ends up above the faces to its
        // right.
        for (int i = faceViewList.size() - 1; i >= 0; i--) {
            ((RoundedImageView) faceViewList.get(i)).bringToFront();
        }
        ImageViewInfo imageViewInfo = new ImageViewInfo();
        imageViewInfo.isFaceView = true;
        imageViewInfo.picFileId = eventBean.getPicFileID();
        imageViewInfo.createTime = eventBean.getCreateTime();
        imageViewInfo.localEid = eventBean.getLocalEid();
        imageViewInfo.faceViews = faceViewList;
        // Stored so that completeFaceImageView can put extra faces on the same row.
        imageViewInfo.topMargin = lastAlarmPicPos + indicateLine;
        imageViewMap.put(eventBean, imageViewInfo);
    }

    /**
     * Per-event thumbnail state: either a list of face views or a single event view, plus the time
     * and ids requestEventJpeg needs to load its image.
     */
    class ImageViewInfo {
        public boolean isFaceView;
        public String picFileId = "";
        public String localEid;
        public String createTime;
        public List faceViews; // for face view
        public HMRoundedImageView imageView; // for event view
        public int topMargin;
    }

    /**
     * 展示非人脸事件图片
     */
    private void addImageView(EventBean eventBean, int pos, int addHeight) {
        // addHeight moves the thumbnail back from the event position: picHeight / 2 centres it on
        // pos, and a larger getOffset value keeps it clear of the previous thumbnail.
        lastAlarmPicPos = pos - addHeight;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(picWidth, picHeight);
        layoutParams.gravity = Gravity.START;
        layoutParams.setMarginStart(picLeftMargin);
        layoutParams.topMargin = lastAlarmPicPos + indicateLine;
        HMRoundedImageView imageView = new HMRoundedImageView(mContext);
        imageView.setCornerRadius(ZJUtil.dp2px(mContext, 5.0F));
        imageView.setBorderWidth(1.0F);
        imageView.setBorderColor(getResources().getColor(R.color.sdk_face_border));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.sdk_event_thumbnail_placeholder);
        setAlarmPicIndicate(pos);
        container.addView(imageView);
        setAlarmPicClickListener(imageView, eventBean.getCreateTime());
        ImageViewInfo imageViewInfo = new ImageViewInfo();
        imageViewInfo.isFaceView = false;
        imageViewInfo.createTime = eventBean.getCreateTime();
        imageViewInfo.picFileId = eventBean.getPicFileID();
        imageViewInfo.localEid = eventBean.getLocalEid();
        imageViewInfo.imageView = imageView;
        imageViewMap.put(eventBean, imageViewInfo);
    }

    public void setStorageDay(int storageDay) {
        this.storageDay = storageDay;
    }













    private void downloadTimeLineIcons() {
    }

    public void setCurrentDay(String day) {
        // currentDay is normalised through dateStringGMT, while latestTime is built from the raw
        // argument with a 24:00:00 clock.
        currentDay = ZJUtil.dateStringGMT(day, "yyyy-MM-dd");
        latestTime = day + " 24:00:00";
    }



    public void zoomOut(int zoomOut, String locateTime) {
        // Only scales 1 and 2 are accepted here. After reload the view is rebuilt from the stored
        // lists: it locates the time, redraws records and events, and re-places thumbnails from
        // the full event list. The image load is scheduled five seconds later, replacing any
        // earlier pending load.
        if (zoomOut < 1 || zoomOut > 2) {
            return;
        }
        scale = zoomOut;
        switch (zoomOut) {
            case 2:
                scaleValue = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_scale_value_normal);
                break;
            case 1:
                scaleValue = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_scale_value);
                break;
            default:
                break;
        }
        reload(false);

        if (!TextUtils.isEmpty(locateTime)) {
            locateCurTime(locateTime);
        } else {
            Log.e(TAG, "zoomOut: ###############################");
        }
        setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));
        setTimeLineEventData(mergeTimeEventList(currentDay, timeLineEventList));
        firstImageView = true;
        setEventImageView(timeLineEventList);
        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5 * 1000);
        drawFilterView = false;
    }

    /**
     * 添加事件展示图片
     */
    private void setEventImageView(List<EventBean> mList) {
        // The list is walked from end to start. The last entry always gets a thumbnail, and each
        // earlier entry gets one only when lastAlarmPicPos - pos exceeds picDis + picIndicDis, so
        // crowded events share a thumbnail.
        if (showFaceImage) {//展示人脸照片
            if (mList == null || mList.size() == 0) {
                return;
            }
            // Events are copied into LocalEventBean objects so that each copy can carry a link to
            // a face event without touching the caller's beans.
            List<EventBean> newList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                EventBean oldEventBean = mList.get(i);
                EventBean newEventBean = new LocalEventBean();
                newEventBean.setEventType(oldEventBean.getEventType());
                newEventBean.setEventId(oldEventBean.getEventId());
                newEventBean.setIoTType(oldEventBean.getIoTType());
                newEventBean.setIoTId(oldEventBean.getIoTId());
                newEventBean.setCreateTime(oldEventBean.getCreateTime());
                newEventBean.setEndTime(oldEventBean.getEndTime());
                newEventBean.setPicFileID(oldEventBean.getPicFileID());
                newEventBean.setCloudEid(oldEventBean.getCloudEid());
                newEventBean.setLocalEid(oldEventBean.getLocalEid());
                newEventBean.setDeviceId(oldEventBean.getDeviceId());
                newEventBean.setCustomType(oldEventBean.getCustomType());
                newEventBean.setDuration(oldEventBean.getDuration());
                newEventBean.setFaceInfoList(oldEventBean.getFaceInfoList());
                newList.add(newEventBean);
            }
            // Each non-face event is linked to the latest face event (id 100002) before it in the
            // list; events before the first face event get no link.
            LocalEventBean faceEvent = null;
            for (int i = 0; i < newList.size(); i++) {
                LocalEventBean postEvent = (LocalEventBean) newList.get(i);
                if (postEvent.getEventId() == 100002){
                    faceEvent = postEvent;
                } else if (faceEvent != null){
                    postEvent.setFaceEvent(faceEvent);
                }
            }
            for (int i = newList.size() - 1; i >= 0; i--) {
                LocalEventBean eventBean = (LocalEventBean) newList.get(i);
                int pos = (int) getPositionByTime(eventBean.getCreateTime());
                if (firstImageView && i == newList.size() - 1) {
                    firstImageView = false;
                    boolean bFace = false;
                    if (eventBean.getEventId() == 100002) {
                        bFace = true;
                    }
                    if (!bFace) {
                        //附近有人脸事件时先显示人脸照片
                        EventBean findEvent = eventBean.getFaceEvent();//向前找人脸
                        int facePsd = findEvent == null ? 0 : (int) getPositionByTime(findEvent.getCreateTime());
                        boolean hasFace = false;
                        if (facePsd > 0) {
                            if (findEvent.getFaceInfoList() != null && findEvent.getFaceInfoList().size() > 0) {
                                hasFace = true;
                            }
                        }
                        // A non-face event shows its own thumbnail when it has no linked face, the
                        // face lies more than half a thumbnail away, or in cloud mode the face
                        // event has no face info. Otherwise the linked event's faces are shown at
                        // the face position.
                        if (findEvent == null || pos - facePsd > picHeight / 2 || curTimeLineMode == 1003 && hasFace == false) {
                            addImageView(eventBean, pos, picHeight / 2);
                        } else {//向前找人脸
                            addFaceImageView(eventBean.getFaceEvent(), facePsd, facePicHeight / 2);
                        }
                    } else if (curTimeLineMode != 1002
                        && (eventBean.getFaceInfoList() == null || eventBean.getFaceInfoList().size() <= 0)) {
                        // Reached for face events: without face info they get a plain thumbnail,
                        // except in mode 1002, where face views are used anyway.
                        addImageView(eventBean, pos, picHeight / 2);
                    } else {
                        addFaceImageView(eventBean, pos, facePicHeight / 2);
                    }
                } else if (lastAlarmPicPos - pos > picDis + picIndicDis) {
                    boolean bFace = false;
                    if (eventBean.getEventId() == 100002) {
                        bFace = true;
                    }
                    if (!bFace) {
                        //附近有人脸事件时先显示人脸照片
                        int offset = getOffset(pos, false);
                        EventBean findEvent = eventBean.getFaceEvent();//向前找人脸
                        int facePsd = findEvent == null ? 0 : (int) getPositionByTime(findEvent.getCreateTime());
                        boolean hasFace = false;
                        if (facePsd > 0) {
                            if (findEvent.getFaceInfoList() != null && findEvent.getFaceInfoList().size() > 0) {
                                hasFace = true;
                            }
                        }
                        // Same choice as for the first entry, but the distance limit is the
                        // computed offset instead of half a thumbnail.
                        if (findEvent == null || pos - facePsd > offset || curTimeLineMode == 1003 && hasFace == false) {//如果只显示人脸图片，但没有人脸图片就显示事件图
                            addImageView(eventBean, pos, offset);
                        } else {//向前找人脸
                            offset = getOffset(facePsd, true);
                            addFaceImageView(eventBean.getFaceEvent(), facePsd, offset);
                        }
                    } else if (curTimeLineMode != 1002
                        && (eventBean.getFaceInfoList() == null || eventBean.getFaceInfoList().size() <= 0)) {
                        addImageView(eventBean, pos, getOffset(pos, false));
                    } else {
                        int offset = getOffset(pos, true);
                        addFaceImageView(eventBean, pos, offset);
                    }
                }
            }
        } else {
            // With face images off, every event that passes the spacing test gets a plain
            // thumbnail.
            for (int i = mList.size() - 1; i >= 0; i--) {
                EventBean eventBean = mList.get(i);
                int pos = (int) getPositionByTime(eventBean.getCreateTime());
                if (firstImageView && i == mList.size() - 1) {
                    firstImageView = false;
                    addImageView(eventBean, pos, picHeight / 2);
                } else if (lastAlarmPicPos - pos > picDis + picIndicDis) {
                    int offset = getOffset(pos, false);
                    addImageView(eventBean, pos, offset);
                }
            }
        }
    }

    /**
     * leftPos is the free space between this event and the previous thumbnail. If a whole image
     * fits there, the shift is half the image; otherwise the shift grows by the missing space, and
     * it is never below half. Example: height 100, picIndicDis 10 and leftPos 40 give 100 - 40 -
     * 10 = 50, and leftPos 20 gives 70.
     */
    private int getOffset(int pos, boolean  isFace) {
        int leftPos = lastAlarmPicPos - pos - picDis - picIndicDis;
        int offset = leftPos >= (isFace ? facePicHeight : picHeight ) ? (isFace ? facePicHeight : picHeight) / 2 :
            (isFace ? facePicHeight : picHeight) - leftPos - picIndicDis;
        if (offset < (isFace ? facePicHeight : picHeight) / 2) {
            offset = (isFace ? facePicHeight : picHeight) / 2;
        }
        return offset;
    }

    public void zoomIn(int zoomIn, String locateTime) {
        // Same as zoomOut but for scales 2 and 3, calling reload(true).
        if (zoomIn < 2 || zoomIn > 3) {
            return;
        }
        scale = zoomIn;
        switch (zoomIn) {
            case 2:
                scaleValue = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_scale_value_normal);
                break;
            case 3:
                scaleValue = getResources().getDimensionPixelSize(R.dimen.sdk_timeline_scale_value_zoomed);
                break;
            default:
                break;
        }
        reload(true);
        if (!TextUtils.isEmpty(locateTime)) {
            locateCurTime(locateTime);
        } else {
            ZJLog.e(TAG, "zoomIn: ###############################");
        }
        setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));
        setTimeLineEventData(mergeTimeEventList(currentDay, timeLineEventList));
        firstImageView = true;
        setEventImageView(timeLineEventList);
        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5 * 1000);
        drawFilterView = false;
    }

    /**
     * Resets per-day state so another day can load: lists, flags, pending handler work and the
     * running merge. SDK tasks, imageViewMap and the name maps are left for destroy.
     */
    public void release() {
        removeAllViews();
        lastEventSize = 0;
        firstImageView = true;
        beforeLastEvent = null;
        hasSetCurTime = false;
        drawFilterView = false;
        hasCallLoaded = false;
        if (mergeRecordObserver != null && !mergeRecordObserver.isDisposed()) {
            mergeRecordObserver.dispose();
        }
        if (timeLineVideoList != null) {
            timeLineVideoList.clear();
        }
        if (timeLineEventList != null) {
            timeLineEventList.clear();
        }
        if (newTimeLineEventList != null) {
            newTimeLineEventList.clear();
        }
        if (timeImageMap != null) {
            timeImageMap.clear();
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void destroy() {
        // Set before release so the auto snapshot paging stops. Then everything release leaves is
        // cleared and each stored task is cancelled.
        destroyed = true;
        release();
        timeLineVideoList.clear();
        timeLineEventList.clear();
        timeImageMap.clear();
        newTimeLineEventList.clear();
        imageViewMap.clear();
        imageNameMap.clear();
        faceImageNameMap.clear();
        for (ITask iTask : tasks) {
            iTask.cancelRequest();
        }
    }

    @Override
    protected void showFilterView(List<EventFilterBean> filterBeans) {
        // The filter view is drawn from timeLineEventList only on the first call after a zoom or
        // release, while the superclass call runs every time.
        if (!drawFilterView) {
            drawFilterView = true;
            drawFilterView(timeLineEventList, scale, filterBeans);
        }
        super.showFilterView(filterBeans);
    }

    /**
     * 在主线程处理时间轴的加载消息
     */
    static class TimeLineHandler extends Handler {
        private TimeLineView timeLineView;

        public TimeLineHandler(Looper looper, TimeLineView timeLineView) {
            super(looper);
            this.timeLineView = new WeakReference<TimeLineView>(timeLineView).get();
        }

        @Override
        public void handleMessage(Message msg) {
            // 1001 places thumbnails for the new events, queues 1003 and starts paging event
            // names, plus face names in mode 1002. imageListCallback sends 1003 again once paging
            // ends, so views whose names arrived later still get images.
            switch (msg.what) {
                case 1000:
                    timeLineView.timeLineViewCallback.onDismissProgressDialog();
                    break;
                case 1001:
                    timeLineView.setEventImageView(timeLineView.newTimeLineEventList);
                    sendEmptyMessage(1003);
                    timeLineView.getTimeLineEventImageList(timeLineView.currentDay + " 00:00:00");
                    if (timeLineView.curTimeLineMode == 1002) {
                        timeLineView.getTFFaceImageList(timeLineView.currentDay + " 00:00:00");
                    }
                    break;
                case 1002:
                    List<EventBean> list = timeLineView.timeLineEventList;
                    timeLineView.timeLineViewCallback.onGetTimeLineEvent(list);
                    list.size();
                    break;
                case 1003:
                    timeLineView.requestEventJpeg();
                    break;
            }
        }
    }

    private void getTFFaceImageList(String startTime) {
        // Fills faceImageNameMap page by page. It continues while a page is full, the mode is not
        // cloud and the last time is on currentDay. Errors end the paging without a retry.
        zjViewerMessage.getLocalImageList(deviceId, SnapTypeEnum.FACE, startTime, imagePageNum, new IImageListCallback() {
            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onSuccess(List imageBeen) {
                if (imageBeen == null || imageBeen.size() == 0) {
                    return;
                }

                for (ImageBean imageBean : (List<ImageBean>) imageBeen) {
                    faceImageNameMap.put(imageBean.getImageTime(), imageBean.getImageName());
                }

                if (curTimeLineMode != 1003 && imageBeen.size() >= imagePageNum) {
                    String startTime = ((ImageBean) imageBeen.get(imageBeen.size() - 1)).getImageTime();
                    String date = startTime.split(" ")[0];
                    if (date.equals(currentDay)) {
                        getTFFaceImageList(startTime);
                    }
                }
            }
        });
    }

    /**
     * 延迟加载
     */
    private Runnable reloadImageRunnable = new Runnable() {
        // Scheduled five seconds after a zoom, to load images into the re-placed thumbnails.
        public void run() {
            requestEventJpeg();
        }
    };



    /**
     * Stores each page of event snapshot names. When paging ends with a short page, or at once in
     * cloud mode, it sends 1003 so requestEventJpeg can match names to events. A full page whose
     * last time leaves currentDay ends paging without sending 1003.
     */
    IImageListCallback imageListCallback = new IImageListCallback() {
        @Override
        public void onError(int errorCode) {
        }

        @Override
        public void onSuccess(List imageBeans) {
            if (imageBeans == null || imageBeans.size() == 0) {
                return;
            }
            for (ImageBean imageBean : (List<ImageBean>) imageBeans) {
                imageNameMap.put(imageBean.getImageTime(), imageBean.getImageName());
            }

            if (curTimeLineMode == 1003) {
                handler.sendEmptyMessage(1003);
                return;
            }

            if (imageBeans.size() < imagePageNum) {
                handler.sendEmptyMessage(1003);
                // 只有满页才请求下一页，没有满页时可以直接展示
                return;
            }

            String startTime = ((ImageBean) imageBeans.get(imageBeans.size() - 1)).getImageTime();
            String date = startTime.split(" ")[0];
            if (date.equals(currentDay)) {
                getTimeLineEventImageList(startTime);
            }
        }
    };

    /**
     * 根据事件列表显示图片
     */
    private void requestEventJpeg() {


        // Loads an image for each placed thumbnail, newest entry first. Cloud mode asks
        // GlideImageManager by face id or by event time. Local face views need a matching snapshot
        // name and go through getLocalImage and TimeLineImageLocalCallback; without a name they
        // are skipped.
        if (imageViewMap == null || imageViewMap.size() == 0){
            return;
        }

        List<Map.Entry<EventBean, ImageViewInfo>> infoIds =
            new ArrayList<Map.Entry<EventBean, ImageViewInfo>>(imageViewMap.entrySet());
        //倒序加载图片
        for (ListIterator<Map.Entry<EventBean, ImageViewInfo>> iterator =
            infoIds.listIterator(imageViewMap.size()); iterator.hasPrevious(); ) {

            Map.Entry<EventBean, ImageViewInfo> entry = iterator.previous();
            EventBean key = entry.getKey();
            ImageViewInfo value = entry.getValue();
            if (value.faceViews == null) {
                value.faceViews = new ArrayList<RoundedImageView>();
            }

            if (value.isFaceView) {//人脸图片
                if (curTimeLineMode == 1003) {
                    for (RoundedImageView roundedImageView : (List<RoundedImageView>) value.faceViews) {
                        GlideImageManager.getInstance().requestCloudFaceImage(mContext, deviceId,
                            (String) roundedImageView.getTag(R.id.faceFileId), roundedImageView, R.drawable.sdk_face_placeholder);
                    }
                } else {
                    String imageName = getImageNameByTime(key.getCreateTime(), true);
                    if (TextUtils.isEmpty(imageName)) {
                        continue;
                    }
                    HMViewerSdk.getInstance().newMessageInstance()
                        .getLocalImage(deviceId, imageName, new TimeLineImageLocalCallback(this, value));
                }

            } else {//事件图片
                String eventTime = key.getCreateTime();
                if (curTimeLineMode == 1003) {//云录制
                    HMRoundedImageView imageView = value.imageView;
                    // The cover check is deferred through posts on the container and then the
                    // view, so it runs after their already queued work.
                    container.post(()-> {
                        imageView.post(()-> {
                            imageView.isCover(container);
                        });
                    });

                    key.getPicFileID();
                    GlideImageManager.getInstance().requestCloudEventImage(mContext, deviceId, eventTime,
                        value.imageView, R.drawable.sdk_event_thumbnail_placeholder);
                } else {
                    // Local event thumbnails are requested even when no name matched, in which
                    // case imageName is empty.
                    String imageName = getImageNameByTime(eventTime, false);
                    GlideImageManager.getInstance().requestRecordEventImage(mContext, deviceId, imageName, value.imageView, R.drawable.sdk_event_thumbnail_placeholder);
                }


            }
        }
    }




    /**
     * Adds views for the second and third decoded faces on the row stored in topMargin, so at most
     * three faces show; the first bitmap is set by CloudImageParseCallback. Bringing views to
     * front from last to first keeps the first face on top.
     */
    public void completeFaceImageView(ImageViewInfo imageViewInfo, List<Bitmap> faceList) {
        for (int count = 1; count < faceList.size(); count ++) {
            if (count >= 3) {
                break;
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            layoutParams.gravity = Gravity.START;
            layoutParams.setMarginStart(
                getResources().getDimensionPixelSize(R.dimen.sdk_timeline_pic_left_margin) + getResources()
                    .getDimensionPixelSize(R.dimen.sdk_timeline_face_step) * count);//多张脸从左往右排列
            layoutParams.topMargin = imageViewInfo.topMargin;
            RoundedImageView imageView = new HMRoundedImageView(mContext);
            ((HMRoundedImageView) imageView).setOval(true);
            imageView.setBorderWidth(1.0F);
            imageView.setBorderColor(getResources().getColor(R.color.sdk_face_border));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.sdk_face_placeholder);
            imageView.setImageBitmap(faceList.get(count));
            container.addView(imageView);
            setAlarmPicClickListener(imageView, imageViewInfo.createTime);
            imageViewInfo.faceViews.add(imageView);
        }
        for (int i = imageViewInfo.faceViews.size() - 1; i >= 0; i--) {
            ((RoundedImageView) imageViewInfo.faceViews.get(i)).bringToFront();
        }
    }

    /**
     * Shifts time by offset milliseconds and looks for that exact key in the face or event name
     * map, returning empty when it is absent. RTL layouts shift through timestamps instead of
     * calculateByMilliSecond.
     */
    private String getImageName(String time, long offset, boolean bFace) {
        String imageTime = "";
        if (ZJUtil.isRtl()){
            long timeStamp = ZJUtil.dateToStamp(time);
            timeStamp += offset;
            imageTime = ZJUtil.stampToDate(timeStamp);
        }else {
            imageTime = ZJUtil.calculateByMilliSecond(time, "yyyy-MM-dd HH:mm:ss", offset);
        }

        if (bFace){
            if (faceImageNameMap.containsKey(imageTime)){
                return faceImageNameMap.get(imageTime);
            }
        }else{
            if (imageNameMap.containsKey(imageTime)){
                return imageNameMap.get(imageTime);
            }
        }
        return "";
    }

    public String getImageNameByTime(String time, boolean bFace) {
        // Snapshot times can differ from the event time, so the lookup tries offsets 0, +1 to +5
        // s, then -1 to -5 s, and returns the first match. Example: an event at 12:00:00 whose
        // snapshot is keyed 11:59:58 is found on the -2000 try, after all six later offsets miss.
        ZJLog.i(TAG, "getImageName imageTime:" + time);
        String imageName = getImageName(time, 0, bFace);
        if (!TextUtils.isEmpty(imageName)){
            return imageName;
        }
        imageName = getImageName(time, 1000, bFace);
        if (!TextUtils.isEmpty(imageName)){
            return imageName;
        }
        imageName = getImageName(time, 2000, bFace);
        if (!TextUtils.isEmpty(imageName)){
            return imageName;
        }
        imageName = getImageName(time, 3000, bFace);
        if (!TextUtils.isEmpty(imageName)){
            return imageName;
        }
        imageName = getImageName(time, 4000, bFace);
        if (!TextUtils.isEmpty(imageName)){
            return imageName;
        }
        imageName = getImageName(time, 5000, bFace);
        if (!TextUtils.isEmpty(imageName)){
            return imageName;
        }
        imageName = getImageName(time, -1000, bFace);
        if (!TextUtils.isEmpty(imageName)){
            return imageName;
        }
        imageName = getImageName(time, -2000, bFace);
        if (!TextUtils.isEmpty(imageName)){
            return imageName;
        }
        imageName = getImageName(time, -3000, bFace);
        if (!TextUtils.isEmpty(imageName)){
            return imageName;
        }
        imageName = getImageName(time, -4000, bFace);
        if (!TextUtils.isEmpty(imageName)){
            return imageName;
        }
        imageName = getImageName(time, -5000, bFace);
        ZJLog.i(TAG, "getImageName return:" + imageName);
        return imageName;
    }
}
