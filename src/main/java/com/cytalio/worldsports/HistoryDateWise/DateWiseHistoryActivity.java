/*
 * Lists the browsing history that HistorySharedPreference stores, newest entry first, with a date
 * heading above each run of entries that share a date. The whole list is rebuilt after all history
 * is cleared or a single entry is removed. Tapping an entry's name opens its link in
 * WebViewActivity. Back from this screen starts MainActivity.
 */
package com.cytalio.worldsports.HistoryDateWise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytalio.worldsports.Activities.MainActivity;
import com.cytalio.worldsports.Activities.SplashActivity;
import com.cytalio.worldsports.Activities.WebViewActivity;
import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Utilities.HistorySharedPreference;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;

import java.util.ArrayList;

public class DateWiseHistoryActivity extends AppCompatActivity {

    RelativeLayout rel1;
    ImageView backiv;
    TextView toolbartitle, clearhistorytv, emptytv;
    ScrollView scrollView;
    LinearLayout historyll;
    HistorySharedPreference historySharedPreference = new HistorySharedPreference();
    /**
     * The text colour chosen once in onCreate for the current theme, reused for every heading and
     * row that showHistory builds.
     */
    int textcolor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_wise_history);
        try {
            rel1 = findViewById(R.id.rel1);
            backiv = findViewById(R.id.backiv);
            toolbartitle = findViewById(R.id.toolbartitle);
            clearhistorytv = findViewById(R.id.clearhistorytv);
            emptytv = findViewById(R.id.emptytv);
            scrollView = findViewById(R.id.scrollView);
            historyll = findViewById(R.id.historyll);

            toolbartitle.setTypeface(SplashActivity.ralewayfont);
            clearhistorytv.setTypeface(SplashActivity.ralewayfont);
            emptytv.setTypeface(SplashActivity.ralewayfont);
            new SavePref(this);
            if (SavePref.getNightMode(PrefKeyConstant.shownightmode)) {
                textcolor = getResources().getColor(R.color.darktext);
                rel1.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
                toolbartitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));
                clearhistorytv.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));
                scrollView.setBackgroundColor(getResources().getColor(R.color.darkbg));
            } else {
                textcolor = getResources().getColor(R.color.lighttext);
                rel1.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
                toolbartitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));
                clearhistorytv.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));
                scrollView.setBackgroundColor(getResources().getColor(R.color.lightbg));
            }
            emptytv.setTextColor(textcolor);

            backiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            clearhistorytv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showHistory runs right after, so the screen matches the stored history once
                    // it has changed.
                    historySharedPreference.clearHistory(DateWiseHistoryActivity.this);
                    showHistory();
                }
            });
            showHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The history under its dates, newest first
    private void showHistory() {
        // Every call rebuilds all rows from scratch, so the old ones are removed first.
        historyll.removeAllViews();
        ArrayList<PojoOfJsonArray> historyItems = historySharedPreference.getHistory(this);
        // The empty message shows for a null or empty history; a null history also ends the method
        // here.
        emptytv.setVisibility(historyItems == null || historyItems.isEmpty() ? View.VISIBLE : View.GONE);
        if (historyItems == null) {
            return;
        }
        // Holds the date of the last heading written. Starting at null means the first item gets a
        // heading.
        String date = null;
        // Walks the stored list from its end, treating the last entries as the newest. A heading
        // is written whenever the date changes between neighbouring entries, with no grouping, so
        // dates A, B, A read from newest back give three headings: A, B, A.
        for (int i = historyItems.size() - 1; i >= 0; i--) {
            final PojoOfJsonArray item = historyItems.get(i);
            // The index into the stored list, not the displayed position; removeHistory receives
            // it together with the item.
            final int position = i;
            if (!item.getDate().equals(date)) {
                date = item.getDate();
                TextView datetv = new TextView(this);
                datetv.setText(date);
                datetv.setTypeface(SplashActivity.ralewayfont);
                datetv.setTextColor(textcolor);
                // These padding values are raw pixels, not dp.
                datetv.setPadding(24, 24, 24, 8);
                historyll.addView(datetv);
            }
            // Inflated against the container without attaching it, so the layout params from the
            // row's XML apply; the row is added explicitly at the end of the loop.
            View row = getLayoutInflater().inflate(R.layout.single_item_history, historyll, false);
            TextView historynametv = row.findViewById(R.id.historynametv);
            historynametv.setText(item.getName());
            historynametv.setTypeface(SplashActivity.ralewayfont);
            historynametv.setTextColor(textcolor);
            historynametv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DateWiseHistoryActivity.this, WebViewActivity.class);
                    intent.putExtra("loadurl", item.getLink());
                    startActivity(intent);
                }
            });
            // The captured item and index belong to this build of the list. The list is rebuilt
            // after every removal, so later taps use fresh indexes.
            row.findViewById(R.id.removehistoryiv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    historySharedPreference.removeHistory(DateWiseHistoryActivity.this, item, position);
                    showHistory();
                }
            });
            historyll.addView(row);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and then MainActivity is started again.
        super.onBackPressed();
        startActivity(new Intent(DateWiseHistoryActivity.this, MainActivity.class));
        finish();
    }
}
