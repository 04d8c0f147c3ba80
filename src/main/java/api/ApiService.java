package api;

import a7.b_2;
import model.NumberInfo;
import model.SearchResult;
import n6.e0_2;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The number-lookup API: each call posts {"mobile": number} as JSON.
 */
public interface ApiService {

    @POST("number/info")
    b_2<NumberInfo> getNumberInfo(@Body e0_2 body);

    @POST("number/details")
    b_2<SearchResult> getNumberDetails(@Body e0_2 body);
}
