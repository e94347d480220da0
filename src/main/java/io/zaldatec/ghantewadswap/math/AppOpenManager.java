package io.zaldatec.ghantewadswap.math;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import b.p.g_2;
import b.p.j;
import b.p.s;
import b.p.t;

import c.e.b.b.a.f_2;
import c.e.b.b.a.k;
import c.e.b.b.a.l;
import c.e.b.b.i.a.yo;

import app.remote.PrefStore;

import app.strings.StringDecoder;

import java.util.Date;

/**
 * Registered both for activity callbacks, to track the foreground activity, and as a process
 * lifecycle observer, so that onStart can show an ad.
 */
public class AppOpenManager implements j, Application.ActivityLifecycleCallbacks {
    static {
        StringDecoder.decode(23);
    }

    public c.e.b.b.a.w.a_2 currentAd = null;
    public final MyApplication application;
    public c.e.b.b.a.w.a_2.a_3 loadCallback;
    public Activity activity;

    /**
     * Static, so it is shared by every instance; it is set and cleared only by the full-screen
     * callback in showAdIfAvailable.
     */
    public static boolean isShowingAd = false;

    /**
     * Epoch milliseconds when the last ad arrived, and 0 until then; isAdAvailable uses it to
     * expire the ad.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Observe the lifecycle of the whole process.
        t.t.q.a(this);
    }

    /**
     * Requires activity to be non-null, because the request reads activity.getApplication().
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new c.e.b.b.a.w.a_2.a_3() {
            @Override
            public void a(Object o) {
                currentAd = (c.e.b.b.a.w.a_2) o;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void a(l loadAdError) {
                Log.d(StringDecoder.decode(15), StringDecoder.decode(16));
            }
        };
        f_2.a_2 builder = new f_2.a_2();
        f_2 request = new f_2(builder);
        c.e.b.b.a.w.a_2.a(
                application, PrefStore.getAddress(activity.getApplication()),
                request,
                1,
                loadCallback);
    }

    /**
     * 14400000 ms is 4 h × 3600 s × 1000, so an ad stored at time t counts as available until t +
     * 14400000.
     */
    public boolean isAdAvailable() {
        // A loaded ad is usable for four hours.
        return currentAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }
 public void showAdIfAvailable() {

     // While an ad is on screen, a second ON_START shows nothing and only asks for a load.
     if (!isShowingAd && isAdAvailable()) {
            Log.d(StringDecoder.decode(17), StringDecoder.decode(18));
            // This callback is attached to the ad before the ad is shown, so the show and dismiss
            // events update isShowingAd.
            k fullScreenContentCallback =
                    new k() {
                        @Override
                        public void b() {
                            // Set the reference to null so isAdAvailable() returns false.
                            currentAd = null;
                            isShowingAd = false;
                            // Preloading right after dismissal gives the next foregrounding an ad
                            // that is ready.
                            loadAd();
                        }

                        @Override
                        public void a(c.e.b.b.a.a_2 adError) {

                        }

                        @Override
                        public void d() {
                            isShowingAd = true;
                        }
                    };
            ((yo) currentAd).b.l = fullScreenContentCallback;
            currentAd.a(activity);

         }
       else {
         Log.d(StringDecoder.decode(19), StringDecoder.decode(20));
         loadAd();
 }
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // The last started or resumed activity is the one the ad is shown over.
        this.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is cleared, so a screen that closes after the next one started
        // leaves the reference to the next one.
        if (this.activity == activity) {
            this.activity = null;
        }
    }
@s(g_2.a_2.ON_START)
public void onStart() {

    showAdIfAvailable();
    Log.d(StringDecoder.decode(21), StringDecoder.decode(22));
}
}
