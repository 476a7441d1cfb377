// Stand-in for CircularReveal 1.x (io.codetail.animation, not served): only the listener type the app implements.
package io.codetail.animation;

public abstract class SupportAnimator {

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
