// Stand-in for the banner slider library (not served), written from this project's calls: shows one picture at a
// time; a swipe or a tap moves on, wrapping at the ends.
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {
    private final ImageSlideViewHolder holder;
    private final GestureDetector gestures;
    private SliderAdapter adapter;
    private int position;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder = new ImageSlideViewHolder(image);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap moves on one slide here, whereas in the library a tap goes to the
                // slide-click listener and leaves the slide where it is.
                setSelectedSlide(position + 1);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                setSelectedSlide(position + (vx < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        setSelectedSlide(0);
    }

    private void setSelectedSlide(int slide) {
        int n = adapter == null ? 0 : adapter.getItemCount();
        if (n == 0) return;
        position = (slide % n + n) % n;
        adapter.onBindImageSlide(position, holder);
    }

    public int getSelectedSlidePosition() {
        return position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return gestures.onTouchEvent(e);
    }
}
