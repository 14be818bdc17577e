/*
 * Builds the home screen: a grid of sites whose list is fetched from the backend with Volley,
 * merged by name into the local DatabaseHandler table, then read back in the order chosen in
 * preferences. Tapping a tile rebuilds its stored row, shows a Google Mobile Ads interstitial and
 * opens WebViewActivity on the tile's link once the ad closes or fails, while the search bar
 * appends the URL-encoded query to the saved default search prefix. Drawer rows open info dialogs,
 * share or store links, Settings and history, and optional recent and most-used grids come from
 * the same database. Colours switch between a light and a dark set from a stored flag, and back
 * press shows a rating and exit dialog with a native ad and a second app list. The fields pos,
 * dbSocialMediaModels, uri and escapedQuery carry state from a tap or a search into later ad and
 * retry callbacks.
 */
package com.cytalio.worldsports.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.cytalio.worldsports.Adapters.InterAdsRecyclerViewAdpater;
import com.cytalio.worldsports.Adapters.MostSeenRecyclerViewAdpater;
import com.cytalio.worldsports.Adapters.RecentSeenRecyclerViewAdpater;
import com.cytalio.worldsports.Adapters.RecyclerViewAdpater;
import com.cytalio.worldsports.HistoryDateWise.DateWiseHistoryActivity;
import com.cytalio.worldsports.Models.DBSocialMediaModel;
import com.cytalio.worldsports.Models.DefaultBrowserModel;
import com.cytalio.worldsports.Models.InterAdsModel;
import com.cytalio.worldsports.Models.ShowHideSocialMediaModel;
import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Rating.SmileRating;
import com.cytalio.worldsports.Utilities.AppController;
import com.cytalio.worldsports.Utilities.ConnectionDetector;
import com.cytalio.worldsports.Utilities.DatabaseHandler;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.RecyclerTouchListener;
import com.cytalio.worldsports.Utilities.SavePref;
import com.cytalio.worldsports.Utilities.ShowHideSharedPref;
import com.cytalio.worldsports.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Exit dialog built on each back press; a new Dialog replaces the previous reference every
     * time, and the smiley and button listeners dismiss whichever one the field holds when they
     * run.
     */
    public Dialog dialogcutom;
    /**
     * Refilled from each backend response with every site marked visible; it is cleared at the
     * start of each parse, so repeated loads replace its contents instead of appending. Being
     * public and static, it is not tied to this activity instance and any class can read it.
     */
    public static ArrayList<ShowHideSocialMediaModel> arrayListshowhide = new ArrayList<>();
    TextView aboutapptv;
    RelativeLayout aboutusrl;
    ImageView aboutustv;
    private LinearLayout adView;
    LinearLayout adViewindialog;
    RecyclerViewAdpater adapter;
    RecyclerView.Adapter adapterinterads;
    CardView allsitescard;
    ImageView closemostused, closerecentused;
    ConnectionDetector connectionDetector;
    ImageView contactusiv;
    RelativeLayout contactusrl;
    TextView contactustv;
    /**
     * Preference helper used for the night-mode flag, the show-recent and show-most flags and the
     * home ordering key; SavePref's static getBrowser is read alongside it for the search prefix.
     */
    SavePref dataProccessor;
    DatabaseHandler db;
    /**
     * List currently bound to the main grid; a tapped position indexes into it, so it has to be
     * the same list the adapter was built from. It is reassigned whenever the grid is rebuilt from
     * the database, and ad callbacks read it later through pos.
     */
    ArrayList<DBSocialMediaModel> dbSocialMediaModels;
    LinearLayout drawerlinearlayout;
    ImageView draweropenicon;
    ScrollView drawerscrollview;
    LinearLayout drawertoplayout;
    /**
     * Last query after URL encoding, kept in a field so the retry buttons of the offline dialogs
     * can rebuild the same search intent. Example: typing live score stores live+score.
     */
    String escapedQuery;
    ImageView feedbackiv;
    RelativeLayout feedbackrl;
    TextView givefeedbacksuggesstionstv;
    ImageView historyiv;
    RelativeLayout historyrl;
    TextView historytv;
    private InterstitialAd interstitialAd;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.LayoutManager layoutManagerinterads;
    ImageView mBackButton;
    private DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    /**
     * Google Mobile Ads interstitial; a new instance is created for each tile tap or drawer action
     * that shows an ad, and the null and isLoaded checks inside the listeners read this field
     * rather than a local.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    EditText mSearchBoxView;
    ImageView mSearchVideo;
    private SmileRating mSmileRating;
    RecyclerView.LayoutManager mostayoutmanager;
    MostSeenRecyclerViewAdpater mostseenadapter;
    CardView mostusedcard;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    LinearLayout nativeAdContainerindialog;
    private NativeAdLayout nativeAdLayout;
    NativeAd nativeAdindialog;
    private NativeBannerAd nativeBannerAd;
    /**
     * Grid position of the last tapped tile, written before any ad is requested so the ad
     * callbacks can look up the link after the ad is shown or fails.
     */
    private int pos;
    ImageView privacypolicyiv;
    RelativeLayout privacypolicyrl;
    TextView privacypolicytv;
    ImageView rateusiv;
    RelativeLayout rateusrl;
    TextView rateustv;
    RecentSeenRecyclerViewAdpater recentadapter;
    RecyclerView.LayoutManager recentlayoutmanager;
    RecyclerView recentrecyclerview;
    CardView recentusedcard;
    RecyclerView recyclerview;
    RecyclerView recyclerview3;
    RecyclerView recyclerviewinterads;
    RelativeLayout rel1;
    RelativeLayout rel2;
    TextView removeadspro;
    LinearLayout scrollView;
    ImageView searchbutton;
    ImageView settingsiv;
    RelativeLayout settingsrl;
    TextView settingstv;
    ImageView shareappiv;
    RelativeLayout shareapprl;
    TextView shareapptv;
    ShowHideSharedPref showHideSharedPref;
    /**
     * Boxed night-mode flag read from preferences during onCreate; every themed dialog unboxes it
     * when it opens to pick the dark or the light colour resources.
     */
    Boolean shownightmode;
    RelativeLayout soicalmediapro;
    RelativeLayout toolbar;
    TextView toolbartitle;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    /**
     * Full search URL of the last query; the search button's retry dialogs reuse it once the
     * connection returns.
     */
    Uri uri;
    View view1;
    View view2;
    ImageView whatsnewiv;
    RelativeLayout whatsnewrl;
    TextView whatsnewtv;
    /**
     * Apps shown in the exit dialog's grid, cleared and refilled on each response to getInterAds.
     */
    public ArrayList<InterAdsModel> interadsarrayList = new ArrayList<>();
    /**
     * True while the search row is shown; the search icon swaps rows and plays the slide only when
     * it is false, so repeated taps on an open bar do not replay the animation.
     */
    boolean isSearchBoxShowing = false;
    private String TAG = "";

    /**
     * Binds the views, applies fonts and theme, wires every drawer, search and grid listener,
     * fills the optional recent and most-used grids from the database and finally requests the
     * site list. Listeners only run after this method returns, so they can use fields such as
     * mDrawerLayout and shownightmode that are assigned further down.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);

    // Every step below sits in one try block: an exception anywhere is printed and all later setup
    // is skipped, leaving the remaining listeners unwired and the views in their layout defaults.
    try {

        // The small native ad is requested only when Utils reports a connection; otherwise a toast
        // is shown and the placeholder keeps whatever the layout put there.
        if(Utils.isOnline(MainActivity.this)){
            refreshAd();

        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();

        }

        // Created before the default-browser check and reused for every preference read and write
        // below.
        dataProccessor = new SavePref(this);

        // Seeds the default search engine on first run: when nothing is stored under the
        // browsing-URL key, an entry named Google with a search prefix is saved. Both search
        // handlers later append the encoded query to this prefix, so the prefix has to end exactly
        // where the query begins.
        if (SavePref.getBrowser(PrefKeyConstant.defaultbrowsingurl) == null) {

            try {
                // The model holds an icon resource id, a display name and the prefix string; any
                // failure while saving is printed and setup carries on.
                dataProccessor.setBrowser(PrefKeyConstant.defaultbrowsingurl, new DefaultBrowserModel(R.drawable
                        .googleicon, "Google", "https://www.google.com/search?q="));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        showHideSharedPref = new ShowHideSharedPref();

        db = new DatabaseHandler(this);

        // Answers the isConnectingToInternet checks made before each search, tile tap and list
        // load; Utils.isOnline is used only before the two native-ad requests.
        connectionDetector = new ConnectionDetector(this);


        // imageviews
        shareappiv = findViewById(R.id.shareappiv);
        rateusiv = findViewById(R.id.rateusiv);
        contactusiv = findViewById(R.id.contactusiv);
        feedbackiv = findViewById(R.id.feedbackiv);
        privacypolicyiv = findViewById(R.id.privacypolicyiv);
        whatsnewiv = findViewById(R.id.whatsnewiv);
        aboutustv = findViewById(R.id.aboutustv);
        historyiv = findViewById(R.id.historyiv);
        settingsiv = findViewById(R.id.settingsiv);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        tv3 = findViewById(R.id.tv3);
        tv2 = findViewById(R.id.tv2);
        tv1 = findViewById(R.id.tv1);
        toolbartitle = findViewById(R.id.toolbartitle);


        // relative Layouts

        shareapprl = findViewById(R.id.shareapprl);
        rateusrl = findViewById(R.id.rateusrl);
        contactusrl = findViewById(R.id.contactusrl);
        soicalmediapro = findViewById(R.id.soicalmediapro);
        feedbackrl = findViewById(R.id.feedbackrl);
        privacypolicyrl = findViewById(R.id.privacypolicyrl);
        aboutusrl = findViewById(R.id.aboutusrl);
        whatsnewrl = findViewById(R.id.whatsnewrl);
        historyrl = findViewById(R.id.historyrl);
        settingsrl = findViewById(R.id.settingsrl);

        // textviews

        shareapptv = findViewById(R.id.shareapptv);
        rateustv = findViewById(R.id.rateustv);
        contactustv = findViewById(R.id.contactustv);
        removeadspro = findViewById(R.id.removeadspro);
        givefeedbacksuggesstionstv = findViewById(R.id.givefeedbacksuggesstionstv);
        privacypolicytv = findViewById(R.id.privacypolicytv);
        aboutapptv = findViewById(R.id.aboutapptv);
        whatsnewtv = findViewById(R.id.whatsnewtv);
        drawerscrollview = findViewById(R.id.drawerscrollview);
        drawerlinearlayout = findViewById(R.id.drawerlinearlayout);
        drawertoplayout = findViewById(R.id.drawertoplayout);
        toolbar = findViewById(R.id.toolbar);
        scrollView = findViewById(R.id.scrollView);
        searchbutton = findViewById(R.id.searchbutton);
        mBackButton = findViewById(R.id.mBackButton);
        mSearchVideo = findViewById(R.id.mSearchVideo);
        mSearchBoxView = findViewById(R.id.mSearchBoxView);
        settingstv = findViewById(R.id.settingstv);
        recentrecyclerview = findViewById(R.id.recentrecyclerview);
        rel1 = findViewById(R.id.rel1);
        rel2 = findViewById(R.id.rel2);
        closerecentused = findViewById(R.id.closerecentused);
        closemostused = findViewById(R.id.closemostused);
        allsitescard = findViewById(R.id.allsitescard);
        recentusedcard = findViewById(R.id.recentusedcard);
        mostusedcard = findViewById(R.id.mostusedcard);
        // The most-used card starts hidden and is shown later only when the database returns rows
        // and the user has not switched the card off.
        mostusedcard.setVisibility(View.GONE);
        historytv = findViewById(R.id.historytv);
        recyclerview = findViewById(R.id.recyclerview);
        draweropenicon = findViewById(R.id.draweropenicon);


        /////////////// FONTS  ///////////////////


        toolbartitle.setTypeface(SplashActivity.ralewayfont);
        settingstv.setTypeface(SplashActivity.ralewayfont);
        shareapptv.setTypeface(SplashActivity.ralewayfont);
        rateustv.setTypeface(SplashActivity.ralewayfont);
        contactustv.setTypeface(SplashActivity.ralewayfont);
        removeadspro.setTypeface(SplashActivity.ralewayfont);
        givefeedbacksuggesstionstv.setTypeface(SplashActivity.ralewayfont);
        privacypolicytv.setTypeface(SplashActivity.ralewayfont);
        whatsnewtv.setTypeface(SplashActivity.ralewayfont);
        aboutapptv.setTypeface(SplashActivity.ralewayfont);
        historytv.setTypeface(SplashActivity.ralewayfont);
        tv3.setTypeface(SplashActivity.ralewayfont);
        tv2.setTypeface(SplashActivity.ralewayfont);
        // tv1 gets a text colour instead of a typeface; that colour is overwritten when
        // changeuitodark or changeuitolight runs later in this method.
        tv1.setTextColor(getResources().getColor(R.color.darktext));
        toolbartitle.setTypeface(SplashActivity.ralewayfont);
        mSearchBoxView.setTypeface(SplashActivity.ralewayfont);


        // Privacy row: closes the drawer and opens PrivacyWebViewActivity with the page address
        // under loadurl and the bar title under toolbartitle. mDrawerLayout is only assigned later
        // in onCreate, which works because clicks arrive after onCreate returns.
        privacypolicyrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {


                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    Intent intent = new Intent(MainActivity.this, PrivacyWebViewActivity.class);
                    intent.putExtra("loadurl", "https://appbackend.example/privacy");
                    intent.putExtra("toolbartitle", "Privacy Policy");
                    startActivity(intent);
                } catch (Exception e) {

                    e.printStackTrace();

                }


            }
        });

        // Contact row: same two extras as the privacy row, pointing PrivacyWebViewActivity at a
        // hosted contact form with its own title.
        contactusrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    Intent intent = new Intent(MainActivity.this, PrivacyWebViewActivity.class);
                    intent.putExtra("loadurl", "https://docs.google.com/forms/d/e/CONTACT_FORM_ID/viewform");
                    intent.putExtra("toolbartitle", "Contact Us");
                    startActivity(intent);

                } catch (Exception e) {

                    e.printStackTrace();

                }


            }
        });


        // Opens another app's store listing through a chooser titled Share via, with
        // FLAG_ACTIVITY_NEW_TASK set on the chooser intent; any exception is dropped without being
        // printed.
        soicalmediapro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    Intent i = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.socialmediaapppro" + "" +
                                    ".allsocialmediapro")), "Share via");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);

                } catch (Exception e) {

                }


            }
        });


        // What's-new dialog: sets the shared typeface on all six text views, then colours the
        // background and the first four text views from shownightmode; textView5 and textView6
        // keep the colours given in the layout. Its single button only dismisses.
        whatsnewrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.setContentView(R.layout.aboutappwhatsnew);
                    dialog.setTitle(R.string.app_name);
                    LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
                    TextView textView = dialog.findViewById(R.id.textView1);
                    TextView textView2 = dialog.findViewById(R.id.textView2);
                    TextView textView3 = dialog.findViewById(R.id.textView3);
                    TextView textView4 = dialog.findViewById(R.id.textView4);
                    TextView textView5 = dialog.findViewById(R.id.textView5);
                    TextView textView6 = dialog.findViewById(R.id.textView6);

                    textView.setTypeface(SplashActivity.ralewayfont);
                    textView2.setTypeface(SplashActivity.ralewayfont);
                    textView3.setTypeface(SplashActivity.ralewayfont);
                    textView4.setTypeface(SplashActivity.ralewayfont);
                    textView5.setTypeface(SplashActivity.ralewayfont);
                    textView6.setTypeface(SplashActivity.ralewayfont);

                    if (shownightmode) {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                        textView2.setTextColor(getResources().getColor(R.color.darktext));
                        textView.setTextColor(getResources().getColor(R.color.darktext));
                        textView3.setTextColor(getResources().getColor(R.color.darktext));
                        textView4.setTextColor(getResources().getColor(R.color.darktext));

                    } else {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                        textView2.setTextColor(getResources().getColor(R.color.lighttext));
                        textView.setTextColor(getResources().getColor(R.color.lighttext));
                        textView3.setTextColor(getResources().getColor(R.color.lighttext));
                        textView4.setTextColor(getResources().getColor(R.color.lighttext));
                    }

                    TextView yesbutton = dialog.findViewById(R.id.yesbutton);
                    yesbutton.setTypeface(SplashActivity.ralewayfont);
                    yesbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } catch (Exception e) {

                    e.printStackTrace();

                }


            }
        });


        recyclerview3 = findViewById(R.id.recyclerview3);


        // Most-used tiles are laid out three per row; an adapter is attached further down only if
        // the database has rows.
        mostayoutmanager = new GridLayoutManager(this, 3);
        recyclerview3.setLayoutManager(mostayoutmanager);

        // About dialog: same structure as the what's-new dialog but with four text views, all four
        // recoloured for the current theme.
        aboutusrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.setContentView(R.layout.aboutapp);
                    dialog.setTitle(R.string.app_name);
                    LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
                    TextView textView = dialog.findViewById(R.id.textView1);
                    TextView textView2 = dialog.findViewById(R.id.textView2);
                    TextView textView3 = dialog.findViewById(R.id.textView3);
                    TextView textView4 = dialog.findViewById(R.id.textView4);

                    textView.setTypeface(SplashActivity.ralewayfont);
                    textView2.setTypeface(SplashActivity.ralewayfont);
                    textView3.setTypeface(SplashActivity.ralewayfont);
                    textView4.setTypeface(SplashActivity.ralewayfont);

                    if (shownightmode) {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                        textView2.setTextColor(getResources().getColor(R.color.darktext));
                        textView.setTextColor(getResources().getColor(R.color.darktext));
                        textView3.setTextColor(getResources().getColor(R.color.darktext));
                        textView4.setTextColor(getResources().getColor(R.color.darktext));

                    } else {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                        textView2.setTextColor(getResources().getColor(R.color.lighttext));
                        textView.setTextColor(getResources().getColor(R.color.lighttext));
                        textView3.setTextColor(getResources().getColor(R.color.lighttext));
                        textView4.setTextColor(getResources().getColor(R.color.lighttext));
                    }

                    TextView yesbutton = dialog.findViewById(R.id.yesbutton);
                    yesbutton.setTypeface(SplashActivity.ralewayfont);
                    yesbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });


        // Share row: sends a plain-text ACTION_SEND through a chooser, with the app name as
        // subject and a recommendation line followed by the store link built from getPackageName;
        // failures are dropped silently.
        shareapprl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        // Rate row: opens this app's store page, built from getPackageName, through a chooser
        // started in a new task.
        rateusrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), "Share via");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The theme is applied only after every view above has been bound, because changeuitodark
        // and changeuitolight set images and colours on those fields and would find nothing to
        // colour earlier.
        shownightmode = dataProccessor.getNightMode(PrefKeyConstant.shownightmode);

        if (shownightmode) {


            changeuitodark();


        } else {

            changeuitolight();

        }


        // Recently used tiles, also three per row.
        recentlayoutmanager = new GridLayoutManager(this, 3);
        recentrecyclerview.setLayoutManager(recentlayoutmanager);

        // The card is hidden as soon as its grid is set up; the hide is repeated after the list is
        // read so only the branch below can show it.
        recentusedcard.setVisibility(View.GONE);


        // Recently used sites come straight from the database; the result is cast to ArrayList, so
        // DatabaseHandler has to return that concrete type for this line to pass.
        ArrayList<DBSocialMediaModel> recentUsedAllSocialMediaApps = (ArrayList<DBSocialMediaModel>)
                db.getRecentUsedAllSocialMediaApp();


        recentusedcard.setVisibility(View.GONE);

        // Visible only when the list is non-empty and the showrecentused preference is true.
        // Example: three recent rows with the preference false get an adapter but the card stays
        // hidden.
        if (recentUsedAllSocialMediaApps.size() == 0) {

            recentusedcard.setVisibility(View.GONE);


        } else {
            recentadapter = new RecentSeenRecyclerViewAdpater(MainActivity.this, recentUsedAllSocialMediaApps);
            recentrecyclerview.setAdapter(recentadapter);


            // Read as a Boolean and unboxed by the if below; the close dialog on this card writes
            // false under the same key, so a closed card stays hidden on later launches.
            Boolean show_recent_used = dataProccessor.getBool(PrefKeyConstant.showrecentused);

            if (show_recent_used) {

                recentusedcard.setVisibility(View.VISIBLE);

            } else {

                recentusedcard.setVisibility(View.GONE);

            }

        }


        // Settings row: closes the drawer and shows an interstitial; SettingsActivity opens and
        // this activity finishes once the ad closes or fails to load.
        settingsrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                    DrawerLoadGoogleIntertitial();

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }
        });

        // Same pattern as the recent grid, with the showmostused preference deciding visibility
        // when rows exist.
        ArrayList<DBSocialMediaModel> most_used_all_social_media_apps = (ArrayList<DBSocialMediaModel>)
                db.getMostAllSocialMediaApp();


        mostusedcard.setVisibility(View.GONE);

        if (most_used_all_social_media_apps.size() == 0) {

            mostusedcard.setVisibility(View.GONE);


        } else {
            mostseenadapter = new MostSeenRecyclerViewAdpater(MainActivity.this, most_used_all_social_media_apps);
            recyclerview3.setAdapter(mostseenadapter);

            Boolean show_most_used = dataProccessor.getBool(PrefKeyConstant.showmostused);

            if (show_most_used) {

                mostusedcard.setVisibility(View.VISIBLE);
            } else {

                mostusedcard.setVisibility(View.GONE);
            }
        }


        // The close icon on the recent card asks for confirmation first: cancel only dismisses,
        // while yes hides the card and stores false under showrecentused so the check in onCreate
        // keeps it hidden next time.
        closerecentused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.setContentView(R.layout.hiderecent);
                    dialog.setTitle(R.string.app_name);
                    LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
                    TextView textView = dialog.findViewById(R.id.textView1);
                    TextView textView2 = dialog.findViewById(R.id.textView2);

                    textView.setTypeface(SplashActivity.ralewayfont);
                    textView2.setTypeface(SplashActivity.ralewayfont);

                    if (shownightmode) {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                        textView2.setTextColor(getResources().getColor(R.color.darktext));
                        textView.setTextColor(getResources().getColor(R.color.darktext));

                    } else {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                        textView2.setTextColor(getResources().getColor(R.color.lighttext));
                        textView.setTextColor(getResources().getColor(R.color.lighttext));
                    }

                    TextView cancelbutton = dialog.findViewById(R.id.cancelbutton);
                    cancelbutton.setTypeface(SplashActivity.ralewayfont);
                    cancelbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    TextView yesbutton = dialog.findViewById(R.id.yesbutton);
                    yesbutton.setTypeface(SplashActivity.ralewayfont);
                    yesbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            recentusedcard.setVisibility(View.GONE);

                            dataProccessor.setBool(PrefKeyConstant.showrecentused, false);

                            dialog.dismiss();

                        }
                    });
                    dialog.show();

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }
        });


        // Close icon for the most-used card, mirroring the recent card: yes hides it at once and
        // stores false under showmostused.
        closemostused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.setContentView(R.layout.hidemost);
                    dialog.setTitle(R.string.app_name);
                    LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
                    TextView textView = dialog.findViewById(R.id.textView1);
                    TextView textView2 = dialog.findViewById(R.id.textView2);


                    textView.setTypeface(SplashActivity.ralewayfont);
                    textView2.setTypeface(SplashActivity.ralewayfont);

                    if (shownightmode) {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                        textView2.setTextColor(getResources().getColor(R.color.darktext));
                        textView.setTextColor(getResources().getColor(R.color.darktext));

                    } else {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                        textView2.setTextColor(getResources().getColor(R.color.lighttext));
                        textView.setTextColor(getResources().getColor(R.color.lighttext));


                    }

                    TextView cancelbutton = dialog.findViewById(R.id.cancelbutton);
                    cancelbutton.setTypeface(SplashActivity.ralewayfont);
                    cancelbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    TextView yesbutton = dialog.findViewById(R.id.yesbutton);
                    yesbutton.setTypeface(SplashActivity.ralewayfont);
                    yesbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mostusedcard.setVisibility(View.GONE);

                            dataProccessor.setBool(PrefKeyConstant.showmostused, false);

                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }
        });


        // rel1 holds the title bar and rel2 the search bar; the listeners below keep only one of
        // them visible at a time.
        rel1.setVisibility(View.VISIBLE);
        rel2.setVisibility(View.GONE);
        // Search icon: asks for the soft keyboard, focuses the box and, on the first tap since the
        // bar was closed, hides the title row and slides the search row in.
        searchbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    showKeyboard(MainActivity.this);
                    mSearchBoxView.requestFocus();


                    if (!isSearchBoxShowing) {


                        Animation animFadein = AnimationUtils.loadAnimation(MainActivity.this, R.anim.slide_left);
                        rel1.setVisibility(View.GONE);
                        rel2.setVisibility(View.VISIBLE);
                        rel2.startAnimation(animFadein);
                        isSearchBoxShowing = true;


                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });


        // Back arrow of the search bar: hides the keyboard, brings the title row back with the
        // slide animation, resets the grid filter to empty text and marks the bar closed so the
        // next search tap animates again.
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hideKeyboard(MainActivity.this);


                    Animation animFadein = AnimationUtils.loadAnimation(MainActivity.this, R.anim.slide_left);
                    rel1.setVisibility(View.VISIBLE);
                    rel1.startAnimation(animFadein);
                    adapter.FilterData("");

                    rel2.setVisibility(View.GONE);
                    isSearchBoxShowing = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Keyboard search action: only IME_ACTION_SEARCH is handled. The listener returns false on
        // every path, including the blank-query and exception paths, so the event is never
        // reported as consumed.
        mSearchBoxView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        hideKeyboard(MainActivity.this);
                        String query = mSearchBoxView.getText().toString();

                        if (query == null || query.trim().isEmpty()) {
                            // If the query does not contain any words.
                            // There is nothing to search
                            return false;
                        }


                        // The flag is cleared here while the rows stay as they are, so the next
                        // tap on the search icon replays the slide on the already visible search
                        // row.
                        isSearchBoxShowing = false;

                        try {
                            // URLEncoder applies form encoding: spaces become plus signs and
                            // reserved characters are percent-escaped, so cricket & football
                            // becomes cricket+%26+football. UTF-8 is a charset every Java platform
                            // has to support, so the catch does not run in practice.
                            escapedQuery = URLEncoder.encode(query, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }


                        // The request URL is the stored prefix with the encoded query appended; it
                        // is kept in uri so a retry can reuse it without re-reading the box.
                        uri = Uri.parse(SavePref.getBrowser(PrefKeyConstant.defaultbrowsingurl).getLinkurl() +
                                escapedQuery);

                        // Online, WebViewActivity receives the URL under loadurl, googledsearch
                        // set to 1 and the encoded query under searchedquery.
                        if (connectionDetector.isConnectingToInternet()) {
                            try {
                                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                intent.putExtra("loadurl", uri.toString());
                                intent.putExtra("googledsearch", 1);
                                intent.putExtra("searchedquery", "" + escapedQuery);
                                startActivity(intent);

                            } catch (Exception e) {

                                e.printStackTrace();

                            }

                        } else {

                            // This listener has no showNoINTERNETdialog of its own, so the call
                            // resolves to the activity method, whose retry reloads the site list
                            // rather than repeating the search.
                            showNoINTERNETdialog();

                        }


                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                return false;


            }
        });


        // Search button beside the box: the same steps as the keyboard action, but an offline
        // result goes to the dialog declared inside this listener, whose retry reopens the search.
        mSearchVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    hideKeyboard(MainActivity.this);
                    String query = mSearchBoxView.getText().toString();

                    if (query == null || query.trim().isEmpty()) {

                        // If the query does not contain any words.
                        // There is nothing to search
                        return;

                    }
                    isSearchBoxShowing = false;

                    try {
                        escapedQuery = URLEncoder.encode(query, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    uri = Uri.parse(SavePref.getBrowser(PrefKeyConstant.defaultbrowsingurl).getLinkurl() + escapedQuery);

                    if (connectionDetector.isConnectingToInternet()) {

                        Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                        intent.putExtra("loadurl", uri.toString());
                        intent.putExtra("googledsearch", 1);
                        intent.putExtra("searchedquery", "" + escapedQuery);
                        startActivity(intent);

                    } else {

                        showNoINTERNETdialog();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Posted 10 ms later on a Handler bound to the main looper, since the click runs on
            // the main thread. Retry re-checks the connection: online dismisses and opens the
            // saved search URL, offline dismisses and shows the follow-up dialog.
            private void showNoINTERNETdialog() {

                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {

                        try {
                            final Dialog dialog = new Dialog(MainActivity.this);
                            dialog.setContentView(R.layout.nointernetdialog);
                            dialog.setTitle(R.string.app_name);
                            LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
                            TextView textView = dialog.findViewById(R.id.textView1);
                            TextView textView2 = dialog.findViewById(R.id.textView2);

                            textView.setTypeface(SplashActivity.ralewayfont);
                            textView2.setTypeface(SplashActivity.ralewayfont);

                            if (shownightmode) {

                                linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                textView2.setTextColor(getResources().getColor(R.color.darktext));
                                textView.setTextColor(getResources().getColor(R.color.darktext));

                            } else {

                                linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                textView2.setTextColor(getResources().getColor(R.color.lighttext));
                                textView.setTextColor(getResources().getColor(R.color.lighttext));

                            }


                            TextView noneedbtn = dialog.findViewById(R.id.noneedbtn);
                            noneedbtn.setTypeface(SplashActivity.ralewayfont);
                            noneedbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();

                                }
                            });

                            TextView retrybtn = dialog.findViewById(R.id.retrybtn);
                            retrybtn.setTypeface(SplashActivity.ralewayfont);
                            retrybtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    if (connectionDetector.isConnectingToInternet()) {
                                        dialog.dismiss();


                                        try {
                                            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                            intent.putExtra("loadurl", uri.toString());
                                            intent.putExtra("googledsearch", 1);
                                            intent.putExtra("searchedquery", "" + escapedQuery);
                                            startActivity(intent);

                                        } catch (Exception e) {

                                            e.printStackTrace();

                                        }

                                    } else {

                                        dialog.dismiss();

                                        showNoINTERNETdialogagain();

                                    }


                                }
                            });
                            dialog.show();


                        } catch (Exception e) {

                            e.printStackTrace();

                        }


                    }
                }, 10);


            }

            // Follow-up offline dialog with the same layout and theme; each failed retry dismisses
            // it and posts a fresh copy of itself, so the user can keep retrying until connected
            // or leave with the no-need button.
            private void showNoINTERNETdialogagain() {
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {

                        try {
                            final Dialog dialog = new Dialog(MainActivity.this);
                            dialog.setContentView(R.layout.nointernetdialog);
                            dialog.setTitle(R.string.app_name);
                            LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
                            TextView textView = dialog.findViewById(R.id.textView1);
                            TextView textView2 = dialog.findViewById(R.id.textView2);

                            textView.setTypeface(SplashActivity.ralewayfont);
                            textView2.setTypeface(SplashActivity.ralewayfont);


                            if (shownightmode) {

                                linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                textView2.setTextColor(getResources().getColor(R.color.darktext));
                                textView.setTextColor(getResources().getColor(R.color.darktext));

                            } else {

                                linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                textView2.setTextColor(getResources().getColor(R.color.lighttext));
                                textView.setTextColor(getResources().getColor(R.color.lighttext));

                            }


                            TextView noneedbtn = dialog.findViewById(R.id.noneedbtn);
                            noneedbtn.setTypeface(SplashActivity.ralewayfont);
                            noneedbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();

                                }
                            });

                            TextView retrybtn = dialog.findViewById(R.id.retrybtn);
                            retrybtn.setTypeface(SplashActivity.ralewayfont);
                            retrybtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    if (connectionDetector.isConnectingToInternet()) {
                                        dialog.dismiss();


                                        Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                        intent.putExtra("loadurl", uri.toString());
                                        intent.putExtra("googledsearch", 1);
                                        intent.putExtra("searchedquery", "" + escapedQuery);
                                        startActivity(intent);

                                    } else {

                                        dialog.dismiss();

                                        showNoINTERNETdialogagain();

                                    }


                                }
                            });
                            dialog.show();


                        } catch (Exception e) {

                            e.printStackTrace();


                        }


                    }
                }, 10);


            }
        });


        // Filters the main grid on every edit by passing the full current text to the adapter;
        // only afterTextChanged does any work.
        mSearchBoxView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String query = mSearchBoxView.getText().toString();


                    adapter.FilterData(query);


                } catch (Exception e) {

                    e.printStackTrace();

                }
            }

        });

        // History row: closes the drawer and loads an interstitial; on close or on load failure it
        // opens DateWiseHistoryActivity and finishes this activity.
        historyrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);

                    // A new ad object is built for each tap and stored in the shared field,
                    // replacing any earlier one.
                    mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(MainActivity.this);
                    mInterstitialAd.setAdUnitId(Utils.Interstitial);

                    mInterstitialAd.loadAd(new AdRequest.Builder().build());

                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {

                            Intent intent = new Intent(MainActivity.this, DateWiseHistoryActivity.class);
                            startActivity(intent);
                            finish();

                        }

                        @Override
                        public void onAdClosed() {

                            Intent intent = new Intent(MainActivity.this, DateWiseHistoryActivity.class);
                            startActivity(intent);
                            finish();


                        }

                        @Override
                        public void onAdLeftApplication() {

                        }

                        @Override
                        public void onAdOpened() {

                        }
                    });
                } catch (Exception e) {

                    e.printStackTrace();

                }


            }
        });


        // The drawer layout is bound only here, after all drawer row listeners were created; those
        // listeners read the field when clicked.
        mDrawerLayout = findViewById(R.id.drawer_layout);

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        setupDrawerToggle();

        draweropenicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap registers the toggle held from the previous setupDrawerToggle call,
                // then builds and syncs a new one before opening the left drawer.
                mDrawerLayout.setDrawerListener(mDrawerToggle);
                setupDrawerToggle();
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }

        });


        // Main site grid, three tiles per row; its adapter comes from the database once the list
        // is loaded.
        layoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(layoutManager);


        recyclerview.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerview, new
                RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Stored before anything else so the ad callbacks, which run later, open the tile
                // that was tapped.
                pos = position;
                try {


                    // Online taps update the stored row and go through an interstitial; offline
                    // taps skip the database and show a dialog that keeps the position.
                    if (connectionDetector.isConnectingToInternet()) {


                        // Looks the tile's row up by its app name and writes back a model rebuilt
                        // from that row's id, app id, name, link, logo and three counters.
                        DBSocialMediaModel socialMediaAppData = db.getSocialMediaApp(dbSocialMediaModels.get(position).getApp_name());

                        db.updateSocialMediaData(new DBSocialMediaModel(socialMediaAppData.getId(),
                                socialMediaAppData.getAppid(), socialMediaAppData.getApp_name(), socialMediaAppData
                                .getApp_link(), socialMediaAppData.getImg_logo_url(), socialMediaAppData.getCounter(),
                                socialMediaAppData.getMostcounter(), socialMediaAppData.getDatecounter()));

                        // Logs the values read from the row, up to the first counter.
                        Log.e("DBENTRIES", socialMediaAppData.getId() + " " + socialMediaAppData.getAppid() + " " +
                                socialMediaAppData.getApp_name() + " " + socialMediaAppData.getApp_link() + " " +
                                socialMediaAppData.getImg_logo_url() + " " + socialMediaAppData.getCounter());

                        if (position % 2 == 0) {
                            LoadGoogleIntertitial();

                        } else {

                            LoadGoogleIntertitial();

                        }


                    } else {

                        showNoINTERNETdialog(position);

                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            // Offline dialog for a tile, posted after 10 ms; retry, once online, opens the tile's
            // link from dbSocialMediaModels directly, with no ad and no database update, and
            // otherwise shows the repeating variant.
            private void showNoINTERNETdialog(final int position) {

                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {

                        try {
                            final Dialog dialog = new Dialog(MainActivity.this);
                            dialog.setContentView(R.layout.nointernetdialog);
                            dialog.setTitle(R.string.app_name);


                            LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
                            TextView textView = dialog.findViewById(R.id.textView1);
                            TextView textView2 = dialog.findViewById(R.id.textView2);

                            textView.setTypeface(SplashActivity.ralewayfont);
                            textView2.setTypeface(SplashActivity.ralewayfont);


                            if (shownightmode) {

                                linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                textView2.setTextColor(getResources().getColor(R.color.darktext));
                                textView.setTextColor(getResources().getColor(R.color.darktext));

                            } else {

                                linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                textView2.setTextColor(getResources().getColor(R.color.lighttext));
                                textView.setTextColor(getResources().getColor(R.color.lighttext));

                            }


                            TextView noneedbtn = dialog.findViewById(R.id.noneedbtn);
                            noneedbtn.setTypeface(SplashActivity.ralewayfont);
                            noneedbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();

                                }
                            });

                            TextView retrybtn = dialog.findViewById(R.id.retrybtn);
                            retrybtn.setTypeface(SplashActivity.ralewayfont);
                            retrybtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    if (connectionDetector.isConnectingToInternet()) {
                                        dialog.dismiss();


                                        Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                        intent.putExtra("loadurl", dbSocialMediaModels.get(position).getApp_link());
                                        startActivity(intent);

                                    } else {

                                        dialog.dismiss();

                                        showNoINTERNETdialogagain(position);

                                    }

                                }
                            });
                            dialog.show();


                        } catch (Exception e) {

                            e.printStackTrace();

                        }


                    }
                }, 10);


            }

            // Repeating variant for tiles: each failed retry dismisses the dialog and posts a new
            // one for the same position.
            private void showNoINTERNETdialogagain(final int position) {

                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {

                        try {
                            final Dialog dialog = new Dialog(MainActivity.this);
                            dialog.setContentView(R.layout.nointernetdialog);
                            dialog.setTitle(R.string.app_name);


                            LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
                            TextView textView = dialog.findViewById(R.id.textView1);
                            TextView textView2 = dialog.findViewById(R.id.textView2);

                            textView.setTypeface(SplashActivity.ralewayfont);
                            textView2.setTypeface(SplashActivity.ralewayfont);


                            if (shownightmode) {

                                linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                textView2.setTextColor(getResources().getColor(R.color.darktext));
                                textView.setTextColor(getResources().getColor(R.color.darktext));

                            } else {

                                linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                textView2.setTextColor(getResources().getColor(R.color.lighttext));
                                textView.setTextColor(getResources().getColor(R.color.lighttext));

                            }


                            TextView noneedbtn = dialog.findViewById(R.id.noneedbtn);
                            noneedbtn.setTypeface(SplashActivity.ralewayfont);
                            noneedbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();

                                }
                            });

                            TextView retrybtn = dialog.findViewById(R.id.retrybtn);
                            retrybtn.setTypeface(SplashActivity.ralewayfont);
                            retrybtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    if (connectionDetector.isConnectingToInternet()) {
                                        dialog.dismiss();


                                        Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                        intent.putExtra("loadurl", dbSocialMediaModels.get(position).getApp_link());
                                        startActivity(intent);

                                    } else {

                                        dialog.dismiss();

                                        showNoINTERNETdialogagain(position);

                                    }

                                }
                            });
                            dialog.show();


                        } catch (Exception e) {

                            e.printStackTrace();

                        }


                    }
                }, 10);


            }

            // Long presses on tiles are ignored.
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));


        // Initial load when online: the request goes out first and, because its response arrives
        // later, any rows already in the database are shown straight away; the parse callback then
        // rebuilds the grid from the refreshed table. Offline, the grid gets no adapter here and
        // the activity-level dialog's retry performs this same load.
        if (connectionDetector.isConnectingToInternet()) {
            try {

                makeJsonObjectRequest("https://appbackend.example/world_sports");


                if (!(db.getAllSocialMediaApp().isEmpty())) {

                    // The three ordering checks are independent and ignore case, so a stored value
                    // such as NAME selects getAsName. A value matching none leaves
                    // dbSocialMediaModels unchanged, which is null on the first load, so the
                    // adapter is then built with null.
                    String orderby = dataProccessor.getStr(PrefKeyConstant.ORDERBYONHOME);
                    if (orderby.equalsIgnoreCase("Priority")) {
                        dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAllSocialMediaApp();
                    }

                    if (orderby.equalsIgnoreCase("Name")) {
                        dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsName();
                    }
                    if (orderby.equalsIgnoreCase("Browsing History")) {
                        dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsBrowsingHistory();
                    }


                    adapter = new RecyclerViewAdpater(MainActivity.this, dbSocialMediaModels);
                    recyclerview.setAdapter(adapter);


                }

            } catch (Exception e) {

                e.printStackTrace();

            }

        } else {

            showNoINTERNETdialog();
        }


    } catch (Exception e) {

        e.printStackTrace();

    }

    }


    /**
     * Activity-level offline dialog, posted after 10 ms; retry, once online, dismisses it,
     * requests the list and, if the table already has rows, rebuilds the grid in the stored order.
     * Still offline, it dismisses and shows the repeating variant.
     */
    private void showNoINTERNETdialog() {

        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {

                try {
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.setContentView(R.layout.nointernetdialog);
                    dialog.setTitle(R.string.app_name);


                    LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
                    TextView textView = dialog.findViewById(R.id.textView1);
                    TextView textView2 = dialog.findViewById(R.id.textView2);

                    textView.setTypeface(SplashActivity.ralewayfont);
                    textView2.setTypeface(SplashActivity.ralewayfont);

                    if (shownightmode) {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                        textView2.setTextColor(getResources().getColor(R.color.darktext));
                        textView.setTextColor(getResources().getColor(R.color.darktext));

                    } else {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                        textView2.setTextColor(getResources().getColor(R.color.lighttext));
                        textView.setTextColor(getResources().getColor(R.color.lighttext));

                    }


                    TextView noneedbtn = dialog.findViewById(R.id.noneedbtn);
                    noneedbtn.setTypeface(SplashActivity.ralewayfont);
                    noneedbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                        }
                    });

                    TextView retrybtn = dialog.findViewById(R.id.retrybtn);
                    retrybtn.setTypeface(SplashActivity.ralewayfont);
                    retrybtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (connectionDetector.isConnectingToInternet()) {

                                dialog.dismiss();

                                // Same load as the end of onCreate: the network refresh is queued
                                // and the current table is shown meanwhile.
                                makeJsonObjectRequest("https://appbackend.example/world_sports");


                                if (!(db.getAllSocialMediaApp().isEmpty())) {


                                    try {
                                        String orderby = dataProccessor.getStr(PrefKeyConstant.ORDERBYONHOME);
                                        if (orderby.equalsIgnoreCase("Priority")) {
                                            dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db
                                                    .getAllSocialMediaApp();
                                        }

                                        if (orderby.equalsIgnoreCase("Name")) {
                                            dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsName();
                                        }
                                        if (orderby.equalsIgnoreCase("Browsing History")) {
                                            dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db
                                                    .getAsBrowsingHistory();
                                        }



                                        adapter = new RecyclerViewAdpater(MainActivity.this, dbSocialMediaModels);
                                        recyclerview.setAdapter(adapter);


                                    } catch (Exception e) {

                                        e.printStackTrace();

                                    }

                                }


                            } else {

                                dialog.dismiss();

                                showNoINTERNETdialogagain();

                            }
                        }
                    });
                    dialog.show();


                } catch (Exception e) {

                    e.printStackTrace();

                }


            }
        }, 10);


    }

    /**
     * Repeating version of the dialog above: when online the retry runs the same load, and when
     * still offline it posts another copy of itself.
     */
    private void showNoINTERNETdialogagain() {

        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {

                try {
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.setContentView(R.layout.nointernetdialog);
                    dialog.setTitle(R.string.app_name);


                    LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
                    TextView textView = dialog.findViewById(R.id.textView1);
                    TextView textView2 = dialog.findViewById(R.id.textView2);

                    textView.setTypeface(SplashActivity.ralewayfont);
                    textView2.setTypeface(SplashActivity.ralewayfont);


                    if (shownightmode) {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                        textView2.setTextColor(getResources().getColor(R.color.darktext));
                        textView.setTextColor(getResources().getColor(R.color.darktext));

                    } else {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                        textView2.setTextColor(getResources().getColor(R.color.lighttext));
                        textView.setTextColor(getResources().getColor(R.color.lighttext));

                    }


                    TextView noneedbtn = dialog.findViewById(R.id.noneedbtn);
                    noneedbtn.setTypeface(SplashActivity.ralewayfont);
                    noneedbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                        }
                    });

                    TextView retrybtn = dialog.findViewById(R.id.retrybtn);
                    retrybtn.setTypeface(SplashActivity.ralewayfont);
                    retrybtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            try {

                                if (connectionDetector.isConnectingToInternet()) {

                                    dialog.dismiss();

                                    makeJsonObjectRequest("https://appbackend.example/world_sports");


                                    if (!(db.getAllSocialMediaApp().isEmpty())) {


                                        String orderby = dataProccessor.getStr(PrefKeyConstant.ORDERBYONHOME);
                                        if (orderby.equalsIgnoreCase("Priority")) {
                                            dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db
                                                    .getAllSocialMediaApp();
                                        }

                                        if (orderby.equalsIgnoreCase("Name")) {
                                            dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsName();
                                        }
                                        if (orderby.equalsIgnoreCase("Browsing History")) {
                                            dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db
                                                    .getAsBrowsingHistory();
                                        }

                                        adapter = new RecyclerViewAdpater(MainActivity.this, dbSocialMediaModels);
                                        recyclerview.setAdapter(adapter);

                                    }


                                } else {

                                    dialog.dismiss();

                                    showNoINTERNETdialogagain();

                                }

                            } catch (Exception e) {

                                e.printStackTrace();

                            }


                        }
                    });
                    dialog.show();


                } catch (Exception e) {

                    e.printStackTrace();


                }
            }
        }, 10);


    }


    /**
     * Sends a GET through the shared Volley queue held by AppController. The response string is
     * logged and parsed; an error is only logged, so the grid keeps whatever the database already
     * gave it.
     */
    private void makeJsonObjectRequest(String url) {


        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.e("RESPONSE", response);
                        parseSocialMediaApps(response);


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("tagg", "Error: " + error.getMessage());

                    }
                }
        );
        // Initial timeout of 5000 ms, longer than Volley's default, with the library's default
        // retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest);


    }


    /**
     * Expects a JSON object whose data array holds objects with string fields id, app_name,
     * app_img, img_logo_url and app_link. Each entry is added to the show-hide list and inserted
     * into the table if its name is new; afterwards the grid is rebuilt from the table in the
     * stored order. Volley delivers responses on the main thread, so setting the adapter here runs
     * on the UI thread.
     */
    private void parseSocialMediaApps(String response) {
        String id, app_name, app_link, app_img, img_logo_url;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing data key or a missing field in any entry throws JSONException and ends the
            // loop early: entries before it are already stored, the grid is not rebuilt and a
            // toast shows the parser message.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // Cleared before the loop so each response replaces the list; an empty data array
            // leaves it empty and inserts nothing.
            arrayListshowhide.clear();

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject1 = jsonArray.getJSONObject(i);


                id = jsonObject1.getString("id");
                app_name = jsonObject1.getString("app_name");
                app_img = jsonObject1.getString("app_img");
                img_logo_url = jsonObject1.getString("img_logo_url");
                app_link = jsonObject1.getString("app_link");


                ShowHideSocialMediaModel socialMediaModel = new ShowHideSocialMediaModel();
                // The final true marks each fetched site as shown.
                socialMediaModel.setSocialMediaModel(id, app_name, app_img, img_logo_url, app_link, true);
                arrayListshowhide.add(socialMediaModel);


                // Deduplicates by app_name only: a site whose name is already stored is skipped
                // even if its link or logo changed, and a renamed site is inserted as a new row.
                // Example: a second response carrying the same name with a new link leaves the
                // stored link untouched.
                boolean seen = checkSeenItemDB(new DBSocialMediaModel(1, id, app_name,
                        app_link, img_logo_url, 0, 0, 0));


                if (!seen) {

                    // New rows are built with 1 as the id argument and all three counters at zero.
                    db.addSocialMediaAppData(new DBSocialMediaModel(1, id, app_name, app_link, img_logo_url, 0, 0, 0));

                }


            }

            // Same ordering rule as in onCreate; the adapter is rebuilt so newly inserted rows
            // appear.
            String orderby = dataProccessor.getStr(PrefKeyConstant.ORDERBYONHOME);
            if (orderby.equalsIgnoreCase("Priority")) {
                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAllSocialMediaApp();
            }

            if (orderby.equalsIgnoreCase("Name")) {
                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsName();
            }
            if (orderby.equalsIgnoreCase("Browsing History")) {
                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsBrowsingHistory();
            }


            adapter = new RecyclerViewAdpater(MainActivity.this, dbSocialMediaModels);
            recyclerview.setAdapter(adapter);


        } catch (final JSONException e) {
            Log.e("tagg", "Json parsing error: " + e.getMessage());
            // The toast is posted through runOnUiThread and repeats the parser's own message.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        }


    }


    /**
     * Returns true when the database holds at least one row for the given name, and false for a
     * null or empty result. The lookup already filters by name, and checkforseenDB confirms an
     * exact match on each returned row, stopping at the first.
     */
    public boolean checkSeenItemDB(DBSocialMediaModel itemSeen) {


        boolean flag = false;


        List<DBSocialMediaModel> itemsSeenlist = db.getSocialMediaDataList(itemSeen.getApp_name());

        if (itemsSeenlist != null) {
            for (DBSocialMediaModel item : itemsSeenlist) {
                if (checkforseenDB(item, itemSeen)) {
                    Log.d("Check", "" + item);
                    flag = true;
                    break;
                }
            }
        } else {
            flag = false;
        }

        return flag;
    }

    /**
     * Exact, case-sensitive name comparison: Cricket and cricket count as different sites.
     */
    public boolean checkforseenDB(DBSocialMediaModel item1, DBSocialMediaModel item2) {


        if (item1.getApp_name().equals(item2.getApp_name())) {

            return true;
        }
        return false;


    }


    /**
     * Creates a new toggle for the drawer with app_name as both accessibility strings and syncs
     * its indicator state; the new toggle replaces the one held in mDrawerToggle.
     */
    void setupDrawerToggle() {

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.app_name,
                R.string.app_name);
        mDrawerToggle.syncState();
    }


    /**
     * super is not called, so back never closes the activity by itself; an exit dialog is posted
     * 10 ms later, and leaving goes through its not-now button. The handler is a final local so
     * the store-opening paths can clear its queue.
     */
    @Override
    public void onBackPressed() {

        final Handler handler = new Handler();


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    dialogcutom = new Dialog(MainActivity.this);
                    // requestWindowFeature has to run before setContentView, which the platform
                    // enforces; FEATURE_NO_TITLE removes the dialog's title area.
                    dialogcutom.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialogcutom.setContentView(R.layout.custom);
                    dialogcutom.setTitle(R.string.app_name);

                    Window window = dialogcutom.getWindow();
                    WindowManager.LayoutParams wlp = window.getAttributes();

                    // Centres the window, removes the dim behind it and stretches it to fill the
                    // screen.
                    wlp.gravity = Gravity.CENTER;
                    wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    window.setAttributes(wlp);
                    dialogcutom.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                            .LayoutParams.MATCH_PARENT);
                    dialogcutom.show();


                    mSmileRating = dialogcutom.findViewById(R.id.ratingView);
                    // Smiley choice: 3 and 4 open this app's store page and close the dialog,
                    // while -1, 0, 1 and 2 only show a thanks toast and leave the dialog open.
                    mSmileRating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
                        @Override
                        public void onSmileySelected(int smiley, boolean reselected) {
                            // Smiley values: -1 none, 0 terrible, 1 bad, 2 okay, 3 good, 4 great.
                            switch (smiley) {
                                case 1:
                                    Log.i(TAG, "Bad");
                                    Toast.makeText(getApplicationContext(), "Thank you!", Toast.LENGTH_SHORT).show();
                                    break;
                                case 3:
                                    Log.i(TAG, "Good");
                                    Intent i = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=" +
                                                    getPackageName())), "Share via");
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Clears anything still queued on this handler before leaving
                                    // for the store.
                                    handler.removeCallbacksAndMessages(null);
                                    startActivity(i);
                                    dialogcutom.dismiss();
                                    break;
                                case 4:
                                    Log.i(TAG, "Great");
                                    Intent i1 = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=" +
                                                    getPackageName())), "Share via");
                                    i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    handler.removeCallbacksAndMessages(null);
                                    startActivity(i1);

                                    dialogcutom.dismiss();

                                    break;
                                case -1:
                                    Log.i(TAG, "None");

                                    Toast.makeText(getApplicationContext(), "Thank you!", Toast.LENGTH_SHORT).show();

                                    break;
                                case 2:
                                    Log.i(TAG, "Okay");

                                    Toast.makeText(getApplicationContext(), "Thank you!", Toast.LENGTH_SHORT).show();

                                    break;
                                case 0:
                                    Log.i(TAG, "Terrible");
                                    Toast.makeText(getApplicationContext(), "Thank you!", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    });


                    // The numeric rating and the reselected flag are only logged.
                    mSmileRating.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
                        @Override
                        public void onRatingSelected(int level, boolean reselected) {
                            Log.i(TAG, "Rated as: " + level + " - " + reselected);
                        }
                    });

                    // The bold face is loaded from the app assets each time the dialog is built.
                    Typeface custom_font = Typeface.createFromAsset(getAssets(), "ralewaybold.ttf");
                    mSmileRating.setTypeface(custom_font);

                    LinearLayout linearLayout = dialogcutom.findViewById(R.id.linearlayout);
                    TextView textView = dialogcutom.findViewById(R.id.textView1);
                    TextView textView2 = dialogcutom.findViewById(R.id.textView2);
                    TextView textView3 = dialogcutom.findViewById(R.id.textView3);


                    // Three-column grid for the app list; the field is reassigned for each dialog,
                    // so a late getInterAds response fills the grid of the most recently built
                    // one.
                    recyclerviewinterads = dialogcutom.findViewById(R.id.recyclerviewinterads);
                    layoutManagerinterads = new GridLayoutManager(MainActivity.this, 3);
                    recyclerviewinterads.setLayoutManager(layoutManagerinterads);


                    // The container is looked up before refreshAd1 because its load callback
                    // writes into nativeAdContainer.
                    if(Utils.isOnline(getApplicationContext())){
                        nativeAdContainer = dialogcutom.findViewById(R.id.native_ad_container);
                        refreshAd1();

                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();

                    }




                    // The app list is requested whether or not the device is online; a failure is
                    // only logged and the grid stays empty.
                    getInterAds("https://appbackend.example/GetNews/get_app_list_kanv");


                    textView.setTypeface(SplashActivity.ralewayfont);
                    textView2.setTypeface(SplashActivity.ralewayfont);
                    textView3.setTypeface(SplashActivity.ralewayfont);


                    if (shownightmode) {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                        textView2.setTextColor(getResources().getColor(R.color.darktext));
                        textView.setTextColor(getResources().getColor(R.color.darktext));
                        textView3.setTextColor(getResources().getColor(R.color.darktext));


                    } else {

                        linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));


                        textView.setTextColor(getResources().getColor(R.color.lighttext));
                        textView2.setTextColor(getResources().getColor(R.color.lighttext));
                        textView3.setTextColor(getResources().getColor(R.color.lighttext));

                    }

                    // Not now: finishAffinity finishes this activity and those below it in the
                    // task that share its affinity, then the dialog is dismissed.
                    TextView tv_dialog_not_now = dialogcutom.findViewById(R.id.tv_dialog_not_now);
                    tv_dialog_not_now.setTypeface(SplashActivity.ralewayfont);
                    tv_dialog_not_now.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            finishAffinity();
                            dialogcutom.dismiss();
                        }
                    });

                    // Yes-sure button: clears the handler queue, opens the store page chooser and
                    // dismisses the dialog without finishing the activity.
                    TextView tv_dialog_yes_sure = dialogcutom.findViewById(R.id.tv_dialog_yes_sure);
                    tv_dialog_yes_sure.setTypeface(SplashActivity.ralewayfont);
                    tv_dialog_yes_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent i = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())
                            ), "Share via");
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            handler.removeCallbacksAndMessages(null);
                            startActivity(i);
                            dialogcutom.dismiss();

                        }
                    });

                    dialogcutom.show();


                } catch (Exception e) {

                    e.printStackTrace();

                }
            }

            // Fetches the app list for the exit dialog; the JSON has the same shape as the site
            // list. Entries go into interadsarrayList, and the grid adapter is recreated after
            // each added entry, so the last adapter holds the whole list.
            private void getInterAds(String url) {

                try {


                    StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                            new Response.Listener<String>() {

                                @Override
                                public void onResponse(String response) {
                                    Log.e("RESPONSE", response);


                                    // Cleared before parsing so a new response replaces the
                                    // previous list; a JSON error part-way keeps the entries read
                                    // so far.
                                    interadsarrayList.clear();


                                    String id, app_name, app_link, app_img, img_logo_url;
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);


                                            id = jsonObject1.getString("id");
                                            app_name = jsonObject1.getString("app_name");
                                            app_img = jsonObject1.getString("app_img");
                                            img_logo_url = jsonObject1.getString("img_logo_url");
                                            app_link = jsonObject1.getString("app_link");


                                            InterAdsModel interAdsModel = new InterAdsModel();
                                            interAdsModel.setInterAdsModel(id, app_name, app_img, img_logo_url, app_link);
                                            interadsarrayList.add(interAdsModel);


                                            adapterinterads = new InterAdsRecyclerViewAdpater(MainActivity.this, interadsarrayList);
                                            recyclerviewinterads.setAdapter(adapterinterads);


                                        }

                                    } catch (final JSONException e) {
                                        Log.e("tagg", "Json parsing error: " + e.getMessage());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(MainActivity.this, "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        });

                                    }


                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    VolleyLog.e("tagg", "Error: " + error.getMessage());

                                }
                            }
                    );
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AppController.getInstance().addToRequestQueue(stringRequest);


                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

        }, 10);
    }

    /**
     * Loads a large unified native ad; when it arrives, the google_native layout is inflated,
     * filled and put in place of whatever nativeAdContainer held. Load failures are ignored and
     * the container is left as it was.
     */
    private void refreshAd1() {

        AdLoader.Builder builder = new AdLoader.Builder(this, Utils.Native_Large);

        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout
                                .google_native, null);
                        populateUnifiedNativeAdView1(unifiedNativeAd, adView);
                        nativeAdContainer.removeAllViews();
                        nativeAdContainer.addView(adView);

                    }

                });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Binds a unified native ad to its view: video content goes to the MediaView and hides the
     * image, otherwise the first image is shown and the MediaView hidden. Text assets are copied
     * into their views, the icon is hidden when absent, and price and store become INVISIBLE,
     * keeping their space, when absent. setNativeAd comes last, after every asset view is
     * registered and filled.
     */
    private void populateUnifiedNativeAdView1(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {



        VideoController vc = nativeAd.getVideoController();
        // The video-end callback only runs the default behaviour.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });




        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);


        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAd.getImages();

            // An empty image list makes get(0) throw; the exception is swallowed and the image
            // view stays empty.
            try {



                mainImageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e) {

            }


        }



        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // GONE removes the icon's space when there is no icon, while the price and store checks
        // below use INVISIBLE so the layout keeps their slots.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ImageView imageView = ((ImageView) adView.getIconView());
            imageView.setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }







        adView.setNativeAd(nativeAd);


    }


    /**
     * Light theme: sets the status bar colour, swaps drawer and close icons to their gray versions
     * and applies the light text, card and background colours. toolbartitle and toolbar are each
     * set twice, and the later values, lighttoolbartoolbartext and lighttoolbar, are the ones
     * shown.
     */
    private void changeuitolight() {

        try {

            setStatusBarColor("#1680d6");

            shareappiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_share_app_gray));
            rateusiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_us_gray));
            contactusiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_contact_gray));
            feedbackiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_feedback_gray));
            privacypolicyiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_privacy_policy_gray));
            whatsnewiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_whats_new_gray));
            aboutustv.setImageDrawable(getResources().getDrawable(R.drawable.ic_about_us_gray));
            historyiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_history_gray));
            settingsiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_gray));

            closerecentused.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_gray));
            closemostused.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_gray));


            toolbartitle.setTextColor(getResources().getColor(R.color.lighttext));
            settingstv.setTextColor(getResources().getColor(R.color.lighttext));
            shareapptv.setTextColor(getResources().getColor(R.color.lighttext));
            rateustv.setTextColor(getResources().getColor(R.color.lighttext));
            contactustv.setTextColor(getResources().getColor(R.color.lighttext));
            removeadspro.setTextColor(getResources().getColor(R.color.lighttext));

            givefeedbacksuggesstionstv.setTextColor(getResources().getColor(R.color.lighttext));
            privacypolicytv.setTextColor(getResources().getColor(R.color.lighttext));
            whatsnewtv.setTextColor(getResources().getColor(R.color.lighttext));
            aboutapptv.setTextColor(getResources().getColor(R.color.lighttext));
            historytv.setTextColor(getResources().getColor(R.color.lighttext));
            tv3.setTextColor(getResources().getColor(R.color.lighttext));
            tv2.setTextColor(getResources().getColor(R.color.lighttext));
            tv1.setTextColor(getResources().getColor(R.color.lighttext));
            toolbartitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));

            allsitescard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            recentusedcard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            mostusedcard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            drawerlinearlayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
            drawerscrollview.setBackgroundColor(getResources().getColor(R.color.lightbg));
            drawertoplayout.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));

            toolbar.setBackgroundColor(getResources().getColor(R.color.lightcardbg));
            toolbar.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));

            scrollView.setBackgroundColor(getResources().getColor(R.color.lightbg));

            view1.setBackgroundColor(getResources().getColor(R.color.lighttext));
            view2.setBackgroundColor(getResources().getColor(R.color.lighttext));
        } catch (Exception e) {

            e.printStackTrace();

        }


    }

    /**
     * Dark theme counterpart: a black status bar, the default icons and the dark colour set; here
     * too the later toolbar title and toolbar colours, darktoolbartoolbartext and darktoolbar,
     * win. The status bar call sits outside the try, but setStatusBarColor catches its own
     * exceptions.
     */
    private void changeuitodark() {

        setStatusBarColor("#000000");

        try {
            shareappiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_share_app));
            rateusiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_us));
            contactusiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_contact));
            feedbackiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_feedback));
            privacypolicyiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_privacy_policy));
            whatsnewiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_whats_new));
            aboutustv.setImageDrawable(getResources().getDrawable(R.drawable.ic_about_us));
            historyiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_history));
            settingsiv.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting));

            closerecentused.setImageDrawable(getResources().getDrawable(R.drawable.ic_close));
            closemostused.setImageDrawable(getResources().getDrawable(R.drawable.ic_close));


            toolbartitle.setTextColor(getResources().getColor(R.color.darktext));
            settingstv.setTextColor(getResources().getColor(R.color.darktext));
            shareapptv.setTextColor(getResources().getColor(R.color.darktext));
            rateustv.setTextColor(getResources().getColor(R.color.darktext));
            contactustv.setTextColor(getResources().getColor(R.color.darktext));
            removeadspro.setTextColor(getResources().getColor(R.color.darktext));

            givefeedbacksuggesstionstv.setTextColor(getResources().getColor(R.color.darktext));
            privacypolicytv.setTextColor(getResources().getColor(R.color.darktext));
            whatsnewtv.setTextColor(getResources().getColor(R.color.darktext));
            aboutapptv.setTextColor(getResources().getColor(R.color.darktext));
            historytv.setTextColor(getResources().getColor(R.color.darktext));
            tv3.setTextColor(getResources().getColor(R.color.darktext));
            tv2.setTextColor(getResources().getColor(R.color.darktext));
            tv1.setTextColor(getResources().getColor(R.color.darktext));
            toolbartitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));

            allsitescard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            recentusedcard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            mostusedcard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            drawerlinearlayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
            drawertoplayout.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
            toolbar.setBackgroundColor(getResources().getColor(R.color.darkcardbg));
            drawerscrollview.setBackgroundColor(getResources().getColor(R.color.darkbg));


            toolbar.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
            scrollView.setBackgroundColor(getResources().getColor(R.color.darkbg));


            view1.setBackgroundColor(getResources().getColor(R.color.darktext));
            view2.setBackgroundColor(getResources().getColor(R.color.darktext));
        } catch (Exception e) {

            e.printStackTrace();

        }


    }


    /**
     * Hides the soft keyboard for the focused view's window; when nothing has focus, a new
     * unattached View is used so there is an object to ask for a window token. Exceptions are
     * printed.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity
                    .INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Requests the soft keyboard with SHOW_IMPLICIT for the view that has focus when called;
     * exceptions are printed.
     */
    private static void showKeyboard(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Runs only on API 21 and above, where Window.setStatusBarColor exists. Color.parseColor
     * throws on a malformed string, which the catch prints. Example: dark mode passes #000000,
     * which equals Color.BLACK, so with a black navigation bar the system-bar flag is cleared; the
     * light-mode colour is not black, so the flag is added before the colour is set.
     */
    public void setStatusBarColor(String code) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                int color = Color.parseColor(code);
                if (color == Color.BLACK && window.getNavigationBarColor() == Color.BLACK) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }

                window.setStatusBarColor(color);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Used for tile taps: loads a fresh interstitial and shows it once loaded. When it closes or
     * fails, WebViewActivity opens the link of dbSocialMediaModels at pos, and this activity stays
     * open underneath.
     */
    public void LoadGoogleIntertitial() {
        {


            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(Utils.Interstitial);

            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {

                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    // pos is read when the callback fires, so if another tile is tapped before
                    // this ad finishes, the link of the newer tap opens.
                    intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                    startActivity(intent);

                }

                @Override
                public void onAdClosed() {

                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                    startActivity(intent);

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }
            });
        }
    }

    /**
     * Audience Network interstitial for tiles: a non-cancelable loading dialog covers the screen
     * until the ad loads, when it is dismissed and the ad shown, or fails, when it is dismissed
     * and the link opens. Closing a shown ad opens the link at pos.
     */
    public void LoadFBIntertitial() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_loading);
        dialog.show();

        interstitialAd = new InterstitialAd(this, Utils.fb_Intestitial);
        com.facebook.ads.InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {


                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                startActivity(intent);


            }

            @Override
            public void onError(Ad ad, AdError adError) {

                dialog.dismiss();
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("loadurl", dbSocialMediaModels.get(pos).getApp_link());
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    dialog.dismiss();
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.setAdListener(listener);

        interstitialAd.loadAd();
    }


    /**
     * Loads a small app-install native ad into fl_adplaceholder, replacing its children when the
     * ad arrives; failures are ignored.
     */
    private void refreshAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this,  Utils.Native_Small);
        // Prepare the AdLoader with a native app install format
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.google_native_banner, null);
                populateAppInstallAdView(appInstallAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Prepare the AdLoader with an AdListener
        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();

        // Load the Ad
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Registers the headline, body, call-to-action and icon views, fills them from the ad, then
     * attaches the ad to the view last.
     */
    private void populateAppInstallAdView(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {
        // Set the AppInstallAdView view objects.
        adView.setHeadlineView(adView.findViewById(R.id.tvHeader));
        adView.setBodyView(adView.findViewById(R.id.tvDescription));
        adView.setCallToActionView(adView.findViewById(R.id.btnAction));
        adView.setIconView(adView.findViewById(R.id.ivLogo));
        // Populate the AppInstallAdView using methods from the AppInstallAd object.
        ((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(appInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(appInstallAd.getIcon().getDrawable());
        // Register the ad with its view.
        adView.setNativeAd(appInstallAd);
    }

    /**
     * Loads an Audience Network native banner; onAdLoaded ignores any ad other than the one held
     * in nativeBannerAd, so a request replaced before it finishes does not inflate a view. Errors
     * are ignored.
     */
    public void NativeBanner() {

        nativeBannerAd = new NativeBannerAd(this, Utils.fb_Native_Banner);
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                inflateAd(nativeBannerAd);


            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeBannerAd.setAdListener(listener);

        nativeBannerAd.loadAd();


    }

    /**
     * Unregisters any earlier view, inflates fb_native_banner without attaching it, then adds it
     * to native_banner_ad_container and puts the ad-options view first in its container before
     * filling the text fields.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        nativeBannerAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);





        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // The call-to-action button stays in the layout but turns INVISIBLE when the ad has none.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());



        // Only the title and the call-to-action are clickable; the icon view is passed separately
        // so the SDK draws the ad icon into it.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);

    }


    /**
     * Drawer variant for Settings: the same load-then-show flow as LoadGoogleIntertitial, but on
     * close or failure it opens SettingsActivity and finishes this activity.
     */
    public void DrawerLoadGoogleIntertitial() {
        {


            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(Utils.Interstitial);

            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {

                    Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                    startActivity(intent);
                    finish();

                }

                @Override
                public void onAdClosed() {

                    Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                    startActivity(intent);
                    finish();

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }
            });
        }
    }

    /**
     * Audience Network variant for the drawer: the same loading-dialog flow as LoadFBIntertitial,
     * ending in DateWiseHistoryActivity without finishing this activity.
     */
    public void DrawerLoadFBIntertitial() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_loading);
        dialog.show();

        interstitialAd = new InterstitialAd(this, Utils.fb_Intestitial);
        com.facebook.ads.InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                Intent intent = new Intent(MainActivity.this, DateWiseHistoryActivity.class);
                startActivity(intent);


            }

            @Override
            public void onError(Ad ad, AdError adError) {

                dialog.dismiss();
                Intent intent = new Intent(MainActivity.this, DateWiseHistoryActivity.class);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    dialog.dismiss();
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.setAdListener(listener);

        interstitialAd.loadAd();
    }


}
