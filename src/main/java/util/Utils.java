package util;

import android.content.Context;

import com.android.volley.RequestQueue;

import w0.y_2;

public class Utils {
    public static RequestQueue requestQueue;

    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = y_2.e(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
