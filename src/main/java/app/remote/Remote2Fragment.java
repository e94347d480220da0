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
import io.zaldatec.ghantewadswap.math.remfrag2;

/**
 * Holds one button that opens remfrag2. The button goes through wd0.d_5 first whenever that static
 * field is set.
 */
public class Remote2Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View RootView = inflater.inflate(R.layout.remote2, container, false);

        ImageButton button = RootView.findViewById(R.id.remote2);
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
                            Log.d(decode(2463), decode(2464));
                        }

                        @Override
                        public void a(a_2 adError) {
                            Log.e(decode(2467), decode(2468));
                            // The ad could not be shown: the field is cleared and the screen opens
                            // as it would without an ad.
                            wd0.d_5 = null;
                            Intent intent = new Intent(Remote2Fragment.this.g(), remfrag2.class);
                            Remote2Fragment.this.a(intent);
                        }

                        @Override
                        public void b() {
                            Log.d(decode(2465), decode(2466));
                            // Cleared before the screen starts. All three remote fragments share
                            // this static field, so it must not be reused.
                            wd0.d_5 = null;
                            Intent intent = new Intent(Remote2Fragment.this.g(), remfrag2.class);
                            Remote2Fragment.this.a(intent);
                        }

                        @Override
                        public void c() {
                            Log.d(decode(2469), decode(2470));
                        }

                        @Override
                        public void d() {
                            Log.d(decode(2471), decode(2472));
                        }
                    });
                } else {
                    Intent intent = new Intent(g(), remfrag2.class);
                    a(intent);
                }
            }
        });
        return RootView;
    }
}
