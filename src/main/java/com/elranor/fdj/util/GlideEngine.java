package com.elranor.fdj.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture selector's image loader, backed by Glide; requests for a finishing or destroyed
 * activity are dropped.
 */
public class GlideEngine implements ImageEngine {
    /**
     * A single stateless instance is shared by all callers.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // When the context is rejected nothing is loaded, and the ImageView keeps what it showed.
        if (ImageLoaderUtils.assertValidRequest(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
