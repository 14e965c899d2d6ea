/*
 * Draws a full-width download-range band. The band is anchored at the vertical centre plus a text
 * offset and stretches up or down by the difference between a start and an end position. A
 * duration label is drawn with the band, and a line marks the band's moving edge. Callers set the
 * start position, then the end position (only the end setter redraws) and the duration; reset
 * clears all three and redraws. Size comes from onSizeChanged, so before the first layout the
 * width and height are zero.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.R;

public class DownloadView extends View {
    private String tag=DownloadView.class.getSimpleName();
    private Paint bgPaint;
    private Paint textPaint;
    private Paint linePaint;
    private float startPos;
    private float endPos;
    private int viewWidth;
    private int viewHeight;
    /**
     * Starts null; TextUtils.isEmpty treats null and "" alike, so no label is drawn until
     * setDuration runs.
     */
    private String durationText;

    public DownloadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        // Renders this view through a software layer instead of hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bgPaint=new Paint();
        textPaint=new Paint();
        linePaint=new Paint();
        bgPaint.setColor(getResources().getColor(R.color.sdk_download_range_bg));
        textPaint.setColor(getResources().getColor(R.color.sdk_download_range_text));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sdk_download_text_size));
        linePaint.setColor(getResources().getColor(R.color.sdk_download_range_text));
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.sdk_timeline_tick_height));
    }

    public void reset(){
        startPos=0f;
        endPos=0f;
        durationText="";
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // top is the fixed anchor; e.g. a height of 400 and an offset of 20 px give top 220, and
        // startPos 300 with endPos 200 puts bottom at 320, while an endPos above startPos moves
        // bottom above top.
        float top = viewHeight / 2.0F + getResources().getDimensionPixelSize(R.dimen.sdk_download_text_offset);
        float bottom=top+(startPos-endPos);
        canvas.drawRect(0, top, viewWidth, bottom, bgPaint);
        if(! TextUtils.isEmpty(durationText)){
            int delta= (int) (Math.abs(bottom-top));
            float textY;
            // A band thinner than R.dimen.sdk_timeline_event_height puts the text above its upper edge. Otherwise the text
            // sits 3/5 into the band, so a 100 px band puts it 60 px below the upper edge.
            if(delta<getResources().getDimensionPixelSize(R.dimen.sdk_timeline_event_height)){
                textY=top>bottom?bottom-getResources().getDimensionPixelSize(R.dimen.sdk_download_text_margin):top-getResources().getDimensionPixelSize(R.dimen.sdk_download_text_margin);
            }else {
                textY=top>bottom?bottom+delta*3/5f:top+delta*3/5f;
            }
            canvas.drawText(durationText,viewWidth*2/5f, textY, textPaint);
        }

        // Equal positions, as after reset, give zero height and no edge line.
        if(top!=bottom) {
            canvas.drawLine(0, bottom, viewWidth, bottom, linePaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for onDraw; both stay 0 until the first size change.
        viewWidth = getMeasuredWidth();
        viewHeight =getMeasuredHeight();
        Log.e(tag,"onSizeChanged: width:"+viewWidth+",height:"+viewHeight);

    }

    /**
     * The only position setter that invalidates, so set the start first and both show up in one
     * redraw.
     */
    public void setDownloadEndPos(float endPos) {
        this.endPos = endPos;
        Log.e(tag,"setDownloadEndPos endPos:"+endPos);
        invalidate();
    }

    public void setDownloadStartPos(float startPos) {
        this.startPos = startPos;
        Log.e(tag,"setDownloadStartPos startPos:"+startPos);
    }

    /**
     * Splits milliseconds into minutes and seconds and drops whole hours and fractions of a
     * second; e.g. 3,725,400 ms gives 3725 s, which is 2 minutes and 5 seconds. Does not
     * invalidate.
     */
    public void setDuration(long duration){
        int durationInSecond= (int) (duration/1000);
        int seconds=durationInSecond%60;
        int minute=durationInSecond/60%60;
        durationText=String.format(getResources().getString(R.string.sdk_duration_ms),minute,seconds);
    }
}
