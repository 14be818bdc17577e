/*
 * An in-app browser. It loads the Intent's "loadurl" and records every finished page in the saved
 * history with its title and the current date. Each distinct URL opened through openTab is kept in
 * a static tab list, and the toolbar shows how many there are. A grid of sites read from
 * DatabaseHandler drops down from the toolbar, ordered by the saved dropdown preference, and
 * tapping a site updates its database record and opens it as a tab. A dialog lists the tabs, and
 * picking one reloads that URL in the same WebView.
 */
package com.cytalio.worldsports.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Adapters.OpenedTabsRecyclerViewAdpater;
import com.cytalio.worldsports.Adapters.SocialRecyclerViewAdpater;
import com.cytalio.worldsports.HistoryDateWise.PojoOfJsonArray;
import com.cytalio.worldsports.Models.DBSocialMediaModel;
import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Utilities.DatabaseHandler;
import com.cytalio.worldsports.Utilities.HistorySharedPreference;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.RecyclerTouchListener;
import com.cytalio.worldsports.Utilities.SavePref;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Static, so tabs outlive this activity and build up across every WebViewActivity opened in
     * the process. URLs are kept unique and stay in the order they were first opened.
     */
    public static ArrayList<String> tabsarraylist = new ArrayList<>();
    /**
     * These static views are reassigned by each onCreate, so they refer to the newest instance's
     * widgets.
     */
    public static TextView openedtabstv;
    public static Dialog dialogforopenedtabs;
    RelativeLayout rel1;
    ImageView backiv, dropdowniv;
    TextView toolbartitle;
    RecyclerView socialrecyclerview;
    WebView webview;
    DatabaseHandler db;
    ArrayList<DBSocialMediaModel> dbSocialMediaModels;
    HistorySharedPreference historySharedPreference = new HistorySharedPreference();
    /**
     * Boxed Boolean set once in onCreate from the night-mode preference and read again when the
     * tabs dialog is themed.
     */
    Boolean shownightmode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        try {
            rel1 = findViewById(R.id.rel1);
            backiv = findViewById(R.id.backiv);
            dropdowniv = findViewById(R.id.dropdowniv);
            toolbartitle = findViewById(R.id.toolbartitle);
            openedtabstv = findViewById(R.id.openedtabstv);
            socialrecyclerview = findViewById(R.id.socialrecyclerview);
            webview = findViewById(R.id.webview);

            toolbartitle.setTypeface(SplashActivity.ralewayfont);
            openedtabstv.setTypeface(SplashActivity.ralewayfont);
            new SavePref(this);
            shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);
            if (shownightmode) {
                rel1.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
                toolbartitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));
                openedtabstv.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));
                socialrecyclerview.setBackgroundColor(getResources().getColor(R.color.darkbg));
            } else {
                rel1.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
                toolbartitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));
                openedtabstv.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));
                socialrecyclerview.setBackgroundColor(getResources().getColor(R.color.lightbg));
            }

            // When "googledsearch" is 1, the title shows the "searchedquery" extra decoded as
            // UTF-8, so "world+cup%21" becomes "world cup!". Otherwise the title shows the raw
            // URL. A missing query extra makes decode throw a NullPointerException, and the catch
            // then skips all remaining setup.
            String loadurl = getIntent().getStringExtra("loadurl");
            if (getIntent().getIntExtra("googledsearch", 0) == 1) {
                toolbartitle.setText(URLDecoder.decode(getIntent().getStringExtra("searchedquery"), "UTF-8"));
            } else {
                toolbartitle.setText(loadurl);
            }

            webview.getSettings().setJavaScriptEnabled(true);
            // Runs for every finished page load, so each visit adds a history entry, even a repeat
            // of the same URL. A null or empty page title falls back to the URL. The date is a
            // two-digit day, a short month name and a four-digit year in the device locale.
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    String title = view.getTitle();
                    historySharedPreference.addtoHistory(WebViewActivity.this, new PojoOfJsonArray(
                            title == null || title.isEmpty() ? url : title, url,
                            new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date())));
                }
            });
            // The starting URL counts as a tab like any other opened link.
            openTab(loadurl);

            // the sites dropdown, in the "In browsing dropdown" order
            db = new DatabaseHandler(this);
            // Any value other than "Name" or "Browsing History", compared ignoring case, falls
            // back to the getAllSocialMediaApp order.
            String orderby = SavePref.getStr(PrefKeyConstant.ORDERBYINDROPDOWN);
            if (orderby.equalsIgnoreCase("Name")) {
                // The casts require the database methods to return ArrayList instances; any other
                // List type throws ClassCastException here.
                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsName();
            } else if (orderby.equalsIgnoreCase("Browsing History")) {
                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAsBrowsingHistory();
            } else {
                dbSocialMediaModels = (ArrayList<DBSocialMediaModel>) db.getAllSocialMediaApp();
            }
            socialrecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
            socialrecyclerview.setAdapter(new SocialRecyclerViewAdpater(this, dbSocialMediaModels));
            socialrecyclerview.addOnItemTouchListener(new RecyclerTouchListener(this, socialrecyclerview,
                    new RecyclerTouchListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The record found by the tapped site's name goes back to
                            // updateSocialMediaData before the grid hides and the link opens as a
                            // tab. dbSocialMediaModels is not reloaded afterwards, so grid
                            // positions keep matching the order the grid was built in.
                            db.updateSocialMediaData(db.getSocialMediaApp(dbSocialMediaModels.get(position).getApp_name()));
                            socialrecyclerview.setVisibility(View.GONE);
                            toolbartitle.setText(dbSocialMediaModels.get(position).getApp_link());
                            openTab(dbSocialMediaModels.get(position).getApp_link());
                        }

                        @Override
                        public void onLongItemClick(View view, int position) {

                        }
                    }));

            dropdowniv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the site grid between shown and gone.
                    socialrecyclerview.setVisibility(socialrecyclerview.getVisibility() == View.VISIBLE ? View.GONE
                            : View.VISIBLE);
                }
            });
            openedtabstv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOpenedTabs();
                }
            });
            backiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // An opened link is a tab
    private void openTab(String url) {
        // Duplicates are not added again, but the page always reloads. For example, opening A,
        // then B, then A leaves the list as [A, B] and the count as 2.
        if (!tabsarraylist.contains(url)) {
            tabsarraylist.add(url);
        }
        // Concatenating with "" turns the int into text; passing the int alone would be read as a
        // string resource id.
        openedtabstv.setText("" + tabsarraylist.size());
        webview.loadUrl(url);
    }

    /**
     * Builds a new dialog on every call from the opendefaultbrowserdialog layout, sets its heading
     * to "Opened tabs", themes it and lists the tabs. The dialog is stored in a static field so
     * the item callback can dismiss it.
     */
    private void showOpenedTabs() {
        try {
            dialogforopenedtabs = new Dialog(WebViewActivity.this);
            dialogforopenedtabs.setContentView(R.layout.opendefaultbrowserdialog);
            dialogforopenedtabs.setTitle(R.string.app_name);
            LinearLayout linearlayout = dialogforopenedtabs.findViewById(R.id.linearlayout);
            TextView textView1 = dialogforopenedtabs.findViewById(R.id.textView1);
            textView1.setText("Opened tabs");
            textView1.setTypeface(SplashActivity.ralewayfont);
            if (shownightmode) {
                linearlayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                textView1.setTextColor(getResources().getColor(R.color.darktext));
            } else {
                linearlayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                textView1.setTextColor(getResources().getColor(R.color.lighttext));
            }
            RecyclerView recyclerView = dialogforopenedtabs.findViewById(R.id.recyclerviewopenedtabs);
            recyclerView.setLayoutManager(new LinearLayoutManager(WebViewActivity.this));
            // The adapter is handed the static list itself rather than a copy of it.
            OpenedTabsRecyclerViewAdpater adapter = new OpenedTabsRecyclerViewAdpater(WebViewActivity.this, tabsarraylist);
            adapter.setOnItemClick(new OpenedTabsRecyclerViewAdpater.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Loads the URL directly instead of through openTab, so the tab list and count
                    // stay unchanged.
                    toolbartitle.setText(tabsarraylist.get(position));
                    webview.loadUrl(tabsarraylist.get(position));
                    dialogforopenedtabs.dismiss();
                }
            });
            recyclerView.setAdapter(adapter);
            dialogforopenedtabs.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through this WebView's page history before leaving the activity. All tabs
        // share this one WebView, so its history mixes pages from every tab.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
