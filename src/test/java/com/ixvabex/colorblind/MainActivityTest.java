/*
 * Drives MainActivity under Robolectric through its public views and fields. started() builds a
 * fresh resumed activity, and allowCamera() grants the camera and reports the grant. nextFrame()
 * idles the main looper until e_2 has posted a new frame, so colour checks read a frame filtered
 * after the last change. Preferences written by one activity are read by the next started() in the
 * same test.
 */
package com.ixvabex.colorblind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.a_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static MainActivity started() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static MainActivity allowCamera(MainActivity activity) {
        // A shadow grant alone delivers no result, so the handler is called directly with request
        // code 10 and 0, which is PERMISSION_GRANTED.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(10, MainActivity.REQUIRED_PERMISSIONS, new int[]{0});
        return activity;
    }

    /** Waits a few seconds at most for the next camera frame on the preview. */
    static Bitmap nextFrame(MainActivity activity) throws InterruptedException {
        // Clearing first ensures the bitmap returned was set after this call.
        activity.cameraPreview.setImageDrawable(null);
        // Each try sleeps 50 ms, then idles the main looper so frames that e_2 posted through
        // runOnUiThread reach the preview; 100 tries cap the wait near 5 s.
        for (int tries = 0; activity.cameraPreview.getDrawable() == null; tries++) {
            assertTrue("no camera frame was shown", tries < 100);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) activity.cameraPreview.getDrawable()).getBitmap();
    }

    /** The orange bar of the camera's card, (255, 128, 0) unfiltered. */
    private static void assertShows(MainActivity activity, int red, int green, int blue) throws InterruptedException {
        // Flushes frames already posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        nextFrame(activity); // may have been filtered before the change
        // Each channel may be off by 3, so 191.5 passes whichever way it rounds.
        int pixel = nextFrame(activity).getPixel(45, 80);
        assertEquals(red, Color.red(pixel), 3);
        assertEquals(green, Color.green(pixel), 3);
        assertEquals(blue, Color.blue(pixel), 3);
    }

    @Test
    public void cameraIsAskedForThenStartedOrRefused() throws InterruptedException {
        MainActivity refused = started();
        assertEquals(10, shadowOf(refused).getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED, and a refusal must finish the activity.
        refused.onRequestPermissionsResult(10, MainActivity.REQUIRED_PERMISSIONS, new int[]{-1});
        assertTrue(refused.isFinishing());

        nextFrame(allowCamera(started()));
    }

    @Test
    public void previewIsFilteredByEachControl() throws InterruptedException {
        MainActivity activity = allowCamera(started());
        // Baseline with no lens, no type, hue 180, contrast 100 and intensity 0.
        assertShows(activity, 255, 128, 0);
        activity.correctionSlider.setProgress(7); // cyan lens
        // The lens scales channels by 0.5, 1 and 1, so red 255 becomes 127.5.
        assertShows(activity, 128, 128, 0);
        activity.correctionSlider.setProgress(0);
        activity.typeSlider.setProgress(4); // protanopia, simulated
        // Red is 0.152·255 + 1.053·128 ≈ 173.6 and green is 0.115·255 + 0.786·128 ≈ 129.8; blue
        // comes out negative and clamps to 0.
        assertShows(activity, 174, 130, 0);
        activity.optimizationSwitch.setChecked(true); // corrected
        // Red is kept, and the red error of about 81.4 goes 0.7 each to green and blue, plus their
        // own errors: green is 128 + 57 − 1.8 ≈ 183 and blue is 0 + 57 + 7.2 ≈ 64.
        assertShows(activity, 255, 183, 64);
        activity.typeSlider.setProgress(0);
        activity.hueSlider.setProgress(300);
        // Progress 300 rotates by +120°: red falls below 0 and clamps, and green is about
        // 0.443·255 + 0.694·128 ≈ 202.
        assertShows(activity, 0, 202, 124);
        activity.hueSlider.setProgress(180);
        activity.contrastSlider.setProgress(50);
        // Contrast 0.5 about 128: 255 becomes 191.5, 128 stays, and 0 becomes 64.
        assertShows(activity, 191, 128, 64);
        activity.contrastSlider.setProgress(100);
        activity.intensitySlider.setProgress(100);
        // Saturation 2 pushes red past 255 and brings green to about −0.213·255 + 1.285·128 ≈ 110.
        assertShows(activity, 255, 110, 0);
    }

    @Test
    public void panelsOpenOneAtATime() {
        MainActivity activity = started();
        MainButton[] buttons = {activity.normalPanelButton, activity.correctionPanelButton,
                activity.optimizationPanelButton, activity.intensityPanelButton, activity.settingsPanelButton};
        View[] panels = {activity.normalPanel, activity.correctionPanel, activity.optimizationPanel,
                activity.intensityPanel, activity.settingsPanel};
        for (int open = 0; open <= 5; open++) {
            buttons[Math.min(open, 4)].imageButton.performClick(); // at 5 a second tap closes
            for (int i = 0; i < 5; i++) {
                // At open 5 no i matches, so every panel and active indicator must be hidden.
                assertEquals(open == i, panels[i].getVisibility() == View.VISIBLE);
                assertEquals(open == i, buttons[i].activeIndicator.getVisibility() == View.VISIBLE);
            }
        }
        buttons[2].imageButton.performClick();
        // Tapping the preview must close the optimization panel opened just before.
        activity.cameraPreview.performClick();
        assertEquals(View.GONE, panels[2].getVisibility());
    }

    @Test
    public void slidersUpdateLabelsAndMarkers() {
        MainActivity activity = started();
        // Progress 1 is the first lens, red; setting it back to 0 is neutral and hides the lens
        // marker.
        activity.correctionSlider.setProgress(1);
        assertEquals("Lens: Red", activity.correctionLabel.getText().toString());
        assertEquals(View.VISIBLE, activity.normalPanelButton.changesIndicator.getVisibility());
        activity.correctionSlider.setProgress(0);
        assertEquals("Lens: Neutral", activity.correctionLabel.getText().toString());
        assertEquals(View.GONE, activity.normalPanelButton.changesIndicator.getVisibility());
        activity.typeSlider.setProgress(12);
        assertEquals("Type: Tritanopia", activity.typeLabel.getText().toString());
        assertEquals(View.VISIBLE, activity.correctionPanelButton.changesIndicator.getVisibility());
        activity.hueSlider.setProgress(150);
        assertEquals("Hue: -30°", activity.hueLabel.getText().toString());
        activity.hueSlider.setProgress(180);
        activity.contrastSlider.setProgress(130);
        assertEquals("Contrast: 30", activity.contrastLabel.getText().toString());
        // With hue back at 180 and contrast at 100 the optimization marker hides, and intensity 40
        // shows it again, so all three sliders feed that one marker.
        activity.contrastSlider.setProgress(100);
        assertEquals(View.GONE, activity.optimizationPanelButton.changesIndicator.getVisibility());
        activity.intensitySlider.setProgress(40);
        assertEquals("Intensity: 40", activity.intensityLabel.getText().toString());
        assertEquals(View.VISIBLE, activity.optimizationPanelButton.changesIndicator.getVisibility());
    }

    @Test
    public void settingsAreStoredAndRestored() {
        MainActivity activity = started();
        // Defaults: the preview is letterboxed and the semi-transparent background is on.
        assertEquals(ImageView.ScaleType.FIT_CENTER, activity.cameraPreview.getScaleType());
        assertTrue(activity.semiTransparentSwitch.isChecked());
        activity.fullScreenSwitch.setChecked(true);
        activity.semiTransparentSwitch.setChecked(false);

        // apply() changes the in-memory preferences at once, so a second activity in the same test
        // already reads the new values.
        MainActivity restored = started();
        assertTrue(restored.fullScreenSwitch.isChecked());
        assertEquals(ImageView.ScaleType.CENTER_CROP, restored.cameraPreview.getScaleType());
        assertFalse(restored.semiTransparentSwitch.isChecked());
        assertEquals(restored.getColor(R.color.background),
                ((ColorDrawable) restored.findViewById(R.id.bottom_sheet_container).getBackground()).getColor());
    }

    @Test
    public void versionRowOpensStorePage() {
        MainActivity activity = started();
        assertEquals("Version v1.0.0", ((TextView) activity.findViewById(R.id.text_settings_panel_version)).getText().toString());
        // Robolectric records the started intent rather than launching it.
        activity.findViewById(R.id.settings_panel_version).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.ixvabex.colorblind", intent.getDataString());
    }

    @Test
    public void saveWritesShownPicture() {
        MainActivity activity = started();
        // There is no allowCamera here, so the preview starts empty and the first save has nothing
        // to write.
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        activity.savePanelButton.imageButton.performClick();
        assertEquals("No picture to save yet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pictures.listFiles().length);

        // Any BitmapDrawable will do; a blank 4x4 bitmap still gives a non-empty PNG.
        activity.cameraPreview.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        activity.savePanelButton.imageButton.performClick();
        File[] saved = pictures.listFiles();
        assertEquals(1, saved.length);
        assertEquals("Saved " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
    }

    @Test
    public void backFinishesUnlessARecordIsPopped() {
        MainActivity activity = started();
        // Puts one record under the same key in both L.d and L.c.b before L.j() runs.
        activity.L.d.add(new a_2("fragment"));
        activity.L.c.b.put("fragment", new Object());
        activity.L.j();
        assertTrue(activity.N.f); // the platform callback is registered
        // The first back press consumes the record without finishing, so the second press falls
        // through to finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(activity.L.c.b.isEmpty());
        assertFalse(activity.N.f);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void insetsPadMain() {
        View main = started().findViewById(R.id.main);
        // Insets.of takes left, top, right and bottom, the same order as setPadding.
        main.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(1, main.getPaddingLeft());
        assertEquals(2, main.getPaddingTop());
        assertEquals(3, main.getPaddingRight());
        assertEquals(4, main.getPaddingBottom());
    }
}
