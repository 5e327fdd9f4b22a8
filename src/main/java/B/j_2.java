/*
 * Sets the view's padding to the system bars' insets on every insets dispatch, replacing any
 * earlier padding.
 */
package B;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** Pads the view by the system bars' insets. */
public final class j_2 implements View.OnApplyWindowInsetsListener {
    public final int a;

    public j_2(int tag) {
        this.a = tag;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // WindowInsets.Type exists from API 30; older releases read the same four sides through
        // the system-window getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        } else {
            view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        // The insets are passed on unconsumed, so child views still receive them.
        return insets;
    }
}
