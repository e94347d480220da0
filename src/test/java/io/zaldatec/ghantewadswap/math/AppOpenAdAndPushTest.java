/*
 * Robolectric tests that move the process between background and foreground by driving activity
 * lifecycles, then read the dialogs Robolectric recorded to see when an app-open ad appears. Other
 * tests start the messaging service with hand-built intents and check the notifications it posts.
 * AppOpenManager.isShowingAd is static, so it is cleared before each test, and
 * WifiPairingTest.find is reused to press the close button inside an ad's view tree.
 */
package io.zaldatec.ghantewadswap.math;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App-open ads on coming to the foreground, and push messages as notifications. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdAndPushTest {

    @Before
    public void noAdShowing() {
        AppOpenManager.isShowingAd = false;
    }

    /** Sends the app to the background and brings it back. */
    static void backgroundAndForeground(ActivityController<?> controller) {
        controller.pause().stop();
        controller.restart().resume();
        // Runs the tasks that the lifecycle changes posted, so foreground handling is finished
        // before the caller checks dialogs.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void comingToTheForegroundShowsTheAdLoadedAtStartAndClosingIt() {
        ActivityController<class_about> controller = Robolectric.buildActivity(class_about.class).setup();
        ShadowLooper.idleMainLooper();
        // Nothing loaded yet when the app first starts: no ad, but one is loaded.
        assertNull(ShadowDialog.getLatestDialog());

        backgroundAndForeground(controller);
        // The ad is expected to be a Dialog whose view tree holds a Button that closes it.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        WifiPairingTest.find(ad.getWindow().getDecorView(), Button.class).performClick();
        assertFalse(ad.isShowing());
    }

    @Test
    public void oneAdAtATimeAndAfterClosingTheNextIsLoaded() {
        // The second activity is set up between the first one's pause and stop, so a started
        // activity always exists and the process never goes to the background during the switch.
        ActivityController<class_about> earlier = Robolectric.buildActivity(class_about.class).setup();
        earlier.pause();
        ActivityController<class_about> controller = Robolectric.buildActivity(class_about.class).setup();
        earlier.stop();
        ShadowLooper.idleMainLooper();
        backgroundAndForeground(controller);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        // Foregrounded again while the ad is up: no second ad.
        backgroundAndForeground(controller);
        // getShownDialogs counts every dialog shown in this test, so a size of 1 proves that no
        // second ad opened.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The screen below closes while the ad is up.
        earlier.destroy();

        WifiPairingTest.find(first.getWindow().getDecorView(), Button.class).performClick();
        ShadowLooper.idleMainLooper();
        // The ad loaded after closing shows at the very next foregrounding.
        backgroundAndForeground(controller);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
    }

    @Test
    public void anAdLoadedFourHoursAgoIsNotShownButReplaced() {
        ActivityController<class_about> controller = Robolectric.buildActivity(class_about.class).setup();
        ShadowLooper.idleMainLooper();
        // The manager is held by its lifecycle registration only.
        AppOpenManager manager = ((AppOpenManager_LifecycleAdapter) ProcessLifecycleOwner.get().getLifecycle().adapters.get(0)).manager;
        Object loaded = manager.currentAd;
        // 14400000 ms is 4 × 3600000 ms, so the held ad counts as loaded exactly four hours ago.
        manager.loadTime = new Date().getTime() - 14400000L;

        backgroundAndForeground(controller);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // A different, non-null ad shows that the stale one was dropped and a new one was loaded
        // during this foregrounding.
        assertNotSame(loaded, manager.currentAd);
        assertNotNull(manager.currentAd);
    }

    static void push(Intent intent) {
        // Creates the messaging service and delivers the intent through onStartCommand with flags
        // 0 and start id 1.
        Robolectric.buildService(fb_msg_service.class, intent).create().startCommand(0, 1);
    }

    static void push(String title, String body) {
        // Puts the title and body under the extras that carry them in a notification message.
        push(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", body));
    }

    @Test
    public void aNewPushMessageReplacesTheLastNotificationAndADataOnlyOneShowsNone() {
        push(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("offer", "half price"));
        push("Offer", "Premium at half price");
        push("New remote", "A remote for your TV is out");

        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Three pushes leave one notification: the second titled push replaced the first, and the
        // data-only push posted none.
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(1, all.size());
        // String.valueOf turns the CharSequence extras into strings; a missing extra would compare
        // as "null".
        assertEquals("New remote", String.valueOf(all.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("A remote for your TV is out", String.valueOf(all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}

