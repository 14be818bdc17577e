/*
 * A horizontal row of five equal-width text smileys, each showing a face above its label, with the
 * text colour taken from the night-mode setting. Unselected smileys are drawn half transparent. A
 * tap makes that smiley fully opaque, remembers it, and reports it to whichever listeners are set:
 * the smiley listener gets an index from 0 to 4 and the rating listener gets a level from 1 to 5.
 * Both listeners are also told whether the same smiley was tapped twice in a row.
 */
package com.cytalio.worldsports.Rating;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;

// Five smileys, terrible (0) to great (4), that the user taps; -1 while none is selected
public class SmileRating extends LinearLayout {

    public static final int NONE = -1;
    private static final String[] SMILEYS = {":'(", ":(", ":|", ":)", ":D"};
    private static final String[] NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};

    /**
     * NONE until the first tap; only selectSmiley changes it.
     */
    private int selectedSmiley = NONE;
    private OnSmileySelectionListener mSmileySelectionListener;
    private OnRatingSelectedListener mRatingSelectedListener;

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The colour is read once at construction, so a later night-mode change only shows on a
        // newly created view.
        new SavePref(context);
        int textcolor = getResources().getColor(SavePref.getNightMode(PrefKeyConstant.shownightmode) ? R.color.darktext
                : R.color.lighttext);
        for (int i = 0; i < SMILEYS.length; i++) {
            // Copied into a final local so that each click listener captures its own index.
            final int smiley = i;
            TextView smileytv = new TextView(context);
            smileytv.setText(SMILEYS[i] + "\n" + NAMES[i]);
            smileytv.setGravity(Gravity.CENTER);
            smileytv.setTextColor(textcolor);
            smileytv.setAlpha(0.5f);
            smileytv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSmiley(smiley);
                }
            });
            // A width of 0 with weight 1 splits the row's width evenly among the five smileys.
            addView(smileytv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void selectSmiley(int smiley) {
        // The comparison happens before the overwrite, so tapping Good twice reports reselected as
        // false and then true. The listeners fire on every tap, whether or not it is a
        // reselection.
        boolean reselected = smiley == selectedSmiley;
        selectedSmiley = smiley;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == smiley ? 1f : 0.5f);
        }
        if (mSmileySelectionListener != null) {
            mSmileySelectionListener.onSmileySelected(smiley, reselected);
        }
        if (mRatingSelectedListener != null) {
            // Shifted by one so that levels run from 1 (Terrible) to 5 (Great); for example, Good,
            // at index 3, reports level 4.
            mRatingSelectedListener.onRatingSelected(smiley + 1, reselected);
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        mSmileySelectionListener = listener;
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        mRatingSelectedListener = listener;
    }

    /**
     * The cast holds for every child the constructor added, since each of those is a TextView.
     */
    public void setTypeface(Typeface typeface) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(typeface);
        }
    }
}
