package com.auto.skip;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import app.cleaner.PrefsStore;
import app.session.ServerConfigManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.List;

public class App extends MultiDexApplication {

    public static App instance;

    public IWXAPI wxApi;
    
    public String appId = "YOUR_WECHAT_APP_ID";

    public App() {
        new WindowManager.LayoutParams();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

        
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the code later in onCreate and in activities can reach App.instance.
        instance = this;
        
        ServerConfigManager.getInstance();
        
        wxApi = WXAPIFactory.createWXAPI(this, appId, false);

        // Registering the app id lets WeChat route its responses back to this app's wxapi entry
        // activities.
        wxApi.registerApp(appId);

        
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        
        
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "default", UMConfigure.DEVICE_TYPE_PHONE, null);
        
        // WeChat sends this broadcast when it refreshes. Registering again keeps the app id
        // registered with it.
        BroadcastReceiver wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp(appId);
            }
        };
        IntentFilter wxRefreshFilter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // The broadcast comes from another app (WeChat), so the receiver is exported; from
        // Android 14 the flag must be given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(wxRefreshReceiver, wxRefreshFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(wxRefreshReceiver, wxRefreshFilter);
        }
        
        boolean isStartForegroundService = (boolean) PrefsStore.get("KEY_isStartForegroundService", false);
        if (isStartForegroundService) {
            // From Android O, a service started this way must call startForeground soon after it
            // starts. MyService does this in onStartCommand.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(new Intent(this, MyService.class));
            } else {
                startForegroundService(new Intent(this, MyService.class));
            }
        }

        
        // activityCount is increased on start and decreased on stop, so it counts the started
        // activities.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                boolean     isYinCangRenWuLan     = (boolean) PrefsStore.get("KEY_isYinCangRenWuLan", false);
                ActivityManager am                    = (ActivityManager) App.this.getSystemService(Context.ACTIVITY_SERVICE);
                // getAppTasks needs API 21. The recents handling applies only when the preference
                // flag is true.
                if (am != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isYinCangRenWuLan) {
                    List<ActivityManager.AppTask> taskList = am.getAppTasks();
                    if (taskList != null && taskList.size() > 0) {
                        // The task is hidden from the recents list once the count reaches zero or
                        // less, and shown again otherwise.
                        if (activityCount <= 0) {

                            taskList.get(0).setExcludeFromRecents(true);        
                        } else {

                            taskList.get(0).setExcludeFromRecents(false);       
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

    }


    public int activityCount = 0;


}
