// Stand-in for the image loader's request manager of one screen: asBitmap() starts a bitmap request.
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Bitmap;

public class RequestManager {
    public final Activity activity;

    public RequestManager(Activity activity) {
        this.activity = activity;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<Bitmap>(activity);
    }
}
