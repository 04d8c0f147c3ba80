// Shrunk name of the API client's response: a thin type over a real Retrofit Response.
package a7;

import retrofit2.Response;

public class d0_2<T> {
    public final Response<T> response;
    public final T b;

    public d0_2(Response<T> response) {
        this.response = response;
        this.b = response.body();
    }

    public boolean a() {
        return response.isSuccessful();
    }
}
