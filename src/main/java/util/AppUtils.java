/*
 * Sets an ImageView's picture from a drawable resource id, looked up through the given context's
 * resources.
 */
package util;

import android.content.Context;
import android.widget.ImageView;

public class AppUtils {

    public static void setStarImage(Context context, int drawableRes, ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(drawableRes));
    }
}
