/*
 * Shows up to three recently seen entries as a logo and a title-cased name, and opens an entry's
 * link in WebViewActivity when its logo is tapped. The connection is checked first; when offline,
 * a themed no-internet dialog is posted through a Handler, and its retry button checks again and
 * either opens the link or shows a fresh copy of the dialog. FilterData narrows the shown list by
 * name, starting each time from a copy taken at construction. Text and dialog colours follow the
 * night-mode preference read at bind time.
 */
package com.cytalio.worldsports.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalio.worldsports.Activities.SplashActivity;
import com.cytalio.worldsports.Activities.WebViewActivity;
import com.cytalio.worldsports.Models.DBSocialMediaModel;
import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Utilities.ConnectionDetector;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class RecentSeenRecyclerViewAdpater extends RecyclerView.Adapter<RecentSeenRecyclerViewAdpater.ViewHolder> {
    View view1;
    Context context;

    ArrayList<DBSocialMediaModel> arrayList;
    /**
     * Snapshot of the entries as passed to the constructor; FilterData rebuilds arrayList from it,
     * so anything added to arrayList afterwards is dropped by the next filter.
     */
    ArrayList<DBSocialMediaModel> secondList;

    ConnectionDetector connectionDetector;

    ViewHolder viewHolder1;

    /**
     * arrayList is the caller's own list, not a copy, so FilterData's clear and refill change that
     * list too.
     */
    public RecentSeenRecyclerViewAdpater(Context context, ArrayList<DBSocialMediaModel> arrayList) {
        try {
            this.context = context;
            this.arrayList = arrayList;
            this.secondList = new ArrayList<DBSocialMediaModel>();
            this.secondList.addAll(arrayList);
            this.connectionDetector = new ConnectionDetector(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Empties arrayList and refills it from secondList with the entries whose name contains text1,
     * matching case-sensitively; e.g. with names "espn" and "sky sports", "sp" keeps both and "Sp"
     * keeps neither. Ends with notifyDataSetChanged so the view redraws.
     */
    public void FilterData(String text1) {
        arrayList.clear();
        // The == test compares references, so only a string that is the same object as the ""
        // literal takes this branch; any other empty string goes through the loop, where every
        // name contains "" and all entries are kept as well.
        if (text1 == "") {
            arrayList.addAll(secondList);
        } else {
            for (int i1 = 0; i1 < secondList.size(); i1++) {
                DBSocialMediaModel socialMediaModel = secondList.get(i1);

                if (socialMediaModel.getApp_name().contains(text1)) {
                    arrayList.add(socialMediaModel);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecentSeenRecyclerViewAdpater.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            view1 = LayoutInflater.from(context).inflate(R.layout.single_item_recycler_recent, viewGroup, false);

            viewHolder1 = new RecentSeenRecyclerViewAdpater.ViewHolder(view1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(RecentSeenRecyclerViewAdpater.ViewHolder viewHolder, int i) {

        // i indexes arrayList, and getItemCount caps it at three, so only the first three entries
        // of the current list are ever bound.
        final DBSocialMediaModel myModelClass = arrayList.get(i);

        // Logs each bound name at error level under the STACKINADAPTER tag.
        Log.e("STACKINADAPTER",myModelClass.getApp_name());

        viewHolder.appnametv.setText(getCapsSentences(myModelClass.getApp_name()));
        viewHolder.appnametv.setTypeface(SplashActivity.ralewayfont);

        // Glide loads the logo URL into the image and shows the launcher icon until it arrives.
        Glide.with(context)
                .load(myModelClass.getImg_logo_url())
                .placeholder(R.mipmap.ic_launcher)
                .into(viewHolder.imageiv);

        SavePref savePref = new SavePref(context);
        // final so the click listener and the dialogs it builds can use it; they use the value
        // read at this bind, not one read at click time.
        final Boolean shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);

        if (shownightmode) {
            viewHolder.appnametv.setTextColor(context.getResources().getColor(R.color.darktext));
        } else {
            viewHolder.appnametv.setTextColor(context.getResources().getColor(R.color.lighttext));
        }

        viewHolder.imageiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Online: open the entry's link, passed as the loadurl extra. Offline: show the
                // no-internet dialog instead.
                if (connectionDetector.isConnectingToInternet()) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("loadurl", myModelClass.getApp_link());
                    context.startActivity(intent);
                } else {
                    showNoINTERNETdialog();
                }
            }

            // Builds the dialog inside a Runnable posted with a 10 ms delay on a Handler created
            // on the calling thread, so it is shown on a later pass of that thread's message loop
            // rather than inside the click itself.
            private void showNoINTERNETdialog() {

                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {

                        final Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.nointernetdialog);
                        dialog.setTitle(R.string.app_name);

                        LinearLayout linearlayout = dialog.findViewById(R.id.linearlayout);

                        TextView textView1 = dialog.findViewById(R.id.textView1);
                        TextView textView2 = dialog.findViewById(R.id.textView2);
                        textView1.setTypeface(SplashActivity.ralewayfont);
                        textView2.setTypeface(SplashActivity.ralewayfont);

                        // Dark background and text colours when night mode was on at bind time,
                        // light ones otherwise.
                        if (shownightmode) {
                            linearlayout.setBackgroundColor(context.getResources().getColor(R.color.darkbg));
                            textView2.setTextColor(context.getResources().getColor(R.color.darktext));
                            textView1.setTextColor(context.getResources().getColor(R.color.darktext));
                        } else {
                            linearlayout.setBackgroundColor(context.getResources().getColor(R.color.lightbg));
                            textView2.setTextColor(context.getResources().getColor(R.color.lighttext));
                            textView1.setTextColor(context.getResources().getColor(R.color.lighttext));
                        }

                        TextView noneedbtn = dialog.findViewById(R.id.noneedbtn);
                        noneedbtn.setTypeface(SplashActivity.ralewayfont);
                        noneedbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });


                        TextView retrybtn = dialog.findViewById(R.id.retrybtn);
                        retrybtn.setTypeface(SplashActivity.ralewayfont);
                        retrybtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry checks the connection again: if it is back, close the
                                // dialog and open the link; if not, close it and show a fresh copy
                                // through showNoINTERNETdialogagain.
                                if (connectionDetector.isConnectingToInternet()==true) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(context, WebViewActivity.class);
                                    intent.putExtra("loadurl", myModelClass.getApp_link());
                                    context.startActivity(intent);
                                } else {
                                    dialog.dismiss();
                                    showNoINTERNETdialogagain();
                                }
                            }
                        });
                        dialog.show();
                    }
                };

                handler.postDelayed(r, 10);
            }

            // Same dialog as showNoINTERNETdialog, but its failed retry calls this method itself,
            // so a new dialog appears after each failed retry until the connection returns or the
            // user taps the no-need button.
            private void showNoINTERNETdialogagain() {

                final Handler handler = new Handler();
                final Runnable r1 = new Runnable() {
                    public void run() {

                        final Dialog dialog1 = new Dialog(context);
                        dialog1.setContentView(R.layout.nointernetdialog);
                        dialog1.setTitle(R.string.app_name);

                        LinearLayout linearlayout = dialog1.findViewById(R.id.linearlayout);

                        TextView textView1 = dialog1.findViewById(R.id.textView1);
                        TextView textView2 = dialog1.findViewById(R.id.textView2);
                        textView1.setTypeface(SplashActivity.ralewayfont);
                        textView2.setTypeface(SplashActivity.ralewayfont);

                        if (shownightmode) {
                            linearlayout.setBackgroundColor(context.getResources().getColor(R.color.darkbg));
                            textView2.setTextColor(context.getResources().getColor(R.color.darktext));
                            textView1.setTextColor(context.getResources().getColor(R.color.darktext));
                        } else {
                            linearlayout.setBackgroundColor(context.getResources().getColor(R.color.lightbg));
                            textView2.setTextColor(context.getResources().getColor(R.color.lighttext));
                            textView1.setTextColor(context.getResources().getColor(R.color.lighttext));
                        }

                        TextView noneedbtn = dialog1.findViewById(R.id.noneedbtn);
                        noneedbtn.setTypeface(SplashActivity.ralewayfont);
                        noneedbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                            }
                        });


                        TextView retrybtn = dialog1.findViewById(R.id.retrybtn);
                        retrybtn.setTypeface(SplashActivity.ralewayfont);
                        retrybtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (connectionDetector.isConnectingToInternet() == true) {
                                    dialog1.dismiss();
                                    Intent intent = new Intent(context, WebViewActivity.class);
                                    intent.putExtra("loadurl", myModelClass.getApp_link());
                                    context.startActivity(intent);
                                } else {
                                    dialog1.dismiss();
                                    // The repeat goes through a posted Runnable and a later click,
                                    // so the call stack does not grow with each retry.
                                    showNoINTERNETdialogagain();
                                }
                            }
                        });
                        dialog1.show();
                    }
                };

                handler.postDelayed(r1, 10);
            }

        });

    }


    /**
     * Lower-cases the name, splits on single spaces and upper-cases the first letter of each
     * piece; empty pieces from repeated spaces add nothing, e.g. "real  MADRID" becomes "Real
     * Madrid". A leading space is kept: " abc" gives " Abc".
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
        // Shows at most three rows: with 5 entries the count is 3, with 2 it is 2.
        return Math.min(arrayList.size(), 3);
    }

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
