/*
 * Shows at most three social-media entries, each a logo and a capitalised name, with a text filter
 * over the entries given at construction. Tapping a logo opens WebViewActivity with the entry's
 * link in the "loadurl" extra when ConnectionDetector reports a connection. Otherwise it shows a
 * no-internet dialog whose retry button checks again and then either opens the page or replaces
 * the dialog with a fresh one, repeating until the user connects or dismisses it. Row and dialog
 * colours follow the night-mode flag read at bind time.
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

import androidx.annotation.NonNull;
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

public class MostSeenRecyclerViewAdpater extends RecyclerView.Adapter<MostSeenRecyclerViewAdpater.ViewHolder> {


    View itemView;
    MostSeenRecyclerViewAdpater.ViewHolder itemViewHolder;
    /**
     * This is the caller's own list and is what the rows show. FilterData clears and refills it in
     * place, so the caller sees the filtered contents too.
     */
    ArrayList<DBSocialMediaModel> arrayList;
    /**
     * A copy of the entries taken at construction. Every filter starts from it, so a later filter
     * can restore entries that an earlier one removed.
     */
    ArrayList<DBSocialMediaModel> secondList;
    Context context;
    /**
     * Built once from the adapter's context and reused by the logo tap and every retry.
     */
    ConnectionDetector connectionDetector;

    public MostSeenRecyclerViewAdpater(Context context, ArrayList<DBSocialMediaModel> list) {
        try {
            this.context = context;
            arrayList = list;
            secondList = new ArrayList<>();
            secondList.addAll(list);
            connectionDetector = new ConnectionDetector(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the shown list from the snapshot. An empty text keeps every entry, since every name
     * contains the empty string; otherwise only names containing the text are kept,
     * case-sensitively and in snapshot order. For example, with "Cricket" and "cricket tv" and the
     * text "cricket", only "cricket tv" remains. notifyDataSetChanged then redraws all rows.
     */
    public void FilterData(String text) {

        arrayList.clear();
        if (text == "") {
            arrayList.addAll(secondList);
        } else {
            for (int i = 0; i < secondList.size(); i++) {
                DBSocialMediaModel socialMediaModel = secondList.get(i);
                if (socialMediaModel.getApp_name().contains(text)) {
                    arrayList.add(socialMediaModel);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MostSeenRecyclerViewAdpater.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            itemView = LayoutInflater.from(context).inflate(R.layout.single_item_recycler_recent, parent, false);
            itemViewHolder = new MostSeenRecyclerViewAdpater.ViewHolder(itemView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MostSeenRecyclerViewAdpater.ViewHolder holder, final int position) {
        // Final so that the click handler and its dialogs can use this model.
        final DBSocialMediaModel myModelClass = arrayList.get(position);
        Log.e("STACKINADAPTER", myModelClass.getApp_name());

        holder.appnametv.setText(getCapsSentences(myModelClass.getApp_name()));
        holder.appnametv.setTypeface(SplashActivity.ralewayfont);
        Glide.with(context)
                .load(myModelClass.getImg_logo_url())
                .placeholder(R.mipmap.ic_launcher).into(holder.imageiv);

        SavePref savePref = new SavePref(context);
        // Read once per bind and captured, so dialogs opened later from this row use this value
        // even if the setting changes.
        final Boolean shownightmode = SavePref.getNightMode(PrefKeyConstant.shownightmode);
        if (shownightmode) {
            holder.appnametv.setTextColor(context.getResources().getColor(R.color.darktext));
        } else {
            holder.appnametv.setTextColor(context.getResources().getColor(R.color.lighttext));
        }

        // Only the logo is clickable, and the name text has no listener.
        holder.imageiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connectionDetector.isConnectingToInternet()) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("loadurl", myModelClass.getApp_link());
                    context.startActivity(intent);
                } else {
                    showNoINTERNETdialog();
                }
            }

            private void showNoINTERNETdialog() {

                // A new Handler binds to the current thread's looper, which is the UI thread for a
                // click, and the dialog is built 10 ms later inside the posted Runnable.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final Dialog dialog = new Dialog(context);

                        dialog.setContentView(R.layout.nointernetdialog);
                        dialog.setTitle(R.string.app_name);

                        LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
                        TextView textView1 = dialog.findViewById(R.id.textView1);
                        TextView textView2 = dialog.findViewById(R.id.textView2);
                        textView1.setTypeface(SplashActivity.ralewayfont);
                        textView2.setTypeface(SplashActivity.ralewayfont);

                        if (shownightmode) {
                            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.darkbg));
                            textView2.setTextColor(context.getResources().getColor(R.color.darktext));
                            textView1.setTextColor(context.getResources().getColor(R.color.darktext));
                        } else {
                            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.lightbg));
                            textView2.setTextColor(context.getResources().getColor(R.color.lighttext));
                            textView1.setTextColor(context.getResources().getColor(R.color.lighttext));
                        }

                        // The dismiss button only closes the dialog and opens nothing.
                        TextView noneedbtn = dialog.findViewById(R.id.noneedbtn);
                        noneedbtn.setTypeface(SplashActivity.ralewayfont);
                        noneedbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Retry checks the connection again. On success it closes the dialog and
                        // opens the page; otherwise it closes this dialog and shows a new one from
                        // showNoINTERNETdialogagain.
                        TextView retrybtn = dialog.findViewById(R.id.retrybtn);
                        retrybtn.setTypeface(SplashActivity.ralewayfont);
                        retrybtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (connectionDetector.isConnectingToInternet()) {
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
                }, 10);
            }

            // Builds the same dialog as showNoINTERNETdialog, but its retry calls this method
            // again. Each failed retry therefore swaps in a fresh dialog after closing the old
            // one, so only one is open at a time.
            private void showNoINTERNETdialogagain() {

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final Dialog dialog1 = new Dialog(context);

                        dialog1.setContentView(R.layout.nointernetdialog);
                        dialog1.setTitle(R.string.app_name);

                        LinearLayout linearLayout = dialog1.findViewById(R.id.linearlayout);
                        TextView textView1 = dialog1.findViewById(R.id.textView1);
                        TextView textView2 = dialog1.findViewById(R.id.textView2);
                        textView1.setTypeface(SplashActivity.ralewayfont);
                        textView2.setTypeface(SplashActivity.ralewayfont);

                        if (shownightmode) {
                            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.darkbg));
                            textView2.setTextColor(context.getResources().getColor(R.color.darktext));
                            textView1.setTextColor(context.getResources().getColor(R.color.darktext));
                        } else {
                            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.lightbg));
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

                                if (connectionDetector.isConnectingToInternet()) {
                                    dialog1.dismiss();
                                    Intent intent = new Intent(context, WebViewActivity.class);
                                    intent.putExtra("loadurl", myModelClass.getApp_link());
                                    context.startActivity(intent);

                                } else {
                                    dialog1.dismiss();
                                    showNoINTERNETdialogagain();
                                }
                            }
                        });
                        dialog1.show();
                    }
                }, 10);
            }
        });
    }

    /**
     * Lowercases the name, splits it on single spaces, skips empty pieces and capitalises each
     * word. For example, "SPORTS  hub" becomes "Sports Hub". The name must not be null.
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

    @Override
    public int getItemCount() {
        // Caps the row count at three. With five filtered entries only positions 0 to 2 are bound,
        // and with an empty list no rows show.
        return Math.min(arrayList.size(), 3);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageiv;
        TextView appnametv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageiv = itemView.findViewById(R.id.imageiv);
            appnametv = itemView.findViewById(R.id.appnametv);
        }
    }

}
