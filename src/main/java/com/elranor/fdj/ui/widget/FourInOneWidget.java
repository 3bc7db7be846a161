/*
 * Home-screen widget with four taps in one layout: tv_album opens AlbumActivity, tv_zoom opens
 * CameraActivity, tv_sos opens MainActivity with action com.elranor.fdj.sos, and tv_flashlight
 * opens FlashlightActivity with action com.elranor.fdj.flashlight. setRemoteView builds one fresh
 * RemoteViews from R.layout.widget_four_in_one, binds all four PendingIntents to it and pushes it
 * to every instance through the cached ComponentName. It runs from onUpdate once per id, and again
 * at the end of each onReceive after super has dispatched the broadcast.
 */
package com.elranor.fdj.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.elranor.fdj.R;
import com.elranor.fdj.ui.activity.album.AlbumActivity;
import com.elranor.fdj.ui.activity.camera.CameraActivity;
import com.elranor.fdj.ui.activity.flashlight.FlashlightActivity;
import com.elranor.fdj.ui.activity.main.MainActivity;

/**
 * Implementation of App Widget functionality.
 */
public class FourInOneWidget extends AppWidgetProvider {

    private static ComponentName componentName;
    private static RemoteViews remoteView;

    /**
     * appWidgetId is ignored; the update targets the component, so every instance is redrawn on
     * each call.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        setRemoteView(context);
    }

    public static ComponentName getComponentName(Context context) {
        if (componentName == null) {
            componentName = new ComponentName(context, FourInOneWidget.class);
        }
        return componentName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        setRemoteView(context);
    }

    private static void setRemoteView(Context context) {
        // A new view each time: actions added to the cached one would pile up.
        remoteView = null;
        // Request codes 201 to 204 give each of the four taps its own code. With
        // FLAG_UPDATE_CURRENT, a later call reuses the PendingIntent whose code and intent match
        // and replaces its extras, rather than adding a new one.
        PendingIntent albumPendingIntent = PendingIntent.getActivity(context,
                201, new Intent(context, AlbumActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteView(context).setOnClickPendingIntent(R.id.tv_album,
                albumPendingIntent);

        PendingIntent zoomPendingIntent = PendingIntent.getActivity(context,
                202, new Intent(context, CameraActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteView(context).setOnClickPendingIntent(R.id.tv_zoom,
                zoomPendingIntent);

        Intent sosIntent = new Intent(context, MainActivity.class);
        sosIntent.setAction("com.elranor.fdj.sos");
        // Code 203 with MainActivity and the sos action is the same pair SosWidget uses, so both
        // widgets resolve to one PendingIntent; its contents are identical, so the update flag
        // changes nothing in it.
        PendingIntent sosPendingIntent = PendingIntent.getActivity(context,
                203, sosIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteView(context).setOnClickPendingIntent(R.id.tv_sos,
                sosPendingIntent);

        Intent flashlightIntent = new Intent(context, FlashlightActivity.class);
        flashlightIntent.setAction("com.elranor.fdj.flashlight");
        PendingIntent flashlightPendingIntent = PendingIntent.getActivity(context,
                204, flashlightIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteView(context).setOnClickPendingIntent(R.id.tv_flashlight,
                flashlightPendingIntent);
        // All four bindings must be on the view before this single push; changes made to a
        // RemoteViews reach the launcher only when it is pushed.
        AppWidgetManager.getInstance(context).updateAppWidget(getComponentName(context),
                getRemoteView(context));
    }

    /**
     * Single cached RemoteViews, new for each setRemoteView call so the bindings do not
     * accumulate on it.
     */
    public static RemoteViews getRemoteView(Context context) {
        if (remoteView == null) {
            remoteView = new RemoteViews(context.getPackageName(),
                    R.layout.widget_four_in_one);
        }
        return remoteView;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }
}
