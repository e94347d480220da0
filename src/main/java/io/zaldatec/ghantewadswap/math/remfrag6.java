/*
 * Runs a remote-control screen that sends infrared button codes through the phone's IR emitter and
 * can also find webOS TV services over SSDP with Connect SDK. onCreate sets things up in a fixed
 * order: discovery init, the premium check, the dialogs, starting discovery, restoring the saved
 * color and vibration settings, ads, and then one IR listener per on-screen button. Each button's
 * code string is parsed once by parseIrCommand into an IrCommand, and IrButtonListener sends it or
 * falls back to showNoIrDialog. onDeviceAdded connects to the remembered device, and
 * connectionCallback closes the pairing dialogs once that device is ready. The paths share
 * instance fields such as connectedDevice, irManager, vibrationEnabled and premium.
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

import yuku.ambilwarna.AmbilWarnaDialog;

import app.remote.ItemSelectListener6;
import app.remote.PrefStore;
import app.remote.RepeatTouchListener;
import app.remote.ResetAndHideKeyboardListener6;
import app.remote.ResetListener6;
import app.remote.SubmitTextListener6;
import app.remote.UpdateLinkSheet;
import app.remote.UpdateSheet;

import static app.strings.StringDecoder.decode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

public class remfrag6 extends AppCompatActivity implements DiscoveryManagerListener, c.c.a.a.a.c_2.c_3 {
    static {
        // decoded once at class load; the results are not used
        for (int n = 1421; n <= 1471; n++) {
            decode(n);
        }
    }

    /**
     * Fallback for backgroundColor when no color has been saved yet; the color picker starts from
     * the current backgroundColor, so this is also the picker's first value.
     */
    public static int defaultBackgroundColor = Color.WHITE;
    /**
     * Filled in onCreate from PrefStore.getLast and passed to the billingClient constructor; being
     * static, every instance shares the last value read.
     */
    public static String installId = null;
    public ConsumerIrManager irManager;
    public AlertDialog searchDialog;
    public DevicePicker deviceFinder;
    public DiscoveryManager deviceManager;
    /**
     * Friendly name of the device to reconnect to, read from preferences in onCreate; null means
     * onDeviceAdded never tries an automatic connection.
     */
    public String targetDeviceName;
    /**
     * Stays null until onDeviceAdded finds a name match; checkConnection and onDeviceAdded read it
     * to tell "nothing connected" from "already connected", and onDestroy disconnects it.
     */
    public ConnectableDevice connectedDevice;
    public Context context;
    public ConstraintLayout rootLayout;
    public SharedPreferences prefs;
    public int backgroundColor;
    public Vibrator vibrator;
    public AlertDialog pairingDialog;
    public AlertDialog noConnectionDialog;
    public String imageUrl = decode(1288);
    /**
     * Passed with repeatDelay to every RepeatTouchListener, so the volume and arrow buttons all
     * share one timing pair.
     */
    public int pressDelay = 400;
    public int repeatDelay = 200;
    public MenuItem premiumMenuItem;
    public MenuItem vibrationMenuItem;
    /**
     * Set in onCreate from PrefStore.getToggle and by the purchase callback; it drives the layout
     * margins and hides the premium menu item.
     */
    public boolean premium;
    public AdView adView;
    public FrameLayout adContainer;
    public ImageView remoteImage;
    /**
     * Tracks whether the floating button is open, which is when the fullscreen button is visible;
     * it starts false to match the collapsed layout.
     */
    public boolean expanded = false;
    /**
     * Tracks whether the action bar is hidden; it is not reset on collapse, so the bar stays
     * hidden if the menu closes while zoomed.
     */
    public boolean zoomed = false;
    public c.c.a.a.a.c_2 billingClient;
    /**
     * Read in onCreate and toggled by the menu checkbox; every IR button press checks it before
     * vibrating.
     */
    public boolean vibrationEnabled;
    @Override
    public void g() {
    }

    @Override
    public void f() {
    }

    /**
     * Setup order matters: DiscoveryManager.init must run before getInstance further down, and
     * setContentView must run before any findViewById.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiscoveryManager.init(getApplicationContext());

        // FLAG_SECURE stops screenshots and keeps this window's content off non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.rem6);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vibrator = (Vibrator) getSystemService(decode(1289));

        findViewById(R.id.trackpadView);

        installId = PrefStore.getLast(this);
        billingClient = new c.c.a.a.a.c_2(this,installId,this);
        billingClient.c();
        if(billingClient.e.a(decode(1290))){
            PrefStore.setToggle(true,this);
            premium= true;
            PrefStore.setName(decode(1291),this);
            PrefStore.setAddress(decode(1292),this);
            PrefStore.setUser(decode(1293),this);
            PrefStore.setPort(decode(1294),this);

        }
        premium = PrefStore.getToggle(this);

        // Premium users get zero bottom margins on the scroll view and the frame, and a
        // transparent ad container, so the content reaches the bottom edge.
        if (premium){
            ScrollView scrollView = findViewById(R.id.scrollView2);
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            params.bottomMargin = 0;
            scrollView.setLayoutParams(params);
            adContainer = findViewById(R.id.ad_view_container);
            adContainer.setBackgroundColor(0);
            FrameLayout layout = findViewById(R.id.frameLayout);
            android.view.ViewGroup.MarginLayoutParams params1 = (android.view.ViewGroup.MarginLayoutParams) layout.getLayoutParams();
            params1.bottomMargin = 0;
            layout.setLayoutParams(params1);

        }


        context = this;
        // A null here leaves targetDeviceName null, which sends every onDeviceAdded call to its
        // IR-check branch instead of auto-connecting.
        targetDeviceName = context.getSharedPreferences(decode(1295), Context.MODE_PRIVATE).getString(decode(1296), null);
        deviceFinder = new DevicePicker(this);
        String title = getString(R.string.Searching_For_Devices_On_Wifi);
        String message = getString(R.string.Same_Network_Note);
        // The picker's title text is the two localized strings joined with decoded separators;
        // choosing a device is handled by ItemSelectListener6.
        searchDialog = deviceFinder.getPickerDialog(decode(1352) + title + decode(1353) + message + decode(1354),
                new ItemSelectListener6(this));

        // The positive button has a null listener, so it only closes the dialog; the negative
        // button hands control to ResetListener6.
        noConnectionDialog = new AlertDialog.Builder(this)
                .setTitle(decode(1355))
                .setMessage(decode(1356))
                .setPositiveButton(decode(1357), null)
                .setNegativeButton(decode(1358), new ResetListener6(this)
                ).create();

        // One EditText instance is shared by the pairing dialog and both of its button listeners,
        // so they all read and clear the same field.
        final EditText codeField = new EditText(this);
        codeField.setInputType(InputType.TYPE_CLASS_TEXT);
        final InputMethodManager imm = (InputMethodManager) getSystemService(decode(1359));
        String pairingPrompt = getString(R.string.Pairing_Dialog);
        pairingDialog = new AlertDialog.Builder(this)
                .setTitle(pairingPrompt)
                .setView(codeField)
                .setPositiveButton(android.R.string.ok, new SubmitTextListener6(this,codeField,imm))
                .setNegativeButton(android.R.string.cancel, new ResetAndHideKeyboardListener6(this,imm,codeField)).create();


        // The WebOS service has to be registered with SSDP and the listener added before start(),
        // or the first devices found would not reach onDeviceAdded.
        deviceManager = DiscoveryManager.getInstance();
        deviceManager.registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
        // With pairing set to ON, a device that needs pairing can ask for it during connect;
        // pairingDialog collects the code the user types.
        deviceManager.pairingLevel = DiscoveryManager.PairingLevel.ON;
        deviceManager.addListener((DiscoveryManagerListener) this);
        DiscoveryManager.getInstance().start();

        vibrationEnabled = getSharedPreferences(decode(1297),Context.MODE_PRIVATE).getBoolean(decode(1298),true);



        rootLayout = findViewById(R.id.layout);

        // Only this field keeps the preferences used for the color; the color menu handler later
        // points prefs at another file name.
        prefs = getSharedPreferences(decode(1299), Context.MODE_PRIVATE);
        backgroundColor = prefs.getInt(decode(1300), defaultBackgroundColor);
        rootLayout.setBackgroundColor(backgroundColor);



        final FloatingActionButton fab = findViewById(R.id.floatingActionButton);
        final FloatingActionButton fullscreen = findViewById(R.id.fullscreen);
        // Each expand sets a new click listener on the fullscreen button, replacing the one
        // before, so only one toggle handler is ever active.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expanded = !expanded;
                if (expanded) {
                    fab.setImageResource(R.drawable.ic_cancel);
                    fullscreen.setVisibility(View.VISIBLE);
                    fullscreen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zoomed = !zoomed;
                            if (zoomed) {
                                getSupportActionBar().hide();
                                fullscreen.setImageResource(R.drawable.ic_zoomout);
                            } else {
                                getSupportActionBar().show();
                                fullscreen.setImageResource(R.drawable.ic_zoomin);
                            }
                        }
                    });
                } else {
                    fullscreen.setVisibility(View.GONE);
                    fab.setImageResource(R.drawable.ic_addwhite);
                }
            }
        });


        // A true flag from PrefStore shows UpdateLinkSheet, which cannot be dismissed by tapping
        // outside or pressing back.
        if (PrefStore.getFlag(this)) {
            DialogFragment updateLinkSheet = new UpdateLinkSheet();
            updateLinkSheet.setCancelable(false);
            updateLinkSheet.show(getSupportFragmentManager(), decode(1301));}

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        // Runs later, when the update check succeeds; an availability of 2 shows a non-cancelable
        // UpdateSheet on top of the screen.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> {
            if (result.updateAvailability == 2) {

                DialogFragment updateSheet = new UpdateSheet();
                updateSheet.setCancelable(false);
                updateSheet.show(getSupportFragmentManager(), decode(1420));
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {
            }
        });
        // The banner is loaded whether or not premium is set; its ad unit id comes from
        // PrefStore.getPort, which the premium branches overwrite.
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(PrefStore.getPort(getApplicationContext()));
        adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Turns the screen width into density-independent pixels for the adaptive banner; for
        // example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);


        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);


        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        adContainer.setVisibility(View.VISIBLE);


        remoteImage = findViewById(R.id.remoteview1);

        // The placeholder drawable shows until the image at imageUrl loads, and it stays if the
        // load fails.
        Glide.with(this).load(imageUrl).placeholder(R.drawable.remote6).into(remoteImage);


        irManager = (ConsumerIrManager) getSystemService(decode(1302));

        // The volume and arrow buttons use RepeatTouchListener with the shared delays, wrapped
        // around the same IrButtonListener that single-press buttons use.
        findViewById(R.id.stb_volup).setOnTouchListener(
                new RepeatTouchListener(pressDelay, repeatDelay,
                        new IrButtonListener(parseIrCommand(decode(1303)))));

        findViewById(R.id.stb_voldown).setOnTouchListener(
                new RepeatTouchListener(pressDelay, repeatDelay,
                        new IrButtonListener(parseIrCommand(decode(1304)))));
        findViewById(R.id.stb_up).setOnTouchListener(
                new RepeatTouchListener(pressDelay, repeatDelay,
                        new IrButtonListener(parseIrCommand(decode(1305)))));
        findViewById(R.id.stb_down).setOnTouchListener(
                new RepeatTouchListener(pressDelay, repeatDelay,
                        new IrButtonListener(parseIrCommand(decode(1306)))));
        findViewById(R.id.stb_left).setOnTouchListener(
                new RepeatTouchListener(pressDelay, repeatDelay,
                        new IrButtonListener(parseIrCommand(decode(1307)))));

        findViewById(R.id.stb_right).setOnTouchListener(
                new RepeatTouchListener(pressDelay, repeatDelay,
                        new IrButtonListener(parseIrCommand(decode(1308)))));



        // Each code string is parsed here, once, when the screen is created, so a bad string
        // throws during onCreate and not when the button is pressed.
        findViewById(R.id.stb_power).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1309))));
        findViewById(R.id.stb_input).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1310))));
        findViewById(R.id.stb_caption).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1311))));
        findViewById(R.id.stb_book).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1312))));
        findViewById(R.id.stb_search).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1313))));
        findViewById(R.id.stb_tv).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1314))));
        findViewById(R.id.stb_one).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1315))));
        findViewById(R.id.stb_two).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1316))));
        findViewById(R.id.stb_three).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1317))));
        findViewById(R.id.stb_four).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1318))));
        findViewById(R.id.stb_five).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1319))));
        findViewById(R.id.stb_six).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1320))));
        findViewById(R.id.stb_seven).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1321))));
        findViewById(R.id.stb_eight).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1322))));
        findViewById(R.id.stb_nine).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1323))));
        findViewById(R.id.stb_list).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1324))));
        findViewById(R.id.stb_zero).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1325))));
        findViewById(R.id.stb_flashbk).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1326))));
        findViewById(R.id.stb_chup).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1327))));
        findViewById(R.id.stb_mute).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1328))));
        findViewById(R.id.stb_chdown).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1329))));
        findViewById(R.id.stb_fav).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1330))));
        findViewById(R.id.stb_info).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1331))));
        findViewById(R.id.stb_recent).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1332))));
        findViewById(R.id.stb_home).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1333))));
        findViewById(R.id.stb_livemenu).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1334))));
        findViewById(R.id.stb_setting).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1335))));
        findViewById(R.id.stb_livezoom).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1336))));
        findViewById(R.id.stb_ok).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1337))));
        findViewById(R.id.stb_back).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1338))));
        findViewById(R.id.stb_exit).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1339))));
        findViewById(R.id.stb_sap).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1340))));
        findViewById(R.id.stb_sleep).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1341))));
        findViewById(R.id.stb_stop).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1342))));
        findViewById(R.id.stb_rev).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1343))));
        findViewById(R.id.stb_pause).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1344))));
        findViewById(R.id.stb_play).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1345))));
        findViewById(R.id.stb_ff).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1346))));
        findViewById(R.id.stb_red).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1347))));
        findViewById(R.id.stb_green).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1348))));
        findViewById(R.id.stb_yellow).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1349))));
        findViewById(R.id.stb_blue).setOnClickListener(
                new IrButtonListener(parseIrCommand(decode(1350))));


    }


    public remfrag6() {
        new Timer();
    }

    /**
     * When billingClient.a returns true the result is not passed on; when it returns false, the
     * superclass handles it as usual.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (!billingClient.a(requestCode, resultCode, data)) {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.remotemenu_wifi, menu);
        // Setting mOptionalIconsVisible makes AppCompat draw the menu items' icons in the overflow
        // list, where it would normally leave them out.
        if(menu instanceof MenuBuilder){
            ((MenuBuilder )menu).mOptionalIconsVisible = true;
        }
        // Only premium users have the premium item looked up and hidden, so premiumMenuItem stays
        // null otherwise.
        if(premium){
            premiumMenuItem = menu.findItem(R.id.premium);
            premiumMenuItem.setVisible(false);
        }
        vibrationMenuItem = menu.findItem(R.id.vibrationbox);
        // The checkbox is set from the value loaded in onCreate, so it matches the saved setting
        // each time the menu is built.
        vibrationMenuItem.setChecked(vibrationEnabled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.wifi:
                checkConnection();
                return true;
            case R.id.rateus:
                // If no activity can handle the first intent, the fallback intent is built in the
                // catch block and started after the switch.
                try {
                    startActivity(new Intent(decode(1400), Uri.parse(decode(1401) + getPackageName())));
                    return true;
                } catch (ActivityNotFoundException anfe) {
                    intent =
                            new Intent(decode(1402),
                                    Uri.parse(decode(1403) + getPackageName()));
                }
                break;
            case R.id.premium:
                // The purchase button starts the billing flow through billingClient.a and then
                // closes the dialog; the outcome comes back through the a(String, g_2) callback.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_premiumapp);


                Button purchase = (Button) dialog.findViewById(R.id.purchase);
                Button dismiss = (Button) dialog.findViewById(R.id.dismiss);


                purchase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        billingClient.a(remfrag6.this, decode(1286));
                        dialog.dismiss();
                    }

                });
                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }

                });
                dialog.show();
                return true;
            case R.id.backgroundcolor:
                AmbilWarnaDialog
                        colorPickerDialog =
                        new AmbilWarnaDialog(this, backgroundColor, true,
                                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                                    @Override
                                    public void onOk(AmbilWarnaDialog dialog, int selectedColor) {
                                        // The new color is applied right away and saved with
                                        // apply(), which writes to disk in the background.
                                        backgroundColor = selectedColor;
                                        rootLayout.setBackgroundColor(backgroundColor);
                                        prefs = getSharedPreferences(decode(1284), Context.MODE_PRIVATE);
                                        SharedPreferences.Editor prefEditor = prefs.edit();
                                        prefEditor.putInt(decode(1285), backgroundColor);
                                        prefEditor.apply();
                                    }

                                    @Override
                                    public void onCancel(AmbilWarnaDialog dialog) {
                                    }
                                });
                colorPickerDialog.dialog.show();
                return true;
            case R.id.shareapp:
                Intent i = new Intent(decode(1404));
                // The app link appended to the share text is decode(1406) plus this package's
                // name.
                String name = decode(1405);
                try {
                    name = decode(1406) + getApplicationContext().getPackageName();
                } catch (ActivityNotFoundException anfe) {
                    name = decode(1407) + getApplicationContext().getPackageName();
                }
                i.setType(decode(1408));
                String shareMessage = getString(R.string.Share_Text);
                shareMessage = shareMessage + decode(1409) + name;
                String subject = decode(1410);
                i.putExtra(decode(1411), subject);
                i.putExtra(decode(1412), shareMessage);
                // createChooser makes Android list the matching apps every time, instead of
                // reusing a default one.
                intent = Intent.createChooser(i, getString(R.string.Share_Using)); // Always show the app chooser
                break;
            case R.id.homepage:
                intent = new Intent(this, Activity_Main.class);
                break;
            case R.id.vibrationbox:
                SharedPreferences prefs = getSharedPreferences(decode(1397),Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The check state is flipped by hand, since Android does not toggle a checkable
                // menu item on its own, and the field and the stored boolean are kept in step with
                // it.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(decode(1398),false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(decode(1399),true);
                }
                editor.apply();
                return true;
            case R.id.exit:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Reached only by rateus after its first attempt fails, and by shareapp and homepage.
        startActivity(intent);
        return true;

    }

    @Override
    public void onDeviceRemoved(DiscoveryManager deviceDiscoverer, ConnectableDevice connectableDevice) {
    }

    @Override
    public void onDeviceAdded(DiscoveryManager deviceDiscoverer, ConnectableDevice connectableDevice) {
        // Auto-connect runs only when a device is remembered and none is connected, and the name
        // match ignores case. For example, a remembered "Living Room TV" matches a device called
        // "living room tv".
        if (targetDeviceName != null && connectedDevice == null) {
            if (connectableDevice.getFriendlyName().equalsIgnoreCase(targetDeviceName)) {
                connectedDevice = connectableDevice;
                connectedDevice.addListener(connectionCallback);
                connectedDevice.connect();
            }
        } else {

            // When there is no target, or a device is already connected, and the phone cannot send
            // IR, checkConnection shows the picker or the connected toast.
            if (irManager == null || !irManager.hasIrEmitter()) {
                checkConnection();
            }
        }
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager deviceDiscoverer, ServiceCommandError serviceCommandError) {
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager deviceDiscoverer, ConnectableDevice connectableDevice) {
    }

    /**
     * Purchase callback: it saves premium state right away, but the margins and hidden menu item
     * are only applied in onCreate and onCreateOptionsMenu, so the toast asks for a restart.
     */
    @Override
    public void a(String sku, c.c.a.a.a.g_2 purchase) {

        Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast), Toast.LENGTH_SHORT).show();
        PrefStore.setToggle(true,this);
        premium= true;
        PrefStore.setName(decode(1414),this);
        PrefStore.setAddress(decode(1415),this);
        PrefStore.setUser(decode(1416),this);
        PrefStore.setPort(decode(1417),this);

    }

    @Override
    public void a(int responseCode, Throwable error) {}

    /**
     * The picker is dismissed so its window does not outlive the activity, and the listener is
     * removed so the DiscoveryManager singleton stops calling into this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchDialog != null) {
            searchDialog.dismiss();
        }
        if (connectedDevice != null) {
            connectedDevice.disconnect();
        }
        deviceManager.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves this activity's class name under a preference key on every pause, so code that reads
     * that key sees this screen as the last one shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences prefs = getSharedPreferences(decode(1418), Context.MODE_PRIVATE);
        SharedPreferences.Editor pEdit = prefs.edit();
        pEdit.putString(decode(1419), remfrag6.class.getName());
        pEdit.apply();
    }

    /**
     * Called from connectionCallback once a device is ready; both dialogs are built in onCreate,
     * so they are never null here.
     */
    public final void dismissDialogs() {
        if (noConnectionDialog.isShowing()) {
            noConnectionDialog.dismiss();
        }
        if (pairingDialog.isShowing()) {
            pairingDialog.dismiss();
        }
    }

    /**
     * Static entry point that the no-IR dialog's Wi-Fi button uses to run checkConnection on the
     * given instance.
     */
    public static void reconnect(remfrag6 instance) {
        instance.checkConnection();
    }

    /**
     * Without Wi-Fi, only a long toast is shown; with Wi-Fi, the picker opens if nothing is
     * connected, and otherwise a short toast is shown.
     */
    public final void checkConnection() {
        Toast toast;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(decode(1351));
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo.isConnected()) {
            // Skips showing the picker while the activity is finishing, since showing a dialog on
            // a window that is going away can fail.
            if (isFinishing()) {
                return;
            }
            if (connectedDevice == null) {
                searchDialog.show();
            } else {
                toast = Toast.makeText(getApplicationContext(), getString(R.string.Connect_Toast), Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            toast =
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.Connect_To_Internet_Wifi),
                            Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Uses the context field set in onCreate; the buy button opens the URI from PrefStore.getPass
     * in whatever app handles that intent.
     */
    public final void showNoIrDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_no_ir);

        Button buttonwifi = (Button) dialog.findViewById(R.id.noir_wifi);
        Button buttonbuyremote = (Button) dialog.findViewById(R.id.noir_buyremote);
        buttonwifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reconnect(remfrag6.this);
                dialog.dismiss();

            }

        });
        buttonbuyremote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(decode(1287),
                        Uri.parse(PrefStore.getPass(context)));
                startActivity(intent);
                dialog.dismiss();

            }

        });
        dialog.show();
    }

    /**
     * Holds what ConsumerIrManager.transmit needs: a carrier frequency in hertz and alternating on
     * and off durations in microseconds.
     */
    public class IrCommand {
        public final int frequency;
        public final int[] pattern;
        public IrCommand(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }
    /**
     * The string is split into hex tokens. The first token is dropped, the second sets the
     * frequency, the third and fourth are dropped, and each remaining token times baseTime becomes
     * one pulse or gap.
     */
    public final IrCommand parseIrCommand(String str) {
        List<String> stringList =
                new ArrayList<String>(Arrays.asList(str.split(decode(1413))));
        // Fewer than four tokens makes one of these remove(0) calls throw, and a token that is not
        // hex makes parseInt throw NumberFormatException.
        stringList.remove(0);
        // For example, a second token of 006D is 109, and 109 × 0.241246 ≈ 26.296, so hz is
        // 1000000 / 26.296 ≈ 38029.
        int hz = (int) (1000000 /
                (Integer.parseInt(stringList.remove(0), 16) * 0.241246));
        stringList.remove(0);    // Unused
        stringList.remove(0);    // Unused
        // This is the length of one carrier cycle in microseconds, rounded down by integer
        // division: 1000000 / 38029 gives 26, not 26.29. A zero frequency token makes hz
        // Integer.MAX_VALUE and baseTime 0.
        int baseTime = 1000000 / hz;
        int[] pattern = new int[stringList.size()];
        for (int i = 0; i < stringList.size(); i++) {
            // For example, token 0157 is 343, and 343 × 26 gives a duration of 8918 microseconds.
            pattern[i] = (Integer.parseInt(stringList.get(i), 16) * baseTime);
        }
        return new IrCommand(hz, pattern);
    }

    public class IrButtonListener implements View.OnClickListener {
        public final IrCommand command;
        public IrButtonListener(IrCommand command) {
            this.command = command;
        }
        /**
         * Vibrates for 50 ms on each press if enabled; otherwise it cancels any vibration still
         * running.
         */
        @Override
        public void onClick(View v) {
            if (vibrationEnabled) vibrator.vibrate(50);
            else vibrator.cancel();
            // The two checks are opposites, so each press either sends the code or opens the no-IR
            // dialog, never both. A missing IR service and a phone without an emitter are handled
            // the same way.
            if (irManager != null && irManager.hasIrEmitter()) {
                irManager.transmit(command.frequency, command.pattern);
            } if (irManager == null || !irManager.hasIrEmitter()) {
                showNoIrDialog();
            }
        }
    }

    /**
     * Created along with the instance, so it already exists when onDeviceAdded adds it to the
     * matched device.
     */
    public final ConnectableDeviceListener connectionCallback =
            new ConnectableDeviceListener() {
                @Override
                public void onDeviceReady(ConnectableDevice connectableDevice) {
                    // Once the device is ready, any open pairing or no-connection dialog is
                    // closed, because neither is needed any more.
                    dismissDialogs();
                }

                @Override
                public void onCapabilityUpdated(ConnectableDevice connectableDevice, List<String> added, List<String> removed) {
                }
            };


}
