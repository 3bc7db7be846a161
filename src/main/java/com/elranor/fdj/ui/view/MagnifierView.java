/*
 * Adds a round lens view to a root ViewGroup and paints a snapshot of a source view into it,
 * scaled about the lens centre so the area under the lens appears enlarged. Builder collects size,
 * position, scale, transparency and tint. startViewToRoot attaches the lens and posts the first
 * capture, update swaps the source and recaptures while showing, and closeViewToRoot detaches it.
 * Dragging only re-runs onDraw against the same bitmap, so changes in the source show only after
 * update.
 */
package com.elranor.fdj.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 放大镜: a draggable round lens over rootVg showing the source view magnified around its centre.
 */
public class MagnifierView extends View {

    /**
     * Mirrors whether the lens is attached; startViewToRoot and closeViewToRoot check it, so
     * repeated calls do nothing.
     */
    public boolean isShowing;
    private final ViewGroup rootVg;
    private final int w, h;
    private final float scale;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path circle = new Path();
    private final int tint;
    /**
     * Starts as rootVg itself, so before any update the lens magnifies the whole root.
     */
    private View source;
    private Bitmap bitmap;
    /**
     * Source's top-left minus rootVg's top-left in window coordinates, taken at capture time;
     * onDraw uses it to line the bitmap up with the lens position in the root.
     */
    private int offX, offY;
    private boolean capturing;
    private float downX, downY, startX, startY;

    private MagnifierView(Builder b) {
        super(b.context);
        rootVg = b.rootVg;
        source = b.rootVg;
        w = b.w;
        h = b.h;
        scale = b.scale;
        tint = b.color;
        setTranslationX(b.x);
        setTranslationY(b.y);
        // b.alpha is a transparency from 0 to 255, clamped and inverted: 0 gives opacity 1, 255
        // gives 0, and 64 gives 191/255.
        setAlpha(Math.max(0, Math.min(255, 255 - b.alpha)) / 255f);
        // Two pixels inside half the shorter side, so the 4px stroke, which reaches 2px outward,
        // stays inside the view; 300x300 gives 148.
        radius = Math.min(w, h) / 2f - 2;
        circle.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
    }

    public void update(View view) {
        source = view;
        if (isShowing) {
            capture();
        }
    }

    public void startViewToRoot() {
        if (isShowing) {
            return;
        }
        rootVg.addView(this, w, h);
        isShowing = true;
        // Deferred to a later main-thread message; a source with zero width or height makes
        // capture return and leaves the lens white.
        post(this::capture);
    }

    public void closeViewToRoot() {
        if (!isShowing) {
            return;
        }
        rootVg.removeView(this);
        isShowing = false;
    }

    // draws the source into a bitmap; this lens skips itself while the root is being drawn
    private void capture() {
        int sw = source.getWidth(), sh = source.getHeight();
        if (sw <= 0 || sh <= 0) {
            return;
        }
        if (bitmap == null || bitmap.getWidth() != sw || bitmap.getHeight() != sh) {
            bitmap = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
        }
        // Cleared because the bitmap is reused, and transparent parts of a new draw would
        // otherwise keep old pixels.
        bitmap.eraseColor(Color.TRANSPARENT);
        capturing = true;
        source.draw(new Canvas(bitmap));
        capturing = false;
        int[] a = new int[2], b = new int[2];
        source.getLocationInWindow(a);
        rootVg.getLocationInWindow(b);
        offX = a[0] - b[0];
        offY = a[1] - b[1];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (capturing) {
            return;
        }
        canvas.save();
        canvas.clipPath(circle);
        canvas.drawColor(Color.WHITE);
        if (bitmap != null) {
            canvas.translate(w / 2f, h / 2f);
            canvas.scale(scale, scale);
            // A bitmap point p lands at w/2 + scale*(p + off - getX() - w/2). With getX 100, w
            // 300, off 0 and scale 2, bitmap x 250 lands at 150, the centre.
            canvas.translate(offX - getX() - w / 2f, offY - getY() - h / 2f);
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
        // The tint is painted over the image, so its alpha decides how much shows through; the
        // default colour 0 is fully transparent.
        paint.setColor(tint);
        canvas.drawCircle(w / 2f, h / 2f, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF9E9E9E);
        canvas.drawCircle(w / 2f, h / 2f, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Bounds keep getX between 0 and rootVg width minus w, because translation runs
                // from -getLeft() to that width minus w minus getLeft().
                float maxX = Math.max(0, rootVg.getWidth() - w - getLeft());
                float maxY = Math.max(0, rootVg.getHeight() - h - getTop());
                setTranslationX(Math.max(-getLeft(), Math.min(maxX, startX + event.getRawX() - downX)));
                setTranslationY(Math.max(-getTop(), Math.min(maxY, startY + event.getRawY() - downY)));
                invalidate();
                break;
        }
        // Consumes every event, so touches on the lens never reach views beneath it.
        return true;
    }

    public static class Builder {
        private final Context context;
        private ViewGroup rootVg;
        private int x, y, w = 300, h = 300, alpha, color;
        private float scale = 2;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder rootVg(ViewGroup rootVg) {
            this.rootVg = rootVg;
            return this;
        }

        public Builder initLT(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder viewWH(int w, int h) {
            this.w = w;
            this.h = h;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder alpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder color(String color) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            this.color = Color.parseColor(color);
            return this;
        }

        /**
         * rootVg must be set before startViewToRoot, which adds the view to it with no null check.
         */
        public MagnifierView build() {
            return new MagnifierView(this);
        }
    }
}
