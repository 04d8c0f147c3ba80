// Shrunk name of Volley's request queue: a thin type over the real com.android.volley.RequestQueue.
package l1;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class n_2 extends RequestQueue {

    public n_2(Cache cache, Network network) {
        super(cache, network);
    }

    public void a(Request<?> request) {
        add(request);
    }
}
