/*
 * Robolectric tests of the app's opening screens: splash timing, the start screen's registration
 * and promoted-app grid, the age rule for the cached app list, back-press exits, the home buttons
 * with the promo card, and the exit screen's rating dialog. setUp resets the shared server before
 * each test. Screens are opened through the Screens helpers, and their outgoing intents are read
 * one by one with nextStarted. Network answers come from the server's data files unless a test
 * puts a body into server.answers for a route.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static screens.Screens.*;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelravia.girlsmobilenumbertracker.Activity.BackActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.MainActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.MainsplshActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.SplashActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.StartActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.ThankYouActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.WebActivity;
import com.pelravia.girlsmobilenumbertracker.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import data.LinkConfig;
import data.Prefs;
import host.ServerReplacement;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    ServerReplacement server;

    @Before
    public void setUp() {
        server = server();
    }

    /**
     * The grid gets its adapter only once the app list has reached the screen, possibly from a
     * network thread, so this waits instead of checking right after open.
     */
    StartActivity startWithApps() {
        StartActivity start = open(StartActivity.class);
        waitUntil(() -> start.moreAppsGrid.getAdapter() != null);
        return start;
    }

    @Test
    public void splashOpensStartAfterFiveSeconds() {
        SplashActivity splash = open(SplashActivity.class);
        // 4900 ms of looper time is still short of 5000, so nothing is started yet; 200 ms more
        // brings the clock to 5100 and the start screen must have been launched.
        idleFor(4900);
        assertNull(nextStarted(splash));
        idleFor(200);
        assertEquals(StartActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startRegistersOnceShowsPromoAppsAndOpensThem() {
        // Registrations persist across tests, so the count is taken before opening and compared
        // against that baseline.
        int registrations = server.registrations.size();
        StartActivity start = startWithApps();
        assertEquals(registrations + 1, server.registrations.size());
        assertEquals("YOUR_APP_ID", server.registrations.get(registrations).get("app_id"));
        GridView grid = start.moreAppsGrid;
        // Without an override, the promo answer is built from promo_apps.csv, from which five
        // entries are expected.
        assertEquals(5, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Photo Frames", ((TextView) cell.findViewById(R.id.txtAppName)).getText().toString());
        assertEquals("https://www.example.com/privacy.html", LinkConfig.privacyLink);

        // Icons load on network threads, so the test waits for the first cell's image before
        // clicking.
        waitUntil(() -> ((ImageView) cell.findViewById(R.id.imgAppIcon)).getDrawable() != null);

        grid.performItemClick(cell, 6, 6);
        Intent view = nextStarted(start);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(StartActivity.apps.get(1).link, view.getDataString());

        start.findViewById(R.id.start).performClick();
        assertEquals(MainsplshActivity.class.getName(), nextStarted(start).getComponent().getClassName());

        // A second start screen must not register again: the count stays at the baseline plus one.
        startWithApps();
        assertEquals(registrations + 1, server.registrations.size());
    }

    @Test
    public void appListIsFetchedOnlyWhenTheCacheIsSixHoursOld() {
        Prefs prefs = new Prefs(org.robolectric.RuntimeEnvironment.getApplication());
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        prefs.setValue("splash1_json", "{\"data\":[{\"application_name\":\"Cached\",\"application_link\":\"l\",\"icon\":\"i\",\"banner\":\"b\"}]}");
        // 5 h plus 3,000,000 ms is 5 h 50 min ago, under six hours, so the cached one-entry list
        // must be in the grid right after open, with no waiting.
        prefs.setValue("time_of_get_app_splash", format.format(new Date(System.currentTimeMillis() - 5 * 3600_000L - 3000_000L)));
        StartActivity start = open(StartActivity.class);
        assertEquals(1, start.moreAppsGrid.getAdapter().getCount());

        // A stamp exactly six hours old counts as stale: the list is fetched again, and the
        // five-entry answer arrives from a network thread, hence waitUntil.
        prefs.setValue("time_of_get_app_splash", format.format(new Date(System.currentTimeMillis() - 6 * 3600_000L)));
        StartActivity later = open(StartActivity.class);
        waitUntil(() -> later.moreAppsGrid.getAdapter() != null && later.moreAppsGrid.getAdapter().getCount() == 5);
    }

    @Test
    public void anEmptyAppListIsFetchedOnceMoreAndNoFurther() {
        // Routes use the server's "METHOD host/path" form, which is also how they appear in
        // server.routes.
        String promo = "GET promo-server.example/ws/service/app_link/main_4/140", exit = "GET apps.example/ws/service/app_link/exit_4/140";
        // An empty data array replaces the data-file answer for both the promo list and the exit
        // list.
        server.answers.put(promo, "{\"data\":[]}");
        server.answers.put(exit, "{\"data\":[]}");
        open(StartActivity.class);
        open(BackActivity.class);
        // The start screen asks for the promo list and the exit screen asks for the exit list;
        // each is expected to be requested a second time after an empty answer.
        waitUntil(() -> asked(promo) >= 2 && asked(exit) >= 2);
        // the looper and the network run for about a second more
        int[] turns = {0};
        // waitUntil serves as a fixed delay here: the counter turns true on its 40th check, after
        // 39 sleeps of 25 ms, about 0.98 s.
        waitUntil(() -> ++turns[0] == 40);
        // Exactly two requests per list means no third fetch happened during that delay.
        assertEquals(2, asked(promo));
        assertEquals(2, asked(exit));
    }

    long asked(String route) {
        // Counts exact matches only, so a route with another method or path does not add to the
        // count.
        return server.routes.stream().filter(route::equals).count();
    }

    @Test
    public void backExitsOnSecondPressWithinTwoSecondsWhenOfflineWithoutExitList() {
        StartActivity start = open(StartActivity.class);
        offline();
        start.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
        // 2100 ms passes the two-second window, so the next press counts as a first press again;
        // the press right after it falls inside the window and finishes.
        idleFor(2100);
        start.onBackPressed();
        assertFalse(start.isFinishing());
        start.onBackPressed();
        assertTrue(start.isFinishing());

        // Once an exit list is stored, even an empty one, back on the home screen opens the exit
        // screen and finishes home.
        new Prefs(start).setValue("exit_json", "{\"data\":[]}");
        MainsplshActivity home = open(MainsplshActivity.class);
        home.onBackPressed();
        assertEquals(BackActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /** The host's media store, where the share button saves its image. */
    public static class MediaStoreForTest extends ContentProvider {
        /**
         * A static flag, so it outlives a test; it is reset right after use and before the
         * asserts, so a failing assert cannot leave it set.
         */
        static boolean full;
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return "image/jpeg"; }
        public Uri insert(Uri uri, ContentValues values) { return full ? null : Uri.withAppendedPath(uri, "1"); }
        public int delete(Uri uri, String s, String[] a) { return 1; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Each open gives a new temp file in read-write mode, for the app to write its
                // image.
                return ParcelFileDescriptor.open(File.createTempFile("shared", ".jpg"), ParcelFileDescriptor.MODE_READ_WRITE);
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
        }
    }

    @Test
    public void homeButtonsAndPromoCard() {
        Robolectric.setupContentProvider(MediaStoreForTest.class, "media");
        // Loading the start screen fills StartActivity.apps, which the home screen's promo card
        // reads.
        startWithApps();
        MainsplshActivity home = open(MainsplshActivity.class);
        for (View button : new View[]{home.startButton, home.moreButton, home.shareButton, home.rateAnimation, home.privacyButton}) {
            assertInsideWindow(button);
        }
        home.startButton.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.moreButton.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", nextStarted(home).getDataString());
        home.shareButton.performClick();
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content://media/external/images/media/1", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details"));
        // When the insert yields null, the share intent must carry no stream but still carry the
        // store link text.
        MediaStoreForTest.full = true;
        home.shareButton.performClick();
        share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        MediaStoreForTest.full = false;
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details"));
        home.rateAnimation.performClick();
        assertEquals("market://details?id=" + home.getPackageName(), nextStarted(home).getDataString());
        home.privacyButton.performClick();
        Intent privacy = nextStarted(home);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        WebActivity web = open(WebActivity.class, privacy);
        assertEquals(LinkConfig.privacyLink, shadowOf(web.webView).getLastLoadedUrl());

        assertEquals(View.VISIBLE, home.adLayout.getVisibility());
        // The promo card shows one entry of StartActivity.apps; its name and install link must
        // both come from that same entry.
        String shownName = home.adAppNameText.getText().toString();
        home.adCallToInstallText.performClick();
        String link = nextStarted(home).getDataString();
        assertTrue(StartActivity.apps.stream().anyMatch(app -> app.appName.equals(shownName) && app.link.equals(link)));

        // With only entry 0 left, every one of ten fresh home screens must show that entry,
        // whichever way the card picks.
        StartActivity.apps.subList(1, StartActivity.apps.size()).clear();
        for (int i = 0; i < 10; i++) {
            assertEquals(StartActivity.apps.get(0).appName, open(MainsplshActivity.class).adAppNameText.getText().toString());
        }

        // The same rate button that opened the store link online must show a toast instead once
        // offline.
        offline();
        home.rateAnimation.performClick();
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitScreenShowsExitAppsAndRatingDialog() {
        BackActivity back = open(BackActivity.class);
        waitUntil(() -> back.list.getAdapter() != null);
        assertEquals(5, back.list.getAdapter().getCount());
        // A null view is passed; the click is still handled by position 0.
        back.list.performItemClick(null, 0, 0);
        assertEquals(BackActivity.appList.get(0).link, nextStarted(back).getDataString());

        // Back on the exit screen opens the rating dialog instead of leaving.
        back.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.smile_3).performClick();
        // Tapping the third smile fills stars 1 to 3 with star1, star2 and star3 and leaves stars
        // 4 and 5 as the plain star. At that rating no store intent is started.
        int[] expected = {R.drawable.star1, R.drawable.star2, R.drawable.star3, R.drawable.star, R.drawable.star};
        for (int i = 0; i < 5; i++) {
            ImageView star = dialog.findViewById(new int[]{R.id.smile_1, R.id.smile_2, R.id.smile_3, R.id.smile_4, R.id.smile_5}[i]);
            assertEquals(expected[i], shadowOf(star.getDrawable()).getCreatedFromResId());
        }
        assertNull(nextStarted(back));
        // Tapping the fourth smile opens the store page of this package.
        dialog.findViewById(R.id.smile_4).performClick();
        assertEquals("market://details?id=" + back.getPackageName(), nextStarted(back).getDataString());

        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals(ThankYouActivity.class.getName(), nextStarted(back).getComponent().getClassName());
        assertTrue(back.interstitialReady);
        assertFalse(back.interstitialAd.a());

        // No returns to the start screen and finishes the exit screen.
        dialog.findViewById(R.id.btn_no).performClick();
        assertEquals(StartActivity.class.getName(), nextStarted(back).getComponent().getClassName());
        assertTrue(back.isFinishing());
    }

    @Test
    public void thankYouOkClosesTheApp() {
        ThankYouActivity thanks = open(ThankYouActivity.class);
        thanks.okImage.performClick();
        assertTrue(thanks.isFinishing());
    }
}
