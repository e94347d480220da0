package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the in-app update library's update manager. No store is asked: it answers that
 * no update is available (1) unless a test has set updateAvailable.
 */
public class AppUpdateManager {
    public static boolean updateAvailable = false;

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        Task<AppUpdateInfo> task = new Task<>();
        // The task completes at once, unlike the library, which answers only after asking the
        // store.
        task.succeed(new AppUpdateInfo(updateAvailable ? 2 : 1));
        return task;
    }
}
