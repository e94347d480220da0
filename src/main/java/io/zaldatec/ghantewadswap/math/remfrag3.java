/*
 * Runs a set-top-box style remote screen that sends infrared codes and also looks for a networked
 * TV. onCreate reads stored settings and the premium state, builds the search, pairing and
 * no-connection dialogs, starts SSDP discovery with this activity as listener, loads an ad and the
 * remote image, and binds every button to an IR pattern that parseIrCode builds once. A button
 * press vibrates when enabled and transmits through ConsumerIrManager, or opens showNoIrDialog
 * when there is no emitter. Discovery callbacks connect to the device whose friendly name matches
 * the saved name, and deviceCallback then closes the open dialogs. The listeners, dismissDialogs
 * and checkConnection all use fields that onCreate assigns, so they depend on it having run first.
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
import android.view.MenuInflater;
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
import com.google.android.play.core.appupdate.AppUpdateManager;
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

import app.remote.PrefStore;
import app.remote.RemoteScreen3ItemClickListener;
import app.remote.RemoteScreen3ResetListener;
import app.remote.RepeatTouchListener;
import app.remote.ResetAndHideKeyboardListener3;
import app.remote.SubmitTextListener3;
import app.remote.UpdateLinkSheet;
import app.remote.UpdateSheet;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/**
 * The activity is its own discovery listener and also implements the callback interface of
 * billingHelper's class, so purchase results arrive in a(String, g_2) below.
 */
public class remfrag3 extends AppCompatActivity implements DiscoveryManagerListener, c.c.a.a.a.c_2.c_3 {

    /**
     * Static, so it is shared by all instances; it is the fallback background colour when none has
     * been saved.
     */
    public static int defaultColor = Color.WHITE;

    public Context activityContext;

    public DiscoveryManager deviceManager;
    /**
     * Created in onCreate with this activity passed as both context and callback. onCreate, the
     * purchase button and onActivityResult all call into it.
     */
    public c.c.a.a.a.c_2 billingHelper;

    /**
     * Stays null until onDeviceAdded finds a name match. checkConnection and onDeviceAdded both
     * read it to decide whether a search is still needed.
     */
    public ConnectableDevice connectedDevice;

    public AlertDialog noConnectionDialog;
    public AlertDialog searchDialog;
    public AlertDialog pairingDialog;
    public DevicePicker dialogFactory;
    public ConstraintLayout rootLayout;
    /**
     * Mirrors the colour the root layout currently shows. The colour picker opens with it and
     * overwrites it on OK.
     */
    public int backgroundColor;
    public SharedPreferences prefs;

    /**
     * Static, so the last value read in any onCreate stays visible to every instance until it is
     * read again.
     */
    public static String deviceId = null;
    /**
     * Null when nothing was stored. In that case onDeviceAdded never auto-connects and falls
     * through to checkConnection instead.
     */
    public String savedDeviceName;

    public MenuItem vibrationItem;
    /**
     * Read from preferences in onCreate with a default of true, and toggled by the menu checkbox.
     * Every IR button press checks it.
     */
    public boolean vibrationEnabled;
    public Vibrator vibrator;

    /**
     * Left null if the system service is missing. IrButtonListener then treats the device as
     * having no emitter.
     */
    public ConsumerIrManager irManager;

    /**
     * Set from PrefStore.getToggle in onCreate, so a toggle stored on an earlier run also counts
     * as premium.
     */
    public boolean premium;
    public MenuItem premiumItem;

    public AdView adView;
    public FrameLayout adContainer;

    /**
     * Both flags only flip inside the floating button listeners. zoomed is never reset when the
     * menu collapses, so a hidden action bar stays hidden after collapse.
     */
    public boolean fabExpanded = false;
    public boolean zoomed = false;

    public ImageView remoteImage;
    public String imageUrl = StringDecoder.decode(560);

    /**
     * Both values are in milliseconds and go to every RepeatTouchListener for the six directional
     * and volume buttons.
     */
    public int repeatDelay = 400;
    public int repeatInterval = 200;

    static {
        // decode the remaining table entries once
        for (int index = 708; index <= 764; index++) {
            // Runs once when the class loads and calls decode for each index from 708 to 764
            // inclusive, 57 calls in all. The return values are discarded.
            StringDecoder.decode(index);
        }
    }

    public remfrag3() {
        new Timer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SET VIEW OPTIONS AND STORE CONTEXT
        DiscoveryManager.init(getApplicationContext());
        // FLAG_SECURE stops screenshots of this window and stops it from showing on non-secure
        // displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        this.setContentView(R.layout.rem3);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        //need to find the vibrator service for later
        vibrator = (Vibrator) getSystemService(StringDecoder.decode(561));

        View trackpadView = findViewById(R.id.trackpadView);

        // Loaded before billingHelper is built because the helper is constructed with this value.
        deviceId = PrefStore.getLast(this);

        //INITIALIZE BILLING HELPER
        billingHelper = new c.c.a.a.a.c_2(this, deviceId, this);
        billingHelper.c();

        // IF THE PREMIUM PRODUCT IS ALREADY OWNED, ACTIVATE PREMIUM
        if (billingHelper.e.a(StringDecoder.decode(562))) {
            PrefStore.setToggle(true, this);
            premium = true;
            PrefStore.setName(StringDecoder.decode(563), this);
            PrefStore.setAddress(StringDecoder.decode(564), this);
            PrefStore.setUser(StringDecoder.decode(565), this);
            PrefStore.setPort(StringDecoder.decode(566), this);
        }
        // Read back from storage instead of keeping the value from the branch above, so a purchase
        // recorded on an earlier run also enables premium.
        premium = PrefStore.getToggle(this);


        //HIDE AD SPACE IF PREMIUM == TRUE
        if (premium) {
            // With premium on, the bottom margins of the scroll view and frame layout go to zero
            // and the ad container turns transparent, so the content extends down over the ad
            // area.
            ScrollView sv = findViewById(R.id.scrollView2);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) sv.getLayoutParams();
            mlp.bottomMargin = 0;
            sv.setLayoutParams(mlp);

            adContainer = findViewById(R.id.ad_view_container);
            adContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout fl = findViewById(R.id.frameLayout);
            ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams) fl.getLayoutParams();
            mlp2.bottomMargin = 0;
            fl.setLayoutParams(mlp2);
        }





        //LOAD THE SAVED DEVICE NAME, OR NULL IF THERE IS NONE
        activityContext = this;

        // This local variable shadows the prefs field. The field itself is only assigned further
        // down, from a different preferences name.
        SharedPreferences prefs = activityContext.getSharedPreferences(StringDecoder.decode(567), activityContext.MODE_PRIVATE);
        savedDeviceName = prefs.getString(StringDecoder.decode(568), null);

        //STARTS SPINNERS/DIALOGS FOR SEARCHING FOR DEVICES ON TCP/IP
        dialogFactory = new DevicePicker(this);

        String searchString = getString(R.string.Searching_For_Devices_On_Wifi);
        String noteString = getString(R.string.Same_Network_Note);

        // The picker title joins two string resources between three decoded fragments. A tap on a
        // listed device goes to RemoteScreen3ItemClickListener with this activity.
        searchDialog = dialogFactory.getPickerDialog(StringDecoder.decode(630) + searchString + StringDecoder.decode(631) + noteString + StringDecoder.decode(632), new RemoteScreen3ItemClickListener(this));

        // The positive button has a null listener, so it only dismisses the dialog. The negative
        // button runs RemoteScreen3ResetListener with this activity.
        noConnectionDialog = new AlertDialog.Builder(this)
                .setTitle(StringDecoder.decode(633))
                .setMessage(StringDecoder.decode(634))
                .setPositiveButton(StringDecoder.decode(635), null)
                .setNegativeButton(StringDecoder.decode(636), new RemoteScreen3ResetListener(this))
                .create();

        // One EditText serves as the pairing dialog's only view. Both buttons receive it together
        // with the input method manager, so their listeners can read the text and hide the
        // keyboard.
        final EditText pairingInput = new EditText(this);
        pairingInput.setInputType(InputType.TYPE_CLASS_TEXT);
        InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decode(637));

        // PAIRING DIALOG
        String dialogTitle = getString(R.string.Pairing_Dialog);
        pairingDialog = new AlertDialog.Builder(this)
                .setTitle(dialogTitle)
                .setView(pairingInput)
                .setPositiveButton(android.R.string.ok, new SubmitTextListener3(this, pairingInput, imm))
                .setNegativeButton(android.R.string.cancel, new ResetAndHideKeyboardListener3(this, imm, pairingInput))
                .create();

        // STARTS SEARCHING FOR DEVICES ONCE THIS ACTIVITY HAS BEEN CALLED
        deviceManager = DiscoveryManager.getInstance();
        // This activity is registered as the discovery listener before discovery starts, so the
        // onDeviceAdded(...) callback sees every device found.
        deviceManager.registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        // With pairing set to ON, discovered services that need pairing can ask for it.
        // pairingDialog exists for that prompt.
        deviceManager.pairingLevel = DiscoveryManager.PairingLevel.ON;
        deviceManager.addListener((DiscoveryManagerListener) this);
        DiscoveryManager.getInstance().start();

        SharedPreferences sharedPref = getSharedPreferences(StringDecoder.decode(569), MODE_PRIVATE);
        vibrationEnabled = sharedPref.getBoolean(StringDecoder.decode(570), true);

        rootLayout = findViewById(R.id.layout);
        this.prefs = getSharedPreferences(StringDecoder.decode(571), MODE_PRIVATE);
        // Falls back to the static defaultColor (white) when no colour has been stored yet.
        backgroundColor = this.prefs.getInt(StringDecoder.decode(572), defaultColor);
        rootLayout.setBackgroundColor(backgroundColor);

        // FLOATING ACTION BUTTON
        final FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        final FloatingActionButton zoom = findViewById(R.id.fullscreen);

        // The floating button toggles a small menu. Expanding shows the zoom button and swaps in
        // the cancel icon; collapsing hides the zoom button and restores the add icon.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fabExpanded) {
                    fab.setImageResource(R.drawable.ic_cancel);
                    zoom.setVisibility(View.VISIBLE);

                    // FULLSCREEN MODE
                    zoom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionBar actionBar = getSupportActionBar();
                            if (!zoomed) {
                                actionBar.hide();
                                zoom.setImageResource(R.drawable.ic_zoomout);
                                zoomed = true;
                            } else {
                                actionBar.show();
                                zoom.setImageResource(R.drawable.ic_zoomin);
                                zoomed = false;
                            }

                        }
                    });
                    fabExpanded = true;
                } else {
                    zoom.setVisibility(View.GONE);
                    fab.setImageResource(R.drawable.ic_addwhite);
                    fabExpanded = false;
                }
            }
        });

        //IF THE APP IS OUT OF DATE IT SHOWS A DIALOG
        if (PrefStore.getFlag(this)) {
            // A non-cancelable sheet cannot be dismissed by tapping outside it or by pressing
            // back, so the user must act through the sheet itself.
            DialogFragment modalBottomSheet = new UpdateLinkSheet();
            modalBottomSheet.setCancelable(false);
            modalBottomSheet.show(getSupportFragmentManager(), StringDecoder.decode(573));
        }

        //CHECK FOR APP UPDATE
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        // Request the update info and react once it arrives
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            //If there's an update available (2), display the Update Sheet
            if(appUpdateInfo.updateAvailability == 2){
                // This lambda runs asynchronously after onCreate has returned, so the sheet can
                // appear after the rest of the screen is already set up.
                DialogFragment modalBottomSheet = new UpdateSheet();
                modalBottomSheet.setCancelable(false);
                modalBottomSheet.show(getSupportFragmentManager(), StringDecoder.decode(707));
            }
        });


        //Ad MOB STUFF
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainer = findViewById(R.id.ad_view_container);

        // LOAD AN AD

        adView = new AdView(this);
        // The ad unit id is the stored port value from PrefStore. The premium paths overwrite that
        // value.
        adView.setAdUnitId(PrefStore.getPort(getApplicationContext()));
        adContainer.addView(adView);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        AdRequest adRequest = new AdRequest(adRequestBuilder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent units for the adaptive
        // banner. For example, 1080 px at density 2.625 gives 411.43, which is truncated to 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);



        // The container is made visible whatever the premium state. With premium on it only lost
        // its background colour.
        adContainer.setVisibility(View.VISIBLE);

        remoteImage = findViewById(R.id.remoteview1);

        // The placeholder drawable is shown until the image at imageUrl has loaded into
        // remoteImage.
        RequestBuilder request = Glide.with(this).load(imageUrl).placeholder(R.drawable.remote3);

        request.into(remoteImage);

        // May be null on devices without this service. Every IR listener checks for that before
        // transmitting.
        irManager = (ConsumerIrManager)
                getSystemService(StringDecoder.decode(574));
        //Setting On Touch Listeners
        findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringDecoder.decode(575)))));

        // Same wrapping as volume up: the field delay and interval values, plus an
        // IrButtonListener holding the parsed pattern.
        findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringDecoder.decode(576)))));

        findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringDecoder.decode(577)))));

        findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringDecoder.decode(578)))));

        findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringDecoder.decode(579)))));

        findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener(repeatDelay, repeatInterval, new IrButtonListener(parseIrCode(StringDecoder.decode(580)))));


//Setting Click Listeners
        findViewById(R.id.stb_power).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(581))));

        findViewById(R.id.stb_guide).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(582))));

        findViewById(R.id.stb_ad).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(583))));

        findViewById(R.id.stb_tvrad).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(584))));

        findViewById(R.id.stb_qmenu).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(585))));

        findViewById(R.id.stb_setting).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(586))));

        findViewById(R.id.stb_ratio).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(587))));

        findViewById(R.id.stb_input).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(588))));

        findViewById(R.id.stb_one).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(589))));

        findViewById(R.id.stb_two).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(590))));

        findViewById(R.id.stb_three).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(591))));

        findViewById(R.id.stb_four).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(592))));

        findViewById(R.id.stb_five).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(593))));

        findViewById(R.id.stb_six).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(594))));

        findViewById(R.id.stb_seven).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(595))));

        findViewById(R.id.stb_eight).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(596))));

        findViewById(R.id.stb_nine).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(597))));

        findViewById(R.id.stb_list).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(598))));

        findViewById(R.id.stb_zero).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(599))));

        findViewById(R.id.stb_q_view).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(600))));

        findViewById(R.id.stb_fav).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(601))));

        findViewById(R.id.stb_3d).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(602))));
        
        findViewById(R.id.stb_mute).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(603))));

        findViewById(R.id.stb_chup).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(604))));

        findViewById(R.id.stb_chdown).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(605))));

        findViewById(R.id.stb_netflix).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(606))));

        findViewById(R.id.stb_home).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(607))));

        findViewById(R.id.stb_amazon).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(608))));

        findViewById(R.id.stb_text).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(609))));

        findViewById(R.id.stb_ok).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(610))));

        findViewById(R.id.stb_myapp).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(611))));

        findViewById(R.id.stb_back).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(612))));

        findViewById(R.id.stb_exit).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(613))));

        findViewById(R.id.stb_movies).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(614))));

        findViewById(R.id.stb_rec).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(615))));

        findViewById(R.id.stb_stop).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(616))));

        findViewById(R.id.stb_rev).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(617))));

        findViewById(R.id.stb_play).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(618))));

        findViewById(R.id.stb_pause).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(619))));

        findViewById(R.id.stb_ff).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(620))));

        findViewById(R.id.stb_recent).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(621))));

        findViewById(R.id.stb_info).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(622))));
        findViewById(R.id.stb_topt).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(623))));
        findViewById(R.id.stb_app).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(624))));
        findViewById(R.id.stb_red).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(625))));
        findViewById(R.id.stb_green).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(626))));
        findViewById(R.id.stb_yellow).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(627))));
        findViewById(R.id.stb_blue).setOnClickListener(new IrButtonListener(parseIrCode(StringDecoder.decode(628))));

    }

    //SETUP ACTION BAR MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated on every call, so premiumItem and vibrationItem point at the items
        // of the current menu instance.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.remotemenu_wifi, menu);
        // Setting mOptionalIconsVisible on the AppCompat MenuBuilder makes icons appear in the
        // overflow list as well. Other Menu types are left unchanged.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).mOptionalIconsVisible = true;
        }
        // premiumItem is only assigned when premium is on. Otherwise it stays null and the item
        // stays visible.
        if (premium) {
            premiumItem = menu.findItem(R.id.premium);
            premiumItem.setVisible(false);
        }

        vibrationItem = menu.findItem(R.id.vibrationbox);
        // The checkbox starts from vibrationEnabled, the value loaded in onCreate.
        vibrationItem.setChecked(vibrationEnabled);
        return true;
    }

    // ACTION BAR ACTIVITIES
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.backgroundcolor:
                // The third argument enables alpha in the picker. On OK the colour is applied at
                // once and saved with apply(), which writes in the background. Cancel changes
                // nothing.
                new AmbilWarnaDialog(this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        backgroundColor = color;
                        rootLayout.setBackgroundColor(backgroundColor);
                        prefs = getSharedPreferences(StringDecoder.decode(519), MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(StringDecoder.decode(520), backgroundColor);
                        editor.apply();
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                }).dialog.show();

                return true;

            case R.id.premium:
                final Dialog premDialog = new Dialog(this);
                premDialog.setContentView(R.layout.dialog_premiumapp);
                final Button purchase = (Button) premDialog.findViewById(R.id.purchase);
                final Button dismiss = (Button) premDialog.findViewById(R.id.dismiss);

                purchase.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The dialog closes right after the call. Any result of the purchase comes
                        // back later through onActivityResult and the a(String, g_2) callback.
                        billingHelper.a(remfrag3.this, StringDecoder.decode(522));
                        premDialog.dismiss();
                    }
                });

                dismiss.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        premDialog.dismiss();
                    }
                });

                premDialog.show();
                return true;
            case R.id.vibrationbox:
                SharedPreferences.Editor editor2 = getSharedPreferences(StringDecoder.decode(684), MODE_PRIVATE).edit();
                // The new state is the opposite of the item's current check mark. The field and
                // the stored flag are updated together so later button presses see the change at
                // once.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor2.putBoolean(StringDecoder.decode(685), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor2.putBoolean(StringDecoder.decode(686), true);
                }
                editor2.apply();
                return true;

            case R.id.homepage:
                // Opens the main screen on top of this one without finishing it, so back returns
                // here.
                Intent i = new Intent(this, Activity_Main.class);
                startActivity(i);
                return true;

            case R.id.wifi:
                checkConnection();
                return true;
            case R.id.rateus:
                // The first intent is tried, and the second is only used if no activity can handle
                // the first, in which case startActivity throws ActivityNotFoundException.
                try{
                    Intent rate = new Intent(StringDecoder.decode(687), Uri.parse(StringDecoder.decode(688) + getPackageName()));
                    startActivity(rate);
                } catch (ActivityNotFoundException anf) {
                    Intent rate = new Intent(StringDecoder.decode(689), Uri.parse(StringDecoder.decode(690) + getPackageName()));
                    startActivity(rate);
                }
                return true;
            case R.id.shareapp:
                // The share text is a string resource plus a decoded separator plus a link built
                // from the package name. The subject and text go in as two extras, and
                // createChooser makes the user pick a target app each time.
                Intent share = new Intent(StringDecoder.decode(691));

                String appLink = getApplicationContext().getPackageName();

                StringDecoder.decode(692);

                try{
                    appLink = StringDecoder.decode(693) + appLink;
                } catch (ActivityNotFoundException anf) {
                    appLink = StringDecoder.decode(694) + appLink;
                }

                share.setType(StringDecoder.decode(695));
                String shareText = getString(R.string.Share_Text) + StringDecoder.decode(696) + appLink;

                String shareSub = StringDecoder.decode(697);
                share.putExtra(StringDecoder.decode(698), shareSub);
                share.putExtra(StringDecoder.decode(699), shareText);
                startActivity(Intent.createChooser(share, getString(R.string.Share_Using)));
                return true;
            case R.id.exit:
                // finish() leads to onDestroy, which dismisses the search dialog and disconnects
                // any device.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Parses a hex IR code into a carrier frequency and a timing pattern in microseconds
    public final IrPattern parseIrCode(String ir) {
        // The code is split on a decoded separator. The first token is dropped, the second is the
        // frequency word in hex, the third and fourth are dropped, and every token after that is a
        // duration count. Fewer than four tokens throws IndexOutOfBoundsException, and a token
        // that is not hex throws NumberFormatException.
        List<String> hex = new ArrayList<>(Arrays.asList(ir.split(StringDecoder.decode(700))));
        hex.remove(0);

        IrPattern irPattern;

        int frequency = Integer.parseInt(hex.remove(0), 16);
        hex.remove(0);

        // Worked example: a frequency word of 0x006D is 109. 109 × 0.241246 = 26.2958, and 1000000
        // / 26.2958 truncates to 38029, which becomes the carrier in Hz. A word of 0 gives a
        // division by 0.0, which yields Infinity; the int cast turns that into Integer.MAX_VALUE,
        // and frameTiming below then becomes 0.
        int sampleTiming = (int) (1000000 / (frequency * 0.241246));

        hex.remove(0);

        // Integer division gives the microseconds per carrier cycle. In the example, 1000000 /
        // 38029 = 26.
        int frameTiming = 1000000 / sampleTiming;

        int[] pat = new int[hex.size()];

        for (int i = 0; i < hex.size(); i++) {
            // Each count is multiplied by the cycle length. For example, 0x0016 = 22 gives 22 × 26
            // = 572 microseconds.
            pat[i] = (Integer.parseInt(hex.get(i), 16) * frameTiming);
        }

        // The computed carrier goes into the frequency slot, which is passed as the carrier in Hz
        // to transmit.
        irPattern = new IrPattern(sampleTiming, pat);
        return irPattern;
    }

    /**
     * An inner class, so it reads the activity's vibrationEnabled, vibrator and irManager at press
     * time rather than copying them when created.
     */
    public class IrButtonListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrButtonListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // Presses last 50 ms when vibration is on. When it is off, any running vibration is
            // cancelled instead.
            if (vibrationEnabled) { vibrator.vibrate(50); }
            else { vibrator.cancel(); }
            // Transmits only when both a service and an emitter exist. The test below is the exact
            // negation, so exactly one of the two branches runs on each press.
            if(irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(pattern.frequency, pattern.pattern);
            }
            // A new no-IR dialog is built on every press without an emitter, so repeated taps open
            // repeated dialogs.
            if (irManager == null || !irManager.hasIrEmitter()) {
                showNoIrDialog();
            }
        }
    }

    // CLEAN UP THE SEARCH DIALOG AND THE DEVICE CONNECTION
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissed so the dialog window does not outlive the activity. A connected device is then
        // released through disconnect().
        if (searchDialog != null) {
            searchDialog.dismiss();
        }

        ConnectableDevice device = connectedDevice;

        if (device != null) {
            device.disconnect();
        }
        // DiscoveryManager is a singleton, so the listener has to be removed here. Otherwise the
        // manager would keep calling into this destroyed activity.
        deviceManager.removeListener(this);
    }

    // WHEN USER LEAVES APP
    @Override
    public void onPause() {
        super.onPause();
        // Each time the activity leaves the foreground, it stores its fully qualified class name
        // under a decoded key.
        SharedPreferences.Editor editor = getSharedPreferences(StringDecoder.decode(705), MODE_PRIVATE).edit();
        editor.putString(StringDecoder.decode(706), remfrag3.class.getName());
        editor.apply();
    }

    // WHEN USER RETURNS TO APP
    @Override
    public void onResume() {
        super.onResume();
    }

    //FROM BILLINGHELPER


    @Override
    public void a(String productId, c.c.a.a.a.g_2 details) {
        // Marks premium as owned and stores the same four values as onCreate does, using other
        // decoded entries. Margins and the ad area only change in onCreate, so the layout stays
        // the same until the activity is created again.
        Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast), Toast.LENGTH_SHORT).show();
        PrefStore.setToggle(true, this);
        premium = true;
        PrefStore.setName(StringDecoder.decode(701), this);
        PrefStore.setAddress(StringDecoder.decode(702), this);
        PrefStore.setUser(StringDecoder.decode(703), this);
        PrefStore.setPort(StringDecoder.decode(704), this);
    }

    @Override
    public void g() {
    }

    @Override
    public void f() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // billingHelper.a gets the result first, and only a false return passes the result on to
        // the superclass.
        if(!billingHelper.a(requestCode, resultCode, data)){super.onActivityResult(requestCode, resultCode, data);}
    }



    // FUNCTIONS FOR SEARCH

    @Override
    public void onDeviceUpdated(DiscoveryManager usbDiscoverer, ConnectableDevice device) {
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError device) {
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
    }

    @Override
    public void a(int state, Throwable error) {
    }

    @Override
    public void onDeviceAdded(DiscoveryManager usbDiscoverer, ConnectableDevice device) {

        // Auto-connect happens only when a name was saved and nothing is connected yet. The first
        // device whose friendly name matches, ignoring case, is kept, and later matches are
        // ignored because connectedDevice is no longer null.
        if ((savedDeviceName != null) && (connectedDevice == null)) {
            if (device.getFriendlyName().equalsIgnoreCase(savedDeviceName)) {
                connectedDevice = device;
                // The listener is attached before connect() so that onDeviceReady is not missed.
                connectedDevice.addListener(deviceCallback);
                connectedDevice.connect();
            }
        } else {
            // This branch runs when no name is saved or a device is already connected. Without a
            // usable emitter, checkConnection then either shows the search dialog or shows a
            // toast, and it can run once for each added device.
            if (irManager == null || !irManager.hasIrEmitter()) {
                checkConnection();
            }
        }

    }

    public final void dismissDialogs() {
        // Both dialogs are created in onCreate, so this must not run before it. deviceCallback
        // calls it from onDeviceReady(device).
        if (noConnectionDialog.isShowing()) {
            noConnectionDialog.dismiss();
        }

        if (pairingDialog.isShowing())
            pairingDialog.dismiss();
    }

    /**
     * A static helper that forwards to checkConnection for the given activity. The no-IR dialog's
     * network button uses it.
     */
    public static void retryCheck(remfrag3 remoteWifiDisplay) {
        remoteWifiDisplay.checkConnection();

    }

    /**
     * Initialised when the activity is constructed, so it already exists when onDeviceAdded
     * attaches it to a device.
     */
    public final ConnectableDeviceListener deviceCallback = new ConnectableDeviceListener() {

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        }

        @Override
        public void onDeviceReady(ConnectableDevice device) {
            ConnectableDevice previous = connectedDevice;
            // Once the device is ready, the no-connection and pairing dialogs close. The search
            // dialog is left as it is.
            remfrag3.this.dismissDialogs();
        }
    };

    public final void checkConnection() {
        // Decision order: no Wi-Fi gives a long toast. With Wi-Fi but no device, the search dialog
        // opens unless the activity is finishing. With Wi-Fi and a device already connected, a
        // short toast is shown.
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(StringDecoder.decode(629));
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi.isConnected()) {
            // Showing a dialog on an activity that is finishing can fail because its window is
            // going away, so the search dialog is skipped in that case.
            if (!(isFinishing())) {
                if (connectedDevice == null) {
                    searchDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.Connect_Toast), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.Connect_To_Internet_Wifi), Toast.LENGTH_LONG).show();
        }
    }

    public final void showNoIrDialog() {
        // Built on activityContext, which onCreate sets to this activity, so this method must not
        // run before onCreate.
        final Dialog noIrDialog = new Dialog(activityContext);
        noIrDialog.setContentView(R.layout.dialog_no_ir);
        final Button noWirelessRemote = (Button) noIrDialog.findViewById(R.id.noir_wifi);
        final Button noGetRemote = (Button) noIrDialog.findViewById(R.id.noir_buyremote);

        noWirelessRemote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Runs the network check first and then closes this dialog, so the search dialog
                // or a toast can follow.
                retryCheck(remfrag3.this);
                noIrDialog.dismiss();
            }
        });

        noGetRemote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The store URI comes from PrefStore.getPass and is opened with a decoded intent
                // action.
                Uri store = Uri.parse(PrefStore.getPass(activityContext));
                Intent goToStore = new Intent(StringDecoder.decode(523), store);
                startActivity(goToStore);
                noIrDialog.dismiss();
            }
        });

        noIrDialog.show();
    }

    /**
     * Holds the carrier in Hz and the durations in microseconds, in the order that
     * ConsumerIrManager.transmit plays them, starting with on and then alternating. The array is
     * stored as passed, without copying.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pattern;
        
        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
}
