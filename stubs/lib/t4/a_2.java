// Stand-in for the maps SDK's map: holds the map delegate proxy, which the app calls by code.
package t4;

import android.os.IInterface;
import android.view.View;

public class a_2 {
    public final IInterface a;
    public final c_3 b = new c_3();

    public a_2(IInterface a) {
        this.a = a;
    }

    public c_3 a() {
        return b;
    }

    // Info-window adapter: the view of a marker's info window.
    public interface a_3 {
        View a(v4.b_2 marker);
    }

    // Info-window click listener.
    public interface b_2 {
        void a(v4.b_2 marker);
    }

    // UI settings: a(boolean) switches the controls (kept, not drawn).
    public static class c_3 {
        public boolean a;

        public void a(boolean a) {
            this.a = a;
        }
    }
}
