// Shrunk helpers of the image loader and HTTP libraries: not-null checks and a new Volley queue.
package w0;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import l1.n_2;

public class y_2 {

    public static <T> T a(T object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    public static <T> T a(T object) {
        return a(object, "Argument must not be null");
    }

    public static n_2 e(Context context) {
        n_2 queue = new n_2(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
