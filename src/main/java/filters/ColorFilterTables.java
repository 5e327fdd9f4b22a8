/*
 * All the tables are built once, in the static block: twelve hue lenses and twelve deficiency
 * simulations, each turned into a 4x5 ColorMatrix array by rgb. Label arrays and matrix arrays
 * share their indexes, so TYPE_LABEL_IDS[k] names TYPE_MATRICES[k], and lens k has the hue of
 * HUE_LABEL_IDS[k].
 */
package filters;

import com.ixvabex.colorblind.R;

/** The correction lenses and the colour-vision deficiency types, as 4x5 ColorMatrix arrays. */
public final class ColorFilterTables {
    /** Hues k·30°, from red. */
    public static final int[] HUE_LABEL_IDS = {
            R.string.hue_red, R.string.hue_orange, R.string.hue_yellow, R.string.hue_chartreuse,
            R.string.hue_green, R.string.hue_spring_green, R.string.hue_cyan, R.string.hue_azure,
            R.string.hue_blue, R.string.hue_violet, R.string.hue_magenta, R.string.hue_rose};

    /** A lens of hue k scales R, G and B by that hue at full saturation, mixed half with white. */
    public static final float[][] CORRECTION_MATRICES = new float[12][];

    /** Protan, deutan and tritan, each at severity 0.25, 0.5, 0.75 and 1. */
    public static final int[] TYPE_LABEL_IDS = {
            R.string.protanomaly_mild, R.string.protanomaly_medium, R.string.protanomaly_strong, R.string.protanopia,
            R.string.deuteranomaly_mild, R.string.deuteranomaly_medium, R.string.deuteranomaly_strong, R.string.deuteranopia,
            R.string.tritanomaly_mild, R.string.tritanomaly_medium, R.string.tritanomaly_strong, R.string.tritanopia};

    /** Simulations (1 - s)·I + s·D, with D the full dichromat matrix of Machado et al. (2009). */
    public static final float[][] TYPE_MATRICES = new float[12][];

    /**
     * Rows are protan, deutan and tritan, each a row-major 3x3 matrix, picked by k / 4.
     */
    private static final float[][] DICHROMATS = {
            {0.152286f, 1.052583f, -0.204868f, 0.114503f, 0.786281f, 0.099216f, -0.003882f, -0.048116f, 1.051998f},
            {0.367322f, 0.860646f, -0.227968f, 0.280085f, 0.672501f, 0.047413f, -0.011820f, 0.042940f, 0.968881f},
            {1.255528f, -0.076749f, -0.178779f, -0.078411f, 0.930809f, 0.147602f, 0.004733f, 0.691367f, 0.303900f}};

    static {
        for (int k = 0; k < 12; k++) {
            float[] lens = new float[9];
            for (int channel = 0; channel < 3; channel++) {
                // Full-saturation hue: red from n = 5, green from 3, blue from 1.
                float h = (5 - 2 * channel + k * 0.5f) % 6;
                // For k = 6 (cyan), red gets h = 2, green 0 and blue 4, so the values are 0, 1 and
                // 1 and the lens diagonal is 0.5, 1 and 1.
                float value = 1 - Math.max(0, Math.min(Math.min(h, 4 - h), 1));
                // Indexes 0, 4 and 8 form the 3x3 diagonal, so a lens only scales channels and
                // never mixes them.
                lens[channel * 4] = 0.5f + 0.5f * value;
            }
            CORRECTION_MATRICES[k] = rgb(lens);

            // k % 4 gives severities 0.25, 0.5, 0.75 and 1; k = 3 is full protanopia, the
            // dichromat matrix itself.
            float severity = (k % 4 + 1) / 4f;
            float[] type = new float[9];
            for (int i = 0; i < 9; i++) {
                // i % 4 == 0 marks the diagonal, so severity s blends s of the dichromat matrix
                // with 1 − s of the identity.
                type[i] = (i % 4 == 0 ? 1 - severity : 0) + severity * DICHROMATS[k / 4][i];
            }
            TYPE_MATRICES[k] = rgb(type);
        }
    }

    /** A ColorMatrix array from a 3x3 RGB matrix, alpha kept. */
    public static float[] rgb(float[] m) {
        return new float[]{
                m[0], m[1], m[2], 0, 0,
                m[3], m[4], m[5], 0, 0,
                m[6], m[7], m[8], 0, 0,
                0, 0, 0, 1, 0};
    }
}
