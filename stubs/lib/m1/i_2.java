// Shrunk name of Volley's string request: the real StringRequest, with h() giving the POST form params.
package m1;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import l1.o_2;

public class i_2 extends StringRequest {

    public i_2(int method, String url, o_2.b_2<String> listener, o_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    public Map<String, String> h() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return h();
    }
}
