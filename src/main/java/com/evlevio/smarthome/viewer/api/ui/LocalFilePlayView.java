/*
 * Plays one local recording file through HMMediaRenderView, with play/pause, seek, mute and back
 * controls. startPlay reads the file's duration, starts the stream, and registers callbacks that
 * keep platStatus, the seek bar (on a 0..1000 scale) and the time labels in step. The listeners
 * set up in init read and change that same state, along with fileName and totalDuration. When the
 * stream reports close, the state becomes STOP, so the next play or seek reopens the file. Back
 * teardown stops the stream, destroys the render view and finishes the hosting activity.
 */
package com.evlevio.smarthome.viewer.api.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;

public class LocalFilePlayView extends FrameLayout {
    private final String TAG = "LocalFilePlayView";

    private Context mContext;
    private HMMediaRenderView playView;

    private TextView curTimeTv, totalDurTv;
    private SeekBar seekBar;
    private ImageView playControlIv;
    private ImageView speakerIv;
    private Group controlGroup;

    /**
     * Tracks whether audio is muted; the first video frame resets it to false and unmutes the
     * stream.
     */
    private boolean isMute;

    /**
     * Set by startPlay to the file's reported duration times 1000, and progress values on a
     * 0..1000 scale are mapped against it. For example, a duration of 90 gives 90000, and progress
     * 500 then maps to 45000.
     */
    private int totalDuration;

    private String fileName;

    /**
     * Starts at STOP. The first frame sets PLAYING, the play button toggles between PLAYING and
     * PAUSE, and a stream close or stopPlay returns it to STOP.
     */
    private PlatStatus platStatus = PlatStatus.STOP;

    public LocalFilePlayView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public LocalFilePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LocalFilePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        View rootView = LayoutInflater.from(context).inflate(R.layout.view_local_file_play, this, true);
        playView = rootView.findViewById(R.id.play_view);

        seekBar = rootView.findViewById(R.id.seek_bar);
        curTimeTv = rootView.findViewById(R.id.cur_time_tv);
        totalDurTv = rootView.findViewById(R.id.total_dur_tv);
        RelativeLayout backView = rootView.findViewById(R.id.back_layout);
        playControlIv = rootView.findViewById(R.id.play_control_iv);
        speakerIv = rootView.findViewById(R.id.speaker_iv);
        controlGroup = rootView.findViewById(R.id.control_group);

        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressed();
            }
        });
        playControlIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When playing, a click pauses. In any other state it switches to the pause icon
                // and either reopens the file from STOP (when a file name is known) or resumes the
                // stream. PLAYING is set only after startPlay, because startPlay returns early
                // unless the state is STOP.
                if (platStatus == PlatStatus.PLAYING) {
                    platStatus = PlatStatus.PAUSE;
                    playControlIv.setImageResource(R.drawable.ic_play);
                    playView.pauseRecordStream();
                } else {
                    playControlIv.setImageResource(R.drawable.ic_pause);
                    if (platStatus == PlatStatus.STOP && !TextUtils.isEmpty(fileName)) {
                        startPlay(fileName);
                    } else {
                        playView.resumeRecordStream();
                    }

                    platStatus = PlatStatus.PLAYING;
                }

            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ZJLog.i(TAG, "onProgressChanged progress:" + progress + ",fromUser:" + fromUser);
                // Only drags move the time label here, since progress set by the timestamp
                // callback already updated it; for example, totalDuration 90000 and progress 250
                // give 22500.
                if (fromUser) {
                    // computed in long so long files do not overflow
                    int timestampSec = (int) ((long) totalDuration * progress / 1000);
                    String curTime = ZJUtil.generateTime(timestampSec);
                    ZJLog.i(TAG, "onProgressChanged");
                    curTimeTv.setText(curTime);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ZJLog.i(TAG, "onStartTrackingTouch " + seekBar.getProgress());
                // The play button is hidden while dragging and shown again in onStopTrackingTouch.
                playControlIv.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int timestampSec = (int) ((long) totalDuration * seekBar.getProgress() / 1000);
                ZJLog.i(TAG, "onStopTrackingTouch " + seekBar.getProgress() + ",timestamp:" + timestampSec);
                playControlIv.setVisibility(View.VISIBLE);
                // After the end of the file the stream is closed, so the file is reopened first.
                if (platStatus == PlatStatus.STOP && !TextUtils.isEmpty(fileName)) {
                    startPlay(fileName);
                }
                // The seek runs after any reopening; then state and icon are set to playing even
                // if the view was paused before the drag.
                playView.seekLocalFileStream(timestampSec);
                platStatus = PlatStatus.PLAYING;

                playControlIv.setImageResource(R.drawable.ic_pause);

            }
        });

    }

    public void destroy() {
        ZJLog.i(TAG, "destroy");
        playView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same teardown as the back button, yet the event still goes on to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the stream, destroys the render view and finishes the host. The cast to Activity
     * throws ClassCastException if this view was built with any other context.
     */
    private void backPressed() {
        ZJLog.i(TAG, "backPressed");
        stopPlay();
        destroy();
        ((Activity) mContext).finish();
    }

    private enum PlatStatus {
        PLAYING, PAUSE, STOP
    }

    /**
     * 播放本地文件
     *
     * @param fileName 本地文件名
     */
    public void startPlay(String fileName) {
        ZJLog.i(TAG, "startPlay fileName: " + fileName + ",platStatus:" + platStatus);
        // Only the STOP state proceeds; calls while playing or paused are ignored and keep the
        // current file.
        if (platStatus == PlatStatus.PLAYING || platStatus == PlatStatus.PAUSE) return;
        this.fileName = fileName;
        LocalFileParam localFileParam = playView.getLocalFileParam(fileName);

        // The duration from getLocalFileParam is multiplied by 1000 before use (for example, 90
        // becomes 90000), and the total label shows that value.
        totalDuration = localFileParam.getDuration() * 1000;
        totalDurTv.setText(ZJUtil.generateTime(totalDuration));

        ZJLog.i(TAG, "localFileParam: " + localFileParam.toString());
        playView.initStream(fileName, new HMMediaRenderView.FirstVideoFrameShowCallback() {
            @Override
            public void onFirstVideoFrameShow() {
                ZJLog.i(TAG, "onFirstVideoFrameShow");
                // Playback counts as started only once a frame is shown, so the state, the control
                // button and the unmuted speaker are set together here.
                platStatus = PlatStatus.PLAYING;
                playControlIv.setVisibility(View.VISIBLE);
                playControlIv.setImageResource(R.drawable.ic_pause);

                playView.stopMute();
                speakerIv.setImageResource(R.drawable.ic_speaker_on);
                isMute = false;
            }
        }, new HMMediaRenderView.PlayCallback() {
            @Override
            public void onPlayState(int streamId, VODTypeEnum vodTypeEnum, int errorCode) {
                ZJLog.i(TAG, "onPlayState vodType:" + vodTypeEnum + ",error:" + errorCode);
                // On CLOSE the bar jumps to its end value 1000 and the label to the total. STOP
                // then lets the play button or a seek reopen the file.
                if (vodTypeEnum == VODTypeEnum.CLOSE) {
                    platStatus = PlatStatus.STOP;
                    seekBar.setProgress(1000);
                    curTimeTv.setText(ZJUtil.generateTime(totalDuration));
                    playControlIv.setImageResource(R.drawable.ic_play);
                }
            }
        });

        playView.startLocalFileStream(new HMMediaRenderView.TimeStampChangedCallback() {
            @Override
            public void onTimeStampChanged(long timestamp) {
                String curTime = ZJUtil.generateTime(timestamp);
                // Example: timestamp 45000 of 90000 gives progress 500. With totalDuration 0, the
                // float division gives NaN for timestamp 0, which rounds to 0, or Infinity
                // otherwise, which rounds to Integer.MAX_VALUE.
                int progress = Math.round(timestamp / (float) totalDuration * 1000);
                curTimeTv.setText(curTime);
                seekBar.setProgress(progress);
                ZJLog.i(TAG, "onTimeStampChanged timestamp: " + timestamp + ",totalDuration:" + totalDuration + ",curTime: " + curTime + ",progress: " + progress);
            }
        });

        // Taps on the render view or on the frame itself toggle the control group. These listeners
        // are set on each startPlay call, each replacing the one before.
        playView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlGroup.getVisibility() == View.VISIBLE) {
                    controlGroup.setVisibility(View.GONE);
                } else {
                    controlGroup.setVisibility(View.VISIBLE);
                }
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlGroup.getVisibility() == View.VISIBLE) {
                    controlGroup.setVisibility(View.GONE);
                } else {
                    controlGroup.setVisibility(View.VISIBLE);
                }
            }
        });

        speakerIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMute) {
                    playView.stopMute();
                    speakerIv.setImageResource(R.drawable.ic_speaker_on);

                } else {
                    playView.startMute();
                    speakerIv.setImageResource(R.drawable.ic_speaker_off);
                }
                isMute = !isMute;
            }
        });
    }

    /**
     * Sets STOP before stopping the stream, so a later play click or seek reopens the file via
     * startPlay.
     */
    public void stopPlay() {
        ZJLog.i(TAG, "stopPlay");
        platStatus = PlatStatus.STOP;
        playView.stopStream();
    }
}
