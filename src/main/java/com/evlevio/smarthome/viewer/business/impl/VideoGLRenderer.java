/*
 * A GLSurfaceView renderer that pulls decoded YUV420 frames from the SDK stream on each draw and
 * hands them, together with distortion and crop parameters, to a VRViewController for upload and
 * display. setVideoParams allocates the Y, U and V planes and records lens and circle data, and
 * onDrawFrame does nothing until those planes exist and a positive stream handle is set. When a
 * decoded frame reports a different size, the planes are reallocated and that frame is skipped.
 * First-frame and timestamp callbacks are posted from the GL thread to the main looper, and
 * captureBitmap turns the current planes into a JPEG-decoded Bitmap.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.api.IHMViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoCircleBean;
import com.evlevio.smarthome.viewer.bean.config.VideoDistortionBean;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

final class VideoGLRenderer implements GLSurfaceView.Renderer {

    private final String logTag = VideoGLRenderer.class.getSimpleName();
    private VideoDistortionBean videoDistortion;
    private ByteBuffer yBuffer, uBuffer, vBuffer;
    /**
     * width and height describe the allocated planes; ySize is width*height, uvSize a quarter of
     * that, and these sizes are compared with buffer capacities before drawing.
     */
    private int circleX, circleY, circleRadius, width, height, ySize, uvSize, yuvSize;

    private final GLSurfaceView glView;
    private VRViewController vrController;
    private VRMode vrMode;
    private float ratio;
    private IHMViewerStream stream;
    private int streamHandle;
    private boolean isLens360;
    private int cropX, cropY, cropWidth;
    private byte[] yData, uData, vData;
    private boolean frameReady, firstFrameShown, sizeUpdatePending;
    private MainThreadRunner frameListener;
    private HMMediaRenderView.FirstVideoFrameShowCallback firstFrameCallback;
    private HMMediaRenderView.TimeStampChangedCallback timeStampCallback;
    private String deviceId;
    /**
     * Sent to updateTexture as the model argument in place of vrMode; nothing shown changes it.
     */
    private int projectionType = 3;
    /**
     * Frame width and height written by the stream on each read; index 0 is also the bound for the
     * crop checks.
     */
    private int[] frameSize = new int[2];
    /**
     * Filled by the stream read; index 0 is used as the timestamp and index 1 as the video rate.
     */
    int[] frameInfo = new int[5];
    private Handler mainHandler = new MainThreadHandler(Looper.getMainLooper());

    VideoGLRenderer(Context context, GLSurfaceView glView, String deviceId, VRMode vrMode) {
        this.deviceId = deviceId;
        this.vrMode = vrMode;
        this.glView = glView;
        vrController = new VRViewController(context);
    }

    /**
     * Builds an NV21 image: the Y plane first, then V and U bytes interleaved, V first. The local
     * ySize hides the field and serves as the write index. For width 4 and height 2, Y fills bytes
     * 0 to 7, the loop runs once for one row and two columns, and the chroma pairs fill bytes 8 to
     * 11, for 12 = 4*2*3/2 bytes in total.
     */
    private YuvImage buildYuvImage() {
        if (yData == null || uData == null || vData == null || width == 0 || height == 0) {
            return null;
        }
        byte[] yuv = new byte[width * height * 3 / 2];
        // y
        int ySize = width * height;
        System.arraycopy(yData, 0, yuv, 0, ySize); // Y
        int pu = 0;
        for (int i = 0; i < height / 2; i++) {
            for (int j = 0; j < width / 2; j++) {
                yuv[ySize++] = vData[pu];     // V
                yuv[ySize++] = uData[pu++];     // U
            }
        }
        return new YuvImage(yuv, ImageFormat.NV21, width, height, null);
    }

    public Bitmap captureBitmap() {
        YuvImage yuvImage = buildYuvImage();
        if (yuvImage == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 100 keeps JPEG loss to a minimum before the bytes are decoded back into a
        // Bitmap; null is returned earlier if no planes exist.
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, outputStream);
        byte[] data = outputStream.toByteArray();
        outputStream.reset();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Makes the next setVideoParams call that detects a change also seed frameSize with its width
     * and height.
     */
    public void requestSizeUpdate() {
        sizeUpdatePending = true;
    }

    public void release() {
        try {
            vrController.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAutoCruise(boolean enable) {
        vrController.setAutoCruise(enable);
    }

    public VRViewController getVrController() {
        return vrController;
    }

    public void setFirstVideoFrameShowCallback(HMMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback) {
        this.firstFrameCallback = firstVideoFrameShowCallback;
    }

    public void setStreamHandle(int streamHandle) {
        this.streamHandle = streamHandle;
    }

    /**
     * Reallocates the planes only when the size, ratio, distortion, lens type or circle differ
     * from the stored values. The lens type comes from the first lens in the device configuration
     * and defaults to NORMAL when the list is null or empty. The null check on videoDistortion
     * comes before equals, so the first call always allocates.
     */
    public void setVideoParams(int w, int h, float ratio, StreamDescBean streamDesc) {
        VideoCircleBean videoCircleInfo = streamDesc.getVideoCircle();
        List<LensBean> lens = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId).getLensList();
        CamLensTypeEnum camLensTypeEnum = CamLensTypeEnum.NORMAL;
        if (lens != null && lens.size() > 0) {
            camLensTypeEnum = CamLensTypeEnum.valueOfInt(lens.get(0).getLensType());
        }
        if (this.width != w
                || this.height != h
                || this.ratio != ratio
                || this.videoDistortion == null
                || !this.videoDistortion.equals(streamDesc.getVideoDistortion())
                || this.isLens360 != (camLensTypeEnum == CamLensTypeEnum.LENS_360)
                || this.circleX != videoCircleInfo.getC1X()
                || this.circleY != videoCircleInfo.getC1y()
                || this.circleRadius != videoCircleInfo.getRadius()) {
            this.width = w;
            this.height = h;
            this.ratio = ratio;
            this.videoDistortion = streamDesc.getVideoDistortion();
            this.isLens360 = camLensTypeEnum == CamLensTypeEnum.LENS_360;

            this.circleX = videoCircleInfo.getC1X();
            this.circleY = videoCircleInfo.getC1y();
            this.circleRadius = videoCircleInfo.getRadius();

            ySize = this.width * this.height;
            uvSize = this.ySize / 4;
            yuvSize = this.width * this.height * 3 / 2;
            yData = new byte[ySize];
            uData = new byte[uvSize];
            vData = new byte[uvSize];
            Arrays.fill(yData, (byte) 0);
            // Y is set to 0 and chroma to 0x80, the neutral chroma value, so a frame not yet
            // filled shows as black.
            Arrays.fill(uData, (byte) 0x80);
            Arrays.fill(vData, (byte) 0x80);

            if (sizeUpdatePending) {
                sizeUpdatePending = false;
                frameSize[0] = w;
                frameSize[1] = h;
            }

            ZJLog.i(logTag, "setVideoParamInfo width:" + w + ",height:" + h + ",videoCircleInfo:" + videoCircleInfo.toString() + ",videoDistortion:" + videoDistortion.toString());
        }
    }

    public void setVrMode(VRMode vrMode) {
        this.vrMode = vrMode;
        vrController.setProjection(vrMode.intValue());
    }

    public void setFrameListener(MainThreadRunner runner) {
        this.frameListener = runner;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (frameListener != null) {
            // Pending runner work is done first on every draw, before any of the early returns
            // below.
            frameListener.runPending();
        }
        // Nothing is drawn until a positive stream handle is set and setVideoParams has allocated
        // the planes.
        if (streamHandle <= 0 || vrController == null || yData == null || uData == null || vData == null) {
            return;
        }
        if (stream == null) {
            stream = HMViewerSdk.getInstance().getStreamInstance();
        }
        int timeStamp = 0;
        // Fills the three planes, the frame size and the frame info for this handle; only a
        // SUCCESS result marks the frame ready and yields a timestamp.
        int ret = stream.getYUV420DataWithHandle(streamHandle, yData, uData, vData, frameSize, frameInfo);
        Arrays.toString(frameInfo);
        Arrays.toString(frameSize);
        if (ret == ErrorEnum.SUCCESS.intValue()) {
            frameReady = true;
            timeStamp = frameInfo[0];
            HMMediaRenderView.setVideoRate(frameInfo[1]);
        }
        // the decoded frame size no longer matches the buffers: reallocate them and skip this frame
        boolean sizeChanged = frameReady && (this.frameSize[0] > 0 && this.frameSize[0] != this.width || this.frameSize[1] > 0 && this.frameSize[1] != this.height || ySize != width * height);
        if (sizeChanged) {
            Log.e(logTag, "onDrawFrame: getWidth:" + frameSize[0] + ",getHeight:" + frameSize[1] + ",yuv_w:" + width + ",yuv_h:" + height);
            this.width = frameSize[0];
            this.height = frameSize[1];
            this.ySize = this.width * this.height;
            uvSize = this.ySize / 4;
            yuvSize = this.width * this.height * 3 / 2;
            // When the new planes are no larger than the old ones, the leading bytes of the old
            // planes are copied into buffers of the new size. This lets the capacity check pass
            // and draw that data if the next read fails. When the frame grows, the old buffers
            // keep their capacity and drawing is skipped until a read succeeds.
            if (yData.length >= ySize && uData.length >= uvSize) {
                byte[] oldY = new byte[ySize];
                byte[] oldU = new byte[uvSize];
                byte[] oldV = new byte[uvSize];
                System.arraycopy(yData, 0, oldY, 0, ySize);
                System.arraycopy(uData, 0, oldU, 0, uvSize);
                System.arraycopy(vData, 0, oldV, 0, uvSize);
                yBuffer = ByteBuffer.wrap(oldY);
                uBuffer = ByteBuffer.wrap(oldU);
                vBuffer = ByteBuffer.wrap(oldV);
            }
            yData = new byte[ySize];
            uData = new byte[uvSize];
            vData = new byte[uvSize];
            Arrays.fill(yData, (byte) 0x00);
            Arrays.fill(uData, (byte) 0x80);
            Arrays.fill(vData, (byte) 0x80);
            frameReady = false;
            return;
        }
        // frameReady stays true after one successful read until a size change or resetState, so a
        // later failed read rewraps and redraws the current planes.
        if (frameReady) {
            yBuffer = ByteBuffer.wrap(yData);
            uBuffer = ByteBuffer.wrap(uData);
            vBuffer = ByteBuffer.wrap(vData);
            // The first-frame flag is set here, on the GL thread, so the callback is posted only
            // once until resetState clears it.
            if (this.firstFrameCallback != null && !firstFrameShown) {
                firstFrameShown = true;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        firstFrameCallback.onFirstVideoFrameShow();
                    }
                });
            }
            // Both callbacks are posted to the main looper because onDrawFrame runs on the GL
            // thread; the timestamp is copied to an effectively final local for the Runnable.
            if (timeStamp > 0 && timeStampCallback != null) {
                int ts = timeStamp;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        timeStampCallback.onTimeStampChanged(ts);
                    }
                });
            }
        } else if (yBuffer == null || uBuffer == null || vBuffer == null) {
            return;
        }
        // Guards against buffers left over from an earlier frame size, which updateTexture would
        // otherwise read with the current width and height.
        boolean yuvValid = yBuffer.capacity() == ySize && uBuffer.capacity() == uvSize && vBuffer.capacity() == uvSize;
        if (!yuvValid) {
            return;
        }
        if (isLens360) {
            cropX = cropY = cropWidth = 0; // 全景没有裁剪功能，全图绘制
        } else {
            // The crop radius is the smallest of the radius, the distance to the left edge and the
            // distance to the right edge. With a frame width of 1920, a centre x of 960 and a
            // radius of 1000, it is min(1000, 960, 960) = 960. If frameSize is still zero, the
            // right-edge term is negative, and the crop falls back to zero.
            int minRadius = Math.min(circleRadius, this.circleX);
            minRadius = Math.min(minRadius, frameSize[0] - circleX);
            if (minRadius <= 0 || this.circleX <= 0 || this.circleX >= frameSize[0] || this.circleY <= 0 || this.circleY >= frameSize[1]) {
                cropX = cropY = cropWidth = 0; // 裁剪参数有误
            } else {
                cropX = this.circleX;
                cropY = this.circleY;
                cropWidth = minRadius;
            }
        }
        vrController.updateTexture(width, height, projectionType, ratio, yBuffer.array(), uBuffer.array(), vBuffer.array(),
                videoDistortion.getFx(), videoDistortion.getFy(), videoDistortion.getFa(), videoDistortion.getFb(),
                videoDistortion.getScale(), cropX, cropY, cropWidth);
        vrController.updateFrame();
        vrController.render();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread each time the surface is created, so the render manager is set up
        // before the stored vrMode is applied as the projection.
        vrController.initRenderManager(vrMode.intValue());
        vrController.setProjection(vrMode.intValue());
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (vrController == null) {
            return;
        }
        vrController.setViewSize(width, height);
    }

    public void setTimeStampCallback(HMMediaRenderView.TimeStampChangedCallback timeStampCallback) {
        this.timeStampCallback = timeStampCallback;
    }

    public void handleJoystick(VRVirtualJoysticDirection direction) {
        vrController.handleJoystick(direction);
    }

    public void resetState() {
        // The flags are cleared on the GL thread between draws, so onDrawFrame does not see them
        // change mid-frame, and the next successful read fires the first-frame callback again.
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                firstFrameShown = false;
                frameReady = false;
            }
        });
    }

    /**
     * Used only for post; handleMessage only delegates to Handler.
     */
    private static class MainThreadHandler extends Handler {

        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    }

}
