package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A drawer layout whose right (end) drawer is not opened by a swipe, only from code.
 */
public class RightDisableDrawerLayout extends DrawerLayout {

    public RightDisableDrawerLayout(Context context) {
        this(context, null);
    }

    public RightDisableDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightDisableDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
    }

    @Override
    public void openDrawer(int gravity) {
        if (gravity == GravityCompat.END) {
            setDrawerLockMode(LOCK_MODE_UNLOCKED, GravityCompat.END);
        }
        super.openDrawer(gravity);
    }

    @Override
    public void closeDrawer(int gravity) {
        super.closeDrawer(gravity);
        if (gravity == GravityCompat.END) {
            setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        }
    }
}
