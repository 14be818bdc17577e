/*
 * Seeds three visits through HistorySharedPreference, opens DateWiseHistoryActivity, and reads its
 * list as the texts of its rows: a TextView row is a date header, and any other row is an entry
 * whose name is in historynametv. The test then opens, removes and clears entries, checking both
 * the screen and the stored history each time.
 */
package com.cytalio.worldsports;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalio.worldsports.Activities.MainActivity;
import com.cytalio.worldsports.HistoryDateWise.DateWiseHistoryActivity;
import com.cytalio.worldsports.HistoryDateWise.PojoOfJsonArray;
import com.cytalio.worldsports.Utilities.HistorySharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HistoryTest extends AppTestBase {

    Application app = RuntimeEnvironment.getApplication();
    HistorySharedPreference history = new HistorySharedPreference();

    /**
     * Header rows are TextViews themselves, and entry rows are layouts read through their
     * historynametv child; any other kind of row would make the cast fail.
     */
    static List<String> shown(LinearLayout list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            texts.add(((TextView) (child instanceof TextView ? child : child.findViewById(R.id.historynametv))).getText().toString());
        }
        return texts;
    }

    @Test
    public void historyIsGroupedByDateNewestFirstAndEntriesOpenRemoveAndClear() {
        history.addtoHistory(app, new PojoOfJsonArray("ESPN", "https://www.espn.com", "01 Dec 2026"));
        history.addtoHistory(app, new PojoOfJsonArray("NBA", "https://www.nba.com", "10 Dec 2026"));
        history.addtoHistory(app, new PojoOfJsonArray("FIFA", "https://www.fifa.com", "10 Dec 2026"));
        DateWiseHistoryActivity activity = Robolectric.buildActivity(DateWiseHistoryActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.historyll);
        // Dates are grouped newest first, and inside 10 Dec the later-added FIFA comes before NBA,
        // so each group is newest first as well.
        assertEquals(Arrays.asList("10 Dec 2026", "FIFA", "NBA", "01 Dec 2026", "ESPN"), shown(list));

        list.getChildAt(1).findViewById(R.id.historynametv).performClick();
        assertEquals("https://www.fifa.com", shadowOf(activity).getNextStartedActivity().getStringExtra("loadurl"));

        // Child 2 is the NBA row, below the 10 Dec header and FIFA. Storage keeps the order
        // entries were added (ESPN, NBA, FIFA), so once NBA is removed FIFA sits at index 1.
        list.getChildAt(2).findViewById(R.id.removehistoryiv).performClick();
        assertEquals(Arrays.asList("10 Dec 2026", "FIFA", "01 Dec 2026", "ESPN"), shown(list));
        assertEquals("FIFA", history.getHistory(app).get(1).getName());

        activity.findViewById(R.id.clearhistorytv).performClick();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptytv).getVisibility());
        // Clearing makes getHistory return null rather than an empty list.
        assertNull(history.getHistory(app));

        // Back from the history screen is expected to start MainActivity.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
