package G;

import android.os.Bundle;

/** Stand-in for the core library's commit-content callback, handed in by the caller of c0.d_2. */
public interface p_2 {
    boolean c(B.d_2 inputContentInfo, int flags, Bundle opts);
}
