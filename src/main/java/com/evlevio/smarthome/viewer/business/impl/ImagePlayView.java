/*
 * Shows a stream as a series of still images. Each requestRender call posts message 1000 to a
 * main-looper handler, which pulls one encoded frame from the SDK into frameData, decodes it, may
 * stamp a time overlay on it and passes it to a PinchImageView. setMediaDescribe must run first so
 * the stream id and buffer exist. startRealTimeStream or startRecordStream decides whether the
 * overlay shows live zoned clock time or the record day plus the frame timestamp. stop drops
 * queued messages, and destroy also stops rendering for good.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.internal.view.PinchImageView;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ImagePlayView extends FrameLayout {
    private final String TAG = "ImagePlayView";

    /**
     * Receives the encoded frame from the SDK. It is sized once in setMediaDescribe and always
     * decoded over its full length.
     */
    private byte[] frameData;
    private ViewHandler myHandler;
    private ConstraintLayout mConstraintLayout;
    private Context mContext;
    private float mScreenWidth;
    private float mScreenHeight;
    private SimpleDateFormat simpleDateFormat;
    /**
     * The live overlay uses these zone fields. dstArea is the ID passed to TimeZone.getTimeZone,
     * and setTimeZone replaces it, falling back to the device default when no ID is given.
     */
    private String dstZone = "GMT+08", dstArea = "Asia/Shanghai";
    private int mStreamId;
    private boolean isRealTimeStream;
    /**
     * Keeps firstVideoFrameShowCallback to one call per stream. Both start methods and stop reset
     * it.
     */
    private boolean hasCallFirstFrame = false;
    private String deviceId;
    /**
     * When true, no overlay is drawn here and captures decode the raw frame. Each stream start
     * reloads it from the camera info.
     */
    private boolean supportOSD = true;
    private String playDay;
    private DeviceTypeEnum mDeviceType;

    /**
     * Last decoded, possibly stamped frame. captureVideoImage falls back to it.
     */
    private Bitmap bitmap;

    private HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback;
    private HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;

    public ImagePlayView(Context context) {
        super(context);
        init(context);
    }

    public ImagePlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImagePlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        if (mContext != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mScreenWidth = dm.widthPixels;
            mScreenHeight = dm.heightPixels;
        }
        // The handler is bound to the main looper, so decoding and setImageBitmap run on the UI
        // thread whatever thread calls requestRender.
        myHandler = new ViewHandler(Looper.getMainLooper(), this);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hm_image_play_main, this);
        initView(view);
    }

    private void initView(View view) {
        mConstraintLayout = view.findViewById(R.id.container);

        pinchImageView = view.findViewById(R.id.playIv);
        pinchImageView.setScaleType(ImageView.ScaleType.FIT_XY);

    }

    /**
     * Passed with frameData to getVideoDataWithHandle. Afterwards index 0 is read as the frame
     * timestamp and index 1 as the width; a width of 0 means no frame is shown.
     */
    private int[] frameInfo = new int[4];

    private void getVideoFrame() {
        // isPlay only turns false in destroy, after which queued and new render messages do
        // nothing.
        if (isPlay) {
            int ret = HMViewerSdk.getInstance().getStreamInstance().getVideoDataWithHandle(mStreamId, frameData, frameInfo);

            if (frameInfo[1] > 0 && ret == 0) {
                if (!hasCallFirstFrame && firstVideoFrameShowCallback != null) {
                    hasCallFirstFrame = true;
                    firstVideoFrameShowCallback.onFirstVideoFrameShow();
                    ZJLog.e(TAG, "onFirstVideoFrameShow");
                }
                // The timestamp arrives as a signed int, so it is widened to its unsigned value
                // before the positive check; for example, -1 becomes 4294967295.
                long pts = getUnsignedInt(frameInfo[0]);
                String osdContent = "";
                if (pts > 0) {
                    if (timeStampChangedCallback != null) {
                        timeStampChangedCallback.onTimeStampChanged(pts);
                    }
                    //显示OSD
                    if (!supportOSD) {
                        // Overlay text is built only for devices without their own OSD. An empty
                        // string makes getTimeWaterBitmap return the decoded frame unchanged.
                        osdContent = isRealTimeStream ? showRealTimeOSD() : showRecordOSD(pts);
                    }
                }
                bitmap = getTimeWaterBitmap(BitmapFactory.decodeByteArray(frameData, 0, frameData.length), osdContent);
                // Resets the pinch zoom once per orientation flip. isDefaultScale records which
                // orientation the last reset was for, so later frames in the same orientation keep
                // the user's zoom.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE && isDefaultScale) {
                    pinchImageView.reset();
                    isDefaultScale = false;
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT && !isDefaultScale) {
                    pinchImageView.reset();
                    isDefaultScale = true;
                }

                if (null != bitmap) {
                    int width = frameInfo[1];
                    // Publishes the frame width as the video rate; stop sets it back to 0.
                    HMMediaRenderView.setVideoRate(width);
                    pinchImageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    public void requestRender() {
        // Each call queues one decode. Frames are pulled on demand, so the caller sets the frame
        // rate.
        myHandler.sendEmptyMessage(1000);
    }

    /**
     * Holds the view weakly so queued messages do not keep a detached view alive; once the view is
     * collected, messages are ignored. An exception from one frame is logged, and later frames
     * still render.
     */
    private static class ViewHandler extends Handler {
        private WeakReference<ImagePlayView> view;

        public ViewHandler(Looper looper, ImagePlayView view) {
            super(looper);
            this.view = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            ImagePlayView view = this.view.get();
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case 1000:
                    try {
                        view.getVideoFrame();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ZJLog.e(view.TAG, "getVideoFrame exception: " + e.toString());
                    }
                    break;
            }
        }
    }

    public void setRenderType(HMMediaRenderView.VideoRenderType type) {

    }

    private String showRealTimeOSD() {
        if (!isRealTimeStream) {
            return "";
        }
        String dateStr;
        // timeMode 0 selects a 24-hour pattern and any other value a 12-hour one. Only timeMode 1
        // adds an AM or PM suffix.
        int timeMode = HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceInfo(deviceId).getTimeMode();
        if (!TextUtils.isEmpty(deviceId) && timeMode == 0) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
        }

        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(dstArea));
        dateStr = simpleDateFormat.format(new Date());
        // AM/PM must be taken in the same time zone as the formatted time
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(dstArea), Locale.getDefault());
        if (timeMode == 1) {
            return calendar.get(Calendar.AM_PM) == 0 ? dateStr + " AM" : dateStr + " PM";
        } else {
            return dateStr;
        }
    }

    private String showRecordOSD(long pts) {
        if (isRealTimeStream) {
            return "";
        }

        // The record overlay pairs the date part of the start time with the frame timestamp as
        // formatted by ZJUtil.generateTime.
        return playDay + " " + ZJUtil.generateTime(pts);
    }

    public void startRealTimeStream(String deviceId) {
        isRealTimeStream = true;
        this.deviceId = deviceId;
        this.supportOSD = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId).isSupportOSD();
        hasCallFirstFrame = false;
        mDeviceType = HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceInfo(deviceId).getDeviceType();
        ZJLog.i(TAG, "startRealTimeStream deviceId: " + deviceId + "  supportOSD: " + supportOSD + "  mDeviceType = " + mDeviceType);
        // Doorbell pictures are shown centered and unscaled rather than stretched with FIT_XY. The
        // same device type also changes capture and setImgSize.
        if (mDeviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
            pinchImageView.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    public void startRecordStream(String deviceId, String startTime) {
        isRealTimeStream = false;
        this.deviceId = deviceId;
        supportOSD = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId).isSupportOSD();
        try {
            // Keeps the text before the first space, which is the date part of a date-and-time
            // string. If startTime is null, the exception is printed and playDay keeps its earlier
            // value.
            playDay = startTime.split(" ")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZJLog.i(TAG, "playDay: " + playDay);
        hasCallFirstFrame = false;
    }

    private Bitmap getTimeWaterBitmap(Bitmap src, String text) {
        if (src == null || TextUtils.isEmpty(text)) {
            return src;
        }
        //转换成可编辑的
        Bitmap bitmap = src.copy(src.getConfig(), true);
        Canvas cv = new Canvas(bitmap);

        //获取原始图片的宽
        int bitmapWidth = src.getWidth();

        //设置画笔
        Paint gapPaint = new Paint();
        gapPaint.setColor(Color.WHITE);
        // Text size scales with frame width. With the default 24/640 ratio, a 1280-wide frame gets
        // size 48, drawn at x 48 with its baseline at the text height plus 36.
        gapPaint.setTextSize(bitmapWidth * timeWaterScale);

        //获取文字框大小
        Rect tempBounds = new Rect();
        gapPaint.getTextBounds(text, 0, text.length(), tempBounds);
        cv.drawText(text, bitmapWidth * timeWaterXScale, tempBounds.height() + bitmapWidth * timeWaterYScale, gapPaint);

        // The mutable copy replaces src, which is recycled here, so callers must not use the
        // bitmap they passed in.
        src.recycle();
        return bitmap;
    }

    public void stop() {
        ZJLog.i(TAG, "stop");
        hasCallFirstFrame = false;
        HMMediaRenderView.setVideoRate(0);
        // Removing all messages discards pending requestRender calls. Later calls still render,
        // because isPlay stays true until destroy.
        myHandler.removeCallbacksAndMessages(null);
    }

    private final float defaultImageFrameWidth = 640;
    /**
     * Overlay text size per pixel of frame width: 24 at a 640-wide frame. changeTimeOSDSize sets
     * it to appScale per 640 pixels.
     */
    private float timeWaterScale = 24 / defaultImageFrameWidth;//OSD比例
    private final float timeWaterXScale = 0.0375f;
    private final float timeWaterYScale = 0.028125f;

    public void changeTimeOSDSize(float appScale) {
        timeWaterScale = appScale / defaultImageFrameWidth;
    }

    public void setTimeStampChangedCallback(HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        this.timeStampChangedCallback = timeStampChangedCallback;
    }

    private boolean isPlay = true;

    public void destroy() {
        ZJLog.i(TAG, "destroy");
        isPlay = false;
        stop();
    }

    public void setFirstVideoFrameShowCallback(HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback) {
        this.firstVideoFrameShowCallback = firstVideoFrameShowCallback;
    }

    public long getUnsignedInt(int x) {
        return x & 0x00000000ffffffffL;
    }

    public Bitmap captureVideoImage() {
        ZJLog.i(TAG, "captureVideoImage");
        if (frameData == null || frameData.length == 0) {
            ZJLog.i(TAG, "captureVideoImage return null");
            return null;
        }

        // Devices with their own OSD capture the raw frame. Picture doorbells capture the last
        // stamped bitmap. Others capture the drawn container; if its drawing cache is null, they
        // get a fresh decode of frameData, or the last bitmap if that decode fails.
        if (supportOSD) {
            return BitmapFactory.decodeByteArray(frameData, 0, frameData.length);
        } else {
            if (mDeviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
                return bitmap;
            } else {
                //time OSD
                mConstraintLayout.setDrawingCacheEnabled(true);
                Bitmap bitmap = mConstraintLayout.getDrawingCache();
                if (bitmap == null) {
                    Bitmap image = BitmapFactory.decodeByteArray(frameData, 0, frameData.length);
                    mConstraintLayout.setDrawingCacheEnabled(false);
                    mConstraintLayout.destroyDrawingCache();

                    ZJLog.e(TAG, "getDrawingCache null");
                    return image == null ? this.bitmap : image;
                } else
                    bitmap = Bitmap.createBitmap(bitmap);
                mConstraintLayout.setDrawingCacheEnabled(false);
                mConstraintLayout.destroyDrawingCache();
                return bitmap;
            }
        }
    }

    private int orientation = Configuration.ORIENTATION_PORTRAIT;//默认竖屏
    private boolean isDefaultScale = true;

    /**
     * Only records the orientation and forwards it; the zoom reset happens on the next rendered
     * frame.
     */
    public void orientationChanged(int orientation) {
        this.orientation = orientation;

        pinchImageView.orientationChanged(orientation);
    }

    private boolean isScale = true;
    private PinchImageView pinchImageView;

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Click listeners go to the image view, which receives the touches, not to this layout.
        if (pinchImageView != null) {
            pinchImageView.setOnClickListener(l);
        }
    }

    public void setTimeZone(String dstZoneId, String dstZone) {
        // A non-empty zone ID replaces both fields. Otherwise only dstArea falls back to the
        // default zone, and dstZone stays as it was.
        if (!TextUtils.isEmpty(dstZoneId)) {
            this.dstZone = dstZone;
            this.dstArea = dstZoneId;
        } else {
            this.dstArea = TimeZone.getDefault().getID();
        }

        // Each call installs a new focus listener. On gaining focus it asks the device for its
        // zone and feeds the result back into this method; errors are ignored.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    HMViewerSdk.getInstance().newDeviceOperationInstance().getZoneAndTime(deviceId, new IGetTimeZoneCallback() {
                        @Override
                        public void onError(int errorCode) {

                        }

                        @Override
                        public void onSuccess(boolean isDst, String dstZoneTime, int offSet, String dstZoneId, String dstZone) {
                            setTimeZone(dstZoneId, dstZone);
                        }
                    });
                }
            }
        });
    }

    public void setMediaDescribe(int streamId, StreamDescBean streamDescBean) {
        this.mStreamId = streamId;
        int videoW = 1920;
        int videoH = 1080;

        if (streamDescBean != null) {
            videoW = streamDescBean.getVideoParam().getVideoWidth();
            videoH = streamDescBean.getVideoParam().getVideoHeight();

        }

        // The buffer is allocated only on the first call, at width*height*3/2 bytes (3110400 for
        // the 1920x1080 default). A later stream description does not resize it.
        if (frameData == null) {
            frameData = new byte[videoW * videoH * 3 / 2];
        }
    }

    public Bitmap setImgSize(Bitmap bitmap, float size) {
        if (bitmap == null) {
            return null;
        } else {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();

            // Uniform factor that makes the width equal size while keeping the aspect ratio; for
            // example, 1280 wide with size 640 gives 0.5 on both axes.
            float scaleWidth = size / width;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);

            if (mDeviceType != DeviceTypeEnum.PICTURE_DOORBELL) {
                // Except for doorbells, the same matrix also becomes the pinch view's outer
                // matrix.
                pinchImageView.mOuterMatrix.set(matrix);
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            return bitmap;
        }
    }
}
