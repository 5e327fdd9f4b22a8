/*
 * Once run, takes the provider from c and calls its c with the activity, the activity's camera
 * executor and its frame analyzer.
 */
package G;

import android.util.Log;

import androidx.camera.lifecycle.g_2;

import com.ixvabex.colorblind.MainActivity;

/** Once the camera provider is ready, binds the activity's frame analyzer to it. */
public final class d_2 implements Runnable {
    public final MainActivity a;
    public final int b;
    public final B.e_2 c;

    public d_2(MainActivity activity, int tag, B.e_2 providerFuture) {
        this.a = activity;
        this.b = tag;
        this.c = providerFuture;
    }

    @Override
    public void run() {
        // get() blocks until c is done. Any failure, whether from the future or from the call, is
        // only logged and not rethrown.
        try {
            ((g_2) c.get()).c(a, a.cameraExecutor, a.frameAnalyzer);
        } catch (Exception e) {
            Log.e("MainActivity", "Camera binding failed", e);
        }
    }
}
