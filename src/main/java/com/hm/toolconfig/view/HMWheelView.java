/*
 * A vertical scrolling picker that snaps to whole rows and highlights the row in a centre band
 * marked by two lines. setItems pads the list with offset blank entries at each end and adds one
 * centred TextView per entry to an inner LinearLayout; the first row measured fixes itemHeight,
 * and the container is sized to itemHeight times displayItemCount. Each scroll step recolours the
 * row nearest the band. On touch release a polling task waits for scrolling to stop, snaps to the
 * nearest row and reports it to the listener. setPageType and setOffset must be called before
 * setItems, because row building and padding read them.
 */
package com.hm.toolconfig.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hm.resourcesmodule.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HMWheelView extends ScrollView {
    public static final String TAG = HMWheelView.class.getSimpleName();

    /**
     * Default count of blank padding rows at each end of the list.
     */
    public static final int OFF_SET_DEFAULT = 1;


    /**
     * MULTI_LIGHT selects the alternate row style, text sizes and line style; any other value
     * gives the default style.
     */
    private int pageType=0;
    /**
     * 多彩灯模式
     */
    public static final int MULTI_LIGHT= OFF_SET_DEFAULT *1000;

    private static final int SCROLL_DIRECTION_UP = 0;
    private static final int SCROLL_DIRECTION_DOWN = 1;
    private Context context;
    private OnWheelViewListener onWheelViewListener;
    /**
     * Text sizes in sp, used only in MULTI_LIGHT mode, where the highlighted row also grows.
     */
    private   int selectSize=19;
    private   int nomalSize=16;
    /**
     * Highlight and normal colours, used only in the default mode.
     */
    private   int selectColor=getResources().getColor(R.color.accent);
    private int  nomalColor=Color.parseColor("#bbbbbb");

    /**
     * In MULTI_LIGHT mode the minute unit is appended only when the padded list has fewer than 10
     * entries; with offset 1 that allows at most 7 real items.
     */
    private boolean isPlusTextUnit=true;

    public void setIsPlusTextUnit(boolean plusTextUnit) {
        isPlusTextUnit = plusTextUnit;
    }

    private LinearLayout views;
    /**
     * Holds the caller's items plus the blank padding, so every index into it is offset by offset.
     */
    List<String> items;
    //顶部和底部填充的字符串数量
    int offset = OFF_SET_DEFAULT;
    /**
     * Recomputed in initData as 2 * offset + 1, which overrides any value set earlier through
     * setDisplayItemCount.
     */
    int displayItemCount;

    /**
     * Index into the padded items list, not into the caller's list.
     */
    int selectedIndex = 1;

    /**
     * Scroll position seen at the last poll; scrolling counts as stopped when the next poll finds
     * the same value.
     */
    int initialY;

    Runnable scrollerTask;
    /**
     * Polling interval in milliseconds for scrollerTask.
     */
    int newCheck = 50;

    private int scrollDirection = -1;

    /**
     * Stays 0 until the first row is measured; all rows and all snap and highlight arithmetic then
     * use this one height.
     */
    int itemHeight = 0;
    // 绘制
    int[] selectedAreaBorder;
    int viewWidth;

    /**
     * 0 means no custom colour, and the paint falls back to a default.
     */
    private int lineColor;

    public HMWheelView(Context context) {
        super(context);
        init(context);
    }

    public HMWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HMWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Builds a row for MULTI_LIGHT mode: 19sp text with 12dp vertical padding, which is restyled
     * later by refreshItemView.
     */
    private TextView createMultiLightView(String item) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        tv.setTextColor(ContextCompat.getColor(getContext(),R.color.wheel_text_normal));
        if (!TextUtils.isEmpty(item)&&items.size()<10&&isPlusTextUnit){
            tv.setText(item+getContext().getString(R.string.wheel_unit_minute));
        }else{
            tv.setText(item);
        }

        tv.setGravity(Gravity.CENTER);

        // indexOf returns the first match, so repeated strings, such as the blank padding rows,
        // share one id.
        tv.setId(items.indexOf(item));
        int padding = dip2px(12.0f);
        tv.setPadding(0,padding, 0, padding);
        // Only the first row measures itself and sizes the container; unlike createView, this does
        // not resize the wheel itself.
        if (itemHeight == 0) {
            itemHeight = getViewMeasuredHeight(tv);
            views.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight
                    * displayItemCount));
        }

        return tv;
    }

    /**
     * Builds a default row with 20sp text and 15dp padding on all sides.
     */
    private TextView createView(String item) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = dip2px(15.0f);
        tv.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            itemHeight = getViewMeasuredHeight(tv);
            views.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight
                    * displayItemCount));
            // The wheel's own height is set to exactly displayItemCount rows, so getLayoutParams
            // must already be non-null when the first row is built.
            ViewGroup.LayoutParams lp = this.getLayoutParams();
            lp.height = itemHeight * displayItemCount;
            this.setLayoutParams(lp);
        }

        return tv;
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel, for example 15dp at density 1.5 gives
     * 22.5 + 0.5 = 23.
     */
    private int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int getViewMeasuredHeight(View view) {
        int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The measure spec keeps its mode in the top two bits, so the largest size a spec can
        // carry is below Integer.MAX_VALUE >> 2; AT_MOST with that size lets the row take its
        // natural height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        view.measure(width, expandSpec);
        return view.getMeasuredHeight();
    }

    private void init(Context context) {
        this.context = context;

        Objects.toString(this.getParent());

        this.setVerticalScrollBarEnabled(false);

        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);

        this.addView(views);

        // Polls until the scroll position stops changing, then snaps to the nearest row. With
        // itemHeight 100 and offset 1, a stop at 260 gives remainder 60, which is more than half,
        // so it scrolls to 300 and selects index 4; a stop at 230 scrolls back to 200 and selects
        // index 3. The index is set and reported at once, before the smooth scroll finishes.
        scrollerTask = new Runnable() {

            @Override
            public void run() {
                int newY = getScrollY();
                if (initialY - newY == 0) { // stopped
                    final int remainder = initialY % itemHeight;
                    final int divided = initialY / itemHeight;
                    if (remainder == 0) {
                        selectedIndex = divided + offset;
                        onSeletedCallBack();
                    } else {
                        if (remainder > itemHeight / 2) {
                            HMWheelView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    HMWheelView.this.smoothScrollTo(0, initialY - remainder + itemHeight);
                                    selectedIndex = divided + offset + 1;
                                    onSeletedCallBack();
                                }
                            });
                        } else {
                            HMWheelView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    HMWheelView.this.smoothScrollTo(0, initialY - remainder);
                                    selectedIndex = divided + offset;
                                    onSeletedCallBack();
                                }
                            });
                        }
                    }

                } else {
                    // Still moving, so the position is recorded and the check is repeated after
                    // newCheck ms.
                    initialY = getScrollY();
                    HMWheelView.this.postDelayed(scrollerTask, newCheck);
                }
            }
        };

    }

    private void initData() {
        // With offset 1 this gives 3 visible rows: one above the band, one in it and one below.
        displayItemCount = offset * 2 + 1;

        for (String item : items) {
            if (pageType ==MULTI_LIGHT){
                views.addView(createMultiLightView(item));
            }else {
                views.addView(createView(item));
            }
        }

        // Highlights the row at position offset, the first real item, while the scroll position is
        // still 0.
        refreshItemView(0);
    }

    @Override
    public void fling(int velocityY) {
        // Cuts fling speed to a third so the wheel travels fewer rows per swipe.
        super.fling(velocityY / 3);
    }

    private void refreshItemView(int y) {
        // The starting value already equals divided + offset, so only a remainder above half a row
        // moves the highlight to the next row. With itemHeight 100, offset 1 and y = 160, the
        // remainder is 60, so row 3 is highlighted.
        int position = y / itemHeight + offset;
        int remainder = y % itemHeight;
        int divided = y / itemHeight;

        if (remainder == 0) {
            position = divided + offset;
        } else {
            if (remainder > itemHeight / 2) {
                position = divided + offset + 1;
            }
        }

        int childSize = views.getChildCount();
        for (int i = 0; i < childSize; i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            if (null == itemView) {
                return;
            }
            // Every row is forced to the single measured height so scroll offsets map exactly onto
            // rows.
            itemView.setHeight(itemHeight);
            if (pageType ==MULTI_LIGHT){
                if (position == i) {
                    itemView.setTextColor(ContextCompat.getColor(getContext(),R.color.wheel_text_emphasis));
                    itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectSize);
                } else {
                    itemView.setTextColor(ContextCompat.getColor(getContext(),R.color.wheel_text_normal));
                    itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, nomalSize);
                }
            }else {
                if (position == i) {
                    itemView.setTextColor(selectColor);
                } else {
                    itemView.setTextColor(nomalColor);
                }
            }

        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        refreshItemView(y);

        if (y > oldy) {
            scrollDirection = SCROLL_DIRECTION_DOWN;
        } else {
            scrollDirection = SCROLL_DIRECTION_UP;
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Records the real width, then reinstalls the line background so the default-mode lines
        // are placed from this width.
        viewWidth = w;
        setBackgroundDrawable(null);
    }

    /**
     * Captures the starting position before the first poll, so the task compares positions
     * newCheck ms apart.
     */
    public void startScrollerTask() {
        initialY = getScrollY();
        this.postDelayed(scrollerTask, newCheck);
    }

    /**
     * A copy of list is stored with padding added; for example ["a","b"] with offset 1 becomes
     * ["", "a", "b", ""]. Rows already in the container are not removed here, so clearItems should
     * run before the items are replaced.
     */
    public void setItems(List<String> list) {
        if (null == items) {
            items = new ArrayList<String>();
        }
        items.clear();
        items.addAll(list);

        // 前面和后面补全
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }

        initData();
    }

    /**
     * Must be set before setItems; the padding, displayItemCount and the cached band lines all use
     * this value.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * initData overwrites this value with 2 * offset + 1.
     */
    public void setDisplayItemCount(int displayItemCount) {
        this.displayItemCount = displayItemCount;
    }

    /**
     * Takes an index into the caller's list. Scrolling to position * itemHeight puts that item in
     * the centre band, because the band starts offset rows down. The scroll is posted so it runs
     * after layout has set itemHeight. No listener call is made here.
     */
    public void setSeletion(int position) {
        final int p = position;
        selectedIndex = p + offset;
        this.post(new Runnable() {

            @Override
            public void run() {
                HMWheelView.this.smoothScrollTo(0, p * itemHeight);
            }
        });

    }

    /**
     * Returns the padded entry, which is an empty string if the selection lands on a padding row.
     */
    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    /**
     * Removes the padding so the result indexes the caller's list.
     */
    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Only a finger lift starts polling, so a fling that continues after release is still
        // followed until it stops.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                startScrollerTask();
                break;
        }

        return super.onTouchEvent(ev);
    }

    // 选中回调
    private void onSeletedCallBack() {
        // onSelected receives the padded index, unlike getSeletedIndex, which subtracts offset.
        if (null != items && null != onWheelViewListener && selectedIndex<items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }

    }


    /**
     * Ignores the drawable passed in and always installs the band-line drawable. Before the first
     * size change, the width falls back to the display width, which requires the context to be an
     * Activity.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
        if (viewWidth == 0) {
            viewWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }
        // The paint, and so the line colour, is set only the first time; later calls to
        // setLineColor or setPageType do not change it.
        if (paint == null) {
            paint = new Paint();
            if (pageType ==MULTI_LIGHT){
                if (lineColor != 0){
                    paint.setColor(lineColor);
                }else {
                    paint.setColor(ContextCompat.getColor(getContext(),R.color.accent));
                }
            }else {
                if (lineColor != 0){
                    paint.setColor(lineColor);
                }else{
                    paint.setColor(Color.parseColor("#83cde6"));
                }
            }
            paint.setStrokeWidth(dip2px(1f));
        }

        background = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                // MULTI_LIGHT lines span the full width; default lines cover the middle
                // two-thirds, for example 180 to 900 pixels on a 1080-pixel-wide view.
                if (pageType ==MULTI_LIGHT){
                    canvas.drawLine(0, obtainSelectedAreaBorder()[0], getWidth(), obtainSelectedAreaBorder()[0],
                            paint);
                    canvas.drawLine(0, obtainSelectedAreaBorder()[1], getWidth(), obtainSelectedAreaBorder()[1],
                            paint);
                }else {
                    canvas.drawLine(viewWidth / 6, obtainSelectedAreaBorder()[0], viewWidth * 5 / 6, obtainSelectedAreaBorder()[0],
                            paint);
                    canvas.drawLine(viewWidth / 6, obtainSelectedAreaBorder()[1], viewWidth * 5 / 6, obtainSelectedAreaBorder()[1],
                            paint);
                }

            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter cf) {

            }

            @Override
            public int getOpacity() {
                return 0;
            }
        };

        super.setBackgroundDrawable(background);

    }

    // setter and getter
    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return onWheelViewListener;
    }

    public int getOffset() {
        return offset;
    }

    public int getDisplayItemCount() {
        return displayItemCount;
    }

    public List<String> getItems() {
        return items;
    }


    /**
     * Receives the padded index and its string whenever scrolling settles on a row.
     */
    public abstract static class OnWheelViewListener {
        public abstract void onSelected(int selectedIndex, String item);
    }

    //===========paint 相关=============
    Paint paint;

    /**
     * Band edges are offset and offset + 1 rows from the top, for example 100 and 200 with
     * itemHeight 100 and offset 1. They are computed on first use and never refreshed, so later
     * changes to itemHeight or offset do not move the lines.
     */
    private int[] obtainSelectedAreaBorder() {
        if (null == selectedAreaBorder) {
            selectedAreaBorder = new int[2];
            selectedAreaBorder[0] = itemHeight * offset;
            selectedAreaBorder[1] = itemHeight * (offset + 1);
        }
        return selectedAreaBorder;
    }

    /**
     * 清除所有item
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
        if (views != null) {
            views.removeAllViews();
        }
    }

    /**
     * Must be set before setItems, because row building reads it, and before the background is
     * first installed, because that sets the line colour.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getSelectSize() {
        return selectSize;
    }

    public void setSelectSize(int selectSize) {
        this.selectSize = selectSize;
    }

    public int getNomalSize() {
        return nomalSize;
    }

    public void setNomalSize(int nomalSize) {
        this.nomalSize = nomalSize;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public int getNomalColor() {
        return nomalColor;
    }

    public void setNomalColor(int nomalColor) {
        this.nomalColor = nomalColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getLineColor() {
        return lineColor;
    }
}
