package w;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import B.e_2;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Stand-in for CameraX's camera and the device: frames are the PNG named by the system property
 * camera.image, else a computed card of the 12 hues over a grey ramp.
 */
public final class s_2 {
    public final e_2 a = new e_2();
    private final Bitmap frame = d();
    private Timer b;

    public s_2(Context context, Object config) {
        a.complete(this);
    }

    /**
     * Sends a frame about every 100 ms to the analyzer on the executor, until the activity is
     * destroyed or another bind replaces this one.
     */
    public final synchronized void c(Activity activity, Executor executor, Consumer<Bitmap> analyzer) {
        if (b != null) {
            b.cancel();
        }
        b = new Timer(true);
        b.schedule(new TimerTask() {
            @Override
            public void run() {
                if (activity.isDestroyed()) {
                    cancel();
                } else {
                    // Passes the same Bitmap on every tick, where CameraX hands its analyzer a new
                    // ImageProxy for each frame.
                    executor.execute(() -> analyzer.accept(frame));
                }
            }
        }, 0, 100);
    }

    private static Bitmap d() {
        String path = System.getProperty("camera.image");
        if (path != null) {
            return BitmapFactory.decodeFile(path);
        }
        int width = 360;
        int height = 240;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int grey = 255 * x / (width - 1);
                pixels[y * width + x] = y < height * 2 / 3
                        ? Color.HSVToColor(new float[]{x * 12 / width * 30f, 1f, 1f})
                        : Color.rgb(grey, grey, grey);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
