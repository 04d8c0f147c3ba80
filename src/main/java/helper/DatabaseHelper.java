/*
 * Creates, at version 1, an SQLite database with one table of searched numbers keyed by an
 * autoincrementing id.
 */
package helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of searched numbers.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "MobileNumberLocationTrackerDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet.
        db.execSQL("CREATE TABLE SEARCH_VALUE_TBL (id INTEGER PRIMARY KEY AUTOINCREMENT, mobilenumber TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
