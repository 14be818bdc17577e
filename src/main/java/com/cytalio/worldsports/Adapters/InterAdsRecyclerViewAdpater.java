/*
 * Lists promoted apps, each with a capitalised name and a logo loaded with Glide, and opens an
 * app's store page when its row is tapped. The package id is cut from the app link and tried first
 * as a market: URI. When no installed app handles that scheme, it falls back to the Play Store web
 * address.
 */
package com.cytalio.worldsports.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Activities.SplashActivity;
import com.cytalio.worldsports.Models.InterAdsModel;
import com.cytalio.worldsports.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class InterAdsRecyclerViewAdpater extends RecyclerView.Adapter<InterAdsRecyclerViewAdpater.ViewHolder> {


    View itemView;
    InterAdsRecyclerViewAdpater.ViewHolder itemViewHolder;

    ArrayList<InterAdsModel> interadslist;
    Context context;

    public InterAdsRecyclerViewAdpater(Context context, ArrayList<InterAdsModel> list) {

        try {
            interadslist = list;
            this.context = context;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public InterAdsRecyclerViewAdpater.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {

            itemView = LayoutInflater.from(context).inflate(R.layout.single_item_interads, parent, false);
            itemViewHolder = new InterAdsRecyclerViewAdpater.ViewHolder(itemView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull InterAdsRecyclerViewAdpater.ViewHolder holder, int position) {

        holder.appnametv.setText(getCapsSentences(interadslist.get(position).getApp_name()));
        holder.appnametv.setTypeface(SplashActivity.ralewayfont);

        // The launcher icon shows while the logo is loading.
        Glide.with(context)
                .load(interadslist.get(position).getImg_logo_url())
                .placeholder(R.mipmap.ic_launcher).into(holder.imageiv);

        // The whole row is the tap target, not just the logo or the name.
        holder.linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String link = interadslist.get(position).getApp_link();
                // Everything after the first '=' is taken as the package id, so
                // "store?id=pkg.name" gives "pkg.name". With no '=', indexOf returns -1, the start
                // index becomes 0 and the whole link is used.
                String packagename = link.substring(link.indexOf("=") + 1);
                packagename = packagename.trim();
                Log.e("youtubesfce", packagename);

                // The market: URI needs an installed store app. An ActivityNotFoundException means
                // no app can handle it, so the https page is opened instead.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packagename)));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return interadslist.size();
    }

    /**
     * Lowercases the name, splits it on single spaces, skips empty pieces and capitalises each
     * word. For example, "LIVE  score" becomes "Live Score". The name must not be null.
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

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearlayout;
        ImageView imageiv;
        TextView appnametv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            linearlayout = itemView.findViewById(R.id.linearlayout);
            imageiv = itemView.findViewById(R.id.imageiv);
            appnametv = itemView.findViewById(R.id.appnametv);

        }
    }

}
