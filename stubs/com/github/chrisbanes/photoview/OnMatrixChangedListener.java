// Stand-in for PhotoView (not served), written from this project's calls: reports the displayed picture's bounds.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
