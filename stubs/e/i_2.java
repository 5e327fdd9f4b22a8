package e;

import android.content.Context;

/** Stand-in for AppCompat's context listener; with no AppCompat delegate it has nothing to install. */
public final class i_2 {
    public final j_2 a;

    public i_2(j_2 activity) {
        this.a = activity;
    }

    /**
     * Empty in this stub; AppCompatActivity's listener installs its delegate's view factory and
     * calls the delegate's onCreate here.
     */
    public void a(Context context) {
    }
}
