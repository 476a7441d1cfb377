/*
 * Subclasses CoordinatorLayout without adding any behavior; each of its three constructors passes
 * its arguments unchanged to the matching superclass constructor, so it can be inflated from XML
 * like the base class.
 */
package com.lorbedor.presentation.util.view.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class LorbeDorCoordinatorLayout extends CoordinatorLayout {

    public LorbeDorCoordinatorLayout(Context context) {
        super(context);
    }

    public LorbeDorCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LorbeDorCoordinatorLayout(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
