/*
 * Drives WebViewActivity through intents and reads the WebView's last loaded URL from its
 * Robolectric shadow. One test follows tabs: each opened link raises the count shown in the static
 * openedtabstv, the site dropdown opens another and bumps that site's counter in DatabaseHandler,
 * and the opened-tabs dialog switches to a tab or closes it. The other tests check the dropdown's
 * sort setting, a search's title and history entry, and that back goes through the WebView's pages
 * before the activity finishes.
 */
package com.cytalio.worldsports;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Activities.WebViewActivity;
import com.cytalio.worldsports.HistoryDateWise.PojoOfJsonArray;
import com.cytalio.worldsports.Utilities.DatabaseHandler;
import com.cytalio.worldsports.Utilities.HistorySharedPreference;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowserTest extends AppTestBase {

    Application app = RuntimeEnvironment.getApplication();

    WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    String loaded(WebViewActivity browser) {
        return shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void openedLinksAreCountedTabsThatTheTabsDialogOpensAndCloses() {
        // The home grid is filled from the backend before the browser opens, so the dropdown
        // tapped below has the served sites.
        startHome();
        WebViewActivity browser = open(new Intent(app, WebViewActivity.class).putExtra("loadurl", "https://www.espn.com"));
        assertEquals("https://www.espn.com", loaded(browser));
        assertEquals("1", WebViewActivity.openedtabstv.getText().toString());

        browser.findViewById(R.id.dropdowniv).performClick();
        RecyclerView dropdown = browser.findViewById(R.id.socialrecyclerview);
        assertEquals(View.VISIBLE, dropdown.getVisibility());
        // Position 3 is Fifa, as the asserted URL confirms; the tap goes through the list's touch
        // handling, not performClick.
        tap(dropdown, 3);
        assertEquals("https://www.fifa.com", loaded(browser));
        assertEquals("2", WebViewActivity.openedtabstv.getText().toString());
        assertEquals(1, new DatabaseHandler(app).getSocialMediaApp("Fifa").getCounter());

        WebViewActivity.openedtabstv.performClick();
        // dialogforopenedtabs is static on WebViewActivity, so the test reaches the dialog without
        // going through the activity.
        RecyclerView tabs = WebViewActivity.dialogforopenedtabs.findViewById(R.id.recyclerviewopenedtabs);
        // Tab 0 is the first tab opened, ESPN; clicking its name loads it and closes the dialog.
        item(tabs, 0).findViewById(R.id.linknametv).performClick();
        assertEquals("https://www.espn.com", loaded(browser));
        assertFalse(WebViewActivity.dialogforopenedtabs.isShowing());

        WebViewActivity.openedtabstv.performClick();
        tabs = WebViewActivity.dialogforopenedtabs.findViewById(R.id.recyclerviewopenedtabs);
        // The dialog is reopened because the previous click closed it. Cancelling tab 0 removes
        // ESPN, which leaves only Fifa in tabsarraylist and the count at 1.
        item(tabs, 0).findViewById(R.id.canceltabiv).performClick();
        assertEquals(Collections.singletonList("https://www.fifa.com"), WebViewActivity.tabsarraylist);
        assertEquals("1", WebViewActivity.openedtabstv.getText().toString());
        assertFalse(WebViewActivity.dialogforopenedtabs.isShowing());
    }

    @Test
    public void dropdownFollowsItsOrderSetting() {
        startHome();
        new SavePref(app);
        SavePref.setStr(PrefKeyConstant.ORDERBYINDROPDOWN, "Name");
        WebViewActivity browser = open(new Intent(app, WebViewActivity.class).putExtra("loadurl", "https://www.espn.com"));
        // Sorting by name puts the served "BBC Sport" first, and the test expects it shown as "Bbc
        // Sport".
        assertEquals("Bbc Sport", nameAt((RecyclerView) browser.findViewById(R.id.socialrecyclerview), 0));
    }

    @Test
    public void aSearchIsTitledWithItsQueryEachPageGoesToTheHistoryAndBackGoesBackFirst() {
        // A search arrives as a Google results URL, with googledsearch set to 1 and the raw query
        // written with plus signs; the title is expected to show the query with spaces, world cup.
        String url = "https://www.google.com/search?q=world+cup";
        WebViewActivity browser = open(new Intent(app, WebViewActivity.class).putExtra("loadurl", url)
                .putExtra("googledsearch", 1).putExtra("searchedquery", "world+cup"));
        assertEquals("world cup", ((TextView) browser.findViewById(R.id.toolbartitle)).getText().toString());

        WebView webview = browser.findViewById(R.id.webview);
        // The shadow WebView runs no page-load callbacks, so onPageFinished is called by hand on
        // the activity's WebViewClient; that call records the page in HistorySharedPreference.
        shadowOf(webview).getWebViewClient().onPageFinished(webview, url);
        ArrayList<PojoOfJsonArray> history = new HistorySharedPreference().getHistory(app);
        assertEquals(1, history.size());
        assertEquals(url, history.get(0).getLink());

        // While the WebView can go back, back stays inside it and the activity stays open; the
        // activity finishes only once the shadow reports no earlier page.
        shadowOf(webview).setCanGoBack(true);
        browser.onBackPressed();
        assertFalse(browser.isFinishing());
        shadowOf(webview).setCanGoBack(false);
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
