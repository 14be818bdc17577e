/*
 * Stores the list of hidden app names as one Gson JSON string in its own private preferences file.
 * DatabaseHandler reads it to drop hidden rows from most of its lists. Adding and removing read
 * the whole list, change it and write it back. getshowhide returns null, not an empty list, when
 * nothing was saved or after clearshowhide.
 */
package com.cytalio.worldsports.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShowHideSharedPref {
    public static final String PREFS_NAME = "SaveHideLinks";
    public static final String SHOWHIDE = "Stories_SaveHide";

    /**
     * Overwrites the stored list. hiddenapps must not be null, because the log line calls size on
     * it.
     */
    public void saveshowhide(Context context, List<String> hiddenapps) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        editor.putString(SHOWHIDE, gson.toJson(hiddenapps));
        Log.d("SharedPreference", "size: " + hiddenapps.size() + " " + gson.toJson(hiddenapps));
        editor.apply();
    }

    public void clearshowhide(Context context) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Adds with no duplicate check. Hiding "X" twice stores it twice.
     */
    public void addtohide(Context context, String appname) {
        List<String> hiddenapps = getshowhide(context);
        if (hiddenapps == null) {
            hiddenapps = new ArrayList<>();
        }
        hiddenapps.add(appname);
        saveshowhide(context, hiddenapps);

    }

    /**
     * ArrayList.remove(Object) drops only the first exact, case-sensitive match. After a double
     * add, one "X" remains and the app stays hidden. Removing "facebook" leaves a stored
     * "Facebook", which checkSeenItem still matches.
     */
    public void removefromhide(Context context, String appname) {
        ArrayList<String> hiddenapps = getshowhide(context);
        if (hiddenapps != null) {
            hiddenapps.remove(appname);
            saveshowhide(context, hiddenapps);
        }
    }

    public boolean check(String fav, String currentFav) {
        return fav.equalsIgnoreCase(currentFav);
    }


    /**
     * Returns null when the key was never written. The TypeToken lets Gson rebuild an ArrayList of
     * String.
     */
    public ArrayList<String> getshowhide(Context context) {
        SharedPreferences settings;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        if (settings.contains(SHOWHIDE)) {
            String jsonShowHide = settings.getString(SHOWHIDE, null);
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            return gson.fromJson(jsonShowHide, type);

        } else {
            Log.d("GetFavourites", settings.toString() + " null");
            return null;
        }
    }
}
