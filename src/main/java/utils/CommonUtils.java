package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtils {

    /**
     * A valid number is a 10-digit mobile number, without country code.
     */
    public static boolean isInvalidNumber(String number) {
        return number == null || !number.matches("\\d{10}");
    }

    public static void showMessage(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Whether a network is connected or connecting; when not and showMessage is set, says so.
     */
    public static boolean checkConnection(Activity activity, boolean showMessage, boolean unused) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnectedOrConnecting();
        if (!connected && showMessage) {
            showMessage(activity, "", "Check Your Internet Connection");
        }
        return connected;
    }
}
