/*
 * Keeps a separate SQLite file of recent entries in one table. SQLiteOpenHelper creates the table
 * through onCreate the first time a database is opened. insertRecent is the only writer: it opens
 * the database, adds one row and closes it again.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local database of the recent calls and messages made from the contacts screen. Each row keeps
 * the entry id, the contact's name and number, and in "image" the type ("1" call, "2" message).
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "recent_contacts.db";
    public static final int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names are used as they stand here, and insertRecent must use the same spellings.
        db.execSQL("CREATE TABLE tbl_random_video (coantactid TEXT, name TEXT, number TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The type string is stored in the image column, and each call opens and closes its own
     * writable connection.
     */
    public void insertRecent(String entryId, String name, String number, String type) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("coantactid", entryId);
        values.put("name", name);
        values.put("number", number);
        values.put("image", type);
        db.insert("tbl_random_video", null, values);
        db.close();
    }
}
