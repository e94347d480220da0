package com.google.android.play.core.appupdate;

import android.content.Context;

/** Stand-in for the in-app update library's factory. */
public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        // The context is ignored.
        return new AppUpdateManager();
    }
}
