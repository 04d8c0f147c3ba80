/*
 * Shared helpers for the Robolectric screen tests. server() starts one ServerReplacement per JVM
 * and routes HTTP through it as a proxy. On every call it also empties the server's answer
 * overrides and route log and resets static state held by the app, so tests see only their own
 * traffic. waitUntil drives the main looper with real pauses so that network threads can post
 * back. The other helpers open activities, read the intents they start, check layout and cut the
 * network.
 */
package screens;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import host.ServerReplacement;

/** Test helpers: the server replacement behind the proxy setting, the main looper, started screens. */
public class Screens {
    /**
     * Kept in a static field so that all test classes in the JVM share one server; it is never
     * stopped here, so the proxy properties stay pointed at it.
     */
    public static ServerReplacement server;

    public static ServerReplacement server() {
        if (server == null) {
            // Port 0 lets the system pick a free port, and useAsProxy then writes that port into
            // http.proxyHost/http.proxyPort.
            server = ServerReplacement.start(0);
            server.useAsProxy();
        }
        // The registrations list is not cleared here, so tests count registrations relative to its
        // size at their start.
        server.answers.clear();
        server.routes.clear();
        // These statics of the app outlive a single test in this JVM, so they are set back to null
        // or emptied along with the server's logs.
        util.Utils.requestQueue = null;
        api.ApiClient.client = null;
        com.pelravia.girlsmobilenumbertracker.Activity.StartActivity.apps.clear();
        k6.b_2.a = null;
        return server;
    }

    /** Runs the main looper until the condition holds, while network threads answer. */
    public static void waitUntil(BooleanSupplier condition) {
        // 400 rounds with a 25 ms sleep give about 10 s of real time. Each round first runs the
        // main-looper tasks that are due, then checks the condition.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    public static void idleFor(long millis) {
        // Advances the looper's clock and runs the tasks due in that span without real waiting,
        // unlike waitUntil, which sleeps for real so that other threads can work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <T extends Activity> T open(Class<T> screen) {
        // setup() drives the activity through create, start, resume and making it visible.
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static Intent nextStarted(Activity activity) {
        // Each call removes and returns the oldest recorded intent, or null if there is none, so
        // tests read it once after each action.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** After layout, the view has a height and lies inside its window. */
    public static void assertInsideWindow(View view) {
        // Runs the pending layout first. Only the vertical placement is checked: positive height,
        // top at or below the window's top, and bottom no lower than the root view's height.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int windowHeight = view.getRootView().getHeight();
        assertTrue(view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= windowHeight);
    }

    public static void offline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info, the connectivity manager reports no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
