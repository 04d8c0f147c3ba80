// Shrunk name of the API client's call: a thin type over a real Retrofit Call; a(callback) sends it
// and answers on the client's callback executor (the main thread).
package a7;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class b_2<T> {
    public final Call<T> call;
    public final Executor callbackExecutor;

    public b_2(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    public void a(final d_2<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, final Response<T> response) {
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.a(b_2.this, new d0_2<T>(response));
                    }
                });
            }

            @Override
            public void onFailure(Call<T> c, final Throwable t) {
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.a(b_2.this, t);
                    }
                });
            }
        });
    }
}
