/*
 * Looks up a mobile number, typed in or picked from contacts, by posting it as JSON through the
 * Retrofit ApiService and showing the returned state and service provider. A successful lookup
 * keeps the NumberInfo and coordinates in fields and records the typed number once in
 * SEARCH_VALUE_TBL. It then copies the database file to the app's files directory. The map button
 * depends on that stored result: it passes the coordinates and a Geocoder address line to
 * TrackerOnMapScreenActivity. Contact picking goes through the READ_CONTACTS runtime permission
 * (request code 1212) and a pick intent (request code 12).
 */
package com.pelravia.girlsmobilenumbertracker.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.pelravia.girlsmobilenumbertracker.R;

import api.ApiClient;
import api.ApiService;

import app.ui.MobileLocationBackClickListener;
import app.ui.MobileLocationNativeAdListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import helper.AdCounter;
import helper.DatabaseHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import k6.f_2;
import k6.g_2;
import k6.k_2;
import k6.m_2;
import k6.n_2;

import l6.d_2;

import model.NumberInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.CommonUtils;

public class MobileLocationTrackerScreenActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds this activity as the context for helpers and callbacks; set at the start of onCreate.
     */
    public Activity activity = null;
    public DatabaseHelper databaseHelper;
    public LinearLayout searchDetailsLayout;
    public EditText mobileNumberInput;
    public ImageView contactsButton, locateButton, trackOnMapButton;
    public TextView mobileNumberText, stateText, serviceProviderText;
    /**
     * Coordinates from the latest response. 0 means none have been received yet, which
     * getAddressFromLocation checks. A later response without coordinates leaves the earlier
     * values in place.
     */
    public double latitude = 0, longitude = 0;
    /**
     * Stays null until a lookup succeeds with a body; the map button does nothing before then.
     */
    public NumberInfo locationResult = null;

    //native_fb
    public NativeAd nativeAd;
    public LinearLayout nativeAdUnitView;
    public NativeAdLayout nativeAdContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_location_tracker_screen);

        activity = this;
        databaseHelper = new DatabaseHelper(this);

        // Runs before the views are bound, so the permission request starts as soon as the screen
        // is created.
        initPermissions();

        findViewById(R.id.ivBack).setOnClickListener(new MobileLocationBackClickListener(this));

        searchDetailsLayout = findViewById(R.id.llSearchValueDetails);
        // The results area stays hidden until a lookup response with a body arrives.
        searchDetailsLayout.setVisibility(View.GONE);

        //Edit Text find by id
        mobileNumberInput = findViewById(R.id.editMobileNumberSearch);

        //Button find by id
        contactsButton = findViewById(R.id.imgContactsOpen);
        locateButton = findViewById(R.id.imgLocateButton);
        trackOnMapButton = findViewById(R.id.imgTrackOnMapButton);

        //Text view find by id
        mobileNumberText = findViewById(R.id.txtMobileNumber);
        stateText = findViewById(R.id.txtState);
        serviceProviderText = findViewById(R.id.txtServiceProvider);

        //click Listener
        locateButton.setOnClickListener(this);
        trackOnMapButton.setOnClickListener(this);
        contactsButton.setOnClickListener(this);


        // The static AdCounter.count cycles on each creation of this screen: 0 becomes 1, 1
        // becomes 2, and 2 or more resets to 1.
        if (AdCounter.count >= 2) {
            AdCounter.count = 1;
        } else {
            AdCounter.count++;
        }





        nativeAdContainer = findViewById(R.id.native_ad_container);

        // Offline, the ad container is hidden and no ad is requested.
        if (isNetworkAvailable()) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            // Instantiate a NativeAd object.
            nativeAd = new NativeAd(this, getString(R.string.native_fb));

            // Set the Listener.
            nativeAd.setAdListener(new MobileLocationNativeAdListener(MobileLocationTrackerScreenActivity.this));
            nativeAd.loadAd();
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }

    }

    public void initPermissions() {
        // Reuses the k6.b_2.a instance, passing it this activity, or creates it on first use; the
        // request below goes through that instance.
        f_2 instance = k6.b_2.a;
        if (instance == null) {
            k6.b_2.a = new f_2(this, new k6.a_2(), new g_2());
        } else {
            instance.a(this);
        }
        List<String> requestablePermissionList = Arrays.asList(Manifest.permission.READ_CONTACTS);
        final m6.b_2 permissionListener = new m6.b_2() {

            @Override
            public void a(List<d_2> requests, k6.l_2 token) {
                // token.b guards this block so it runs at most once per token, setting token.a.g
                // and calling token.a.c with token.a.d.
                if (!token.b) {
                    f_2 tokenInstance = token.a;
                    tokenInstance.g.set(true);
                    tokenInstance.c(tokenInstance.d);
                    token.b = true;
                }
            }


            @Override
            public void a(k_2 report) {
                if (!report.b.isEmpty()) {
                    for (l6.b_2 response : report.b) {
                        if (response.a) {
                            break;
                        }
                    }
                }
            }
        };
        try {
            final m_2 thread;
            // The m_2 passed along depends on the calling thread: k6.h_2 on the main looper's
            // thread, n_2 otherwise.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                thread = new k6.h_2();
            } else {
                thread = new n_2();
            }
            k6.b_2.a.a(permissionListener, requestablePermissionList, thread);
        } catch (k6.d_2 error) {
            l6.a_2 permissionError = error.b;
        }
    }

    @Override
    public void onClick(View v) {
        // The three buttons share this listener, so the clicked view is told apart by identity.
        if (v == locateButton) {

            // Trimmed text is both checked and sent, so leading or trailing spaces never reach the
            // request.
            if (CommonUtils.isInvalidNumber(mobileNumberInput.getText().toString().trim())) {
                CommonUtils.showMessage(activity, "", "Please Enter Valid Mobile Number");
            } else {
                boolean mStatus = CommonUtils.checkConnection(activity, true, false);
                if (mStatus) {
                    // The body is a single-field object; for example, input " 9876543210 " becomes
                    // {"mobile":"9876543210"}.
                    JSONObject mJsonObject = new JSONObject();
                    try {
                        mJsonObject.put("mobile", "" + mobileNumberInput.getText().toString().trim());
                        searchMobileNumber(mJsonObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (v == contactsButton) {
            // If permission is granted, open the picker now. Otherwise ask;
            // onRequestPermissionsResult opens the picker when code 1212 comes back granted.
            boolean isAllowed = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            if (isAllowed) {
                pickContact();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1212);
            }
        } else if (v == trackOnMapButton) {
            // No lookup result yet, so there are no coordinates to show.
            if (locationResult == null) {
                return;
            }
            try {
                Intent mIntent = new Intent(activity, TrackerOnMapScreenActivity.class);
                mIntent.putExtra("lat", "" + locationResult.latitude);
                mIntent.putExtra("lng", "" + locationResult.longitude);
                // The address is resolved synchronously through Geocoder on the UI thread and may
                // be an empty string.
                mIntent.putExtra("address", getAddressFromLocation());
                startActivity(mIntent);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }


    public void pickContact() {
        try {
            Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Request code 12 ties the picked contact to onActivityResult.
            startActivityForResult(pickContactIntent, 12);
        } catch (ActivityNotFoundException activityNotFoundException) {
            activityNotFoundException.printStackTrace();
        } catch (Exception e) {
            // Any other exception gets one more identical attempt; an ActivityNotFoundException
            // from that attempt is only logged.
            try {
                Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(pickContactIntent, 12);
            } catch (ActivityNotFoundException activityNotFoundException) {
                activityNotFoundException.printStackTrace();
            }
        }
    }

    public void loadContactNumber(Context context, Uri contactUri) {
        // The contact id is the last path segment of the picked contact URI and filters the Phone
        // rows below.
        long contactId = ContentUris.parseId(contactUri);
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);

        // When a contact has several numbers, only the first row is used.
        if (cursor != null && cursor.moveToFirst()) {
            String phoneNumberNormalised = cursor.getString(0);
            Log.e("contactNumbers", "" + phoneNumberNormalised);

            String phoneNumberOriginal = cursor.getString(1);

            Log.e("0num", "normalized number: " + phoneNumberNormalised + ", original number: " + phoneNumberOriginal + ", contact-id: " + contactId);
            cursor.close();

            if (!TextUtils.isEmpty(phoneNumberNormalised)) {
                // substring(3) drops the first three characters of the normalized number, e.g.
                // "+911234567890" becomes "1234567890". An empty or null normalized value leaves
                // the input unchanged.
                mobileNumberInput.setText(phoneNumberNormalised.substring(3));
            }

        } else {
            // A cursor with no rows means the contact has no phone number, and the dialog's button
            // reopens the picker. A null cursor shows nothing.
            if (cursor != null) {
                cursor.close();
                //there is a contactId but the phone number list is most likely empty
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setMessage("Contact has no phone number. Select another one.");
                ad.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pickContact();
                    }
                });
                ad.create().show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (12):
                // A cancelled pick returns something other than RESULT_OK and is ignored.
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    if (contactData != null) {
                        try {
                            // Exceptions from the contacts query are caught here, so a failed read
                            // only logs.
                            loadContactNumber(activity, contactData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    public void saveSearchValue() {
        // Parameterized query for an exact match on the current input text.
        String selectQuery = "SELECT mobilenumber FROM SEARCH_VALUE_TBL WHERE mobilenumber =?";
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{this.mobileNumberInput.getText().toString()});
        // Inserts only when no row matches, so each number is stored once; a repeat skips both the
        // insert and the backup.
        boolean insert = cursor.getCount() == 0;
        cursor.close();

        if (insert) {
            // Gets the database in write mode
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            // Stores the raw input text, not the number returned by the API.
            values.put("mobilenumber", this.mobileNumberInput.getText().toString());

            // Insert the new row, returning the primary key value of the new row
            long newRowId = writableDatabase.insert("SEARCH_VALUE_TBL", null, values);
            writableDatabase.close();
            try {
                // The backup runs only after a new row has been written.
                backupDatabase("MobileNumberLocationTrackerDB");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Log.e("14/03 requestCode----> ", "" + requestCode);
        switch (requestCode) {
            case 1212: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    pickContact();
                } else {
                    Toast.makeText(activity, "Permission denied to read contacts", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    public void searchMobileNumber(JSONObject jsonObject) {
        // The body is the JSON object's string form, sent as application/json. enqueue runs the
        // call off the UI thread, and on Android Retrofit delivers the callbacks on the main
        // thread, so views are updated directly.
        Call<NumberInfo> call = ApiClient.getClient().create(ApiService.class).getNumberInfo(RequestBody.create(MediaType.parse("application/json"), String.valueOf(jsonObject)));
        call.enqueue(new Callback<NumberInfo>() {
            @Override
            public void onResponse(Call<NumberInfo> call, Response<NumberInfo> response) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(locateButton.getWindowToken(), 0);
                // The keyboard is hidden on every response, whether it succeeded or not.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Stored before the fields are shown, so the map button works as soon as
                        // results appear.
                        locationResult = response.body();
                        searchDetailsLayout.setVisibility(View.VISIBLE);

                        // A null field leaves the previous text in place, so a partial response
                        // can still show values from an earlier search.
                        if (response.body().mobileNumber != null) {
                            mobileNumberText.setText(response.body().mobileNumber);
                        }
                        if (response.body().state != null) {
                            stateText.setText(response.body().state);
                        }
                        if (response.body().serviceProvider != null) {
                            serviceProviderText.setText(response.body().serviceProvider);
                        }
                        if (response.body().latitude != null) {
                            latitude = response.body().latitude;
                        }
                        if (response.body().longitude != null) {
                            longitude = response.body().longitude;
                        }
                        // Runs after the UI update, and only for a successful response with a
                        // body.
                        saveSearchValue();
                    }
                } else if (response.body() == null) {
                    // Retrofit gives a null body for any non-2xx response, so this toast shows for
                    // every unsuccessful status.
                    Toast.makeText(MobileLocationTrackerScreenActivity.this, "Please Enter Valid Mobile Number...", Toast.LENGTH_SHORT).show();
                }
            }

            // Network or parsing failures leave the screen unchanged with no message.
            @Override
            public void onFailure(Call<NumberInfo> call, Throwable t) {

            }
        });
    }

    public String getAddressFromLocation() {
        // 0 is the field's initial value, taken here to mean no coordinates, so the geocoder is
        // not called.
        if (latitude == 0) {
            return "";
        }
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Asks for at most one match. The blocking call throws IOException when the geocoder
            // service is unavailable, which falls through to the empty string.
            addresses = geocoder.getFromLocation(latitude, longitude, 1); // Here 1 is the max number of results
            if (addresses != null && addresses.size() > 0) {
                if (addresses.get(0).getAddressLine(0) != null && addresses.get(0).getAddressLine(0).length() > 0) {
                    // Only the first address line is returned, and only when it is non-empty.
                    String address = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    String postalCode = addresses.get(0).getPostalCode();
                    String knownName = addresses.get(0).getFeatureName();
                    return address;
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void backupDatabase(String DATABASE_NAME) {
        try {
            // The destination is the app's private files directory; the copy happens only when
            // that directory is writable and the source file exists.
            File sd = getFilesDir();
            File data = Environment.getDataDirectory();

            if (sd.canWrite()) {
                // The source resolves under the system data directory to
                // data/<package>/databases/<name>; java.io.File collapses the doubled separators.
                String currentDBPath = "//data//" + getPackageName() + "//databases//" + DATABASE_NAME;
                // The name is fixed, so each backup overwrites the previous copy.
                String backupDBPath = "backupname.db";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);

                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    // Copies the whole file in one channel transfer, from offset 0 to src.size().
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
            }
        } catch (Exception e) {
        }
    }


    //native_fb
    // nativeAdContainer, which should be defined in the XML file and inflated in our activity.
    public final void populateNativeAd(NativeAd nativeAd) {

        // Same flow as the splash screen's ad builder, but inflates ad_unit1. Earlier
        // registrations are detached, a new unit is appended to the container, and the title and
        // button are registered for clicks.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MobileLocationTrackerScreenActivity.this);
        // Inflate the Ad view.
        nativeAdUnitView = (LinearLayout) inflater.inflate(R.layout.ad_unit1, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdUnitView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(MobileLocationTrackerScreenActivity.this, nativeAd, nativeAdContainer);
        // Cleared first so only one AdOptionsView sits in the AdChoices slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = nativeAdUnitView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdUnitView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdUnitView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdUnitView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdUnitView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdUnitView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdUnitView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdUnitView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, or one that is neither connected nor connecting, counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
