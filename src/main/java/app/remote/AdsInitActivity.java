package app.remote;

import android.os.Bundle;

import b.b.k.q;

import c.e.b.b.a.b0.b_2;
import c.e.b.b.a.f_2;
import c.e.b.b.a.l;
import c.e.b.b.i.a.wd0;

/**
 * Base of the launch screen. It loads the interstitial that Remote1/2/3Fragment show before
 * opening a remote screen, with the ad unit from PrefStore.getName, and keeps it in wd0.d_5.
 */
public class AdsInitActivity extends q {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.e.b.b.a.b0.a_2.a(this, PrefStore.getName(this), new f_2(new f_2.a_2()), new b_2() {
            @Override
            public void a(c.e.b.b.a.b0.a_2 ad) {
                wd0.d_5 = ad;
            }

            @Override
            public void a(l loadAdError) {
                wd0.d_5 = null;
            }
        });
    }
}
