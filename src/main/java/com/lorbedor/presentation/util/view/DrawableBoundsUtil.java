package com.lorbedor.presentation.util.view;

import android.graphics.drawable.Drawable;

/**
 * Sizes compound drawables to a set width and height.
 */
public class DrawableBoundsUtil {

    private DrawableBoundsUtil() {
    }

    /**
     * Gives each drawable that is there the size; a size of 0 or less keeps the drawable's own
     * size on that side.
     */
    public static void resizeCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom, int width, int height) {
        for (Drawable drawable : new Drawable[]{left, top, right, bottom}) {
            if (drawable == null) {
                continue;
            }
            int w = width > 0 ? width : drawable.getIntrinsicWidth();
            int h = height > 0 ? height : drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, w, h);
        }
    }
}
