/*
 * Hides the given bottom view with GONE when a SupportAnimator animation ends, but only for a
 * listener built with isShow false. Start, cancel and repeat do nothing, so a cancelled hide
 * leaves the view visible.
 */
package com.lorbedor.presentation.util.view;

import android.view.View;

import io.codetail.animation.SupportAnimator;

class AttendanceViewAnimatorListener implements SupportAnimator.AnimatorListener {
    final boolean isShow;
    final View bottom;

    AttendanceViewAnimatorListener(boolean isShow, View bottom) {
        this.isShow = isShow;
        this.bottom = bottom;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        if (!isShow)
            bottom.setVisibility(View.GONE);

    }

    @Override
    public void onAnimationCancel() {

    }

    @Override
    public void onAnimationRepeat() {

    }
}
