/*
 * Repeats clicks on a Handler timer until the finger lifts, the gesture is cancelled, or the view
 * is disabled. For example, a delay of 400 and an interval of 100 give clicks at 0, 400, 500, 600
 * ms and so on.
 */
package app.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import static app.strings.StringDecoder.decode;

/**
 * Fires the click listener on press and then repeatedly while the view stays pressed.
 */
public class RepeatTouchListener implements View.OnTouchListener {

    public View pressedView;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this listener, so the
     * listener must be built on the main thread.
     */
    public Handler handler = new Handler();
    public int initialDelay;
    public final int repeatInterval;
    public final View.OnClickListener clickListener;
    public Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            if (pressedView.isEnabled()) {
                // Rescheduling before the click measures each interval from the start of a tick,
                // not from when clickListener returns.
                handler.postDelayed(this, repeatInterval);
                clickListener.onClick(pressedView);
            } else {
                // A disabled view ends the repeat and drops its pressed look, even though no up
                // event has arrived.
                handler.removeCallbacks(repeatTask);
                pressedView.setPressed(false);
                pressedView = null;
            }
        }
    };


    public RepeatTouchListener(int initialDelay, int repeatInterval, @NonNull View.OnClickListener clickListener) {
        if (clickListener == null) {
            // @NonNull is not checked at run time, so a null listener is rejected here.
            throw new IllegalArgumentException(decode(84));
        }
        if (initialDelay < 0 || repeatInterval < 0) {
            throw new IllegalArgumentException(decode(85));
        }

        this.initialDelay = initialDelay;
        this.repeatInterval = repeatInterval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removing any pending tick first stops a second down event from starting two
                // repeat chains.
                handler.removeCallbacks(repeatTask);
                handler.postDelayed(repeatTask, initialDelay);
                pressedView = v;
                pressedView.setPressed(true);
                clickListener.onClick(v);
                // Returning true claims the gesture, so the view keeps receiving the up or cancel
                // event that stops the repeat.
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(repeatTask);
                v.setPressed(false);
                pressedView = null;
                return true;
        }

        return false;
    }
}
