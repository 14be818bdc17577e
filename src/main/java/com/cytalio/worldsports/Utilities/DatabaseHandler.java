/*
 * Keeps one SQLite table of app rows and serves several lists of them, most of which drop any row
 * whose name is in the hidden list kept by ShowHideSharedPref. Each row holds an id, app id, name,
 * link, image, two use counters and a timestamp. Rows are inserted by addSocialMediaAppData and
 * later looked up or rewritten by name, so the name column works as the lookup key even though the
 * table does not make it unique. updateSocialMediaData raises both counters and stamps the time,
 * and the "most used" and "recently used" readers pick at most three rows from those values. Every
 * reader rebuilds models by column position, so positions 0 to 7 must keep matching the column
 * order in onCreate.
 */
package com.cytalio.worldsports.Utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cytalio.worldsports.Models.DBSocialMediaModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "SocialMediaDB";

    // Table name
    private static final String SOCIAL_MEDIA_TABLE = "SocialMediaTable";

    // Table column names
    private static final String KEY_ID = "id";
    /**
     * These names are used in CREATE TABLE and ContentValues, but the readers use fixed positions
     * and getSocialMediaDataList hard-codes "appname" in its SQL. Renaming or reordering a column
     * means changing those places too.
     */
    private static final String KEY_APP_ID = "appid";
    private static final String KEY_APP_NAME = "appname";
    private static final String KEY_APP_LINK = "applink";
    private static final String KEY_APP_IMAGE = "appimage";
    private static final String KEY_COUNTER = "counter";
    private static final String KEY_MOST_COUNTER = "mostusedcounter";
    /**
     * Declared as LONG, which SQLite's affinity rules turn into NUMERIC. It holds the epoch
     * milliseconds written by updateSocialMediaData, which readers parse back with Long.parseLong.
     */
    private static final String KEY_DATE_COUNTER = "date";


    /**
     * Used only by checkSeenItem. The hidden list is read from preferences and parsed from JSON
     * again on every call, which means once per row in the list readers.
     */
    ShowHideSharedPref showHideSharedPref = new ShowHideSharedPref();
    /**
     * Kept so checkSeenItem can reach the preferences file after construction.
     */
    Context context;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    // True if the app name is in the hidden list
    public boolean checkSeenItem(String appname) {
        // getshowhide returns null when nothing was ever saved, so the null check treats that as
        // "nothing hidden". Matching ignores case: a row named "Facebook" is hidden by a stored
        // "facebook".
        List<String> hiddenapps = showHideSharedPref.getshowhide(context);
        boolean check = false;
        if (hiddenapps != null) {
            for (String hiddenapp : hiddenapps) {
                if (checkforseen(appname, hiddenapp)) {
                    check = true;
                    Log.d("Check", "" + hiddenapp);
                    break;
                }
            }
        }
        return check;
    }

    /**
     * Case-insensitive equality. A null appname (a NULL name column) throws NullPointerException
     * here, but only when the hidden list has at least one entry.
     */
    public boolean checkforseen(String appname, String hiddenapp) {
        if (appname.equalsIgnoreCase(hiddenapp)) {
            return true;
        } else {
            return false;
        }
    }


    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column is INTEGER PRIMARY KEY, so it aliases the rowid and SQLite assigns it on
        // insert, since addSocialMediaAppData never supplies it. The column order here fixes the
        // cursor positions 0 to 7 that every reader relies on.
        String CREATE_SOCIAL_MEDIA_TABLE = "CREATE TABLE " + SOCIAL_MEDIA_TABLE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_APP_ID + " TEXT,"
                + KEY_APP_NAME + " TEXT," + KEY_APP_LINK + " TEXT,"
                + KEY_APP_IMAGE + " TEXT,"
                + KEY_COUNTER + " INTEGER,"
                + KEY_MOST_COUNTER + " INTEGER,"
                + KEY_DATE_COUNTER + " LONG"
                + ")";
        db.execSQL(CREATE_SOCIAL_MEDIA_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + SOCIAL_MEDIA_TABLE);

        // Create tables again
        onCreate(db);
    }

    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */
    public void clearDatabase() {
        // Removes every row but keeps the table. Without AUTOINCREMENT, new ids start again from 1
        // once the table is empty.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + SOCIAL_MEDIA_TABLE);
    }

    // Adding new app row
    public void addSocialMediaAppData(DBSocialMediaModel socialMediaModel) {
        // No id is supplied and there is no check for an existing name. Inserting the same name
        // twice gives two rows, and later update-by-name calls change both.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_APP_ID, socialMediaModel.getAppid());
        values.put(KEY_APP_NAME, socialMediaModel.getApp_name());
        values.put(KEY_APP_LINK, socialMediaModel.getApp_link());
        values.put(KEY_APP_IMAGE, socialMediaModel.getImg_logo_url());
        values.put(KEY_COUNTER, socialMediaModel.getCounter());
        values.put(KEY_MOST_COUNTER, socialMediaModel.getMostcounter());
        values.put(KEY_DATE_COUNTER, socialMediaModel.getDatecounter());
        // Inserting Row
        db.insert(SOCIAL_MEDIA_TABLE, null, values);
        // Closes the connection returned by getWritableDatabase. Later calls reopen it through the
        // helper.
        db.close(); // Closing database connection
    }

    // Getting all apps that are not hidden
    public List<DBSocialMediaModel> getAllSocialMediaApp() {
        // No ORDER BY is used, so rows come back in whatever order SQLite returns them.
        List<DBSocialMediaModel> socialMediaList = new ArrayList<DBSocialMediaModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + SOCIAL_MEDIA_TABLE;

        // Scans the whole table.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBSocialMediaModel socialMediaModel = new DBSocialMediaModel();
                // Numeric columns are read as strings and parsed. A NULL in id, either counter or
                // the date would make parsing throw NumberFormatException.
                socialMediaModel.setId(Integer.parseInt(cursor.getString(0)));
                socialMediaModel.setAppid(cursor.getString(1));
                socialMediaModel.setApp_name(cursor.getString(2));
                socialMediaModel.setApp_link(cursor.getString(3));
                socialMediaModel.setImg_logo_url(cursor.getString(4));
                socialMediaModel.setCounter(Integer.parseInt(cursor.getString(5)));
                socialMediaModel.setMostcounter(Integer.parseInt(cursor.getString(6)));
                socialMediaModel.setDatecounter(Long.parseLong(cursor.getString(7)));
                // The model is built before the hidden check, so hidden rows are created and then
                // dropped.
                Boolean check = checkSeenItem(cursor.getString(2));
                if (!check) {
                    socialMediaList.add(socialMediaModel);
                    // Adding app to list
                }
            } while (cursor.moveToNext());
        }

        // Only the cursor is closed. The database stays open for the next call.
        cursor.close();
        // return app list
        return socialMediaList;
    }

    // Deleting single app
    public void deleteSocialMediaApp(DBSocialMediaModel socialMediaModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by id, so the model must carry an id read back from one of the readers. Returns
        // nothing, so a missing id fails silently.
        db.delete(SOCIAL_MEDIA_TABLE, KEY_ID + " = ?",
                new String[]{String.valueOf(socialMediaModel.getId())});
        db.close();
    }

    // Getting apps Count
    public int getSocialMediaAppCount() {
        // Counts every row, hidden ones included. It can therefore be larger than the size of
        // getAllSocialMediaApp.
        String countQuery = "SELECT  * FROM " + SOCIAL_MEDIA_TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    // Getting all rows with the given app name
    public List<DBSocialMediaModel> getSocialMediaDataList(String appname) {
        List<DBSocialMediaModel> socialMediaList = new ArrayList<DBSocialMediaModel>();
        // Plain = uses SQLite's default case-sensitive comparison, unlike the case-insensitive
        // hidden check, and this method does not filter hidden rows. String.valueOf turns a null
        // name into the text "null".
        String selectQuery = "SELECT  * FROM " + SOCIAL_MEDIA_TABLE +" WHERE appname = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appname)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBSocialMediaModel socialMediaModel = new DBSocialMediaModel();
                socialMediaModel.setId(Integer.parseInt(cursor.getString(0)));
                socialMediaModel.setAppid(cursor.getString(1));
                socialMediaModel.setApp_name(cursor.getString(2));
                socialMediaModel.setApp_link(cursor.getString(3));
                socialMediaModel.setImg_logo_url(cursor.getString(4));
                socialMediaModel.setCounter(Integer.parseInt(cursor.getString(5)));
                socialMediaModel.setMostcounter(Integer.parseInt(cursor.getString(6)));
                socialMediaModel.setDatecounter(Long.parseLong(cursor.getString(7)));
                socialMediaList.add(socialMediaModel);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return app list
        return socialMediaList;
    }

    /**
     * Writes the model's values exactly as given to every row with the same name. It returns the
     * number of rows changed, which is 0 when no row matches.
     */
    public int clearupdateSocialMediaData(DBSocialMediaModel socialMediaModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_APP_ID, socialMediaModel.getAppid());
        values.put(KEY_APP_NAME, socialMediaModel.getApp_name());
        values.put(KEY_APP_LINK, socialMediaModel.getApp_link());
        values.put(KEY_APP_IMAGE, socialMediaModel.getImg_logo_url());
        values.put(KEY_COUNTER, socialMediaModel.getCounter());
        values.put(KEY_MOST_COUNTER, socialMediaModel.getMostcounter());
        values.put(KEY_DATE_COUNTER, socialMediaModel.getDatecounter());
        // updating row
        return db.update(SOCIAL_MEDIA_TABLE, values, KEY_APP_NAME + " = ?",
                new String[]{String.valueOf(socialMediaModel.getApp_name())});
    }

    /**
     * Increments start from the model's counters, not the stored ones, so the model should be
     * freshly read. Example: a model with counter 4 and mostcounter 4 writes 5 and 5 plus the
     * current time to every row with that name. Two updates from the same stale copy both write 5.
     */
    public int updateSocialMediaData(DBSocialMediaModel socialMediaModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Epoch milliseconds. This is what makes the date greater than 0 for
        // getRecentUsedAllSocialMediaApp.
        long date = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(KEY_APP_ID, socialMediaModel.getAppid());
        values.put(KEY_APP_NAME, socialMediaModel.getApp_name());
        values.put(KEY_APP_LINK, socialMediaModel.getApp_link());
        values.put(KEY_APP_IMAGE, socialMediaModel.getImg_logo_url());
        values.put(KEY_COUNTER, socialMediaModel.getCounter() + 1);
        values.put(KEY_MOST_COUNTER, socialMediaModel.getMostcounter() + 1);
        values.put(KEY_DATE_COUNTER, date);
        Log.e("INDBHANDLER", ((socialMediaModel.getCounter() + 1) + " " + date));
        // updating row
        return db.update(SOCIAL_MEDIA_TABLE, values, KEY_APP_NAME + " = ?",
                new String[]{String.valueOf(socialMediaModel.getApp_name())});
    }

    /**
     * Exact, case-sensitive name match. It returns the first matching row, or null when none
     * exists.
     */
    public DBSocialMediaModel getSocialMediaApp(String name) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(SOCIAL_MEDIA_TABLE, new String[]{KEY_ID, KEY_APP_ID, KEY_APP_NAME, KEY_APP_LINK, KEY_APP_IMAGE,
                        KEY_COUNTER, KEY_MOST_COUNTER, KEY_DATE_COUNTER}, KEY_APP_NAME + "=?",
                new String[]{name}, null, null, null, null);
        // moveToFirst is false when nothing matched. That case closes the cursor and returns null
        // instead of reading an empty cursor.
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        // Positions follow the projection order passed to query above, which matches the table
        // order.
        DBSocialMediaModel socialMediaModel = new DBSocialMediaModel(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2),
                cursor.getString(3), cursor.getString(4),
                Integer.parseInt(cursor.getString(5)),
                Integer.parseInt(cursor.getString(6)),
                Long.parseLong(cursor.getString(7)));
        cursor.close();
// return app
        return socialMediaModel;
    }

    /**
     * Sorts by counter but filters on mostcounter. The loop keeps scanning after three rows are
     * collected and simply adds no more.
     */
    public List<DBSocialMediaModel> getMostAllSocialMediaApp() {
        List<DBSocialMediaModel> socialMediaList = new ArrayList<DBSocialMediaModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + SOCIAL_MEDIA_TABLE + " ORDER BY " + KEY_COUNTER + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBSocialMediaModel socialMediaModel = new DBSocialMediaModel();
                socialMediaModel.setId(Integer.parseInt(cursor.getString(0)));
                socialMediaModel.setAppid(cursor.getString(1));
                socialMediaModel.setApp_name(cursor.getString(2));
                socialMediaModel.setApp_link(cursor.getString(3));
                socialMediaModel.setImg_logo_url(cursor.getString(4));
                socialMediaModel.setCounter(Integer.parseInt(cursor.getString(5)));
                socialMediaModel.setMostcounter(Integer.parseInt(cursor.getString(6)));
                socialMediaModel.setDatecounter(Long.parseLong(cursor.getString(7)));
                // A row needs mostcounter of at least 4: a value of 3 is skipped, 4 is kept.
                // Because updateSocialMediaData raises both counters together, the sort order and
                // this threshold normally agree.
                if (Integer.parseInt(cursor.getString(6)) > 3) {
                    Boolean check = checkSeenItem(cursor.getString(2));
                    if (!check && socialMediaList.size() < 3) {
                        socialMediaList.add(socialMediaModel);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return app list
        return socialMediaList;
    }

    /**
     * Newest timestamp first, keeping at most three visible rows.
     */
    public List<DBSocialMediaModel> getRecentUsedAllSocialMediaApp() {
        List<DBSocialMediaModel> socialMediaList = new ArrayList<DBSocialMediaModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + SOCIAL_MEDIA_TABLE + " ORDER BY " + KEY_DATE_COUNTER + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBSocialMediaModel socialMediaModel = new DBSocialMediaModel();
                socialMediaModel.setId(Integer.parseInt(cursor.getString(0)));
                socialMediaModel.setAppid(cursor.getString(1));
                socialMediaModel.setApp_name(cursor.getString(2));
                socialMediaModel.setApp_link(cursor.getString(3));
                socialMediaModel.setImg_logo_url(cursor.getString(4));
                socialMediaModel.setCounter(Integer.parseInt(cursor.getString(5)));
                socialMediaModel.setMostcounter(Integer.parseInt(cursor.getString(6)));
                socialMediaModel.setDatecounter(Long.parseLong(cursor.getString(7)));
                // Rows whose stored date is 0 or less are skipped. A row inserted with datecounter
                // 0 shows up only after updateSocialMediaData stamps it.
                if (Long.parseLong(cursor.getString(7)) > 0) {
                    Boolean check = checkSeenItem(cursor.getString(2));
                    if (!check && socialMediaList.size() < 3) {
                        socialMediaList.add(socialMediaModel);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return app list
        return socialMediaList;
    }

    /**
     * LIMIT 0 , 500 means offset 0 and at most 500 rows. The limit is applied before the hidden
     * filter, so the result can be smaller even when more visible rows exist. ASC uses byte order,
     * so "Zeta" sorts before "alpha".
     */
    public List<DBSocialMediaModel> getAsName() {
        List<DBSocialMediaModel> socialMediaList = new ArrayList<DBSocialMediaModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + SOCIAL_MEDIA_TABLE + " ORDER BY " + KEY_APP_NAME + " ASC LIMIT  0 , 500";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBSocialMediaModel socialMediaModel = new DBSocialMediaModel();
                socialMediaModel.setId(Integer.parseInt(cursor.getString(0)));
                socialMediaModel.setAppid(cursor.getString(1));
                socialMediaModel.setApp_name(cursor.getString(2));
                socialMediaModel.setApp_link(cursor.getString(3));
                socialMediaModel.setImg_logo_url(cursor.getString(4));
                socialMediaModel.setCounter(Integer.parseInt(cursor.getString(5)));
                socialMediaModel.setMostcounter(Integer.parseInt(cursor.getString(6)));
                socialMediaModel.setDatecounter(Long.parseLong(cursor.getString(7)));

                Boolean check = checkSeenItem(cursor.getString(2));
                if (!check) {
                    // Adding app to list
                    socialMediaList.add(socialMediaModel);
                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        // return app list
        return socialMediaList;
    }

    /**
     * Same as getAsName but ordered by counter, highest first, with no threshold. The 500-row
     * limit again applies before hidden rows are removed.
     */
    public List<DBSocialMediaModel> getAsBrowsingHistory() {
        List<DBSocialMediaModel> socialMediaList = new ArrayList<DBSocialMediaModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + SOCIAL_MEDIA_TABLE + " ORDER BY " + KEY_COUNTER + " DESC LIMIT  0 , 500";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBSocialMediaModel socialMediaModel = new DBSocialMediaModel();
                socialMediaModel.setId(Integer.parseInt(cursor.getString(0)));
                socialMediaModel.setAppid(cursor.getString(1));
                socialMediaModel.setApp_name(cursor.getString(2));
                socialMediaModel.setApp_link(cursor.getString(3));
                socialMediaModel.setImg_logo_url(cursor.getString(4));
                socialMediaModel.setCounter(Integer.parseInt(cursor.getString(5)));
                socialMediaModel.setMostcounter(Integer.parseInt(cursor.getString(6)));
                socialMediaModel.setDatecounter(Long.parseLong(cursor.getString(7)));

                Boolean check = checkSeenItem(cursor.getString(2));
                if (!check) {
                    // Adding app to list
                    socialMediaList.add(socialMediaModel);
                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        // return app list
        return socialMediaList;
    }

}
