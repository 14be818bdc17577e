/*
 * Opens the exit dialog by pressing back on the home screen and tests its parts. These are the
 * list of other apps from the backend, the smiley rating, and the not-now and yes-sure buttons. A
 * low smiley only thanks the user, and a high one sends them to the store. The last test uses
 * SmileRating on its own to pin which listener calls one click makes, and in what order.
 */
package com.cytalio.worldsports;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Activities.MainActivity;
import com.cytalio.worldsports.Rating.SmileRating;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExitDialogTest extends AppTestBase {

    static final String STORE = "https://play.google.com/store/apps/details?id=com.cytalio.worldsports";

    /**
     * Runs work posted up to 50 ms ahead before the activity's dialogcutom field is read.
     */
    Dialog exitDialog(MainActivity home) {
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return home.dialogcutom;
    }

    @Test
    public void aBadRatingThanksAGoodOneOpensTheStoreAndTheOtherAppsAreListed() {
        MainActivity home = startHome();
        Dialog dialog = exitDialog(home);
        final RecyclerView apps = dialog.findViewById(R.id.recyclerviewinterads);
        // The other-apps list is filled after a backend fetch, so the test waits for its adapter
        // instead of asserting at once.
        waitFor(() -> apps.getAdapter() != null);
        // The served name "World  News" has two spaces; the row is expected to show one.
        assertEquals("World News", nameAt(apps, 0));
        item(apps, 0).findViewById(R.id.linearlayout).performClick();
        // Clicking the row opens a market: URL built from the id in the served Play link.
        assertEquals("market://details?id=com.cytalio.news", shadowOf(home).getNextStartedActivity().getDataString());

        SmileRating rating = dialog.findViewById(R.id.ratingView);
        // Child 1 is a low smiley that only toasts thanks and keeps the dialog open; child 3 opens
        // the store and closes the dialog.
        rating.getChildAt(1).performClick();
        assertEquals("Thank you!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        rating.getChildAt(3).performClick();
        Intent store = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE, store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notNowLeavesTheAppAndYesSureRates() {
        MainActivity home = startHome();
        exitDialog(home).findViewById(R.id.tv_dialog_yes_sure).performClick();
        Intent store = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE, store.getDataString());

        // Back is pressed again on the same home, and the not-now button of the dialog read afresh
        // finishes home.
        exitDialog(home).findViewById(R.id.tv_dialog_not_now).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void smileyRatingReportsTheSmileyItsLevelAndAReselection() {
        // Built without any screen around it, so only the widget's own listeners run.
        SmileRating rating = new SmileRating(RuntimeEnvironment.getApplication());
        final List<String> reported = new ArrayList<>();
        rating.setOnSmileySelectionListener((smiley, reselected) -> reported.add("smiley " + smiley + " " + reselected));
        rating.setOnRatingSelectedListener((level, reselected) -> reported.add("level " + level + " " + reselected));
        rating.getChildAt(4).performClick();
        rating.getChildAt(4).performClick();
        rating.getChildAt(0).performClick();
        // Each click reports the smiley index (0 to 4) and then the rating level one higher (1 to
        // 5). Clicking the selected smiley again reports true as the second argument.
        assertEquals(Arrays.asList("smiley 4 false", "level 5 false", "smiley 4 true", "level 5 true",
                "smiley 0 false", "level 1 false"), reported);
    }
}
