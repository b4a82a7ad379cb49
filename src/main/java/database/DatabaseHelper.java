/*
 * Holds the app's shared database and a static helper for read queries. open must run first: it
 * keeps one DatabaseHelper bound to the application context. rawQuery then runs SQL on that
 * helper's readable database. onCreate runs only when the file is first made. It builds every
 * table and then loads the code tables from CodesData row by row through fill.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one SQLite database: the code lists (isdcodes, stdcodes, pincodes), the mobile number
 * series (numberseries) and the user's saved locations (SaveLocation). The code tables are
 * created and filled when the database is first made.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "appdata.db";
    public static final int DATABASE_VERSION = 1;

    // The shared helper used by the code lists through open and rawQuery.
    public static DatabaseHelper instance;

    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /** Makes the shared helper of the context's application; must run before rawQuery. */
    public static void open(Context context) {
        // The comparison is by reference, so a call with any other application context object
        // replaces the shared helper. Repeated calls from the same app keep the existing one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
    }

    /** Runs a query on the shared helper's database, with its values as parameters. */
    public static Cursor rawQuery(String sql, String... args) {
        // If open has not run yet, instance is null and this call throws NullPointerException. The
        // caller owns the returned Cursor and must close it.
        return instance.getReadableDatabase().rawQuery(sql, args);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate inside one transaction, so the tables and all the seeded
        // rows are committed together or not at all.
        db.execSQL("CREATE TABLE SaveLocation (Id INTEGER PRIMARY KEY AUTOINCREMENT, TrotlineName TEXT, Latitude TEXT, Longitude TEXT, Note TEXT)");
        db.execSQL("CREATE TABLE isdcodes (country TEXT, isdcode TEXT)");
        db.execSQL("CREATE TABLE stdcodes (stdcode TEXT, city TEXT)");
        db.execSQL("CREATE TABLE pincodes (state TEXT, district TEXT, place TEXT, office TEXT, pincode TEXT)");
        db.execSQL("CREATE TABLE numberseries (series TEXT, operator TEXT, circle TEXT)");
        // Each row array must hold exactly as many values as the statement has placeholders: two
        // here, five for pincodes and three for numberseries.
        fill(db, "INSERT INTO isdcodes (country, isdcode) VALUES (?, ?)", CodesData.ISD_CODES);
        fill(db, "INSERT INTO stdcodes (stdcode, city) VALUES (?, ?)", CodesData.STD_CODES);
        fill(db, "INSERT INTO pincodes (state, district, place, office, pincode) VALUES (?, ?, ?, ?, ?)", CodesData.PIN_CODES);
        fill(db, "INSERT INTO numberseries (series, operator, circle) VALUES (?, ?, ?)", CodesData.NUMBER_SERIES);
    }

    private static void fill(SQLiteDatabase db, String sql, String[][] rows) {
        // Rows are inserted in array order, one execSQL call each.
        for (String[] row : rows) {
            db.execSQL(sql, row);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
