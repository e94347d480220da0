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

import c.e.b.b.a.a_2;
import c.e.b.b.a.k;
import c.e.b.b.i.a.wd0;

import static app.strings.StringDecoder.decode;

import io.zaldatec.ghantewadswap.math.R;
import io.zaldatec.ghantewadswap.math.remfrag3;

/**
 * Holds one button that opens remfrag3. The button goes through wd0.d_5 first whenever that static
 * field is set.
 */
public class Remote3Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View RootView = inflater.inflate(R.layout.remote3,container,false);

        ImageButton button = RootView.findViewById(R.id.remote3);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the loaded interstitial first, if any, and open the screen once it is dismissed
                if (wd0.d_5 != null) {
                    // The cast expects n() to return an Activity.
                    wd0.d_5.a((Activity) n());
                    wd0.d_5.a(new k() {
                        @Override
                        public void a() {
                            Log.d(decode(2473), decode(2474));
                        }

                        @Override
                        public void a(a_2 adError) {
                            Log.e(decode(2477), decode(2478));
                            // The ad could not be shown: the field is cleared and the screen opens
                            // as it would without an ad.
                            wd0.d_5 = null;
                            Intent intent = new Intent(Remote3Fragment.this.g(), remfrag3.class);
                            Remote3Fragment.this.a(intent);
                        }

                        @Override
                        public void b() {
                            Log.d(decode(2475), decode(2476));
                            // Cleared before the screen starts. All three remote fragments share
                            // this static field, so it must not be reused.
                            wd0.d_5 = null;
                            Intent intent = new Intent(Remote3Fragment.this.g(), remfrag3.class);
                            Remote3Fragment.this.a(intent);
                        }

                        @Override
                        public void c() {
                            Log.d(decode(2479), decode(2480));
                        }

                        @Override
                        public void d() {
                            Log.d(decode(2481), decode(2482));
                        }
                    });
                } else {
                    Intent intent = new Intent(g(), remfrag3.class);
                    a(intent);
                }
            }
        });
        return RootView;
    }
}
