/*
 * Runs a remote-control screen that sends infrared key codes through the phone's IR emitter and
 * can also look for TVs on the local Wi-Fi network. onCreate wires everything up. It reads stored
 * preferences, builds the search, Wi-Fi and pairing dialogs, starts device discovery, sets up the
 * banner ad and update sheets, and turns one encoded string per button into an IrCommand bound to
 * that button. A key press goes through IrButtonListener, which vibrates and then either transmits
 * or, with no emitter, opens a dialog that leads to checkWifiConnection. Discovery callbacks
 * reconnect to a remembered device by name, and the options menu changes the color, vibration and
 * premium state kept in SharedPreferences and PrefStore.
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

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.bumptech.glide.Glide;

import yuku.ambilwarna.AmbilWarnaDialog;

import app.remote.PrefStore;
import app.remote.RemoteScreen7ItemClickListener;
import app.remote.RemoteScreen7ResetKeyboardListener;
import app.remote.RemoteScreen7ResetListener;
import app.remote.RemoteScreen7SubmitListener;
import app.remote.RepeatTouchListener;
import app.remote.UpdateLinkSheet;
import app.remote.UpdateSheet;
import app.strings.StringDecoder;

import androidx.appcompat.app.AppCompatActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/**
 * Serves as its own DiscoveryManagerListener, added in onCreate and removed in onDestroy. It
 * implements c_3 and is handed to the c_2 constructor in onCreate; the f, g and a(int, Throwable)
 * overrides below have empty bodies.
 */
public class remfrag7 extends AppCompatActivity implements DiscoveryManagerListener, c.c.a.a.a.c_2.c_3 {

    /**
     * Fallback background color, set to white in the static block and used when no color has been
     * saved yet.
     */
    public static int defaultColor;
    /**
     * Set to null in the static block, then replaced in onCreate by PrefStore.getLast before c_2
     * is constructed with it.
     */
    public static String licenseKey;

    /**
     * Null when the system offers no IR service; IrButtonListener checks it at every press, not
     * once at startup.
     */
    public ConsumerIrManager irManager;
    public Vibrator vibrator;
    public MenuItem vibrationItem;
    /**
     * Mirrors the stored vibration preference and is flipped by the vibration menu item; every key
     * press reads it.
     */
    public boolean vibrationOn;
    public FrameLayout adContainerView;
    public AdView adView;
    public Context activityContext;
    public ImageView remoteview1;
    public ConstraintLayout layout;
    /**
     * Current layout color. It starts from the saved value or defaultColor and is also the
     * starting color offered by the color picker.
     */
    public int backgroundcolor;
    public SharedPreferences temp_sharedPreferences;
    public MenuItem premiumItem;
    /**
     * Recomputed from PrefStore.getToggle in onCreate; it decides whether the ad margins are
     * removed and whether the premium menu item is hidden.
     */
    public boolean premiumUser;
    public c.c.a.a.a.c_2 billingProcessor;
    /**
     * Stays null until onDeviceAdded finds a device whose friendly name matches savedDeviceName.
     * While it is non-null, checkWifiConnection shows a toast instead of the search dialog, and
     * onDestroy disconnects it.
     */
    public ConnectableDevice selectedDevice;
    /**
     * All three dialogs are built once in onCreate, so dismissDialogs and checkWifiConnection need
     * onCreate to have run first.
     */
    public AlertDialog searchDialog;
    public AlertDialog wifiPromptDialog;
    public AlertDialog pairingDialog;
    public DevicePicker deviceFinder;
    public DiscoveryManager discoveryManager;
    /**
     * Read once in onCreate; null means no remembered device, and then onDeviceAdded never
     * auto-connects.
     */
    public String savedDeviceName;
    /**
     * Loaded by Glide into remoteview1 in onCreate.
     */
    public String remoteImage = StringDecoder.decode(1513);
    /**
     * Both values go to every RepeatTouchListener built in onCreate, which only the volume and
     * direction keys use; all other keys take single clicks.
     */
    public int initialInterval = 400;
    public int normalInterval = 200;
    /**
     * fabExpanded says whether the fullscreen button is shown; zoomedIn says whether the action
     * bar is hidden.
     */
    public boolean fabExpanded = false;
    public boolean zoomedIn = false;

    /**
     * Shared by every device this activity connects to. When a device reports ready, the Wi-Fi
     * prompt and pairing dialogs are closed; capability changes are ignored.
     */
    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added,
                                        List<String> removed) {
        }

        @Override
        public void onDeviceReady(ConnectableDevice device) {
            dismissDialogs();
        }
    };

    static {
        StringDecoder.decode(1646);
        StringDecoder.decode(1647);
        StringDecoder.decode(1648);
        StringDecoder.decode(1649);
        StringDecoder.decode(1650);
        StringDecoder.decode(1651);
        StringDecoder.decode(1652);
        StringDecoder.decode(1653);
        StringDecoder.decode(1654);
        StringDecoder.decode(1655);
        StringDecoder.decode(1656);
        StringDecoder.decode(1657);
        StringDecoder.decode(1658);
        StringDecoder.decode(1659);
        StringDecoder.decode(1660);
        StringDecoder.decode(1661);
        StringDecoder.decode(1662);
        StringDecoder.decode(1663);
        StringDecoder.decode(1664);
        StringDecoder.decode(1665);
        StringDecoder.decode(1666);
        StringDecoder.decode(1667);
        StringDecoder.decode(1668);
        StringDecoder.decode(1669);
        StringDecoder.decode(1670);
        StringDecoder.decode(1671);
        StringDecoder.decode(1672);
        StringDecoder.decode(1673);
        StringDecoder.decode(1674);
        StringDecoder.decode(1675);
        StringDecoder.decode(1676);
        StringDecoder.decode(1677);
        StringDecoder.decode(1678);
        StringDecoder.decode(1679);
        StringDecoder.decode(1680);
        StringDecoder.decode(1681);
        StringDecoder.decode(1682);
        StringDecoder.decode(1683);
        StringDecoder.decode(1684);
        StringDecoder.decode(1685);
        StringDecoder.decode(1686);
        StringDecoder.decode(1687);
        StringDecoder.decode(1688);
        StringDecoder.decode(1689);
        StringDecoder.decode(1690);
        StringDecoder.decode(1691);
        StringDecoder.decode(1692);
        StringDecoder.decode(1693);
        StringDecoder.decode(1694);
        StringDecoder.decode(1695);
        StringDecoder.decode(1696);
        // These two assignments are the only fields the static block sets; the decode calls above
        // keep no result.
        defaultColor = Color.WHITE;
        licenseKey = null;
    }

    /**
     * Pairs a carrier frequency in hertz with on/off durations in microseconds, as passed to
     * ConsumerIrManager.transmit. The pattern array is stored as given, not copied.
     */
    public class IrCommand {
        public final int freqhz;
        public final int[] pattern;

        public IrCommand(int freqhz, int[] pattern) {
            this.freqhz = freqhz;
            this.pattern = pattern;
        }
    }

    public class IrButtonListener implements View.OnClickListener {
        public final IrCommand irCommand;

        /**
         * One instance is made per key, and keys that repeat wrap it inside a RepeatTouchListener.
         */
        public IrButtonListener(IrCommand irCommand) {
            this.irCommand = irCommand;
        }

        @Override
        public void onClick(View view) {
            // Vibration comes first, so the press is felt even when nothing is transmitted; when
            // vibration is off, cancel stops any vibration still running.
            if (remfrag7.this.vibrationOn) {
                remfrag7.this.vibrator.vibrate(50);
            } else {
                remfrag7.this.vibrator.cancel();
            }

            // The two conditions are exact opposites, so each press either transmits or opens the
            // no-IR dialog, never both.
            if (remfrag7.this.irManager != null && remfrag7.this.irManager.hasIrEmitter()) {
                remfrag7.this.irManager.transmit(this.irCommand.freqhz, this.irCommand.pattern);
            }
            if (remfrag7.this.irManager == null || !remfrag7.this.irManager.hasIrEmitter()) {
                remfrag7.this.showNoIrDialog();
            }
        }
    }


    public remfrag7() {
        new Timer();
    }


    /**
     * Static entry point that the Wi-Fi button in showNoIrDialog uses to rerun checkWifiConnection
     * on the given activity.
     */
    public static void refreshConnection(remfrag7 parent) {
        parent.checkWifiConnection();
    }

    /**
     * Splits the input on the StringDecoder.decode(1638) value into hex words. Word one is
     * dropped, word two is the frequency code, words three and four are dropped, and every later
     * word is a burst length. Fewer than four words makes remove(0) throw
     * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException. Every key is
     * parsed inside onCreate, so one bad string stops the screen from opening.
     */
    public final IrCommand buildIrCommand(String nec) {
        List<String> parts = new ArrayList<String>(Arrays.asList(nec.split(StringDecoder.decode(1638))));
        String toss = parts.remove(0);  // toss
        String hex = parts.remove(0);  // frequency code
        // Example: frequency word 006D parses to 109; below, 109 × 0.241246 = 26.296 and 1,000,000
        // / 26.296 truncates to 38028 Hz.
        int freqhz = Integer.parseInt(hex, 16);
        toss = parts.remove(0);  // toss
        toss = parts.remove(0);  // toss

        // Carrier frequency in Hz from the frequency code
        freqhz = (int) (1000 * 1000 / (freqhz * 0.241246));

        // Burst lengths are given in carrier periods; convert them to microseconds
        final int halfus = (int) (1000000 / freqhz);
        // halfus, computed just above, is the carrier period. 1000000 / 38028 is integer division
        // giving 26 µs, so burst word 0156 (342 periods) becomes 342 × 26 = 8892 µs. A frequency
        // word of 0 gives an infinite quotient, which casts to Integer.MAX_VALUE, so the period
        // and every duration become 0. A word large enough to truncate freqhz to 0 makes the
        // halfus division throw ArithmeticException.
        int patternIndex = 0;
        int[] pattern = new int[parts.size()];
        for (String part : parts) {
            // Entries keep the order of the burst words, and transmit reads them as alternating on
            // and off times starting with on.
            pattern[patternIndex++] = Integer.parseInt(part, 16) * halfus;
        }
        return new IrCommand(freqhz, pattern);
    }



    /**
     * Empty body, so calls to it have no effect here.
     */
    @Override
    public void a(int statusCode, Throwable error) {
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice device) {
    }

    /**
     * A failed discovery shows nothing and changes no state.
     */
    @Override
    public void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError discoveryError) {
    }

    /**
     * Persists the premium toggle and four StringDecoder values into PrefStore and sets
     * premiumUser at once. onCreate reads the toggle, and reads the ad unit id through getPort,
     * only when the activity is created again. The margins and ad set there stay as they are until
     * then, which is why a restart toast is shown.
     */
    @Override
    public void a(String bundleId, c.c.a.a.a.g_2 purchaseInfo) {

        Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast ), Toast.LENGTH_SHORT).show();

        PrefStore.setToggle(true, remfrag7.this);
        premiumUser = true;
        // Keep in step with the matching block in onCreate after the productId check, which writes
        // the same four PrefStore entries.
        PrefStore.setName(StringDecoder.decode(1639), remfrag7.this);
        PrefStore.setAddress(StringDecoder.decode(1640), remfrag7.this);
        PrefStore.setUser(StringDecoder.decode(1641), remfrag7.this);
        PrefStore.setPort(StringDecoder.decode(1642), remfrag7.this);

    }


    /**
     * Removals are ignored, so selectedDevice stays set even after its device drops out of
     * discovery.
     */
    @Override
    public void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice device) {
    }

    @Override
    public void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice device) {
        // With a remembered name and nothing selected yet, only a case-insensitive friendly-name
        // match is acted on: it becomes selectedDevice, gets deviceListener and is connected.
        // Every other device is ignored. The first match wins, because later matches find
        // selectedDevice already set.
        if (this.savedDeviceName != null && this.selectedDevice == null) {
            if (device.getFriendlyName().equalsIgnoreCase(this.savedDeviceName)) {
                selectedDevice = device;
                device.addListener(this.deviceListener);
                device.connect();
                return;
            }
            return;
        }
        // Reached when no name is remembered or a device is already selected. On phones without an
        // IR emitter, each new device reruns checkWifiConnection, which shows the search dialog
        // while nothing is selected and a toast otherwise.
        if (this.irManager == null || !this.irManager.hasIrEmitter()) {
            checkWifiConnection();
        }
    }

    @Override
    public void f() {
    }


    @Override
    public void g() {
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        // Results go to billingProcessor.a first; the superclass handler sees them only when that
        // call returns false.
        if (!this.billingProcessor.a(i2, i3, intent)) {
            super.onActivityResult(i2, i3, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Has to run before the DiscoveryManager.getInstance calls further down, which use the
        // manager this sets up.
        DiscoveryManager.init(getApplicationContext());


        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Must come before every findViewById below, since those lookups search this layout.
        setContentView(R.layout.rem7);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.vibrator = (Vibrator) getSystemService(StringDecoder.decode(1514));
        this.findViewById(R.id.trackpadView);

        licenseKey = PrefStore.getLast(remfrag7.this);

        // licenseKey is read from PrefStore first because the c_2 constructor takes it; c() is
        // then called before e.a(productId) is consulted.
        this.billingProcessor = new c.c.a.a.a.c_2(this, licenseKey, this);
        this.billingProcessor.c();
        c.c.a.a.a.c_2 billingClient = this.billingProcessor;
        String productId = StringDecoder.decode(1515);
        // Writes the same premium toggle and PrefStore values as a(String, g_2) does.
        if (billingClient.e.a(productId)) {
            PrefStore.setToggle(true, remfrag7.this);
            premiumUser = true;
            PrefStore.setName(StringDecoder.decode(1516), remfrag7.this);
            PrefStore.setAddress(StringDecoder.decode(1517), remfrag7.this);
            PrefStore.setUser(StringDecoder.decode(1518), remfrag7.this);
            PrefStore.setPort(StringDecoder.decode(1519), remfrag7.this);
        }

        // Re-read from PrefStore rather than kept from the branch above, so a toggle saved in an
        // earlier session also counts.
        premiumUser = PrefStore.getToggle(remfrag7.this);
        if (premiumUser) {
            // Premium users get no space reserved for the banner ad
            ScrollView scrollView = findViewById(R.id.scrollView2);
            ViewGroup.MarginLayoutParams scrollParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            scrollParams.bottomMargin = 0;
            scrollView.setLayoutParams(scrollParams);
            adContainerView = findViewById(R.id.ad_view_container);
            // Color 0 has zero alpha, so the container paints no background behind the removed
            // margins.
            adContainerView.setBackgroundColor(0);
            FrameLayout frameLayout = findViewById(R.id.frameLayout);
            ViewGroup.MarginLayoutParams frameParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
            frameParams.bottomMargin = 0;
            frameLayout.setLayoutParams(frameParams);
        }

        this.activityContext = this;
        // Null when no device name has been stored; it drives the auto-connect branch of
        // onDeviceAdded.
        this.savedDeviceName = this.activityContext.getSharedPreferences(StringDecoder.decode(1520), MODE_PRIVATE).getString(StringDecoder.decode(1521), null);
        this.deviceFinder = new DevicePicker(this);
        // Create the "Searching" dialog
        String title = getString(R.string.Searching_For_Devices_On_Wifi);
        String message = getString(R.string.Same_Network_Note);
        // The picker title joins the two localized strings between three StringDecoder values, and
        // choosing an entry is handled by RemoteScreen7ItemClickListener.
        this.searchDialog = this.deviceFinder.getPickerDialog(StringDecoder.decode(1578) + title + StringDecoder.decode(1579) + message + StringDecoder.decode(1580), new RemoteScreen7ItemClickListener(this));

        // The positive button has a null listener, so it only closes the dialog, as AlertDialog
        // does for any button; the negative button goes to RemoteScreen7ResetListener.
        this.wifiPromptDialog = new AlertDialog.Builder(this).setTitle(StringDecoder.decode(1581)).setMessage(StringDecoder.decode(1582)).setPositiveButton(StringDecoder.decode(1583), null)
                .setNegativeButton(StringDecoder.decode(1584), new RemoteScreen7ResetListener(this)).create();

        // The same EditText and InputMethodManager go to both pairing-dialog listeners, so either
        // button can act on the typed text and the keyboard.
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        final InputMethodManager imm = (InputMethodManager) this.getSystemService(StringDecoder.decode(1585));
        String title2 = getString(R.string.Pairing_Dialog);
        this.pairingDialog = new AlertDialog.Builder(this).setTitle(title2).setView(input)
                .setPositiveButton(android.R.string.ok, new RemoteScreen7SubmitListener(this, input, imm))
                .setNegativeButton(android.R.string.cancel, new RemoteScreen7ResetKeyboardListener(this, imm, input)).create();

        this.discoveryManager = DiscoveryManager.getInstance();
        this.discoveryManager.registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        // PairingLevel.ON enables pairing for services that support it.
        this.discoveryManager.pairingLevel = DiscoveryManager.PairingLevel.ON;
        // Set this class as the listener for discoveryManager
        this.discoveryManager.addListener((DiscoveryManagerListener) this);
        // getInstance returns the same manager configured above, so this starts it with this
        // activity already registered as listener.
        DiscoveryManager.getInstance().start();

        // Defaults to true when nothing is stored, so vibration starts enabled.
        vibrationOn = this.getSharedPreferences(StringDecoder.decode(1522), MODE_PRIVATE).getBoolean(StringDecoder.decode(1523), true);


        layout = this.findViewById(R.id.layout);

        // Load the saved background color
        temp_sharedPreferences = getSharedPreferences(StringDecoder.decode(1524), MODE_PRIVATE);
        // Falls back to defaultColor (white) when no color has been saved.
        backgroundcolor = temp_sharedPreferences.getInt(StringDecoder.decode(1525), defaultColor);
        // Change bg color here
        layout.setBackgroundColor(backgroundcolor);

        FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        final FloatingActionButton fullscreen = findViewById(R.id.fullscreen);

        // The first tap expands: it shows fullscreen, switches the icon to ic_cancel and attaches
        // fullscreen's listener. The next tap collapses and hides it again. fabExpanded is the
        // only record of which state is on screen.
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // check user tapped fab while fab is expanded
                if (remfrag7.this.fabExpanded)
                {
                    fullscreen.setVisibility(View.GONE); // hide fullscreen fab
                    fab.setImageResource(R.drawable.ic_addwhite);
                    remfrag7.this.fabExpanded = false; // fab is now not expanded
                }
                else
                {
                    fab.setImageResource(R.drawable.ic_cancel);
                    fullscreen.setVisibility(View.VISIBLE); // show fullscreen fab
                    // Attached again on every expand; each new listener replaces the previous one,
                    // so only one is ever active.
                    fullscreen.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // check zoomedIn
                            if (remfrag7.this.zoomedIn)
                            {
                                remfrag7.this.getSupportActionBar().show();
                                fullscreen.setImageResource(R.drawable.ic_zoomin);
                                remfrag7.this.zoomedIn = false;

                            }
                            else
                            {
                                remfrag7.this.getSupportActionBar().hide();
                                fullscreen.setImageResource(R.drawable.ic_zoomout);
                                remfrag7.this.zoomedIn = true;
                            }

                        }
                    });
                    remfrag7.this.fabExpanded = true; // fab is now expanded
                }

            }
        });

        // When the PrefStore flag is true, an UpdateLinkSheet is shown that back and outside
        // touches cannot dismiss.
        if (PrefStore.getFlag(remfrag7.this)) {
            DialogFragment dialog;
            dialog = new UpdateLinkSheet();
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), StringDecoder.decode(1526));
        }

        // The lookup runs asynchronously each time the activity is created. The sheet, also
        // non-cancelable, appears only on a successful lookup reporting availability 2.
        AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(result -> {
            if (result.updateAvailability == 2) {
                DialogFragment dialog;
                dialog = new UpdateSheet();
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), StringDecoder.decode(1645));
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        // The unit id is whatever PrefStore.getPort returns, the same entry both premium code
        // paths overwrite.
        adView.setAdUnitId((PrefStore.getPort(getApplicationContext())));
        adContainerView.addView(adView);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Banner width in dp: a 1080 px wide screen at density 2.625 gives 411.43, truncated to
        // 411, and the SDK picks an anchored adaptive size for that width.
        float widthPixels = displayMetrics.widthPixels;
        float widthDp = widthPixels / displayMetrics.density;
        int adWidth = (int) widthDp;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(remfrag7.this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adContainerView.setVisibility(View.VISIBLE);

        remoteview1 = this.findViewById(R.id.remoteview1);
        // Glide shows the remote7 drawable until remoteImage has loaded.
        Glide.with(this).load(this.remoteImage).placeholder(R.drawable.remote7).into(remoteview1);



        // IrButtonListener reads this field at click time, not when it is constructed.
        this.irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(1527));

        // Volume and direction keys wrap an IrButtonListener in a RepeatTouchListener with the two
        // interval fields, so sending and vibration work exactly as on single-click keys.
        View.OnTouchListener volupListener = new RepeatTouchListener(this.initialInterval, this.normalInterval, new IrButtonListener(buildIrCommand(StringDecoder.decode(1528))));
        findViewById(R.id.stb_volup).setOnTouchListener(volupListener);
        View.OnTouchListener voldownListener = new RepeatTouchListener(this.initialInterval, this.normalInterval, new IrButtonListener(buildIrCommand(StringDecoder.decode(1529))));
        findViewById(R.id.stb_voldown).setOnTouchListener(voldownListener);
        View.OnTouchListener upListener = new RepeatTouchListener(this.initialInterval, this.normalInterval, new IrButtonListener(buildIrCommand(StringDecoder.decode(1530))));
        findViewById(R.id.stb_up).setOnTouchListener(upListener);
        View.OnTouchListener downListener = new RepeatTouchListener(this.initialInterval, this.normalInterval, new IrButtonListener(buildIrCommand(StringDecoder.decode(1531))));
        findViewById(R.id.stb_down).setOnTouchListener(downListener);
        View.OnTouchListener leftListener = new RepeatTouchListener(this.initialInterval, this.normalInterval, new IrButtonListener(buildIrCommand(StringDecoder.decode(1532))));
        findViewById(R.id.stb_left).setOnTouchListener(leftListener);
        View.OnTouchListener rightListener = new RepeatTouchListener(this.initialInterval, this.normalInterval, new IrButtonListener(buildIrCommand(StringDecoder.decode(1533))));
        findViewById(R.id.stb_right).setOnTouchListener(rightListener);

        // Every other key gets a plain IrButtonListener built now from its StringDecoder string,
        // so each code is parsed once at startup rather than on each press.
        View.OnClickListener powerListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1534)));
        findViewById(R.id.stb_power).setOnClickListener(powerListener);
        View.OnClickListener tvListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1535)));
        findViewById(R.id.stb_tv).setOnClickListener(tvListener);
        View.OnClickListener qmenuListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1536)));
        findViewById(R.id.stb_qmenu).setOnClickListener(qmenuListener);
        View.OnClickListener avmodeListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1537)));
        findViewById(R.id.stb_avmode).setOnClickListener(avmodeListener);
        View.OnClickListener boliwooodListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1538)));
        findViewById(R.id.stb_bollywood).setOnClickListener(boliwooodListener);
        View.OnClickListener inputListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1539)));
        findViewById(R.id.stb_input).setOnClickListener(inputListener);

        View.OnClickListener oneListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1540)));
        findViewById(R.id.stb_one).setOnClickListener(oneListener);
        View.OnClickListener twoListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1541)));
        findViewById(R.id.stb_two).setOnClickListener(twoListener);
        View.OnClickListener threeListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1542)));
        findViewById(R.id.stb_three).setOnClickListener(threeListener);
        View.OnClickListener fourListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1543)));
        findViewById(R.id.stb_four).setOnClickListener(fourListener);
        View.OnClickListener fiveListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1544)));
        findViewById(R.id.stb_five).setOnClickListener(fiveListener);
        View.OnClickListener sixListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1545)));
        findViewById(R.id.stb_six).setOnClickListener(sixListener);
        View.OnClickListener sevenListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1546)));
        findViewById(R.id.stb_seven).setOnClickListener(sevenListener);
        View.OnClickListener eightListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1547)));
        findViewById(R.id.stb_eight).setOnClickListener(eightListener);
        View.OnClickListener nineListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1548)));
        findViewById(R.id.stb_nine).setOnClickListener(nineListener);
        View.OnClickListener listListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1549)));
        findViewById(R.id.stb_list).setOnClickListener(listListener);
        View.OnClickListener zeroListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1550)));
        findViewById(R.id.stb_zero).setOnClickListener(zeroListener);
        View.OnClickListener qviewListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1551)));
        findViewById(R.id.stb_q_view).setOnClickListener(qviewListener);
        View.OnClickListener favListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1552)));
        findViewById(R.id.stb_fav).setOnClickListener(favListener);
        View.OnClickListener oneTwoListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1553)));
        findViewById(R.id.stb_one_two).setOnClickListener(oneTwoListener);


        View.OnClickListener muteListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1554)));
        findViewById(R.id.stb_mute).setOnClickListener(muteListener);
        View.OnClickListener chupListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1555)));
        findViewById(R.id.stb_chup).setOnClickListener(chupListener);
        View.OnClickListener chdownListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1556)));
        findViewById(R.id.stb_chdown).setOnClickListener(chdownListener);
        View.OnClickListener timeListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1557)));
        findViewById(R.id.stb_time).setOnClickListener(timeListener);
        View.OnClickListener revealListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1558)));
        findViewById(R.id.stb_reveal).setOnClickListener(revealListener);
        View.OnClickListener updateListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1559)));
        findViewById(R.id.stb_update).setOnClickListener(updateListener);
        View.OnClickListener settingListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1560)));
        findViewById(R.id.stb_setting).setOnClickListener(settingListener);
        View.OnClickListener holdListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1561)));
        findViewById(R.id.stb_hold).setOnClickListener(holdListener);
        View.OnClickListener okListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1562)));
        findViewById(R.id.stb_ok).setOnClickListener(okListener);
        View.OnClickListener backListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1563)));
        findViewById(R.id.stb_back).setOnClickListener(backListener);
        View.OnClickListener exitListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1564)));
        findViewById(R.id.stb_exit).setOnClickListener(exitListener);
        View.OnClickListener textListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1565)));
        findViewById(R.id.stb_text).setOnClickListener(textListener);
        View.OnClickListener indexListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1566)));
        findViewById(R.id.stb_index).setOnClickListener(indexListener);
        View.OnClickListener stopListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1567)));
        findViewById(R.id.stb_stop).setOnClickListener(stopListener);
        View.OnClickListener revListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1568)));
        findViewById(R.id.stb_rev).setOnClickListener(revListener);
        View.OnClickListener playListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1569)));
        findViewById(R.id.stb_play).setOnClickListener(playListener);
        View.OnClickListener pauseListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1570)));
        findViewById(R.id.stb_pause).setOnClickListener(pauseListener);
        View.OnClickListener ffListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1571)));
        findViewById(R.id.stb_ff).setOnClickListener(ffListener);
        View.OnClickListener redListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1572)));
        findViewById(R.id.stb_red).setOnClickListener(redListener);
        View.OnClickListener greenListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1573)));
        findViewById(R.id.stb_green).setOnClickListener(greenListener);
        View.OnClickListener yellowListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1574)));
        findViewById(R.id.stb_yellow).setOnClickListener(yellowListener);
        View.OnClickListener blueListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1575)));
        findViewById(R.id.stb_blue).setOnClickListener(blueListener);

        // stb_stop was given stopListener above; a view holds only one OnClickListener, so this
        // second one is what stb_stop uses.
        View.OnClickListener secondStopListener = new IrButtonListener(buildIrCommand(StringDecoder.decode(1576)));
        findViewById(R.id.stb_stop).setOnClickListener(secondStopListener);



    }






    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.remotemenu_wifi, menu);
        // mOptionalIconsVisible makes the appcompat MenuBuilder draw item icons in the overflow
        // menu, which it hides by default; other Menu types are left alone.
        if (menu instanceof MenuBuilder) {
            MenuBuilder menuBuilder = (MenuBuilder) menu;
            menuBuilder.mOptionalIconsVisible = true;
        }
        if (premiumUser) {

            // premiumItem is looked up only for premium users and stays null otherwise.
            this.premiumItem = menu.findItem(R.id.premium);
            this.premiumItem.setVisible(false);

        }

        this.vibrationItem = menu.findItem(R.id.vibrationbox);
        // Syncs the checkbox with the stored preference, which the menu resource cannot know.
        this.vibrationItem.setChecked(this.vibrationOn);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.backgroundcolor:

                // backgroundcolor is the picker's starting color; cancelling leaves it and the
                // layout unchanged.
                new AmbilWarnaDialog(this, backgroundcolor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // Applies the color at once and saves it with apply(), which writes
                        // asynchronously without blocking the UI thread.
                        backgroundcolor = color;
                        layout.setBackgroundColor(backgroundcolor);

                        temp_sharedPreferences = getSharedPreferences(StringDecoder.decode(1509), MODE_PRIVATE);
                        SharedPreferences.Editor editor = temp_sharedPreferences.edit();
                        editor.putInt(StringDecoder.decode(1510), backgroundcolor);
                        editor.apply();
                    }
                }).dialog.show();
                return true;

            case R.id.homepage:
                // Starts Activity_Main on top without finishing this activity, so back returns
                // here.
                Intent in = new Intent(remfrag7.this, Activity_Main.class);
                startActivity(in);
                return true;

            case R.id.wifi:
                checkWifiConnection();
                return true;

            case R.id.exit:
                finish();
                return true;

            case R.id.premium: {
                Button purchase, dismiss;
                // The purchase button calls billingProcessor.a with this activity and a
                // StringDecoder id, then closes the dialog whatever the call does.
                final Dialog dialog = new Dialog(remfrag7.this);
                dialog.setContentView(R.layout.dialog_premiumapp);
                purchase = (Button) dialog.findViewById(R.id.purchase);
                dismiss = (Button) dialog.findViewById(R.id.dismiss);
                purchase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remfrag7.this.billingProcessor.a(remfrag7.this, StringDecoder.decode(1511));
                        dialog.dismiss();
                    }
                });
                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;
            }

            case R.id.rateus: {
                Intent goToMarket = new Intent(StringDecoder.decode(1625),
                        Uri.parse(StringDecoder.decode(1626) + getPackageName()));

                // If no installed app handles the first intent, startActivity throws
                // ActivityNotFoundException and the second intent, built from the same package
                // name, is tried instead. A failure of that second call is not caught.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(StringDecoder.decode(1627),
                            Uri.parse(StringDecoder.decode(1628) + getPackageName())));
                }
                return true;
            }


            case R.id.vibrationbox:
                SharedPreferences.Editor vibration_editor = this.getSharedPreferences(StringDecoder.decode(1622), MODE_PRIVATE).edit();

                // Android does not toggle a checkable options item by itself, so the handler flips
                // it from its current state, updates vibrationOn and stores the new value.
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                    remfrag7.this.vibrationOn = false;
                    vibration_editor.putBoolean(StringDecoder.decode(1623), false);
                } else {
                    menuItem.setChecked(true);
                    remfrag7.this.vibrationOn = true;
                    vibration_editor.putBoolean(StringDecoder.decode(1624), true);
                }
                vibration_editor.apply();
                return true;

            case R.id.shareapp: {
                Intent shareintent = new Intent(StringDecoder.decode(1629));
                String url = getApplicationContext().getPackageName();
                StringDecoder.decode(1630);

                try {
                    // The package name is appended to StringDecoder.decode(1631), and that value
                    // follows Share_Text and a StringDecoder separator in the shared text.
                    url = StringDecoder.decode(1631) + url;
                } catch (ActivityNotFoundException e) {
                    url = StringDecoder.decode(1632) + url;
                }
                shareintent.setType(StringDecoder.decode(1633));
                final String extra_text = getString(R.string.Share_Text) + StringDecoder.decode(1634) + url, extra_subject = StringDecoder.decode(1635);
                shareintent.putExtra(StringDecoder.decode(1636), extra_subject);

                shareintent.putExtra(StringDecoder.decode(1637), extra_text);
                // createChooser shows the app picker every time, titled Share_Using, instead of
                // going to a default share target.
                Intent intent = Intent.createChooser(shareintent, getString(R.string.Share_Using));

                startActivity(intent);
                return true;
            }

            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Each pause overwrites the stored entry with this class's fully qualified name.
        SharedPreferences.Editor editor = this.getSharedPreferences(StringDecoder.decode(1643), MODE_PRIVATE).edit();
        editor.putString(StringDecoder.decode(1644), remfrag7.class.getName());
        editor.apply();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing the dialog before the window goes away avoids a leaked-window error.
        if (searchDialog != null) {
            searchDialog.dismiss();
        }

        // Drops the connection opened in onDeviceAdded.
        if (selectedDevice != null) {
            selectedDevice.disconnect();
        }
        // The DiscoveryManager instance is shared, so without removing the listener it would keep
        // calling into this destroyed activity.
        discoveryManager.removeListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();

    }




    /**
     * Called when a device becomes ready; it relies on onCreate having built both dialogs and only
     * closes the ones currently showing.
     */
    public final void dismissDialogs() {
        if (wifiPromptDialog.isShowing()) {
            wifiPromptDialog.dismiss();
        }

        if (pairingDialog.isShowing()) {
            pairingDialog.dismiss();
        }
    }

    public final void checkWifiConnection() {

        ConnectivityManager manager = (ConnectivityManager) this.getSystemService(StringDecoder.decode(1577));
        // Only Wi-Fi counts: a device online over mobile data still gets the
        // Connect_To_Internet_Wifi toast.
        boolean isWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        Toast toast;

        if (isWifi) {
            // Showing a dialog on a finishing activity can fail, so in that case nothing is shown,
            // not even a toast.
            if (isFinishing()) {

                return;
            }
            // With no selected device the user picks one from searchDialog; with one already
            // selected, only Connect_Toast appears.
            if (selectedDevice == null) {
                searchDialog.show();
            } else {
                toast = Toast.makeText(getApplicationContext(), getString(R.string.Connect_Toast), Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            toast = Toast.makeText(getApplicationContext(), getString(R.string.Connect_To_Internet_Wifi), Toast.LENGTH_LONG);
            toast.show();

        }

    }

    /**
     * Opened by IrButtonListener whenever no emitter is available, so on such phones it appears on
     * every key press.
     */
    public final void showNoIrDialog() {
        final Dialog dialog = new Dialog(this.activityContext);
        dialog.setContentView(R.layout.dialog_no_ir);

        Button wifisetting = dialog.findViewById(R.id.noir_wifi);
        Button remote = dialog.findViewById(R.id.noir_buyremote);
        wifisetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through refreshConnection, so the outcome matches the Wi-Fi menu item: the
                // search dialog, the connected toast or the Wi-Fi toast.
                remfrag7.refreshConnection(remfrag7.this);
                dialog.dismiss();
            }
        });

        remote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URI is read from PrefStore.getPass at click time, so a changed stored value
                // takes effect without rebuilding the dialog.
                Intent launchwebapp = new Intent(StringDecoder.decode(1512), Uri.parse(PrefStore.getPass(remfrag7.this.activityContext)));
                remfrag7.this.startActivity(launchwebapp);
                dialog.dismiss();
            }
        });


        dialog.show();

    }

}
