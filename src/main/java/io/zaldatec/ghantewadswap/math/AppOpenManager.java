/*
 * Loads and shows a single full-screen app-open ad each time the whole app process comes back to
 * the foreground. The constructor registers the object twice. Per-activity callbacks keep
 * `activity` pointing at the latest started or resumed screen. A process lifecycle observer calls
 * showAdIfAvailable on ON_START. When no fresh ad is cached, that call requests one, and the
 * loaded ad is stored with its load time for the next foreground start. Dismissing a shown ad
 * clears it and loads the next. isShowingAd is static, so every instance shares it.
 */
package io.zaldatec.ghantewadswap.math;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.remote.PrefStore;

import app.strings.StringDecoder;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    static {
        StringDecoder.decode(23);
    }

    /**
     * The cached ad; null means none has loaded yet or the last one was dismissed.
     */
    public AppOpenAd currentAd = null;
    public final MyApplication application;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity activity;

    /**
     * Set only when the ad is actually on screen and cleared on dismissal, so it blocks a second
     * show while one is displayed.
     */
    public static boolean isShowingAd = false;

    /**
     * Epoch milliseconds taken when the last ad loaded; 0 until the first load.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Observe the lifecycle of the whole process.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        // The callback is kept in a field; a successful load replaces currentAd and restarts the
        // four-hour window.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(Object o) {
                currentAd = (AppOpenAd) o;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(StringDecoder.decode(15), StringDecoder.decode(16));
            }
        };
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        // Precondition: some activity must have started, since the ad unit id is read through
        // activity.getApplication(); a null activity throws here.
        AppOpenAd.load(
                application, PrefStore.getAddress(activity.getApplication()),
                request,
                1,
                loadCallback);
    }

    public boolean isAdAvailable() {
        // A loaded ad is usable for four hours.
        return currentAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }
 public void showAdIfAvailable() {

     // Otherwise the else branch calls loadAd, which itself returns early when a fresh ad is
     // cached, for example while one is being shown.
     if (!isShowingAd && isAdAvailable()) {
            Log.d(StringDecoder.decode(17), StringDecoder.decode(18));
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            currentAd = null;
                            isShowingAd = false;
                            // Reloading right after dismissal means an ad is usually ready by the
                            // next foreground start.
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The flag only turns true here, so between show() and this callback a
                            // second ON_START could still pass the check.
                            isShowingAd = true;
                        }
                    };
            currentAd.setFullScreenContentCallback(fullScreenContentCallback);
            // The ad is shown over whichever activity the lifecycle callbacks last recorded.
            currentAd.show(activity);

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
/**
 * Process-wide ON_START fires when the first activity becomes visible after the app was fully in
 * the background, not on every screen change.
 */
@OnLifecycleEvent(Lifecycle.Event.ON_START)
public void onStart() {

    showAdIfAvailable();
    Log.d(StringDecoder.decode(21), StringDecoder.decode(22));
}
}
