package i.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the colour picker library's dialog, written for this project: a dialog (a) with a
 * preview and one slider per channel (alpha too when asked), opened at the given colour. OK hands
 * the picked colour to the listener; Cancel, or backing out, calls its cancel.
 */
public class a_2 {
    public final AlertDialog a;
    public final h_2 listener;
    public final SeekBar[] channels = new SeekBar[4];
    public final View preview;

    public a_2(Context context, int color, boolean supportsAlpha, h_2 listener) {
        this.listener = listener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        preview.setMinimumHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        content.addView(preview);
        int[] values = {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 4; i++) {
            channels[i] = new SeekBar(context);
            channels[i].setMax(255);
            channels[i].setProgress(values[i]);
            channels[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    preview.setBackgroundColor(color());
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {}

                @Override
                public void onStopTrackingTouch(SeekBar bar) {}
            });
            if (i > 0 || supportsAlpha) {
                content.addView(channels[i]);
            }
        }
        preview.setBackgroundColor(color());
        a = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        a_2.this.listener.a(a_2.this, color());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        a_2.this.listener.a(a_2.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        a_2.this.listener.a(a_2.this);
                    }
                })
                .create();
    }

    /** The colour the sliders show. */
    public int color() {
        return Color.argb(channels[0].getProgress(), channels[1].getProgress(),
                channels[2].getProgress(), channels[3].getProgress());
    }

    /** The picker's listener: a(dialog, colour) on OK, a(dialog) on cancel. */
    public interface h_2 {
        void a(a_2 dialog, int color);

        void a(a_2 dialog);
    }
}
