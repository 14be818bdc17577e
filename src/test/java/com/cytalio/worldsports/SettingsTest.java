/*
 * Exercises the settings screen and checks each choice where it takes effect. The search engine is
 * checked in the home search, both sort orders in SavePref, and site ticks in the home grid and
 * the database. The clear dialogs are checked against DatabaseHandler counters, and the switches
 * and night mode against SavePref and screen colours. Dialogs are read as the latest one shown,
 * and popup choices are sent straight to the popup's menu listener.
 */
package com.cytalio.worldsports;

import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Activities.MainActivity;
import com.cytalio.worldsports.Activities.SettingsActivity;
import com.cytalio.worldsports.Models.DBSocialMediaModel;
import com.cytalio.worldsports.Utilities.DatabaseHandler;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    Application app = RuntimeEnvironment.getApplication();
    DatabaseHandler db = new DatabaseHandler(app);

    /**
     * Home is started first so the database holds the four served sites before settings lists them
     * or clears them.
     */
    SettingsActivity openSettings() {
        startHome();
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Runs work posted within 50 ms before the latest dialog is read.
     */
    Dialog clickForDialog(SettingsActivity settings, int card) {
        settings.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Calls the popup's listener directly with the chosen menu item instead of tapping the shown
     * menu; the latest popup is the one the row just opened.
     */
    void choose(SettingsActivity settings, int row, int menuItem) {
        settings.findViewById(row).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(menuItem));
    }

    @Test
    public void theChosenSearchEngineIsTheOneSearchUses() {
        SettingsActivity settings = openSettings();
        Dialog engines = clickForDialog(settings, R.id.defaultsearchenginecard);
        // Row 2 of the engines list is expected to be Bing. Choosing it updates the shown engine
        // name and closes the dialog, and a later home search then builds a Bing URL.
        item((RecyclerView) engines.findViewById(R.id.recyclerviewopenedtabs), 2).findViewById(R.id.browsername).performClick();
        assertEquals("Bing", ((TextView) settings.findViewById(R.id.enginenametv)).getText().toString());
        assertFalse(engines.isShowing());

        MainActivity home = startHome();
        EditText box = home.findViewById(R.id.mSearchBoxView);
        box.setText("goal");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.bing.com/search?q=goal", shadowOf(home).getNextStartedActivity().getStringExtra("loadurl"));
    }

    @Test
    public void bothOrdersAreSavedFromTheirPopups() {
        SettingsActivity settings = openSettings();
        choose(settings, R.id.inhomepagell, R.id.asname);
        choose(settings, R.id.indropdownll, R.id.asbrowsinghistory);
        assertEquals("Name", ((TextView) settings.findViewById(R.id.onhomepagetv)).getText().toString());
        assertEquals("Name", SavePref.getStr(PrefKeyConstant.ORDERBYONHOME));
        assertEquals("Browsing History", SavePref.getStr(PrefKeyConstant.ORDERBYINDROPDOWN));
    }

    @Test
    public void untickedSitesLeaveTheGridAndTickedOnesComeBack() {
        startHome();
        SettingsActivity settings = openSettings();
        Dialog sites = clickForDialog(settings, R.id.showhidesitescard);
        RecyclerView list = sites.findViewById(R.id.recyclerviewshowhide);
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 2 is Nba; unticking it leaves three sites on a new home grid, and ticking it again
        // still leaves all four sites in the database.
        CheckBox nba = item(list, 2).findViewById(R.id.chkSelected);
        nba.performClick();
        assertEquals(3, ((RecyclerView) startHome().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        nba.performClick();
        assertEquals(4, db.getAllSocialMediaApp().size());
    }

    @Test
    public void theClearsResetTheCountersTheyName() {
        SettingsActivity settings = openSettings();
        // Four uses give Fifa counters of 4. Clearing recent use resets the counter and the date
        // counter but keeps the most counter at 4, and clearing most use zeroes that counter and
        // empties getMostAllSocialMediaApp.
        for (int i = 0; i < 4; i++) {
            db.updateSocialMediaData(db.getSocialMediaApp("Fifa"));
        }
        clickForDialog(settings, R.id.clearrecentusedsiteshistory).findViewById(R.id.yesbutton).performClick();
        DBSocialMediaModel fifa = db.getSocialMediaApp("Fifa");
        assertEquals(0, fifa.getCounter());
        assertEquals(0, fifa.getDatecounter());
        assertEquals(4, fifa.getMostcounter());

        clickForDialog(settings, R.id.clearmostusedsiteshistory).findViewById(R.id.yesbutton).performClick();
        assertEquals(0, db.getSocialMediaApp("Fifa").getMostcounter());
        assertTrue(db.getMostAllSocialMediaApp().isEmpty());
    }

    @Test
    public void switchesAndNightModeAreSavedAndNightModeColoursTheScreens() {
        // Turning either switch off saves false straight away, as the asserts read SavePref with
        // nothing else done in between.
        SettingsActivity settings = openSettings();
        ((SwitchCompat) settings.findViewById(R.id.recentusedswitch)).setChecked(false);
        ((SwitchCompat) settings.findViewById(R.id.mostusedswitch)).setChecked(false);
        assertFalse(SavePref.getBool(PrefKeyConstant.showrecentused));
        assertFalse(SavePref.getBool(PrefKeyConstant.showmostused));

        ((SwitchCompat) settings.findViewById(R.id.enablenightmodeswitch)).setChecked(true);
        // Night mode is saved and is expected to colour both the open settings bar and a new
        // home's toolbar with darktoolbar.
        assertTrue(SavePref.getNightMode(PrefKeyConstant.shownightmode));
        int dark = app.getResources().getColor(R.color.darktoolbar);
        assertEquals(dark, ((ColorDrawable) settings.findViewById(R.id.rel1).getBackground()).getColor());
        assertEquals(dark, ((ColorDrawable) startHome().findViewById(R.id.toolbar).getBackground()).getColor());

        // Back from settings is expected to start MainActivity.
        settings.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
