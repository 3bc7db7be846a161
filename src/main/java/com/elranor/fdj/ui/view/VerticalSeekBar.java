/*
 * Draws a vertical track with a round thumb and maps the thumb's height to a float progress
 * between minCount and maxCount. A touch down or move turns the finger's y into progress through
 * setProgress, which clamps it, and then calls onSlideChange. Up or cancel calls onSlideStopTouch
 * with the last value.
 */
package com.elranor.fdj.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖直滑块: bottom = min, top = max; dragging reports progress, setProgress does not.
 */
public class VerticalSeekBar extends View {

    public interface OnSlideChangeListener {
        void onSlideChange(View view, float progress);

        void onSlideStopTouch(View view, float progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * The defaults give steps 0 to 19. Changing min or max does not re-clamp progress; onDraw
     * clamps the drawn position instead.
     */
    private float maxCount = 19, minCount = 0, progress = 0;
    private boolean dragable = true;
    private OnSlideChangeListener listener;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDragable(boolean dragable) {
        this.dragable = dragable;
    }

    public void setOnSlideChangeListener(OnSlideChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setMinCount(float minCount) {
        this.minCount = minCount;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(minCount, Math.min(maxCount, progress));
        invalidate();
    }

    /**
     * The radius is 10dp, or half the width when the view is narrower; the track ends r from the
     * top and bottom so the thumb is never cut off.
     */
    private float radius() {
        return Math.min(getWidth() / 2f, 10 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(), cx = getWidth() / 2f, top = r, bottom = getHeight() - r;
        float range = maxCount - minCount;
        // Progress 5 on 0..19 gives 5/19 ≈ 0.263; an empty or inverted range draws the thumb at
        // the bottom.
        float f = range <= 0 ? 0 : Math.max(0, Math.min(1, (progress - minCount) / range));
        float y = bottom - f * (bottom - top);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setColor(0x99FFFFFF);
        // Above the thumb the track is translucent white and below it orange, so the filled share
        // reads from the bottom.
        canvas.drawLine(cx, top, cx, y, paint);
        paint.setColor(0xFFFF9800);
        canvas.drawLine(cx, y, cx, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        // r - density keeps the 2dp outline, which reaches 1dp outward, inside the radius.
        canvas.drawCircle(cx, y, r - density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFFFF9800);
        canvas.drawCircle(cx, y, r - density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragable) {
            // Returning false lets the touch go to views beneath, and the listener hears nothing.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: a tap moves the thumb too
            case MotionEvent.ACTION_MOVE:
                float r = radius(), span = getHeight() - 2 * r;
                // The inverse of onDraw: height 220, r 10 and y 60 give (220-10-60)/200 = 0.75,
                // which is progress 14.25 on 0..19; points past either end are clamped by
                // setProgress.
                float f = span <= 0 ? 0 : (getHeight() - r - event.getY()) / span;
                setProgress(minCount + f * (maxCount - minCount));
                if (listener != null) {
                    listener.onSlideChange(this, progress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onSlideStopTouch(this, progress);
                }
                break;
        }
        // Returning true keeps MOVE and UP coming after DOWN.
        return true;
    }
}
