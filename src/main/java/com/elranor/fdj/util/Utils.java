/*
 * Static Android helpers: dp to pixel conversion, collapsing the status bar through reflection,
 * checking whether a package's task is on top or behind, and reading the app version and manifest
 * meta-data. All but getAppMetaData and autoHideAdClose use the Context stored by init, so init
 * must run first.
 */
package com.elranor.fdj.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elranor.fdj.R;

import java.lang.reflect.Method;
import java.util.List;

public class Utils {

    /**
     * Set only by init; if it is unset, dp2px, isAppAlive and getAppVersion throw
     * NullPointerException, while collapseStatusBar catches the failure.
     */
    private static Context mContext;
    public static void init(Context context){
        mContext = context;
    }
    public static int dp2px(float dp){
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static void collapseStatusBar(){
        try {
            // Gets the service by the string name "statusbar" and calls collapsePanels by
            // reflection; any failure, including a missing method, is printed and ignored.
            Object statusBarManager = mContext.getSystemService("statusbar");
            Method collapse = statusBarManager.getClass().getMethod("collapsePanels");
            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断APP在前台还是后台
     * @param packageName
     * @return 0代表未运行，1处于前台，2代表处于后台
     */
    public static int isAppAlive(String packageName){
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 20 tasks. Index 0 is taken as the foreground task; an empty list
        // means not running.
        List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(20);
        //判断前台
        if(!appProcesses.isEmpty() && appProcesses.get(0).topActivity.getPackageName().equals(packageName)){
            return 1;
        }
        //判断后台
        for(ActivityManager.RunningTaskInfo appProcess : appProcesses){
            if(appProcess.topActivity.getPackageName().equals(packageName)){
                return 2;
            }
        }
        return 0;
    }

    public static String getAppVersion(){
        PackageInfo packageInfo = null;
        PackageManager packageManager = mContext.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(mContext.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the lookup threw, packageInfo is still null and this line throws
        // NullPointerException.
        return packageInfo.versionName;
    }

    /**
     * 获取application中指定的meta-data。调用方法时key是你在AndroidManifest中的name值
     * Get the value of a meta-data that is defined in your AndroidManifest.xml
     * @return the value of a meta-data in your AndroidManifest
     */
    public static String getAppMetaData(Context ctx, String key) {

        // A null context or empty key returns null without using PackageManager; missing meta-data
        // or an absent key also leaves null.
        if (ctx == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle metaData = applicationInfo.metaData;
                    if (metaData != null) {
                        resultData = metaData.getString(key);
                    }
                }


            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }

    // 特例处理关闭广告
    public static void autoHideAdClose(Context context,View adClose){
        // Compares the app_name string resource with one fixed name; only that app gets adClose
        // set to GONE, and any other name leaves the view unchanged.
        String appName = context.getResources().getString(R.string.app_name);
        switch (appName){
            case "好视高清放大镜": // 好视高清放大镜
                adClose.setVisibility(View.GONE);
                break;
        }
    }


}
