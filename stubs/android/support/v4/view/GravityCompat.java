// Stand-in for the Android Support Library's android.support.v4.view.GravityCompat (com.android.support, not served here),
// handing on to androidx: androidx.core.view.GravityCompat; only the member SwipeLayout uses.
package android.support.v4.view;

public class GravityCompat {
    public static int getAbsoluteGravity(int gravity, int layoutDirection) { return androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, layoutDirection); }
}
