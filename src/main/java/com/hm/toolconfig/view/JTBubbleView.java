/*
 * Draws a rounded, filled speech bubble with a triangular pointer behind its child views, and lays
 * those children out so they sit inside the bubble body. onMeasure sums the children's measured
 * sizes and adds the triangle depth on the pointer's axis. It stores the result in viewWidth and
 * viewHeight, which drawBubble then reads, so measurement must run before drawing. onLayout shifts
 * children past the pointer when it is on the top or left. The setters change the shared shape
 * fields and invalidate; only a position change also requests a new layout.
 */
package com.hm.toolconfig.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class JTBubbleView extends LinearLayout {
    /**
     * Values for trianglePosition; any other value leaves the bubble at its previous offset and
     * draws no pointer.
     */
    public static final int BOTTOM = 0;
    public static final int TOP = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    /**
     * Origin of the bubble body; drawBubble overwrites this on every draw from trianglePosition.
     */
    private float bubbleX = 0;
    private float bubbleY = 10;
    private int trianglePosition = BOTTOM;
    private int bubbleColor = Color.parseColor("#333333");

    /**
     * Body size; drawBubble recomputes both from viewWidth and viewHeight minus the triangle
     * depth, so these initial values are not used for drawing.
     */
    private float bubbleHeight = 120;
    private float bubbleWidth = 160;
    /**
     * Pointer depth (along its axis) and base width in pixels; the defaults are raw pixels, while
     * the setters convert from dp using scale.
     */
    private float triangleHeight = 12;
    private float triangleWidth = 30;

    /**
     * Corner radii in pixels, used as the inset where each quadratic corner curve starts and ends.
     */
    private float topLeftRadius = 8;
    private float topRightRadius = 8;
    private float bottomLeftRadius = 8;
    private float bottomRightRadius = 8;
    private Paint paint;
    /**
     * Display density, used to turn dp arguments into pixels in the triangle setters.
     */
    private float scale;
    /**
     * Measured size saved by onMeasure and used by drawBubble to size the bubble body.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Reused for every draw and reset each time, so no path is allocated per frame for the body.
     */
    private Path path;

    public JTBubbleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public JTBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JTBubbleView(Context context) {
        super(context);
        init();
    }

    /**
     * Builds a closed triangle from six coordinates ordered x0, y0, x1, y1, x2, y2.
     */
    private Path createPath(float[] points) {
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        path.lineTo(points[2], points[3]);
        path.lineTo(points[4], points[5]);
        path.close();
        return path;
    }

    /**
     * Draws the body and then the pointer with the same paint. The body spans the full measured
     * size less the triangle depth on the pointer's axis. For BOTTOM with viewWidth 180,
     * viewHeight 132, depth 12 and base 30, the body is 180 by 120 at (0,0). The pointer base runs
     * from (5,120) to (35,120), and its apex is at (20,132).
     */
    private void drawBubble(Canvas canvas) {
        float triX = 0;
        float triY = 0;
        if (trianglePosition == TOP) {
            bubbleX = 0;
            bubbleY = triangleHeight;
        } else if (trianglePosition == BOTTOM) {
            bubbleX = 0;
            bubbleY = 0;
        } else if (trianglePosition == LEFT) {
            bubbleX = triangleHeight;
            bubbleY = 0;
        } else if (trianglePosition == RIGHT) {
            bubbleX = 0;
            bubbleY = 0;
        }

        // Only the axis the pointer lies on loses the triangle depth; the other axis uses the full
        // measured size.
        bubbleHeight = trianglePosition == TOP || trianglePosition == BOTTOM
                ? viewHeight - triangleHeight : viewHeight;
        bubbleWidth = trianglePosition == LEFT || trianglePosition == RIGHT
                ? viewWidth - triangleHeight : viewWidth;
        if (path == null) {
            path = new Path();
        }
        path.reset();
        // Traces the outline clockwise from the top edge; each quadTo uses the rectangle's true
        // corner as its control point, which rounds that corner by the matching radius.
        path.moveTo(bubbleX + topLeftRadius, bubbleY);
        path.lineTo(bubbleX + bubbleWidth - topRightRadius, bubbleY);
        path.quadTo(bubbleX + bubbleWidth, bubbleY, bubbleX + bubbleWidth,
                bubbleY + topRightRadius);
        path.lineTo(bubbleX + bubbleWidth, bubbleY + bubbleHeight - bottomRightRadius);
        path.quadTo(bubbleX + bubbleWidth, bubbleY + bubbleHeight, bubbleX + bubbleWidth
                - bottomRightRadius, bubbleY + bubbleHeight);
        path.lineTo(bubbleX + bottomLeftRadius, bubbleY + bubbleHeight);
        path.quadTo(bubbleX, bubbleY + bubbleHeight, bubbleX, bubbleY + bubbleHeight
                - bottomLeftRadius);
        path.lineTo(bubbleX, bubbleY + topLeftRadius);
        path.quadTo(bubbleX, bubbleY, bubbleX + topLeftRadius, bubbleY);
        path.close();
        canvas.drawPath(path, paint);

        // Default pointer anchor at the bottom centre, replaced below for each known position.
        triX = bubbleX + bubbleWidth / 2;
        triY = bubbleY + bubbleHeight;

        if (trianglePosition == TOP) {
            triX = bubbleX + bubbleWidth / 2;
            triY = bubbleY;
        } else if (trianglePosition == BOTTOM) {
            // A bottom pointer sits one ninth of the way along the body rather than centred.
            triX = bubbleX + bubbleWidth / 9;
            triY = bubbleY + bubbleHeight;
        } else if (trianglePosition == LEFT) {
            triX = bubbleX;
            triY = bubbleY + bubbleHeight / 2;
        } else if (trianglePosition == RIGHT) {
            triX = bubbleX + bubbleWidth;
            triY = bubbleY + bubbleHeight / 2;
        }

        // The first two points form the pointer's base on the body edge; the third is the apex,
        // pushed triangleHeight outward from that edge.
        float[] triangle = new float[6];
        if (trianglePosition == TOP) {
            triangle[0] = triX - triangleWidth / 2;
            triangle[1] = triY;

            triangle[2] = triX + triangleWidth / 2;
            triangle[3] = triY;

            triangle[4] = triX;
            triangle[5] = triY - triangleHeight;
        } else if (trianglePosition == BOTTOM) {
            triangle[0] = triX - triangleWidth / 2;
            triangle[1] = triY;

            triangle[2] = triX + triangleWidth / 2;
            triangle[3] = triY;

            triangle[4] = triX;
            triangle[5] = triY + triangleHeight;
        } else if (trianglePosition == LEFT) {
            triangle[0] = triX;
            triangle[1] = triY - triangleWidth / 2;

            triangle[2] = triX;
            triangle[3] = triY + triangleWidth / 2;

            triangle[4] = triX - triangleHeight;
            triangle[5] = triY;
        } else if (trianglePosition == RIGHT) {
            triangle[0] = triX;
            triangle[1] = triY - triangleWidth / 2;

            triangle[2] = triX;
            triangle[3] = triY + triangleWidth / 2;

            triangle[4] = triX + triangleHeight;
            triangle[5] = triY;
        }
        // Resets the colour before the pointer so it matches bubbleColor even if setBubbleColor
        // ran in between.
        paint.setColor(bubbleColor);
        canvas.drawPath(createPath(triangle), paint);
    }

    private void init() {
        scale = getContext().getResources().getDisplayMetrics().density;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(bubbleColor);
        // Giving the layout a background lets the framework call onDraw for this ViewGroup, which
        // otherwise skips drawing.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBubble(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int x = 0;
        int y = 0;
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                if (trianglePosition == TOP) {
                    // In a vertical stack the offset is set only for the first child; later
                    // children inherit it because y keeps accumulating.
                    if (getOrientation() == VERTICAL && i == 0) {
                        y = (int) triangleHeight;
                    }
                    if (getOrientation() == HORIZONTAL) {
                        y = (int) triangleHeight;
                    }
                } else if (trianglePosition == LEFT) {
                    if (getOrientation() == VERTICAL && i == 0) {
                        // In a vertical stack x never changes after this, so every child keeps the
                        // left offset.
                        x += triangleHeight;
                    }
                    if (getOrientation() == HORIZONTAL && i == 0) {
                        x = (int) triangleHeight;
                    }
                }
                left = x + lp.leftMargin;
                top = y + lp.topMargin;
                right = left + width;
                bottom = top + height;
                child.layout(left, top, right, bottom);
                if (getOrientation() == HORIZONTAL) {
                    x += width + lp.leftMargin + lp.rightMargin;
                } else {
                    y += height + lp.topMargin + lp.bottomMargin;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthNeeded = MeasureSpec.getSize(widthMeasureSpec);
        int heightNeeded = MeasureSpec.getSize(heightMeasureSpec);
        int defNeedWidth = 0;
        int defNeedHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (getOrientation() == HORIZONTAL) {
                defNeedWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                defNeedHeight = Math.max(child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin,
                        defNeedHeight);
            } else {
                defNeedHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                defNeedWidth = Math.max(child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin,
                        defNeedWidth);
            }
        }
        // The compound assignment narrows the float depth back to int, dropping any fraction.
        defNeedWidth += (trianglePosition == RIGHT || trianglePosition == LEFT) ? triangleHeight
                : 0;
        defNeedHeight += (trianglePosition == TOP || trianglePosition == BOTTOM) ? triangleHeight
                : 0;
        // These saved values are what drawBubble sizes the bubble from, not getWidth or getHeight.
        viewWidth = defNeedWidth;
        viewHeight = defNeedHeight;
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthNeeded;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            viewWidth = Math.min(defNeedWidth, widthNeeded);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightNeeded;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            viewHeight = Math.min(defNeedHeight, heightNeeded);
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Updates both the field and the paint, so the body, which is drawn before the paint colour is
     * reset, also picks up the new colour.
     */
    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        paint.setColor(bubbleColor);
        invalidate();
    }

    /**
     * Radii are taken as pixels, with no density scaling, unlike the triangle setters.
     */
    public void setRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius,
                          float bottomRightRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        invalidate();
    }

    /**
     * Takes dp and stores pixels; it only invalidates, so the reserved space from the last measure
     * stays until something else triggers a layout.
     */
    public void setTriangleHeight(int triangleHeight) {
        this.triangleHeight = triangleHeight * scale;
        invalidate();
    }

    /**
     * Requests a new measure and layout, so the reserved space and child offsets follow the new
     * position.
     */
    public void setTrianglePosition(int trianglePosition) {
        this.trianglePosition = trianglePosition;
        requestLayout();
        invalidate();
    }

    /**
     * Takes dp and stores pixels; the base width affects only drawing, never measurement.
     */
    public void setTriangleWidth(int triangleWidth) {
        this.triangleWidth = triangleWidth * scale;
        invalidate();
    }
}
