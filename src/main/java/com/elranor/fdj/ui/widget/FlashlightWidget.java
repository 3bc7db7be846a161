/*
 * Home-screen widget whose R.id.ll_flashlight view opens FlashlightActivity with the action
 * com.elranor.fdj.flashlight when tapped. Every onUpdate pass and every broadcast reaching
 * onReceive runs setRemoteView. That method builds a fresh RemoteViews from
 * R.layout.widget_flashlight, attaches the click PendingIntent and pushes the view through
 * AppWidgetManager to all instances at once, using the cached ComponentName. The two static fields
 * are shared by every instance and every call.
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
import com.elranor.fdj.ui.activity.flashlight.FlashlightActivity;

/**
 * Implementation of App Widget functionality.
 */
public class FlashlightWidget extends AppWidgetProvider {


    private static ComponentName componentName;
    private static RemoteViews remoteView;

    /**
     * appWidgetId is not used: the push goes to the component name, so one call already refreshes
     * every placed instance.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        setRemoteView(context);
    }

    public static ComponentName getComponentName(Context context) {
        if (componentName == null) {
            componentName = new ComponentName(context, FlashlightWidget.class);
        }
        return componentName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Runs after super has dispatched to onUpdate and the other hooks, so an update broadcast
        // ends with one more rebuild on top of those from onUpdate, and a broadcast with any other
        // action also triggers a rebuild.
        setRemoteView(context);
    }

    private static void setRemoteView(Context context) {
        // A new view each time: actions added to the cached one would pile up.
        remoteView = null;
        Intent intent = new Intent(context, FlashlightActivity.class);
        // Together with the component and request code 203, the action decides which PendingIntent
        // is reused; FLAG_UPDATE_CURRENT keeps a matching one and replaces its extras with this
        // intent's.
        intent.setAction("com.elranor.fdj.flashlight");

        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                203, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteView(context).setOnClickPendingIntent(R.id.ll_flashlight,
                pendingIntent);
        AppWidgetManager.getInstance(context).updateAppWidget(getComponentName(context),
                getRemoteView(context));
    }

    /**
     * Lazily built and shared until setRemoteView starts a new one.
     */
    public static RemoteViews getRemoteView(Context context) {
        if (remoteView == null) {
            remoteView = new RemoteViews(context.getPackageName(),
                    R.layout.widget_flashlight);
        }
        return remoteView;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each iteration repeats the same full push to every instance, so n ids give n
            // identical updates.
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
