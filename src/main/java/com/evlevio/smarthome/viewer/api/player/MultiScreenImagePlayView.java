/*
 * Shows a video stream as a sequence of decoded still images in a zoomable image view. Each
 * requestRender call posts message 1000 to a main-looper handler, which calls getVideoFrame; that
 * fills the shared frameData buffer from the SDK stream, decodes it to a bitmap, optionally draws
 * a time watermark and sets it on the PinchImageView. setMediaDescribe sizes the buffer, so it
 * should come before the first render request. startRealTimeStream or startRecordStream then sets
 * the mode, the device's OSD support and the first-frame flag that getVideoFrame reads; stop
 * clears queued requests and destroy halts rendering for good.
 */
package com.evlevio.smarthome.viewer.api.player;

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

import androidx.annotation.NonNull;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MultiScreenImagePlayView extends FrameLayout {
    /**
     * Frame buffer, allocated in setMediaDescribe and filled in place by each getVideoData
     * call.
     */
    private final String TAG = "ImagePlayView";
    /**
     * Bound to the main looper, so every getVideoFrame call runs on the UI thread.
     */
    private MyHandler myHandler;
    private byte[] frameData;
    /**
     * Only index 0 (timestamp) and index 1 (frame rate) are read here.
     */
    private int[] frameInfo = new int[4];
    /**
     * Reset by both start methods and stop so the first-frame callback fires once per stream; it
     * is only set once a callback exists, so a callback set late still fires on the next frame.
     */
    private boolean hasCallFirstFrame = false;
    private boolean isRealTimeStream;
    /**
     * True when the device draws its own time on frames; then no watermark is drawn here and
     * captures decode the raw bytes.
     */
    private boolean supportOSD = true;
    private SimpleDateFormat simpleDateFormat;
    private String playDay;
    private String deviceId;
    private Context mContext;
    private float mScreenWidth, mScreenHeight;
    private ConstraintLayout mConstraintLayout;
    private PinchImageView pinchImageView;
    private DeviceTypeEnum mDeviceType;
    private int mStreamId;
    private HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;
    /**
     * Starts as 1, the value of Configuration.ORIENTATION_PORTRAIT.
     */
    private int orientation = 1;
    /**
     * Last frame shown, with any watermark; captureVideoImage returns this same instance for
     * picture doorbells.
     */
    private Bitmap bitmap;

    /**
     * Reference width for changeTimeOSDSize: a size given in pixels for a 640-wide frame becomes a
     * width ratio.
     */
    private final float defaultImageFrameWidth = 640;
    /**
     * Text size as a fraction of frame width: a 640-wide frame gets 640 * 0.0375 = 24 px text.
     */
    private float timeWaterScale = 0.0375f;

    private final float timeWaterXScale = 0.0375f;

    /**
     * Vertical offset ratio: on a 640-wide frame the text baseline sits at 18 px plus the text
     * height; the x offset is 24 px.
     */
    private final float timeWaterYScale = 0.028125f;

    /**
     * Cleared only by destroy and never set back, so a destroyed view stops rendering for good.
     */
    private boolean isPlay = true;

    private HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback;
    /**
     * True while the zoom was last reset for portrait; lets getVideoFrame reset once per
     * orientation switch instead of on every frame.
     */
    private boolean isDefaultScale = true;
    private boolean isScale = true;
    /**
     * dstArea is the zone id used to format the real-time watermark.
     */
    private String dstZone = "GMT+08", dstArea = "Asia/Shanghai";

    public MultiScreenImagePlayView(Context context) {
        super(context);
        init(context);
    }

    public MultiScreenImagePlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiScreenImagePlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns the source unchanged when it is null or the time is empty; otherwise returns a new
     * bitmap with white text near the top-left and recycles the source, so callers must only use
     * the returned bitmap.
     */
    private Bitmap getTimeWaterBitmap(Bitmap sourceBitmap, String time) {
        if (sourceBitmap == null || TextUtils.isEmpty(time)) {
            return  sourceBitmap;
        }

        // Bitmaps from BitmapFactory are immutable by default and a Canvas needs a mutable one,
        // hence the copy.
        Bitmap newBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        Canvas canvas = new Canvas(newBitmap);
        float textSize = sourceBitmap.getWidth() * timeWaterScale;
        Paint paint = new Paint();
        paint.setColor(Color.WHITE); // 文字颜色
        paint.setTextSize(textSize); // 文字大小
        Rect bounds = new Rect();
        paint.getTextBounds(time, 0, time.length(), bounds); // 获取文字的长宽高
        // Adding the measured text height to the y offset places the text's top roughly at the
        // offset, since drawText takes the baseline.
        canvas.drawText(time, sourceBitmap.getWidth() * timeWaterXScale, sourceBitmap.getWidth() * timeWaterYScale + bounds.height(), paint); // 绘制文字水印
        sourceBitmap.recycle(); // 回收原始图片资源内存
        return newBitmap; // 返回添加了文字水印的图片
    }

    /**
     * Pulls at most one frame per call; a frame with zero or negative rate, or a nonzero result,
     * is dropped before anything is shown.
     */
    private void getVideoFrame() {
        if (!isPlay) {
            return;
        }
        /**
         * frameInfo：
         * frameInfo[0] 为时间戳
         * frameInfo[1] 为视频帧率
         */
        int result = HMViewerSdk.getInstance().getStreamInstance().getVideoDataWithHandle(mStreamId, frameData, frameInfo);
        // The rate check comes first, so a zero rate drops the frame even when the read succeeded.
        if (frameInfo[1] <= 0) {
            return;
        }

        if (result != 0) {
            return;
        }

        // Fires before decoding, so it can fire even when the bytes do not decode into a bitmap.
        if (!hasCallFirstFrame) {
            if (firstVideoFrameShowCallback != null) {
                hasCallFirstFrame = true;
                firstVideoFrameShowCallback.onFirstVideoFrameShow();
                ZJLog.e(TAG, "onFirstVideoFrameShow");
            }
        }

        long timeStamp = getUnsignedInt(frameInfo[0]);

        String showTime = "";
        if (timeStamp > 0) {
            if (timeStampChangedCallback != null) {
                timeStampChangedCallback.onTimeStampChanged(timeStamp);
            }
            // The watermark is drawn only for devices without their own OSD: live streams show the
            // current clock in dstArea, recordings show the frame timestamp.
            if (!supportOSD) {
                if (isRealTimeStream) {
                    showTime = showRealTimeOSD();
                } else {
                    showTime = showRecordOSD(timeStamp);
                }
            }
        }
        // The full buffer length is passed, not the size of the frame just written.
        bitmap = BitmapFactory.decodeByteArray(frameData, 0, frameData.length);
        bitmap = getTimeWaterBitmap(bitmap, showTime);

        //竖屏-横屏-竖屏缩放复原
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && isDefaultScale) {
            pinchImageView.reset();
            isDefaultScale = false;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT && !isDefaultScale) {
            pinchImageView.reset();
            isDefaultScale = true;
        }

        // The rate is published and the image replaced only when decoding succeeded; a failed
        // decode leaves the previous frame on screen.
        if (bitmap != null) {
            HMPlayerView.setVideoRate(frameInfo[1]);
            pinchImageView.setImageBitmap(bitmap);
        }

        return;
    }

    /**
     * Inflates the layout straight into this view, so the container and image view are children of
     * this FrameLayout.
     */
    private void init(Context context) {
        mContext = context;

        if (context != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mScreenWidth = dm.widthPixels;
            mScreenHeight = dm.heightPixels;
        }

        myHandler = new MyHandler(Looper.getMainLooper(), this);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.hm_image_play_main, this);
        initView(view);
    }

    private void initView(View view) {
        mConstraintLayout = view.findViewById(R.id.container);
        pinchImageView = view.findViewById(R.id.playIv);
        // Stretches the frame to fill the view; startRealTimeStream switches picture doorbells to
        // CENTER.
        pinchImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * timeMode 0 with a device id uses a 24-hour pattern; otherwise a 12-hour pattern, with " AM"
     * or " PM" appended only when timeMode is 1. Example: 14:05:09 in mode 1 ends in "02:05:09
     * PM".
     */
    private String showRealTimeOSD() {
        String showStr = "";

        if (!isRealTimeStream) {
            return showStr;
        }

        // Device info is read before the empty-id check below, using deviceId as it stands.
        int timeMode = HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceInfo(deviceId).getTimeMode();
        DateFormat format;
        if (!TextUtils.isEmpty(deviceId) && timeMode == 0) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
        }

        format.setTimeZone(TimeZone.getTimeZone(dstArea));

        String nowDate = format.format(new Date());
        // The AM/PM marker comes from a separate Calendar in the same zone, read just after the
        // formatted time.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(dstArea), Locale.getDefault());
        if (timeMode == 1) {
            int amPm = calendar.get(Calendar.AM_PM);
            if (amPm == Calendar.AM) {
                showStr = nowDate.concat(" AM");
            } else
                showStr = nowDate.concat(" PM");

        } else
            showStr = nowDate;
        return showStr;
    }

    /**
     * Joins the day taken from startRecordStream's date string with the timestamp formatted by
     * ZJUtil.generateTime.
     */
    private String showRecordOSD(long timeStamp) {
        String showStr = "";
        if (isRealTimeStream) {
            return showStr;
        }
        long dayTimeStamp = timeStamp;
        showStr = playDay + " " + ZJUtil.generateTime(dayTimeStamp);
        return showStr;
    }

    /**
     * 截图
     */
    public Bitmap captureVideoImage() {
        ZJLog.i(TAG, "captureVideoImage");
        if (frameData == null || frameData.length == 0) {
            ZJLog.i(TAG, "captureVideoImage return null");
            return null;
        }

        if (supportOSD) {
            return BitmapFactory.decodeByteArray(frameData, 0, frameData.length);
        } else {
            if (mDeviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
                return bitmap;
            }

            mConstraintLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = mConstraintLayout.getDrawingCache();
            if (null == bitmap) {
                Bitmap b = BitmapFactory.decodeByteArray(frameData, 0, frameData.length);
                mConstraintLayout.setDrawingCacheEnabled(false);
                mConstraintLayout.destroyDrawingCache();
                ZJLog.e(TAG, "getDrawingCache null");
                return null != b ? b : this.bitmap;
            } else {
                // The result is built from the cache before the cache is turned off and destroyed
                // in the next two lines.
                bitmap = Bitmap.createBitmap(bitmap);
                mConstraintLayout.setDrawingCacheEnabled(false);
                mConstraintLayout.destroyDrawingCache();
                return bitmap;
            }
        }
    }

    /**
     * Example: a size of 32 gives 32 / 640 = 0.05, so a 1280-wide frame later gets 64 px text.
     */
    public void changeTimeOSDSize(float size) {
        timeWaterScale = size / defaultImageFrameWidth;
    }

    public void destroy() {
        ZJLog.i(TAG, "destroy");
        isPlay = false;
        // stop alone leaves isPlay set, so only destroy blocks later render requests.
        stop();
    }

    /**
     * Masks to the low 32 bits: the int -2147483648 becomes 2147483648, and -1 becomes 4294967295.
     */
    public long getUnsignedInt(int x) {
        return x & 0x00000000ffffffffL;
    }


    /**
     * The stored value is used by the next getVideoFrame call to decide whether to reset the zoom.
     */
    public void orientationChanged(int orientation) {
        this.orientation = orientation;
        pinchImageView.orientationChanged(orientation);
    }

    /**
     * One message yields at most one frame, so the caller sets the pace; stop removes requests
     * still queued.
     */
    public void requestRender() {
        myHandler.sendEmptyMessage(1000);
    }

    public void setFirstVideoFrameShowCallback(HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback) {
        this.firstVideoFrameShowCallback = firstVideoFrameShowCallback;
    }

    /**
     * Scales uniformly so the width becomes w: a 1280x720 bitmap with w = 640 uses scale 0.5 and
     * yields 640x360. Except for picture doorbells, the same matrix is also written into the image
     * view's outer matrix.
     */
    public Bitmap setImgSize(Bitmap bm, float w) {
        if (null == bm)
            return null;

        int width = bm.getWidth();
        int height = bm.getHeight();

        float scale = w / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        if (mDeviceType != DeviceTypeEnum.PICTURE_DOORBELL) {
            pinchImageView.mOuterMatrix.set(matrix);
        }

        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }

    /**
     * A null description falls back to 1920x1080.
     */
    public void setMediaDescribe(int streamId, StreamDescBean streamDescBean) {
        mStreamId = streamId;

        int width, height;
        if (streamDescBean == null) {
            width= 1920;
            height = 1080;
        }else {
            width = streamDescBean.getVideoParam().getVideoWidth();
            height = streamDescBean.getVideoParam().getVideoHeight();
        }

        // The buffer only grows; a later, smaller stream reuses the larger buffer.
        if (frameData == null || frameData.length < width * height * 3 / 2) {
            // Allocated on the first call and grown when a later stream needs more room. Example:
            // 1920*1080*3/2 = 3110400 bytes.
            frameData = new byte[width * height * 3 / 2];
        }
    }

    /**
     * Clicks are registered on the inner image view rather than this layout; the null check covers
     * calls made before initView assigns it.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (pinchImageView != null) {
            pinchImageView.setOnClickListener(l);
        }
    }

    /**
     * Only logs: the render type has no effect on this view.
     */
    public void setRenderType(HMPlayerView.VideoRenderType renderType) {
        ZJLog.i(TAG, "setRenderType: " + renderType);
    }

    public void setTimeStampChangedCallback(HMMediaRenderView.TimeStampChangedCallback timeStampChangedCallback) {
        this.timeStampChangedCallback = timeStampChangedCallback;
    }

    /**
     * An empty area falls back to the device's default zone id and leaves dstZone unchanged. Each
     * call replaces the focus listener; on gaining focus it asks the SDK for the device zone and,
     * on success, calls setTimeZone again with the reply. Errors are ignored and the current zone
     * stays.
     */
    public void setTimeZone(String dstArea, String dstZone) {
        if (TextUtils.isEmpty(dstArea)) {
            this.dstArea = TimeZone.getDefault().getID();
        } else {
            this.dstZone = dstZone;
            this.dstArea = dstArea;
        }
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    HMViewerSdk.getInstance().newDeviceOperationInstance().getZoneAndTime(deviceId,
                            new IGetTimeZoneCallback() {
                                @Override
                                public void onSuccess(boolean isGMT, String dayLightTime, int rawOffset, String area, String zone) {
                                    setTimeZone(area, zone);
                                }

                                @Override
                                public void onError(int failCode) {

                                }
                            });
                }
            }
        });
    }

    /**
     * Should precede rendering, since getVideoFrame reads supportOSD and the first-frame flag set
     * here.
     */
    public void startRealTimeStream(String deviceId) {
        isRealTimeStream = true;
        this.deviceId = deviceId;
        supportOSD = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId).isSupportOSD();
        hasCallFirstFrame = false;

        mDeviceType = HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceInfo(deviceId).getDeviceType();
        ZJLog.i(TAG, "startRealTimeStream deviceId: " + deviceId + "  supportOSD: " + supportOSD + "  mDeviceType = " + mDeviceType);

        if (mDeviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
            // No other code in this class sets the scale type back to FIT_XY.
            pinchImageView.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    /**
     * Keeps the text before the first space as the play day, so "day time" gives "day". A null
     * string throws inside the try, which leaves the previous playDay in place. mDeviceType is not
     * updated here and keeps its earlier value.
     */
    public void startRecordStream(String deviceId, String dateStr) {
        isRealTimeStream = false;
        this.deviceId = deviceId;
        supportOSD = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId).isSupportOSD();

        try {
            playDay = dateStr.split(" ")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZJLog.i(TAG, "playDay: " + playDay);
        hasCallFirstFrame = false;

    }

    /**
     * Clears queued render requests and publishes a zero rate but leaves isPlay set, so later
     * requestRender calls can resume rendering.
     */
    public void stop() {
        ZJLog.i(TAG, "stop");
        hasCallFirstFrame = false;
        HMPlayerView.setVideoRate(0);
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the view weakly so queued messages do not keep a detached view alive; exceptions from
     * getVideoFrame are caught and logged so one bad frame does not crash the main thread.
     */
    private static class MyHandler extends Handler {
        private WeakReference<MultiScreenImagePlayView> playView;

        public MyHandler(@NonNull Looper looper, MultiScreenImagePlayView playView) {
            super(looper);
            this.playView = new WeakReference<>(playView);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            MultiScreenImagePlayView playView = this.playView.get();
            if (playView == null) {
                return;
            }
            if (msg.what == 1000) {
                try {
                    playView.getVideoFrame();
                } catch (Exception e) {
                    e.printStackTrace();
                    ZJLog.e("ImagePlayView", "getVideoFrame exception: " + e.toString());
                }
            }
        }
    }
}
