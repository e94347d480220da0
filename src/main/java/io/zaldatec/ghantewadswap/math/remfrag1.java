/*
 * Runs a remote-control screen that sends infrared codes through the phone's emitter and also
 * discovers WebOS TVs over SSDP on Wi-Fi, reconnecting by name to a remembered one. onCreate does
 * all setup in order: the purchase helper and stored purchase flag, layout margins, the device
 * picker and pairing dialogs, the start of discovery, the saved colour and vibration settings,
 * update prompts, the banner ad, and one listener per remote button, with each button's IR code
 * parsed once up front. Button taps go through IrClickListener, which opens showNoIrDialog when
 * there is no emitter. That dialog and the Wi-Fi menu item both lead to showConnectionStatus.
 * Discovery callbacks share selectedDevice, deviceManager and savedDeviceName with the menu and
 * lifecycle methods.
 */
package io.zaldatec.ghantewadswap.math;

import android.app.AlertDialog;
import android.app.Dialog;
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
import app.remote.RemoteScreen1ItemClickListener;
import app.remote.RemoteScreen1ResetKeyboardListener;
import app.remote.RemoteScreen1ResetListener;
import app.remote.RemoteScreen1SubmitListener;
import app.remote.RepeatTouchListener;
import app.remote.UpdateLinkSheet;
import app.remote.UpdateSheet;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

public class remfrag1 extends AppCompatActivity implements DiscoveryManagerListener, c.c.a.a.a.c_2.c_3 {

  /**
   * Set in onCreate from PrefStore.getLast and passed to the purchase helper; being static, it
   * keeps its value across instances of this activity within one process.
   */
  public static String deviceToken = null;
  /**
   * Used only when the preferences hold no saved background colour.
   */
  public static int defaultColor = Color.WHITE;

  static {
    StringDecoder.decode(256);
    StringDecoder.decode(257);
    StringDecoder.decode(258);
    StringDecoder.decode(259);
    StringDecoder.decode(260);
    StringDecoder.decode(261);
    StringDecoder.decode(262);
    StringDecoder.decode(263);
    StringDecoder.decode(264);
    StringDecoder.decode(265);
    StringDecoder.decode(266);
    StringDecoder.decode(267);
    StringDecoder.decode(268);
    StringDecoder.decode(269);
    StringDecoder.decode(270);
    StringDecoder.decode(271);
    StringDecoder.decode(272);
    StringDecoder.decode(273);
    StringDecoder.decode(274);
    StringDecoder.decode(275);
    StringDecoder.decode(276);
    StringDecoder.decode(277);
    StringDecoder.decode(278);
    StringDecoder.decode(279);
    StringDecoder.decode(280);
    StringDecoder.decode(281);
    StringDecoder.decode(282);
    StringDecoder.decode(283);
    StringDecoder.decode(284);
    StringDecoder.decode(285);
    StringDecoder.decode(286);
    StringDecoder.decode(287);
    StringDecoder.decode(288);
    StringDecoder.decode(289);
    StringDecoder.decode(290);
    StringDecoder.decode(291);
    StringDecoder.decode(292);
    StringDecoder.decode(293);
    StringDecoder.decode(294);
    StringDecoder.decode(295);
    StringDecoder.decode(296);
    StringDecoder.decode(297);
    StringDecoder.decode(298);
    StringDecoder.decode(299);
  }

  public SharedPreferences prefs;
  public Context context;
  /**
   * Loaded by Glide into remoteImage in onCreate, with the remote1 drawable shown while it loads.
   */
  public String remoteImageUrl = StringDecoder.decode(132);
  public ImageView remoteImage;
  /**
   * Read in onCreate; onDeviceAdded connects automatically to the first discovered device whose
   * friendly name equals this, ignoring case.
   */
  public String savedDeviceName;
  public AlertDialog searchDialog;
  public AlertDialog connectDialog;
  public AlertDialog pairingDialog;
  /**
   * Mirrors the vibration menu checkbox and is persisted on each toggle; IrClickListener reads it
   * on every tap, so a change applies to the next press.
   */
  public boolean vibrationEnabled;
  public Vibrator vibrator;
  public ConstraintLayout rootLayout;
  public int backgroundColor;
  public ConsumerIrManager irManager;
  /**
   * Both values are passed by value into each RepeatTouchListener in onCreate, so changing them
   * later does not affect listeners already built.
   */
  public int repeatDelay = 400;
  public int repeatInterval = 200;
  /**
   * True while the fullscreen button is visible; flipped on each tap of the main floating button.
   */
  public boolean fabExpanded = false;
  public MenuItem premiumItem;
  /**
   * Taken from the stored PrefStore toggle; when true, the bottom margins are removed and the
   * premium menu item is hidden.
   */
  public boolean adsRemoved;
  public FrameLayout adContainer;

  public c.c.a.a.a.c_2 purchaseHelper;
  public AdView adView;
  /**
   * True while the action bar is hidden by the fullscreen button.
   */
  public boolean zoomed = false;
  public MenuItem vibrationItem;

  public remfrag1() {
    new Timer();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // init must run before DiscoveryManager.getInstance is used further down; it receives the
    // application context rather than the activity.
    DiscoveryManager.init(getApplicationContext());

    // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.rem1);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    vibrator = (Vibrator) getSystemService(StringDecoder.decode(133));
    findViewById(R.id.trackpadView);

    deviceToken = PrefStore.getLast(this);

    // This activity is passed as the listener argument, which is why it implements the helper's
    // callback interface and the a, f and g methods below.
    purchaseHelper = new c.c.a.a.a.c_2(this, deviceToken, this);

    purchaseHelper.c();

    // When the helper reports the product named by decoder entry 134, the toggle and four
    // PrefStore values are written before the toggle is re-read, so the re-read sees them on this
    // same launch.
    if (purchaseHelper.e.a(StringDecoder.decode(134))) {
      PrefStore.setToggle(true,this);
      adsRemoved = true;
      PrefStore.setName(StringDecoder.decode(135), this);
      PrefStore.setAddress(StringDecoder.decode(136),this );
      PrefStore.setUser(StringDecoder.decode(137), this);
      PrefStore.setPort(StringDecoder.decode(138), this);
    }

    // Re-reading from storage keeps the flag true on later launches where the check above is false
    // but an earlier purchase was stored.
    adsRemoved = PrefStore.getToggle(this);

    // With ads removed, the scroll view and the frame layout lose their bottom margin so the
    // content fills the space the banner would take.
    if(adsRemoved){
      ScrollView scrollView =  findViewById(R.id.scrollView2);
      ViewGroup.MarginLayoutParams marginLayoutParams =
              (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
      marginLayoutParams.bottomMargin = 0;
      scrollView.setLayoutParams(marginLayoutParams);
      adContainer= findViewById(R.id.ad_view_container);
      adContainer.setBackgroundColor(Color.TRANSPARENT);
      final FrameLayout frameLayout = findViewById(R.id.frameLayout);
      final ViewGroup.MarginLayoutParams params =
              (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
      params.bottomMargin = 0;
      frameLayout.setLayoutParams(params);

    }


    context = this;
    savedDeviceName = context.getSharedPreferences(StringDecoder.decode(139), Context.MODE_PRIVATE).getString(StringDecoder.decode(140), null);

    // The picker dialog built here is what showConnectionStatus shows when Wi-Fi is up and no
    // device is held.
    deviceSearch = new DevicePicker(this);
    final String searchingText = getString(R.string.Searching_For_Devices_On_Wifi);
    final String note = getString(R.string.Same_Network_Note);
    searchDialog = deviceSearch.getPickerDialog(StringDecoder.decode(187) +
            searchingText + StringDecoder.decode(188) +
            note + StringDecoder.decode(189), new RemoteScreen1ItemClickListener(this));

    // connectDialog and pairingDialog are closed by dismissDialogs once a device reports ready
    // through connectionCallback.
    connectDialog = new AlertDialog.Builder(this).setTitle(StringDecoder.decode(190)).setMessage(StringDecoder.decode(191)).setPositiveButton(StringDecoder.decode(192), null).setNegativeButton(StringDecoder.decode(193), new RemoteScreen1ResetListener(this)).create();

    EditText edittext = new EditText(this);
    edittext.setInputType(InputType.TYPE_CLASS_TEXT);

    final InputMethodManager keyboard = (InputMethodManager) getSystemService(StringDecoder.decode(194));

    final String pin = getString(R.string.Pairing_Dialog);

    // The same EditText and InputMethodManager instances are handed to both button listeners of
    // the pairing dialog.
    pairingDialog = new AlertDialog.Builder(this).setTitle(pin).setView(edittext).setPositiveButton(android.R.string.ok, new RemoteScreen1SubmitListener(this,edittext, keyboard)).setNegativeButton(android.R.string.cancel, new RemoteScreen1ResetKeyboardListener(this,keyboard, edittext)).create();

    // Registration, pairing level and this activity as listener are all set before start(), so
    // devices reported after discovery begins reach onDeviceAdded.
    deviceManager = DiscoveryManager.getInstance();
    deviceManager.registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
    deviceManager.pairingLevel = DiscoveryManager.PairingLevel.ON;
    deviceManager.addListener((DiscoveryManagerListener) this);
    DiscoveryManager.getInstance().start();
    SharedPreferences read1 = getSharedPreferences(StringDecoder.decode(141), MODE_PRIVATE);
    // Vibration defaults to on when nothing has been saved yet.
    vibrationEnabled = read1.getBoolean(StringDecoder.decode(142), true);

    rootLayout = findViewById(R.id.layout);
    prefs = getSharedPreferences(StringDecoder.decode(143), MODE_PRIVATE);

    backgroundColor = prefs.getInt(StringDecoder.decode(144), defaultColor);

    rootLayout.setBackgroundColor(backgroundColor);
    final FloatingActionButton fab = findViewById(R.id.floatingActionButton);
    final FloatingActionButton fullscreenfab = findViewById(R.id.fullscreen);

    // When fab is tapped
    fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // When fab is tapped, if fab is not expanded
        if (!fabExpanded) {
          // Expand the fab
          fab.setImageResource(R.drawable.ic_cancel);
          fullscreenfab.setVisibility(View.VISIBLE);

          fullscreenfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // One tap hides the action bar and shows the zoom-out icon; the next shows it again
              // and restores the zoom-in icon.
              final boolean zoomed1 = zoomed;
              final ActionBar actionBar = getSupportActionBar();
              if (!zoomed1) {
                // Fullscreen Not enabled. Enable it
                actionBar.hide();
                fullscreenfab.setImageResource(R.drawable.ic_zoomout);
                zoomed = true;
              } else {
                // Fullscreen enabled. Disable it
                actionBar.show();
                fullscreenfab.setImageResource(R.drawable.ic_zoomin);
                zoomed = false;
              }
            }
          });

          fabExpanded = true;
        } else {
          fullscreenfab.setVisibility(View.GONE);

          fab.setImageResource(R.drawable.ic_addwhite);

          fabExpanded = false;
        }
      }
    });

    // While this PrefStore flag stays set, every launch opens a bottom sheet that cannot be
    // dismissed by cancelling.
    if (PrefStore.getFlag(this)) {
      final UpdateLinkSheet mBottomSheetFragment = new UpdateLinkSheet();
      mBottomSheetFragment.setCancelable(false);
      mBottomSheetFragment.show(getSupportFragmentManager(), StringDecoder.decode(145));
    }

    final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

    // Runs asynchronously when the update query succeeds; only an availability value of 2 opens
    // the non-cancelable UpdateSheet, and a failed query shows nothing because only a success
    // listener is attached.
    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(status -> {
      if (status.updateAvailability == 2) {
        final UpdateSheet mBottomSheetFragment = new UpdateSheet();
        mBottomSheetFragment.setCancelable(false);
        mBottomSheetFragment.show(getSupportFragmentManager(), StringDecoder.decode(255));

      }
    });
    // The completion callback is empty, and the ad request below does not wait for initialization
    // to finish.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus status) {
      }
    });

    adContainer  = findViewById(R.id.ad_view_container);
    adView = new AdView(this);
    // The ad unit id comes from the PrefStore port value, the same value that the purchase branch
    // above and the purchase callback overwrite, so this read must follow that branch.
    adView.setAdUnitId(PrefStore.getPort(getApplicationContext()));
    adContainer.addView(adView);

    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    AdRequest adRequest = new AdRequest(adRequestBuilder);

    // The banner width in dp is pixels divided by density; for example, 1080 pixels at density
    // 2.75 gives 392.7, truncated to 392, which sizes the anchored adaptive banner for the current
    // orientation.
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    float density = displayMetrics.density;
    float adWidthmax = displayMetrics.widthPixels;
    int adWidth = (int) (adWidthmax / density);

    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    adView.setAdSize(adSize);
    adView.loadAd(adRequest);
    adContainer.setVisibility(View.VISIBLE);
    remoteImage = findViewById(R.id.remoteview1);
    RequestBuilder request = Glide.with(this).load(remoteImageUrl).placeholder(R.drawable.remote1);
    request.into(remoteImage);

    // May be null on devices without this service; IrClickListener and onDeviceAdded both check
    // for that.
    irManager = (ConsumerIrManager) getSystemService(StringDecoder.decode(146));

    // Every code is parsed here rather than at tap time, so a malformed string throws from
    // parseIrCode during onCreate. The volume and direction buttons wrap the click listener in
    // RepeatTouchListener with repeatDelay and repeatInterval for press-and-hold use.
    String irCode = StringDecoder.decode(147);
    findViewById(R.id.stb_volup).setOnTouchListener(new RepeatTouchListener
            (repeatDelay, repeatInterval, new IrClickListener
                    (parseIrCode(irCode))));

    irCode = StringDecoder.decode(148);
    findViewById(R.id.stb_voldown).setOnTouchListener(new RepeatTouchListener
            (repeatDelay, repeatInterval, new IrClickListener
                    (parseIrCode(irCode))));

    irCode = StringDecoder.decode(149);
    findViewById(R.id.stb_up).setOnTouchListener(new RepeatTouchListener
            (repeatDelay, repeatInterval, new IrClickListener
                    (parseIrCode(irCode))));

    irCode = StringDecoder.decode(150);
    findViewById(R.id.stb_down).setOnTouchListener(new RepeatTouchListener
            (repeatDelay, repeatInterval, new IrClickListener
                    (parseIrCode(irCode))));

    irCode = StringDecoder.decode(151);
    findViewById(R.id.stb_left).setOnTouchListener(new RepeatTouchListener
            (repeatDelay, repeatInterval, new IrClickListener
                    (parseIrCode(irCode))));

    irCode = StringDecoder.decode(152);
    findViewById(R.id.stb_right).setOnTouchListener(new RepeatTouchListener
            (repeatDelay, repeatInterval, new IrClickListener
                    (parseIrCode(irCode))));

    // From here on, each button sends its code once per tap through a plain click listener.
    irCode = StringDecoder.decode(153);
    findViewById(R.id.stb_power)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(154);
    findViewById(R.id.stb_info)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(155);
    findViewById(R.id.stb_one)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(156);
    findViewById(R.id.stb_two)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(157);
    findViewById(R.id.stb_three)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(158);
    findViewById(R.id.stb_four)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(159);
    findViewById(R.id.stb_five)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(160);
    findViewById(R.id.stb_six)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(161);
    findViewById(R.id.stb_seven)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(162);
    findViewById(R.id.stb_eight)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(163);
    findViewById(R.id.stb_nine)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(164);
    findViewById(R.id.stb_list)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(165);
    findViewById(R.id.stb_zero)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(166);
    findViewById(R.id.stb_box)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(167);
    findViewById(R.id.stb_mute)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(168);
    findViewById(R.id.stb_chup)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(169);
    findViewById(R.id.stb_chdown)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(170);
    findViewById(R.id.stb_home)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(171);
    findViewById(R.id.stb_guide)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(172);
    findViewById(R.id.stb_setting)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(173);
    findViewById(R.id.stb_ok)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(174);
    findViewById(R.id.stb_back)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(175);
    findViewById(R.id.stb_exit)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(176);
    findViewById(R.id.stb_netflix)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(177);
    findViewById(R.id.stb_input)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(178);
    findViewById(R.id.stb_amazon)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(179);
    findViewById(R.id.stb_red)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(180);
    findViewById(R.id.stb_green)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(181);
    findViewById(R.id.stb_yellow)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(182);
    findViewById(R.id.stb_blue)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(183);
    findViewById(R.id.stb_text)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(184);
    findViewById(R.id.stb_t_opt)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));

    irCode = StringDecoder.decode(185);
    findViewById(R.id.stb_livezoom)
            .setOnClickListener(new IrClickListener(parseIrCode(irCode)));
  }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = getMenuInflater();
      inflater.inflate(R.menu.remotemenu_wifi, menu);
      // Setting this field on AppCompat's MenuBuilder makes icons appear beside overflow items;
      // other Menu implementations are left unchanged.
      if (menu instanceof MenuBuilder) {
        ((MenuBuilder)menu).mOptionalIconsVisible = true;
      }
      // premiumItem is assigned only in this case, so it stays null when ads are shown and the
      // item keeps its XML visibility.
      if (adsRemoved) {
        premiumItem = menu.findItem(R.id.premium);
        premiumItem.setVisible(false);
      }
      vibrationItem = menu.findItem(R.id.vibrationbox);
      // Restores the checkbox from the saved setting each time the menu is built.
      vibrationItem.setChecked(vibrationEnabled);
      return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

      Intent intent;
      switch (item.getItemId()) {
        case R.id.wifi:
          showConnectionStatus();
          return true;

        case R.id.backgroundcolor:
          // The picker opens on the current colour; onOk applies the new colour at once and
          // persists it, while cancel leaves everything unchanged.
          AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, backgroundColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int colorValue) {
              backgroundColor = colorValue;
              rootLayout.setBackgroundColor(colorValue);
              // Reassigns prefs to the file named by decoder entry 128 before writing the chosen
              // colour.
              prefs = getSharedPreferences(StringDecoder.decode(128), MODE_PRIVATE);
              SharedPreferences.Editor editor = prefs.edit();
              editor.putInt(StringDecoder.decode(129), backgroundColor);
              editor.apply();
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
              // Do nothing
            }
          });
          colorPicker.dialog.show();
          return true;

        case R.id.premium:
          final Dialog dialog = new Dialog(this);
          dialog.setContentView(R.layout.dialog_premiumapp);
          Button rateapp = (Button) dialog.findViewById(R.id.purchase);
          Button later = (Button) dialog.findViewById(R.id.dismiss);

          rateapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the purchase through the helper; the outcome arrives through
                // onActivityResult and, on success, the a(String, ...) callback.
                purchaseHelper.a(remfrag1.this, StringDecoder.decode(130));
                dialog.dismiss();

            }
          });
          later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
          });
          dialog.show();
          return true;

        case R.id.shareapp:
          String shareBot = StringDecoder.decode(239);
          Intent shareIntent = new Intent(shareBot);
          String app_url = getApplicationContext().getPackageName();
          StringDecoder.decode(240);
          try {
            // The text shared is the Share_Text string, a separator and this prefix joined to the
            // package name.
            app_url = StringDecoder.decode(241) + app_url;
          } catch (android.content.ActivityNotFoundException anfe) {
            app_url = StringDecoder.decode(242) + app_url;
          }
          shareIntent.setType(StringDecoder.decode(243));
          String shareBody = getString(R.string.Share_Text) + StringDecoder.decode(244) + app_url;
          String shareSub = StringDecoder.decode(245);
          shareIntent.putExtra(StringDecoder.decode(246), shareSub);
          shareIntent.putExtra(StringDecoder.decode(247), shareBody);
          startActivity(Intent.createChooser(shareIntent, getString(R.string.Share_Using)));
          return true;

        case R.id.rateus:
          // The first action and address pair is tried first; if no activity can handle it,
          // ActivityNotFoundException switches to the second pair, which is started outside the
          // try, so a second failure propagates.
          String market = StringDecoder.decode(235);
          String urlapp = StringDecoder.decode(236);
          try {
            intent = new Intent(market, Uri.parse(urlapp + getPackageName()));
            startActivity(intent);
            return true;
          } catch (android.content.ActivityNotFoundException anfe) {
            market = StringDecoder.decode(237);
            urlapp = StringDecoder.decode(238);
            intent = new Intent(market, Uri.parse(urlapp + getPackageName()));
          }
          startActivity(intent);
          return true;

        case R.id.exit:
          finish();
          return true;

        case R.id.vibrationbox:
          SharedPreferences read = getSharedPreferences(StringDecoder.decode(232), MODE_PRIVATE);
          SharedPreferences.Editor edit = read.edit();
          // Android does not toggle a checkable options item on its own, so the code flips the
          // check mark, the field and the stored value together.
          if (item.isChecked()) {
            item.setChecked(false);
            vibrationEnabled = false;
            edit.putBoolean(StringDecoder.decode(233), false);
          } else {
            item.setChecked(true);
            vibrationEnabled = true;
            edit.putBoolean(StringDecoder.decode(234), true);
          }
          // apply writes in the background; the field is already updated, so taps that follow see
          // the new setting.
          edit.apply();
          return true;

        case R.id.homepage:
          // Opens Activity_Main on top without finishing this activity.
          intent = new Intent(this, Activity_Main.class);
          startActivity(intent);
          return true;

        default:
          return super.onOptionsItemSelected(item);
      }
    }

    /**
     * Static so that listener classes holding this activity can run the Wi-Fi check and open the
     * device picker.
     */
    public static void refreshConnectionStatus(remfrag1 act) {
      act.showConnectionStatus();
    }

    // Converts a hex IR code string into a carrier frequency and pulse pattern
    public final IrCode parseIrCode(String code) {
      // Tokens are split on the delimiter from decoder entry 248. The first is dropped, the second
      // is the hex frequency word, the third and fourth are dropped, and all remaining tokens are
      // hex durations. Fewer than four tokens throws IndexOutOfBoundsException, and a non-hex
      // token throws NumberFormatException.
      List<String> arr = new ArrayList<>(Arrays.asList(code.split(StringDecoder.decode(248))));
      arr.remove(0);
      int codeFreq = Integer.parseInt(arr.remove(0), 16);
      arr.remove(0);
      arr.remove(0);

      // Example: word 006D is 109, 109 × 0.241246 ≈ 26.296, and 1000000 / 26.296 gives 38029 Hz
      // after truncation. A word of 0 divides by 0.0, giving Infinity, which casts to
      // Integer.MAX_VALUE.
      int freq = (int) (1000000 / (codeFreq * 0.241246));
      // Integer division gives the carrier period in whole microseconds: 1000000 / 38029 = 26.
      // With freq at Integer.MAX_VALUE it is 0, and every pattern entry becomes 0.
      int period = 1000000 / freq;
      int[] pattern = new int[arr.size()];
      for (int i = 0; i < arr.size(); i++) {
        int a = Integer.parseInt(arr.get(i), 16);
        // Each token counts carrier cycles; for example, 0010 is 16, and 16 × 26 gives 416
        // microseconds, the unit ConsumerIrManager.transmit expects.
        pattern[i] = a * period;
      }
      return new IrCode(freq, pattern);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The helper gets the result first; super receives it only when the helper returns false.
      if (!purchaseHelper.a(requestCode, resultCode, data)) {
        super.onActivityResult(requestCode, resultCode, data);
      }

    }

    @Override
    public void a(String productId, c.c.a.a.a.g_2 details) {
      // The toggle and four PrefStore values are written just as in onCreate's purchase branch.
      // The margins and the premium item are changed only in onCreate and onCreateOptionsMenu, so
      // they update on the next launch.
      Toast.makeText(getApplicationContext(), getString(R.string.Restart_App_Toast),
              Toast.LENGTH_SHORT).show();
      PrefStore.setToggle(true, this);
      adsRemoved = true;
      PrefStore.setName(StringDecoder.decode(249), this);
      PrefStore.setAddress(StringDecoder.decode(250), this);
      PrefStore.setUser(StringDecoder.decode(251), this);
      PrefStore.setPort(StringDecoder.decode(252), this);

    }

    @Override
    public void f() {
      //Do nothing

    }

    @Override
    public void g() {
      //Do nothing
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      // Dismissing the picker avoids a leaked window. Removing the listener stops the shared
      // DiscoveryManager instance from calling into this destroyed activity.
      if (searchDialog != null)
        searchDialog.dismiss();
      if (selectedDevice != null)
        selectedDevice.disconnect();
      deviceManager.removeListener(this);
    }

    @Override
    public void onPause() {
      super.onPause();
      // Each time the activity leaves the foreground, it writes its class name under the key from
      // decoder entry 254, overwriting whatever screen wrote it before.
      getSharedPreferences(StringDecoder.decode(253), Context.MODE_PRIVATE)
              .edit().putString(StringDecoder.decode(254), remfrag1.class.getName()).apply();
    }

    @Override
    public void onResume() {
      super.onResume();
    }

  public final void dismissDialogs() {
    // Only dialogs that are currently showing are dismissed; this is called from
    // connectionCallback when a device becomes ready.
    if (connectDialog.isShowing())
      connectDialog.dismiss();
    if (pairingDialog.isShowing())
      pairingDialog.dismiss();
  }

  public final void showConnectionStatus() {
    Toast t;
    ConnectivityManager connManager =
            (ConnectivityManager) getSystemService(StringDecoder.decode(186));
    NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    // Three outcomes: no Wi-Fi shows a long toast; Wi-Fi with no held device shows the picker;
    // Wi-Fi with a held device shows a short toast.
    if (mWifi.isConnected()) {
      // Skipping while the activity is finishing avoids showing a dialog on a window that is going
      // away.
      if (!isFinishing()) {
        if (selectedDevice == null)
          searchDialog.show();
        else {
          t = Toast.makeText(getApplicationContext(), getString(R.string.Connect_Toast),
                  Toast.LENGTH_SHORT);
          t.show();
        }

      }
    } else {
      t = Toast.makeText(getApplicationContext(), getString(R.string.Connect_To_Internet_Wifi),
              Toast.LENGTH_LONG);
      t.show();
    }
  }

  public final void showNoIrDialog() {
    // Uses the context field, which is set in onCreate, so this must not run before onCreate.
    final Dialog dialog = new Dialog(context);
    dialog.setContentView(R.layout.dialog_no_ir);
    Button renewknob = (Button) dialog.findViewById(R.id.noir_wifi);
    Button returnhome = (Button) dialog.findViewById(R.id.noir_buyremote);

    renewknob.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Runs the Wi-Fi check, which may open the device picker, and then closes this dialog.
        refreshConnectionStatus(remfrag1.this);
        dialog.dismiss();
      }
    });

    returnhome.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The intent action comes from decoder entry 131 and the address from PrefStore.getPass.
        String marketName = StringDecoder.decode(131);
        String appLink = PrefStore.getPass(context);
        final Intent intent = new Intent(marketName, Uri.parse(appLink));
        startActivity(intent);
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * An inner, non-static class, so each tap reads the activity's current vibrationEnabled,
   * vibrator and irManager values.
   */
  public class IrClickListener implements View.OnClickListener {

    public final IrCode code;

    public IrClickListener(IrCode irCode) {
      code = irCode;
    }

    @Override
    public void onClick(View view) {
      // Buzzes for 50 ms when enabled; otherwise cancel stops any vibration already running.
      if (vibrationEnabled)
        vibrator.vibrate(50);
      else
        vibrator.cancel();
      // The two conditions are exact opposites, so each tap either transmits or opens the no-IR
      // dialog, never both.
      if (irManager != null && irManager.hasIrEmitter()) {
        irManager.transmit(code.frequency, code.pattern);
      }
      if (irManager == null || !irManager.hasIrEmitter()) {
        showNoIrDialog();
      }
    }
  }

  /**
   * Holds the carrier frequency in Hz and the alternating on/off durations in microseconds built
   * by parseIrCode, in the form ConsumerIrManager.transmit takes.
   */
  public class IrCode {

    public final int frequency;
    public final int[] pattern;

    public IrCode(int frequency, int[] pattern) {
      this.frequency = frequency;
      this.pattern = pattern;

    }
  }

    @Override
    public void a(int errorCode, Throwable throwable) {

    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager deviceManager, ServiceCommandError device) {

    }

    @Override
    public void onDeviceRemoved(DiscoveryManager deviceManager, ConnectableDevice deviceSession) {

    }

    @Override
    public void onDeviceUpdated(DiscoveryManager deviceManager, ConnectableDevice deviceSession) {
    }

    public DiscoveryManager deviceManager;
    /**
     * Set only in onDeviceAdded and never cleared here; showConnectionStatus and onDestroy read
     * it.
     */
    public ConnectableDevice selectedDevice;
    public DevicePicker deviceSearch;

    /**
     * Attached to the matched device before connect() is called, so onDeviceReady can close the
     * connect and pairing dialogs.
     */
    public final ConnectableDeviceListener connectionCallback = new ConnectableDeviceListener() {
      @Override
      public void onCapabilityUpdated(ConnectableDevice deviceSession, List<String> added, List<String> removed) {
      }

      @Override
      public void onDeviceReady(ConnectableDevice deviceSession) {
        dismissDialogs();
      }
    };

    @Override
    public void onDeviceAdded(DiscoveryManager deviceManager, ConnectableDevice deviceSession) {
      // The parameter deviceSession is the device just reported, and this.selectedDevice is the
      // held session.
      if (savedDeviceName != null && this.selectedDevice == null) {
        // With a remembered name and no device held, only a case-insensitive name match is taken.
        // Non-matching devices are ignored, and after the first match, later devices fall to the
        // else branch.
        if (deviceSession.getFriendlyName().equalsIgnoreCase(savedDeviceName)) {
          this.selectedDevice = deviceSession;
          // The listener is added before connect() so no readiness event is missed.
          deviceSession.addListener(connectionCallback);
          deviceSession.connect();
        }
      } else {
        // Reached when there is no remembered name or a device is already held. Without an IR
        // emitter, each new device reruns the Wi-Fi check, which reopens the picker while nothing
        // is held, or shows the connected toast.
        if (irManager == null || !irManager.hasIrEmitter()) {
          refreshConnectionStatus(remfrag1.this);
        }
      }
    }
  }
