package com.google.android.play.core.appupdate;

/** Stand-in for the in-app update library's update info, with its availability (2: available). */
public class AppUpdateInfo {
    public final int updateAvailability;

    public AppUpdateInfo(int availability) {
        updateAvailability = availability;
    }
}
