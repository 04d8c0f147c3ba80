package api;

import model.NumberInfo;
import model.SearchResult;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The number-lookup API: each call posts {"mobile": number} as JSON.
 */
public interface ApiService {

    @POST("number/info")
    Call<NumberInfo> getNumberInfo(@Body RequestBody body);

    @POST("number/details")
    Call<SearchResult> getNumberDetails(@Body RequestBody body);
}
