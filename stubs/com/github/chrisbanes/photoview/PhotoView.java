// Stand-in for PhotoView (not served), written from this project's calls: fit-centre picture scaled about the view centre, pinch to zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector detector;
    private OnMatrixChangedListener listener;
    private float scale = 1, max = 3, rotation;
    private boolean zoomable = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                setScale(scale * d.getScaleFactor(), false);
                return true;
            }
        });
        apply();
    }

    /**
     * animate is ignored and values are clamped to 1..max, whereas PhotoView animates on request
     * and throws IllegalArgumentException for a scale outside its range.
     */
    public void setScale(float s, boolean animate) {
        scale = Math.max(1, Math.min(max, s));
        apply();
    }

    public float getScale() {
        return scale;
    }

    /**
     * No check is made against the other zoom levels, unlike PhotoView, which rejects a maximum
     * that is not above its medium scale.
     */
    public void setMaximumScale(float m) {
        max = m;
    }

    public void setZoomable(boolean z) {
        zoomable = z;
    }

    public void setRotationBy(float degrees) {
        rotation = (rotation + degrees) % 360;
        apply();
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener l) {
        listener = l;
    }

    @Override
    public void setImageDrawable(Drawable d) {
        super.setImageDrawable(d);
        scale = 1;
        apply();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        scale = 1;
        apply();
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!zoomable) return super.onTouchEvent(e);
        // Only pinch zoom is handled, with no drag to pan, double-tap zoom or fling as in
        // PhotoView.
        detector.onTouchEvent(e);
        return true;
    }

    private void apply() {
        Drawable d = getDrawable();
        // Runs from the superclass constructor before this class's fields exist.
        if (matrix == null || d == null) return;
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.reset();
        if (w > 0 && h > 0 && r.width() > 0 && r.height() > 0) {
            matrix.setRectToRect(r, new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        matrix.postScale(scale, scale, w / 2, h / 2);
        matrix.postRotate(rotation, w / 2, h / 2);
        setImageMatrix(matrix);
        matrix.mapRect(r);
        if (listener != null) listener.onMatrixChanged(r);
    }
}
