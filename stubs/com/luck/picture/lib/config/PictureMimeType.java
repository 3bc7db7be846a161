// Stand-in for PictureSelector (not served), written from this project's calls: the media kind.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
