/*
 * Lazily builds one process-wide Retrofit instance that converts JSON with Gson and hands every
 * response callback to the main looper.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The number-lookup API's client, built once; its callbacks run on the main thread.
 */
public class ApiClient {
    /**
     * Ends with a slash, which Retrofit requires, so relative paths such as number/info resolve
     * beneath api/.
     */
    public static final String BASE_URL = "http://number-api.example/api/";
    public static Retrofit client;

    public static Retrofit getClient() {
        if (client == null) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            client = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Posting to the main looper lets enqueue callbacks update views
                            // directly.
                            mainHandler.post(command);
                        }
                    })
                    .build();
        }
        return client;
    }
}
