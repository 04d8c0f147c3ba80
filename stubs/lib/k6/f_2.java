// Stand-in for the runtime-permission helper: checks each permission with the context, reports the
// responses through the thread, and asks the screen for the missing ones (after a rationale if due).
package k6;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class f_2 {
    public Context a;
    public a_2 b;
    public List<String> d = new ArrayList<>();
    public final AtomicBoolean g = new AtomicBoolean();

    public f_2(Context context, a_2 service, g_2 intents) {
        a = context;
        b = service;
    }

    public void a(Context context) {
        a = context;
    }

    public void a(final m6.b_2 listener, List<String> permissions, m_2 thread) {
        if (permissions.isEmpty()) {
            throw new d_2(l6.a_2.NO_PERMISSIONS_REQUESTED);
        }
        final k_2 report = new k_2();
        final List<l6.d_2> rationale = new ArrayList<>();
        d = new ArrayList<>();
        for (String p : permissions) {
            boolean granted = b.a(a, p);
            report.b.add(new l6.b_2(p, granted));
            if (!granted) {
                d.add(p);
                if (b.b(a, p)) {
                    rationale.add(new l6.d_2(p));
                }
            }
        }
        g.set(false);
        thread.a(new Runnable() {
            public void run() {
                listener.a(report);
            }
        });
        if (!rationale.isEmpty()) {
            final l_2 token = new l_2(this);
            thread.a(new Runnable() {
                public void run() {
                    listener.a(rationale, token);
                }
            });
        } else if (!d.isEmpty()) {
            g.set(true);
            c(d);
        }
    }

    // Continues a request: asks the screen for the permissions if the request may go on.
    public void c(List<String> permissions) {
        if (g.getAndSet(false) && a instanceof Activity) {
            ((Activity) a).requestPermissions(permissions.toArray(new String[0]), 42);
        }
    }
}
