/*
 * Draws a horizontal progress bar with round ends: a full-width background line in bgColor, then a
 * line in progressColor whose length follows progress divided by max. Colors, max and the starting
 * progress come from the horizontalProgressView XML attributes. onMeasure stores the view size,
 * which onDraw and the paint factory both read. setProgress changes the value and asks for a
 * redraw, and one paint is recolored before each of the two lines.
 */
package com.torsavio.freevpn.ui.view.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.common.ActivityHolder;
import com.torsavio.freevpn.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * 水平进度
 */
public final class HorizontalProgressView extends View {
    /**
     * Measured size in pixels, copied in onMeasure; both stay 0 until the first measure pass.
     */
    public float measuredWidth;
    public float measuredHeight;
    public int bgColor;
    public int progressColor;
    public float max;
    public float progress;

    /**
     * Supplies the single Paint used for both lines, built by BgPaintFactory; its stroke width is
     * read from measuredHeight at the moment the factory runs.
     */
    public final Lazy bgPaintLazy;
    private final Paint getBgPaint() {
        return (Paint) bgPaintLazy.getValue();
    }

    public HorizontalProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (attributeSet != null) {
            // Any missing attribute falls back to 0.
            TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.horizontalProgressView, 0, 0);
            this.bgColor = obtainStyledAttributes.getColor(R.styleable.horizontalProgressView_bgColor, 0);
            this.progressColor = obtainStyledAttributes.getColor(R.styleable.horizontalProgressView_progressColor, 0);
            this.max = obtainStyledAttributes.getFloat(R.styleable.horizontalProgressView_max, 0.0f);
            this.progress = obtainStyledAttributes.getFloat(R.styleable.horizontalProgressView_progressValue, 0.0f);
            obtainStyledAttributes.recycle();
        }
        this.bgPaintLazy = ActivityHolder.lazy(new BgPaintFactory());
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            // Half the height is both the vertical center and the horizontal inset: with stroke
            // width equal to the height, each round cap reaches out by this much, so the inset
            // keeps the caps inside the view. Example: width 200 and height 10 give a background
            // line from x=5 to x=195 at y=5.
            float strokeWidth = this.measuredHeight / 2f;
            getBgPaint().setColor(this.bgColor);
            canvas.drawLine(strokeWidth, strokeWidth, this.measuredWidth - strokeWidth, strokeWidth, getBgPaint());
            // Progress of 0 or below draws only the background. For progress 30 of max 100 on that
            // view, ratio is 0.3 and the bar ends at x = 195 * 0.3 = 58.5.
            if (this.progress > 0.0f) {
                getBgPaint().setColor(this.progressColor);
                float ratio = this.progress / this.max;
                canvas.drawLine(strokeWidth, strokeWidth, (this.measuredWidth - strokeWidth) * ratio, strokeWidth, getBgPaint());
            }
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredWidth = getMeasuredWidth();
        this.measuredHeight = getMeasuredHeight();
    }

    /**
     * No clamping is applied; invalidate schedules onDraw so the new value shows.
     */
    public final void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public HorizontalProgressView(Context context) {
        // Mask 6 sets bits 2 and 4, so both the attribute set and the style fall back, to null and
        // 0.
        this(context, null, 0, 6, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Bits of the mask select which arguments fall back to their defaults.
    public HorizontalProgressView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    final class BgPaintFactory extends Lambda<Paint> implements Function0<Paint> {
        BgPaintFactory() {
            super(0);
        }

        @Override
        public final Paint invoke() {
            Paint paint = new Paint();
            HorizontalProgressView horizontalProgressView = HorizontalProgressView.this;
            paint.setAntiAlias(true);
            paint.setStrokeWidth(horizontalProgressView.measuredHeight);
            paint.setStrokeCap(Paint.Cap.ROUND);
            return paint;
        }
    }
}
