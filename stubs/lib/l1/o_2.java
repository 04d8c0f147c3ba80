// Shrunk name of Volley's Response callbacks: thin types over the real Response listeners.
package l1;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class o_2 {

    public interface b_2<T> extends Response.Listener<T> {
        void a(T response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }

    public interface a_2 extends Response.ErrorListener {
        void a(s_2 error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(error instanceof s_2 ? (s_2) error : new s_2(error));
        }
    }
}
