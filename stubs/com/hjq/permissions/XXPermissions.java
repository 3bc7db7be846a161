// Stand-in for XXPermissions (not served), written from this project's calls: checks, and asks through the activity's result registry.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static int seq;
    private final Context ctx;
    private final List<String> perms = new ArrayList<>();

    private XXPermissions(Context ctx) {
        this.ctx = ctx;
    }

    public static XXPermissions with(Context ctx) {
        return new XXPermissions(ctx);
    }

    public XXPermissions permission(String... p) {
        perms.addAll(Arrays.asList(p));
        return this;
    }

    public static void startPermissionActivity(Context c, List<String> permissions) {
        // The permissions argument is ignored, so this always opens the app-details page, unlike
        // XXPermissions, which picks the settings page that suits the listed permissions.
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", c.getPackageName(), null));
        if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    // All-files access is a settings page from API 30; below it, it means read + write storage.
    private static boolean special(String p) {
        return Build.VERSION.SDK_INT >= 30 && Permission.MANAGE_EXTERNAL_STORAGE.equals(p);
    }

    private static List<String> runtime(String p) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(p) ? Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) : Arrays.asList(p);
    }

    private boolean has(String s) {
        return ContextCompat.checkSelfPermission(ctx, s) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean granted(String p) {
        // The no-argument form is this on the primary volume (its file is not otherwise used).
        if (special(p)) return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        for (String s : runtime(p)) if (!has(s)) return false;
        return true;
    }

    public void request(OnPermissionCallback cb) {
        step(cb, false);
    }

    private void step(OnPermissionCallback cb, boolean pageShown) {
        List<String> ask = new ArrayList<>();
        boolean page = false;
        for (String p : perms) {
            if (granted(p)) continue;
            if (special(p)) page = true;
            else for (String s : runtime(p)) if (!has(s)) ask.add(s);
        }
        boolean a = ctx instanceof ComponentActivity;
        if (a && page && !pageShown) {
            launch(new ActivityResultContracts.StartActivityForResult(), new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.fromParts("package", ctx.getPackageName(), null)), r -> step(cb, true));
        } else if (a && !ask.isEmpty()) {
            launch(new ActivityResultContracts.RequestMultiplePermissions(), ask.toArray(new String[0]), r -> answer(cb));
        } else {
            answer(cb);
        }
    }

    @SuppressWarnings("unchecked")
    private <I, O> void launch(ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> cb) {
        ActivityResultLauncher<I>[] l = new ActivityResultLauncher[1];
        l[0] = ((ComponentActivity) ctx).getActivityResultRegistry().register("xxp" + seq++, contract, o -> {
            l[0].unregister();
            cb.onActivityResult(o);
        });
        l[0].launch(input);
    }

    private void answer(OnPermissionCallback cb) {
        List<String> ok = new ArrayList<>(), no = new ArrayList<>();
        boolean never = false;
        for (String p : perms) {
            if (granted(p)) {
                ok.add(p);
                continue;
            }
            no.add(p);
            if (!special(p) && ctx instanceof Activity) {
                for (String s : runtime(p)) never |= !has(s) && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) ctx, s);
            }
        }
        if (!ok.isEmpty()) cb.onGranted(ok, no.isEmpty());
        if (!no.isEmpty()) cb.onDenied(no, never);
    }
}
