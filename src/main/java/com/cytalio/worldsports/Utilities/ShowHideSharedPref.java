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
    public static final String FAVORITES = "Stories_SaveHide";

    public void saveFavorites(Context context, List<String> articlePojoList) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        editor.putString(FAVORITES, gson.toJson(articlePojoList));
        Log.d("SharedPreference", "size: " + articlePojoList.size() + " " + gson.toJson(articlePojoList));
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

    public void addtohide(Context context, String article) {
        List<String> favorites = getshowhide(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        favorites.add(article);
        saveFavorites(context, favorites);

    }

    public void removefromhide(Context context, String article) {
        ArrayList<String> favorites = getshowhide(context);
        if (favorites != null) {
            favorites.remove(article);
            saveFavorites(context, favorites);
        }
    }

    public boolean check(String fav, String currentFav) {
        return fav.equalsIgnoreCase(currentFav);
    }


    public ArrayList<String> getshowhide(Context context) {
        SharedPreferences settings;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            return gson.fromJson(jsonFavorites, type);

        } else {
            Log.d("GetFavourites", settings.toString() + " null");
            return null;
        }
    }
}
