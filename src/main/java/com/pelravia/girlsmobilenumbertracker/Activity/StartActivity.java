/*
 * Shows the start screen: a promoted-apps grid built from JSON cached in Prefs and refreshed from
 * the promo server at most once every six hours while a network is available. On the first launch
 * it also posts a one-time StartRequest to the server's storeGCM endpoint. onCreate sets up the
 * views and calls loadSplash. loadSplash either calls fetchSplashJson or loadAppsFromJson. A
 * successful fetch stores the JSON and the fetch time, then calls loadSplash again so the grid is
 * built from the fresh cache. The back button goes to BackActivity unless there is neither cached
 * exit JSON nor a network, in which case it needs a double press to exit.
 */
package com.pelravia.girlsmobilenumbertracker.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.AdSettings;
import com.pelravia.girlsmobilenumbertracker.R;

import app.ui.StartErrorListener;
import app.ui.StartRequest;
import app.ui.StartResponseListener;
import app.ui.StartToSplashClickListener;

import androidx.appcompat.app.AppCompatActivity;

import data.AppItem;
import data.LinkConfig;
import data.Prefs;

import adapter.AppGridAdapter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.Utils;

public class StartActivity extends AppCompatActivity {
    /**
     * Static, so the one SharedPreferences handle set in onCreate stays reachable without an
     * activity reference.
     */
    public static SharedPreferences preferences;
    /**
     * Static list that backs the grid adapter; loadAppsFromJson refills it in place, so the
     * adapter and the click listener read the same instance.
     */
    public static ArrayList<AppItem> apps = new ArrayList<>();
    public ImageView startImage;
    public StringRequest request;
    public RequestQueue requestQueue;
    public GridView moreAppsGrid;

    public Prefs cache;

    public Uri clickedUri;
    /**
     * Hours since the last stored fetch time, set by loadSplash; values from 0 to 5 mean the
     * cached JSON is fresh enough to use.
     */
    public long elapsedMillis = 0;
    public int elapsedHours = 0;
    /**
     * Set once an extra fetch has been made because the cached "data" array was empty, so an empty
     * reply does not trigger another fetch.
     */
    public boolean fetchedFlag = false;
    public String baseUrl = "http://promo-server.example/ws/service/";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");

        // Runtime permissions exist only from API 23, so older versions skip the request; 101 is
        // the request code.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 101);
        }

        preferences = this.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        boolean isFirstTime = preferences.getBoolean("is_first_time", true);

        // The key defaults to true, so only a launch with no stored value sends the registration
        // request.
        if (isFirstTime) {

            requestQueue = Utils.getRequestQueue(this);
            request = new StartRequest(this, Request.Method.POST, baseUrl + "storeGCM/demo_studio", new StartResponseListener(this), new StartErrorListener(this));
            requestQueue.add(request);

            // The flag is cleared as soon as the request is queued, not when it succeeds, so a
            // failed request is never retried; commit writes synchronously.
            preferences.edit().putBoolean("is_first_time", false).commit();

        }

        // cache must be assigned before loadSplash runs here and before onBackPressed reads
        // exit_json.
        cache = Prefs.getInstance(this);

        moreAppsGrid = findViewById(R.id.more_apps);
        startImage = findViewById(R.id.start);

        startImage.setOnClickListener(new StartToSplashClickListener(this));
        loadSplash();
        printHashKey();
    }

    public boolean exitPressed = false;

    @Override
    public void onBackPressed() {
        // With no cached exit JSON and no network, a first press only arms exitPressed and shows a
        // toast; a second press within 2000 ms exits normally.
        if (TextUtils.isEmpty(cache.getValue("exit_json")) && !isNetworkAvailable()) {
            if (exitPressed)
                super.onBackPressed();
            else {
                exitPressed = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // Disarms the double press after two seconds, so a later single press shows the
                // toast again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPressed = false;
                    }
                }, 2000);
            }
        } else {
            // In every other case back opens BackActivity and closes this screen.
            startActivity(new Intent(this, BackActivity.class));
            finish();
        }
    }

    /**
     * Requests the promoted-apps JSON with a GET; the work happens on the response callback, not
     * when this returns.
     */
    public final void fetchSplashJson() {


        requestQueue = Utils.getRequestQueue(this);
        request = new StringRequest(Request.Method.GET, baseUrl + "app_link/main_4/140", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("Response-" + response);
                cache.setValue("splash1_json", response);
                // The time is saved before loadSplash runs, so loadSplash sees about 0 elapsed
                // hours and reads the cache instead of fetching again.
                saveSplashTime();
                loadSplash();
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only a log line is written; the cached JSON and the stored
                        // time stay as they were.
                        Log.i("HomeActivity", "Error :" + error.toString());
                    }
                }
        );

        // add it to the RequestQueue
        requestQueue.add(request);
    }

    /**
     * Counts a network that is still connecting as available; a null active network means none.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Logs a Base64 digest, made with the "SHA" MessageDigest algorithm, of each signing
     * certificate of this package. Any failure is logged and never thrown.
     */
    public void printHashKey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i("HomeActivity",
                        "printHashKey() Hash Key: " + new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("HomeActivity", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("HomeActivity", "printHashKey()", e);
        }
    }

    /**
     * Measures the time since the last saved fetch and chooses fetch or cache. For example, a
     * fetch saved 7 hours ago gives elapsedHours 7, so it fetches when online. A fetch 5 h 59 min
     * ago gives 5 through integer division, so the cache is used.
     */
    public final void loadSplash() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String curDate = dateFormat.format(now.getTime());
        String savedDate = cache.getValue("time_of_get_app_splash");
        try {
            Date d1 = dateFormat.parse(curDate);
            Date d2 = dateFormat.parse(savedDate);
            //in milliseconds
            elapsedMillis = d1.getTime() - d2.getTime();
            elapsedHours = (int) (elapsedMillis / DateUtils.HOUR_IN_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
            elapsedHours = 0;
        }
        // Negative hours, for example after the clock is set back, also count as stale; with no
        // network the cache is used however old it is.
        if (!(elapsedHours >= 0 && elapsedHours < 6) && isNetworkAvailable())
            fetchSplashJson();
        else
            loadAppsFromJson();

    }

    /**
     * Must use the same pattern that loadSplash parses, or every later parse fails and
     * elapsedHours falls back to 0.
     */
    public void saveSplashTime() {
        Calendar now = Calendar.getInstance();
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String curDate = dateFormat.format(now.getTime());
        cache.setValue("time_of_get_app_splash", curDate);
    }

    /**
     * Builds the grid from the cached JSON and then sets the item click handler. An empty cache
     * leads to a fetch instead.
     */
    public final void loadAppsFromJson() {
        String jsonResponse = cache.getValue("splash1_json");
        if (!TextUtils.isEmpty(jsonResponse)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                // optString returns an empty string for a missing key, so the links are replaced
                // only by non-empty values and otherwise keep their previous ones.
                if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link")))
                    LinkConfig.acLink = jsonObject.optString("ac_link");
                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link")))
                    LinkConfig.privacyLink = jsonObject.optString("privacy_link");
                // Throws JSONException when "data" is missing; the catch below leaves the list and
                // the grid unchanged.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                String app_name, app_link, app_icon, app_banner;
                if (jsonArray.length() != 0) {
                    // The list is cleared only when the new array has entries, so an empty array
                    // keeps the previously shown apps.
                    apps.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        app_name = jsonObj.getString("application_name");
                        app_link = jsonObj.getString("application_link");
                        // Icon and banner entries are file names and become full URLs under the
                        // server's images path.
                        app_icon = "http://promo-server.example/ws/images/" + jsonObj.getString("icon");
                        app_banner = "http://promo-server.example/ws/images/" + jsonObj.getString("banner");
                        System.out.println("app_name -" + app_name);
                        System.out.println("app_link -" + app_link);
                        System.out.println("app_icon -" + app_icon);
                        apps.add(new AppItem(app_name, app_link, app_icon, app_banner));
                    }
                    final AppGridAdapter adapter = new AppGridAdapter(this, apps);
                    // setAdapter is posted to the UI thread because the grid is a view.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moreAppsGrid.setAdapter(adapter);
                        }
                    });
                } else {
                    if (!fetchedFlag) {
                        fetchedFlag = true;
                        fetchSplashJson();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else fetchSplashJson();

        // A new listener replaces the previous one each time this runs.
        moreAppsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // wrap the position back into the range of the app list
                if (position / (apps.size()) >= 1) {
                    position -= (position / (apps.size())) * (apps.size());
                    clickedUri = Uri.parse(apps.get(position).link);
                }
                clickedUri = Uri.parse(apps.get(position).link);
                Intent intent = new Intent(Intent.ACTION_VIEW, clickedUri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException except) {
                    Toast.makeText(StartActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
