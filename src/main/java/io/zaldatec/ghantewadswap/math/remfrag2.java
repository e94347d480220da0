/*
 * Runs a TV remote screen that sends infrared codes through the phone's emitter and can instead
 * find WebOS TVs on the local network with Connect SDK. onCreate does all setup in one pass:
 * purchase state, premium layout changes, the search, connection and pairing dialogs, discovery,
 * stored vibration and background preferences, an ad banner, and one listener per remote button
 * holding a pre-parsed infrared pattern. The button listeners, discovery callbacks and menu
 * handlers share state through fields such as vibrationEnabled, irManager, selectedDevice and
 * premiumUnlocked. The dialogs are created before discovery starts because discovery callbacks
 * show or dismiss them.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.bumptech.glide.Glide;

import yuku.ambilwarna.AmbilWarnaDialog;

import app.remote.PrefStore;
import app.remote.RemoteScreen2ItemClickListener;
import app.remote.RemoteScreen2ResetKeyboardListener;
import app.remote.RemoteScreen2ResetListener;
import app.remote.RemoteScreen2SubmitListener;
import app.remote.RepeatTouchListener;
import app.remote.UpdateLinkSheet;
import app.remote.UpdateSheet;
import app.strings.StringDecoder;

import androidx.appcompat.app.AppCompatActivity;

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

public class remfrag2 extends AppCompatActivity implements DiscoveryManagerListener, c.c.a.a.a.c_2.c_3
{
    public FrameLayout adContainer;
    public MenuItem vibrationMenuItem;
    /**
     * Read by every IrButtonClickListener at click time, so toggling it from the menu affects the
     * next press without rebuilding any listener.
     */
    public boolean vibrationEnabled;
    public Context context;
    public ImageView remoteImage;
    public String remoteImageUrl = StringDecoder.decode(345);
    public ConstraintLayout rootLayout;
    public AdView adView;
    /** Used when no background color has been stored yet. */
    public static int defaultColor = Color.WHITE;
    public MenuItem premiumMenuItem;
    /**
     * Built in onCreate with this activity passed as both the first and the last argument; the
     * premium dialog and onActivityResult both call into it.
     */
    public c.c.a.a.a.c_2 purchaseClient;
    /**
     * Seeds the color picker's starting color and is replaced by the picked color in onOk.
     */
    public int backgroundColor;
    public SharedPreferences prefs;
    /**
     * Set in onCreate or in a(String, g_2); onCreate and onCreateOptionsMenu use it to hide the ad
     * space and the premium menu item.
     */
    public boolean premiumUnlocked;
    /**
     * Passed by value into each RepeatTouchListener in onCreate, so changing these two fields
     * later does not affect listeners that already exist.
     */
    public int repeatDelay = 400;
    public int repeatInterval = 200;
    /**
     * fabExpanded tracks whether the secondary fullscreen button is showing; zoomed tracks whether
     * the action bar is hidden, and the two change independently.
     */
    public boolean fabExpanded = false;
    public boolean zoomed = false;
    public Vibrator vibrator;
    /**
     * Can be null when the system returns no service; every use checks for null before calling
     * hasIrEmitter().
     */
    public ConsumerIrManager irManager;
    public String savedDeviceName;
    public AlertDialog searchDialog;
    public AlertDialog connectionDialog;
    public AlertDialog pairingDialog;
    public DiscoveryManager discoveryManager;
    public DevicePicker deviceSearcher;
    /**
     * Set only in onDeviceAdded, and only once, because that method checks it is still null before
     * adopting a session.
     */
    public ConnectableDevice selectedDevice;
    /**
     * Final, so it must be assigned in the constructor; it is registered on a session only when
     * onDeviceAdded adopts one.
     */
    public final ConnectableDeviceListener deviceCallback;

    static {
        // Runs the decoder over entries 470 to 511; the results are not used
        for (int index = 470; index <= 511; index++) {
            StringDecoder.decode(index);
        }
    }

    public remfrag2() {
        new Timer();
        // Once the adopted session reports it is ready, any connection or pairing prompt still on
        // screen is closed.
        deviceCallback = new ConnectableDeviceListener() {
            @Override
            public void onDeviceReady(ConnectableDevice deviceSession) {
                dismissDialogs();
            }

            @Override
            public void onCapabilityUpdated(ConnectableDevice deviceSession, List<String> added, List<String> removed) {
            }
        };
    }

    @Override
    public void onCreate(Bundle savedStates) {
        super.onCreate(savedStates);

        // Must run before DiscoveryManager.getInstance() further down, which relies on this
        // initialisation.
        DiscoveryManager.init(getApplicationContext());

        // FLAG_SECURE stops the system from capturing this window in screenshots or screen
        // recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Whatever service name is looked up here must yield a Vibrator, since the result is cast
        // directly; IrButtonClickListener calls it without a null check.
        vibrator = ((Vibrator) getSystemService(StringDecoder.decode(346)));
        findViewById(R.id.trackpadView);

        // Pass the device key to purchaseManager
        deviceKey = PrefStore.getLast(this);
        // deviceKey must be loaded from PrefStore first, since it is passed to the constructor
        // here.
        purchaseClient = new c.c.a.a.a.c_2(this,deviceKey, this);
        purchaseClient.c();
        // When this check passes, the toggle is stored and four PrefStore values are replaced, the
        // same writes that a(String, g_2) makes.
        if (purchaseClient.e.a(StringDecoder.decode(347))) {
            PrefStore.setToggle(true, this);
            premiumUnlocked = true;
            PrefStore.setName(StringDecoder.decode(348),this);
            PrefStore.setAddress(StringDecoder.decode(349),this);
            PrefStore.setUser(StringDecoder.decode(350),this);
            PrefStore.setPort(StringDecoder.decode(351),this);
        }
        // Reread from PrefStore, so a toggle stored on an earlier launch also unlocks premium and
        // not only the check just above.
        premiumUnlocked = PrefStore.getToggle(this);

        // Premium Removing ad
        if (premiumUnlocked)
        {
            // With premium, the bottom margins that leave room for the banner are set to zero and
            // the ad container becomes transparent (color 0).
            ScrollView scroller = findViewById(R.id.scrollView2);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) scroller.getLayoutParams();
            lp.bottomMargin = 0;
            scroller.setLayoutParams(lp);
            adContainer = findViewById(R.id.ad_view_container);
            adContainer.setBackgroundColor(0);
            FrameLayout frameLayout = findViewById(R.id.frameLayout);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
            params.bottomMargin = 0;
            frameLayout.setLayoutParams(params);
        }


        this.context = this;
        // Nothing in this class writes the device-name key, so savedDeviceName holds whatever
        // another part of the app stored.
        SharedPreferences settings = context.getSharedPreferences(StringDecoder.decode(352), Context.MODE_PRIVATE);
        // Stays null until a device name has been stored, and then onDeviceAdded() never adopts a session
        // automatically.
        savedDeviceName = settings.getString(StringDecoder.decode(353), null);
        deviceSearcher = new DevicePicker(this);

        // Creationof Diaogs
        String dializlistitem = getString(R.string.Searching_For_Devices_On_Wifi);
        String dializlistitem2 = getString(R.string.Same_Network_Note);
        // The picker dialog's title is built by joining decoded text around the two localized
        // strings; RemoteScreen2ItemClickListener gets this activity to act on the chosen entry.
        searchDialog = deviceSearcher.getPickerDialog(StringDecoder.decode(400) +
                dializlistitem+ StringDecoder.decode(401) + dializlistitem2 +StringDecoder.decode(402), new RemoteScreen2ItemClickListener(this));
        // The positive button has no listener, so it only closes the dialog; the negative button
        // hands control to RemoteScreen2ResetListener.
        connectionDialog = new AlertDialog.Builder(this).setTitle(StringDecoder.decode(403))
                .setMessage(StringDecoder.decode(404)).setPositiveButton(StringDecoder.decode(405), null)
                .setNegativeButton(StringDecoder.decode(406), new RemoteScreen2ResetListener(this)).create();

        // Creation of Pair Pin
        final EditText pinInput = new EditText(this);
        // The same EditText and InputMethodManager go to both pairing listeners, so the submit and
        // cancel paths can both read the entry and manage the keyboard.
        pinInput.setInputType(InputType.TYPE_CLASS_TEXT);
        final InputMethodManager mgr = ((InputMethodManager) getSystemService(StringDecoder.decode(407)));
        String getdializlisttitles =  getString(R.string.Pairing_Dialog);
        pairingDialog = new AlertDialog.Builder(remfrag2.this).setTitle(getdializlisttitles)
                .setView(pinInput).setPositiveButton(android.R.string.ok,
                        new RemoteScreen2SubmitListener(this, pinInput, mgr))
                .setNegativeButton(android.R.string.cancel,
                        new RemoteScreen2ResetKeyboardListener(this, mgr, pinInput))
                .create();

        // INVOKING THE DISCOVERY SESSION
        this.discoveryManager = DiscoveryManager.getInstance();
        // Only WebOS TV services found through SSDP are registered, so discovery reports only
        // those devices.
        this.discoveryManager.registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        // PairingLevel.ON lets the discovered services run their pairing step when a session
        // connects.
        this.discoveryManager.pairingLevel = DiscoveryManager.PairingLevel.ON;
        this.discoveryManager.addListener((DiscoveryManagerListener) this);
        // Discovery starts after every dialog exists, because onDeviceAdded and deviceCallback may
        // call checkWifiConnection or dismissDialogs, which use those dialogs.
        DiscoveryManager.getInstance().start();

        // Reference the vibration toggle
        vibrationEnabled = getSharedPreferences(StringDecoder.decode(354), MODE_PRIVATE).getBoolean(StringDecoder.decode(355), true);


        // Reference the background toggle
        rootLayout = findViewById(R.id.layout);
        prefs = getSharedPreferences(StringDecoder.decode(356), MODE_PRIVATE);
        // Falls back to defaultColor (white) when no color has been stored.
        backgroundColor = prefs.getInt(StringDecoder.decode(357), defaultColor);
        rootLayout.setBackgroundColor(backgroundColor);


        // Reference the to Screen FlotActionButton
        final FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        final FloatingActionButton fullscreen = findViewById(R.id.fullscreen);
        // The first tap shows the fullscreen button and swaps the icon; the next tap hides it
        // again. The fullscreen listener is attached again on each expansion, replacing the
        // previous one.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!fabExpanded)
                {
                    fab.setImageResource(R.drawable.ic_cancel);
                    fullscreen.setVisibility(View.VISIBLE);
                    fullscreen.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v) {
                            ActionBar actionBar = getSupportActionBar();
                            // Example: expand, tap fullscreen (bar hidden, zoomed true), then
                            // collapse the fab; the bar stays hidden and zoomed stays true until
                            // fullscreen is tapped again.
                            if (!zoomed)
                            {
                                actionBar.hide();
                                fullscreen.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            } else
                            {
                                actionBar.show();
                                fullscreen.setImageResource(R.drawable.ic_zoomin);
                                zoomed = false;
                            }
                        }
                    });
                    fabExpanded  = true;
                }else
                {
                    fullscreen.setVisibility(View.GONE);
                    fab.setImageResource(R.drawable.ic_addwhite);
                    fabExpanded = false;
                }

            }
        });



        // The sheet is made non-cancelable, so a back press or an outside tap does not close it.
        if (PrefStore.getFlag(this)) {
            UpdateLinkSheet phoneNumberBottomSheet = new UpdateLinkSheet();
            phoneNumberBottomSheet.setCancelable(false);
            phoneNumberBottomSheet.show(getSupportFragmentManager(), StringDecoder.decode(358));
        }

        // Show the update sheet when the reported status is 2
        AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(info ->{
            if (info.updateAvailability == 2)
            {
                UpdateSheet updateSheet = new UpdateSheet();
                updateSheet.setCancelable(false);
                updateSheet.show(getSupportFragmentManager(), StringDecoder.decode(469));
            }
        });





        // Ad Maob Thing
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The banner is built and loaded whether or not premium is unlocked.
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        // The ad unit id is whatever PrefStore.getPort returns, a value the premium branches in
        // onCreate and a(String, g_2) overwrite.
        adView.setAdUnitId(PrefStore.getPort(getApplicationContext()));
        adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // Converts the screen width from pixels to dp for the adaptive banner; for example, 1080
        // px at density 2.75 gives 392.7, cast to 392.
        float width = displayMetrics.widthPixels / density;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) width);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adContainer.setVisibility(View.VISIBLE);


        // REMOTE IMAGE LOADING
        remoteImage = findViewById(R.id.remoteview1);
        // The remote2 drawable shows while the image at remoteImageUrl loads; Glide ties the
        // request to this activity's lifecycle.
        Glide.with(this).load(remoteImageUrl).placeholder(R.drawable.remote2).into(remoteImage);

        // Casting a null result is allowed, so a device without the service leaves irManager null
        // rather than failing here.
        irManager =  (ConsumerIrManager)getSystemService(StringDecoder.decode(359));


        // Volume and direction keys use RepeatTouchListener, so holding them can resend. Each
        // pattern is parsed once here, so a malformed pattern string throws during onCreate rather
        // than when pressed.
        findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener(
                repeatDelay, repeatInterval,
                new IrButtonClickListener(parsePattern(StringDecoder.decode(360)))));

        findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener(
                repeatDelay, repeatInterval,
                new IrButtonClickListener(parsePattern(StringDecoder.decode(361)))));

        findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(
                repeatDelay, repeatInterval,
                new IrButtonClickListener(parsePattern(StringDecoder.decode(362)))));

        findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(
                repeatDelay, repeatInterval,
                new IrButtonClickListener(parsePattern(StringDecoder.decode(363)))));

        findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(
                repeatDelay, repeatInterval,
                new IrButtonClickListener(parsePattern(StringDecoder.decode(364)))));

        findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(
                repeatDelay, repeatInterval,
                new IrButtonClickListener(parsePattern(StringDecoder.decode(365)))));


        // The remaining keys send their pattern once per click through a plain click listener.
        findViewById(R.id.stb_power).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(366))));

        findViewById(R.id.stb_info).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(367))));

        findViewById(R.id.stb_one).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(368))));

        findViewById(R.id.stb_two).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(369))));

        findViewById(R.id.stb_three).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(370))));

        findViewById(R.id.stb_four).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(371))));

        findViewById(R.id.stb_five).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(372))));

        findViewById(R.id.stb_six).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(373))));

        findViewById(R.id.stb_seven).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(374))));

        findViewById(R.id.stb_eight).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(375))));

        findViewById(R.id.stb_nine).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(376))));

        findViewById(R.id.stb_list).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(377))));

        findViewById(R.id.stb_zero).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(378))));

        findViewById(R.id.stb_box).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(379))));

        findViewById(R.id.stb_mute).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(380))));

        findViewById(R.id.stb_chup).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(381))));

        findViewById(R.id.stb_chdown).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(382))));

        findViewById(R.id.stb_home).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(383))));

        findViewById(R.id.stb_guide).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(384))));

        findViewById(R.id.stb_setting).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(385))));

        findViewById(R.id.stb_3d).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(386))));

        findViewById(R.id.stb_subt).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(387))));

        findViewById(R.id.stb_ok).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(388))));

        findViewById(R.id.stb_back).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(389))));

        findViewById(R.id.stb_exit).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(390))));

        findViewById(R.id.stb_myapp).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(391))));

        findViewById(R.id.stb_input).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(392))));

        findViewById(R.id.stb_red).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(393))));

        findViewById(R.id.stb_green).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(394))));

        findViewById(R.id.stb_yellow).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(395))));

        findViewById(R.id.stb_blue).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(396))));

        findViewById(R.id.stb_text).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(397))));

        findViewById(R.id.stb_t_opt).setOnClickListener(
                new IrButtonClickListener(parsePattern(StringDecoder.decode(398))));

    }

    /**
     * Create action bar menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.remotemenu_wifi, menu);

        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            // mOptionalIconsVisible is a MenuBuilder field that makes icons appear beside items in
            // the overflow menu; the instanceof check avoids a cast failure on other Menu types.
            m.mOptionalIconsVisible = true;
        }

        // The premium item is hidden only when premiumUnlocked is already true at the time the
        // menu is built.
        if (premiumUnlocked) {
            premiumMenuItem = menu.findItem(R.id.premium);
            premiumMenuItem.setVisible(false);
        }


        // The checkbox starts from the value loaded in onCreate.
        vibrationMenuItem = menu.findItem(R.id.vibrationbox);
        vibrationMenuItem.setChecked(vibrationEnabled);

        return true;
    }

    /**
     * Called whenever an item in action bar menu is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for every item handled here; only the default case takes the result from the
        // superclass.
        boolean bol = true;

        switch (item.getItemId())
        {
            case R.id.vibrationbox:
                SharedPreferences vibrationPreferences = getSharedPreferences(StringDecoder.decode(446), MODE_PRIVATE);
                SharedPreferences.Editor editor = vibrationPreferences.edit();
                // Android does not toggle checkable menu items itself, so the state is flipped
                // here, mirrored into vibrationEnabled, and persisted with apply().
                if (item.isChecked())
                {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(StringDecoder.decode(447), false);
                }else
                {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(StringDecoder.decode(448), true);
                }
                editor.apply();
                break;

            case R.id.wifi:
                checkWifiConnection();
                break;

            case R.id.backgroundcolor:
                // The picker opens on the current backgroundColor; onCancel does nothing, so
                // cancelling leaves the color unchanged.
                AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this,backgroundColor,true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color)
                    {
                        // The new color is applied at once, then stored so onCreate can restore it
                        // on the next launch.
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(backgroundColor);

                        // Storing Color in SharedPref
                        prefs = getSharedPreferences(StringDecoder.decode(341), MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(StringDecoder.decode(342), backgroundColor);
                        editor.apply();
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                });
                colorPickerDialog.dialog.show();


                    break;

            case R.id.premium:
                {
                    final Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.dialog_premiumapp);
                    Button purchase = (Button) dialog.findViewById(R.id.purchase);
                    Button dismiss = (Button) dialog.findViewById(R.id.dismiss);
                    purchase.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // Passes this activity and a decoded string to purchaseClient, then
                            // closes the dialog without waiting for any result.
                            purchaseClient.a(remfrag2.this, StringDecoder.decode(343));
                            dialog.dismiss();
                        }
                    });

                    dismiss.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;

            case R.id.rateus:
                // If no activity can handle the first intent, ActivityNotFoundException leads to a
                // second intent; both URIs end with this app's package name.
                try {
                    startActivity(new Intent(StringDecoder.decode(449), Uri.parse(StringDecoder.decode(450)+ getPackageName())));
                }
                catch (ActivityNotFoundException anfe)
                {
                    startActivity(new Intent(StringDecoder.decode(451), Uri.parse(StringDecoder.decode(452)+ getPackageName())));
                }
                break;

            case R.id.shareapp:


                // The share text is the localized Share_Text plus a decoded separator and a link
                // built from a decoded prefix and the package name; the chooser lets the user pick
                // the target app.
                Intent sharingIntent = new Intent(StringDecoder.decode(453));
                String cutie = getApplicationContext().getPackageName();
                String dik;
                StringDecoder.decode(454);
                try
                {
                    dik = StringDecoder.decode(455)+cutie;
                }catch(android.content.ActivityNotFoundException anfe)
                {
                    dik = StringDecoder.decode(456)+cutie;
                }
                sharingIntent.setType(StringDecoder.decode(457));

                String shareBody = getString(R.string.Share_Text)+StringDecoder.decode(458)+dik;
                String shareSub = StringDecoder.decode(459);
                sharingIntent.putExtra(StringDecoder.decode(460), shareSub);
                sharingIntent.putExtra(StringDecoder.decode(461), shareBody);
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.Share_Using)));
                break;

            case R.id.homepage:

                // Opens Activity_Main on top without finishing this activity.
                Intent myIntent = new Intent(this, Activity_Main.class);
                startActivity(myIntent);

                break;

            case R.id.exit:
                this.finish();
                break;

            default:
                // Items not handled above, such as the home/up arrow, go to the superclass.
                bol = super.onOptionsItemSelected(item);

        }return bol;
    }

    /**
     * Static entry point that showNoIrDialog's Wi-Fi button uses to run the Wi-Fi check on this
     * activity.
     */
    public static void recheckWifi(remfrag2 myActivity) {
        myActivity.checkWifiConnection();
    }

    /**
     * One instance per button, each holding its own parsed pattern; it reads vibrationEnabled,
     * vibrator and irManager from the activity when clicked.
     */
    public class IrButtonClickListener implements View.OnClickListener {

        public final IrPattern pattern;

        public IrButtonClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {

            // A 50 ms buzz when enabled; otherwise any running vibration is cancelled.
            if (vibrationEnabled)
            {
                vibrator.vibrate(50);
            }else
            {
                vibrator.cancel();
            }

            // The two conditions are exact opposites, so each click either transmits or shows the
            // no-IR dialog, never both.
            if (irManager != null && irManager.hasIrEmitter())
                {irManager.transmit(pattern.frequency, pattern.pulses);}

            if (irManager == null || !irManager.hasIrEmitter()) {
                showNoIrDialog();
            }

        }
    }


    /**
     * Turns a whitespace-free list of hexadecimal tokens, joined by a decoded separator, into a
     * carrier frequency in Hz and a pulse pattern in microseconds for ConsumerIrManager.transmit.
     * Fewer than four tokens throws IndexOutOfBoundsException, and a non-hex token throws
     * NumberFormatException.
     */
    public final IrPattern parsePattern(String pattern) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
        // reject remove().
        List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(StringDecoder.decode(462))));
        list.remove(0);

        // After the first token is dropped, the next token is the frequency word; the two after it
        // are dropped, so only pulse counts remain.
        int frequency = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);

        // Example: the word 0x006D is 109; 109 × 0.241246 = 26.2958, and 1000000 / 26.2958 =
        // 38028.9, cast down to 38028 Hz.
        frequency = (int) (1000000d / (frequency * .241246d));
        // Length of one carrier cycle in microseconds, using integer division: 1000000 / 38028 =
        // 26.
        int pulse = 1000000 / frequency;

        int[] pulses = new int[list.size()];

        for (int i = 0; i < list.size(); i++) {
            int time = Integer.parseInt(list.get(i), 16);
            // Each count is a number of carrier cycles; for example, 0x0016 is 22, and 22 × 26
            // gives 572 µs.
            pulses[i] = time * pulse;
        }

        return new IrPattern(frequency, pulses);
    }

    /**
     * Holds the carrier frequency in Hz and the on/off durations in microseconds, in the argument
     * order that ConsumerIrManager.transmit takes.
     */
    public class IrPattern {

        public final int frequency;
        public final int[] pulses;

        public IrPattern(int frequency, int[] pulses) {
            this.frequency = frequency;
            this.pulses = pulses;
        }
    }

    /**
     * Static, so it is shared by every instance; onCreate fills it from PrefStore.getLast before
     * building purchaseClient.
     */
    public static String deviceKey = null;

    /**
     * Stores the toggle and replaces the same four PrefStore values as onCreate's check. The
     * layout and menu changes for premiumUnlocked happen only in onCreate and onCreateOptionsMenu,
     * and nothing here runs them again, so the current screen is unchanged.
     */
    @Override
    public void a(String productId, c.c.a.a.a.g_2 result)
    {
        Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast), Toast.LENGTH_SHORT).show();
        PrefStore.setToggle(true,this);
        premiumUnlocked = true;
        PrefStore.setName(StringDecoder.decode(463),this);
        PrefStore.setAddress(StringDecoder.decode(464),this);
        PrefStore.setUser(StringDecoder.decode(465),this);
        PrefStore.setPort(StringDecoder.decode(466),this);
    }

    @Override
    public void a(int error, Throwable errorMessage) {
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        // purchaseClient sees each result first; the superclass handles the result only when that
        // call returns false.
        if (!purchaseClient.a(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the picker's window from outliving the destroyed activity.
        if (this.searchDialog != null) {
            this.searchDialog.dismiss();
        }

        // A session exists only if onDeviceAdded() adopted one.
        if (selectedDevice != null) {
            // Ends the WebOS session so it does not outlive the screen.
            selectedDevice.disconnect();
        }
        // DiscoveryManager is a shared instance, so the listener must be removed or later
        // discovery events would reach this destroyed activity.
        discoveryManager.removeListener(this);

    }


    @Override
    public void onPause() {
        super.onPause();
        // On every pause, this activity's fully qualified class name is written under a decoded
        // key.
        SharedPreferences.Editor prefs = getSharedPreferences(StringDecoder.decode(467), remfrag2.MODE_PRIVATE).edit();
        prefs.putString(StringDecoder.decode(468), remfrag2.class.getName());
        prefs.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager paramDiscoveryManager, ConnectableDevice paramDeviceSession) {

    }

    @Override
    public void onDeviceAdded(DiscoveryManager paramDiscoveryManager, ConnectableDevice session) {
        // Only the first discovered session whose name equals the saved name, ignoring case, is
        // adopted. The selectedDevice null check stops later matches from replacing it. With no
        // saved name and no IR emitter, every discovered device triggers the Wi-Fi check again.
        if (savedDeviceName != null && selectedDevice == null) {
            if (session.getFriendlyName().equalsIgnoreCase(savedDeviceName)) {
                selectedDevice = session;
                session.addListener(deviceCallback);
                session.connect();
            }
        } else if (irManager == null || !irManager.hasIrEmitter()) {
            checkWifiConnection();
        }
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager paramDiscoveryManager, ConnectableDevice paramDeviceSession) {
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager paramDiscoveryManager, ServiceCommandError paramDiscoveryEvent) {

    }

    /**
     * Both dialogs are created in onCreate, so this must not run before onCreate has finished.
     */
    public final void dismissDialogs() {
        if (connectionDialog.isShowing()) {
            connectionDialog.dismiss();
        }

        if (pairingDialog.isShowing()) {
            pairingDialog.dismiss();
        }

    }

    public final void checkWifiConnection()
    {

        Toast toast;
        // The service name must yield a ConnectivityManager, since the result is cast directly.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(StringDecoder.decode(399));
        NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Four outcomes: Wi-Fi is down (long toast); Wi-Fi is up but the activity is finishing
        // (nothing); Wi-Fi is up with no session (device picker); Wi-Fi is up with a session
        // (short toast).
        if (mWifi.isConnected())
        {
            // Avoids showing a dialog on an activity that is finishing, since its window may
            // already be gone.
            if (isFinishing()) {
                return;
            }
            else if (selectedDevice == null) {
                // Returns early so the shared toast.show() at the end is skipped on this path.
                searchDialog.show();
                return;
            }else
            {
                toast = Toast.makeText(getApplicationContext(), getString(R.string.Connect_Toast), Toast.LENGTH_SHORT);
            }
        }else
        {
            toast = Toast.makeText(getApplicationContext(), getString(R.string.Connect_To_Internet_Wifi), Toast.LENGTH_LONG);
        }toast.show();
    }

    public final void showNoIrDialog() {
        // Uses the context field set in onCreate, so this must not be called before onCreate has
        // run.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_no_ir);

        Button wifiButton = (Button) dialog.findViewById(R.id.noir_wifi);
        wifiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the Wi-Fi check before closing this dialog, so the picker or toast it
                // produces appears at once.
                recheckWifi(remfrag2.this);
                dialog.dismiss();
            }
        });
        Button buyRemote = (Button) dialog.findViewById(R.id.noir_buyremote);
        buyRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target URI comes from PrefStore.getPass at tap time, so a value stored later
                // is still picked up.
                Intent intent = new Intent(StringDecoder.decode(344), Uri.parse(PrefStore.getPass(context)));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
