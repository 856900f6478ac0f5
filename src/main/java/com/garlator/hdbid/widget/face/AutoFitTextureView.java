/*
 * Adds nothing to TextureView: the three constructors only pass their arguments on, covering
 * creation from code and from XML layouts, with and without a default style.
 */
package com.garlator.hdbid.widget.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView for the camera preview of the face check screen.
 */
public class AutoFitTextureView extends TextureView {

    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
