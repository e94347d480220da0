/*
 * Builds a screen with one image button that launches the remfrag3 activity, sometimes after a
 * full-screen ad. The click handler reads the shared static AdsInitActivity.interstitialAd. When
 * it holds an ad, the ad is shown and a FullScreenContentCallback waits for it to close or fail;
 * only then is remfrag3 started and the field cleared. With no ad stored, the activity starts at
 * once. Because the field is cleared after one use, later clicks skip the ad until other code
 * assigns a new one.
 */
package app.remote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import static app.strings.StringDecoder.decode;

import io.zaldatec.ghantewadswap.math.R;
import io.zaldatec.ghantewadswap.math.remfrag3;

/**
 * Holds one button that opens remfrag3. The button goes through AdsInitActivity.interstitialAd
 * first whenever that static field is set.
 */
public class Remote3Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View RootView = inflater.inflate(R.layout.remote3,container,false);

        ImageButton button = RootView.findViewById(R.id.remote3);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the loaded interstitial first, if any, and open the screen once it is dismissed
                if (AdsInitActivity.interstitialAd != null) {
                    // The cast expects requireContext() to return an Activity.
                    AdsInitActivity.interstitialAd.show((Activity) requireContext());
                    // The callback goes on the same ad object just shown. Its overrides only log,
                    // except the fail and dismiss paths, which also navigate.
                    AdsInitActivity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // The log tag and message both come from decode; a click on the ad
                            // does not change navigation.
                            Log.d(decode(2473), decode(2474));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(decode(2477), decode(2478));
                            // The ad could not be shown: the field is cleared and the screen opens
                            // as it would without an ad.
                            AdsInitActivity.interstitialAd = null;
                            Intent intent = new Intent(Remote3Fragment.this.getActivity(), remfrag3.class);
                            Remote3Fragment.this.startActivity(intent);
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(decode(2475), decode(2476));
                            AdsInitActivity.interstitialAd = null;
                            Intent intent = new Intent(Remote3Fragment.this.getActivity(), remfrag3.class);
                            Remote3Fragment.this.startActivity(intent);
                        }

                        @Override
                        public void onAdImpression() {
                            Log.d(decode(2479), decode(2480));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(decode(2481), decode(2482));
                        }
                    });
                } else {
                    // With no ad there is nothing to wait for, so navigation happens directly
                    // inside the click.
                    Intent intent = new Intent(getActivity(), remfrag3.class);
                    startActivity(intent);
                }
            }
        });
        return RootView;
    }
}
