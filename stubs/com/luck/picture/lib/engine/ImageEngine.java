// Stand-in for PictureSelector (not served), written from this project's calls: the image loader the app supplies.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
