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

/**
 * Implementation of App Widget functionality.
 */
public class AlbumWidget extends AppWidgetProvider {

    private static ComponentName componentName;
    private static RemoteViews remoteView;

    /**
     * Ignores appWidgetId: every call rebuilds the shared view and pushes it to all instances of
     * this provider at once.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        setRemoteView(context);
    }

    /**
     * Cached after the first call, so later calls ignore the context passed in.
     */
    public static ComponentName getComponentName(Context context) {
        if (componentName == null) {
            componentName = new ComponentName(context, AlbumWidget.class);
        }
        return componentName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast, not only update actions, re-binds the click and pushes the layout
        // again.
        super.onReceive(context, intent);
        setRemoteView(context);
    }

    private static void setRemoteView(Context context) {
        // A new view each time: actions added to the cached one would pile up.
        remoteView = null;
        // Request code 203 is also used by the other widgets; their intents differ in target class
        // or action, so FLAG_UPDATE_CURRENT does not merge them.
        PendingIntent albumPendingIntent = PendingIntent.getActivity(context,
                203, new Intent(context, AlbumActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteView(context).setOnClickPendingIntent(R.id.ll_album,
                albumPendingIntent);
        // Updating by component name applies this one view to every placed album widget.
        AppWidgetManager.getInstance(context).updateAppWidget(getComponentName(context),
                getRemoteView(context));
    }

    /**
     * The RemoteViews of the last setRemoteView call; each call starts a new one, so its click
     * action does not pile up across calls.
     */
    public static RemoteViews getRemoteView(Context context) {
        if (remoteView == null) {
            remoteView = new RemoteViews(context.getPackageName(),
                    R.layout.widget_album);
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
