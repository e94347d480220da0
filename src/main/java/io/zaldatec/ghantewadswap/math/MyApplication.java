package io.zaldatec.ghantewadswap.math;

import android.app.Application;

import c.e.b.b.a.a0.b_2;
import c.e.b.b.a.a0.c_2;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.a(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {}
        });
         // No field holds the instance. It stays reachable through the registrations made in its
         // constructor.
         new AppOpenManager(this);
    }
}
