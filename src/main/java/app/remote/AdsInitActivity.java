/*
 * Starts one asynchronous interstitial load each time the activity is created and publishes the
 * result through a static field. A successful load stores the ad and a failed one sets the field
 * to null, so a later failure drops an ad that an earlier load stored.
 */
package app.remote;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Base of the launch screen. It loads the interstitial that Remote1/2/3Fragment show before
 * opening a remote screen, with the ad unit from PrefStore.getName, and keeps it in interstitialAd.
 */
public class AdsInitActivity extends AppCompatActivity {
    /**
     * Shared across the process; null means no ad is ready, and that includes the time before the
     * first load finishes.
     */
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialAd.load(this, PrefStore.getName(this), new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }
}
