/*
 * Lists social-media entries as rows with a name and a checkbox so the user can choose which ones
 * to show. Each bind reads the hidden-apps list through ShowHideSharedPref and ticks the box only
 * when the row's formatted name is absent from that list. Ticking or unticking calls
 * removefromhide or addtohide with the same formatted name, so the stored list and the display
 * match by name, ignoring case. Row colours follow the night-mode flag read from SavePref on every
 * bind.
 */
package com.cytalio.worldsports.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Activities.SplashActivity;
import com.cytalio.worldsports.Models.ShowHideSocialMediaModel;
import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;
import com.cytalio.worldsports.Utilities.ShowHideSharedPref;

import java.util.Iterator;
import java.util.List;

public class CardViewDataAdapter extends RecyclerView.Adapter<CardViewDataAdapter.ViewHolder> {

    /**
     * The caller's own list backs the rows, and clicks write the selected flag back into its
     * items.
     */
    List<ShowHideSocialMediaModel> showHideList;
    Context context;
    ShowHideSharedPref showHideSharedPref;

    public CardViewDataAdapter(List<ShowHideSocialMediaModel> showHideList, Context con) {
        this.showHideList = showHideList;
        this.context = con;
        showHideSharedPref = new ShowHideSharedPref();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_row, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        viewHolder.tvName.setText(getCapsSentences(showHideList.get(i).getApp_name()));
        viewHolder.tvName.setTypeface(SplashActivity.ralewayfont);

        // The model's selected flag is applied first, but the hidden-apps check below overrides
        // it, so the stored hidden list decides the final tick.
        viewHolder.chkSelected.setChecked(showHideList.get(i).getSelected());

        // The tag lets the click handler reach the bound model from the CheckBox view alone.
        viewHolder.chkSelected.setTag(showHideList.get(i));

        SavePref savePref = new SavePref(context);
        Boolean nightMode = SavePref.getNightMode(PrefKeyConstant.shownightmode);
        if (nightMode) {
            viewHolder.linearlayout.setBackgroundColor(context.getResources().getColor(R.color.darkbg));
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.darktext));
        } else {
            viewHolder.linearlayout.setBackgroundColor(context.getResources().getColor(R.color.lightbg));
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.lighttext));
        }

        // The name is formatted the same way the click handler stores it, so lookups compare like
        // with like.
        if (checkSeenItem(getCapsSentences(showHideList.get(i).getApp_name()))) {
            viewHolder.chkSelected.setChecked(false);
        } else {
            viewHolder.chkSelected.setChecked(true);
        }

        // The listener keeps the bind-time position i and fetches the model through it as well as
        // through the tag.
        viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                ShowHideSocialMediaModel socialMediaModel = (ShowHideSocialMediaModel) cb.getTag();

                socialMediaModel.setSelected(cb.isChecked());
                showHideList.get(i).setSelected(cb.isChecked());
                // An unticked box adds the formatted name to the hidden list, and a ticked box
                // removes it.
                if (!cb.isChecked()) {
                    showHideSharedPref.addtohide(context, getCapsSentences(showHideList.get(i).getApp_name()));
                } else if (cb.isChecked()) {
                    showHideSharedPref.removefromhide(context, getCapsSentences(showHideList.get(i).getApp_name()));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return showHideList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public CheckBox chkSelected;
        LinearLayout linearlayout;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            linearlayout = itemView.findViewById(R.id.linearlayout);
            chkSelected = itemView.findViewById(R.id.chkSelected);
        }
    }

    /**
     * Lowercases the name, splits it on single spaces, drops empty pieces and capitalises each
     * word's first letter. For example, "WORLD  cup" splits into "world", "", "cup" and becomes
     * "World Cup". The name must not be null.
     */
    private String getCapsSentences(String tagName) {
        String[] splits = tagName.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < splits.length; i++) {
            String eachWord = splits[i];
            if (i > 0 && eachWord.length() > 0) {
                sb.append(" ");
            }
            if (eachWord.length() > 0) {
                String cap = eachWord.substring(0, 1).toUpperCase() + eachWord.substring(1);
                sb.append(cap);
            }
        }
        return sb.toString();
    }

    /**
     * Returns true when any stored hidden name equals appname, ignoring case. The loop stops at
     * the first match, and a null stored list gives false.
     */
    public boolean checkSeenItem(String appname) {
        boolean seen = false;

        List<String> hiddenapps = showHideSharedPref.getshowhide(context);
        if (hiddenapps != null) {
            Iterator<String> iterator = hiddenapps.iterator();
            while (iterator.hasNext()) {
                String hiddenapp = iterator.next();
                if (checkforseen(appname, hiddenapp)) {
                    Log.d("Check", "" + hiddenapp);
                    seen = true;
                    break;
                }
            }
        }
        return seen;
    }

    /**
     * This is a case-insensitive equality test, and appname must be non-null.
     */
    public boolean checkforseen(String appname, String hiddenapp) {
        if (appname.equalsIgnoreCase(hiddenapp)) {
            return true;
        } else {
            return false;
        }
    }
}
