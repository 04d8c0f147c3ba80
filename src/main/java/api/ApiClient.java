package api;

import a7.c0_2;

/**
 * The number-lookup API's client, built once.
 */
public class ApiClient {
    public static final String BASE_URL = "http://number-api.example/api/";
    public static c0_2 client;

    public static c0_2 getClient() {
        if (client == null) {
            client = new c0_2(BASE_URL);
        }
        return client;
    }
}
