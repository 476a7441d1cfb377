/*
 * Shrinks and fades ViewPager pages by their offset from the center slot. A page at offset exactly
 * 0 is shown at full size; a page more than one page away gets 90% height and 50% alpha. Pages in
 * between are scaled linearly toward full size.
 */
package com.lorbedor.presentation.ui.apk.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class APKPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {    // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(MIN_ALPHA);
            page.setScaleY(MIN_SCALE);

        } else if (position == 0) { // [0]
            page.setAlpha(1f);
            page.setScaleY(1f);

        } else if (position <= 1) { // [-1,0) and (0,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = 1 - Math.abs(position);
            // Interpolates from the minimum up to 1. For example, position 0.5 gives a scaleFactor
            // of 0.5, so scale is 0.95 and alpha is 0.75. Position ±1 gives 0.9 and 0.5, which
            // match the off-screen values, so there is no jump at the edges.
            float scale = MIN_SCALE + scaleFactor * (1 - MIN_SCALE);
            float alpha = MIN_ALPHA + scaleFactor * (1 - MIN_ALPHA);
            page.setScaleY(scale);
            page.setAlpha(alpha);

        } else {  // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(MIN_ALPHA);
            page.setScaleY(MIN_SCALE);
        }
    }
}
