/*
 * Wraps the shared preferences file "app_prefs" as string get and set calls keyed by name.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store of cached server answers and their fetch times.
 */
public class Prefs {
    public final SharedPreferences preferences;

    public Prefs(Context context) {
        // Using the application context keeps a Prefs from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static Prefs getInstance(Context context) {
        return new Prefs(context);
    }

    public String getValue(String key) {
        // A key that was never written reads as an empty string, not null.
        return preferences.getString(key, "");
    }

    public void setValue(String key, String value) {
        // apply writes to disk in the background, while the new value can be read in memory at
        // once.
        preferences.edit().putString(key, value).apply();
    }
}
