// Stand-in for the permission helper's worker-side thread: posts callbacks to the main looper.
package k6;

import android.os.Handler;
import android.os.Looper;

public class n_2 implements m_2 {
    public void a(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
