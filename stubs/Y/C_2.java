package Y;

import android.view.View;

/** Stand-in for the core library's view helper. */
public final class C_2 {
    public static void u(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
