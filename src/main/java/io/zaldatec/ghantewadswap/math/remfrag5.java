/*
 * Runs a remote-control screen that sends infrared codes through the phone's ConsumerIrManager and
 * also discovers WebOSTVService devices over SSDP through Connect SDK. onCreate wires everything
 * in one pass: window flags, a premium flag read from PrefStore that removes the ad margins, the
 * device picker and pairing dialogs, discovery, the background colour, update sheets, a banner
 * AdView, and one IrButtonListener per remote button built from a parsed hex code. Discovery
 * callbacks land in onDeviceAdded, which either reconnects to the saved device name or falls back
 * to showConnectionStatus when the phone has no IR emitter. The fields vibrationOn, premium,
 * connectedDevice, mCIR and the dialogs are shared by the menu handlers, discovery callbacks and
 * button listeners, so onCreate must run before any of those is used.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import app.remote.ItemSelectListener5;
import app.remote.ResetListener5;
import app.remote.ResetAndHideKeyboardListener5;
import app.remote.SubmitTextListener5;
import app.remote.UpdateLinkSheet;
import app.remote.UpdateSheet;
import app.remote.PrefStore;
import app.remote.RepeatTouchListener;
import app.strings.StringDecoder;


import com.bumptech.glide.Glide;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/**
 * Activity that acts as both the Connect SDK discovery listener and the c_3 callback target handed
 * to billingManager in onCreate.
 */
public class remfrag5 extends AppCompatActivity implements DiscoveryManagerListener, c.c.a.a.a.c_2.c_3 {
    public ConnectableDevice connectedDevice;
    /**
     * Name of the previously used device, read in onCreate; onDeviceAdded compares each discovered
     * device's friendly name against it, ignoring case.
     */
    public String savedDevice;
    /**
     * Tracks whether the floating button currently shows the fullscreen button; the fab click
     * handler flips it on every tap.
     */
    public boolean fabExpanded = false;
    /**
     * Stays as it is when the fab collapses, so the action bar can remain hidden after the
     * fullscreen button is gone.
     */
    public boolean zoomed = false;
    public MenuItem premiumItem;
    public boolean premium;
    public DiscoveryManager deviceManager;

    public Context context;
    public ImageView imageView;
    /**
     * URL loaded by Glide into imageView in onCreate; the remote5 drawable stays visible until the
     * load finishes.
     */
    public String imageUrl = StringDecoder.decode(1059);
    /**
     * Used as the background colour when no colour has been saved in prefs yet.
     */
    public static int defaultColor = Color.WHITE;
    public AlertDialog alertDialog;
    public DevicePicker devicePicker;
    /**
     * Delay and interval in milliseconds passed to every RepeatTouchListener; only the volume and
     * direction buttons use them.
     */
    public int mDelay = 400;
    public int mInterval = 200;
    public SharedPreferences prefs;
    public int backgroundColor;
    public ConstraintLayout rootLayout;
    public Vibrator vibe;
    public MenuItem vibrationItem;
    public c.c.a.a.a.c_2 billingManager;

    /**
     * Static, so the value read from PrefStore.getLast in onCreate is shared by every instance of
     * this activity.
     */
    public static String deviceKey = null;
    /**
     * May be null or lack an emitter; IrButtonListener and onDeviceAdded both check for this
     * before using it.
     */
    public ConsumerIrManager mCIR;

    static {
        // Decodes constants that are otherwise unused
        for (int i = 1196; i <= 1246; i++) {
            StringDecoder.decode(i);
        }
    }

    /**
     * connectionCallback is a final field, so it has to be assigned here, in the constructor,
     * before any device can be connected.
     */
    public remfrag5() {
        new Timer();
        connectionCallback = new ConnectableDeviceListener() {

            @Override
            public void onDeviceReady(ConnectableDevice d) {
                // Runs once a connected device is ready, closing the alert and pairing dialogs so
                // they no longer cover the remote.
                dismissDialogs();
            }

            @Override
            public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
            }
        };
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Initialises Connect SDK first, so that the later DiscoveryManager.getInstance() call
        // returns a usable manager.
        DiscoveryManager.init(getApplicationContext());
        // FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem5);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Looks up a system service by a decoded name and casts it to Vibrator; IrButtonListener
        // uses it on every button press.
        vibe = (Vibrator) getSystemService(StringDecoder.decode(1060));
        findViewById(R.id.trackpadView);

        deviceKey = PrefStore.getLast(this);
        // Created with the stored deviceKey and this activity as the callback target, so f, g and
        // both a methods below receive its events.
        billingManager = new c.c.a.a.a.c_2(this, deviceKey, this);
        billingManager.c();

        // When this check passes, the premium toggle and four PrefStore values are written before
        // premium is read back.
        if (billingManager.e.a(StringDecoder.decode(1061))) {
            PrefStore.setToggle(true, this);
            premium = true;
            PrefStore.setName(StringDecoder.decode(1062), this);
            PrefStore.setAddress(StringDecoder.decode(1063), this);
            PrefStore.setUser(StringDecoder.decode(1064), this);
            PrefStore.setPort(StringDecoder.decode(1065), this);
        }
        // premium always comes from the stored toggle, so a value set on an earlier run also
        // counts, not only the check just above.
        premium = PrefStore.getToggle(this);


        // In premium mode the bottom margins of the scroll view and frame drop to 0 and the ad
        // container is made transparent.
        if (premium) {
            ScrollView s = findViewById(R.id.scrollView2);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) s.getLayoutParams();
            p.bottomMargin = 0;
            s.setLayoutParams(p);

            adContainer = findViewById(R.id.ad_view_container);
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout f = findViewById(R.id.frameLayout);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) f.getLayoutParams();
            params.bottomMargin = 0;
            f.setLayoutParams(params);
        }
        context = this;
        // Initialize the dialog
        savedDevice = context.getSharedPreferences(StringDecoder.decode(1066), MODE_PRIVATE).getString(StringDecoder.decode(1067), null);
        devicePicker = new DevicePicker(this);
        String message = getString(R.string.Searching_For_Devices_On_Wifi);
        String note = getString(R.string.Same_Network_Note);
        // Wraps the two localised strings between decoded pieces, and the result becomes the
        // picker dialog text.
        final String html = StringDecoder.decode(1123) + message + StringDecoder.decode(1124) + note + StringDecoder.decode(1125);
        // Built once here and reused; showConnectionStatus shows this dialog whenever Wi-Fi is up
        // and no device is connected.
        searchDialog = devicePicker.getPickerDialog(html, new ItemSelectListener5(this));


        // Only created here; dismissDialogs closes it if it is showing when a device becomes
        // ready.
        alertDialog = new AlertDialog.Builder(this)

                .setTitle(StringDecoder.decode(1126))
                .setMessage(StringDecoder.decode(1127))

                .setPositiveButton(StringDecoder.decode(1128), null)
                .setNegativeButton(StringDecoder.decode(1129), new ResetListener5(this))

                // A null listener allows the button to dismiss the dialog and take no further action.

                .create();
        // Set an EditText view to get user input
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // Looks up a service by a decoded name and casts it to InputMethodManager; both pairing
        // buttons receive it together with the input field.
        final InputMethodManager mgr = (InputMethodManager) getSystemService(StringDecoder.decode(1130));
        String message1 = getString(R.string.Pairing_Dialog);
        // The OK button passes the typed text to SubmitTextListener5, and Cancel goes through
        // ResetAndHideKeyboardListener5; dismissDialogs also closes it once a device is ready.
        pairingDialog = new AlertDialog.Builder(this)
                .setTitle(message1)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new SubmitTextListener5(this, input, mgr))
                .setNegativeButton(android.R.string.cancel, new ResetAndHideKeyboardListener5(this, mgr, input))
                .create();
        deviceManager = DiscoveryManager.getInstance();
        // Only WebOSTVService devices found through SSDP are registered, so those are the devices
        // onDeviceAdded reports.
        deviceManager.registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        deviceManager.pairingLevel = DiscoveryManager.PairingLevel.ON;
        // The listener is added before start() so that devices found at the very beginning still
        // reach onDeviceAdded.
        deviceManager.addListener((DiscoveryManagerListener) this);
        DiscoveryManager.getInstance().start();
        SharedPreferences pref = getSharedPreferences(StringDecoder.decode(1068), MODE_PRIVATE);
        // Defaults to true when nothing is stored, so vibration is on after the first install.
        vibrationOn = pref.getBoolean(StringDecoder.decode(1069), true);
        rootLayout = findViewById(R.id.layout);
        prefs = getSharedPreferences(StringDecoder.decode(1070), MODE_PRIVATE);
        backgroundColor = prefs.getInt(StringDecoder.decode(1071), defaultColor);
        rootLayout.setBackgroundColor(backgroundColor);
        FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        final FloatingActionButton fullscreenButton = findViewById(R.id.fullscreen);

        // Each tap toggles between expanded and collapsed; expanding swaps the icon to cancel and
        // shows the fullscreen button.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!fabExpanded) {

                    fab.setImageResource(R.drawable.ic_cancel);
                    fullscreenButton.setVisibility(View.VISIBLE);
                    // The listener is set again on every expand and replaces the previous one; the
                    // zoomed field carries the state between them.
                    fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActionBar actionBar = getSupportActionBar();
                            // Example: first tap hides the action bar and sets zoomed to true;
                            // second tap shows it again and sets zoomed to false.
                            if (!zoomed) {
                                actionBar.hide();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            } else {
                                actionBar.show();
                                fullscreenButton.setImageResource(R.drawable.ic_zoomin);

                                zoomed = false;
                            }
                        }
                    });
                    fabExpanded = true;
                } else {
                    fullscreenButton.setVisibility(View.GONE);
                    fab.setImageResource(R.drawable.ic_addwhite);
                    fabExpanded = false;
                }
            }
        });
        // When PrefStore.getFlag is true, a non-cancelable UpdateLinkSheet opens over the remote
        // at startup.
        if (PrefStore.getFlag(this)) {
            UpdateLinkSheet bottomSheetDialogFragment = new UpdateLinkSheet();
            bottomSheetDialogFragment.setCancelable(false);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), StringDecoder.decode(1072));
        }
        // Checks whether an update is available
        AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // Only an updateAvailability value of 2 opens the non-cancelable UpdateSheet; any
            // other value shows nothing.
            if (appUpdateInfo.updateAvailability == 2)
            {
                UpdateSheet bottomSheetDialogFragment = new UpdateSheet();
                bottomSheetDialogFragment.setCancelable(false);
                bottomSheetDialogFragment.show(getSupportFragmentManager(), StringDecoder.decode(1195));
            }
        });
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainer = findViewById(R.id.ad_view_container);
        // Initialize a new AdView and add it to the container.
        adView = new AdView(this);
        // The ad unit ID comes from PrefStore.getPort, the same value that the premium branch and
        // a(String, g_2) overwrite.
        adView.setAdUnitId(PrefStore.getPort(getApplicationContext()));
        adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

        DisplayMetrics outMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        float density = outMetrics.density;

        // Converts the screen width to density-independent pixels for the adaptive banner; for
        // example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (outMetrics.widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // The container is made visible and the ad loaded whether or not premium is set; premium
        // only changes margins and the container background.
        adContainer.setVisibility(View.VISIBLE);
        imageView = findViewById(R.id.remoteview1);

        Glide.with(this).load(imageUrl).placeholder(R.drawable.remote5).into(imageView);
        // Looks up a service by a decoded name and casts it to ConsumerIrManager; the result may
        // be null on phones without IR support.
        mCIR = (ConsumerIrManager) getSystemService(StringDecoder.decode(1073));
        // Each code string is parsed once here, and the resulting IrSignal is reused on every
        // press of that button.
        final OnClickListener volup = new IrButtonListener(parseSignal(StringDecoder.decode(1074)));
        final OnClickListener voldown = new IrButtonListener(parseSignal(StringDecoder.decode(1075)));
        final OnClickListener up = new IrButtonListener(parseSignal(StringDecoder.decode(1076)));
        final OnClickListener down = new IrButtonListener(parseSignal(StringDecoder.decode(1077)));
        final OnClickListener left = new IrButtonListener(parseSignal(StringDecoder.decode(1078)));
        final OnClickListener right = new IrButtonListener(parseSignal(StringDecoder.decode(1079)));
        final OnClickListener power = new IrButtonListener(parseSignal(StringDecoder.decode(1080)));
        final OnClickListener tvrad = new IrButtonListener(parseSignal(StringDecoder.decode(1081)));
        final OnClickListener subtitle = new IrButtonListener(parseSignal(StringDecoder.decode(1082)));
        final OnClickListener guide = new IrButtonListener(parseSignal(StringDecoder.decode(1083)));
        final OnClickListener ratio = new IrButtonListener(parseSignal(StringDecoder.decode(1084)));
        final OnClickListener inputSource = new IrButtonListener(parseSignal(StringDecoder.decode(1085)));
        final OnClickListener one = new IrButtonListener(parseSignal(StringDecoder.decode(1086)));
        final OnClickListener two = new IrButtonListener(parseSignal(StringDecoder.decode(1087)));
        final OnClickListener three = new IrButtonListener(parseSignal(StringDecoder.decode(1088)));
        final OnClickListener four = new IrButtonListener(parseSignal(StringDecoder.decode(1089)));
        final OnClickListener five = new IrButtonListener(parseSignal(StringDecoder.decode(1090)));
        final OnClickListener six = new IrButtonListener(parseSignal(StringDecoder.decode(1091)));
        final OnClickListener seven = new IrButtonListener(parseSignal(StringDecoder.decode(1092)));
        final OnClickListener eight = new IrButtonListener(parseSignal(StringDecoder.decode(1093)));
        final OnClickListener nine = new IrButtonListener(parseSignal(StringDecoder.decode(1094)));
        final OnClickListener list = new IrButtonListener(parseSignal(StringDecoder.decode(1095)));
        final OnClickListener zero = new IrButtonListener(parseSignal(StringDecoder.decode(1096)));
        final OnClickListener qview = new IrButtonListener(parseSignal(StringDecoder.decode(1097)));
        final OnClickListener fav = new IrButtonListener(parseSignal(StringDecoder.decode(1098)));
        final OnClickListener threed = new IrButtonListener(parseSignal(StringDecoder.decode(1099)));
        final OnClickListener chup = new IrButtonListener(parseSignal(StringDecoder.decode(1100)));
        final OnClickListener mute = new IrButtonListener(parseSignal(StringDecoder.decode(1101)));
        final OnClickListener chdown = new IrButtonListener(parseSignal(StringDecoder.decode(1102)));
        final OnClickListener home = new IrButtonListener(parseSignal(StringDecoder.decode(1103)));
        final OnClickListener myapp = new IrButtonListener(parseSignal(StringDecoder.decode(1104)));
        final OnClickListener ok = new IrButtonListener(parseSignal(StringDecoder.decode(1105)));
        final OnClickListener back = new IrButtonListener(parseSignal(StringDecoder.decode(1106)));
        final OnClickListener exit = new IrButtonListener(parseSignal(StringDecoder.decode(1107)));
        final OnClickListener app = new IrButtonListener(parseSignal(StringDecoder.decode(1108)));
        final OnClickListener rec = new IrButtonListener(parseSignal(StringDecoder.decode(1109)));
        final OnClickListener stop = new IrButtonListener(parseSignal(StringDecoder.decode(1110)));
        final OnClickListener rev = new IrButtonListener(parseSignal(StringDecoder.decode(1111)));
        final OnClickListener pause = new IrButtonListener(parseSignal(StringDecoder.decode(1112)));
        final OnClickListener play = new IrButtonListener(parseSignal(StringDecoder.decode(1113)));
        final OnClickListener ff = new IrButtonListener(parseSignal(StringDecoder.decode(1114)));
        final OnClickListener info = new IrButtonListener(parseSignal(StringDecoder.decode(1115)));
        final OnClickListener topt = new IrButtonListener(parseSignal(StringDecoder.decode(1116)));
        final OnClickListener red = new IrButtonListener(parseSignal(StringDecoder.decode(1117)));
        final OnClickListener green = new IrButtonListener(parseSignal(StringDecoder.decode(1118)));
        final OnClickListener yellow = new IrButtonListener(parseSignal(StringDecoder.decode(1119)));
        final OnClickListener blue = new IrButtonListener(parseSignal(StringDecoder.decode(1120)));
        final OnClickListener itext = new IrButtonListener(parseSignal(StringDecoder.decode(1121)));

        // Volume and direction buttons get touch listeners that wrap their click listener with
        // mDelay and mInterval; all other buttons use plain clicks.
        final OnTouchListener volupl = new RepeatTouchListener(mDelay, mInterval, volup);
        final OnTouchListener voldownl = new RepeatTouchListener(mDelay, mInterval, voldown);
        final OnTouchListener upl = new RepeatTouchListener(mDelay, mInterval, up);
        final OnTouchListener downl = new RepeatTouchListener(mDelay, mInterval, down);
        final OnTouchListener leftl = new RepeatTouchListener(mDelay, mInterval, left);
        final OnTouchListener rightl = new RepeatTouchListener(mDelay, mInterval, right);

        findViewById(R.id.stb_volup).setOnTouchListener(volupl);
        findViewById(R.id.stb_voldown).setOnTouchListener(voldownl);
        findViewById(R.id.stb_up).setOnTouchListener(upl);
        findViewById(R.id.stb_down).setOnTouchListener(downl);
        findViewById(R.id.stb_left).setOnTouchListener(leftl);
        findViewById(R.id.stb_right).setOnTouchListener(rightl);

        findViewById(R.id.stb_power).setOnClickListener(power);
        findViewById(R.id.stb_tvrad).setOnClickListener(tvrad);
        findViewById(R.id.stb_subtitle).setOnClickListener(subtitle);
        findViewById(R.id.stb_guide).setOnClickListener(guide);
        findViewById(R.id.stb_ratio).setOnClickListener(ratio);
        findViewById(R.id.stb_input).setOnClickListener(inputSource);
        findViewById(R.id.stb_one).setOnClickListener(one);
        findViewById(R.id.stb_two).setOnClickListener(two);
        findViewById(R.id.stb_three).setOnClickListener(three);
        findViewById(R.id.stb_four).setOnClickListener(four);
        findViewById(R.id.stb_five).setOnClickListener(five);
        findViewById(R.id.stb_six).setOnClickListener(six);
        findViewById(R.id.stb_seven).setOnClickListener(seven);
        findViewById(R.id.stb_eight).setOnClickListener(eight);
        findViewById(R.id.stb_nine).setOnClickListener(nine);
        findViewById(R.id.stb_list).setOnClickListener(list);
        findViewById(R.id.stb_zero).setOnClickListener(zero);
        findViewById(R.id.stb_q_view).setOnClickListener(qview);
        findViewById(R.id.stb_fav).setOnClickListener(fav);
        findViewById(R.id.stb_3d).setOnClickListener(threed);
        findViewById(R.id.stb_chup).setOnClickListener(chup);
        findViewById(R.id.stb_mute).setOnClickListener(mute);
        findViewById(R.id.stb_chdown).setOnClickListener(chdown);
        findViewById(R.id.stb_home).setOnClickListener(home);
        findViewById(R.id.stb_myapp).setOnClickListener(myapp);
        findViewById(R.id.stb_ok).setOnClickListener(ok);
        findViewById(R.id.stb_back).setOnClickListener(back);
        findViewById(R.id.stb_exit).setOnClickListener(exit);
        findViewById(R.id.stb_app).setOnClickListener(app);
        findViewById(R.id.stb_rec).setOnClickListener(rec);
        findViewById(R.id.stb_stop).setOnClickListener(stop);
        findViewById(R.id.stb_rev).setOnClickListener(rev);
        findViewById(R.id.stb_pause).setOnClickListener(pause);
        findViewById(R.id.stb_play).setOnClickListener(play);
        findViewById(R.id.stb_ff).setOnClickListener(ff);
        findViewById(R.id.stb_info).setOnClickListener(info);
        findViewById(R.id.stb_topt).setOnClickListener(topt);
        findViewById(R.id.stb_red).setOnClickListener(red);
        findViewById(R.id.stb_green).setOnClickListener(green);
        findViewById(R.id.stb_yellow).setOnClickListener(yellow);
        findViewById(R.id.stb_blue).setOnClickListener(blue);
        findViewById(R.id.stb_text).setOnClickListener(itext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to billingManager first and calls super only when its a method returns
        // false.
        if (!billingManager.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    public AlertDialog searchDialog;
    public AlertDialog pairingDialog;
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.remotemenu_wifi, menu);
        // Setting mOptionalIconsVisible on the appcompat MenuBuilder makes the menu items show
        // their icons.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).mOptionalIconsVisible = true;
        }
        // Premium users do not see the purchase item; for everyone else it stays as defined in
        // remotemenu_wifi.
        if (premium) {
            premiumItem = menu.findItem(R.id.premium);
            premiumItem.setVisible(false);

        }

        vibrationItem = menu.findItem(R.id.vibrationbox);
        // The checkbox mirrors vibrationOn, which onCreate read from prefs and the vibrationbox
        // case updates.
        if (vibrationOn) {
            vibrationItem.setChecked(true);
        } else {
            vibrationItem.setChecked(false);
        }

        return true;
    }

    /**
     * Read by every IrButtonListener press to choose between vibrating and cancelling vibration.
     */
    public boolean vibrationOn;

    /**
     * f, g and a(int, Throwable) are required by the c_3 interface and do nothing here.
     */
    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void a(int response, Throwable t) {
    }

    /**
     * Shows the restart toast, then saves the premium toggle and four PrefStore values, one of
     * which is the ad unit ID read at the next onCreate.
     */
    @Override
    public void a(String productId, c.c.a.a.a.g_2 details) {
        // Notify the user.
        Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast), Toast.LENGTH_SHORT).show();
        // The layout is only adjusted in onCreate, so the new premium state takes effect after a
        // restart, which is what the toast asks for.
        PrefStore.setToggle(true, this);
        premium = true;
        PrefStore.setName(StringDecoder.decode(1189), this);
        PrefStore.setAddress(StringDecoder.decode(1190), this);
        PrefStore.setUser(StringDecoder.decode(1191), this);
        PrefStore.setPort(StringDecoder.decode(1192), this);
    }

    /**
     * onDeviceUpdated, onDiscoveryFailed and onDeviceRemoved are empty, so only onDeviceAdded
     * reacts to discovery.
     */
    @Override
    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {


    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
    }

    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {

        // A discovered device is only auto-connected when a saved name exists, nothing is
        // connected yet, and its getFriendlyName() matches the saved name ignoring case. In every other case the
        // status dialog or toast appears, but only on phones without an IR emitter.
        if (savedDevice == null || connectedDevice != null) {
            // No saved device to connect to, or a device is already connected
            if (mCIR == null || !mCIR.hasIrEmitter()) {
                showConnectionStatus();
            }
        } else if (device.getFriendlyName().equalsIgnoreCase(savedDevice)) {
            // Connect to the previously saved device
            final ConnectableDevice toConnect = device;
            // Setting connectedDevice before connect() sends every later onDeviceAdded call into
            // the first branch, so at most one device is auto-connected.
            connectedDevice = toConnect;
            // connectionCallback closes the dialogs once the device reports it is ready.
            toConnect.addListener(connectionCallback);
            toConnect.connect();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the picker so its window does not outlive the destroyed activity.
        if (searchDialog != null) {
            searchDialog.dismiss();
        }
        // Disconnects the device and removes the discovery listener, so callbacks stop reaching
        // this activity after destroy.
        if (connectedDevice != null) {
            connectedDevice.disconnect();
        }
        deviceManager.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void showConnectionStatus() {

        // Asks for the Wi-Fi network info from a service looked up by a decoded name; without
        // Wi-Fi only the long toast is shown.
        if (((ConnectivityManager) this.getSystemService(StringDecoder.decode(1122))).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            // Shows either the search dialog or a toast notifying the user that
            // the device is already connected.

            if (isFinishing()) return;
            // The isFinishing check above keeps the dialog from being shown on an activity that is
            // closing; with no device connected the picker opens, otherwise a toast reports the
            // existing connection.
            if (connectedDevice == null) {
                searchDialog.show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.Connect_Toast), Toast.LENGTH_SHORT).show();
            }

        } else {

            Toast.makeText(getApplicationContext(), getString(R.string.Connect_To_Internet_Wifi), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from connectionCallback's onDeviceReady; both dialogs are created in onCreate, and
     * each is closed only if it is currently showing.
     */
    public final void dismissDialogs() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (pairingDialog.isShowing()) {
            pairingDialog.dismiss();
        }
    }

    public final ConnectableDeviceListener connectionCallback;

    // Parses a hex IR code: frequency word, then the burst pattern in carrier cycles
    public final IrSignal parseSignal(String code) {
        // Splits the code on a decoded separator into a mutable list, so leading words can be
        // removed before the pattern loop.
        List<String> parts = new ArrayList<String>(Arrays.asList(code.split(StringDecoder.decode(1188))));
        // Removes the first word; the next word is parsed as a hex value, and the two after it are
        // removed, leaving only burst counts.
        parts.remove(0);
        int hex = Integer.parseInt(parts.remove(0), 16);
        parts.remove(0);
        parts.remove(0);
        // Example: hex word 006D is 109, 109 × 0.241246 ≈ 26.296, and 1e6 / 26.296 truncates to a
        // frequency of 38028.
        int freq = (int) (1e6 / (hex * 0.241246));
        // Integer division: 1000000 / 38028 gives 26, so each count becomes roughly a duration in
        // microseconds after the multiply below.
        int FACTOR = 1000000 / freq;
        int[] pattern = new int[parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            // Example: a count word 0022 is 34, and 34 × 26 gives 884; a word that is not hex
            // throws NumberFormatException.
            pattern[i] = Integer.parseInt(parts.get(i), 16) * FACTOR;
        }
        return new IrSignal(freq, pattern);
    }

    /**
     * Holds a carrier frequency and a pattern in the form ConsumerIrManager.transmit expects;
     * parseSignal builds each one and IrButtonListener sends it.
     */
    public class IrSignal {
        public final int frequency;
        public final int[] pattern;

        public IrSignal(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences lifecycle = getSharedPreferences(StringDecoder.decode(1193), MODE_PRIVATE);
        // Log which activity in the sample app has entered the onPause() state.
        SharedPreferences.Editor edit = lifecycle.edit();
        // Stores this activity's class name under a decoded key; apply() writes it asynchronously,
        // so onPause is not blocked.
        edit.putString(StringDecoder.decode(1194), remfrag5.class.getName());
        edit.apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.backgroundcolor:
                // The colour picker opens at the current backgroundColor; Cancel changes nothing,
                // and OK repaints the layout and saves the colour.
                AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int selectedColor) {
                    backgroundColor = selectedColor;
                    rootLayout.setBackgroundColor(backgroundColor);

                    // Reassigns the shared prefs field to the store named by decoded(1056) before
                    // writing the chosen colour.
                    prefs = getSharedPreferences(StringDecoder.decode(1056), MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt(StringDecoder.decode(1057), backgroundColor);
                    editor.apply();
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
                });
                colorPicker.dialog.show();
                return true;
            case R.id.premium:


                // A fresh dialog is built on every selection; Purchase passes a decoded product
                // string to billingManager.a and then closes, and Dismiss only closes.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_premiumapp);

                Button button = dialog.findViewById(R.id.purchase);
                Button camera = dialog.findViewById(R.id.dismiss);

                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        billingManager.a(remfrag5.this, StringDecoder.decode(1058));
                        dialog.dismiss();
                    }
                });
                camera.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
                return true;

            case R.id.rateus:
                // Tries the first intent and falls back to the second only if no activity can
                // handle the first.
                try {

                    Intent rateIntent = new Intent(StringDecoder.decode(1175), Uri.parse(StringDecoder.decode(1176) + getPackageName()));
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {

                    Intent rateIntent = new Intent(StringDecoder.decode(1177), Uri.parse(StringDecoder.decode(1178) + getPackageName()));
                    startActivity(rateIntent);
                }
                return true;

            case R.id.wifi:
                showConnectionStatus();
                return true;
            case R.id.exit:
                finish();
                return true;
            case R.id.shareapp:
                Intent sendIntent = new Intent(StringDecoder.decode(1179));
                String appPackageName = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
                String link = StringDecoder.decode(1180);

                try {
                    // The share link is a decoded prefix plus this app's package name, and it is
                    // appended to the localised share text.
                    link = StringDecoder.decode(1181) + appPackageName;
                } catch (ActivityNotFoundException e) {
                    link = StringDecoder.decode(1182) + appPackageName;
                }
                sendIntent.setType(StringDecoder.decode(1183));
                String shareBody = getString(R.string.Share_Text) + StringDecoder.decode(1184) + link;
                String shareSub = StringDecoder.decode(1185);
                sendIntent.putExtra(StringDecoder.decode(1186), shareSub);
                sendIntent.putExtra(StringDecoder.decode(1187), shareBody);
                // The chooser lets the user pick the target app; the subject and body are attached
                // as the two decoded extras.
                startActivity(Intent.createChooser(sendIntent, getString(R.string.Share_Using)));

                return true;
            case R.id.homepage:
                // Opens Activity_Main on top of this activity without finishing it.
                Intent intent2 = new Intent(this, Activity_Main.class);
                startActivity(intent2);
                return true;

            case R.id.vibrationbox:
                SharedPreferences.Editor editor = getSharedPreferences(StringDecoder.decode(1172), MODE_PRIVATE).edit();
                // Flips the checkbox and vibrationOn together and saves the new value, so the
                // change holds for the next launch.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationOn = false;
                    editor.putBoolean(StringDecoder.decode(1173), false);
                } else {
                    item.setChecked(true);
                    vibrationOn = true;
                    editor.putBoolean(StringDecoder.decode(1174), true);
                }
                editor.apply();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void showNoIrDialog() {
        // Uses the context field set in onCreate; each call builds a new dialog, so every press
        // without an emitter opens another one.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_no_ir);
        Button button = dialog.findViewById(R.id.noir_wifi);
        Button camera = dialog.findViewById(R.id.noir_buyremote);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Wi-Fi button goes to showConnectionStatus, which opens the picker, a toast,
                // or the Wi-Fi warning.
                refreshConnection(remfrag5.this);
                dialog.dismiss();
            }
        });
        camera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the URI stored in PrefStore.getPass with an intent action taken from a
                // decoded string.
                Intent it = new Intent(StringDecoder.decode(1016), Uri.parse(PrefStore.getPass(context)));
                startActivity(it);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void refreshConnection(remfrag5 activity) {
        activity.showConnectionStatus();
    }

    /**
     * Click listener bound to one parsed IrSignal; each button gets its own instance from
     * onCreate.
     */
    public class IrButtonListener implements OnClickListener {
        public final IrSignal signal;

        public IrButtonListener(IrSignal signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // Every press vibrates for 50 ms when vibration is on; otherwise any ongoing vibration
            // is cancelled.
            if (vibrationOn) {
                vibe.vibrate(50);
            } else {
                vibe.cancel();
            }
            // The two checks are exact opposites, so each press either transmits the signal or
            // opens the no-IR dialog, never both.
            if (mCIR != null && mCIR.hasIrEmitter()) {
                mCIR.transmit(signal.frequency, signal.pattern);
            }

            if (mCIR == null || !mCIR.hasIrEmitter()) {
                showNoIrDialog();
            }
        }
    }

}
