/*
 * Builds the app's settings screen and saves each choice through SavePref the moment the user
 * makes it: the sort order on the homepage and in the browsing dropdown, whether most-used and
 * recently-used sites are shown, night mode, and the default search engine. onCreate finds every
 * view, reads the saved values into the widgets, and only then attaches listeners, so restoring a
 * switch's state never triggers a save. The night-mode flag it loads is kept in a field, and every
 * dialog reads that field when it is built, so dialogs match the current theme. Two confirm
 * dialogs reset usage counters stored through DatabaseHandler, one dialog lists MainActivity's
 * show/hide data, and one picks from a fixed list of search engines. A native ad is requested at
 * start only when Utils.isOnline reports a connection, and pressing back leads to MainActivity.
 */
package com.cytalio.worldsports.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Adapters.CardViewDataAdapter;
import com.cytalio.worldsports.Adapters.DefaultBrowserRecyclerViewAdpater;
import com.cytalio.worldsports.Models.DBSocialMediaModel;
import com.cytalio.worldsports.Models.DefaultBrowserModel;
import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Utilities.DatabaseHandler;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;
import com.cytalio.worldsports.Utils;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose widgets mirror saved preferences; the fields below are filled in onCreate and
 * then read by the click, menu and switch listeners, which all run later on the main thread.
 */
public class SettingsActivity extends AppCompatActivity {

    TextView toolbartitle;
    /**
     * Night mode, recently-used and most-used switches; each one's listener writes its own
     * preference key.
     */
    SwitchCompat enablenightmodeswitch, recentusedswitch, mostusedswitch;
    RelativeLayout rel1;
    /**
     * Preference store created in onCreate and used by every listener to read and write settings,
     * including the chosen search engine model.
     */
    SavePref dataProccessor;
    /**
     * Holds the homepage sort order as read at start; the popup menu writes the new value straight
     * to preferences and the label, not to this field.
     */
    String orderbyonhomepage;
    LinearLayout inhomepagell, indropdownll;
    TextView inbrowsingdropdowntv, onhomepagetv, clearmostusedsiteshistory, clearrecentusedsiteshistory;
    TextView tv1, tv2, tv3, tv5, tv7, tv8, tv9;
    TextView enginenametv;
    ImageView searchengineimage;
    DefaultBrowserModel defaultBrowserModel;
    /**
     * Search engines offered in the picker, filled with eight entries in onCreate; the position
     * the adapter reports for a tapped row indexes straight into this list, so the adapter must
     * receive this same list in this order.
     */
    ArrayList<DefaultBrowserModel> defaultbrowsersarraylist = new ArrayList<>();
    CardView defaultsearchenginecard, arrangesitescard, showhidesitescard, clearmostrecentcard, mostrecentswitchcard,
            enablenightmodecard;
    /**
     * Kept as a field so the cancel button's listener can reach the dialog it belongs to.
     */
    Dialog dialogshowhide;
    TextView showhidesites;
    /**
     * Boxed flag loaded from preferences and updated by the night-mode switch; each dialog checks
     * it when built to choose dark or light colors.
     */
    Boolean shownightmode;
    /**
     * Database helper created in onCreate; both clear-history confirmations read and rewrite its
     * rows.
     */
    DatabaseHandler db;
    ScrollView scrollView;
    /**
     * Ad object used only by nativead, which loads it and then fills a layout from it.
     */
    private NativeAd nativeAd;
    /**
     * Shared by both ad paths: refreshAd1 points it at native_ad_container, and nativead's load
     * callback reassigns it to banner_container.
     */
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;

    /**
     * Parses a #RRGGBB string with Color.parseColor and applies it to the status bar on Lollipop
     * and later; on older versions nothing happens. A string that fails to parse throws
     * IllegalArgumentException, which the catch logs, leaving the bar unchanged.
     */
    public void setStatusBarColor(String colorCode) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                int color = Color.parseColor(colorCode);
                // The flag that lets the window draw system bar backgrounds is cleared only when
                // the requested color is black and the navigation bar is already black too. Any
                // other color, such as the one the light theme passes, sets the flag before the
                // color is applied.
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
     * Order matters: views are found first, then preferences are read, then widgets are set from
     * them, and listeners are attached last. Everything runs inside one try, so an exception at
     * any step is logged and every step after it, including the remaining listeners, is skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_settings);
            // The ad request is made only when online; otherwise a short toast is shown and the
            // rest of the screen is set up as usual.
            if (Utils.isOnline(this))
                refreshAd1();
            else
                Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
            // One DatabaseHandler per activity instance, shared by both clear-history dialogs.
            db = new DatabaseHandler(SettingsActivity.this);
            enablenightmodeswitch = findViewById(R.id.enablenightmodeswitch);
            recentusedswitch = findViewById(R.id.recentusedswitch);
            mostusedswitch = findViewById(R.id.mostusedswitch);
            searchengineimage = findViewById(R.id.searchengineimage);
            rel1 = findViewById(R.id.rel1);
            scrollView = findViewById(R.id.scrollView);
            defaultsearchenginecard = findViewById(R.id.defaultsearchenginecard);
            clearmostrecentcard = findViewById(R.id.clearmostrecentcard);
            mostrecentswitchcard = findViewById(R.id.mostrecentswitchcard);
            enablenightmodecard = findViewById(R.id.enablenightmodecard);
            arrangesitescard = findViewById(R.id.arrangesitescard);
            showhidesitescard = findViewById(R.id.showhidesitescard);
            tv9 = findViewById(R.id.tv9);
            tv8 = findViewById(R.id.tv8);
            tv7 = findViewById(R.id.tv7);
            inbrowsingdropdowntv = findViewById(R.id.inbrowsingdropdowntv);
            tv5 = findViewById(R.id.tv5);
            onhomepagetv = findViewById(R.id.onhomepagetv);
            tv3 = findViewById(R.id.tv3);
            tv2 = findViewById(R.id.tv2);
            tv1 = findViewById(R.id.tv1);
            toolbartitle = findViewById(R.id.toolbartitle);
            showhidesites = findViewById(R.id.showhidesites);
            enginenametv = findViewById(R.id.enginenametv);
            clearmostusedsiteshistory = findViewById(R.id.clearmostusedsiteshistory);
            clearrecentusedsiteshistory = findViewById(R.id.clearrecentusedsiteshistory);
            inhomepagell = findViewById(R.id.inhomepagell);
            indropdownll = findViewById(R.id.indropdownll);
            // SplashActivity.ralewayfont is a static typeface; it is applied to every label here
            // and again to each dialog's text views when they are built.
            tv9.setTypeface(SplashActivity.ralewayfont);
            tv8.setTypeface(SplashActivity.ralewayfont);
            tv7.setTypeface(SplashActivity.ralewayfont);
            inbrowsingdropdowntv.setTypeface(SplashActivity.ralewayfont);
            tv5.setTypeface(SplashActivity.ralewayfont);
            onhomepagetv.setTypeface(SplashActivity.ralewayfont);
            tv3.setTypeface(SplashActivity.ralewayfont);
            tv2.setTypeface(SplashActivity.ralewayfont);
            tv1.setTypeface(SplashActivity.ralewayfont);
            toolbartitle.setTypeface(SplashActivity.ralewayfont);
            showhidesites.setTypeface(SplashActivity.ralewayfont);
            enginenametv.setTypeface(SplashActivity.ralewayfont);
            clearmostusedsiteshistory.setTypeface(SplashActivity.ralewayfont);
            clearrecentusedsiteshistory.setTypeface(SplashActivity.ralewayfont);
            // Opens a dialog listing MainActivity's show/hide entries, colored for the current
            // theme, with a cancel button that just dismisses it.
            showhidesitescard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posting with a 10 ms delay builds the dialog in a later pass of the main
                    // thread's message loop instead of inside this click callback; the search
                    // engine card handler does the same.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Each tap creates a new Dialog and overwrites the field, so the
                                // cancel listener always dismisses the most recently opened one.
                                dialogshowhide = new Dialog(SettingsActivity.this);
                                dialogshowhide.setContentView(R.layout.showhidesitesdialog);
                                dialogshowhide.setTitle(R.string.app_name);
                                LinearLayout linearlayout = dialogshowhide.findViewById(R.id.linearlayout);
                                TextView textView1 = dialogshowhide.findViewById(R.id.textView1);
                                textView1.setTypeface(SplashActivity.ralewayfont);
                                // Reads the field at open time, so a theme change made on this
                                // screen is reflected the next time the dialog is opened.
                                if (shownightmode) {
                                    linearlayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                    textView1.setTextColor(getResources().getColor(R.color.darktext));
                                } else {
                                    linearlayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                    textView1.setTextColor(getResources().getColor(R.color.lighttext));
                                }
                                RecyclerView recyclerView = dialogshowhide.findViewById(R.id.recyclerviewshowhide);
                                recyclerView.setLayoutManager(new LinearLayoutManager(SettingsActivity.this));
                                // The adapter receives MainActivity's static arrayListshowhide, so
                                // the list shows whatever MainActivity last put there.
                                CardViewDataAdapter adapter = new CardViewDataAdapter(MainActivity.arrayListshowhide, SettingsActivity.this);
                                recyclerView.setAdapter(adapter);
                                TextView cancelbutton = dialogshowhide.findViewById(R.id.cancelbutton);
                                cancelbutton.setTypeface(SplashActivity.ralewayfont);
                                cancelbutton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogshowhide.dismiss();
                                    }
                                });
                                dialogshowhide.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 10);

                }
            });
            // Preferences are read only after every view exists, because the loaded values are
            // written straight into those views.
            dataProccessor = new SavePref(SettingsActivity.this);
            // The sort-order values are stored as the same display strings the popup menus write,
            // so they go into the labels unchanged.
            orderbyonhomepage = dataProccessor.getStr(PrefKeyConstant.ORDERBYONHOME);
            onhomepagetv.setText(orderbyonhomepage);
            String orderbyindropdown = dataProccessor.getStr(PrefKeyConstant.ORDERBYINDROPDOWN);
            inbrowsingdropdowntv.setText(orderbyindropdown);
            // Visibility flags for the most-used and recently-used sections; they only set the
            // switches' initial states below.
            Boolean showmostused = dataProccessor.getBool(PrefKeyConstant.showmostused);
            Boolean showrecentused = dataProccessor.getBool(PrefKeyConstant.showrecentused);
            // Night mode has its own getter and setter in SavePref, separate from getBool and
            // setBool.
            shownightmode = dataProccessor.getNightMode(PrefKeyConstant.shownightmode);
            // Tapping the dropdown row opens a three-item popup that sets how sites are ordered in
            // the browsing dropdown.
            indropdownll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The popup is anchored to the label it updates, so it opens next to the
                        // current value.
                        PopupMenu dropDownMenu = new PopupMenu(SettingsActivity.this, inbrowsingdropdowntv);
                        dropDownMenu.inflate(R.menu.popupmenu);
                        dropDownMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // Each item stores its display text as the preference and puts the
                                // same text in the label; for example, choosing the name item
                                // stores "Name" under ORDERBYINDROPDOWN. Any other id returns
                                // false, so the click is left unconsumed.
                                switch (item.getItemId()) {
                                    case R.id.aspriority:
                                        dataProccessor.setStr(PrefKeyConstant.ORDERBYINDROPDOWN, "Priority");
                                        inbrowsingdropdowntv.setText("Priority");
                                        return true;
                                    case R.id.asname:
                                        dataProccessor.setStr(PrefKeyConstant.ORDERBYINDROPDOWN, "Name");
                                        inbrowsingdropdowntv.setText("Name");
                                        return true;
                                    case R.id.asbrowsinghistory:
                                        dataProccessor.setStr(PrefKeyConstant.ORDERBYINDROPDOWN, "Browsing History");
                                        inbrowsingdropdowntv.setText("Browsing History");
                                        return true;

                                }
                                return false;
                            }
                        });
                        dropDownMenu.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // Same menu as the dropdown row, but the choice is saved under ORDERBYONHOME and shown
            // in onhomepagetv.
            inhomepagell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        PopupMenu dropDownMenu = new PopupMenu(SettingsActivity.this, onhomepagetv);
                        dropDownMenu.inflate(R.menu.popupmenu);
                        dropDownMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.aspriority:
                                        dataProccessor.setStr(PrefKeyConstant.ORDERBYONHOME, "Priority");
                                        onhomepagetv.setText("Priority");
                                        return true;
                                    case R.id.asname:
                                        dataProccessor.setStr(PrefKeyConstant.ORDERBYONHOME, "Name");
                                        onhomepagetv.setText("Name");
                                        return true;
                                    case R.id.asbrowsinghistory:
                                        dataProccessor.setStr(PrefKeyConstant.ORDERBYONHOME, "Browsing History");
                                        onhomepagetv.setText("Browsing History");
                                        return true;

                                }
                                return false;
                            }
                        });
                        dropDownMenu.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The saved theme is applied before the listener is attached, so this setChecked call
            // cannot write the preference back or recolor the screen a second time.
            if (shownightmode) {
                enablenightmodeswitch.setChecked(true);
                changeuitodark();
            } else {
                enablenightmodeswitch.setChecked(false);
                changeuitolight();

            }
            enablenightmodeswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        // The field is updated first so dialogs opened later use the new theme;
                        // then the choice is saved and every view is recolored.
                        shownightmode = isChecked;
                        if (isChecked) {
                            dataProccessor.setNightMode(PrefKeyConstant.shownightmode, true);
                            changeuitodark();
                        } else {

                            dataProccessor.setNightMode(PrefKeyConstant.shownightmode, false);
                            changeuitolight();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // As with night mode, the switch states are restored before their listeners exist, so
            // restoring them saves nothing.
            if (showrecentused) {
                recentusedswitch.setChecked(true);
            } else {
                recentusedswitch.setChecked(false);

            }
            if (showmostused) {
                mostusedswitch.setChecked(true);
            } else {
                mostusedswitch.setChecked(false);

            }
            // Saves the recently-used visibility on every toggle; the value written is exactly the
            // switch's new state.
            recentusedswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        if (isChecked) {
                            dataProccessor.setBool(PrefKeyConstant.showrecentused, true);
                        } else {
                            dataProccessor.setBool(PrefKeyConstant.showrecentused, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Saves the most-used visibility on every toggle, the same way as the recently-used
            // switch.
            mostusedswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        if (isChecked) {
                            dataProccessor.setBool(PrefKeyConstant.showmostused, true);
                        } else {
                            dataProccessor.setBool(PrefKeyConstant.showmostused, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Confirm dialog that resets the most-used count of frequently used sites; cancel
            // dismisses it without touching the database.
            clearmostusedsiteshistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final Dialog dialog = new Dialog(SettingsActivity.this);
                        dialog.setContentView(R.layout.clearmostuseddialog);
                        dialog.setTitle(R.string.app_name);
                        LinearLayout linearlayout = dialog.findViewById(R.id.linearlayout);
                        TextView textView1 = dialog.findViewById(R.id.textView1);
                        TextView textView2 = dialog.findViewById(R.id.textView2);
                        textView1.setTypeface(SplashActivity.ralewayfont);
                        textView2.setTypeface(SplashActivity.ralewayfont);
                        // Both text views and the background follow the current theme at the
                        // moment the dialog is built.
                        if (shownightmode) {
                            linearlayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                            textView2.setTextColor(getResources().getColor(R.color.darktext));
                            textView1.setTextColor(getResources().getColor(R.color.darktext));
                        } else {
                            linearlayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                            textView2.setTextColor(getResources().getColor(R.color.lighttext));
                            textView1.setTextColor(getResources().getColor(R.color.lighttext));
                        }
                        TextView cacellbutton = dialog.findViewById(R.id.cancelbutton);
                        cacellbutton.setTypeface(SplashActivity.ralewayfont);
                        cacellbutton.setOnClickListener(new View.OnClickListener() {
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
                                // Loads every row through DatabaseHandler and logs how many came
                                // back; an empty list skips the loop and nothing is written.
                                final List<DBSocialMediaModel> socialMediaModelList = db.getAllSocialMediaApp();
                                Log.e("socialMediaModelList", "" + socialMediaModelList.size());
                                for (int i = 0; i < socialMediaModelList.size(); i++) {
                                    DBSocialMediaModel itemModel = socialMediaModelList.get(i);
                                    int mostcounter = itemModel.getMostcounter();
                                    // Only rows with a most-used count of 3 or more are reset; for
                                    // example, counts 5, 3 and 2 become 0, 0 and 2, and the row
                                    // with 2 is never rewritten.
                                    if (mostcounter > 3 || mostcounter == 3) {
                                        // A new model is built with the same id, app id, name,
                                        // link, logo URL, counter and date counter, and 0 in the
                                        // slot that the recent-history path fills with
                                        // getMostcounter(), so only the most-used count changes.
                                        db.clearupdateSocialMediaData(new DBSocialMediaModel(itemModel.getId(), itemModel.getAppid(),
                                                itemModel.getApp_name(), itemModel.getApp_link(), itemModel.getImg_logo_url(),
                                                itemModel.getCounter(), 0, itemModel.getDatecounter()));

                                    }


                                }
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                }, 2000);
                                // The dialog closes right after the loop; the writes have already
                                // been issued by then.
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // Confirm dialog that resets the recent-use data of every site with a nonzero counter;
            // cancel dismisses it without touching the database.
            clearrecentusedsiteshistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final Dialog dialog = new Dialog(SettingsActivity.this);
                        dialog.setContentView(R.layout.clearrecentdialog);
                        dialog.setTitle(R.string.app_name);
                        LinearLayout linearlayout = dialog.findViewById(R.id.linearlayout);
                        TextView textView1 = dialog.findViewById(R.id.textView1);
                        TextView textView2 = dialog.findViewById(R.id.textView2);
                        textView1.setTypeface(SplashActivity.ralewayfont);
                        textView2.setTypeface(SplashActivity.ralewayfont);
                        if (shownightmode) {
                            linearlayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                            textView2.setTextColor(getResources().getColor(R.color.darktext));
                            textView1.setTextColor(getResources().getColor(R.color.darktext));
                        } else {
                            linearlayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                            textView2.setTextColor(getResources().getColor(R.color.lighttext));
                            textView1.setTextColor(getResources().getColor(R.color.lighttext));
                        }
                        TextView cacellbutton = dialog.findViewById(R.id.cancelbutton);
                        cacellbutton.setTypeface(SplashActivity.ralewayfont);
                        cacellbutton.setOnClickListener(new View.OnClickListener() {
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
                                final List<DBSocialMediaModel> socialMediaModelList = db.getAllSocialMediaApp();
                                Log.e("socialMediaModelList", "" + socialMediaModelList.size());
                                for (int i = 0; i < socialMediaModelList.size(); i++) {
                                    DBSocialMediaModel itemModel = socialMediaModelList.get(i);
                                    int counter = itemModel.getCounter();
                                    // Rows with a counter of 1 or more are rewritten with counter
                                    // 0 and date counter 0L while the most-used count is kept; for
                                    // example, counters 4 and 0 end as 0 and 0, and the second row
                                    // is not rewritten. Clearing recent history therefore leaves
                                    // the most-used counts alone, and the most-used reset leaves
                                    // these two values alone.
                                    if (counter > 1 || counter == 1) {
                                        db.clearupdateSocialMediaData(new DBSocialMediaModel(itemModel.getId(), itemModel.getAppid(),
                                                itemModel.getApp_name(), itemModel.getApp_link(), itemModel.getImg_logo_url(),
                                                0, itemModel.getMostcounter(), 0L));

                                    }


                                }
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                }, 2000);
                                // Closes the confirm dialog once every qualifying row has been
                                // rewritten.
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // The label shows the saved engine's name; the image load below sits in its own try,
            // so a Glide failure doesn't stop the rest of onCreate.
            DefaultBrowserModel savedBrowserModel = dataProccessor.getBrowser(PrefKeyConstant.defaultbrowsingurl);
            String search_browser = savedBrowserModel.getBrowsername();
            enginenametv.setText(search_browser);
            try {
                Glide.with(this).load(dataProccessor.getBrowser(PrefKeyConstant.defaultbrowsingurl).getImage()).into(searchengineimage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Builds the picker's list in a fixed order of eight engines, each with a drawable
            // icon, a display name and a URL prefix. defaultBrowserModel is reused as a scratch
            // reference and points at the last entry afterwards.
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.googleicon, "Google", "https://www.google.com/search?q=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.yahooicon, "Yahoo", "https://search.yahoo.com/search?p=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.bingicon, "Bing", "https://www.bing.com/search?q=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.aolicon, "AOL", "https://search.aol.com/aol/search?q=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.duckduckgoicon, "DuckDuckGo", "https://duckduckgo.com/?q=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.askcomicon, "Ask.com", "http://www.ask.com/web?q=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.exciteicon, "Excite", "http://msxml.excite.com/search/web?q=");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            defaultBrowserModel = new DefaultBrowserModel(R.drawable.wikipediaicon, "Wikipedia", "https://en.m.wikipedia.org/wiki/");
            defaultbrowsersarraylist.add(defaultBrowserModel);
            // Opens a themed dialog listing the eight engines; tapping one makes it the default
            // and updates this screen at once.
            defaultsearchenginecard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final Dialog dialog = new Dialog(SettingsActivity.this);
                                dialog.setContentView(R.layout.opendefaultbrowserdialog);
                                dialog.setTitle(R.string.app_name);
                                LinearLayout linearlayout = dialog.findViewById(R.id.linearlayout);
                                TextView textView1 = dialog.findViewById(R.id.textView1);
                                textView1.setTypeface(SplashActivity.ralewayfont);
                                if (shownightmode) {
                                    linearlayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                    textView1.setTextColor(getResources().getColor(R.color.darktext));
                                } else {
                                    linearlayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                    textView1.setTextColor(getResources().getColor(R.color.lighttext));
                                }
                                RecyclerView defaulbrowserrecyclerView = dialog.findViewById(R.id.recyclerviewopenedtabs);
                                defaulbrowserrecyclerView.setLayoutManager(new LinearLayoutManager(SettingsActivity.this));
                                DefaultBrowserRecyclerViewAdpater defaultBrowserRecyclerViewAdpater = new DefaultBrowserRecyclerViewAdpater(SettingsActivity.this
                                        , defaultbrowsersarraylist);
                                defaulbrowserrecyclerView.setAdapter(defaultBrowserRecyclerViewAdpater);
                                // Saves the whole model at the tapped position under
                                // defaultbrowsingurl, which is the key read at start, then updates
                                // the name label and icon in place and closes the dialog.
                                defaultBrowserRecyclerViewAdpater.setOnItemClick(new DefaultBrowserRecyclerViewAdpater.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        dataProccessor.setBrowser(PrefKeyConstant.defaultbrowsingurl, defaultbrowsersarraylist.get(position));
                                        enginenametv.setText(defaultbrowsersarraylist.get(position).getBrowsername());
                                        Glide.with(SettingsActivity.this).load(defaultbrowsersarraylist.get(position).getImage()).into(searchengineimage);
                                        dialog.dismiss();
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recolors the status bar, every label, each card and the toolbar and scroll backgrounds with
     * the light palette. It covers the same views as changeuitodark; a view left out of either
     * method would keep the other theme's color after a toggle.
     */
    private void changeuitolight() {
        // A non-black color here means setStatusBarColor always sets the system-bar flag rather
        // than clearing it.
        setStatusBarColor("#1680d6");
        try {
            tv9.setTextColor(getResources().getColor(R.color.lighttext));
            tv8.setTextColor(getResources().getColor(R.color.lighttext));
            tv7.setTextColor(getResources().getColor(R.color.lighttext));
            inbrowsingdropdowntv.setTextColor(getResources().getColor(R.color.lighttext));
            tv5.setTextColor(getResources().getColor(R.color.lighttext));
            onhomepagetv.setTextColor(getResources().getColor(R.color.lighttext));
            tv3.setTextColor(getResources().getColor(R.color.lighttext));
            tv2.setTextColor(getResources().getColor(R.color.lighttext));
            tv1.setTextColor(getResources().getColor(R.color.lighttext));
            // The toolbar title has its own color resource, separate from the other labels.
            toolbartitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));
            showhidesites.setTextColor(getResources().getColor(R.color.lighttext));
            enginenametv.setTextColor(getResources().getColor(R.color.lighttext));
            clearmostusedsiteshistory.setTextColor(getResources().getColor(R.color.lighttext));
            clearrecentusedsiteshistory.setTextColor(getResources().getColor(R.color.lighttext));
            defaultsearchenginecard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            clearmostrecentcard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            mostrecentswitchcard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            enablenightmodecard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            arrangesitescard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            showhidesitescard.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            rel1.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
            scrollView.setBackgroundColor(getResources().getColor(R.color.lightbg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the dark palette to the same views the light method colors, using the dark resources
     * for each.
     */
    private void changeuitodark() {
        // Black is the only case in which setStatusBarColor may clear the system-bar flag, and
        // only when the navigation bar is black as well.
        setStatusBarColor("#000000");
        try {
            tv9.setTextColor(getResources().getColor(R.color.darktext));
            tv8.setTextColor(getResources().getColor(R.color.darktext));
            tv7.setTextColor(getResources().getColor(R.color.darktext));
            inbrowsingdropdowntv.setTextColor(getResources().getColor(R.color.darktext));
            tv5.setTextColor(getResources().getColor(R.color.darktext));
            onhomepagetv.setTextColor(getResources().getColor(R.color.darktext));
            tv3.setTextColor(getResources().getColor(R.color.darktext));
            tv2.setTextColor(getResources().getColor(R.color.darktext));
            tv1.setTextColor(getResources().getColor(R.color.darktext));
            toolbartitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));
            showhidesites.setTextColor(getResources().getColor(R.color.darktext));
            enginenametv.setTextColor(getResources().getColor(R.color.darktext));
            clearmostusedsiteshistory.setTextColor(getResources().getColor(R.color.darktext));
            clearrecentusedsiteshistory.setTextColor(getResources().getColor(R.color.darktext));
            defaultsearchenginecard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            clearmostrecentcard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            mostrecentswitchcard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            enablenightmodecard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            arrangesitescard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            showhidesitescard.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            rel1.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
            scrollView.setBackgroundColor(getResources().getColor(R.color.darkbg));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Back always ends this screen and opens MainActivity.
     */
    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed finishes the activity; MainActivity is then started explicitly
            // and finish is called again.
            super.onBackPressed();
            startActivity(new Intent(SettingsActivity.this, MainActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests a Google Mobile Ads unified native ad and, when one arrives, shows it in
     * native_ad_container, replacing whatever the container held.
     */
    private void refreshAd1() {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // Utils.Native_Large is the ad unit id passed to the AdLoader builder.
        AdLoader.Builder builder = new AdLoader.Builder(this, Utils.Native_Large);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Each loaded ad inflates a fresh google_native layout, fills it, and
                        // replaces the container's children with it, so the container holds at
                        // most one ad view from this loader.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.google_native, null);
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
        // A default request with no targeting; loadAd returns immediately and the result arrives
        // through the listener above.
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);


    }

    /**
     * Binds a loaded ad's assets to the views in the google_native layout and hands the ad to the
     * view last.
     */
    private void populateUnifiedNativeAdView1(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // The ad's video controller decides which media view is used: with video, the MediaView is
        // registered and the image view hidden; otherwise the reverse.
        VideoController vc = nativeAd.getVideoController();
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
            // Only the first image is shown; the catch also covers an empty or null image list,
            // which leaves the image view blank.
            List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAd.getImages();
            try {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e) {


            }
        }
        // Asset views are registered on the ad view before any text is set, so getHeadlineView and
        // the others return these views in the casts that follow.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon removes its view from layout (GONE), while a missing price or store only
        // hides the view (INVISIBLE) and keeps its space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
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
        // setNativeAd comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Loads a native ad through the Facebook ads SDK with the id in Utils.fb_Native and, once it
     * arrives, builds its layout inside banner_container.
     */
    public void nativead() {
        nativeAd = new NativeAd(this, Utils.fb_Native);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // unregisterView detaches any views registered by a previous load before new ones
                // are built.
                nativeAd.unregisterView();
                // Reassigns the shared nativeAdContainer field, so from here on it refers to
                // banner_container rather than native_ad_container.
                nativeAdContainer = findViewById(R.id.banner_container);
                LayoutInflater inflater = LayoutInflater.from(SettingsActivity.this);
                // Inflated with the container as parent for layout params but not attached, then
                // added explicitly; each load adds one child to the container.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad, nativeAdContainer, false);
                nativeAdContainer.addView(adView);
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                // The AdChoices view is inserted at index 0 so it comes first in its container.
                AdChoicesView adChoicesView = new AdChoicesView(SettingsActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView, 0);
                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                // Title, body, social context, call to action and sponsored label are filled from
                // the ad's own text; the button stays in the layout but is invisible when the ad
                // has no call to action.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                // Only the title and the call-to-action button are passed as clickable;
                // registerViewForInteraction also receives the media and icon views it renders
                // into.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }


            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // loadAd starts the request; the listener's onAdLoaded or onError fires later.
        nativeAd.loadAd();
    }

}
