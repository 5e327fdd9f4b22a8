/*
 * Clicks are routed by the target fixed at construction. 5 starts a market: view intent for this
 * package, 7 saves the shown picture, 6 toggles panel 5, and every other number toggles the panel
 * of that number. save depends on the preview holding a BitmapDrawable, which setImageBitmap in
 * e_2 provides.
 */
package ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.ixvabex.colorblind.MainActivity;
import com.ixvabex.colorblind.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Clicks of the preview (0, closes the open panel), the panel buttons (1 to 4 and 6), the version
 * row (5, opens the store page) and the save button (7).
 */
public final class ClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final int target;

    public ClickListener(MainActivity activity, int target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (target) {
            case 5 -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
            // Target 6 toggles panel 5, because target 5 is taken by the version row.
            case 6 -> activity.togglePanel((byte) 5);
            case 7 -> save();
            default -> activity.togglePanel((byte) target);
        }
    }

    /** Writes the shown picture as a PNG into the app's pictures folder. */
    private void save() {
        Drawable shown = activity.cameraPreview.getDrawable();
        String message;
        // A null drawable also fails instanceof, so an empty preview gives the no_picture message.
        if (!(shown instanceof BitmapDrawable)) {
            message = activity.getString(R.string.no_picture);
        } else {
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "colorblind_" + System.currentTimeMillis() + ".png");
            // PNG is lossless, so the quality 100 is ignored. The stream closes after the try,
            // whether or not the write succeeded.
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((BitmapDrawable) shown).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                message = activity.getString(R.string.picture_saved, file.getPath());
            } catch (IOException e) {
                // The IOException's own message is shown in place of the saved one.
                message = e.getMessage();
            }
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
