/*
 * Wraps an InputConnection so that content committed by a keyboard goes first to the p_2 callback,
 * wrapped as a B.d_2 holding an f. It reaches the wrapped connection only when the callback
 * declines.
 */
package c0;

import G.p_2;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class d_2 extends InputConnectionWrapper {
    public final p_2 a;

    public d_2(InputConnection inputConnection, p_2 commitCallback) {
        super(inputConnection, false);
        this.a = commitCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        B.d_2 inputContentInfoCompat;
        // Below API 25, or for a null info, the callback receives null instead of a wrapper.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            inputContentInfoCompat = null;
        } else {
            inputContentInfoCompat = new B.d_2(10, new f(inputContentInfo));
        }
        // Short-circuits: the wrapped connection's commitContent runs only when c returns false.
        return this.a.c(inputContentInfoCompat, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
