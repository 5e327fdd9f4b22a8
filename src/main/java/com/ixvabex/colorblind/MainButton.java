/*
 * Compound bar button: it inflates view_main_button into itself and keeps the inner ImageButton
 * plus two marker views. XML attributes set the image and content description. setActive and
 * setHasChanges show or hide the markers. Click listeners and background styles go to the inner
 * ImageButton rather than the layout.
 */
package com.ixvabex.colorblind;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import ui.MainButtonAttrs;

public class MainButton extends RelativeLayout {
    public final ImageButton imageButton;
    public final View activeIndicator;
    public final View changesIndicator;

    public MainButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_main_button, this);
        activeIndicator = findViewById(R.id.selected_indicator);
        imageButton = findViewById(R.id.main_button);
        changesIndicator = findViewById(R.id.main_button_changes);

        // attrs is null when the view is built in code, leaving the inflated layout's own image
        // and description in place.
        if (attrs != null) {
            final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, MainButtonAttrs.attributes, 0, 0);

            try {
                final String contentDescription = typedArray.getString(R.styleable.MainButton_contentDescription);
                final Drawable src = typedArray.getDrawable(R.styleable.MainButton_src);
                // Attributes that are absent leave the inflated defaults untouched.
                if (contentDescription != null) {
                    imageButton.setContentDescription(contentDescription);
                }
                if (src != null) {
                    imageButton.setImageDrawable(src);
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws; it must not be used afterwards.
                typedArray.recycle();
            }
        }
    }


    /**
     * GONE also removes the marker from layout, not just from sight.
     */
    public void setActive(boolean active) {
        activeIndicator.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    public void setHasChanges(boolean hasChanges) {
        changesIndicator.setVisibility(hasChanges ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes clicks to the inner ImageButton, so the surrounding layout itself never gets a
     * listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        imageButton.setOnClickListener(onClickListener);
    }

    public void setSemiTransparentBackground(boolean semiTransparent) {
        if(semiTransparent) {
            imageButton.setBackgroundResource(R.drawable.button_bg_semi);
        } else {
            imageButton.setBackgroundResource(R.drawable.button_bg);
        }
    }
}
