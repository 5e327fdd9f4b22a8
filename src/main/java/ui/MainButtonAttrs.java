/*
 * Holds the generated array itself, not a copy.
 */
package ui;

import com.ixvabex.colorblind.R;

/** The attributes that MainButton reads from its layout. */
public final class MainButtonAttrs {
    public static final int[] attributes = R.styleable.MainButton;
}
