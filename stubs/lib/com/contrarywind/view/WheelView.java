// Stand-in for the contrarywind WheelView (not served by any registry here): a vertical picker that shows itemsVisibleCount rows of its adapter's items
// around the current item; dragging moves the current item row by row and, on release, reports the new one.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType {
        FILL,
        WRAP
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int itemsVisibleCount = 7;
    private boolean alphaGradient;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private float textSize = 18;
    private float lineSpacingMultiplier = 1.6f;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private float scrollOffset;
    private float lastY;
    private int itemAtTouchStart;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item without reporting it; only the user's scrolling is reported. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        scrollOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getItemsVisibleCount() {
        return itemsVisibleCount;
    }

    /** An even count is rounded up so the current item sits in the middle row. */
    public void setItemsVisibleCount(int count) {
        // The library's wheel also adds two to the rounded count for the partly shown rows above
        // and below; this one keeps the count as rounded and draws one extra row on each side in
        // onDraw instead.
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public boolean isAlphaGradient() {
        return alphaGradient;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Only draws the label on the centre row; this wheel draws no label, so it only records the choice. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    /** In sp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size;
            requestLayout();
            invalidate();
        }
    }

    public float getLineSpacingMultiplier() {
        return lineSpacingMultiplier;
    }

    /** The row height in text heights, kept between 1 and 4. */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, Math.min(4f, multiplier));
        requestLayout();
        invalidate();
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public DividerType getDividerType() {
        return dividerType;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public int getTextColorOut() {
        return textColorOut;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public int getTextColorCenter() {
        return textColorCenter;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    private float itemHeight() {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        paint.setTextSize(px);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, px) * lineSpacingMultiplier;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        int half = itemsVisibleCount / 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = -half - 1; i <= half + 1 && count > 0; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Rows are laid out flat at equal spacing; the library's wheel draws them as on a
            // turning drum, squeezing rows toward the top and bottom.
            float y = centerY + i * rowHeight - scrollOffset;
            float distance = Math.abs(y - centerY) / rowHeight;
            paint.setColor(distance < 0.5f ? textColorCenter : textColorOut);
            if (alphaGradient) {
                paint.setAlpha((int) (255 * Math.max(0.1f, 1f - distance / (half + 1))));
            }
            canvas.drawText(textAt(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setColor(dividerColor);
        float left = 0, right = getWidth();
        if (dividerType == DividerType.WRAP && count > 0) {
            float textWidth = paint.measureText(textAt(currentItem));
            left = (getWidth() - textWidth) / 2 - 8;
            right = (getWidth() + textWidth) / 2 + 8;
        }
        canvas.drawLine(left, centerY - rowHeight / 2, right, centerY - rowHeight / 2, paint);
        canvas.drawLine(left, centerY + rowHeight / 2, right, centerY + rowHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0) {
            return false;
        }
        float rowHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                itemAtTouchStart = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                while (Math.abs(scrollOffset) >= rowHeight / 2) {
                    int step = scrollOffset > 0 ? 1 : -1;
                    if (!cyclic && (currentItem + step < 0 || currentItem + step >= count)) {
                        scrollOffset = 0;
                        break;
                    }
                    currentItem = cyclic ? ((currentItem + step) % count + count) % count : currentItem + step;
                    scrollOffset -= step * rowHeight;
                }
                invalidate();
                return true;
            // Lifting the finger snaps straight back to the current row and reports a change at
            // once; the library's wheel instead flings on with the release speed, scrolls to a
            // tapped row and reports once the motion settles.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                if (currentItem != itemAtTouchStart && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return true;
        }
    }
}
