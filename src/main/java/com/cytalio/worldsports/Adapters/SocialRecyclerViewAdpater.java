/*
 * Shows a list of entries as a logo and a title-cased name, with the name's colour following the
 * night-mode preference. The list passed to the constructor is kept by reference and read directly
 * for both the row count and each row's content, so every entry in it gets a row; there is no
 * filtering or click handling.
 */
package com.cytalio.worldsports.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Activities.SplashActivity;
import com.cytalio.worldsports.Models.DBSocialMediaModel;
import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SocialRecyclerViewAdpater extends RecyclerView.Adapter<SocialRecyclerViewAdpater.ViewHolder> {
    View view1;
    Context context;

    ArrayList<DBSocialMediaModel> socialmedialist;

    ViewHolder viewHolder1;

    public SocialRecyclerViewAdpater(Context context, ArrayList<DBSocialMediaModel> socialMediaList) {
        try {
            this.socialmedialist = socialMediaList;
            this.context = context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public SocialRecyclerViewAdpater.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            view1 = LayoutInflater.from(context).inflate(R.layout.single_item_recycler_social, viewGroup, false);
            viewHolder1 = new ViewHolder(view1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(SocialRecyclerViewAdpater.ViewHolder viewHolder, int i) {

        // i is the adapter position, which getItemCount bounds by socialmedialist's size.
        final DBSocialMediaModel mydbmodelClass = socialmedialist.get(i);

        // getCapsSentences turns e.g. "NBA live" into "Nba Live".
        viewHolder.appnametv.setText(getCapsSentences(mydbmodelClass.getApp_name()));
        viewHolder.appnametv.setTypeface(SplashActivity.ralewayfont);

        // Glide loads the logo URL asynchronously; the launcher icon stands in until it is loaded.
        Glide.with(context)
                .load(mydbmodelClass.getImg_logo_url())
                .placeholder(R.mipmap.ic_launcher)
                .into(viewHolder.imageiv);

        SavePref savePref = new SavePref(context);
        // Read on each bind: true picks the dark-theme text colour, false the light one.
        Boolean shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);

        if (shownightmode==true){
            viewHolder.appnametv.setTextColor(context.getResources().getColor(R.color.darktext));
        }else {
            viewHolder.appnametv.setTextColor(context.getResources().getColor(R.color.lighttext));
        }

    }


    /**
     * Lower-cases the whole name, then upper-cases the first character of each space-separated
     * piece; empty pieces from repeated spaces are skipped, so "a  b" becomes "A B".
     */
    private String getCapsSentences(String tagName) {
        String[] splits = tagName.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();
        for (int ispace = 0; ispace < splits.length; ispace++) {
            String eachWord = splits[ispace];
            if (ispace > 0 && eachWord.length() > 0) {
                sb.append(" ");
            }
            if (eachWord.length() > 0) {
                String cap = eachWord.substring(0, 1).toUpperCase() + eachWord.substring(1);
                sb.append(cap);
            }
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        // Every entry of the list gets a row; an empty list shows none.
        return socialmedialist.size();
    }

    /**
     * Holds the two views looked up once per inflated row, so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageiv;
        TextView appnametv;

        public ViewHolder(View view) {
            super(view);
            imageiv = view.findViewById(R.id.imageiv);
            appnametv = view.findViewById(R.id.appnametv);
        }
    }

}
