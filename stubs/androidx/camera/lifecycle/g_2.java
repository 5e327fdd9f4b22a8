package androidx.camera.lifecycle;

import android.app.Activity;
import android.graphics.Bitmap;

import j.i1;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Stand-in for CameraX's lifecycle camera provider; a holds the start-up state and the camera. */
public final class g_2 {
    public static final g_2 b = new g_2();
    public final i1 a = new i1();

    /** Binds the analyzer to the started camera for as long as the activity lives. */
    public final void c(Activity activity, Executor executor, Consumer<Bitmap> analyzer) {
        a.e.c(activity, executor, analyzer);
    }
}
