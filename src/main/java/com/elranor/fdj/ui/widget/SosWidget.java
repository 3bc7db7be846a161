/*
 * Home-screen widget whose R.id.ll_sos view opens MainActivity with action com.elranor.fdj.sos.
 * setRemoteView builds a fresh RemoteViews from R.layout.widget_sos, binds that launch to the tap
 * and pushes the view to all instances via the cached ComponentName. onUpdate calls it once per
 * id, and onReceive calls it once more after super has dispatched the broadcast.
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
import com.elranor.fdj.ui.activity.main.MainActivity;

/**
 * Implementation of App Widget functionality.
 */
public class SosWidget extends AppWidgetProvider {

    private static ComponentName componentName;
    private static RemoteViews remoteView;

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        setRemoteView(context);
    }

    /**
     * Built on first use and kept for the process; the context only supplies the package, so any
     * context of the app gives the same name.
     */
    public static ComponentName getComponentName(Context context) {
        if (componentName == null) {
            componentName = new ComponentName(context, SosWidget.class);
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
        Intent intent = new Intent(context, MainActivity.class);
        // The action is part of the intent's identity, which separates this launch from a plain
        // start of MainActivity; FourInOneWidget builds the same intent under code 203, so both
        // widgets share one PendingIntent.
        intent.setAction("com.elranor.fdj.sos");
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                203, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteView(context).setOnClickPendingIntent(R.id.ll_sos,
                pendingIntent);
        AppWidgetManager.getInstance(context).updateAppWidget(getComponentName(context),
                getRemoteView(context));
    }

    /**
     * Built once per setRemoteView call and reused until the next one.
     */
    public static RemoteViews getRemoteView(Context context) {
        if (remoteView == null) {
            remoteView = new RemoteViews(context.getPackageName(),
                    R.layout.widget_sos);
        }
        return remoteView;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Every iteration pushes the same view to all instances, not only to appWidgetId.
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
