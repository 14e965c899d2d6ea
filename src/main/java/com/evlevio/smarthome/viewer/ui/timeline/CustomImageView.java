/*
 * Image view that catches exceptions thrown while drawing and logs them instead of letting them
 * escape.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.ZJLog;

public class CustomImageView extends ImageView {
    private final String TAG= CustomImageView.class.getSimpleName();
    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any exception from ImageView.onDraw is logged under TAG with its stack trace printed and
        // is not rethrown.
        try {
            super.onDraw(canvas);
        }catch (Exception e){
            ZJLog.e(TAG,"onDraw error:"+e.toString());
            e.printStackTrace();
        }
    }
}
