/*
 * Checks the rows of the home screen's drawer. Each row is clicked on the home activity, pending
 * main-looper work is run, and the next started activity is read from Robolectric's shadow. Page
 * rows carry a title and URL in their intent, and dialog rows show a dialog that the yes button
 * closes. Store rows send an intent that wraps the real one in EXTRA_INTENT, and the history and
 * settings rows finish home as they open their screen.
 */
package com.cytalio.worldsports;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.cytalio.worldsports.Activities.MainActivity;
import com.cytalio.worldsports.Activities.PrivacyWebViewActivity;
import com.cytalio.worldsports.Activities.SettingsActivity;
import com.cytalio.worldsports.HistoryDateWise.DateWiseHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTestBase {

    /**
     * Idling lets a click whose startActivity was posted finish before the intent is read.
     * getNextStartedActivity also consumes that intent, so each click reads only its own.
     */
    Intent click(MainActivity home, int row) {
        home.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void privacyPolicyAndContactUsOpenTheTitledPage() {
        MainActivity home = startHome();
        Intent privacy = click(home, R.id.privacypolicyrl);
        // The drawer's intent is fed straight to a new PrivacyWebViewActivity, so the checked
        // title and URL are the ones the drawer put in it.
        PrivacyWebViewActivity page = Robolectric.buildActivity(PrivacyWebViewActivity.class, privacy).setup().get();
        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.toolbartitle)).getText().toString());
        assertEquals("https://appbackend.example/privacy", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        assertEquals("Contact Us", click(home, R.id.contactusrl).getStringExtra("toolbartitle"));
    }

    @Test
    public void whatsNewAndAboutDialogsShowAndCloseAndTheLinksGoToTheStore() {
        MainActivity home = startHome();
        for (int row : new int[]{R.id.whatsnewrl, R.id.aboutusrl}) {
            home.findViewById(row).performClick();
            // The rows are clicked one at a time, so the latest dialog is always the one the
            // current row just showed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.yesbutton).performClick();
            assertFalse(dialog.isShowing());
        }

        Intent share = click(home, R.id.shareapprl).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.cytalio.worldsports"));
        Intent rate = click(home, R.id.rateusrl).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.cytalio.worldsports", rate.getDataString());
        Intent pro = click(home, R.id.soicalmediapro).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.socialmediaapppro.allsocialmediapro", pro.getDataString());
    }

    @Test
    public void historyAndSettingsOpenPastTheInterstitialAndHomeFinishes() {
        MainActivity home = startHome();
        // Each of these rows starts its activity and finishes home, so home is built afresh before
        // the settings row is clicked.
        assertEquals(DateWiseHistoryActivity.class.getName(), click(home, R.id.historyrl).getComponent().getClassName());
        assertTrue(home.isFinishing());

        home = startHome();
        assertEquals(SettingsActivity.class.getName(), click(home, R.id.settingsrl).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
