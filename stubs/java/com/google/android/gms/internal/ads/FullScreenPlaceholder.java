package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.function.Supplier;

/**
 * Part of the mobile ads stand-in: a full-screen ad is a plain placeholder over the activity
 * with a Close button. The callback is read when each event happens, so one set after show()
 * still hears the dismissal.
 */
public class FullScreenPlaceholder {

    public static Dialog show(Activity activity, final Supplier<FullScreenContentCallback> callback) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.rgb(255, 224, 130));
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setTextSize(32);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(label);
        content.addView(close);
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callback.get() != null) {
                    callback.get().onAdDismissedFullScreenContent();
                }
            }
        });
        // The placeholder can neither fail to show nor be clicked, so
        // onAdFailedToShowFullScreenContent and onAdClicked never run.
        dialog.show();
        if (callback.get() != null) {
            callback.get().onAdShowedFullScreenContent();
            callback.get().onAdImpression();
        }
        return dialog;
    }
}
