// Shrunk name of the API client: a thin type over a real Retrofit with the Gson converter, whose
// service methods return b_2 calls that answer on the main thread.
package a7;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class c0_2 {
    public final Retrofit retrofit;

    public c0_2(String baseUrl) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CallAdapter.Factory() {
                    @Override
                    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, final Retrofit retrofit) {
                        if (getRawType(returnType) != b_2.class) {
                            return null;
                        }
                        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
                        return new CallAdapter<Object, b_2<Object>>() {
                            @Override
                            public Type responseType() {
                                return responseType;
                            }

                            @Override
                            public b_2<Object> adapt(Call<Object> call) {
                                return new b_2<Object>(call, retrofit.callbackExecutor());
                            }
                        };
                    }
                })
                .callbackExecutor(new java.util.concurrent.Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
    }

    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }
}
