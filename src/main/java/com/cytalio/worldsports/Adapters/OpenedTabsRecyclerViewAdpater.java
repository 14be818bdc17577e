/*
 * Lists open tab names as rows, each with a cancel icon, with text colour following the night-mode
 * preference read on each bind. Tapping a name passes the row's position to the listener set
 * through setOnItemClick; if none is set, the tap does nothing. Tapping the cancel icon works on
 * static fields of WebViewActivity: it removes the matching name from tabsarraylist, writes the
 * new count into openedtabstv and dismisses dialogforopenedtabs.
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
import com.cytalio.worldsports.Activities.WebViewActivity;
import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;

import java.util.ArrayList;

public class OpenedTabsRecyclerViewAdpater extends RecyclerView.Adapter<OpenedTabsRecyclerViewAdpater.ViewHolder> {
    View view1;
    Context context;

    ArrayList<String> tabslist;

    ViewHolder viewHolder1;

    /**
     * Keeps the caller's list itself rather than a copy; rows and the count are read from it
     * directly.
     */
    public OpenedTabsRecyclerViewAdpater(Context context, ArrayList<String> tabsList) {
        try {
            this.tabslist = tabsList;
            this.context = context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            view1 = LayoutInflater.from(context).inflate(R.layout.single_item_recycler_openedtabs, viewGroup, false);

            viewHolder1 = new ViewHolder(view1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        viewHolder.linknametv.setText(tabslist.get(position));
        viewHolder.linknametv.setTypeface(SplashActivity.ralewayfont);

        SavePref savePref = new SavePref(context);
        // Read again on every bind, so rows bound after the preference changes pick up the new
        // dark or light text colour.
        Boolean shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);

        if (shownightmode) {
            viewHolder.linknametv.setTextColor(context.getResources().getColor(R.color.darktext));
        } else {
            viewHolder.linknametv.setTextColor(context.getResources().getColor(R.color.lighttext));
        }

        viewHolder.linknametv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // position is the value captured when this row was bound.
                    mListener.onItemClick(v, position);
                }
            }
        });


        viewHolder.canceltabiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List.remove(Object) drops only the first entry equal to this row's name, so two
                // tabs with the same name lose just one; the counter then shows the new size, e.g.
                // 3 tabs become 2.
                WebViewActivity.tabsarraylist.remove(tabslist.get(position));
                WebViewActivity.openedtabstv.setText(""+ WebViewActivity.tabsarraylist.size());
                WebViewActivity.dialogforopenedtabs.dismiss();
            }
        });

    }

    @Override
    public int getItemCount() {
        return tabslist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView linknametv;
        ImageView canceltabiv;

        public ViewHolder(View view) {
            super(view);
            linknametv = view.findViewById(R.id.linknametv);
            canceltabiv = view.findViewById(R.id.canceltabiv);
        }
    }

    /**
     * Null until setOnItemClick is called, which is why the name click checks it.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        mListener = listener;
    }

}
