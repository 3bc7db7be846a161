// Stand-in for ColorSeekBar (not served), written from this project's calls: a horizontal hue bar whose
// thumb picks the colour under the finger.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG), thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction; // thumb place along the bar, 0..1
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Custom XML attributes are never read here, so the bar is always the fixed rainbow at a fixed
     * height, unlike ColorSeekBar, which reads its colour seeds and sizes from the layout.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb.setColor(Color.WHITE);
        thumb.setShadowLayer(3, 0, 1, Color.GRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener l) {
        listener = l;
    }

    private float radius() {
        return getHeight() / 3f;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        bar.setShader(new LinearGradient(radius(), 0, w - radius(), 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(), cy = getHeight() / 2f, w = getWidth() - 2 * r;
        canvas.drawRoundRect(r, cy - r / 2, r + w, cy + r / 2, r / 2, r / 2, bar);
        canvas.drawCircle(r + fraction * w, cy, r, thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        float r = radius(), w = getWidth() - 2 * r;
        fraction = w <= 0 ? 0 : Math.max(0, Math.min(1, (e.getX() - r) / w));
        invalidate();
        // Equal RGB steps between the bar's stops are hue steps at full saturation and value.
        int color = Color.HSVToColor(new float[]{fraction * 360 % 360, 1, 1});
        if (listener != null) listener.onColorChangeListener(Math.round(fraction * 100), 255, color);
        return true;
    }
}
