// Stand-in for the banner slider library (not served), written from this project's calls: one page's picture.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

public class ImageSlideViewHolder {
    private final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(int drawableRes) {
        imageView.setImageResource(drawableRes);
    }
}
