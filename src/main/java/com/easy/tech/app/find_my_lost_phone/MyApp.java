/*
 * Sets up the application process: attachBaseContext installs multidex support before any other
 * app code runs. onCreate then initializes the ad layer with AdsSetup and, from API 26, creates
 * the low-importance "Find My Phone" notification channel.
 */
package com.easy.tech.app.find_my_lost_phone;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import app.handlers.AdsSetup;

import multidex.MultiDexHelper;

import services.AdsManager;

import java.io.File;

public class MyApp extends Application {


    // Installs the secondary dex files unless the VM already supports multidex
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Log.i("MultiDex", "Installing application");
        String message;
        // On a VM with built-in multidex the install is skipped and only the message is logged.
        if (MultiDexHelper.vmSupportsMultidex) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                // A test Context can throw here; this is treated as having no ApplicationInfo, and
                // the method returns before the final log.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // sourceDir is the installed APK path and dataDir the app's private data
                // directory.
                MultiDexHelper.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any install failure is rethrown, so the process fails at startup instead of
                // running without its secondary classes.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // The ad layer is initialized before the notification channel is created.
        AdsManager.initialize(this, new AdsSetup());


        // Notification channels exist only from API 26, so older versions skip this.
        // Creating the channel on every start is harmless,
        // because re-creating an existing id keeps the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Find My Phone";
            // The channel id and the user-visible name are both "Find My Phone"; notifications
            // posted elsewhere must use this id, and low importance shows them without sound.
            NotificationChannel serviceChannel = new NotificationChannel("Find My Phone", name, NotificationManager.IMPORTANCE_LOW);

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel);
            }
        }
    }
}
