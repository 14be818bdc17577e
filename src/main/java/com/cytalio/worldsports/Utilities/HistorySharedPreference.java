/*
 * Keeps a list of PojoOfJsonArray items as one Gson JSON string under a single key in a private
 * preferences file. Adding or removing reads the whole list, changes it and writes it all back.
 * getHistory returns null rather than an empty list when nothing was saved, and both the add and
 * remove paths allow for that.
 */
package com.cytalio.worldsports.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.cytalio.worldsports.HistoryDateWise.PojoOfJsonArray;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HistorySharedPreference {
    public static final String PREFS_NAME = "HistoyLinks";
    public static final String HISTORY = "Stories_Favorite";

    /**
     * Replaces the stored list with this one. apply writes to disk in the background but updates
     * memory at once, so a following getHistory sees the change. historyItems must not be null,
     * because the log line calls size on it.
     */
    public void saveHistory(Context context, List<PojoOfJsonArray> historyItems) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        editor.putString(HISTORY, gson.toJson(historyItems));
        Log.d("SharedPreference", "size: " + historyItems.size() + " " + gson.toJson(historyItems));
        editor.apply();
    }

    /**
     * Clears every key in this preferences file and commits synchronously. Afterwards getHistory
     * returns null.
     */
    public void clearHistory(Context context) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Appends with no duplicate check, so the same item can be stored more than once.
     */
    public void addtoHistory(Context context, PojoOfJsonArray historyItem) {
        List<PojoOfJsonArray> historyItems = getHistory(context);
        if (historyItems == null) {
            historyItems = new ArrayList<>();
        }
        historyItems.add(historyItem);
        saveHistory(context, historyItems);
    }

    /**
     * Removes by index, not by matching the item. A position outside the stored list throws
     * IndexOutOfBoundsException. Nothing is removed or shown when no history exists.
     */
    public void removeHistory(Context context, PojoOfJsonArray historyItem, int position) {
        ArrayList<PojoOfJsonArray> historyItems = getHistory(context);
        if (historyItems != null) {
            historyItems.remove(position);
            Toast.makeText(context, "Video Removed From Favorites\n Refreshing", Toast.LENGTH_SHORT).show();
            saveHistory(context, historyItems);
        }
    }

    /**
     * Compares names ignoring case. A null name on fav throws NullPointerException.
     */
    public boolean check(PojoOfJsonArray fav, PojoOfJsonArray currentFav) {
        return fav.getName().equalsIgnoreCase(currentFav.getName());
    }


    public ArrayList<PojoOfJsonArray> getHistory(Context context) {
        SharedPreferences settings;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        if (settings.contains(HISTORY)) {
            String jsonHistory = settings.getString(HISTORY, null);
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<PojoOfJsonArray>>() {
            }.getType();
            // The TypeToken keeps the generic element type, which erasure would otherwise lose, so
            // Gson builds PojoOfJsonArray objects rather than maps.
            return gson.fromJson(jsonHistory, type);

        } else {
            Log.d("GetFavourites", settings.toString() + " null");
            return null;
        }
    }

}
