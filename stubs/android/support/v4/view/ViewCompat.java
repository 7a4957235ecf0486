// Stand-in for the Android Support Library's android.support.v4.view.ViewCompat (com.android.support, not served here),
// handing on to androidx: androidx.core.view.ViewCompat; only the members SwipeLayout uses.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static int getLayoutDirection(View view) { return androidx.core.view.ViewCompat.getLayoutDirection(view); }

    public static void postInvalidateOnAnimation(View view) { androidx.core.view.ViewCompat.postInvalidateOnAnimation(view); }
}
