package O;

import android.app.Activity;

/** Stand-in for the core library's activity helper. */
public final class a_2 {
    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
