/*
 * Robolectric tests for the remote screens' network side: the Wi-Fi check behind the menu item,
 * the search dialog listing discovered TVs, pairing keys, and disconnecting when a screen closes.
 * A TvStandIn started before each test answers discovery at the address put in the
 * discovery.address system property, which is restored afterwards. Discovery and the TV connection
 * complete off the main thread, so waitFor polls the main looper against the wall clock. Dialogs
 * are reached through the screen's public searchDialog and pairingDialog fields by reflection.
 * Wi-Fi state is set through the ConnectivityManager shadow before each check.
 */
package io.zaldatec.ghantewadswap.math;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import com.connectsdk.discovery.DiscoveryManager;
import stubs.IrEmitterShadow;
import stubs.TvStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Remote screens: the Wi-Fi check, picking a TV, pairing and disconnecting. */
@RunWith(RobolectricTestRunner.class)
public class WifiPairingTest {
    static final String TV_NAME = "Living Room TV";
    /**
     * Created for each test and closed in stopTv.
     */
    TvStandIn tv;

    @Before
    public void startTv() throws Exception {
        IrEmitterShadow.reset();
        IrEmitterShadow.hasEmitter = true;
        tv = new TvStandIn(TV_NAME);
        // Set before any screen opens so that discovery started by a screen finds this TV.
        System.setProperty("discovery.address", tv.address());
    }

    @After
    public void stopTv() {
        tv.close();
        System.setProperty("discovery.address", "127.0.0.1:1900");
        IrEmitterShadow.reset();
    }

    static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the Wi-Fi NetworkInfo; the availability argument is always true, so only the
        // connected or disconnected state differs.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> open(Class<?> screen) {
        // Returns the controller so a test can later pause, stop and destroy the screen and check
        // what closing does.
        ActivityController<Activity> controller =
                Robolectric.buildActivity((Class<Activity>) screen).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Opens the screen on a phone without the infrared feature, which has no IR service. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> openWithoutIrService(Class<?> screen) {
        // Built but not yet created, so the IR service can be removed from the base context before
        // onCreate looks it up.
        ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) screen);
        ((ShadowContextImpl) Shadow.extract(controller.get().getBaseContext()))
                .removeSystemService(Context.CONSUMER_IR_SERVICE);
        controller.setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Polls every 50 ms for up to 10 s of real time, idling the main looper first each round so
     * callbacks posted from other threads run before the condition is read.
     */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met in the final round still passes.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    static AlertDialog field(Activity screen, String name) throws Exception {
        // getField sees only public fields; a missing name throws NoSuchFieldException, and the
        // cast assumes an AlertDialog.
        return (AlertDialog) screen.getClass().getField(name).get(screen);
    }

    /**
     * Depth-first: the view itself if it matches, otherwise its children in order; null when
     * nothing matches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the showing search dialog lists the TV; returns its list. */
    static ListView tvListed(String name, AlertDialog searchDialog) throws InterruptedException {
        assertTrue(name, searchDialog.isShowing());
        ListView list = find(searchDialog.getWindow().getDecorView(), ListView.class);
        assertNotNull(name, list);
        waitFor(name + " TV listed", () -> list.getAdapter().getCount() > 0);
        // Exactly one entry, the single TV started in startTv, whose toString is its name.
        assertEquals(name, 1, list.getAdapter().getCount());
        assertEquals(name, TV_NAME, list.getAdapter().getItem(0).toString());
        return list;
    }

    /** Menu Wi-Fi check, tap the TV, and wait until it is ready (the shown pairing dialog closes). */
    void pickTv(String name, Activity screen) throws Exception {
        AlertDialog searchDialog = field(screen, "searchDialog");
        AlertDialog pairingDialog = field(screen, "pairingDialog");
        shadowOf(screen).clickMenuItem(R.id.wifi);
        ListView list = tvListed(name, searchDialog);
        // Clicks the first row, passing a newly made row view, position 0 and id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Shown here so that the screen closing it can be observed; the TV counts as ready once it
        // is no longer showing.
        pairingDialog.show();
        ShadowLooper.idleMainLooper();
        // Picking a TV closes the search dialog at once.
        assertFalse(name, searchDialog.isShowing());
        waitFor(name + " TV ready", () -> !pairingDialog.isShowing());
        assertTrue(name, tv.connected());
    }

    static void pairingButton(AlertDialog pairingDialog, String typed, int button) {
        pairingDialog.show();
        ShadowLooper.idleMainLooper();
        // Types into the first EditText found in the dialog's view tree.
        find(pairingDialog.getWindow().getDecorView(), EditText.class).setText(typed);
        pairingDialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void menuWifiCheckAsksForWifiWhenOffAndOtherwiseSearchesForTvs() throws Exception {
        for (Class<?> screenClass : RemoteKeysTest.SCREENS) {
            String name = screenClass.getSimpleName();
            // With Wi-Fi off the check only shows its toast and leaves the search dialog closed.
            wifi(false);
            ActivityController<Activity> controller = open(screenClass);
            Activity screen = controller.get();
            ShadowToast.reset();
            shadowOf(screen).clickMenuItem(R.id.wifi);
            assertEquals(name, screen.getString(R.string.Connect_To_Internet_Wifi), ShadowToast.getTextOfLatestToast());
            assertFalse(name, field(screen, "searchDialog").isShowing());

            wifi(true);
            ShadowToast.reset();
            shadowOf(screen).clickMenuItem(R.id.wifi);
            tvListed(name, field(screen, "searchDialog"));
            // With Wi-Fi on there is no toast at all; the check goes straight to searching.
            assertEquals(name, 0, ShadowToast.shownToastCount());
            // Each screen is closed before the next one opens.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void withoutIrADiscoveredTvAndTheNoIrWifiButtonRunTheCheckUntilTheScreenCloses() throws Exception {
        wifi(true);
        for (Class<?> screenClass : RemoteKeysTest.SCREENS) {
            String name = screenClass.getSimpleName();
            ActivityController<Activity> controller = openWithoutIrService(screenClass);
            Activity screen = controller.get();
            AlertDialog searchDialog = field(screen, "searchDialog");
            // The TV answering the screen's discovery runs the check by itself.
            waitFor(name + " search dialog", searchDialog::isShowing);
            ListView list = tvListed(name, searchDialog);
            // Dismissed so the no-IR button can be seen reopening it.
            searchDialog.dismiss();

            screen.findViewById(R.id.stb_power).performClick();
            Dialog noIr = ShadowDialog.getLatestDialog();
            noIr.findViewById(R.id.noir_wifi).performClick();
            ShadowLooper.idleMainLooper();
            // The no-IR Wi-Fi button closes its own dialog and reruns the check, which shows the
            // search dialog again.
            assertFalse(name, noIr.isShowing());
            assertTrue(name, searchDialog.isShowing());
            controller.pause().stop().destroy();

            // A TV answering a later search round reaches the list, not the closed screen.
            TvStandIn later = new TvStandIn("Bedroom TV");
            System.setProperty("discovery.address", later.address());
            // A new round on the shared DiscoveryManager instance after the screen is destroyed;
            // the second TV must land in the same list adapter while the dialog stays closed.
            DiscoveryManager.getInstance().start();
            waitFor(name + " later TV listed", () -> list.getAdapter().getCount() == 2);
            assertFalse(name, searchDialog.isShowing());
            later.close();
            // Points discovery back at the test's TV for the next screen and for stopTv.
            System.setProperty("discovery.address", tv.address());
        }
    }

    @Test
    public void pickedTvConnectsTakesPairingKeysAndDisconnectsWhenTheScreenCloses() throws Exception {
        wifi(true);
        for (Class<?> screenClass : RemoteKeysTest.SCREENS) {
            String name = screenClass.getSimpleName();
            ActivityController<Activity> controller = open(screenClass);
            Activity screen = controller.get();
            pickTv(name, screen);

            // A TV is held: the check only says so.
            ShadowToast.reset();
            shadowOf(screen).clickMenuItem(R.id.wifi);
            assertEquals(name, screen.getString(R.string.Connect_Toast), ShadowToast.getTextOfLatestToast());
            assertFalse(name, field(screen, "searchDialog").isShowing());

            AlertDialog pairingDialog = field(screen, "pairingDialog");
            // Keys are counted from the current size, since the TV's list grows across screens
            // within this test.
            int before = tv.keys().size();
            pairingButton(pairingDialog, "4711", DialogInterface.BUTTON_POSITIVE);
            waitFor(name + " key", () -> tv.keys().size() == before + 1);
            assertEquals(name, "4711", tv.keys().get(before));
            // An empty entry is still sent, as an empty key.
            pairingButton(pairingDialog, "", DialogInterface.BUTTON_POSITIVE);
            waitFor(name + " empty key", () -> tv.keys().size() == before + 2);
            assertEquals(name, "", tv.keys().get(before + 1));
            // Sending keys leaves the TV connected.
            assertTrue(name, tv.connected());

            controller.pause().stop().destroy();
            // Destroying the screen is what disconnects the TV.
            waitFor(name + " disconnect", () -> !tv.connected());
        }
    }

    @Test
    public void pairingCancelDropsThePickedTvAndChecksAgain() throws Exception {
        wifi(true);
        for (Class<?> screenClass : RemoteKeysTest.SCREENS) {
            String name = screenClass.getSimpleName();
            ActivityController<Activity> controller = open(screenClass);
            Activity screen = controller.get();
            pickTv(name, screen);

            // Wi-Fi off makes the repeated check visible as its toast.
            wifi(false);
            ShadowToast.reset();
            // Compared after the cancel to show the typed key was never sent.
            List<String> keysBefore = tv.keys();
            pairingButton(field(screen, "pairingDialog"), "4711", DialogInterface.BUTTON_NEGATIVE);
            waitFor(name + " cancel disconnects", () -> !tv.connected());
            // The cancel both disconnects and reruns the Wi-Fi check, which shows up as its toast.
            assertEquals(name, screen.getString(R.string.Connect_To_Internet_Wifi), ShadowToast.getTextOfLatestToast());
            assertEquals(name, keysBefore, tv.keys());
            // Wi-Fi is back on before the next screen's pickTv.
            wifi(true);
            controller.pause().stop().destroy();
        }
    }
}
