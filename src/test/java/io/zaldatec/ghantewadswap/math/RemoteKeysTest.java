/*
 * Robolectric tests run over each of the seven remote screen activities listed in SCREENS. A
 * helper opens a screen and drains its main looper. Another rebuilds the expected infrared pattern
 * from the decoded string at a code index, and a third sends raw touch events to a key. The first
 * test presses power and holds volume up, checking the recorded transmissions and their timing
 * against the looper's paused clock. The second turns the emitter off and checks the dialog shown
 * instead. IrEmitterShadow's static lists and flag are shared state, cleared before each test.
 */
package io.zaldatec.ghantewadswap.math;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.remote.PrefStore;
import app.strings.StringDecoder;
import stubs.IrEmitterShadow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Remote screens: opening and infrared keys. */
@RunWith(RobolectricTestRunner.class)
public class RemoteKeysTest {
    /**
     * Kept in the same order as VOLUP_CODE, so index s of one matches index s of the other; the
     * other test classes reuse this array as their list of screens.
     */
    static final Class<?>[] SCREENS = {remfrag1.class, remfrag2.class, remfrag3.class, remfrag4.class,
            remfrag5.class, remfrag6.class, remfrag7.class};
    /** Each screen's first IR code index: volume up; power is six further on. */
    static final int[] VOLUP_CODE = {147, 360, 575, 827, 1074, 1303, 1528};

    /**
     * setup() takes the activity through create, start, resume and visible; the looper is then
     * idled so work posted during startup, such as sheets and dialogs, has run before any
     * assertion.
     */
    static Activity open(Class<?> screen) {
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The carrier and pattern a Pronto-style code gives: word 1 the frequency, words 4.. counts. */
    static int[] expectedPattern(int codeIndex) {
        String[] words = StringDecoder.decode(codeIndex).split(" ");
        // With word 1 equal to 0x6D (109): 109 × 0.241246 ≈ 26.296, and 1000000 / 26.296 truncates
        // to 38028, the value the first test expects as the first transmission's frequency.
        int frequency = (int) (1000000 / (Integer.parseInt(words[1], 16) * 0.241246));
        // Words 2 and 3 are skipped, so a code of n words gives n − 4 durations; a code of fewer
        // than four words makes the size negative and throws.
        int[] pattern = new int[words.length - 4];
        for (int i = 4; i < words.length; i++) {
            // Each count is scaled by the integer quotient 1000000 / frequency, which truncates on
            // its own; for 38028 that is 26, so a count of 0x10 (16) becomes 416.
            pattern[i - 4] = Integer.parseInt(words[i], 16) * (1000000 / frequency);
        }
        return pattern;
    }

    static void touch(View key, int action) {
        // Down time and event time are both the current uptime, at position 0,0 with no meta
        // state; dispatching the event directly lets the key's own touch handling see DOWN and UP
        // separately, which performClick would not.
        key.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    @Before
    public void clearTransmissions() {
        // Clears the recorded patterns and frequencies so every count below starts at zero.
        IrEmitterShadow.reset();
    }

    @Test
    public void keysSendTheirOwnCodesAndVolumeRepeatsWhileHeld() {
        IrEmitterShadow.hasEmitter = true;
        for (int s = 0; s < SCREENS.length; s++) {
            String name = SCREENS[s].getSimpleName();
            // Clears transmissions from the previous screen so the size and index checks count
            // only this screen's; the flag is set again right after the reset.
            IrEmitterShadow.reset();
            IrEmitterShadow.hasEmitter = true;
            Activity activity = open(SCREENS[s]);
            activity.findViewById(R.id.stb_power).performClick();
            View volup = activity.findViewById(R.id.stb_volup);
            touch(volup, MotionEvent.ACTION_DOWN);
            // Two patterns before any time passes: power from the click, and volume up sent by the
            // DOWN event alone.
            assertEquals(name, 2, IrEmitterShadow.patterns.size());
            assertEquals(name, (int) (1000000 / (0x6D * 0.241246)), (int) IrEmitterShadow.frequencies.get(0));
            assertArrayEquals(name, expectedPattern(VOLUP_CODE[s] + 6), IrEmitterShadow.patterns.get(0));
            assertArrayEquals(name, expectedPattern(VOLUP_CODE[s]), IrEmitterShadow.patterns.get(1));
            // Compares only the first duration, enough to catch both keys yielding the same
            // pattern.
            assertNotEquals(name, IrEmitterShadow.patterns.get(0)[0], IrEmitterShadow.patterns.get(1)[0]);

            // Held: nothing more for 400 ms, then a repeat every 200 ms.
            ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
            assertEquals(name, 2, IrEmitterShadow.patterns.size());
            // At 350 ms the first repeat, due at 400 ms, has not fired; 100 more (450 in all)
            // passes it, and 200 more (650) adds the second repeat due at 600.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(name, 3, IrEmitterShadow.patterns.size());
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            assertEquals(name, 4, IrEmitterShadow.patterns.size());
            // The repeat is the volume-up pattern, not power.
            assertArrayEquals(name, expectedPattern(VOLUP_CODE[s]), IrEmitterShadow.patterns.get(3));
            // Released: the repeats stop.
            touch(volup, MotionEvent.ACTION_UP);
            // A full second after UP with no new pattern shows the pending repeat was removed, not
            // merely delayed.
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            assertEquals(name, 4, IrEmitterShadow.patterns.size());

            // Disabled while held: the repeats stop; enabled again before the finger lifts.
            touch(volup, MotionEvent.ACTION_DOWN);
            volup.setEnabled(false);
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            // Five means the new DOWN sent volume up once and, once the key was disabled, no
            // repeat followed within the second.
            assertEquals(name, 5, IrEmitterShadow.patterns.size());
            volup.setEnabled(true);
            touch(volup, MotionEvent.ACTION_UP);
            // After UP the key must not stay pressed, even though it was disabled partway through
            // the press.
            assertFalse(name, volup.isPressed());
        }
    }

    @Test
    public void withoutAnEmitterAKeyOpensTheNoIrDialogWhoseButtonsWork() {
        // The flag stays false for every screen, and nothing resets the shadow inside the loop, so
        // no screen may record any pattern.
        IrEmitterShadow.hasEmitter = false;
        for (Class<?> screen : SCREENS) {
            String name = screen.getSimpleName();
            Activity activity = open(screen);
            activity.findViewById(R.id.stb_power).performClick();
            assertTrue(name, IrEmitterShadow.patterns.isEmpty());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(name, dialog.isShowing());
            // Wi-Fi button: the screen's Wi-Fi check, which asks for Wi-Fi when it is off.
            dialog.findViewById(R.id.noir_wifi).performClick();
            // The dialog's Wi-Fi button leads to the same check as the menu item, seen by its
            // toast text matching the Connect_To_Internet_Wifi resource.
            assertEquals(name, activity.getString(R.string.Connect_To_Internet_Wifi), ShadowToast.getTextOfLatestToast());

            // A second key press opens a new no-IR dialog; the latest dialog is fetched again so
            // the buy button is clicked on the one this press opened.
            activity.findViewById(R.id.stb_ok).performClick();
            dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.noir_buyremote).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(name, Intent.ACTION_VIEW, intent.getAction());
            // The buy button views whatever URI PrefStore.getPass returns for this activity.
            assertEquals(name, Uri.parse(PrefStore.getPass(activity)), intent.getData());
        }
    }
}
