/*
 * Static helpers for view animations: fading a cover view in and out, re-expanding an AppBarLayout
 * when a fling brings a RecyclerView back to its first item, sliding a floating button along Y
 * between 0 and a hidden offset, and showing or hiding a layout with a circular reveal. Each
 * helper starts its animation at once. No state is kept between calls except the scroll flags held
 * inside the listener that setAppBarFlingWithRecyclerView attaches.
 */
package com.lorbedor.presentation.util.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class AnimUtil {

    public static final long WORKSHEET_BTN_DURATION = 500L;

    /**
     * 100 dp converted to pixels once, when the class loads; hideFab treats a FAB already at this
     * offset as hidden.
     */
    public static final int FAB_TRANSLATION = DisplayUtil.dp2Px(100);

    public static final int FAB_TRANSLATION_RESPONSE_DIFF = DisplayUtil.dp2Px(6);

    public static void showCover(View cover) {
        AlphaAnimation showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setDuration(300);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible as the fade starts, so the 0 to 1 alpha runs on a shown view.
                cover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cover.startAnimation(showAnimation);
    }

    public static void hideCover(View cover) {
        AlphaAnimation hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setDuration(300);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removed only after the fade completes, so the 1 to 0 alpha stays visible for the
                // full 300 ms.
                cover.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cover.startAnimation(hideAnimation);
    }

    public static void setAppBarFlingWithRecyclerView(AppBarLayout appbar, RecyclerView rv) {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean mScrolling = false;
            private boolean mFling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging, then settling, then idle marks a fling. A drag released with no
                // velocity goes straight to idle with mFling false, so nothing happens. Settling
                // also sets mScrolling, so a settle that starts without any drag is counted too.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mScrolling = true;
                        mFling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:

                        if (mScrolling && mFling) {
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            if (layoutManager instanceof LinearLayoutManager) {
                                // Expands with animation only when item 0 is fully visible,
                                // meaning the list came to rest at its top; other layout managers
                                // are left alone.
                                if (((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                                    appbar.setExpanded(true, true);
                                }
                            }
                        }
                        // Both flags are cleared at every idle, so the next gesture is judged on
                        // its own.
                        mFling = false;
                        mScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        mFling = true;
                        mScrolling = true;
                        break;
                    default:
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

        });
    }

    /**
     * 显示fab
     */
    public static void showFab(View mSendBtn) {
        // Uses the hidden offset FAB_TRANSLATION and 300 ms; the other short overloads differ only
        // in duration or listener.
        showFab(mSendBtn, FAB_TRANSLATION, 300L, null);
    }

    public static void showFab(View mSendBtn, long duration) {
        showFab(mSendBtn, FAB_TRANSLATION, duration, null);
    }

    public static void showFab(View mSendBtn, long duration, Animator.AnimatorListener animatorListener) {
        showFab(mSendBtn, FAB_TRANSLATION, duration, animatorListener);
    }

    public static void showFab(View mSendBtn, Animator.AnimatorListener animatorListener) {
        showFab(mSendBtn, FAB_TRANSLATION, 300L, animatorListener);
    }

    /**
     * 隐藏fab
     */
    public static void hideFab(View mSendBtn) {
        // Same defaults as the showFab overloads: FAB_TRANSLATION, and 300 ms unless a duration is
        // given.
        hideFab(mSendBtn, FAB_TRANSLATION, 300L, null);
    }

    public static void hideFab(View mSendBtn, long duration) {
        hideFab(mSendBtn, FAB_TRANSLATION, duration, null);
    }

    public static void hideFab(View mSendBtn, long duration, Animator.AnimatorListener animatorListener) {
        hideFab(mSendBtn, FAB_TRANSLATION, duration, animatorListener);
    }

    /**
     * 显示fab
     * 缺省值为{@link #FAB_TRANSLATION}
     */
    public static void showFab(final View fab, int translationY, long duration, Animator.AnimatorListener animatorListener) {
        if (fab == null) return;
        // A FAB already at 0 is left alone. Otherwise the animation starts at translationY, not at
        // the current position, so a FAB halfway out first jumps to translationY and then slides
        // to 0.
        if (fab.getTranslationY() == 0f) return;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(translationY, 0);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt produces Integer values, so the cast unboxes, and each frame moves the
                // view by whole pixels.
                int value = (int) animation.getAnimatedValue();
                fab.setTranslationY(value);
            }
        });
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }
        valueAnimator.start();
    }

    /**
     * 隐藏FAB
     * 缺省值为{@link #FAB_TRANSLATION}
     */
    public static void hideFab(final View fab, int translationY, long duration, Animator.AnimatorListener animatorListener) {
        if (fab == null) return;
        // The early return compares with FAB_TRANSLATION rather than translationY, so a FAB hidden
        // with another offset is animated again, starting from 0.
        if (fab.getTranslationY() == FAB_TRANSLATION) return;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, translationY);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                fab.setTranslationY(value);
            }
        });
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }
        valueAnimator.start();
    }

    /**
     * 显示/隐藏动画效果
     * isShow为true时，从v的中心点以圆形展开显示cancelLayout
     * 否则以圆形收起，结束后隐藏cancelLayout
     */
    public static void showOrHideAttendanceView(View v, View anchor, View cancelLayout, boolean isShow) {
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        int[] mLocation = new int[2];
        v.getLocationInWindow(mLocation);
        int[] mLayoutLocation = new int[2];
        cancelLayout.getLocationInWindow(mLayoutLocation);
        // Made visible before the reveal starts so the growing circle is drawn.
        if (isShow)
            cancelLayout.setVisibility(View.VISIBLE);

        // The centre x is v's window x plus half its width, with cancelLayout's own x not
        // subtracted. The centre y is v's centre measured from cancelLayout's top, clamped to 0.
        // For example, v at window y 800 with height 100 over a layout at 200 gives 650, while v
        // at 100 over a layout at 300 gives -150, clamped to 0. The radius grows from 0 to the
        // screen width when showing and shrinks back when hiding.
        Animator anim = ViewAnimationUtils.createCircularReveal(cancelLayout,
                mLocation[0] + v.getMeasuredWidth() / 2,
                (mLocation[1] - mLayoutLocation[1] + v.getMeasuredHeight() / 2 > 0 ? mLocation[1] - mLayoutLocation[1] + v.getMeasuredHeight() / 2 : 0),
                isShow ? 0 : DisplayUtil.getScreenWidthPixel(),
                isShow ? DisplayUtil.getScreenWidthPixel() : 0);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(300);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a hide removes the layout, once the circle has shrunk to 0.
                if (!isShow)
                    cancelLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        anim.start();
    }
}
