// The app's start, the host's part only (README's start command; the app runs under Robolectric, its
// host here): starts the server replacement as the JVM's proxy, launches SplashActivity, lets the main
// looper and clock run, launches each activity of the app that the app starts and prints each screen
// it reaches. No assertions, no app logic. Not a test (its name escapes surefire's patterns).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelravia.girlsmobilenumbertracker.Activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ServerReplacement server = ServerReplacement.start(0);
        server.useAsProxy();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        for (int n = 0; n < 10; n++) {
            // Run the looper and clock in 100 ms steps, with real pauses for the network threads,
            // until the app starts one of its own activities or 8 s of looper time pass; an
            // activity of another app (the permission dialog) is noted and the screen keeps running.
            Intent next = null, other = null;
            for (int ms = 0; ms < 8000 && next == null; ms += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(40);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(app))) {
                    other = next;
                    next = null;
                }
            }
            Activity activity = screen.get();
            System.out.println("== " + activity.getClass().getSimpleName() + " ==");
            print(activity.getWindow().getDecorView(), "");
            if (next == null) {
                if (other != null) System.out.println("started: " + other);
                break;
            }
            screen.pause().stop();
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
        server.stop();
    }

    // Each visible text, button, field hint and image id ([id]); an adapter view's items through its adapter.
    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) {
            System.out.println(indent + "EditText hint: " + ((EditText) v).getHint());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + (v instanceof Button ? "Button: " : "") + ((TextView) v).getText());
        } else if (v instanceof ImageView && v.getId() != View.NO_ID) {
            System.out.println(indent + "[" + idName(v) + "]");
        }
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            Adapter adapter = list.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            System.out.println(indent + "[" + idName(v) + "] " + count + " items");
            for (int i = 0; i < count; i++) {
                System.out.println(indent + "  item " + (i + 1) + ":");
                print(adapter.getView(i, null, list), indent + "    ");
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }
}
