// Stand-in for the compat permission check call: hands on to the framework.
package v;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
