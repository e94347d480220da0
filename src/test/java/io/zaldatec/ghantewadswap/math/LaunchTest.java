/*
 * Robolectric tests of the startup path. dispatcher_activity reads a config document from a folder
 * of properties files chosen by the firestore.dir system property, waits its delay and then starts
 * Activity_Main or a remote screen, while the interstitial loads into
 * AdsInitActivity.interstitialAd. Helpers write the document, run a launch and read the next
 * started activity. setUp and tearDown clear the static ad and the property, so no test sees
 * another's state.
 */
package io.zaldatec.ghantewadswap.math;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import app.remote.AdsInitActivity;
import app.remote.PrefStore;
import app.remote.UpdateLinkSheet;
import app.strings.StringDecoder;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch screen, remote config, main screen entries and the interstitial before a remote screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Index i here matches RemoteKeysTest.SCREENS[i], which is the screen each fragment button
     * opens.
     */
    static final int[] FRAGMENT_BUTTONS = {R.id.remote1, R.id.remote2, R.id.remote3};
    /**
     * ENTRIES and ENTRY_SCREENS are parallel arrays: ENTRIES[i] must open ENTRY_SCREENS[i], so
     * both need the same length and order.
     */
    static final int[] ENTRIES = {R.id.remote1, R.id.remote2, R.id.remote3, R.id.open_remfrag4,
            R.id.open_remfrag5, R.id.open_remfrag6, R.id.open_remfrag7, R.id.open_about,
            R.id.open_privacy_policy, R.id.open_notworking};
    static final Class<?>[] ENTRY_SCREENS = {remfrag1.class, remfrag2.class, remfrag3.class,
            remfrag4.class, remfrag5.class, remfrag6.class, remfrag7.class, class_about.class,
            class_privacy_policy.class, class_notworking.class};

    /**
     * Each test gets an empty folder that is deleted afterwards, so a config written in one test
     * never reaches another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // The field is static, so an ad left by an earlier test would let assertNotNull pass
        // without a new load.
        AdsInitActivity.interstitialAd = null;
    }

    @After
    public void tearDown() {
        // Clears the property that launch() sets, so it does not keep pointing at this test's
        // deleted folder.
        System.clearProperty("firestore.dir");
        AdsInitActivity.interstitialAd = null;
    }

    /** Writes the config document into the stand-in document store. */
    void writeConfig(String pass, String code, String flag, String ads) throws IOException {
        Properties doc = new Properties();
        doc.setProperty(PrefStore.passKey, pass);
        doc.setProperty(PrefStore.codeKey, code);
        doc.setProperty(PrefStore.flagKey, flag);
        // All four ad ids derive from one prefix: ads "cfg" gives "cfg/interstitial",
        // "cfg/app-open", "cfg/user" and "cfg/banner".
        doc.setProperty(PrefStore.nameKey, ads + "/interstitial");
        doc.setProperty(PrefStore.addressKey, ads + "/app-open");
        doc.setProperty(PrefStore.userKey, ads + "/user");
        doc.setProperty(PrefStore.portKey, ads + "/banner");
        // The file path is root / decode(53) / decode(54) + ".properties", with both names taken
        // from StringDecoder.decode.
        File collection = new File(folder.getRoot(), StringDecoder.decode(53));
        // mkdirs creates the folder on the first write and has no effect when it already exists,
        // as on a second write in the same test.
        collection.mkdirs();
        // try-with-resources closes the stream even if store throws, so the file is flushed before
        // launch() reads it.
        try (OutputStream out = new FileOutputStream(new File(collection, StringDecoder.decode(54) + ".properties"))) {
            doc.store(out, null);
        }
    }

    /** Starts the app as the launcher does; returns the launch screen after its 2200 ms. */
    Activity launch() {
        // The config folder has to be set before the launch screen is created.
        System.setProperty("firestore.dir", folder.getRoot().getAbsolutePath());
        Activity launch = Robolectric.buildActivity(dispatcher_activity.class).setup().get();
        // Advances the paused main looper by 2200 ms and runs every task due by then, including
        // the delayed start of the next screen.
        ShadowLooper.idleMainLooper(2200, MILLISECONDS);
        return launch;
    }

    static String opened(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // intent or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static UpdateLinkSheet linkSheet(Activity activity) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof UpdateLinkSheet) {
                return (UpdateLinkSheet) f;
            }
        }
        return null;
    }

    @Test
    public void theStartLandsOnTheMainScreenAfter2200msWithTheInterstitialLoaded() {
        System.setProperty("firestore.dir", folder.getRoot().getAbsolutePath());
        // start is taken before setup(), so the deadline counts from creation; if setup() used 16
        // ms, the next idle runs 2199 − 16 = 2183 ms.
        long start = SystemClock.uptimeMillis();
        Activity launch = Robolectric.buildActivity(dispatcher_activity.class).setup().get();
        // setup() itself lets a few frames' time pass.
        ShadowLooper.idleMainLooper(start + 2199 - SystemClock.uptimeMillis(), MILLISECONDS);
        // One millisecond early, nothing has been started yet.
        assertNull(opened(launch));
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(Activity_Main.class.getName(), opened(launch));
        // The launch screen finishes itself after it starts the main screen.
        assertTrue(launch.isFinishing());
        // The interstitial load finished within the 2200 ms.
        assertNotNull(AdsInitActivity.interstitialAd);
    }

    @Test
    public void eachEntryOfTheMainScreenOpensItsScreen() {
        Activity main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        for (int i = 0; i < ENTRIES.length; i++) {
            // Because opened() removes each intent, every round sees only the intent that its own
            // click produced.
            main.findViewById(ENTRIES[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(ENTRY_SCREENS[i].getName(), opened(main));
        }
    }

    @Test
    public void aPausedRemoteScreenIsOpenedByTheNextLaunch() {
        for (Class<?> screen : RemoteKeysTest.SCREENS) {
            // Each SCREENS entry is an Activity class; the unchecked cast lets buildActivity
            // accept it.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> s = (Class<? extends Activity>) screen;
            // A remote screen that was set up and then paused is the one the next launch reopens,
            // in place of the main screen.
            Robolectric.buildActivity(s).setup().pause();
            ShadowLooper.idleMainLooper();
            assertEquals(screen.getName(), opened(launch()));
        }
    }

    @Test
    public void aConfigWithTheFlagOnMakesTheNextRemoteScreenShowItsLinkSheet() throws IOException {
        // Flag "true" turns the link sheet on; code is the link that the sheet's button opens.
        writeConfig("market://details?id=config.pass", "https://example.org/config-code", "true", "cfg");
        launch();
        // The remote screen is opened after the launch has stored the config.
        Activity activity = RemoteKeysTest.open(remfrag1.class);
        UpdateLinkSheet sheet = linkSheet(activity);
        assertNotNull(sheet);
        assertTrue(sheet.getDialog().isShowing());
        sheet.getView().findViewById(R.id.update_link_open).performClick();
        // The started intent's data must be the stored code parsed as a Uri.
        assertEquals(Uri.parse("https://example.org/config-code"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void aMissingConfigDocumentChangesNothing() {
        // Every value is set to something a launch could change, and no document is written, so
        // the read finds nothing.
        PrefStore.setPass("market://kept", ctx);
        PrefStore.setCode("https://example.org/kept", ctx);
        PrefStore.setFlag(true, ctx);
        PrefStore.setName("kept/interstitial", ctx);
        PrefStore.setAddress("kept/app-open", ctx);
        PrefStore.setUser("kept/user", ctx);
        PrefStore.setPort("kept/banner", ctx);

        // The launch still reaches the main screen when no document is found.
        assertEquals(Activity_Main.class.getName(), opened(launch()));
        assertEquals("market://kept", PrefStore.getPass(ctx));
        assertEquals("https://example.org/kept", PrefStore.getCode(ctx));
        assertTrue(PrefStore.getFlag(ctx));
        assertEquals("kept/interstitial", PrefStore.getName(ctx));
        assertEquals("kept/app-open", PrefStore.getAddress(ctx));
        assertEquals("kept/user", PrefStore.getUser(ctx));
        assertEquals("kept/banner", PrefStore.getPort(ctx));
    }

    @Test
    public void theConfigSetsEverythingButAfterAPurchaseOnlyPassCodeAndFlag() throws IOException {
        writeConfig("market://one", "https://example.org/one", "true", "one");
        launch();
        assertEquals("market://one", PrefStore.getPass(ctx));
        assertEquals("https://example.org/one", PrefStore.getCode(ctx));
        assertTrue(PrefStore.getFlag(ctx));
        assertEquals("one/interstitial", PrefStore.getName(ctx));
        assertEquals("one/app-open", PrefStore.getAddress(ctx));
        assertEquals("one/user", PrefStore.getUser(ctx));
        assertEquals("one/banner", PrefStore.getPort(ctx));

        // Toggle true marks a purchase, so the second launch must keep the "one" ad ids while
        // pass, code and flag follow the new document.
        PrefStore.setToggle(true, ctx);
        writeConfig("market://two", "https://example.org/two", "false", "two");
        launch();
        assertEquals("market://two", PrefStore.getPass(ctx));
        assertEquals("https://example.org/two", PrefStore.getCode(ctx));
        // Flag "false" parses to false and replaces the earlier true.
        assertFalse(PrefStore.getFlag(ctx));
        assertEquals("one/interstitial", PrefStore.getName(ctx));
        assertEquals("one/app-open", PrefStore.getAddress(ctx));
        assertEquals("one/user", PrefStore.getUser(ctx));
        assertEquals("one/banner", PrefStore.getPort(ctx));
    }

    @Test
    public void withALoadedInterstitialAFragmentButtonShowsTheAdAndOpensItsScreenOnClose() {
        for (int i = 0; i < FRAGMENT_BUTTONS.length; i++) {
            String name = RemoteKeysTest.SCREENS[i].getSimpleName();
            // Each round runs a fresh launch so that a new interstitial is loaded; the intent it
            // started is reused to build the main screen.
            Intent toMain = shadowOf(launch()).getNextStartedActivity();
            assertNotNull(name, AdsInitActivity.interstitialAd);
            Activity main = Robolectric.buildActivity(Activity_Main.class, toMain).setup().get();
            // Taken before the click, so the ad can be told apart from any earlier dialog.
            Dialog before = ShadowDialog.getLatestDialog();

            main.findViewById(FRAGMENT_BUTTONS[i]).performClick();
            ShadowLooper.idleMainLooper();
            Dialog ad = ShadowDialog.getLatestDialog();
            assertNotSame(name, before, ad);
            assertTrue(name, ad.isShowing());
            // Nothing is started while the ad is up; the screen opens only when the ad closes.
            assertNull(name, opened(main));

            WifiPairingTest.find(ad.getWindow().getDecorView(), Button.class).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(name, ad.isShowing());
            assertEquals(RemoteKeysTest.SCREENS[i].getName(), opened(main));
            // The shown interstitial is cleared after use, so each button needs the new load that
            // the next launch makes.
            assertNull(name, AdsInitActivity.interstitialAd);
        }
    }
}
