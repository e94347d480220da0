package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the lifecycle library's process lifecycle owner: it counts the app's started
 * activities and hands ON_START to its lifecycle when the first one has started, that is when
 * the app comes to the foreground. ProcessLifecycleInitializer attaches it to the application.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    private final Lifecycle mRegistry = new Lifecycle(this);
    public int startedActivities;

    public static ProcessLifecycleOwner get() {
        return sInstance;
    }

    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    /** Called once as the process starts, so it begins with no activities and no observers. */
    public void attach(Application application) {
        startedActivities = 0;
        mRegistry.adapters.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostStarted(Activity activity) {
                startedActivities++;
                if (startedActivities == 1) {
                    mRegistry.dispatch(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Stopping only counts down: no ON_PAUSE or ON_STOP is sent when the count reaches
                // zero, unlike the library, which sends them after a short delay, and ON_CREATE
                // and ON_RESUME are never sent.
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }
}
