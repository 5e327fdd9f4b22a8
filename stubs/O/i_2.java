package O;

import android.app.NotificationManager;

/** Stand-in for the core library's notification check. */
public final class i_2 {
    public static boolean a(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }
}
