/*
 * Each change is saved and applied at once, so the stored value and the activity agree and a later
 * start can restore them. Any setting other than 0 is treated as the semi-transparent switch.
 */
package ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.ixvabex.colorblind.MainActivity;

/** Stores switch 0 (full screen) or 1 (semi-transparent background) and applies it. */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final MainActivity activity;
    private final int setting;

    public CheckedListener(MainActivity activity, int setting) {
        this.activity = activity;
        this.setting = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // A fresh editor is made for each change. apply() writes in the background, but the
        // in-memory value changes at once.
        SharedPreferences.Editor editor = ((SharedPreferences) activity.preferences.J).edit();
        if (setting == 0) {
            editor.putBoolean("full_screen", checked).apply();
            // CENTER_CROP fills the preview and crops the frame; FIT_CENTER shows the whole frame.
            activity.cameraPreview.setScaleType(checked ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        } else {
            editor.putBoolean("semi_transparent_background", checked).apply();
            activity.applySemiTransparentBackground(checked);
        }
    }
}
