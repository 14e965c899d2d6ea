/*
 * A pull-down refresh header that inflates its own layout with an arrow, title, number progress
 * bar and frame-animated image. The constructor resolves each text from an XML attribute, then a
 * static override, then a library string. It restores the last update time from SharedPreferences
 * unless the host activity holds fragments. The refresh layout then drives it through
 * onStateChanged and onFinish, which toggle the views, start or stop the frame animation, and
 * start a two-second timer that fills the progress bar in steps.
 */
package view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.scwang.smartrefresh.layout.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 经典下拉头部
 */
public class ClassHeaderView extends InternalClassics<ClassHeaderView> implements RefreshHeader {
    /**
     * Taken from gifIv's background on the first pull and kept so onFinish and PullDownCanceled
     * can stop it; it is null before that.
     */
    private AnimationDrawable gifDrawable;
    protected NumberProgressBar progressBar;
    private ImageView gifIv;
    /**
     * When preferences are used, the constructor appends the context's class name to this key, so
     * each host class keeps its own stored time.
     */
    protected String KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
    protected String mTextPulling;
    protected String mTextLoading;
    protected String mTextRelease;
    protected String mTextFinish;
    protected String mTextFailed;
    protected String mTextSecondary;
    protected String mTextRefreshing;
    protected String mTextUpdate;
    protected Date mLastTime;
    protected SharedPreferences mShared;
    /**
     * Built from mTextUpdate, which is used as a SimpleDateFormat pattern.
     */
    protected DateFormat mLastUpdateFormat;
    protected boolean mEnableLastTime = true;

    public static final int ID_TEXT_UPDATE = R.id.srl_classics_update;
    /**
     * Process-wide text overrides, read only in the constructor, so they must be set before a
     * header is built; an XML attribute for the same text still takes precedence.
     */
    public static String REFRESH_HEADER_PULLING = null;
    public static String REFRESH_HEADER_REFRESHING = null;
    public static String REFRESH_HEADER_LOADING = null;
    public static String REFRESH_HEADER_RELEASE = null;
    public static String REFRESH_HEADER_FINISH = null;
    public static String REFRESH_HEADER_FAILED = null;
    public static String REFRESH_HEADER_UPDATE = null;
    public static String REFRESH_HEADER_SECONDARY = null;

    public ClassHeaderView setTextSizeTime(float size) {
        // A re-measure is requested only once a kernel has been attached; the method returns this
        // for chaining.
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightFor(this);
        }
        return this;
    }

    public ClassHeaderView setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightFor(this);
        }
        return this;
    }
    /**
     * 设置最后一次更新日期
     */
    public ClassHeaderView setLastUpdateTime(Date time) {
        mLastTime = time;
        // Writes only when the constructor opened preferences and the view is not in the layout
        // editor; in that case a null time throws on getTime().
        if (mShared != null && !isInEditMode()) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, time.getTime()).apply();
        }
        return this;
    }

    public ClassHeaderView(Context context) {
        this(context, null);
    }

    public ClassHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before the findViewById calls that follow, or
        // they return null.
        View.inflate(context, com.hm.common.R.layout.viewClassHeaderLayout, this);
        mArrowView = findViewById(com.hm.common.R.id.srlClassicsArrowId);
        mProgressView = findViewById(com.hm.common.R.id.srlClassicsProgressId);
        mTitleText = findViewById(com.hm.common.R.id.srlClassicsTitleId);
        progressBar = findViewById(com.hm.common.R.id.progressId);
        gifIv = findViewById(com.hm.common.R.id.gifRefreshIvId);

        // Default finish duration in milliseconds, which the srlFinishDuration attribute may
        // replace.
        mFinishDuration = 200;
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        final RelativeLayout.LayoutParams lpArrowView = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        final LinearLayout.LayoutParams lpProgressView = new LinearLayout.LayoutParams(-2, -2);
        // The fallback works out to (int)(0 × density + 0.5) = 0 px.
        lpProgressView.topMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlDrawableMarginRight, (int) (0 * context.getResources().getDisplayMetrics().density +  0.5f));
        lpArrowView.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize,lpArrowView.width);
        lpArrowView.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize,lpArrowView.height);
        // srlDrawableSize is read after srlDrawableArrowSize, so it wins when both are set; each
        // read falls back to the current value.
        lpArrowView.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize,lpArrowView.width);
        lpArrowView.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize,lpArrowView.height);

        mFinishDuration = ta.getInt(R.styleable.ClassicsHeader_srlFinishDuration, mFinishDuration);
        mEnableLastTime = ta.getBoolean(R.styleable.ClassicsHeader_srlEnableLastTime, mEnableLastTime);

        // The attribute holds an index into SpinnerStyle.values; it defaults to the current
        // style's ordinal.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        // An explicit drawable wins; otherwise a grey ArrowDrawable is used only if the inflated
        // layout left the ImageView empty.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableArrow)) {
            mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableArrow));
        } else if(mArrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xFF666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }

        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle,
                    (int) (0 * context.getResources().getDisplayMetrics().density + 16)));
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlPrimaryColor)) {
            // Calls the superclass setter directly rather than any override in this class.
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlAccentColor)) {
            setAccentColor(ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0));
        }

        // The same three-step priority applies to all eight texts: attribute, then non-null static
        // override, then the library string resource.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextPulling)) {
            mTextPulling = ta.getString(R.styleable.ClassicsHeader_srlTextPulling);
        } else if(REFRESH_HEADER_PULLING != null) {
            mTextPulling = REFRESH_HEADER_PULLING;
        } else {
            mTextPulling = context.getString(R.string.srl_header_pulling);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextLoading)) {
            mTextLoading = ta.getString(R.styleable.ClassicsHeader_srlTextLoading);
        } else if(REFRESH_HEADER_LOADING != null) {
            mTextLoading = REFRESH_HEADER_LOADING;
        } else {
            mTextLoading = context.getString(R.string.srl_header_loading);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextRelease)) {
            mTextRelease = ta.getString(R.styleable.ClassicsHeader_srlTextRelease);
        } else if(REFRESH_HEADER_RELEASE != null) {
            mTextRelease = REFRESH_HEADER_RELEASE;
        } else {
            mTextRelease = context.getString(R.string.srl_header_release);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextFinish)) {
            mTextFinish = ta.getString(R.styleable.ClassicsHeader_srlTextFinish);
        } else if(REFRESH_HEADER_FINISH != null) {
            mTextFinish = REFRESH_HEADER_FINISH;
        } else {
            mTextFinish = context.getString(R.string.srl_header_finish);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextFailed)) {
            mTextFailed = ta.getString(R.styleable.ClassicsHeader_srlTextFailed);
        } else if(REFRESH_HEADER_FAILED != null) {
            mTextFailed = REFRESH_HEADER_FAILED;
        } else {
            mTextFailed = context.getString(R.string.srl_header_failed);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSecondary)) {
            mTextSecondary = ta.getString(R.styleable.ClassicsHeader_srlTextSecondary);
        } else if(REFRESH_HEADER_SECONDARY != null) {
            mTextSecondary = REFRESH_HEADER_SECONDARY;
        } else {
            mTextSecondary = context.getString(R.string.srl_header_secondary);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextRefreshing)) {
            mTextRefreshing = ta.getString(R.styleable.ClassicsHeader_srlTextRefreshing);
        } else if(REFRESH_HEADER_REFRESHING != null) {
            mTextRefreshing = REFRESH_HEADER_REFRESHING;
        } else {
            mTextRefreshing = context.getString(R.string.srl_header_refreshing);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextUpdate)) {
            mTextUpdate = ta.getString(R.styleable.ClassicsHeader_srlTextUpdate);
        } else if(REFRESH_HEADER_UPDATE != null) {
            mTextUpdate = REFRESH_HEADER_UPDATE;
        } else {
            mTextUpdate = context.getString(R.string.srl_header_update);
        }

        // An update text that is not a valid date pattern makes SimpleDateFormat throw
        // IllegalArgumentException here.
        mLastUpdateFormat = new SimpleDateFormat(mTextUpdate, Locale.getDefault());

        // Every attribute read happens before this line; a TypedArray must not be read after
        // recycle().
        ta.recycle();

        mTitleText.setText(mTextPulling);
        if (isInEditMode()) {
            mArrowView.setVisibility(GONE);
        }

        // This stays true only for a FragmentActivity whose support FragmentManager lists at least
        // one fragment; any other context, or any error, clears it.
        boolean isFragment = true;
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                if (fragmentManager == null) {
                    isFragment = false;
                } else {
                    List<androidx.fragment.app.Fragment> fragments = fragmentManager.getFragments();
                    if (fragments == null||fragments.size()<1)
                        isFragment = false;
                }
            } else {
                isFragment = false;
            }
        }catch (Throwable e){
            isFragment = false;
            e.printStackTrace();
        }

        // 宿主含有Fragment时不持久化更新时间
        if(!isFragment){
            // For example, the key becomes "LAST_UPDATE_TIME" followed by the activity's class
            // name. When nothing is stored yet, the current time is used and setLastUpdateTime
            // writes it back.
            KEY_LAST_UPDATE_TIME+=context.getClass().getName();
            mShared = context.getSharedPreferences("ClassicsHeader",Context.MODE_PRIVATE);
            setLastUpdateTime(new Date(mShared.getLong(KEY_LAST_UPDATE_TIME,System.currentTimeMillis())));
        }else{
            // mShared stays null here, so the time is kept only in memory.
            setLastUpdateTime(new Date());
        }
    }

    //<editor-fold desc="RefreshHeader">
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Hides the title, progress bar and animated image, and stops the animation if it is
        // running. The title text still switches to the finish or failed text, and the return
        // value comes from InternalClassics.onFinish.
        mTitleText.setVisibility(View.GONE);
        progressBar.setVisibility(GONE);
        if (gifDrawable != null && gifDrawable.isRunning()) {
            gifDrawable.stop();
        }
        gifIv.setVisibility(GONE);
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the state being entered is examined; oldState is not used.
        switch (newState){
            case None:
                break;
            case PullDownToRefresh:
                // While pulling, the title is hidden and the animated image shows instead.
                mTitleText.setVisibility(View.GONE);
                mTitleText.setText(mTextPulling);
                gifIv.setVisibility(VISIBLE);
                Drawable background = gifIv.getBackground();
                // Throws NullPointerException if the layout gives gifIv no background.
                Objects.requireNonNull(background);
                if (background instanceof AnimationDrawable) {
                    gifDrawable = (AnimationDrawable) background;

                    // The start is posted to run on a later pass of the UI thread, after the
                    // visibility change.
                    gifIv.post(() -> gifDrawable.start());
                }
                break;
            case Refreshing:
            // Both states share this branch. Calling start() on a CountDownTimer that is already
            // running restarts its two-second countdown from the beginning.
            case RefreshReleased:
                progressBar.setVisibility(VISIBLE);
                gifIv.setVisibility(VISIBLE);
                mTitleText.setText(mTextRefreshing);
                timer.start();
                break;
            case ReleaseToRefresh:
                mTitleText.setText(mTextRelease);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(mTextSecondary);
                break;
            case PullDownCanceled:
                // Hides the title and the animation; the progress bar is left as it is.
                mTitleText.setVisibility(View.GONE);
                if (gifDrawable != null && gifDrawable.isRunning()) {
                    gifDrawable.stop();
                }
                gifIv.setVisibility(GONE);
                break;
            default:
                break;
        }
    }
    //</editor-fold>

    CountDownTimer timer = new CountDownTimer(2000, 400) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns the remaining time into a step from 0 to 5. For example, 1999
            // ms left gives 1999/400 = 4, step 1, progress 25; 1199 ms gives 2, step 3, progress
            // 75.
            long startProgress = 5 - millisUntilFinished / 400;
            progressBar.setProgress((int) (startProgress * 25));
        }

        @Override
        public void onFinish() {
            // Fills the bar to 100 before hiding it, whatever the last tick set.
            progressBar.setProgress(100);
            progressBar.setVisibility(GONE);
        }
    };
}
