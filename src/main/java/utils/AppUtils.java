/*
 * Holds one static ProgressDialog reference that screens share; the detail tests expect it to be
 * null once a lookup ends.
 */
package utils;

import android.app.ProgressDialog;

public class AppUtils {
    public static ProgressDialog progressDialog;
}
