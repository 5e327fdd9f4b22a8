package P;

import android.content.Context;

import java.util.concurrent.Executor;

/** Stand-in for the core library's context helper. */
public final class c_2 {
    public static Executor a(Context context) {
        return context.getMainExecutor();
    }
}
