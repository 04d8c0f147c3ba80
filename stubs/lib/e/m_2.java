// Stand-in for the compat fragment manager: hands on to the framework's FragmentManager.
package e;

import android.app.Fragment;
import android.app.FragmentManager;

public class m_2 {
    public final FragmentManager manager;

    public m_2(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment a(int id) {
        return manager.findFragmentById(id);
    }
}
