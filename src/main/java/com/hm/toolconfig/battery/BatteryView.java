/*
 * Draws a battery gauge on a Canvas, either lying flat with a rounded cap on the right or standing
 * upright with a square cap on top. The constructor reads colors, sizes, orientation and starting
 * power from XML attributes. onMeasure caches the view size and derives the cap size, then onDraw
 * hands off to the horizontal or vertical routine. Each routine fills a share of the body in
 * proportion to power, in a color chosen from the charging state and the lowBattery and
 * healthBattery thresholds. One Paint is reused for every shape and text, so each routine resets
 * style, color and stroke width before drawing.
 */
package com.hm.toolconfig.battery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;

import com.evlevio.smarthome.viewer.util.ScaleUtils;
import com.hm.base.BaseApp;
import com.hm.toolconfig.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BatteryView extends View {
    // 电量百分比(0-100)
    private int power = 100;
    // 低电量
    private int lowBattery = 30;
    private boolean charging; // 是否在充电

    /**
     * Exclusive upper bound of the middle color band. With the defaults 30 and 40, power 29 uses
     * lowBatteryColor, 35 uses healthBatteryColor and 40 uses happyBatteryColor. Neither threshold
     * is read from XML.
     */
    private int healthBattery = 40; // 健康电量

    private int strokeColor; // 边框颜色
    private int strokeWidth; // 边框宽度
    private int strokeGap = 2;
    /**
     * onMeasure caches the measured size here, and all drawing coordinates are computed from these
     * two values.
     */
    private int width;
    private int height;
    /**
     * onMeasure sets both cap sizes to the same value, which is one third of the inner
     * cross-section. They stay 0 until the first measure pass.
     */
    private int capWidth;
    private int capHeight;

    /**
     * Horizontal mode insets the fill by this on its left, top and bottom. Vertical mode insets by
     * strokeWidth instead and does not read this.
     */
    private int capacityMargin; // power离边框的间隙

    private int lowBatteryColor; // 低电量颜色
    private int healthBatteryColor; // 正常电量颜色
    private int happyBatteryColor; // 高电量颜色
    private int chargingColor; // 充电颜色
    private int lowChargingColor; // 电量很低时的充电颜色
    // 方向 0：水平  其他：竖直
    private int orientation;

    // 百分比
    private boolean showPercent;
    private int percentColor;
    private float percentSize;


    /**
     * Shared by the frame, fill, cap and text. Anti-alias and text alignment, once set for the
     * percentage, stay set for later frames.
     */
    private Paint paint = new Paint();

    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    /**
     * Decoded once per instance. getResources already works here because field initializers run
     * after the View super constructor.
     */
    private Bitmap icon = BitmapFactory.decodeResource(getResources(), com.hm.resourcesmodule.R.mipmap.ic_battery_charging);

    /**
     * This is the only constructor, so an AttributeSet is always expected. Defaults are a 1dp
     * stroke, 11sp percent text, a 1px margin, horizontal orientation and power 100. The
     * TypedArray is recycled once all values are read.
     */
    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BatteryView);
        strokeColor = typedArray.getColor(R.styleable.BatteryView_batteryStrokeColor, Color.BLACK);
        strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.BatteryView_batteryStrokeWidth, ScaleUtils.dip2px(context, 1f));
        capacityMargin = typedArray.getDimensionPixelOffset(R.styleable.BatteryView_batteryCapacityMargin, 1);
        lowBatteryColor = typedArray.getColor(R.styleable.BatteryView_batteryLowColor, Color.RED);
        healthBatteryColor = typedArray.getColor(R.styleable.BatteryView_batteryHealthColor, Color.parseColor("#76AE00"));
        happyBatteryColor = typedArray.getColor(R.styleable.BatteryView_batteryHappyColor, Color.GREEN);
        chargingColor = typedArray.getColor(R.styleable.BatteryView_batteryChargingColor, Color.YELLOW);
        lowChargingColor = typedArray.getColor(R.styleable.BatteryView_batteryLowChargingColor, Color.YELLOW);
        orientation = typedArray.getInt(R.styleable.BatteryView_batteryOrientation, 0);
        power = typedArray.getInt(R.styleable.BatteryView_batteryPower, 100);
        showPercent = typedArray.getBoolean(R.styleable.BatteryView_batteryShowPercent, false);
        percentColor = typedArray.getColor(R.styleable.BatteryView_batteryPercentColor, Color.WHITE);
        percentSize = typedArray.getDimensionPixelOffset(R.styleable.BatteryView_batteryPercentSize, ScaleUtils.sp2px(context, 11));
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Orientation 0 draws horizontally; any other value draws vertically.
        if (orientation == 0) {
            drawHorizontal(canvas);
        } else {
            drawVertical(canvas);
        }
    }


    private void drawHorizontal(Canvas canvas) {

        // A stroke is centered on the shape's edge, so insetting by half its width keeps the whole
        // frame inside the padding.
        float deviation = strokeWidth / 2f;

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // 绘制外框
        RectF rectF = new RectF(getPaddingStart() + deviation, getPaddingTop() + deviation, width - getPaddingEnd() - capHeight, height - getPaddingBottom() - deviation);
        // The corner radius is a fixed 6 px in both x and y.
        canvas.drawRoundRect(rectF, 6, 6, paint);
        // 填充power
        paint.setStyle(Paint.Style.FILL);

        // power的框
        float capacityWidth = (width - getPaddingStart() - getPaddingEnd() - strokeWidth * 2 - capWidth / 2f) * power / 100f;
        // Fill length is the inner length minus both strokes and half the cap, scaled by power.
        // For example, width 100, no padding, strokeWidth 3 and capWidth 8 give (100 - 6 - 4) * 50
        // / 100 = 45 at power 50.
        RectF rectPower = new RectF(getPaddingStart() + capacityMargin, getPaddingTop() + capacityMargin, getPaddingStart() + deviation + capacityWidth - capacityMargin, height - getPaddingBottom() - capacityMargin);
        // While charging, only one split applies: below lowBattery or not. When not charging,
        // three color bands apply.
        if (charging) {
            if (power < lowBattery) {
                paint.setColor(lowChargingColor);
            } else {
                paint.setColor(chargingColor);
            }
        } else {
            if (power < lowBattery) {
                paint.setColor(lowBatteryColor);
            } else if (power < healthBattery) {
                paint.setColor(healthBatteryColor);
            } else {
                paint.setColor(happyBatteryColor);
            }
        }
        canvas.drawRoundRect(rectPower, 6, 6, paint);

        //电池头
        RectF rectF1 = new RectF(width - getPaddingEnd() - capWidth * 1.5f + 2f, height / 2f - capHeight / 2f,
                width - getPaddingEnd() - capWidth * 0.5f + 2f, height / 2f + capHeight / 2f);
        // The cap is the right half of an oval capWidth wide, swept 180 degrees clockwise from -90
        // with useCenter. Style is still FILL, so the half-disc is filled in stroke color.
        paint.setColor(strokeColor);
        canvas.drawArc(rectF1, -90, 180, true, paint);

        String powerText = String.valueOf(power);
        float textWidth = 0;
        // 中间的百分比
        float centerX = rectF.centerX();
        if (charging) {
            // While charging, the text moves to four fifths of the frame's center x to leave room
            // for the icon on its right. For example, a center of 50 becomes 40.
            centerX = (centerX / 5f) * 4;
        }

        if (showPercent) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(percentSize);
            paint.setColor(percentColor);
            paint.setStrokeWidth(1);
            textWidth = paint.measureText(powerText);
            // The baseline height/2 + (bottom - top)/2 - bottom centers the font box vertically on
            // height/2. top is negative, so bottom - top is the full box height.
            canvas.drawText(powerText, centerX,
                    height / 2f + (paint.getFontMetrics().bottom - paint.getFontMetrics().top) / 2f -
                            paint.getFontMetrics().bottom, paint);
        }


        if (charging) {
            // 充电时显示的icon
            float iconWidth = BaseApp.app.getResources().getDimension(com.hm.resourcesmodule.R.dimen.grid_item_inner_gap);
            float iconHeight = BaseApp.app.getResources().getDimension(com.hm.resourcesmodule.R.dimen.battery_icon_height);
            float left;
            // With the percentage shown, the icon starts 2 px right of the text's right edge;
            // otherwise it is centered on the frame. Its top lines up with the top of the fill.
            if (showPercent) {
                left = centerX + textWidth / 2 + 2f;
            } else {
                left = rectF.centerX() - iconWidth / 2;
            }
            RectF destRectF = new RectF(left, getPaddingTop() + capacityMargin, left + iconWidth, getPaddingTop() + capacityMargin + iconHeight);
            // A null source rectangle scales the whole bitmap into destRectF.
            canvas.drawBitmap(icon, null, destRectF, bitmapPaint);
        }
    }


    private void drawVertical(Canvas canvas) {

        float deviation = strokeWidth / 2f;

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // 绘制外框
        RectF rectF = new RectF(getPaddingStart() + deviation, getPaddingTop() + capHeight, width - getPaddingEnd(), height - getPaddingBottom() - deviation);
        // The frame has square corners, and its top starts capHeight below the padding to leave
        // room for the cap.
        canvas.drawRect(rectF, paint);
        // 填充power
        paint.setStyle(Paint.Style.FILL);

        // power的框
        float capacityWidth = (height - getPaddingTop() - getPaddingBottom() - strokeWidth * 2 - capHeight) * power / 100f;
        // The fill grows up from the bottom by (inner height - 2 strokes - capHeight) * power /
        // 100. For example, height 100, strokeWidth 2, capHeight 8 and power 75 give 88 * 75 / 100
        // = 66.
        RectF rectPower = new RectF(getPaddingStart() + strokeWidth, height - getPaddingBottom() - strokeWidth - capacityWidth - deviation,
                width - getPaddingEnd() - deviation, height - getPaddingBottom() - strokeWidth);
        // In vertical mode, charging always uses chargingColor and lowChargingColor is not
        // consulted.
        if (charging) {
            paint.setColor(chargingColor);
        } else {
            if (power < lowBattery) {
                paint.setColor(lowBatteryColor);
            } else if (power < healthBattery) {
                paint.setColor(healthBatteryColor);
            } else {
                paint.setColor(happyBatteryColor);
            }
        }
        canvas.drawRect(rectPower, paint);

        //电池头
        RectF rectF1 = new RectF(width / 2f - capWidth / 2f, getPaddingTop(), width / 2f + capWidth / 2f, getPaddingTop() + capHeight);
        paint.setColor(strokeColor);
        // The cap is a filled rectangle capWidth wide and capHeight tall, centered horizontally at
        // the top of the content area.
        canvas.drawRect(rectF1, paint);

        if (showPercent) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(percentSize);
            paint.setColor(percentColor);
            paint.setStrokeWidth(1);
            // The text is centered on the whole view with the same baseline formula, and there is
            // no charging offset here.
            canvas.drawText(String.valueOf(power), width / 2f,
                    height / 2f + (paint.getFontMetrics().bottom - paint.getFontMetrics().top) / 2f -
                            paint.getFontMetrics().bottom, paint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        if (orientation == 0) {
            // The cap side is a third of the cross dimension minus both strokes, using integer
            // division. For example, height 30, no padding and strokeWidth 3 give (30 - 6) / 3 =
            // 8.
            capWidth = (height - getPaddingTop() - getPaddingBottom() - strokeWidth * 2) / 3;
        } else {
            capWidth = (width - getPaddingStart() - getPaddingEnd() - strokeWidth * 2) / 3;
        }
        capHeight = capWidth;

    }

    public void setCapacityMargin(@Dimension int capacityMargin) {
        this.capacityMargin = capacityMargin;
    }

    /**
     * This does not invalidate, so the change shows only on the next redraw.
     */
    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public void setChargingColor(@ColorInt int chargingColor) {
        this.chargingColor = chargingColor;
    }

    /**
     * Takes a color resource id, not a color int, and resolves it into strokeColor.
     */
    public void setColor(@ColorRes int color) {
        this.strokeColor = getResources().getColor(color);
    }

    public void setHappyBatteryColor(@ColorInt int happyBatteryColor) {
        this.happyBatteryColor = happyBatteryColor;
    }

    public void setHealthBattery(int healthBattery) {
        this.healthBattery = healthBattery;
    }

    public void setHealthBatteryColor(@ColorInt int healthBatteryColor) {
        this.healthBatteryColor = healthBatteryColor;
    }

    public void setLowBattery(int lowBattery) {
        this.lowBattery = lowBattery;
    }

    public void setLowBatteryColor(@ColorInt int lowBatteryColor) {
        this.lowBatteryColor = lowBatteryColor;
    }

    public void setLowChargingColor(int lowChargingColor) {
        this.lowChargingColor = lowChargingColor;
    }

    /**
     * Cap size is derived per orientation in onMeasure, so the cap resizes only after a new
     * measure pass.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPercentColor(@ColorInt int percentColor) {
        this.percentColor = percentColor;
    }

    public void setPercentSize(@Dimension int size) {
        this.percentSize = size;
    }

    /**
     * Clamps to 0..100 (120 becomes 100, -5 becomes 0), then invalidates so the view redraws.
     */
    public void setPower(int power) {
        this.power = power;
        if (power < 0)
            this.power = 0;
        else if (power > 100)
            this.power = 100;
        invalidate();
    }

    public int getPower() {
        return power;
    }

    public boolean getCharging() {
        return charging;
    }

    public boolean getShowPercent() {
        return showPercent;
    }

    public void setShowPercent(boolean showPercent) {
        this.showPercent = showPercent;
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * The new width reaches the cap size only on the next onMeasure.
     */
    public void setStrokeWith(@Dimension int strokeWith) {
        this.strokeWidth = strokeWith;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Orientation {
    }

}
