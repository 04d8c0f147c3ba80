/*
 * Opens the searched-numbers database through its own DatabaseHelper and turns each row of
 * SEARCH_VALUE_TBL into a HistoryItem that carries only its number.
 */
package database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import helper.DatabaseHelper;
import model.HistoryItem;

/**
 * Reads the searched numbers in the order they were stored.
 */
public class HistoryStore {
    public final DatabaseHelper databaseHelper;

    public HistoryStore(Context context) {
        databaseHelper = new DatabaseHelper(context);
    }

    public ArrayList<HistoryItem> getSearchHistory() {
        ArrayList<HistoryItem> history = new ArrayList<>();
        // AUTOINCREMENT ids grow with each insert, so ascending id puts the oldest search first;
        // an empty table yields an empty list.
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("SELECT mobilenumber FROM SEARCH_VALUE_TBL ORDER BY id", null);
        while (cursor.moveToNext()) {
            HistoryItem item = new HistoryItem();
            item.mobileNumber = cursor.getString(0);
            history.add(item);
        }
        cursor.close();
        return history;
    }
}
