/*
 * Runs the colour-adjustment camera screen. A bottom bar of MainButtons opens one of five panels
 * at a time. Sliders in those panels set a correction matrix, a type index, and hue, contrast and
 * intensity offsets, each with a label and a change marker on a bar button. onResume reads the
 * full-screen and semi-transparent settings from SharedPreferences and re-derives the slider
 * state. onCreate wires the views, then starts the camera or requests permission, answered in
 * onRequestPermissionsResult.
 */
package com.ixvabex.colorblind;

import A.e_2;
import A.l_2;

import B.m_2;

import C.d_2;

import Y.C_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.lifecycle.g_2;

import e.h_2;
import e.i_2;
import e.j_2;

import filters.ColorFilterTables;

import j.i1;
import j.t_2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import r.c_2;

import ui.CheckedListener;
import ui.ClickListener;
import ui.SeekListener;

import w.s_2;

public class MainActivity extends j_2 {
    /**
     * Only CAMERA is needed; onCreate requests it with request code 10, the code
     * onRequestPermissionsResult checks for.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.CAMERA"};
    public TextView intensityInfo;
    public MainButton intensityPanelButton;
    public View settingsPanel;
    public MainButton settingsPanelButton;
    public SwitchCompat fullScreenSwitch;
    public SwitchCompat optimizationSwitch;
    public SwitchCompat semiTransparentSwitch;
    public MainButton savePanelButton;
    /**
     * Values 1 to 5 map to the normal, correction, optimization, intensity and settings panels in
     * togglePanel.
     */
    public byte activePanel = 0; // Open panel, 0 when none is open
    public ImageView cameraPreview;
    public View normalPanel;
    public MainButton normalPanelButton;
    public TextView correctionLabel;
    public SeekBar correctionSlider;
    public View correctionPanel;
    public MainButton correctionPanelButton;
    public TextView typeLabel;
    public SeekBar typeSlider;
    public View optimizationPanel;
    public MainButton optimizationPanelButton;
    public SeekBar hueSlider;
    public TextView hueLabel;
    public TextView contrastLabel;
    public SeekBar contrastSlider;
    public TextView intensityLabel;
    public SeekBar intensitySlider;
    public View intensityPanel;
    /**
     * One worker thread, created with the activity and shut down in onDestroy.
     */
    public final ExecutorService cameraExecutor;
    public c_2 preferences;
    public e_2 frameAnalyzer;
    /**
     * Null while the correction slider is at 0; otherwise the row of
     * ColorFilterTables.CORRECTION_MATRICES chosen in updateCorrectionLabel.
     */
    public float[] correctionMatrix;
    /**
     * -1 means neutral; otherwise 0 to 11, one less than the type slider's position.
     */
    public byte selectedType = -1;

    /**
     * The executor is built here, before onCreate runs, so it exists for the whole activity
     * lifetime.
     */
    public MainActivity() {
        this.cameraExecutor = Executors.newFixedThreadPool(1);
        ((t_2) M.K).e(
                "androidx:appcompat",
                new h_2(this));
        f(new i_2(this));
    }

    /**
     * Applies one background mode to all six bar buttons, the bottom sheet container and all five
     * panels, so a toggle never leaves a mix of styles.
     */
    public final void applySemiTransparentBackground(boolean semiTransparent) {
        settingsPanelButton.setSemiTransparentBackground(semiTransparent);
        optimizationPanelButton.setSemiTransparentBackground(semiTransparent);
        correctionPanelButton.setSemiTransparentBackground(semiTransparent);
        normalPanelButton.setSemiTransparentBackground(semiTransparent);
        intensityPanelButton.setSemiTransparentBackground(semiTransparent);
        savePanelButton.setSemiTransparentBackground(semiTransparent);

        int color = getColor(semiTransparent ? R.color.background_semi : R.color.background);
        findViewById(R.id.bottom_sheet_container).setBackgroundColor(color);
        normalPanel.setBackgroundColor(color);
        correctionPanel.setBackgroundColor(color);
        optimizationPanel.setBackgroundColor(color);
        intensityPanel.setBackgroundColor(color);
        settingsPanel.setBackgroundColor(color);
    }

    /**
     * Acts as a toggle. Calling with the open panel closes it: activePanel 2 with togglePanel(2)
     * gives 0 and hides everything. Any other value opens that panel and hides the rest, so at
     * most one panel and one active indicator show at a time.
     */
    public final void togglePanel(byte panel) {
        if (this.activePanel == panel)
            this.activePanel = 0;
        else
            this.activePanel = panel;

        normalPanel.setVisibility(this.activePanel == 1 ? View.VISIBLE : View.GONE);
        normalPanelButton.setActive(this.activePanel == 1);
        correctionPanel.setVisibility(this.activePanel == 2 ? View.VISIBLE : View.GONE);
        correctionPanelButton.setActive(this.activePanel == 2);
        optimizationPanel.setVisibility(this.activePanel == 3 ? View.VISIBLE : View.GONE);
        optimizationPanelButton.setActive(this.activePanel == 3);
        intensityPanel.setVisibility(this.activePanel == 4 ? View.VISIBLE : View.GONE);
        intensityPanelButton.setActive(this.activePanel == 4);
        settingsPanel.setVisibility(this.activePanel == 5 ? View.VISIBLE : View.GONE);
        settingsPanelButton.setActive(this.activePanel == 5);
    }

    /**
     * setContentView must come first because every findViewById below looks in that layout.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences sharedPreferences = getSharedPreferences(
                "com.example.colorblind.Settings", Context.MODE_PRIVATE);
        // The wrapper's J field is read back as SharedPreferences in onResume.
        this.preferences = new c_2(1, sharedPreferences);
        this.frameAnalyzer = new e_2(this);
        this.cameraPreview = findViewById(R.id.camera_preview);
        // Each ClickListener gets the activity plus a distinct index per view: 0 preview, 1 to 4
        // panel buttons, 5 version row, 6 settings button, 7 save button.
        this.cameraPreview.setOnClickListener(new ClickListener(this, 0));

        this.normalPanel = findViewById(R.id.normal_panel_view);
        this.normalPanelButton = findViewById(R.id.normal_panel_button);
        this.correctionPanel = findViewById(R.id.correction_panel_view);
        this.correctionPanelButton = findViewById(R.id.correction_panel_button);
        this.optimizationPanel = findViewById(R.id.optimization_panel_view);
        this.optimizationPanelButton = findViewById(R.id.optimization_panel_button);
        this.intensityPanel = findViewById(R.id.intensity_panel_view);
        this.intensityInfo = findViewById(R.id.intensity_info);
        this.intensityPanelButton = findViewById(R.id.intensity_panel_button);
        this.normalPanelButton.setOnClickListener(new ClickListener(this, 1));
        this.correctionPanelButton.setOnClickListener(new ClickListener(this, 2));
        this.optimizationPanelButton.setOnClickListener(new ClickListener(this, 3));
        this.intensityPanelButton.setOnClickListener(new ClickListener(this, 4));

        this.correctionLabel = findViewById(R.id.correction_panel_neutral_label);
        this.correctionSlider = findViewById(R.id.correction_slider);
        this.correctionSlider.setProgress(0);
        // Position 0 means neutral and 1 to 12 select an entry in ColorFilterTables, so the tables
        // read with this position need at least 12 rows.
        this.correctionSlider.setMax(12);
        // SeekListener indices distinguish the sliders (0 correction, 1 type, 2 hue, 3 contrast, 4
        // intensity), as CheckedListener indices do the two switches (0 full screen, 1
        // semi-transparent).
        this.correctionSlider.setOnSeekBarChangeListener(new SeekListener(this, 0));

        this.typeLabel = findViewById(R.id.correction_panel_optimization_label);
        this.optimizationSwitch = findViewById(R.id.correction_panel_optimization_switch);
        this.typeSlider = findViewById(R.id.correction_panel_optimization_slider);
        this.typeSlider.setProgress(0);
        // Same 0 to 12 scheme as the correction slider; updateTypeLabel maps it to selectedType -1
        // or 0 to 11.
        this.typeSlider.setMax(12);
        this.typeSlider.setOnSeekBarChangeListener(new SeekListener(this, 1));

        this.hueLabel = findViewById(R.id.optimization_panel_hue_label);
        this.hueSlider = findViewById(R.id.optimization_panel_hue_slider);
        // The max is set before the progress because a SeekBar's default max is 100, which would
        // clamp 180 down to 100. 180 is the neutral midpoint of 0 to 360.
        this.hueSlider.setMax(360);
        this.hueSlider.setProgress(180);
        this.hueSlider.setOnSeekBarChangeListener(new SeekListener(this, 2));

        this.contrastLabel = findViewById(R.id.optimization_panel_contrast_label);
        this.contrastSlider = findViewById(R.id.optimization_panel_contrast_slider);
        // Range 0 to 200 with 100 as neutral, shown as an offset from -100 to +100.
        this.contrastSlider.setMax(200);
        this.contrastSlider.setProgress(100);
        this.contrastSlider.setOnSeekBarChangeListener(new SeekListener(this, 3));

        this.intensityLabel = findViewById(R.id.intensity_info_optimization_label);
        this.intensitySlider = findViewById(R.id.intensity_info_optimization_slider);
        // Range 0 to 100 with 0 as neutral.
        this.intensitySlider.setMax(100);
        this.intensitySlider.setProgress(0);
        this.intensitySlider.setOnSeekBarChangeListener(new SeekListener(this, 4));

        this.settingsPanel = findViewById(R.id.settings_panel_view);
        this.settingsPanelButton = findViewById(R.id.settings_panel_button);
        this.fullScreenSwitch = findViewById(R.id.settings_panel_full_screen_switch);
        this.semiTransparentSwitch = findViewById(R.id.settings_panel_semi_transparent_off_switch);
        View versionRow = findViewById(R.id.settings_panel_version);
        TextView versionText = findViewById(R.id.text_settings_panel_version);
        versionText.setText(getString(R.string.version) + " v1.0.0");
        versionRow.setOnClickListener(new ClickListener(this, 5));

        this.fullScreenSwitch.setOnCheckedChangeListener(new CheckedListener(this, 0));
        this.semiTransparentSwitch.setOnCheckedChangeListener(new CheckedListener(this, 1));

        this.settingsPanelButton.setOnClickListener(new ClickListener(this, 6));
        this.savePanelButton = findViewById(R.id.save_panel_button);
        this.savePanelButton.setOnClickListener(new ClickListener(this, 7));

        // POST_NOTIFICATIONS before API 33 is judged by whether notifications are enabled, and
        // every other permission by checkPermission for this process. For CAMERA only the
        // checkPermission branch applies.
        String [] permissions = REQUIRED_PERMISSIONS;
        String permission = permissions[0];
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        int sdkInt = Build.VERSION.SDK_INT;
        int permissionState = sdkInt < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)
                ? (O.i_2.a(new O.j_2(this).a) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED)
                : checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        // If the permission is already granted, the camera starts right away and no request is
        // made.
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            // permissionSet gathers indexes to leave out of the request, and only a
            // POST_NOTIFICATIONS entry before API 33 is added. For CAMERA it stays empty, size is
            // 0, and the else branch requests the full array.
            HashSet<Integer> permissionSet = new HashSet<>();
            if (TextUtils.isEmpty(permissions[0])) {
                String message = "Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values";
                throw new IllegalArgumentException(message);
            }
            if (sdkInt < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permissions[0])) {
                permissionSet.add(0);
            }
            int size = permissionSet.size();
            String[] requestPermissions = size > 0 ? new String[permissions.length - size] : permissions;
            if (size > 0) {
                if (size != 1) {
                    // Assign the permissions to request
                    if (!permissionSet.contains(0)) {
                        requestPermissions[0] = permissions[0];
                    }
                    O.a_2.b(this, permissions, 10);
                }
            } else {
                // The answer arrives asynchronously in onRequestPermissionsResult with code 10.
                O.a_2.b(this, permissions, 10);
            }
        }

        C_2.u(findViewById(R.id.main), new B.j_2(19));
    }

    /**
     * Ignores grantResults and checks the live permission state again with the same rule as
     * onCreate. If granted it starts the camera; if refused it finishes the activity.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass call above.
        if (requestCode == 10) {
            String permission = REQUIRED_PERMISSIONS[0];
            if (permission == null) {
                throw new NullPointerException("permission must be non-null");
            }
            byte granted = (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)
                    ? (O.i_2.a(new O.j_2(this).a) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED)
                    : checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())) == PackageManager.PERMISSION_GRANTED
                    ? (byte) 1
                    : 0;
            if (granted != 0) {
                startCamera();
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new tasks but lets queued ones finish; it does not interrupt a
        // running one.
        this.cameraExecutor.shutdown();
    }

    /**
     * Runs after onCreate and on every return to the foreground, so saved settings and
     * slider-derived state are reapplied each time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Defaults apply when a key has never been saved: full_screen false,
        // semi_transparent_background true.
        this.fullScreenSwitch.setChecked(((SharedPreferences) this.preferences.J).getBoolean("full_screen", false));
        this.semiTransparentSwitch.setChecked(((SharedPreferences) this.preferences.J).getBoolean("semi_transparent_background", true));
        // CENTER_CROP fills the view and crops the frame edges; FIT_CENTER shows the whole frame,
        // leaving empty bands.
        if(((SharedPreferences) this.preferences.J).getBoolean("full_screen", false)) {
            this.cameraPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            this.cameraPreview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        this.applySemiTransparentBackground(((SharedPreferences) this.preferences.J).getBoolean("semi_transparent_background", true));
        // These calls also rebuild correctionMatrix and selectedType from the sliders and refresh
        // each button's change marker.
        this.updateCorrectionLabel();
        this.updateContrastLabel();
        this.updateHueLabel();
        this.updateIntensityLabel();
        this.updateTypeLabel();
    }

    /**
     * Called from onCreate when the permission is already held, and from
     * onRequestPermissionsResult after a grant.
     */
    public final void startCamera() {
        i1 providerHolder = g_2.b.a;
        q0.a_2 startupFuture;
        // The lock on providerHolder.b_2 lets exactly one caller build the startup future and
        // store it in providerHolder.c; later callers reuse the stored future.
        synchronized (providerHolder.b_2) {
            startupFuture = providerHolder.c;
            // Create the provider future only once
            if (startupFuture == null) {
                s_2 camera = new s_2(this, null);
                B.e_2 shutdownFuture = B.e_2.b(providerHolder.d);
                B.a_2 initFunction = (new androidx.camera.lifecycle.e_2(0, camera))::b;
                A.a_2 initExecutor = l_2.p();
                B.e_2 initFuture = m_2.g(shutdownFuture, initFunction, initExecutor);
                // Stored before the completion callback is attached, so a caller that next takes
                // the lock finds it set.
                providerHolder.c = initFuture;
                e_2 initCallback = new e_2(providerHolder, camera, this, 5);
                A.a_2 callbackExecutor = l_2.p();
                initFuture.a(new B.l_2(initFuture, 0, initCallback), callbackExecutor);
                startupFuture = m_2.d(initFuture);
            }
        }

        // Each call derives a fresh providerFuture from the shared startup future.
        d_2 toProvider = new d_2(4);
        A.a_2 executor = l_2.p();
        B.e_2 providerFuture = m_2.g(startupFuture, new B.d_2(1, toProvider), executor);

        G.d_2 listener = new G.d_2(this, 13, providerFuture);

        // Run the listener on the main thread
        Executor mainExecutor;
        // Below API 28, an executor built on a Handler for the main looper stands in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mainExecutor = P.c_2.a(this);
        } else {
            mainExecutor = new A.i_2(new Handler(getMainLooper()));
        }

        providerFuture.a(listener, mainExecutor);
    }

    /**
     * Position 180 reads as neutral; otherwise the label shows the signed offset in degrees, so
     * 200 gives 20° and 90 gives -90°.
     */
    public final void updateHueLabel() {
        int progress = this.hueSlider.getProgress();
        if (progress == 180) {
            this.hueLabel.setText(getString(R.string.optimization_panel_hue_label, getString(R.string.neutral)));
        } else {
            this.hueLabel.setText(getString(R.string.optimization_panel_hue_label, (progress - 180) + "°"));
        }
        // The optimization button's change marker covers hue, contrast and intensity together, so
        // all three update methods recompute the same expression.
        this.optimizationPanelButton.setHasChanges(this.hueSlider.getProgress() != 180 || this.contrastSlider.getProgress() != 100 || this.intensitySlider.getProgress() != 0);
    }

    /**
     * Position 100 reads as neutral; otherwise the label shows the signed offset, so 150 gives 50
     * and 30 gives -70.
     */
    public final void updateContrastLabel() {
        int progress = this.contrastSlider.getProgress();
        if (progress == 100) {
            this.contrastLabel.setText(getString(R.string.optimization_panel_contrast_label, getString(R.string.neutral)));
        } else {
            this.contrastLabel.setText(getString(R.string.optimization_panel_contrast_label, "" + (progress - 100)));
        }
        this.optimizationPanelButton.setHasChanges(this.hueSlider.getProgress() != 180 || this.contrastSlider.getProgress() != 100 || this.intensitySlider.getProgress() != 0);
    }

    /**
     * Position 0 reads as neutral; otherwise the raw position from 1 to 100 is shown.
     */
    public final void updateIntensityLabel() {
        int progress = this.intensitySlider.getProgress();
        if (progress == 0) {
            this.intensityLabel.setText(getString(R.string.intensity_info_optimization_label, getString(R.string.neutral)));
        } else {
            this.intensityLabel.setText(getString(R.string.intensity_info_optimization_label, "" + progress));
        }
        this.optimizationPanelButton.setHasChanges(this.hueSlider.getProgress() != 180 || this.contrastSlider.getProgress() != 100 || this.intensitySlider.getProgress() != 0);
    }

    /**
     * Position 0 clears correctionMatrix. Position p picks row p-1 of CORRECTION_MATRICES and
     * label p-1 of HUE_LABEL_IDS, so 3 gives index 2 in both.
     */
    public final void updateCorrectionLabel() {
        int progress = this.correctionSlider.getProgress();
        if (progress == 0) {
            this.correctionMatrix = null;
            this.correctionLabel.setText(getString(R.string.correction_panel_neutral_label, getString(R.string.neutral)));
        } else {
            this.correctionMatrix = ColorFilterTables.CORRECTION_MATRICES[progress - 1];
            this.correctionLabel.setText(getString(R.string.correction_panel_neutral_label, getString(ColorFilterTables.HUE_LABEL_IDS[progress - 1])));
        }
        // This slider's change marker sits on the normal panel's button, not on the correction
        // one.
        this.normalPanelButton.setHasChanges(this.correctionMatrix != null);
    }

    /**
     * Position 0 sets selectedType to -1 and position p sets p-1, so 5 gives 4 and the label
     * TYPE_LABEL_IDS[4]. Values 0 to 11 fit in the byte.
     */
    public final void updateTypeLabel() {
        int progress = this.typeSlider.getProgress();
        if (progress == 0) {
            this.selectedType = -1;
            this.typeLabel.setText(getString(R.string.correction_panel_optimization_label, getString(R.string.neutral)));
        } else {
            this.selectedType = (byte) (progress - 1);
            this.typeLabel.setText(getString(R.string.correction_panel_optimization_label, getString(ColorFilterTables.TYPE_LABEL_IDS[this.selectedType])));
        }
        // This slider's change marker sits on the correction panel's button.
        this.correctionPanelButton.setHasChanges(this.selectedType != -1);
    }
}
