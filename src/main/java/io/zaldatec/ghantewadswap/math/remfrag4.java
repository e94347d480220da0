/*
 * Runs a TV remote screen that sends infrared codes from the phone's emitter and, over Wi-Fi,
 * finds and connects to a saved WebOSTVService device. onCreate does all setup in a fixed order.
 * It reads stored flags and colors, builds the search, not-connected and pairing dialogs, and
 * starts the shared DiscoveryManager scan. It then loads a banner ad and the remote image, and
 * turns each decoded button code into an IrCode through parseIrCode. Scan results arrive in
 * onDeviceAdded, which either connects to the device whose friendly name matches the saved one or
 * falls back to checkWifiConnection; deviceCallback then closes open dialogs once that device is
 * ready. Key presses go through IrClickListener, which vibrates, then transmits or opens the no-IR
 * dialog.
 */
package io.zaldatec.ghantewadswap.math;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.command.ServiceCommandError;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import yuku.ambilwarna.AmbilWarnaDialog;

import app.remote.ItemSelectListener4;
import app.remote.ResetListener4;
import app.remote.ResetAndHideKeyboardListener4;
import app.remote.SubmitTextListener4;
import app.remote.UpdateLinkSheet;
import app.remote.UpdateSheet;
import app.remote.PrefStore;
import app.remote.RepeatTouchListener;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/**
 * Listens to DiscoveryManager scan results and also serves as the c_3 callback handed to the c_2
 * built in onCreate; the overridden a, f and g methods below belong to that callback side.
 */
public class remfrag4 extends AppCompatActivity implements DiscoveryManagerListener, c.c.a.a.a.c_2.c_3 {

    /**
     * Current screen color; it starts from the stored value in onCreate and is replaced by the
     * picker's onOk, which also saves it.
     */
    public int backgroundColor;
    /**
     * Holds the prefs file opened in onCreate for the color; the color picker's onOk reassigns it
     * to the file named by decode(772).
     */
    public SharedPreferences preferences;
    public static int defaultBackgroundColor;
    /**
     * Filled in onCreate from PrefStore.getLast and passed to the c_2 constructor, so it has to be
     * set before that call.
     */
    public static String appId;
    /**
     * Checked on every IR key press; true gives a short buzz, false cancels any vibration still
     * running.
     */
    public boolean vibrationEnabled;
    public MenuItem vibrationMenuItem;
    public MenuItem premiumMenuItem;
    /**
     * Mirrors PrefStore's toggle; when true, onCreate zeroes two bottom margins and
     * onCreateOptionsMenu hides the premium item.
     */
    public boolean adsEnabled;
    public String savedDeviceName;
    /**
     * Built in onCreate; dismissDialogs closes it once the connected device reports ready.
     */
    public android.app.AlertDialog notConnectedDialog;
    /**
     * Built once in onCreate and reused; checkWifiConnection shows it whenever Wi-Fi is up and
     * nothing is connected yet.
     */
    public AlertDialog searchDialog;
    public AlertDialog pairingDialog;
    public ConstraintLayout backgroundLayout;
    public ImageView remoteImageView;
    public Vibrator vibrator;
    public ConsumerIrManager irManager;
    public AdView adView;
    public FrameLayout adContainer;
    public Context context;
    /**
     * Shared instance from DiscoveryManager.getInstance(); the listener added in onCreate is
     * removed again in onDestroy.
     */
    public DiscoveryManager deviceScanner;
    public DevicePicker searchDialogBuilder;
    /**
     * Built in onCreate with appId and this activity as its callback; the premium button and
     * onActivityResult both call into it.
     */
    public c.c.a.a.a.c_2 billingClient;
    /**
     * Stays null until onDeviceAdded picks the matching device; once set, later discoveries no
     * longer try to connect, and onDestroy disconnects it.
     */
    public ConnectableDevice activeConnection;
    /**
     * Passed with repeatDelay to each RepeatTouchListener in onCreate; the values are read only
     * when those listeners are built, so changing them afterwards does not affect existing keys.
     */
    public int pressDelay = 400;
    public int repeatDelay = 200;
    /**
     * Tracks whether the floating button currently shows the extra fullscreen button; flipped on
     * each press.
     */
    public boolean fabExpanded = false;
    /**
     * True while the fullscreen button has hidden the action bar; collapsing the floating button
     * leaves this state as it is.
     */
    public boolean zoomed = false;
    /**
     * Loaded into remoteImageView by Glide in onCreate, with a bundled drawable shown until the
     * image arrives.
     */
    public String remoteImageUrl = StringDecoder.decode(812);

    /**
     * Built in the constructor so it already exists when onDeviceAdded attaches it to a device.
     */
    public final ConnectableDeviceListener deviceCallback;

    static {
        // These calls run once when the class is loaded, before any instance exists, and their
        // return values are not kept.
        StringDecoder.decode(959);
        StringDecoder.decode(960);
        StringDecoder.decode(961);
        StringDecoder.decode(962);
        StringDecoder.decode(963);
        StringDecoder.decode(964);
        StringDecoder.decode(965);
        StringDecoder.decode(966);
        StringDecoder.decode(967);
        StringDecoder.decode(968);
        StringDecoder.decode(969);
        StringDecoder.decode(970);
        StringDecoder.decode(971);
        StringDecoder.decode(972);
        StringDecoder.decode(973);
        StringDecoder.decode(974);
        StringDecoder.decode(975);
        StringDecoder.decode(976);
        StringDecoder.decode(977);
        StringDecoder.decode(978);
        StringDecoder.decode(979);
        StringDecoder.decode(980);
        StringDecoder.decode(981);
        StringDecoder.decode(982);
        StringDecoder.decode(983);
        StringDecoder.decode(984);
        StringDecoder.decode(985);
        StringDecoder.decode(986);
        StringDecoder.decode(987);
        StringDecoder.decode(988);
        StringDecoder.decode(989);
        StringDecoder.decode(990);
        StringDecoder.decode(991);
        StringDecoder.decode(992);
        StringDecoder.decode(993);
        StringDecoder.decode(994);
        StringDecoder.decode(995);
        StringDecoder.decode(996);
        StringDecoder.decode(997);
        StringDecoder.decode(998);
        StringDecoder.decode(999);
        StringDecoder.decode(1000);
        StringDecoder.decode(1001);
        StringDecoder.decode(1002);
        StringDecoder.decode(1003);
        StringDecoder.decode(1004);
        StringDecoder.decode(1005);
        StringDecoder.decode(1006);
        StringDecoder.decode(1007);
        StringDecoder.decode(1008);
        StringDecoder.decode(1009);
        StringDecoder.decode(1010);
        StringDecoder.decode(1011);
        StringDecoder.decode(1012);
        StringDecoder.decode(1013);
        StringDecoder.decode(1014);
        StringDecoder.decode(1015);
        // The fallback when no background color has been stored.
        defaultBackgroundColor = Color.WHITE;
        // Reset to null at class load; onCreate assigns it from PrefStore.getLast before it is
        // read.
        appId = null;
    }

    /**
     * Only wires deviceCallback here; views, services and dialogs are not available until onCreate
     * runs.
     */
    public remfrag4() {
        new Timer();
        deviceCallback =
                new ConnectableDeviceListener() {
                    @Override
                    public void onCapabilityUpdated(ConnectableDevice activeConnection, List<String> added, List<String> removed) {
                    }

                    @Override
                    public void onDeviceReady(ConnectableDevice connection) {
                        // Runs once the connected device is ready and closes the not-connected and
                        // pairing dialogs if either is still on screen; capability changes are
                        // ignored.
                        dismissDialogs();
                    }
                };
    }

    /**
     * Static entry point for code that holds an instance, such as the no-IR dialog's Wi-Fi button;
     * it only runs checkWifiConnection on r.
     */
    public static void recheckWifi(remfrag4 r) {
        r.checkWifiConnection();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before DiscoveryManager.getInstance() further down, which returns the
        // instance this call sets up.
        DiscoveryManager.init(getApplicationContext());
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // The layout has to be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.rem4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Cast to Vibrator and kept in a field that IrClickListener calls on every press without a
        // null check.
        vibrator = (Vibrator) getSystemService(StringDecoder.decode(813));
        findViewById(R.id.trackpadView);

        // appId is read first because the c_2 constructor on the next line takes it.
        appId = PrefStore.getLast(this);
        billingClient = new c.c.a.a.a.c_2(this, appId, this);
        billingClient.c();

        // When this check passes, the toggle and four PrefStore values are written together; the
        // a(String, g_2) callback performs the same writes.
        if (billingClient.e.a(StringDecoder.decode(814))) {
            PrefStore.setToggle(true, this);
            adsEnabled = true;
            PrefStore.setName(StringDecoder.decode(815), this);
            PrefStore.setAddress(StringDecoder.decode(816), this);
            PrefStore.setUser(StringDecoder.decode(817), this);
            PrefStore.setPort(StringDecoder.decode(818), this);
        }

        // Reread from PrefStore so that a toggle stored on an earlier run also applies, not only
        // one set by the check just above.
        adsEnabled = PrefStore.getToggle(this);

        if (adsEnabled) {
            ScrollView scrollView = findViewById(R.id.scrollView2);
            ViewGroup.MarginLayoutParams mrg =
                    (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            // Zeroes the bottom margins of the scroll view and the frame layout; when the toggle
            // is off both keep the values from the layout file.
            mrg.bottomMargin = 0;
            scrollView.setLayoutParams(mrg);
            adContainer = this.findViewById(R.id.ad_view_container);
            // 0x000000 has an alpha of zero, so the container becomes fully transparent rather
            // than black.
            adContainer.setBackgroundColor(0x000000);
            FrameLayout frameLayout = findViewById(R.id.frameLayout);
            ViewGroup.MarginLayoutParams mrg2 =
                    (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
            mrg2.bottomMargin = 0;
            frameLayout.setLayoutParams(mrg2);
        }

        // Kept for showNoIrDialog, which builds its Dialog and reads PrefStore through this field.
        context = this;

        // This local shadows the preferences field, which is assigned further down for the
        // background color.
        SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode(819), MODE_PRIVATE);
        // Null means no device was saved, which turns off auto-connect in onDeviceAdded().
        savedDeviceName = preferences.getString(StringDecoder.decode(820), null);

        {
            searchDialogBuilder = new DevicePicker(this);
            String sameNetworkNote = this.getString(R.string.Same_Network_Note);
            String searchingOnNetwork = this.getString(R.string.Searching_For_Devices_On_Wifi);
            // The picker title joins three decoded pieces around the two localized strings; a
            // chosen device is handed to ItemSelectListener4.
            searchDialog =
                    searchDialogBuilder.getPickerDialog(
                            StringDecoder.decode(882)
                                    + searchingOnNetwork
                                    + StringDecoder.decode(883)
                                    + sameNetworkNote
                                    + StringDecoder.decode(884),
                            new ItemSelectListener4(this));
        }

        // The positive button has no listener, so it only closes the dialog; the negative button
        // runs ResetListener4.
        notConnectedDialog =
                new AlertDialog.Builder(this)
                        .setTitle(StringDecoder.decode(885))
                        .setMessage(StringDecoder.decode(886))
                        .setPositiveButton(StringDecoder.decode(887), null)
                        .setNegativeButton(StringDecoder.decode(888), new ResetListener4(this))
                        .create();

        // Pairing Dialog AlertDialog
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        final InputMethodManager inputManager =
                (InputMethodManager) getSystemService(StringDecoder.decode(889));

        String pairingDialog = getString(R.string.Pairing_Dialog);

        // OK hands the text field and the keyboard service to SubmitTextListener4, and Cancel
        // hands the same two objects to ResetAndHideKeyboardListener4.
        this.pairingDialog =
                new AlertDialog.Builder(this)
                        .setTitle(pairingDialog)
                        .setView(editText)
                        .setPositiveButton(
                                android.R.string.ok, new SubmitTextListener4(this, editText, inputManager))
                        .setNegativeButton(
                                android.R.string.cancel,
                                new ResetAndHideKeyboardListener4(this, inputManager, editText))
                        .create();

        deviceScanner = DiscoveryManager.getInstance();
        // Only WebOSTVService devices found through SSDP are registered, so other device types are
        // not reported to this listener.
        deviceScanner.registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        deviceScanner.pairingLevel = DiscoveryManager.PairingLevel.ON;
        deviceScanner.addListener((DiscoveryManagerListener) this); // Register for device scan callbacks
        // The listener is added before start() so that devices found by this scan reach
        // onDeviceAdded.
        deviceScanner.start();

        SharedPreferences settings = this.getSharedPreferences(StringDecoder.decode(821), MODE_PRIVATE);
        // Defaults to true, so vibration stays on until the menu check box turns it off.
        vibrationEnabled = settings.getBoolean(StringDecoder.decode(822), true);
        backgroundLayout = findViewById(R.id.layout);

        this.preferences = this.getSharedPreferences(StringDecoder.decode(823), MODE_PRIVATE);
        backgroundColor = this.preferences.getInt(StringDecoder.decode(824), defaultBackgroundColor);
        backgroundLayout.setBackgroundColor(backgroundColor);

        // fullscreen is captured by the listeners below; its starting visibility comes from the
        // layout file.
        final FloatingActionButton floatingButton = findViewById(R.id.floatingActionButton);
        FloatingActionButton fullscreen = findViewById(R.id.fullscreen);
        floatingButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expanding swaps the icon, shows the fullscreen button and installs a new
                        // listener on it each time; collapsing hides it again but keeps the
                        // current zoomed state.
                        if (!fabExpanded) {
                            floatingButton.setImageResource(R.drawable.ic_cancel);
                            fullscreen.setVisibility(View.VISIBLE);
                            fullscreen.setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Fullscreen here only hides or shows the action bar
                                            // and swaps the icon; zoomed records which of the two
                                            // happened last.
                                            if (!zoomed) {
                                                getSupportActionBar().hide();
                                                fullscreen.setImageResource(R.drawable.ic_zoomout);
                                                zoomed = true;
                                            } else {
                                                getSupportActionBar().show();
                                                fullscreen.setImageResource(R.drawable.ic_zoomin);
                                                zoomed = false;
                                            }
                                        }
                                    });
                            fabExpanded = true;
                        } else {
                            fullscreen.setVisibility(View.GONE);
                            floatingButton.setImageResource(R.drawable.ic_addwhite);
                            fabExpanded = false;
                        }
                    }
                });

        // A set PrefStore flag shows UpdateLinkSheet, and setCancelable(false) stops back presses
        // or outside taps from dismissing it.
        if (PrefStore.getFlag(this)) {
            DialogFragment linkSheet = new UpdateLinkSheet();
            linkSheet.setCancelable(false);
            linkSheet.show(getSupportFragmentManager(), StringDecoder.decode(825));
        }

        // The query runs asynchronously; the sheet appears only if it succeeds, and nothing is
        // shown on failure.
        AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(
                appUpdateInfo -> {
                    // Show the update sheet when an update is available
                    if (appUpdateInfo.updateAvailability == 2) {
                        DialogFragment updateSheet = new UpdateSheet();
                        updateSheet.setCancelable(false);
                        updateSheet.show(getSupportFragmentManager(), StringDecoder.decode(958));
                    }
                });

        // The initialization result is ignored, and the ad request below is sent without waiting
        // for this to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // This block runs on every create, whatever adsEnabled holds; the ad unit id comes from
        // PrefStore.getPort, which the check near the top may have just rewritten.
        adContainer = this.findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(PrefStore.getPort(getApplicationContext()));
        adContainer.addView(adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Adaptive banners take the width in dp, so pixels are divided by density; for example,
        // 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        // The ad size has to be set before loadAd; the container is made visible right after the
        // request is sent.
        adView.loadAd(adRequest);
        adContainer.setVisibility(View.VISIBLE);

        remoteImageView = findViewById(R.id.remoteview1);
        RequestBuilder requestBuilder = Glide.with(this).load(remoteImageUrl).placeholder(R.drawable.remote4);
        requestBuilder.into(remoteImageView);

        // May be null on devices without the IR service; IrClickListener and onDeviceAdded both
        // check for that.
        irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(826));
        // Only the volume and direction keys use RepeatTouchListener with pressDelay and
        // repeatDelay; every other key fires once per click. Each code is parsed here, once, so a
        // malformed code throws during onCreate rather than on a press.
        findViewById(R.id.stb_volup)
                .setOnTouchListener(
                        new RepeatTouchListener(
                                pressDelay, repeatDelay, new IrClickListener(parseIrCode(StringDecoder.decode(827)))));
        findViewById(R.id.stb_voldown)
                .setOnTouchListener(
                        new RepeatTouchListener(
                                pressDelay, repeatDelay, new IrClickListener(parseIrCode(StringDecoder.decode(828)))));
        findViewById(R.id.stb_up)
                .setOnTouchListener(
                        new RepeatTouchListener(
                                pressDelay, repeatDelay, new IrClickListener(parseIrCode(StringDecoder.decode(829)))));
        findViewById(R.id.stb_down)
                .setOnTouchListener(
                        new RepeatTouchListener(
                                pressDelay, repeatDelay, new IrClickListener(parseIrCode(StringDecoder.decode(830)))));
        findViewById(R.id.stb_left)
                .setOnTouchListener(
                        new RepeatTouchListener(
                                pressDelay, repeatDelay, new IrClickListener(parseIrCode(StringDecoder.decode(831)))));
        findViewById(R.id.stb_right)
                .setOnTouchListener(
                        new RepeatTouchListener(
                                pressDelay, repeatDelay, new IrClickListener(parseIrCode(StringDecoder.decode(832)))));
        findViewById(R.id.stb_power)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(833))));
        findViewById(R.id.stb_setting)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(834))));
        findViewById(R.id.stb_ad).setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(835))));
        findViewById(R.id.stb_tvrad)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(836))));
        findViewById(R.id.stb_subtitle)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(837))));
        findViewById(R.id.stb_guide)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(838))));
        findViewById(R.id.stb_ratio)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(839))));
        findViewById(R.id.stb_input)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(840))));
        findViewById(R.id.stb_one)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(841))));
        findViewById(R.id.stb_two)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(842))));
        findViewById(R.id.stb_three)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(843))));
        findViewById(R.id.stb_four)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(844))));
        findViewById(R.id.stb_five)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(845))));
        findViewById(R.id.stb_six)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(846))));
        findViewById(R.id.stb_seven)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(847))));
        findViewById(R.id.stb_eight)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(848))));
        findViewById(R.id.stb_nine)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(849))));
        findViewById(R.id.stb_list)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(850))));
        findViewById(R.id.stb_zero)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(851))));
        findViewById(R.id.stb_q_view)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(852))));
        findViewById(R.id.stb_fav)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(853))));
        findViewById(R.id.stb_3d).setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(854))));
        findViewById(R.id.stb_chup)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(855))));
        findViewById(R.id.stb_mute)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(856))));
        findViewById(R.id.stb_chdown)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(857))));
        findViewById(R.id.stb_home)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(858))));
        findViewById(R.id.stb_myapp)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(859))));
        findViewById(R.id.stb_ok).setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(860))));
        findViewById(R.id.stb_back)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(861))));
        findViewById(R.id.stb_exit)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(862))));
        findViewById(R.id.stb_app).setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(863))));
        findViewById(R.id.stb_rec).setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(864))));
        findViewById(R.id.stb_stop)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(865))));
        findViewById(R.id.stb_rev).setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(866))));
        findViewById(R.id.stb_pause)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(867))));
        findViewById(R.id.stb_play)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(868))));
        findViewById(R.id.stb_ff).setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(869))));
        findViewById(R.id.stb_recent)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(870))));
        findViewById(R.id.stb_info)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(871))));
        findViewById(R.id.stb_topt)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(872))));
        findViewById(R.id.stb_simplink)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(873))));
        findViewById(R.id.stb_red).setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(874))));
        findViewById(R.id.stb_green)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(875))));
        findViewById(R.id.stb_yellow)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(876))));
        findViewById(R.id.stb_blue)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(877))));
        findViewById(R.id.stb_amazon)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(878))));
        findViewById(R.id.stb_netflix)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(879))));
        findViewById(R.id.stb_text)
                .setOnClickListener(new IrClickListener(parseIrCode(StringDecoder.decode(880))));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.remotemenu_wifi, menu);
        // Setting mOptionalIconsVisible makes item icons appear in the overflow menu as well.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).mOptionalIconsVisible = true;
        }

        if (adsEnabled) {
            premiumMenuItem = menu.findItem(R.id.premium);
            // premiumMenuItem is assigned only in this branch and otherwise stays null; once
            // hidden, the premium case below cannot be reached from the menu.
            premiumMenuItem.setVisible(false);
        }

        vibrationMenuItem = menu.findItem(R.id.vibrationbox);
        // Mirrors the value read in onCreate, which runs before the menu is built.
        vibrationMenuItem.setChecked(vibrationEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.wifi:
                checkWifiConnection();
                return true;
            case R.id.backgroundcolor:
                // The third argument turns on the alpha slider, so a chosen color may be partly
                // transparent.
                new AmbilWarnaDialog(
                        this,
                        backgroundColor,
                        true,
                        new AmbilWarnaDialog.OnAmbilWarnaListener() {
                            @Override
                            public void onOk(AmbilWarnaDialog dialog, int color) {

                                backgroundColor = color;
                                backgroundLayout.setBackgroundColor(color);
                                // Reassigns the shared preferences field to the file named by
                                // decode(772) before writing, so later uses of the field see this
                                // file.
                                preferences = getSharedPreferences(StringDecoder.decode(772), MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putInt(StringDecoder.decode(773), backgroundColor);
                                editor.apply();
                            }

                            @Override
                            public void onCancel(AmbilWarnaDialog dialog) {
                            }
                        })
                        .dialog.show();
                return true;
            case R.id.homepage:
                intent = new Intent(this, Activity_Main.class);
                startActivity(intent);
                return true;
            case R.id.premium:
                final Dialog premiumDialog = new Dialog(this);
                premiumDialog.setContentView(R.layout.dialog_premiumapp);
                final Button purchase = (Button) premiumDialog.findViewById(R.id.purchase);
                Button dismiss = (Button) premiumDialog.findViewById(R.id.dismiss);
                purchase.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes this activity and a decoded id to billingClient.a and
                                // closes the dialog without waiting; the stored state changes only
                                // in the a(String, g_2) callback.
                                billingClient.a(remfrag4.this, StringDecoder.decode(774));
                                premiumDialog.dismiss();
                            }
                        });
                dismiss.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                premiumDialog.dismiss();
                            }
                        });
                premiumDialog.show();
                return true;
            case R.id.exit:
                finish();
                return true;
            case R.id.vibrationbox:
                SharedPreferences settings = this.getSharedPreferences(StringDecoder.decode(935), MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // The new state is the opposite of the item's current check mark and is applied to
                // the menu item, the field and the saved prefs together.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(StringDecoder.decode(936), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(StringDecoder.decode(937), true);
                }
                editor.apply();
                return true;
            case R.id.rateus:
                Intent intent1 = new Intent();
                // If no app handles the first intent, startActivity throws
                // ActivityNotFoundException and the second action and URI are tried instead; a
                // failure on that second attempt is not caught.
                try {
                    intent1.setAction(StringDecoder.decode(938));
                    intent1.setData(Uri.parse(StringDecoder.decode(939) + getPackageName()));
                    startActivity(intent1);
                    return true;
                } catch (android.content.ActivityNotFoundException anfe) {
                    intent1.setAction(StringDecoder.decode(940));
                    intent1.setData(Uri.parse(StringDecoder.decode(941) + getPackageName()));
                    startActivity(intent1);
                    return true;
                }
            case R.id.shareapp:
                // Builds a send intent whose subject is decoded and whose body is the localized
                // share text, a decoded separator and the link, then lets the user pick the target
                // app.
                Intent share = new Intent(StringDecoder.decode(942));
                String appName = getApplicationContext().getPackageName();
                String link = StringDecoder.decode(943);
                try {
                    link = StringDecoder.decode(944) + appName;
                } catch (ActivityNotFoundException ne) {
                    link = StringDecoder.decode(945) + appName;
                }
                share.setType(StringDecoder.decode(946));
                String shareBody = this.getString(R.string.Share_Text) + StringDecoder.decode(947) + link;
                String shareSubject = StringDecoder.decode(948);
                share.putExtra(StringDecoder.decode(949), shareSubject);
                share.putExtra(StringDecoder.decode(950), shareBody);
                startActivity(Intent.createChooser(share, this.getString(R.string.Share_Using)));
                return true;
            default:
                // Any id not handled above, such as the up button enabled in onCreate, goes to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Splits rawCode into hex words: the first is dropped, the second gives the carrier, the next
     * two are dropped and the rest become pulse lengths. With a carrier word 006D (109), 109 ×
     * 0.241246 ≈ 26.296, so frequency = 1000000 / 26.296 = 38028 Hz and the period is 1000000 /
     * 38028 = 26; a later word 0010 (16) then becomes 416.
     */
    public final IrCode parseIrCode(String rawCode) {
        // Fewer than four words makes a remove(0) below throw IndexOutOfBoundsException, and any
        // non-hex word makes parseInt throw NumberFormatException.
        List<String> irArray = new ArrayList<>(Arrays.asList(rawCode.split(StringDecoder.decode(951))));

        // Remove first flag
        irArray.remove(0);

        // Get Frequency
        String frequencyStr = irArray.remove(0);
        // A carrier word of 0 divides by 0.0, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE; period then becomes 0 and so does every timing.
        int frequency =
                (int) (1000000 / (Integer.parseInt(frequencyStr, 16) * 0.241246));

        // If the carrier word is above about 4145146, the product exceeds 1000000, frequency casts
        // to 0, and this division throws ArithmeticException.
        int period = 1000000 / frequency;

        // Remove Seq1 and Seq2
        irArray.remove(0);
        irArray.remove(0);

        // Parse Code
        int[] timings = new int[irArray.size()];
        {
            for (int i = 0; i < irArray.size(); ++i) {
                // Because the integer division above truncates the period, each timing is a whole
                // multiple of it, so every duration is rounded down slightly.
                timings[i] = period * Integer.parseInt(irArray.get(i), 16);
            }
        }
        // The timings array is stored in IrCode as is, and its entries are microseconds, the unit
        // ConsumerIrManager.transmit expects.
        return new IrCode(frequency, timings);
    }

    @Override
    public void a(int i, Throwable throwable) {

    }

    @Override
    public void a(String productId, c.c.a.a.a.g_2 details) {
        // Shows a restart hint and stores the same toggle and four values as the check in
        // onCreate; adsEnabled changes at once, but the margins and menu item set up earlier are
        // not redone here.
        Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast), Toast.LENGTH_SHORT).show();
        PrefStore.setToggle(true, this);
        adsEnabled = true;
        PrefStore.setName(StringDecoder.decode(952), this);
        PrefStore.setAddress(StringDecoder.decode(953), this);
        PrefStore.setUser(StringDecoder.decode(954), this);
        PrefStore.setPort(StringDecoder.decode(955), this);
    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A false return from billingClient.a means the result was not handled there, so it
        // continues down the normal activity path.
        if (!billingClient.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDeviceAdded(DiscoveryManager deviceManager, ConnectableDevice device) {
        // Connect to the previously saved device once it is discovered.
        if (!(savedDeviceName == null || activeConnection != null)) {
            // Matching ignores case, and the first discovered device whose getFriendlyName() value equals
            // savedDeviceName is used.
            if (device.getFriendlyName().equalsIgnoreCase(savedDeviceName)) {
                activeConnection = device;
                activeConnection.addListener(deviceCallback);
                activeConnection.connect();
            }
        } else {
            // Reached when no name is saved or a device is already connected; without an IR
            // emitter it calls checkWifiConnection again for each further device the scan reports.
            if (irManager == null || !irManager.hasIrEmitter()) {
                checkWifiConnection();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The picker dialog is closed so it does not outlive the activity's window.
        if (searchDialog != null) {
            searchDialog.dismiss();
        }

        // Copied to a local so the null check and the disconnect() call use the same reference.
        ConnectableDevice connection = activeConnection;
        if (connection != null) {
            connection.disconnect();
        }
        // DiscoveryManager is a shared instance, so without this it would keep calling back into
        // the destroyed activity.
        deviceScanner.removeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences pref =
                getSharedPreferences(StringDecoder.decode(956), MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Records this class's name under the decoded key each time the screen pauses, overwriting
        // the value stored before.
        editor.putString(StringDecoder.decode(957), remfrag4.class.getName()); // Storing string
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager deviceManager, ConnectableDevice device) {
        // not needed now
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager deviceManager, ConnectableDevice device) {
        // not needed now
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager deviceManager, ServiceCommandError error) {
        // not needed now
    }

    public final void dismissDialogs() {
        // Both dialogs are built in onCreate, so this must not run before it; each one is
        // dismissed only if it is showing.
        if (notConnectedDialog.isShowing()) {
            notConnectedDialog.dismiss();
        }
        if (pairingDialog.isShowing()) {
            pairingDialog.dismiss();
        }
    }

    public final void checkWifiConnection() {
        ConnectivityManager connManager =
                (ConnectivityManager) this.getSystemService(StringDecoder.decode(881));
        // TYPE_WIFI looks at the Wi-Fi network only, so a phone on mobile data alone gets the long
        // toast below.
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi.isConnected()) {
            // A dialog cannot be shown for a finishing activity, so nothing happens in that case.
            if (isFinishing()) {
                return;
            }
            // With no connected device the picker opens; if one is already set, a short toast is
            // shown instead.
            if (activeConnection == null) {
                searchDialog.show();
            } else {
                Toast.makeText(
                        getApplicationContext(), getString(R.string.Connect_Toast), Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(
                    getApplicationContext(),
                    getString(R.string.Connect_To_Internet_Wifi),
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    public final void showNoIrDialog() {
        // Uses the context field set in onCreate, so this has to run after onCreate.
        final Dialog noIrDialog = new Dialog(context);
        noIrDialog.setContentView(R.layout.dialog_no_ir);
        Button wifibtn = (Button) noIrDialog.findViewById(R.id.noir_wifi);
        Button buyremote = (Button) noIrDialog.findViewById(R.id.noir_buyremote);
        wifibtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recheckWifi(remfrag4.this);
                        noIrDialog.dismiss();
                    }
                });
        buyremote.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the URI stored through PrefStore.getPass with the decoded action,
                        // then closes the dialog.
                        Intent intent =
                                new Intent(StringDecoder.decode(776), Uri.parse(PrefStore.getPass(context)));
                        startActivity(intent);
                        noIrDialog.dismiss();
                    }
                });
        noIrDialog.show();
    }

    /**
     * Holds one parsed code: the carrier frequency in hertz and alternating on and off durations
     * in microseconds, in the form ConsumerIrManager.transmit takes.
     */
    public class IrCode {

        public final int frequency;
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Each key gets its own instance holding that key's parsed code, created once in onCreate.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrCode code;

        public IrClickListener(IrCode code) {
            this.code = code;
        }

        @Override
        public void onClick(View v) {
            // Gives a 50 ms buzz when enabled; otherwise cancel() stops any vibration still
            // running.
            if (vibrationEnabled) vibrator.vibrate(50);
            else vibrator.cancel();
            // The emitter check is repeated on the next line, so each press either transmits or
            // shows the no-IR dialog, never both.
            if(irManager != null && irManager.hasIrEmitter()) irManager.transmit(code.frequency, code.pattern);
            if(irManager == null || !irManager.hasIrEmitter()) showNoIrDialog();
        }
    }
}
