// Stand-in for the permission helper's permission service: the framework's check and rationale calls.
package k6;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class a_2 {
    public boolean a(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean b(Context context, String permission) {
        return context instanceof Activity && ((Activity) context).shouldShowRequestPermissionRationale(permission);
    }
}
