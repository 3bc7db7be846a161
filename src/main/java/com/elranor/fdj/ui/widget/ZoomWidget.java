/*
 * Home-screen widget whose R.id.ll_zoom view opens CameraActivity when tapped. setRemoteView
 * builds a fresh RemoteViews from R.layout.widget_zoom, binds that launch to the tap and pushes
 * the view to every instance through the cached ComponentName. onUpdate reaches it once per widget
 * id, and onReceive calls it again after super has dispatched each broadcast.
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
import com.elranor.fdj.ui.activity.camera.CameraActivity;

/**
 * Implementation of App Widget functionality.
 */
public class ZoomWidget extends AppWidgetProvider {

    private static ComponentName componentName;
    private static RemoteViews remoteView;

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        // The id is unused because the push targets the whole component, so one call redraws all
        // instances.
        setRemoteView(context);
    }

    public static ComponentName getComponentName(Context context) {
        if (componentName == null) {
            componentName = new ComponentName(context, ZoomWidget.class);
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
        // No action is set, so this PendingIntent is identified by CameraActivity plus code 203;
        // FourInOneWidget binds CameraActivity under code 202, which keeps the two apart.
        PendingIntent cameraPendingIntent = PendingIntent.getActivity(context,
                203, new Intent(context, CameraActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);

        getRemoteView(context).setOnClickPendingIntent(R.id.ll_zoom,
                cameraPendingIntent);

        AppWidgetManager.getInstance(context).updateAppWidget(getComponentName(context),
                getRemoteView(context));
    }

    /**
     * Lazily created and kept until setRemoteView starts a new one.
     */
    public static RemoteViews getRemoteView(Context context) {
        // Null only before first use or right after setRemoteView clears it, so a caller between
        // rebuilds gets the view last pushed, click binding included.
        if (remoteView == null) {
            remoteView = new RemoteViews(context.getPackageName(),
                    R.layout.widget_zoom);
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
