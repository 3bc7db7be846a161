// Stand-in for PictureSelector (not served), written from this project's calls: the pick's answer.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
