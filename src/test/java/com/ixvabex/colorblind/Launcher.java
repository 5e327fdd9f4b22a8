/*
 * Relies on MainActivityTest's helpers. Waiting for one frame first means the preview already
 * holds a filtered picture when the window is drawn.
 */
package com.ixvabex.colorblind;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a new user would, allows the camera and writes the screen to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() throws Exception {
        MainActivity activity = MainActivityTest.allowCamera(MainActivityTest.started());
        MainActivityTest.nextFrame(activity);
        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the decor view renders everything in the window into screen.
        window.draw(new Canvas(screen));
        // The path is relative to the working directory; the target folder must already exist, or
        // FileOutputStream throws FileNotFoundException.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
