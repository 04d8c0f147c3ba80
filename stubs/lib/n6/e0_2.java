// Shrunk name of the HTTP client's request body: a thin type over OkHttp's RequestBody.
package n6;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class e0_2 extends RequestBody {
    public final RequestBody body;

    public e0_2(RequestBody body) {
        this.body = body;
    }

    public static e0_2 a(w_2 mediaType, String text) {
        return new e0_2(RequestBody.create(mediaType.a, text));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
