// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): a downward arrow in one colour.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width(), h = b.height(), stroke = Math.max(1f, w / 7f);
        path.reset();
        path.addRect(b.left + w / 2 - stroke / 2, b.top, b.left + w / 2 + stroke / 2, b.top + h * 0.8f, Path.Direction.CW);
        path.moveTo(b.left, b.top + h / 2);
        path.lineTo(b.left + w / 2, b.bottom);
        path.lineTo(b.right, b.top + h / 2);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
