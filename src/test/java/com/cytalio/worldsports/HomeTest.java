/*
 * Tests the home screen with the four served sites. It covers how the grid is filled, stored in
 * DatabaseHandler and sorted, the no-internet dialog, how a tap is counted and opened, the recent
 * and most used cards, and search. use() simulates visits by passing a site's stored row to
 * updateSocialMediaData, which raises the same counters a tap does. startHome is called again
 * after each change, and the assertions read the newly built home.
 */
package com.cytalio.worldsports;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Activities.MainActivity;
import com.cytalio.worldsports.Activities.WebViewActivity;
import com.cytalio.worldsports.Models.DBSocialMediaModel;
import com.cytalio.worldsports.Utilities.DatabaseHandler;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;
import com.cytalio.worldsports.Utilities.ShowHideSharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    Application app = RuntimeEnvironment.getApplication();
    DatabaseHandler db = new DatabaseHandler(app);

    /**
     * Each round reads the row again, so the counters raised in one round are the base for the
     * next.
     */
    void use(String site, int times) {
        for (int i = 0; i < times; i++) {
            db.updateSocialMediaData(db.getSocialMediaApp(site));
        }
    }

    @Test
    public void gridFillsFromTheBackendStoresEachSiteOnceAndLeavesHiddenOnesOut() {
        // Nba is hidden before home opens, so the grid shows three of the four sites, with ESPN
        // first in its display form "Espn".
        new ShowHideSharedPref().addtohide(app, "Nba");
        RecyclerView grid = startHome().findViewById(R.id.recyclerview);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Espn", nameAt(grid, 0));

        // A second start loads the same list again, yet the database still has four sites and a
        // single Nba row. A name that was never served gives null.
        startHome();
        assertEquals(4, db.getSocialMediaAppCount());
        assertEquals(1, db.getSocialMediaDataList("Nba").size());
        assertNull(db.getSocialMediaApp("Sky Sports"));
    }

    @Test
    public void gridFollowsTheHomeOrderSetting() {
        startHome();
        // Two uses make Fifa the most browsed site: by Name "Bbc Sport" sorts first, and by
        // Browsing History Fifa does.
        use("Fifa", 2);
        new SavePref(app);
        SavePref.setStr(PrefKeyConstant.ORDERBYONHOME, "Name");
        assertEquals("Bbc Sport", nameAt((RecyclerView) startHome().findViewById(R.id.recyclerview), 0));
        SavePref.setStr(PrefKeyConstant.ORDERBYONHOME, "Browsing History");
        assertEquals("Fifa", nameAt((RecyclerView) startHome().findViewById(R.id.recyclerview), 0));
    }

    @Test
    public void offlineShowsTheNoInternetDialogWhoseRetryLoadsAgain() {
        // Setting the shadow's active network to null makes getActiveNetworkInfo return null, the
        // offline case in ConnectionDetector. The original info is kept so the device can go
        // online again before retry.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // noneedbtn only dismisses the dialog.
        dialog.findViewById(R.id.noneedbtn).performClick();
        assertFalse(dialog.isShowing());

        // Home is rebuilt while still offline so that a fresh dialog appears. The network is
        // restored before retry, and the wait confirms that retry loads and stores all four sites.
        home.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        dialog = ShadowDialog.getLatestDialog();
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.retrybtn).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> db.getSocialMediaAppCount() == 4);
    }

    @Test
    public void tappingASiteCountsItsUseAndOpensItInTheBrowser() {
        MainActivity home = startHome();
        // Position 1 is BBC Sport; the tap should raise its counter and most-used counter to 1 and
        // set a positive date counter.
        tap((RecyclerView) home.findViewById(R.id.recyclerview), 1);
        DBSocialMediaModel bbc = db.getSocialMediaApp("BBC Sport");
        assertEquals(1, bbc.getCounter());
        assertEquals(1, bbc.getMostcounter());
        assertTrue(bbc.getDatecounter() > 0);

        // Pending main-looper work runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.bbc.com/sport", opened.getStringExtra("loadurl"));
    }

    @Test
    public void usedCardsShowAfterUseOpenTheSiteAndHideOnClose() {
        startHome();
        // The recent card shows after three uses, but the most used card appears only at the
        // fourth.
        use("Fifa", 3);
        MainActivity home = startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.recentusedcard).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.mostusedcard).getVisibility());

        use("Fifa", 1);
        home = startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.mostusedcard).getVisibility());
        RecyclerView most = home.findViewById(R.id.recyclerview3);
        item(most, 0).findViewById(R.id.imageiv).performClick();
        assertEquals("https://www.fifa.com", shadowOf(home).getNextStartedActivity().getStringExtra("loadurl"));

        // Closing asks for confirmation; yes hides the card and saves showrecentused as false, and
        // a later home keeps the card hidden.
        home.findViewById(R.id.closerecentused).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesbutton).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.recentusedcard).getVisibility());
        assertFalse(SavePref.getBool(PrefKeyConstant.showrecentused));
        assertEquals(View.GONE, startHome().findViewById(R.id.recentusedcard).getVisibility());
    }

    @Test
    public void aNameWithTwoSpacesShowsInTheMostUsedCard() throws Exception {
        // Replaces the served list before home starts, so the only site is "Sky  Sports"; after
        // four uses the most used card is expected to show it with one space.
        serve("world_sports.json", new String[][]{{"Sky  Sports", "https://www.skysports.com"}});
        startHome();
        use("Sky  Sports", 4);
        assertEquals("Sky Sports", nameAt((RecyclerView) startHome().findViewById(R.id.recyclerview3), 0));
    }

    @Test
    public void searchFiltersTheGridAndOpensTheEnginesUrlWithTheEncodedQuery() {
        MainActivity home = startHome();
        RecyclerView grid = home.findViewById(R.id.recyclerview);
        home.findViewById(R.id.searchbutton).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel2).getVisibility());

        EditText box = home.findViewById(R.id.mSearchBoxView);
        // Typing filters the grid as it changes, and "Sport" and "Espn" each match one site. The
        // search action then builds the engine URL with the query encoded, a space becoming a
        // plus.
        box.setText("Sport");
        assertEquals(1, grid.getAdapter().getItemCount());
        box.setText("Espn");
        assertEquals(1, grid.getAdapter().getItemCount());
        box.setText("world cup");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals("https://www.google.com/search?q=world+cup", search.getStringExtra("loadurl"));
        assertEquals(1, search.getIntExtra("googledsearch", 0));

        // The back button hides the search bar and brings all four sites back.
        home.findViewById(R.id.mBackButton).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.rel2).getVisibility());
        assertEquals(4, grid.getAdapter().getItemCount());
    }
}
