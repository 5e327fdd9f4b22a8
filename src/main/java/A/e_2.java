/*
 * accept rebuilds one ColorMatrix for every frame from the activity's lens, type, optimization
 * switch and hue, contrast and intensity sliders, so a control change takes effect from the next
 * frame. It then draws the frame through that matrix into a new bitmap for the preview. In the
 * holder role, b and c both lock b.b_2, so the holder's e and c fields are only written under that
 * lock. b stores the camera given at construction and does not read the result.
 */
package A;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.ixvabex.colorblind.MainActivity;

import filters.ColorFilterTables;

import j.i1;

import java.util.function.Consumer;

import w.s_2;

/**
 * With an activity, the frame analyzer: filters each camera frame by the activity's controls and
 * shows it on the preview. With a holder, the camera start-up callback.
 */
public final class e_2 implements Consumer<Bitmap> {
    /** The daltonization error matrix: the red-green error goes to green and blue. */
    private static final float[] ERROR_SHIFT = {0, 0, 0, 0.7f, 1, 0, 0.7f, 0, 1};

    /**
     * Set only by the one-argument constructor and read only by accept.
     */
    public MainActivity a;
    /**
     * b and c are set only by the four-argument constructor and used only by b() and c().
     */
    public i1 b;
    public s_2 c;

    public e_2(MainActivity activity) {
        this.a = activity;
    }

    public e_2(i1 providerHolder, s_2 camera, Context context, int tag) {
        this.b = providerHolder;
        this.c = camera;
    }

    /** The camera has started. */
    public final void b(Object result) {
        synchronized (b.b_2) {
            b.e = c;
        }
    }

    /** The start-up failed: a later start-up call begins again. */
    public final void c(Throwable failure) {
        synchronized (b.b_2) {
            b.c = null;
        }
    }

    @Override
    public final void accept(Bitmap frame) {
        // postConcat applies each added matrix after the earlier ones, so the order is lens, type,
        // hue, contrast, then saturation.
        ColorMatrix filter = new ColorMatrix();
        if (a.correctionMatrix != null) {
            filter.postConcat(new ColorMatrix(a.correctionMatrix));
        }
        // -1 means no type. With the switch on, the correction built from the simulation is used
        // in place of the simulation.
        if (a.selectedType != -1) {
            float[] simulation = ColorFilterTables.TYPE_MATRICES[a.selectedType];
            filter.postConcat(new ColorMatrix(a.optimizationSwitch.isChecked() ? correction(simulation) : simulation));
        }
        // Progress 180 gives 0°, the identity; 300 gives +120°.
        filter.postConcat(hueRotation(a.hueSlider.getProgress() - 180));
        // At progress 50 the contrast is 0.5 and the offset 64, so 255 becomes 191.5 and 0 becomes
        // 64; progress 100 is the identity.
        float contrast = a.contrastSlider.getProgress() / 100f;
        float offset = 128 * (1 - contrast);
        filter.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0}));
        ColorMatrix saturation = new ColorMatrix();
        // Intensity 0 gives saturation 1, the identity; intensity 100 gives saturation 2.
        saturation.setSaturation(1 + a.intensitySlider.getProgress() / 100f);
        filter.postConcat(saturation);

        Bitmap filtered = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(filter));
        new Canvas(filtered).drawBitmap(frame, 0, 0, paint);
        // Views may only change on the UI thread, so the bitmap is handed over there.
        a.runOnUiThread(() -> a.cameraPreview.setImageBitmap(filtered));
    }

    /** I + E·(I - S): what the viewer loses is shifted into colours they can tell apart. */
    private static float[] correction(float[] simulation) {
        // simulation is a 4x5 array, so its row k, column j sits at k*5 + j.
        float[] m = new float[9];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float value = row == column ? 1 : 0;
                for (int k = 0; k < 3; k++) {
                    // Red passes unchanged; green becomes g + 0.7·(r − r') + (g − g'). For orange
                    // under protanopia, r' ≈ 173.6 and g' ≈ 129.8, so green ≈ 183.
                    value += ERROR_SHIFT[row * 3 + k] * ((k == column ? 1 : 0) - simulation[k * 5 + column]);
                }
                m[row * 3 + column] = value;
            }
        }
        return ColorFilterTables.rgb(m);
    }

    /** The luminance-preserving hue rotation. */
    private static ColorMatrix hueRotation(int degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        // Each row sums to 1 at any angle, so greys stay grey.
        return new ColorMatrix(ColorFilterTables.rgb(new float[]{
                0.213f + cos * 0.787f - sin * 0.213f, 0.715f - cos * 0.715f - sin * 0.715f, 0.072f - cos * 0.072f + sin * 0.928f,
                0.213f - cos * 0.213f + sin * 0.143f, 0.715f + cos * 0.285f + sin * 0.140f, 0.072f - cos * 0.072f - sin * 0.283f,
                0.213f - cos * 0.213f - sin * 0.787f, 0.715f - cos * 0.715f + sin * 0.715f, 0.072f + cos * 0.928f + sin * 0.072f}));
    }
}
