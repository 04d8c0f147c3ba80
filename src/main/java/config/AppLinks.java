package config;

/**
 * Store links of the app.
 */
public class AppLinks {
    public static String moreAppsUrl = "https://play.google.com/store/apps/developer?id=Pelravia";
}
