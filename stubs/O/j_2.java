package O;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for the core library's notification manager wrapper. */
public final class j_2 {
    public final NotificationManager a;

    public j_2(Context context) {
        this.a = context.getSystemService(NotificationManager.class);
    }
}
