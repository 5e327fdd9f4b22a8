/*
 * Runs on every progress change, setProgress calls included, and refreshes that slider's label and
 * marker. It requests no refilter, because e_2.accept rereads the sliders on each frame.
 */
package ui;

import android.widget.SeekBar;

import com.ixvabex.colorblind.MainActivity;

/** Updates the label and change marker of slider 0 to 4: correction, type, hue, contrast, intensity. */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    private final MainActivity activity;
    private final int slider;

    public SeekListener(MainActivity activity, int slider) {
        this.activity = activity;
        this.slider = slider;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Slider numbers above 3, not only 4, fall through to the intensity update.
        switch (slider) {
            case 0 -> activity.updateCorrectionLabel();
            case 1 -> activity.updateTypeLabel();
            case 2 -> activity.updateHueLabel();
            case 3 -> activity.updateContrastLabel();
            default -> activity.updateIntensityLabel();
        }
    }

    /**
     * Touch start and stop need nothing, since changes arrive through onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
