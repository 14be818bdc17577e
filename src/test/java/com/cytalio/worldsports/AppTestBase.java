/*
 * Before each test, writes two JSON catalogues into a temporary folder, starts BackendStandIn on
 * that folder and publishes its url as the backend.url system property. It also empties two static
 * lists kept by the activities. After each test it stops the server and clears the property.
 * Helpers then drive screens as a user would: startHome waits until the home grid has items, item
 * lays a list out at phone size so its rows exist, and tap sends a down and up pair at a row's
 * centre.
 */
package com.cytalio.worldsports;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Activities.MainActivity;
import com.cytalio.worldsports.Activities.WebViewActivity;
import com.cytalio.worldsports.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The backend stand-in on the test's own data, and the app's screens driven as a user drives them
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Four sites, each a pair of display name and link; their order decides the ids 1 to 4 that
     * serve writes, so index 3 is Fifa.
     */
    static final String[][] SITES = {{"ESPN", "https://www.espn.com"}, {"BBC Sport", "https://www.bbc.com/sport"},
            {"Nba", "https://www.nba.com"}, {"Fifa", "https://www.fifa.com"}};
    // the other app's name has two spaces in it, as a name may have
    static final String[][] APPS = {{"World  News", "https://play.google.com/store/apps/details?id=com.cytalio.news"}};

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        serve("world_sports.json", SITES);
        serve("get_app_list_kanv.json", APPS);
        backend = BackendStandIn.start(data.getRoot().toPath());
        System.setProperty("backend.url", backend.url());
        // MainActivity.arrayListshowhide and WebViewActivity.tabsarraylist are static, so they
        // would carry entries from one test into the next unless cleared here.
        MainActivity.arrayListshowhide.clear();
        WebViewActivity.tabsarraylist.clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    void serve(String file, String[][] entries) throws Exception {
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < entries.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"id\":\"").append(i + 1).append("\",\"app_name\":\"")
                    .append(entries[i][0]).append("\",\"app_img\":\"\",\"img_logo_url\":\"\",\"app_link\":\"")
                    .append(entries[i][1]).append("\"}");
        }
        Files.write(data.getRoot().toPath().resolve(file), json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    // Home as the app opens it, with the grid filled from the backend
    MainActivity startHome() {
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView grid = home.findViewById(R.id.recyclerview);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        return home;
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls up to 200 times with 50 ms sleeps, about ten seconds, running pending main-looper
        // tasks each round so callbacks posted from background work are delivered. The final
        // assert fails with "timed out" if the condition still does not hold.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            SystemClock.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The item at the position, the list laid out as on a phone's screen
    static View item(RecyclerView list, int position) {
        // Measures the list at exactly 1080 wide and at most 1920 high, then lays it out at the
        // measured height. Without this pass the layout manager has no child views, and
        // findViewByPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String nameAt(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.appnametv)).getText().toString();
    }

    // A finger's tap on the item at the position
    static void tap(RecyclerView list, int position) {
        View item = item(list, position);
        // Aims at the row's centre so that the row itself, not a neighbour or a gap, is under both
        // events.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one position and are 50 ms apart, so they read as a tap, not a long
        // press. The idle call then runs whatever work the click posted.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
