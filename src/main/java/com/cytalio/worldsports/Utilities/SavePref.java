/*
 * Static setters and getters over one private preferences file, reached through a static Context
 * set by the constructor. A SavePref must be constructed before any static method runs; otherwise
 * context is null and the call throws NullPointerException. Missing keys give different defaults
 * per getter: 0 for ints, "Priority" for strings, true from getBool, false from getNightMode. The
 * model getters store objects as Gson JSON and return null when the key is absent, because Gson
 * returns null for null input.
 */
package com.cytalio.worldsports.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytalio.worldsports.Models.DefaultBrowserModel;
import com.cytalio.worldsports.Models.SocialMediaModel;
import com.google.gson.Gson;

public class SavePref {

    public static final String PREFS_NAME = "appname_prefs";

    /**
     * Shared by all instances. Each new SavePref replaces it, so the most recently passed Context
     * is the one every static call uses.
     */
    private static Context context;

    public SavePref(Context context) {
        this.context = context;
    }

    //Setting And Getting Integer
    public static void setInt(String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    //Setting And Getting String
    public static void setStr(String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getStr(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // An unset key returns "Priority", not null.
        String prefStr = prefs.getString(key, "Priority");
        return prefStr;
    }

    /**
     * Saving and Retrieving Social Media Model In SharedPreferences
     *
     * @param key
     * @param socialMediaModel
     */
    public static void setSocialMedia(String key, SocialMediaModel socialMediaModel) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(socialMediaModel);
        editor.putString(key, json);
        editor.apply();
        // apply followed by commit: the commit makes the call wait until the preferences are
        // written to disk.
        editor.commit();
    }

    public static SocialMediaModel getSocialMedia(String key) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString(key, null);
        // A missing key gives a null json string, which Gson turns into a null model.
        SocialMediaModel socialMediaModel = gson.fromJson(json, SocialMediaModel.class);
        return socialMediaModel;
    }

    public static void setBool(String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBool(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so a key that was never set reads as enabled.
        boolean prefBool = prefs.getBoolean(key, true);
        return prefBool;
    }

    public static void setBrowser(String key, DefaultBrowserModel defaultBrowserModel) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(defaultBrowserModel);
        editor.putString(key, json);
        editor.apply();
        editor.commit();
    }

    public static DefaultBrowserModel getBrowser(String key) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString(key, null);
        DefaultBrowserModel defaultBrowserModel = gson.fromJson(json, DefaultBrowserModel.class);
        return defaultBrowserModel;
    }

    /**
     * Writes the same kind of boolean value as setBool into the same file and key space. Only the
     * getter's default differs: for a key never set, getBool gives true and getNightMode gives
     * false.
     */
    public static void setNightMode(String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getNightMode(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        boolean prefBool = prefs.getBoolean(key, false);
        return prefBool;
    }
}
