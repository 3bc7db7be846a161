// Stand-in for PictureSelector (not served), written from this project's calls: picks one image with the system picker, JPEG-compressed on request.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public final class PictureSelector {
    private static int seq;
    private final ComponentActivity activity;
    private boolean compress;
    private int quality = 80;

    private PictureSelector(Activity activity) {
        this.activity = (ComponentActivity) activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The media type is ignored here, and so are the engine, camera, GIF, zoom, selection-mode and
     * direct-return options below, since the system picker always returns at most one image;
     * PictureSelector shows its own album, which applies them.
     */
    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    public PictureSelector imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelector isCamera(boolean b) {
        return this;
    }

    public PictureSelector isGif(boolean b) {
        return this;
    }

    public PictureSelector isZoomAnim(boolean b) {
        return this;
    }

    public PictureSelector isCompress(boolean b) {
        compress = b;
        return this;
    }

    public PictureSelector compressQuality(int q) {
        quality = q;
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        return this;
    }

    public PictureSelector isSingleDirectReturn(boolean b) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        ActivityResultLauncher<Intent>[] l = new ActivityResultLauncher[1];
        l[0] = activity.getActivityResultRegistry().register("pictureselector" + seq++,
                new ActivityResultContracts.StartActivityForResult(), r -> {
                    l[0].unregister();
                    Uri uri = r.getResultCode() == Activity.RESULT_OK && r.getData() != null ? r.getData().getData() : null;
                    // The compressed file's Uri is put in the path here, unlike PictureSelector,
                    // whose LocalMedia keeps the original path and gives the compressed one
                    // through getCompressPath.
                    if (uri == null) listener.onCancel();
                    else listener.onResult(Collections.singletonList(new LocalMedia(compress ? compress(uri) : uri.toString())));
                });
        l[0].launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE));
    }

    // JPEG copy in the cache dir as a file:// Uri; the picked Uri when it cannot be decoded.
    private String compress(Uri uri) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) return uri.toString();
            File f = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            return Uri.fromFile(f).toString();
        } catch (Exception e) {
            return uri.toString();
        }
    }
}
