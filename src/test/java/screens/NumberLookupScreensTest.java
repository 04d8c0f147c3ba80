/*
 * Robolectric tests of number lookup, contact picking, search history and the detail screen.
 * Helpers drive the tracker screen by typing into its input and clicking locate. They count stored
 * searches through HistoryStore on the same database the screens write, and they read started
 * intents in order. A ContentProvider registered under the contacts authority answers contact
 * queries. The tests check what a found, malformed or rejected number shows, that a repeated
 * search is stored once, that history lists the newest first and opens the detail, and that the
 * detail screen's progress dialog is shown and then cleared.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static screens.Screens.*;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelravia.girlsmobilenumbertracker.Activity.MobileLocationTrackerScreenActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.MobileNumberLocationDetailScreenActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.SearchHistoryScreenActivity;
import com.pelravia.girlsmobilenumbertracker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import database.HistoryStore;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class NumberLookupScreensTest {

    @Before
    public void setUp() {
        server();
    }

    /**
     * Returns only after the details layout becomes visible, so by then the lookup's answer has
     * been shown.
     */
    static MobileLocationTrackerScreenActivity lookUp(String number) {
        MobileLocationTrackerScreenActivity tracker = open(MobileLocationTrackerScreenActivity.class);
        search(tracker, number);
        waitUntil(() -> tracker.searchDetailsLayout.getVisibility() == View.VISIBLE);
        return tracker;
    }

    static void search(MobileLocationTrackerScreenActivity tracker, String number) {
        tracker.mobileNumberInput.setText(number);
        tracker.locateButton.performClick();
    }

    static int storedNumbers() {
        return new HistoryStore(RuntimeEnvironment.getApplication()).getSearchHistory().size();
    }

    /**
     * Discards started intents until one carries the wanted action, which skips any other screens
     * the click also started.
     */
    static Intent nextStartedWithAction(Activity activity, String action) {
        Intent intent;
        do {
            intent = nextStarted(activity);
        } while (!action.equals(intent.getAction()));
        return intent;
    }

    @Test
    public void lookupShowsProviderAndStateAndStoresTheNumberOnce() {
        MobileLocationTrackerScreenActivity tracker = lookUp("9810012345");
        assertEquals("9810012345", tracker.mobileNumberText.getText().toString());
        assertEquals("Delhi", tracker.stateText.getText().toString());
        assertEquals("Airtel", tracker.serviceProviderText.getText().toString());
        assertEquals(1, storedNumbers());
        // Hiding the details first makes the next wait pass only once the second answer shows them
        // again.
        tracker.searchDetailsLayout.setVisibility(View.GONE);
        search(tracker, "9810012345");
        waitUntil(() -> tracker.searchDetailsLayout.getVisibility() == View.VISIBLE);
        // The same number searched twice is stored only once.
        assertEquals(1, storedNumbers());
    }

    @Test
    public void lookupRejectsMalformedAndUnknownNumbers() {
        MobileLocationTrackerScreenActivity tracker = open(MobileLocationTrackerScreenActivity.class);
        // Empty, nine digits, eleven digits and a letter each fail the ten-digit rule, and the
        // alert is checked right away without waiting.
        for (String number : new String[]{"", "981001234", "98100123456", "98100a2345"}) {
            search(tracker, number);
            assertEquals("Please Enter Valid Mobile Number", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // Clearing the recorded dialog makes each pass read its own alert.
            ShadowAlertDialog.reset();
        }
        // A well-formed number that the lookup rejects ends in a toast, whose trailing dots set it
        // apart from the local alert; nothing is shown or stored.
        search(tracker, "5551234567");
        waitUntil(() -> "Please Enter Valid Mobile Number...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, tracker.searchDetailsLayout.getVisibility());
        assertEquals(0, storedNumbers());
    }

    /** The host's contacts: contact 7 has one phone number. */
    public static class ContactsForTest extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only a query whose selection ends in "= 7" gets the row. Its two columns follow the
            // caller's projection: one number has a country prefix, and the other has a leading
            // zero and a space.
            if (selection.endsWith("= 7")) {
                cursor.addRow(new Object[]{"+919845012345", "098450 12345"});
            }
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void contactsButtonAsksForThePermissionThenFillsThePickedNumber() {
        Robolectric.setupContentProvider(ContactsForTest.class, "com.android.contacts");
        MobileLocationTrackerScreenActivity tracker = open(MobileLocationTrackerScreenActivity.class);
        tracker.contactsButton.performClick();
        // The first click asks for the contacts permission with request code 1212 instead of
        // opening the picker.
        assertEquals(1212, shadowOf(tracker).getLastRequestedPermission().requestCode);
        // Denial is fed straight to the result callback and must produce a toast.
        tracker.onRequestPermissionsResult(1212, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied to read contacts", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        tracker.contactsButton.performClick();
        Intent pick = nextStartedWithAction(tracker, Intent.ACTION_PICK);
        // Returning contact 7 as the pick must put its number in the input, reduced to the bare
        // ten digits.
        shadowOf(tracker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        assertEquals("9845012345", tracker.mobileNumberInput.getText().toString());
    }

    @Test
    public void historyListsStoredNumbersNewestFirstAndOpensTheDetail() {
        SearchHistoryScreenActivity empty = open(SearchHistoryScreenActivity.class);
        // With no stored numbers, the empty-history text is shown.
        assertEquals(View.VISIBLE, empty.noHistoryText.getVisibility());

        lookUp("9810012345");
        lookUp("9845012345");
        SearchHistoryScreenActivity history = open(SearchHistoryScreenActivity.class);
        assertEquals(View.GONE, history.noHistoryText.getVisibility());
        assertEquals(2, history.historyList.getChildCount());
        assertInsideWindow(history.historyList.getChildAt(0));
        assertInsideWindow(history.historyList.getChildAt(1));
        // The second lookup comes first, so the screen lists the newest first even though
        // getSearchHistory returns rows in ascending id order.
        View newest = history.historyList.getChildAt(0);
        assertEquals("9845012345", ((TextView) newest.findViewById(R.id.txtHistoryNumber)).getText().toString());
        newest.performClick();
        Intent detail = nextStarted(history);
        assertEquals(MobileNumberLocationDetailScreenActivity.class.getName(), detail.getComponent().getClassName());
        // A tap opens the detail screen with the number under the mobile_number extra.
        assertEquals("9845012345", detail.getStringExtra("mobile_number"));
    }

    @Test
    public void detailLooksTheNumberUpBehindAProgressDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileNumberLocationDetailScreenActivity.class).putExtra("mobile_number", "9845012345");
        MobileNumberLocationDetailScreenActivity detail = open(MobileNumberLocationDetailScreenActivity.class, intent);
        // The first shown dialog is the progress dialog, which is present before the answer
        // arrives.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Please wait...", shadowOf(progress).getMessage().toString());
        waitUntil(() -> detail.searchValueDetails.getVisibility() == View.VISIBLE);
        assertFalse(progress.isShowing());
        // Once the details show, the dialog is dismissed and the shared reference in
        // utils.AppUtils is cleared.
        assertNull(AppUtils.progressDialog);
        assertEquals("Karnataka", detail.stateText.getText().toString());
        assertEquals("Airtel", detail.serviceProviderText.getText().toString());
        assertEquals("9845012345", detail.mobileNumberText.getText().toString());
    }

    @Test
    public void detailOfAnUnknownNumberShowsTheValidNumberAlert() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileNumberLocationDetailScreenActivity.class).putExtra("mobile_number", "9449012345");
        MobileNumberLocationDetailScreenActivity detail = open(MobileNumberLocationDetailScreenActivity.class, intent);
        // A rejected number brings up the valid_mobile_number alert and leaves the details hidden.
        waitUntil(() -> detail.getString(R.string.valid_mobile_number).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals(View.GONE, detail.searchValueDetails.getVisibility());

        // An empty body for the details request must still clear the progress dialog and leave the
        // details hidden.
        server.answers.put("POST number-api.example/api/number/details", "");
        MobileNumberLocationDetailScreenActivity noContent = open(MobileNumberLocationDetailScreenActivity.class, intent);
        waitUntil(() -> AppUtils.progressDialog == null);
        assertEquals(View.GONE, noContent.searchValueDetails.getVisibility());
    }
}
