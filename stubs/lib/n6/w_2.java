// Shrunk name of the HTTP client's media type: a thin type over OkHttp's MediaType.
package n6;

import okhttp3.MediaType;

public class w_2 {
    public final MediaType a;

    public w_2(MediaType a) {
        this.a = a;
    }

    public static w_2 b(String text) {
        return new w_2(MediaType.parse(text));
    }
}
