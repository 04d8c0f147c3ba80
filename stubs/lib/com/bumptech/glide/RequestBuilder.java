// Stand-in for the image loader's request: into(imageView) downloads the URL off the main thread into a
// file, decodes it through the app's FileLoader and sets it on the view on the main thread, or the
// error drawable when it cannot be loaded.
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.file.FileLoader;
import com.bumptech.glide.load.Options;
import j2.f_2;

public class RequestBuilder<T> {
    public final Activity activity;
    public String url;
    public f_2 options = new f_2();

    public RequestBuilder(Activity activity) {
        this.activity = activity;
    }

    public RequestBuilder<T> load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder<T> apply(f_2 options) {
        this.options = options;
        return this;
    }

    /**
     * Unlike Glide, each call downloads again on a new thread with no memory cache and no
     * cancelling of an earlier request for the same view, so a late result can overwrite a newer
     * one.
     */
    public void into(final ImageView view) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    File file = new File(activity.getCacheDir(), "image_" + url.hashCode());
                    InputStream in = new URL(url).openStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                    FileLoader loader = new FileLoader();
                    Options decodeOptions = new Options();
                    if (loader.handles(file, decodeOptions)) {
                        bitmap = BitmapFactory.decodeFile(loader.decode(file, view.getWidth(), view.getHeight(), decodeOptions).get().getPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            view.setImageBitmap(result);
                        } else if (options.errorDrawable != 0) {
                            view.setImageResource(options.errorDrawable);
                        }
                    }
                });
            }
        }).start();
    }
}
