/*
 * Sets the main layout, then uses the opens helper to wire each listed entry view to start one
 * activity class. Every click starts a new screen, and the main screen does not finish itself.
 */
package io.zaldatec.ghantewadswap.math;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen. Its layout holds Remote1/2/3Fragment, which open remfrag1..3, and one entry
 * each for the screens that nothing else opens.
 */
public class Activity_Main extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because opens finds the entry views with findViewById.
        setContentView(R.layout.activity_main);
        opens(R.id.open_remfrag4, remfrag4.class);
        opens(R.id.open_remfrag5, remfrag5.class);
        opens(R.id.open_remfrag6, remfrag6.class);
        opens(R.id.open_remfrag7, remfrag7.class);
        opens(R.id.open_about, class_about.class);
        opens(R.id.open_privacy_policy, class_privacy_policy.class);
        opens(R.id.open_notworking, class_notworking.class);
    }

    /** A tap on the entry opens the screen. */
    public void opens(int entryId, final Class<?> screen) {
        // findViewById returns null for an id that is not in the layout, so a missing entry fails
        // here with a NullPointerException during onCreate.
        findViewById(entryId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Main.this, screen));
            }
        });
    }
}
