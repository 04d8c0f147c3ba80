// Stand-in for the image loader's entry point: c_2.a(activity).b() gives a bitmap request.
package n1;

import android.app.Activity;
import android.graphics.Bitmap;

public class c_2 {
    public final Activity activity;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    public static c_2 a(Activity activity) {
        return new c_2(activity);
    }

    public j_2<Bitmap> b() {
        return new j_2<Bitmap>(activity);
    }
}
