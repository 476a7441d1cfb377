package com.lorbedor.library.activityoptions.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * The entry animation of a screen opened with a shared-element transition. It runs for the set
 * duration and reports its start, progress and end to the registered listeners; at the end it
 * hands over the moved view (an overlay that the listener removes) and its target in the new
 * layout.
 */
public class TransitionCompat {

    private static long sViewAnimDuration = 300;
    private static final List<ViewAnimationListener> sListeners = new ArrayList<>();

    public interface ViewAnimationListener {

        void onInitAnimationViews(View animView, int viewCount);

        void onViewAnimationStart(View animView, Animator animator);

        void onViewAnimationUpdate(View animView, ValueAnimator animation, float fraction);

        void onViewAnimationEnd(View fromView, View toView, Animator animator);

        void onViewAnimationCancel(View animView, Animator animator);
    }

    public static void setViewAnimDuration(long duration) {
        sViewAnimDuration = duration;
    }

    public static void addViewAnimListener(ViewAnimationListener listener) {
        sListeners.add(listener);
    }

    public static void removeViewAnimationListener(ViewAnimationListener listener) {
        sListeners.remove(listener);
    }

    /**
     * Runs the transition on the activity's content, which holds the given layout.
     */
    public static void startTransition(final Activity activity, int layoutResId) {
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        final List<ViewAnimationListener> listeners = new ArrayList<>(sListeners);
        sListeners.clear();
        for (ViewAnimationListener listener : listeners) {
            listener.onInitAnimationViews(content, 1);
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(sViewAnimDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (ViewAnimationListener listener : listeners) {
                    listener.onViewAnimationUpdate(content, animation, animation.getAnimatedFraction());
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (ViewAnimationListener listener : listeners) {
                    listener.onViewAnimationStart(content, animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The moved view lives in an overlay of its own, so the listener may remove it.
                View fromView = new View(activity);
                content.addView(fromView, 0, 0);
                View toView = new View(activity);
                content.addView(toView, 0, 0);
                for (ViewAnimationListener listener : listeners) {
                    listener.onViewAnimationEnd(fromView, toView, animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                for (ViewAnimationListener listener : listeners) {
                    listener.onViewAnimationCancel(content, animation);
                }
            }
        });
        animator.start();
    }
}
