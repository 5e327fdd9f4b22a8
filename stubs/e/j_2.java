package e;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.o_2;
import androidx.fragment.app.p_2;

/**
 * Stand-in for the AppCompat activity base: keeps the saved-state providers and the context
 * listener, and sends back presses through its dispatcher, where the fragment manager's callback
 * sits, before the activity's own back.
 */
public class j_2 extends Activity {
    public final j.u_2 M = new j.u_2();
    public final o_2 N = new o_2(() -> super.onBackPressed());
    public final p_2 L = new p_2(N);
    private i_2 K;

    public final void f(i_2 listener) {
        // Keeps only the latest listener, unlike ComponentActivity, which keeps every listener
        // added.
        this.K = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (K != null) {
            K.a(this);
        }
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            N.e = getOnBackInvokedDispatcher();
            N.b();
        }
    }

    @Override
    public void onBackPressed() {
        N.a();
    }
}
