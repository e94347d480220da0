/*
 * Robolectric tests for the remote screens' options menu and floating full-screen button, run over
 * every screen in RemoteKeysTest.SCREENS. Helpers build a RoboMenu by calling onCreateOptionsMenu
 * directly, select items through onOptionsItemSelected, set the colour picker's four sliders, and
 * read the layout background, the vibrator shadow and the ad container. Each test reopens a screen
 * to check that a choice (colour, vibration, premium) is stored and read back on the next create.
 * c_2's static paid flag and owned list, and the IR shadow, are shared across tests, so they are
 * reset before and after each one.
 */
package io.zaldatec.ghantewadswap.math;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.List;

import app.remote.PrefStore;
import c.c.a.a.a.c_2;
import stubs.IrEmitterShadow;

import static io.zaldatec.ghantewadswap.math.RemoteKeysTest.SCREENS;
import static io.zaldatec.ghantewadswap.math.RemoteKeysTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Remote screens: the options menu (remotemenu_wifi) and the full-screen button. */
@RunWith(RobolectricTestRunner.class)
public class RemoteMenuTest {

    @Before
    @After
    public void resetStandIns() {
        // Reset on both sides so a paid purchase in one test cannot leak into another test's menu
        // visibility or ad checks.
        c_2.paid = false;
        c_2.owned.clear();
        IrEmitterShadow.reset();
    }

    static Menu menu(Activity activity) {
        // The menu holds only what the activity's own onCreateOptionsMenu adds; this helper never
        // calls onPrepareOptionsMenu.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    static void select(Activity activity, Menu menu, int id) {
        // findItem gives null for an id the screen did not inflate, and that null is passed on to
        // the activity; the assert requires the screen to report the item as handled.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(id)));
        ShadowLooper.idleMainLooper();
    }

    static int background(Activity activity) {
        // Assumes the layout's background is a ColorDrawable; any other drawable throws
        // ClassCastException here.
        return ((ColorDrawable) activity.findViewById(R.id.layout).getBackground()).getColor();
    }

    /** Sets the picker's four sliders (alpha, red, green, blue) to the colour and presses the button. */
    static void pick(int color, int button) {
        // Takes the most recent AlertDialog, so it must be called right after the colour item is
        // selected.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        List<SeekBar> channels = new ArrayList<>();
        ViewGroup content = (ViewGroup) shadowOf(picker).getView();
        // Collects only direct SeekBar children of the dialog's view, in layout order; the first
        // four are treated as alpha, red, green and blue, and fewer than four throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof SeekBar) channels.add((SeekBar) content.getChildAt(i));
        }
        // For screen 2 the colour argb(255, 40, 100, 160) gives 255, 40, 100 and 160, in slider
        // order.
        int[] values = {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 4; i++) channels.get(i).setProgress(values[i]);
        picker.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static ShadowVibrator vibrator(Activity activity) {
        // Looked up through the given activity's context, so the shadow read after a press
        // reflects that screen's vibration.
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /** A key press; with an emitter present it only transmits (and vibrates when vibration is on). */
    static void pressKey(Activity activity) {
        // The power key stands for any key; the caller must set IrEmitterShadow.hasEmitter to true
        // for the transmit-only path.
        activity.findViewById(R.id.stb_power).performClick();
        ShadowLooper.idleMainLooper();
    }

    static boolean adsShown(Activity activity) {
        View scroll = activity.findViewById(R.id.scrollView2);
        // Ads count as shown only when the container holds exactly one child and the scroll view
        // keeps a positive bottom margin; both must go for premium.
        return ((ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildCount() == 1
                && ((ViewGroup.MarginLayoutParams) scroll.getLayoutParams()).bottomMargin > 0;
    }

    @Test
    public void pickedBackgroundColourIsAppliedAndKeptAcrossARestartWhileCancelChangesNothing() {
        for (int s = 0; s < SCREENS.length; s++) {
            String name = SCREENS[s].getSimpleName();
            // Each screen gets its own opaque colour (s = 3 gives argb(255, 60, 100, 140));
            // together with the white check on open, this shows each screen keeps its own stored
            // colour.
            int color = Color.argb(255, 20 * s, 100, 200 - 20 * s);
            Activity activity = open(SCREENS[s]);
            Menu menu = menu(activity);
            assertEquals(name, Color.WHITE, background(activity));
            select(activity, menu, R.id.backgroundcolor);
            pick(color, AlertDialog.BUTTON_POSITIVE);
            assertEquals(name, color, background(activity));
            select(activity, menu, R.id.backgroundcolor);
            // Moving the sliders to black and pressing the negative button must leave the picked
            // colour in place.
            pick(Color.BLACK, AlertDialog.BUTTON_NEGATIVE);
            assertEquals(name, color, background(activity));

            // A fresh activity of the same class reads the stored colour at create.
            assertEquals(name, color, background(open(SCREENS[s])));
        }
    }

    @Test
    public void vibrationCheckFieldAndStoredFlagFlipTogetherAndSurviveARestart() {
        for (Class<?> screen : SCREENS) {
            String name = screen.getSimpleName();
            IrEmitterShadow.hasEmitter = true;
            Activity activity = open(screen);
            Menu menu = menu(activity);
            // Vibration is on when nothing has been stored.
            assertTrue(name, menu.findItem(R.id.vibrationbox).isChecked());
            pressKey(activity);
            assertTrue(name, vibrator(activity).isVibrating());
            // A key press vibrates for 50 ms.
            assertEquals(name, 50, vibrator(activity).getMilliseconds());

            // Selecting the item flips both the item's check and the stored flag.
            select(activity, menu, R.id.vibrationbox);
            assertFalse(name, menu.findItem(R.id.vibrationbox).isChecked());
            pressKey(activity);
            assertFalse(name, vibrator(activity).isVibrating());

            // Off is kept: the new screen's item is unchecked and a key does not vibrate.
            activity = open(screen);
            menu = menu(activity);
            assertFalse(name, menu.findItem(R.id.vibrationbox).isChecked());
            pressKey(activity);
            assertFalse(name, vibrator(activity).isVibrating());

            // On again is kept too.
            select(activity, menu, R.id.vibrationbox);
            assertTrue(name, menu.findItem(R.id.vibrationbox).isChecked());
            activity = open(screen);
            // A newly built menu on the reopened screen is checked, so the stored value, not the
            // earlier menu object, drives the check.
            assertTrue(name, menu(activity).findItem(R.id.vibrationbox).isChecked());
            pressKey(activity);
            assertTrue(name, vibrator(activity).isVibrating());
        }
    }

    @Test
    public void premiumPurchaseUnpaidChangesNothingAndPaidStoresPremiumAndHidesTheItem() {
        Context app = RuntimeEnvironment.getApplication();
        for (Class<?> screen : SCREENS) {
            String name = screen.getSimpleName();
            resetStandIns();
            // The premium toggle is stored against the application context and is shared by every
            // screen, so each iteration starts it at false again.
            PrefStore.setToggle(false, app);
            Activity activity = open(screen);
            Menu menu = menu(activity);
            assertTrue(name, menu.findItem(R.id.premium).isVisible());
            // Not premium: the item shows and ad space is reserved.
            assertTrue(name, adsShown(activity));

            // Later closes the dialog.
            select(activity, menu, R.id.premium);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.dismiss).performClick();
            assertFalse(name, dialog.isShowing());

            // The billing stand-in answers unpaid: nothing changes, now or on the next open.
            ShadowToast.reset();
            select(activity, menu, R.id.premium);
            dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.purchase).performClick();
            // Idled so any callback posted by the purchase has run before the checks.
            ShadowLooper.idleMainLooper();
            assertFalse(name, dialog.isShowing());
            assertNull(name, ShadowToast.getTextOfLatestToast());
            assertFalse(name, PrefStore.getToggle(app));
            assertTrue(name, adsShown(activity));
            Activity reopened = open(screen);
            assertTrue(name, menu(reopened).findItem(R.id.premium).isVisible());
            assertTrue(name, adsShown(reopened));

            // Paid: the purchase callback thanks, stores premium, and the next open drops item and ad space.
            c_2.paid = true;
            select(activity, menu, R.id.premium);
            ShadowDialog.getLatestDialog().findViewById(R.id.purchase).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(name, activity.getString(R.string.Restart_App_Toast), ShadowToast.getTextOfLatestToast());
            assertTrue(name, PrefStore.getToggle(app));
            // Exactly one owned entry shows the purchase was recorded once.
            assertEquals(name, 1, c_2.owned.size());
            reopened = open(screen);
            // Only a freshly opened screen is checked: there premium hides the item and removes
            // the ad space.
            assertFalse(name, menu(reopened).findItem(R.id.premium).isVisible());
            assertFalse(name, adsShown(reopened));
        }
    }

    @Test
    public void shareRateHomePageAndExitDoTheirParts() {
        for (Class<?> screen : SCREENS) {
            String name = screen.getSimpleName();
            Activity activity = open(screen);
            Menu menu = menu(activity);
            String pkg = activity.getPackageName();

            select(activity, menu, R.id.shareapp);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(name, Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the actual send intent in EXTRA_INTENT.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(name, Intent.ACTION_SEND, share.getAction());
            assertEquals(name, "text/plain", share.getType());
            String text = share.getStringExtra(Intent.EXTRA_TEXT);
            // The text must begin with the Share_Text resource and end with the package name;
            // whatever lies between is not checked.
            assertTrue(name, text.startsWith(activity.getString(R.string.Share_Text)) && text.endsWith(pkg));

            select(activity, menu, R.id.rateus);
            Intent rate = shadowOf(activity).getNextStartedActivity();
            assertEquals(name, Intent.ACTION_VIEW, rate.getAction());
            // Only the id query parameter of the rate link is compared, not its scheme or host.
            assertEquals(name, pkg, rate.getData().getQueryParameter("id"));

            select(activity, menu, R.id.homepage);
            // The home page item starts Activity_Main by explicit component.
            assertEquals(name, new ComponentName(activity, Activity_Main.class),
                    shadowOf(activity).getNextStartedActivity().getComponent());

            assertFalse(name, activity.isFinishing());
            select(activity, menu, R.id.exit);
            // Exit finishes the screen, which isFinishing reports at once.
            assertTrue(name, activity.isFinishing());
        }
    }

    static void click(View view) {
        // Idles after the click so anything the click posted, such as visibility or action-bar
        // changes, has run.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void floatingButtonShowsTheFullScreenToggleWhichHidesAndShowsTheActionBar() {
        for (Class<?> screen : SCREENS) {
            String name = screen.getSimpleName();
            Activity activity = open(screen);
            View fab = activity.findViewById(R.id.floatingActionButton);
            View fullscreen = activity.findViewById(R.id.fullscreen);
            // The full-screen toggle starts hidden (invisible or gone) and the action bar starts
            // shown.
            assertNotEquals(name, View.VISIBLE, fullscreen.getVisibility());
            assertTrue(name, activity.getActionBar().isShowing());

            click(fab);
            assertEquals(name, View.VISIBLE, fullscreen.getVisibility());
            // Each click on the toggle flips the action bar between hidden and shown.
            click(fullscreen);
            assertFalse(name, activity.getActionBar().isShowing());
            click(fullscreen);
            assertTrue(name, activity.getActionBar().isShowing());

            click(fab);
            // A second tap on the floating button hides the toggle again.
            assertNotEquals(name, View.VISIBLE, fullscreen.getVisibility());
        }
    }
}
