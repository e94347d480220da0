/*
 * Robolectric tests for the update prompts shown when a remote screen opens, and for the debug
 * sheet on the About page. A generic helper scans the activity's framework fragment manager for a
 * showing DialogFragment of a given type. AppUpdateManager's static updateAvailable flag drives
 * the store-update sheet and is cleared after each test. PrefStore's flag and code drive the link
 * sheet.
 */
package io.zaldatec.ghantewadswap.math;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.remote.DebugInfoSheet;
import app.remote.PrefStore;
import app.remote.UpdateLinkSheet;
import app.remote.UpdateSheet;
import com.google.android.play.core.appupdate.AppUpdateManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update prompts on the remote screens and the About page's debug sheet. */
@RunWith(RobolectricTestRunner.class)
public class UpdateSheetsTest {
    static final Class<?>[] SCREENS = RemoteKeysTest.SCREENS;
    /**
     * Stored through PrefStore.setCode and expected back both as the opened URI and in the debug
     * text.
     */
    static final String LINK = "https://example.com/new-remote";

    /** The shown sheet of the given type, or null when the activity shows none. */
    @SuppressWarnings("deprecation")
    static <T extends DialogFragment> T sheet(Activity activity, Class<T> type) {
        // Returns the first fragment of the type; a matching sheet whose dialog is not showing
        // fails the test instead of being returned.
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                T sheet = type.cast(f);
                assertTrue(type.getSimpleName(), sheet.getDialog().isShowing());
                return sheet;
            }
        }
        return null;
    }

    @After
    public void noUpdate() {
        // The flag is static, so without this it would carry into later tests.
        AppUpdateManager.updateAvailable = false;
    }

    @Test
    public void anAvailableUpdateShowsAnUncancellableSheetOpeningTheStorePage() {
        AppUpdateManager.updateAvailable = true;
        for (Class<?> screen : SCREENS) {
            String name = screen.getSimpleName();
            Activity activity = RemoteKeysTest.open(screen);
            UpdateSheet sheet = sheet(activity, UpdateSheet.class);
            assertNotNull(name, sheet);
            // The update sheet cannot be closed by back or by touches outside it.
            assertFalse(name, sheet.isCancelable());
            // The link sheet does not show alongside the update sheet.
            assertNull(name, sheet(activity, UpdateLinkSheet.class));

            sheet.getDialog().findViewById(R.id.update_open).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(name, Intent.ACTION_VIEW, intent.getAction());
            // The store URI is the store_page_prefix string followed by the package name.
            assertEquals(name, Uri.parse(activity.getString(R.string.store_page_prefix) + activity.getPackageName()),
                    intent.getData());
        }
    }

    @Test
    public void theStoredFlagShowsTheLinkSheetOpeningTheStoredLinkAndWithoutItNoSheetShows() {
        for (Class<?> screen : SCREENS) {
            String name = screen.getSimpleName();
            Context app = RuntimeEnvironment.getApplication();
            PrefStore.setFlag(true, app);
            PrefStore.setCode(LINK, app);
            Activity activity = RemoteKeysTest.open(screen);
            UpdateLinkSheet sheet = sheet(activity, UpdateLinkSheet.class);
            assertNotNull(name, sheet);
            assertNull(name, sheet(activity, UpdateSheet.class));
            sheet.getDialog().findViewById(R.id.update_link_open).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(name, Intent.ACTION_VIEW, intent.getAction());
            assertEquals(name, Uri.parse(LINK), intent.getData());

            // With the flag cleared the stored code remains, yet neither sheet shows on the next
            // open.
            PrefStore.setFlag(false, app);
            activity = RemoteKeysTest.open(screen);
            assertNull(name, sheet(activity, UpdateLinkSheet.class));
            assertNull(name, sheet(activity, UpdateSheet.class));
        }
    }

    @Test
    public void longPressOnTheAboutLogoShowsTheStoredSettings() {
        // The About page is built before the values are stored, so the long press must read them
        // when pressed, not at create.
        Activity activity = Robolectric.buildActivity(class_about.class).setup().get();
        PrefStore.setName("Living room TV", activity);
        PrefStore.setAddress("ad/app-open-unit", activity);
        PrefStore.setCode(LINK, activity);
        PrefStore.setFlag(true, activity);
        // Idled so the sheet opened by the long press is showing before it is looked up.
        activity.findViewById(R.id.imageView2).performLongClick();
        ShadowLooper.idleMainLooper();

        DebugInfoSheet sheet = sheet(activity, DebugInfoSheet.class);
        assertNotNull(sheet);
        String info = ((TextView) sheet.getDialog().findViewById(R.id.debug_info)).getText().toString();
        // Checks containment only, so the order and any labels other than "flag: true" may change.
        for (String value : new String[] {"Living room TV", "ad/app-open-unit", LINK, "flag: true"}) {
            assertTrue(value + " in " + info, info.contains(value));
        }
    }
}
