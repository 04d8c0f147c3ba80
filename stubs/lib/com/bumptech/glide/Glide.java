// Stand-in for the image loader's entry point: Glide.with(activity).asBitmap() gives a bitmap request.
package com.bumptech.glide;

import android.app.Activity;

public class Glide {

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }
}
