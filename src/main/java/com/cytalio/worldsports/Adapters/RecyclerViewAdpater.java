/*
 * Shows entries as a logo and a title-cased name with text coloured by the night-mode preference,
 * and lets callers narrow the list by a case-insensitive name search through FilterData. Filtering
 * always starts from a copy of the list taken at construction and writes into the caller's list,
 * which is also where the rows and count are read from. No click handling is attached to the rows.
 */
package com.cytalio.worldsports.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Activities.SplashActivity;
import com.cytalio.worldsports.Models.DBSocialMediaModel;
import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class RecyclerViewAdpater extends RecyclerView.Adapter<RecyclerViewAdpater.ViewHolder> {
    View view1;
    Context context;

    ArrayList<DBSocialMediaModel> arrayList;
    /**
     * Shallow copy made in the constructor; the source FilterData rebuilds arrayList from.
     */
    ArrayList<DBSocialMediaModel> secondList;


    ViewHolder viewHolder1;

    public RecyclerViewAdpater(Context context, ArrayList<DBSocialMediaModel> arrayList) {
        try {
            this.context = context;
            this.arrayList = arrayList;
            this.secondList = new ArrayList<DBSocialMediaModel>();
            this.secondList.addAll(arrayList);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Empty text restores every entry from secondList; other text keeps entries whose lower-cased
     * name contains the lower-cased text, e.g. "Sp" keeps "ESPN" and "Sky Sports". Either way
     * notifyDataSetChanged redraws the list.
     */
    public void FilterData(String text1) {
        arrayList.clear();
        // text1 must not be null, since isEmpty is called on it first.
        if (text1.isEmpty() || text1.length() == 0 || text1.equalsIgnoreCase("") || text1 == null) {
            arrayList.addAll(secondList);
            notifyDataSetChanged();
        } else {
            if (text1 == "") {
                arrayList.addAll(secondList);
            } else {
                for (int i1 = 0; i1 < secondList.size(); i1++) {
                    DBSocialMediaModel socialMediaModel = secondList.get(i1);

                    if (socialMediaModel.getApp_name().toLowerCase().contains(text1.toLowerCase())) {
                        arrayList.add(socialMediaModel);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerViewAdpater.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            view1 = LayoutInflater.from(context).inflate(R.layout.single_item_recycler, viewGroup, false);

            viewHolder1 = new RecyclerViewAdpater.ViewHolder(view1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdpater.ViewHolder viewHolder, int i) {

        final DBSocialMediaModel myModelClass = arrayList.get(i);

        // Name is shown title-cased via getCapsSentences; the logo loads through Glide with the
        // launcher icon as placeholder.
        viewHolder.appnametv.setText(getCapsSentences(myModelClass.getApp_name()));
        viewHolder.appnametv.setTypeface(SplashActivity.ralewayfont);

        Glide.with(context)
                .load(myModelClass.getImg_logo_url())
                .placeholder(R.mipmap.ic_launcher)
                .into(viewHolder.imageiv);

        SavePref savePref = new SavePref(context);
        // Read on every bind, so rebound rows follow a changed night-mode setting.
        Boolean shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);

        if (shownightmode) {
            viewHolder.appnametv.setTextColor(context.getResources().getColor(R.color.darktext));
        } else {
            viewHolder.appnametv.setTextColor(context.getResources().getColor(R.color.lighttext));
        }

    }


    /**
     * Capitalises each space-separated word after lower-casing: "FC  barcelona" gives "Fc
     * Barcelona", since empty pieces from doubled spaces are dropped.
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
        // Counts the filtered list, so after a search only the matches are shown.
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageiv;
        LinearLayout linearlayout;
        TextView appnametv;

        public ViewHolder(View view) {
            super(view);
            imageiv = view.findViewById(R.id.imageiv);
            appnametv = view.findViewById(R.id.appnametv);
            linearlayout = view.findViewById(R.id.linearlayout);
        }
    }

}
