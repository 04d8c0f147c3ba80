/*
 * Exit screen that shows a grid of other apps from a cached JSON list, refreshing the list over
 * HTTP when it is at least six hours old, and that opens a rating and exit dialog on back.
 * onCreate sets up the interstitial and prefs, then calls checkExitData, which either shows the
 * cache through showExitApps or calls fetchExitApps. A successful fetch stores the JSON and a
 * timestamp in Prefs and calls checkExitData again, which now finds a fresh cache and shows it.
 * The cached JSON and its save time live in Prefs under "exit_json" and "time_of_get_app_EXIT",
 * and the parsed entries live in the static appList.
 */
package com.pelravia.girlsmobilenumbertracker.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import com.android.volley.toolbox.Volley;
import com.pelravia.girlsmobilenumbertracker.R;

import adapter.AppGridAdapter;

import data.AppItem;
import data.Prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.ui.BackAdCallback;

import n3.d_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;

public class BackActivity extends Activity {
    public Uri uri;
    /**
     * Whole hours since the list was last saved, set by checkExitData; 0 when the saved time is
     * missing or cannot be parsed.
     */
    public int hoursSinceExit;
    public GridView list;
    public Prefs prefs;
    public String logTag;

    public RequestQueue requestQueue;
    public StringRequest exitRequest;
    /**
     * Lets an empty "data" array trigger only one refetch per activity instance, so a server that
     * keeps returning an empty list does not cause an endless show/fetch loop.
     */
    public boolean exitRetried=false;
    /**
     * Base URL; fetchExitApps appends the exit list path to it.
     */
    public String serverUrl = "http://apps.example/ws/service/";


    public n3.i_2 interstitialAd;
    /**
     * Read by the exit dialog's yes button to choose between the interstitial path and opening
     * ThankYouActivity; starts false.
     */
    public boolean interstitialReady=false;

    /**
     * Static, so the parsed list is shared by all instances and outlives a single activity;
     * showExitApps clears and refills it, and the grid click handler indexes into it.
     */
    public static ArrayList<AppItem> appList = new ArrayList<>();

    /**
     * Builds a d_2 through its nested a_2 builder and passes its a field to the a member of this
     * activity's interstitialAd, so onCreate must create interstitialAd before calling this.
     */
    public static void loadInterstitialAd(BackActivity activity)
    {
        n3.i_2 ad = activity.interstitialAd;
        d_2 request = new d_2.a_2().a();
        ad.a.a(request.a);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Set ad unit id and listener, then load the interstitial
        interstitialAd = new n3.i_2(this);
        interstitialAd.a(getString(R.string.interstitial_full_screen));
        interstitialAd.a(new BackAdCallback(this));
        loadInterstitialAd(this);

        // Prefs must be set before checkExitData, which reads the cached time and JSON from it.
        prefs = Prefs.getInstance(this);
        boolean notificationActivity = getIntent().hasExtra("fromNotification");

        list = findViewById(R.id.gvAppList);

        // Starts the cache-or-fetch cycle; list must already be bound because showExitApps sets
        // its adapter and click listener.
        checkExitData();
    }

    /**
     * Fetches the exit app list with a GET. On success it stores the raw body, records the time
     * and reruns checkExitData, which then sees an age of 0 hours and shows the list. On failure
     * it only logs, so the grid keeps whatever it already had. A new RequestQueue is created on
     * each call.
     */
    public final void fetchExitApps(){
        requestQueue = Volley.newRequestQueue(this);
        exitRequest = new StringRequest(Request.Method.GET, serverUrl + "app_link/exit_4/140",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String res) {
                        System.out.println("Response-"+res);
                        // Stored before saveExitTime so that checkExitData, called next, finds
                        // both the JSON and a fresh timestamp.
                        prefs.setValue("exit_json",res);
                        saveExitTime();
                        checkExitData();
                    }
                },new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(logTag, "Error :" + error.toString());
            }
        });

        requestQueue.add(exitRequest);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts a network that is still connecting as available; with no active network
        // getActiveNetworkInfo returns null and this returns false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Decides whether the cached list is fresh enough to show. Formatting the current time and
     * parsing it back drops the milliseconds, so both times share one-second precision. Example:
     * saved 5 h 59 min ago gives 5 by integer division, which is under 6, so the cache is shown; 6
     * h 10 min gives 6, so a fetch starts when online.
     */
    public final void checkExitData(){
        String format = "dd-MM-yyyy HH:mm:ss";
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String currentDate = sdf.format(calendar.getTime());
        String startDate= prefs.getValue("time_of_get_app_EXIT");
        try{
            Date now = sdf.parse(currentDate);
            Date startTime = sdf.parse(startDate);
            long differentInHrs = (now.getTime() - startTime.getTime())/ DateUtils.HOUR_IN_MILLIS;
            hoursSinceExit = (int) differentInHrs;
        }catch (Exception e){
            e.printStackTrace();
            hoursSinceExit =0;
        }

        // Use the cached list if it was fetched less than 6 hours ago or when offline
        if ((hoursSinceExit >=0 && hoursSinceExit < 6) || !isNetworkAvailable())
        {
            showExitApps();
        }
        else{
            fetchExitApps();
        }
    }

    /**
     * Saves the current time in the same pattern checkExitData parses, so the two patterns must
     * stay in step.
     */
    public void saveExitTime(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDate = sdf.format(calendar.getTime());
        prefs.setValue("time_of_get_app_EXIT",currentDate);
    }

    /**
     * Shows the cached list. An empty cache starts a fetch, a non-empty "data" array rebuilds
     * appList and sets a new adapter, and an empty array refetches once. A JSONException inside
     * the loop, such as a missing key in one entry, stops parsing with appList part-filled and
     * sets no new adapter. The click listener is set on every path.
     */
    public final void showExitApps(){
        String exit_json = prefs.getValue("exit_json");
        if(TextUtils.isEmpty(exit_json)){
            fetchExitApps();
        }else{
            try {
                JSONObject exitObj = new JSONObject(exit_json);
                JSONArray exitArray = exitObj.getJSONArray("data");
                if (exitArray.length() > 0) {
                    appList.clear();
                    for (int i = 0; i < exitArray.length(); i++) {
                        JSONObject jsonObj = exitArray.getJSONObject(i);
                        String title = jsonObj.getString("application_name");
                        String link = jsonObj.getString("application_link");
                        String icon = jsonObj.getString("icon");
                        // Each entry's icon value is a file name joined to this image base URL.
                        String locationUrl = "http://apps.example/ws/images/";
                        String images = locationUrl + icon;

                        System.out.println("photo_name -" + title);
                        System.out.println("photo_link -" + link);
                        System.out.println("photo_icon -" + images);

                        appList.add(new AppItem(title, link, images));


                    }
                    final AppGridAdapter adapter = new AppGridAdapter(this, appList);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            list.setAdapter(adapter);
                        }
                    });
                } else {
                    if (!exitRetried) {
                        exitRetried = true;
                        fetchExitApps();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Wrap the position back into the range of the app list
                if (position / appList.size() >= 1) {
                    // For example, with 5 apps, position 12 gives 12 / 5 = 2, so the position
                    // becomes 12 − 5 × 2 = 2.
                    position = position - appList.size() * (position / appList.size());
                    uri = Uri.parse(appList.get(position).link);
                }
                uri = Uri.parse(appList.get(position).link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The intent carries the browsable category and has its component and selector
                // cleared, so the system resolves it from the link alone.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {// if google play not installed  for open apps
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    @Override
    public void onBackPressed() {
        // Back opens a five-star rating dialog instead of leaving. Stars 1 to 3 only redraw the
        // star images, stars 4 and 5 also open this app's store page, No goes to StartActivity and
        // finishes this activity, and Yes either takes the interstitial path or opens
        // ThankYouActivity.
        final Dialog dialog1 = new Dialog(this, R.style.MyDialog);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.setContentView(R.layout.backdlg);

        Window window = dialog1.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.windowAnimations = R.style.DialogAnimation;
        ImageView btn_yes = dialog1.findViewById(R.id.btn_yes);
        ImageView btn_no = dialog1.findViewById(R.id.btn_no);
        ImageView smile_1 = dialog1.findViewById(R.id.smile_1);
        ImageView smile_2 = dialog1.findViewById(R.id.smile_2);
        ImageView smile_3 = dialog1.findViewById(R.id.smile_3);
        ImageView smile_4 = dialog1.findViewById(R.id.smile_4);
        ImageView smile_5 = dialog1.findViewById(R.id.smile_5);
        // Each star sets its own image and redraws the others; the image chosen for each star is
        // written out by hand in each listener, not computed.
        smile_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setStarImage(BackActivity.this, R.drawable.star1, smile_1);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star, smile_2);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star, smile_3);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star, smile_4);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star, smile_5);


            }
        });
        smile_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setStarImage(BackActivity.this, R.drawable.star2, smile_2);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star1, smile_1);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star, smile_3);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star, smile_4);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star, smile_5);

            }
        });
        smile_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setStarImage(BackActivity.this, R.drawable.star3, smile_3);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star1, smile_1);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star2, smile_2);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star, smile_4);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star, smile_5);

            }
        });
        smile_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setStarImage(BackActivity.this, R.drawable.star4, smile_4);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star1, smile_1);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star2, smile_2);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star3, smile_3);
                smile_5.setImageDrawable(getResources().getDrawable(R.drawable.star));
                // Builds a market URI from the package name; if no app can handle it, the
                // ActivityNotFoundException is caught and a toast is shown.
                final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {// if google play not installed  for open apps
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        smile_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setStarImage(BackActivity.this, R.drawable.star5, smile_5);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star1, smile_1);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star2, smile_2);
                AppUtils.setStarImage(BackActivity.this, R.drawable.star4, smile_4);
                smile_3.setImageDrawable(getResources().getDrawable(R.drawable.star3));

                final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {// if google play not installed  for open apps
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog1.cancel();
                // The dialog is cancelled before finish so it is not left showing on a finishing
                // activity.
                Intent in = new Intent(BackActivity.this,StartActivity.class);
                startActivity(in);
                finish();
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When interstitialReady is true, only the ad path runs and nothing navigates
                // here; otherwise ThankYouActivity is started and this activity stays open
                // underneath.
                if (interstitialReady) {
                    // Show the interstitial if it has finished loading
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.a.c();
                    }
                } else {
                    Intent in = new Intent(BackActivity.this, ThankYouActivity.class);
                    startActivity(in);
                }
            }
        });
        dialog1.show();
    }
}
