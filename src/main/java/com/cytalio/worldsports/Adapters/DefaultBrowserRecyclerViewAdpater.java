/*
 * Shows a list of browser choices, each a name and an image loaded with Glide, and reports taps on
 * a name to the listener registered through setOnItemClick. Text colour follows the stored
 * night-mode flag on each bind.
 */
package com.cytalio.worldsports.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Activities.SplashActivity;
import com.cytalio.worldsports.Models.DefaultBrowserModel;
import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class DefaultBrowserRecyclerViewAdpater extends RecyclerView.Adapter<DefaultBrowserRecyclerViewAdpater.ViewHolder> {


    /**
     * These fields hold the most recently inflated row and its holder, and onCreateViewHolder
     * returns the holder from this field.
     */
    View itemView;
    DefaultBrowserRecyclerViewAdpater.ViewHolder itemViewHolder;

    ArrayList<DefaultBrowserModel> browserlist;
    Context context;

    public DefaultBrowserRecyclerViewAdpater(Context context, ArrayList<DefaultBrowserModel> list) {

        try {
            browserlist = list;
            this.context = context;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public DefaultBrowserRecyclerViewAdpater.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {

            // The row is inflated against the parent without being attached, because RecyclerView
            // adds it itself.
            itemView = LayoutInflater.from(context).inflate(R.layout.single_item_recycler_default_browser, parent, false);
            itemViewHolder = new DefaultBrowserRecyclerViewAdpater.ViewHolder(itemView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultBrowserRecyclerViewAdpater.ViewHolder holder, final int position) {

        holder.browsername.setText(browserlist.get(position).getBrowsername());
        holder.browsername.setTypeface(SplashActivity.ralewayfont);

        // The listener is looked up at click time, so setOnItemClick may be called after rows are
        // bound. With no listener set, taps do nothing. The position passed on is the one captured
        // at bind time.
        holder.browsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });

        SavePref savePref = new SavePref(context);
        Boolean nightMode = SavePref.getNightMode(PrefKeyConstant.shownightmode);
        if (nightMode) {
            holder.browsername.setTextColor(context.getResources().getColor(R.color.darktext));
        } else {
            holder.browsername.setTextColor(context.getResources().getColor(R.color.lighttext));
        }

        // Glide loads the model's image into the row's ImageView, replacing whatever a recycled
        // row showed.
        Glide.with(context).load(browserlist.get(position).getImage()).into(holder.browserimage);

    }

    @Override
    public int getItemCount() {
        return browserlist.size();
    }

    /**
     * This is the single receiver of name taps, and setting a new one replaces the old one.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView browsername;
        ImageView browserimage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            browsername = itemView.findViewById(R.id.browsername);
            browserimage = itemView.findViewById(R.id.browserimage);

        }
    }

}
