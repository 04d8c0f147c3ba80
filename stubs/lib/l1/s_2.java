// Shrunk name of Volley's error: a thin type over the real VolleyError.
package l1;

import com.android.volley.VolleyError;

public class s_2 extends VolleyError {

    public s_2(VolleyError cause) {
        super(cause);
    }
}
