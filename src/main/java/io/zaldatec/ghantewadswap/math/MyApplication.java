/*
 * Starts the mobile ads SDK when the process is created and then builds the AppOpenManager, which
 * depends on an initialized SDK for its later ad loads.
 */
package io.zaldatec.ghantewadswap.math;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
         // No field keeps the manager; the lifecycle registrations made in its constructor hold
         // the reference.
         new AppOpenManager(this);
    }
}
