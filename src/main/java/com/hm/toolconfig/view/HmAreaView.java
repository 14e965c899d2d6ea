/*
 * Lets the user edit a polygon of numbered anchor points drawn over an image. A touch either drags
 * one anchor or, when it starts inside the filled area away from any anchor, moves the whole
 * shape, and points are kept inside the canvas rectangle. Every edit goes through setPath, which
 * rebuilds the fill path from mPoints, runs a pairwise edge-crossing test and recolours the paints
 * when the outline crosses itself. draw paints the area, a single segment when there are exactly
 * two points, and the numbered anchors, then passes the live point list to the listener after any
 * frame that follows an edit. The canvas bounds used for all clamping are only set in onLayout.
 */
package com.hm.toolconfig.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Points are stored in view coordinates exactly as taken from touch events; the image matrix is
 * never applied to them.
 */
public class HmAreaView extends AppCompatImageView {

    /*************************************** 区域面封闭相关 ***************************************/

    //是否处于交错状态  true 画面不闭合
    private boolean mIsCrossArea = false;
    //闭合交错状态的错误颜色--设置边线和区域
    private static final int ERROR_AREA_COLOR = Color.parseColor("#22F93434");
    //闭合交错状态的正常颜色--设置边线和区域
    private static final int DEFAULT_AREA_FILL_COLOR = Color.parseColor("#2230A4FF");
    //交错状态下锚点颜色
    private static final int EROOR_LAST_POINT_FILL_CORLOR = 0xFFF93434;
    //正常状态下锚点颜色
    private static final int LAST_POINT_FILL_CORLOR = 0xFF30A4FF;

    /*************************************** 锚点 线 相关 ***************************************/

    //绘制锚点--填充颜色
    private static final int ANCHOR_POINT_DEFAULT_FILL_COLOR = 0xFFFFFFFF;
    //绘制锚点--填充颜色（遮罩层画笔）
    private int mPointFillColor = ANCHOR_POINT_DEFAULT_FILL_COLOR;
    //绘制锚点--画线颜色
    private int mPointLineColor = ANCHOR_POINT_DEFAULT_FILL_COLOR;
    //区域填充颜色
    private int mAreaFillColor = DEFAULT_AREA_FILL_COLOR;

    // 记录坐标系统变换的矩阵 field
    private float[] mMatrixValue = new float[9];
    //默认的锚点线的宽度
    private static final float DEFAULT_LINE_WIDTH = 1.0f;

    /*************************************** 画笔 ***************************************/

    private Paint mPointLinePaint;
    //锚点填充
    private Paint mPointFillPaint;
    //区域填充
    private Paint mAreaFillPaint;
    //遮罩层
    private Paint mMaskPaint;
    /**
     * Closed polygon through mPoints; onDrawArea fills it and isInRect uses it to decide whether a
     * touch starts a whole-shape move.
     */
    private Path mPath;
    //锚点连线路径
    private Path mPointLinePath = new Path();
    /**
     * Draws each anchor's 1-based index centred on the anchor; onDrawPoints swaps its colour per
     * point.
     */
    private Paint mTextPaint;

    /*************************************** 画布 ***************************************/

    //是否清空画布
    private boolean mIsClearCanvas = false;
    //是否操作画面
    private boolean mIsActionCanvas = false;
    //是否完成区域闭合
    private boolean isDoneCavans = false;

    /*************************************** 锚点相关变量  ***************************************/

    //点半径
    private static final float POINT_RADIUS = 10f;
    // 判断是否触摸中点半径
    private static final float TOUCH_POINT_CATCH_DISTANCE = 15f;
    //已设置过的锚点
    private List<HmPoint> mPoints = new ArrayList<>();
    //拖拽点
    private HmPoint mDraggingPoint = null;
    //判断点是否在区域内 的 变量
    boolean mIsInRect = false;
    private String mIndexStr = "";
    private Paint.FontMetrics mFontMetrics;
    //选中锚点的索引
    private int selectCurrenIndex = -1;
    //文字颜色
    private int mTextColor = ANCHOR_POINT_DEFAULT_FILL_COLOR;

    /*************************************** 手指滑动相关 ***************************************/

    /* 手指最后一次的位置*/
    float mLastX = -1, mLastY = -1;
    /* 位移的最大值&最小值 */
    float mMinX = 0, mMaxX = 0, mMinY = 0, mMaxY = 0;

    /*************************************** 画布属性 ***************************************/

    //画布实际 Left
    private int mActLeft;
    //画布实际 top
    private int mActTop;
    //画布实际宽度
    private int mActWidth;
    //画布实际高度
    private int mActHeight;

    /**
     * 点线画笔宽度
     */
    private float mPointWidth = 1f;
    /**
     * Screen density, multiplied in dp2px to turn the dp constants for radius, catch distance and
     * stroke width into pixels.
     */
    private float mDensity;

    /**
     * Receives the live mPoints list after any draw that follows an edit; while null, no callback
     * is made.
     */
    private OnAreaChangeListener mListener;
    //画布的宽
    private int canvasWidth;
    //画布的高
    private int canvasHeight;

    /**
     * Creates the view in code with an initial canvas size; onLayout later replaces both values
     * with the view's own size.
     */
    public HmAreaView(Context context, int canvasWidth, int canvasHeight) {
        super(context);
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        initPaint();
    }

    /**
     * Inflation constructor; the canvas size stays 0 until onLayout sets it.
     */
    public HmAreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Paint 初始化
     */
    private void initPaint() {

        // Must be read before any dp2px call below, since dp2px multiplies by it.
        mDensity = getResources().getDisplayMetrics().density;

        mPath = new Path();

        // 画线画笔
        mPointLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointLinePaint.setColor(mPointLineColor);
        mPointLinePaint.setStrokeWidth(mPointWidth);
        mPointLinePaint.setStyle(Paint.Style.STROKE);

        // Replaces the width set just above: the stroke becomes 1dp in pixels, e.g. 3px at density
        // 3.
        mPointLinePaint.setStrokeWidth(dp2px(1f));

        // 画点--填充画笔
        mPointFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointFillPaint.setColor(mAreaFillColor);
        mPointFillPaint.setStyle(Paint.Style.FILL);

        // setColor later replaces this alpha, because a colour int carries its own alpha; setPath
        // and onDrawPoints both call setColor, so this value lasts only until the first of them
        // runs.
        mPointFillPaint.setAlpha(102);

        // 画区域--填充画笔
        mAreaFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAreaFillPaint.setColor(mAreaFillColor);
        mAreaFillPaint.setStyle(Paint.Style.FILL);

        // setPath's setColor resets this alpha in the same way.
        mAreaFillPaint.setAlpha(103);

        // 画遮罩层画笔
        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMaskPaint.setColor(mPointFillColor);
        mMaskPaint.setStyle(Paint.Style.FILL);
        mMaskPaint.setAlpha(255);

        // 锚点序号文字画笔
        mTextPaint = new TextPaint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setStrokeWidth(mPointWidth);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Fixed 50px text size, not scaled by density, unlike the circle radius.
        mTextPaint.setTextSize(50f);
    }

    /**
     * 重置点
     *
     * @param startX 起始x
     * @param startY 起始y
     * @param endX   结束x
     * @param endY   结束y
     * @return 是否移动成功
     */
    private boolean resetPoints(float startX, float startY, float endX, float endY) {
        // 获取偏移量
        float offsetX = endX - startX;
        // Each offset is clamped into [mMin, mMax], the range that keeps every point inside; e.g.
        // with mMinX = -20 a drag of -35 becomes -20, while -10 passes unchanged.
        float offsetY = endY - startY;

        // 控制偏移量在可偏移范围内
        if (offsetX < 0)
            offsetX = Math.abs(offsetX) > Math.abs(mMinX) ? mMinX : offsetX;
        else
            offsetX = Math.abs(offsetX) > Math.abs(mMaxX) ? mMaxX : offsetX;
        if (offsetY < 0)
            offsetY = Math.abs(offsetY) > Math.abs(mMinY) ? mMinY : offsetY;
        else
            offsetY = Math.abs(offsetY) > Math.abs(mMaxY) ? mMaxY : offsetY;


        // mIsBreak is the success flag: it starts true and turns false as soon as one shifted
        // point would leave the canvas, in which case mPoints is left untouched.
        mIsBreak = true;
        for (HmPoint p : mPoints) {
            float newPointX = p.getMX() + offsetX;
            float newPointY = p.getMY() + offsetY;
            if (isOutCanvas(newPointX, newPointY)) {
                mIsBreak = false;
                break;
            } else {
                HmPoint newPoint = new HmPoint(newPointX, newPointY);
                // Shifted copies are collected separately, so a failure half-way does not leave
                // mPoints partly moved.
                mTempPoints.add(newPoint);
            }
        }
        if (mIsBreak) {
            mPoints.clear();
            // On success the list holds new HmPoint objects, so references taken from the old list
            // no longer belong to mPoints.
            mPoints.addAll(mTempPoints);

            // The next MOVE measures its offset from here, so successive moves add up to the
            // finger's path.
            mLastX = endX;
            mLastY = endY;

            // 重置最小位移范围，每次移动的位移都是相对当前位置的位移
            mMinX = -mActWidth;
            // The allowed range is recomputed from the shape's new position: the leftmost point
            // limits moving left and the rightmost limits moving right. E.g. left 0, width 100,
            // points at x 20 and 70: mMinX = max(-100, -20, -70) = -20 and mMaxX = min(100, 80,
            // 30) = 30.
            mMaxX = mActWidth;
            mMinY = -mActHeight;
            mMaxY = mActHeight;
            for (HmPoint p : mPoints) {
                mMinX = Math.max(mMinX, mActLeft - p.getMX());
                mMaxX = Math.min(mMaxX, mActLeft + mActWidth - p.getMX());
                mMinY = Math.max(mMinY, mActTop - p.getMY());
                mMaxY = Math.min(mMaxY, mActTop + mActHeight - p.getMY());
            }
        }

        // Cleared on both outcomes, so the next call starts with an empty buffer.
        mTempPoints.clear();
        return mIsBreak;
    }

    /**
     * 画笔转化
     *
     * @param dp
     * @return
     */
    private float dp2px(float dp) {
        return dp * mDensity;
    }

    /**
     * 计算两点之间的方位角（0~360度）
     */
    private double getAngle(float startX, float startY, float endX, float endY) {
        // Reads its inputs as radians and applies the great-circle initial-bearing formula, with x
        // in the role of latitude and y in the role of longitude; atan2 yields -180..180 degrees.
        double deltaY = endY - startY;
        double sinDelta = Math.sin(deltaY);
        double endXd = endX;
        double numerator = sinDelta * Math.cos(endXd);
        double startXd = startX;
        double degrees = Math.toDegrees(Math.atan2(numerator,
                Math.cos(startXd) * Math.sin(endXd) - Math.sin(startXd) * Math.cos(endXd) * Math.cos(deltaY)));
        // Negative bearings are shifted into 0..360, e.g. -90 becomes 270.
        return degrees < 0.0 ? degrees + 360.0 : degrees;
    }

    /**
     * 获取所有点的中心点
     */
    private HmPoint getCenterPoint(List<HmPoint> points) {
        float sumX = 0f;
        float sumY = 0f;
        for (HmPoint p : points) {
            sumX += p.getMX();
            sumY += p.getMY();
        }
        // An empty list divides 0 by 0, which gives NaN coordinates rather than an exception,
        // since these are floats.
        return new HmPoint(sumX / points.size(), sumY / points.size());
    }

    private void getDrawablePosition() {
        // Fills mMatrixValue with the image matrix; the bounds below are computed from the canvas
        // size alone.
        getImageMatrix().getValues(mMatrixValue);

        mActWidth = canvasWidth;
        mActHeight = canvasHeight;
        // Centres the canvas in the view; after onLayout the canvas equals the view size, so both
        // offsets come out as 0.
        mActLeft = (getWidth() - mActWidth) / 2;
        mActTop = (getHeight() - mActHeight) / 2;

        // 设置最小的位移范围
        mMinX = -mActWidth;
        // Starts from the widest range, plus or minus the canvas size; touch_start and resetPoints
        // narrow it per point.
        mMaxX = mActWidth;
        mMinY = -mActHeight;
        mMaxY = mActHeight;
    }

    /**
     * 判断坐标是否超出限定范围，即点是否超出画布
     *
     * @param x
     * @param y
     * @return
     */
    private boolean isOutCanvas(float x, float y) {
        // Edges count as inside, so a point exactly on mActLeft + mActWidth is accepted.
        if ((mActLeft <= x && x <= mActWidth + mActLeft) && (mActTop <= y && y <= mActHeight + mActTop)) {
            return false;
        } else {
            return true;
        }
    }

    private void touch_start(float x, float y) {

        // Once more than five points exist, that is from the seventh touch on, no point is added
        // and the shape switches to the finished, movable state.
        if (mPoints.size() > 5) {
            isDoneCavans = true;
            return;
        }

        // 判断点的坐标是否超出画布范围
        if ((mActLeft <= x && x <= mActWidth + mActLeft) && (mActTop <= y && y <= mActHeight + mActTop)) {
            // 重新设立位移的最大值&最小值，因为每次移动的位移都是将原始点移动到新位置，不是每次进行偏移量的累加！
            mMinX = Math.max(mMinX, mActLeft - x);
            // Narrows the move range so this new point also stays inside when the shape is
            // dragged; e.g. a point at x 30 with mActLeft 0 caps mMinX at -30.
            mMaxX = Math.min(mMaxX, mActLeft + mActWidth - x);
            mMinY = Math.max(mMinY, mActTop - y);
            mMaxY = Math.min(mMaxY, mActHeight + mActTop - y);

            mPoints.add(new HmPoint(x, y));
            // The path and cross test are rebuilt before invalidating, so the new point is drawn
            // and reported in the same frame.
            setPath(mPoints);
            mIsActionCanvas = true;
            postInvalidate();
        }
    }

    /**
     * Success flag of the last resetPoints call; it only carries meaning inside that method.
     */
    private boolean mIsBreak = true;
    /**
     * Scratch buffer for resetPoints, empty between calls.
     */
    List<HmPoint> mTempPoints = new ArrayList<>();

    public boolean checkPoints(List<HmPoint> points) {
        // Null and empty both count as having no points; callers use this to skip their loops.
        return points != null && points.size() > 0;
    }

    /**
     * 获取手指离点之间的距离
     *
     * @param e
     * @return
     */
    private boolean isTouchPoint(HmPoint anchorPoint, MotionEvent e) {
        float cirX = e.getX();
        float cirY = e.getY();
        float x = anchorPoint.getMX();
        float y = anchorPoint.getMY();
        // Straight-line distance from the finger to the anchor centre, compared with 15dp, e.g.
        // 45px at density 3; since this exceeds the 10dp drawn radius, a touch slightly outside
        // the circle still grabs it.
        double distances = Math.sqrt(Math.pow((cirX - x), 2) + Math.pow((cirY - y), 2));
        return distances < dp2px(TOUCH_POINT_CATCH_DISTANCE);
    }

    /**
     * 获取附近的Point
     *
     * @param event
     * @return
     */
    private HmPoint getNearbyPoint(MotionEvent event) {
        if (checkPoints(mPoints)) {
            // Scans in list order and returns the first anchor within reach, so where two anchors
            // overlap the lower index wins.
            for (int i = 0; i < mPoints.size(); i++) {
                HmPoint p = mPoints.get(i);
                if (isTouchPoint(p, event)) {//判断移动锚点为第几个
                    // Sets the anchor that onDrawPoints highlights; a miss leaves the previous
                    // index unchanged.
                    this.selectCurrenIndex = i;
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * 清理画布
     */
    public void clearCanvas() {
        // Resets points, paths, drag state and colours together but keeps the same list object, so
        // a list obtained from getmPoints is seen emptied.
        if (mPoints != null) {
            mPoints.clear();
            mIsInRect = false;
            isDoneCavans = false;
            mLastX = -1;
            mLastY = -1;
            mDraggingPoint = null;
            mPath.reset();
            mPointLinePath.reset();
            mIsCrossArea = false;
            mAreaFillColor = mPointLineColor = DEFAULT_AREA_FILL_COLOR;
            mAreaFillPaint.setColor(mAreaFillColor);
            mPointLinePaint.setColor(mPointLineColor);
            // Flags an edit so the next draw passes the now empty list to the listener.
            mIsActionCanvas = true;
            // 重绘reset掉的path
            postInvalidate();
        }
    }


    /**
     * 所有的绘图都在draw中
     *
     * @param canvas
     */
    @Override
    public void draw(Canvas canvas) {
        // The image is drawn first, so the area, line and anchors are painted over it.
        super.draw(canvas);

        // mIsClearCanvas skips the area and line for one frame only; it is reset to false after
        // every draw.
        if (mPath != null && !mIsClearCanvas) {
            // 画 区域面
            onDrawArea(canvas);
            // 画 区域面 连线
            drawLines(canvas, mPoints);
        }


        // 画 锚点
        onDrawPoints(canvas);

        mIsClearCanvas = false;
        //回调给外部 更新集合数据
        if (mListener != null && mIsActionCanvas) {
            // Passes the live list, not a copy, and always reports true as the changed flag.
            mListener.update(mPoints, true);
        }
        // Cleared after each draw, so a frame without an edit sends no callback.
        mIsActionCanvas = false;

    }

    public boolean getIsCrossArea() {
        return mIsCrossArea;
    }

    public List<HmPoint> getmPoints() {
        // Returns the internal list itself; changes made through it skip setPath, so the path and
        // cross state stay as they were until the next edit.
        return mPoints;
    }

    /**
     * 绘制画板
     *
     * @param canvas Canvas
     */
    protected void onDrawArea(Canvas canvas) {
        if (mPath != null) {
            canvas.drawPath(mPath, mAreaFillPaint);
            // The fill is drawn twice with the same translucent paint, which layers it and makes
            // it denser than a single pass.
            canvas.drawPath(mPath, mAreaFillPaint);
        }
    }

    /**
     * 绘制锚点
     *
     * @param canvas
     */
    protected void onDrawPoints(Canvas canvas) {
        if (checkPoints(mPoints)) {
            for (int i = 0; i < mPoints.size(); i++) {
                HmPoint p = mPoints.get(i);
                // The selected anchor is filled with the state colour and labelled in mTextColor;
                // all others do the reverse, filled with ANCHOR_POINT_DEFAULT_FILL_COLOR and
                // labelled in the state colour, and mIsCrossArea picks which state colour applies.
                if (i == selectCurrenIndex) {
                    // 选中锚点填充颜色
                    if (mIsCrossArea) {
                        mPointFillPaint.setColor(EROOR_LAST_POINT_FILL_CORLOR);
                    } else {
                        mPointFillPaint.setColor(LAST_POINT_FILL_CORLOR);
                    }
                    mTextPaint.setColor(mTextColor);

                } else {

                    // 未选中锚点文字颜色
                    if (mIsCrossArea) {
                        mTextPaint.setColor(EROOR_LAST_POINT_FILL_CORLOR);
                    } else {
                        mTextPaint.setColor(LAST_POINT_FILL_CORLOR);
                    }
                    mPointFillPaint.setColor(ANCHOR_POINT_DEFAULT_FILL_COLOR);
                }

                // 画锚点填充色
                canvas.drawCircle(p.getMX(), p.getMY(), dp2px(POINT_RADIUS), mPointFillPaint);
                // 画边框
                canvas.drawCircle(p.getMX(), p.getMY(), dp2px(POINT_RADIUS), mPointLinePaint);

                mIndexStr = String.valueOf(i + 1);
                mFontMetrics = mTextPaint.getFontMetrics();
                float top = mFontMetrics.top;
                float bottom = mFontMetrics.bottom;
                // Centres the label vertically on the anchor: top is negative and bottom positive,
                // so with top -50 and bottom 12 the baseline is cy + 25 - 6 = cy + 19.
                int y = (int) (p.getMY() - top / 2 - bottom / 2);
                canvas.drawText(mIndexStr, p.getMX(), y, mTextPaint);
            }
        }

    }

    /**
     * 只有两个点时画连线
     *
     * @param canvas
     */
    private void drawLines(Canvas canvas, List<HmPoint> points) {
        if (points == null || points.size() == 0) {
            return;
        }
        // Only a two-point shape gets a drawn segment; one point draws nothing here, and three or
        // more are shown by the filled mPath instead.
        if (points.size() == 2) {
            canvas.drawLine(points.get(0).getMX(), points.get(0).getMY(), points.get(1).getMX(), points.get(1).getMY(), mPointLinePaint);
        }
    }

    public interface OnAreaChangeListener {
        /**
         * Receives the view's own list and always true for isChanged.
         */
        void update(List points, Boolean isChanged);
    }

    public void setOnListener(OnAreaChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The canvas takes the full view size, replacing any size given to the constructor, so
        // getDrawablePosition puts its origin at (0, 0).
        canvasHeight = bottom - top;
        canvasWidth = right - left;//画布的宽
        getDrawablePosition();
    }

    /**
     * 判断区域边线是否存在交叉
     *
     * @param points
     * @return
     */
    private boolean checkCrossArea(List<HmPoint> points) {
        if (points == null) return false;
        int number = points.size();
        // With three or fewer points every pair of edges shares a corner, so there is nothing to
        // test.
        if (number <= 3) {
            return false;
        }
        // 点的排序必定按照封闭组合编排
        // 获取第i条线
        for (int i = 0; i < number - 2; i++) {
            // 获取第j条线
            for (int j = i + 2; j < number - 1; j++) {
                // Edge i runs from point i to i + 1, and j starts at i + 2 so that edges sharing a
                // corner are never compared. For four points this tests only edge 0-1 against edge
                // 2-3.
                HmPoint point1 = points.get(i);
                HmPoint point2 = points.get(i + 1);
                HmPoint point3 = points.get(j);
                HmPoint point4 = points.get(j + 1);
                boolean isCross = judge2LinesRelation(point1, point2, point3, point4);
                if (isCross) {
                    return isCross;
                }
            }
        }
        //遍历最后一条线与其他线剩余
        for (int i = 1; i < number - 2; i++) {
            // 最后一条 线段的点
            HmPoint point1 = points.get(number - 1);
            // The closing edge runs from the last point back to point 0. i starts at 1 and stops
            // before number - 2 because edges 0-1 and (number-2)-(number-1) meet it at a corner.
            // For four points only edge 1-2 is tested against edge 3-0.
            HmPoint point2 = points.get(0);

            HmPoint point3 = points.get(i);
            HmPoint point4 = points.get(i + 1);
            boolean isCross = judge2LinesRelation(point1, point2, point3, point4);
            if (isCross) {
                return isCross;
            }
        }
        return false;
    }


    /**
     * 1.判断两条线段是否相交（相交，平行，重合）
     *
     * @param point1 第1条线段的起点
     * @param point2 第1条线段的终点
     * @param point3 第2条线段的起点
     * @param point4 第2条线段的终点
     * @return
     */
    private boolean judge2LinesRelation(HmPoint point1, HmPoint point2, HmPoint point3, HmPoint point4) {
        // A bounding-box check comes first: segments whose boxes do not overlap cannot meet, so
        // the cross products are skipped.
        boolean isCross = judgeAboutCrossStatus(point1, point2, point3, point4);
        if (!isCross) {
            return false;
        }
        // lin1 and lin2 are cross products about point2 that tell which side of the line through
        // point1 and point2 point3 and point4 lie on; equal nonzero signs mean both ends are on
        // one side.
        double lin1 = (point1.getMX() - point2.getMX()) * (point3.getMY() - point2.getMY()) - (point1.getMY() - point2.getMY()) * (point3.getMX() - point2.getMX());
        double lin2 = (point1.getMX() - point2.getMX()) * (point4.getMY() - point2.getMY()) - (point1.getMY() - point2.getMY()) * (point4.getMX() - point2.getMX());
        if ((lin1 > 0f && lin2 > 0f) || (lin1 < 0f && lin2 < 0f)) {//线段在该线的同侧
            return false;
        } else if ((lin1 > 0f && lin2 < 0f) || (lin1 < 0f && lin2 > 0f)) {
            // The ends straddle the first line. lin3 is the orientation of point2 against the line
            // from point3 to point4, and the segments count as crossing when its sign matches
            // lin2.
            double lin3 = (point3.getMX() - point2.getMX()) * (point4.getMY() - point2.getMY()) - (point3.getMY() - point2.getMY()) * (point4.getMX() - point2.getMX());
            return (lin2 > 0f && lin3 > 0f) || (lin2 < 0f && lin3 < 0f);
        } else if (lin1 == 0f || lin2 == 0f) {
            // 共线情况
            double point[] = new double[3];
            // One end lies on the first line: point3 is taken when lin1 is zero, otherwise point4,
            // and crossing is decided by whether that point falls within the first segment's
            // extent.
            if (lin1 == 0f) {
                point[0] = point3.getMX();
                point[1] = point3.getMY();
            } else {
                point[0] = point4.getMX();
                point[1] = point4.getMY();
            }
            // A vertical first segment has no x extent, so its y range is compared instead.
            if (point1.getMX() == point2.getMX()) {
                double min1;
                double max1;
                if (point1.getMY() < point2.getMY()) {
                    min1 = point1.getMY();
                    max1 = point2.getMY();
                } else {
                    min1 = point2.getMY();
                    max1 = point1.getMY();
                }
                return point[1] >= min1 && point[1] <= max1;
            }
            double min1;
            double max1;
            if (point1.getMX() < point2.getMX()) {
                min1 = point1.getMX();
                max1 = point2.getMX();
            } else {
                min1 = point2.getMX();
                max1 = point1.getMX();
            }
            // E.g. a first segment from x 0 to 10 and an end point on its line at x 4 gives true;
            // at x 12 it gives false.
            return point[0] >= min1 && point[0] <= max1;
        }
        return true;
    }


    /**
     * 计算 方块 是否交叉
     *
     * @param point1
     * @param point2
     * @param point3
     * @param point4
     * @return
     */
    private boolean judgeAboutCrossStatus(HmPoint point1, HmPoint point2, HmPoint point3, HmPoint point4) {
        // 第一个矩形：一条线的左下角的坐标A(X1，Y1)；右上角B(X2，Y2)。
        double X1 = point1.getMX() < point2.getMX() ? point1.getMX() : point2.getMX();
        // X1/X2 and Y1/Y2 form the first segment's box; equal coordinates yield a zero-width box,
        // which can still overlap.
        double X2 = point1.getMX() < point2.getMX() ? point2.getMX() : point1.getMX();
        double Y1 = point1.getMY() < point2.getMY() ? point1.getMY() : point2.getMY();
        double Y2 = point1.getMY() < point2.getMY() ? point2.getMY() : point1.getMY();

        // 第二个矩形：一条线的左下角的坐标C(X3，Y3)；右上角D(X4，Y4)。
        double X3 = point3.getMX() < point4.getMX() ? point3.getMX() : point4.getMX();
        double X4 = point3.getMX() < point4.getMX() ? point4.getMX() : point3.getMX();
        double Y3 = point3.getMY() < point4.getMY() ? point3.getMY() : point4.getMY();
        // The boxes overlap unless one lies wholly left of, right of, above or below the other;
        // touching edges count as overlap because the comparisons are strict.
        double Y4 = point3.getMY() < point4.getMY() ? point4.getMY() : point3.getMY();

        // 不相交的情况：1)mAx>mDx;2)mAy>mDy；3)mBx<mCx；4)mBy<mCy
        // 相交或包含
        return !(X1 > X4 || Y1 > Y4 || X2 < X3 || Y2 < Y3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean isAction = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Hit testing runs on truncated int coordinates.
                mIsInRect = isInRect(mPath, (int) x, (int) y);
                // On a hit, the anchor search also moves the selection highlight, even when the
                // touch goes on to move the whole shape.
                mDraggingPoint = getNearbyPoint(event);//移动锚点
                if (mIsInRect && mDraggingPoint == null) {
                    // A touch inside the area but off every anchor switches on move mode, which
                    // stays on until clearCanvas, and records the point offsets are measured from.
                    isDoneCavans = true;
                    mLastX = x;
                    mLastY = y;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                HmPoint draggingPoint = mDraggingPoint;
                // 区域能动
                if (isDoneCavans) {
                    // In move mode, a touch that started inside the area off the anchors moves the
                    // whole shape; otherwise the grabbed anchor, if there is one, follows the
                    // finger.
                    if (mIsInRect && draggingPoint == null) {
                        isAction = resetPoints(mLastX, mLastY, event.getX(), event.getY());
                    } else {
                        isAction = toImagePointSize(draggingPoint, event);
                    }
                } else {
                    // Before move mode, an anchor can be dragged only when the touch started
                    // outside the area and at least three points exist.
                    if (!mIsInRect && draggingPoint != null && mPoints != null && mPoints.size() >= 3) {
                        isAction = toImagePointSize(mDraggingPoint, event);
                    }
                }
                if (isAction) {
                    mIsActionCanvas = true;
                    // The path and cross state are rebuilt before invalidating, so the frame shows
                    // the new shape.
                    setPath(mPoints);
                }
                break;

            case MotionEvent.ACTION_UP:

                // Ending the gesture drops the drag target, and the -1 values mark that there is
                // no move origin.
                mDraggingPoint = null;
                mIsInRect = false;
                mLastY = -1;
                mLastX = -1;
                break;


        }
        if (isAction) {
            mIsActionCanvas = true;
            postInvalidate();
        }
        // Always true, so the view keeps receiving MOVE and UP for every gesture that starts on
        // it.
        return true;
    }

    /**
     * 设置锚点数据
     *
     * @param points
     */
    public void setData(List<HmPoint> points) {
        // Null or empty input is ignored, so clearCanvas is the way to empty the view.
        if (points != null && points.size() > 0) {
            mPoints.clear();
            // Stores the caller's HmPoint objects in the internal list; anchor drags change those
            // objects in place.
            mPoints.addAll(points);
            setPath(mPoints);
            // No edit flag is set, so the redraw triggered here does not call the listener.
            postInvalidate();
        }
    }

    /**
     * 计算 锚点是否在 限定范围内
     *
     * @param point
     * @param event
     * @return
     */
    private boolean toImagePointSize(HmPoint point, MotionEvent event) {
        if (point == null) {
            return false;
        }
        // 控制在ImageView内部
        float newX = Math.min(Math.max(event.getX(), mActLeft), mActLeft + mActWidth);
        float newY = Math.min(Math.max(event.getY(), mActTop), mActTop + mActHeight);

        // Truncated to whole pixels and written into the point object itself, so no list update is
        // needed.
        point.setMX((int) (newX));
        point.setMY((int) (newY));
        // Returns true even when clamping leaves the point where it was, so every MOVE with a
        // grabbed anchor triggers a redraw.
        return true;
    }

    /**
     * 设置路径, 每次操作 触发 List<HmPoint>  -> path
     *
     * @param points
     */
    private void setPath(List<HmPoint> points) {
        if (points == null || points.size() <= 0) {
            return;
        }
        //如果只有一个点或者两个点
        if (points.size() == 1) {
            //移动集合中第一个点
            mPath.reset();
            mPointLinePath.reset();
            // A single point gives a bare moveTo, which fills nothing.
            mPath.moveTo(points.get(0).getMX(), points.get(0).getMY());
            mPointLinePath.moveTo(points.get(0).getMX(), points.get(0).getMY());
        } else if (points.size() == 2) {
            mPath.reset();
            mPointLinePath.reset();
            // Two points give one segment, which has no area to fill.
            mPath.moveTo(points.get(0).getMX(), points.get(0).getMY());
            mPointLinePath.moveTo(points.get(0).getMX(), points.get(0).getMY());
            mPath.lineTo(points.get(1).getMX(), points.get(1).getMY());
            mPointLinePath.lineTo(points.get(1).getMX(), points.get(1).getMY());
        } else {
            mPath.reset();
            mPointLinePath.reset();
            // i runs one past the last index, and that extra step draws back to point 0 to close
            // the outline. E.g. three points: moveTo p0, lineTo p1, lineTo p2, lineTo p0.
            for (int i = 0; i <= points.size(); i++) {
                if (i == 0) {
                    mPath.moveTo(points.get(i).getMX(), points.get(i).getMY());

                    mPointLinePath.moveTo(points.get(i).getMX(), points.get(i).getMY());

                } else if (i == points.size()) {
                    // 回到第一个点，闭合区域
                    mPath.lineTo(points.get(0).getMX(), points.get(0).getMY());

                    mPointLinePath.lineTo(points.get(0).getMX(), points.get(0).getMY());
                } else {
                    mPath.lineTo(points.get(i).getMX(), points.get(i).getMY());
                    mPointLinePath.lineTo(points.get(i).getMX(), points.get(i).getMY());
                }
            }
        }

        // 判断闭包是否合规 : 是否相交  1.相交 true,     2. 不相交 false
        mIsCrossArea = checkCrossArea(points);

        // 设置 区域 面, 线 ,效果
        if (mIsCrossArea) {
            // A crossing outline switches both the fill and outline paints to ERROR_AREA_COLOR;
            // setColor here also replaces any alpha set in initPaint.
            mPointLineColor = mAreaFillColor = ERROR_AREA_COLOR;
        } else {
            mAreaFillColor = mPointLineColor = DEFAULT_AREA_FILL_COLOR;
        }
        // The paints are updated on every rebuild, so the colour always follows the latest cross
        // test.
        mAreaFillPaint.setColor(mAreaFillColor);
        mPointLinePaint.setColor(mPointLineColor);

    }

    /**
     * 判断 点是否在 区域范围内
     *
     * @param mPath
     * @param rectX
     * @param rectY
     * @return
     */
    private boolean isInRect(Path mPath, int rectX, int rectY) {
        // The parameter shadows the field of the same name. The region is clipped to the path's
        // bounds rounded to ints, and contains then tests the touch against the filled shape
        // itself, not just its box.
        RectF rect = new RectF();
        Region region = new Region();
        //获取填充path的边界值  也就是矩形的边界值
        mPath.computeBounds(rect, true);
        //region.setPath();这个函数需要两个参数，分别为path的引用和Region的边界
        region.setPath(mPath, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
        return region.contains(rectX, rectY);
    }


}
