// Stand-in for the compat activity base of the app's screens: hands on to the framework's Activity.
package e;

import android.app.Activity;

public class l_2 extends Activity {

    public m_2 k() {
        return new m_2(getFragmentManager());
    }
}
