/*
 * Animates one card in a CardStackView between its place in the stack and an expanded detail
 * shape, while the other cards slide out of the way. The constructor records the card's current
 * bounds, radius and elevation as the start state and derives the end state. startAnimation runs a
 * 0-to-1 progress (or 1-to-0 in reverse). update() applies that progress to the bounds, radius and
 * elevation, and the start and end listeners fade the card's text views and move the sibling
 * cards. Optional callbacks report start, end, each progress step and reset.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.lorbedor.R;

import me.brucezz.cardstackview.CardStackView;

import rx.functions.Action0;
import rx.functions.Action1;

public class CardAnimationHelper {

    /**
     * Child index of the animated card. Every other child of the stack is treated as a sibling to
     * move.
     */
    private int mIndex;
    private CardStackView mCardStackView;
    private CardView mCardView;
    private View mCardTitle;
    private View mCardDesc;
    private View mCardSubDesc;
    /**
     * Start bounds are read once, in the constructor. They are only meaningful if the card has
     * already been laid out when the helper is created.
     */
    private int startLeft;
    private int startRight;
    private int startTop;
    private int startBottom;
    private int endLeft;
    private int endRight;
    private int endTop;
    private int endBottom;
    private float startRadius;
    private float endRadius;
    private float startElevation;
    private float endElevation;
    private static final long ANIMATION_DURATION_CARD = 300L;
    private static final long ANIMATION_DURATION_ALPHA = 200L;
    private Action1<Boolean> mStartAction;
    private Action1<Boolean> mEndAction;
    private Action1<Float> mUpdateAction;
    private Action0 mResetAction;
    /**
     * Set true in onAnimationStart and false in onAnimationEnd, and exposed through isRunning().
     */
    private boolean mRunning;

    public CardAnimationHelper(CardStackView stackView, int index) {
        mIndex = index;
        mCardStackView = stackView;
        mCardView = (CardView) stackView.getChildAt(index);
        mCardTitle = mCardView.findViewById(R.id.card_title);
        mCardDesc = mCardView.findViewById(R.id.card_desc);
        mCardSubDesc = mCardView.findViewById(R.id.card_sub_desc);
        startLeft = mCardView.getLeft();
        startRight = mCardView.getRight();
        startTop = mCardView.getTop();
        startBottom = mCardView.getBottom();
        endLeft = 0;
        // The end width is the card width plus twice its left offset, plus one. For example, left
        // 20 and width 680 give endRight 721, and with endLeft 0 the final width is 721.
        endRight = mCardView.getWidth() + (mCardView.getLeft() * 2) + 1;
        endTop = 0;
        // The final height comes from the cooperation_card_detail_height dimension, because endTop
        // is 0.
        endBottom = stackView.getContext().getResources().getDimensionPixelSize(R.dimen.cooperation_card_detail_height);
        startRadius = mCardView.getRadius();
        endRadius = 1;
        startElevation = mCardView.getMaxCardElevation();
        endElevation = 0;
    }

    public void startAnimation(boolean reverse) {
        // Forward runs progress from 0 to 1 and reverse from 1 to 0. Both use the same update()
        // and the same 300 ms duration.
        ValueAnimator animator = ValueAnimator.ofFloat(reverse ? 1.0f : 0, reverse ? 0 : 1.0f);
        animator.setDuration(ANIMATION_DURATION_CARD);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                update((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mRunning = true;
                if (!reverse) {
                    // The card's text fades out only when expanding. When collapsing, it fades
                    // back in only at the end, so it never shows over a half-sized card.
                    alphaInfoOnCard(false);
                }
                // Siblings move at the start in both directions. Their 300 ms translation runs
                // alongside the card's own animation.
                animOtherCards(mIndex, reverse);
                if (mStartAction != null) {
                    mStartAction.call(reverse);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mRunning = false;
                if (reverse) {
                    alphaInfoOnCard(true);
                }
                if (mEndAction != null) {
                    mEndAction.call(reverse);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    private void alphaInfoOnCard(boolean show) {
        // alphaView takes a "gone" flag, so show is inverted: show true animates the alpha to 1.
        alphaView(mCardTitle, !show);
        alphaView(mCardDesc, !show);
        alphaView(mCardSubDesc, !show);
    }

    private void update(float progress) {
        // Each quantity moves linearly between its start and end values. For example, progress 0.5
        // with startTop 100 and endTop 0 gives top 50.
        mCardView.setRadius(getInterpolation(startRadius, endRadius, progress));
        int right = getInterpolation(startRight, endRight, progress);
        int left = getInterpolation(startLeft, endLeft, progress);
        int top = getInterpolation(startTop, endTop, progress);
        int bottom = getInterpolation(startBottom, endBottom, progress);
        // The layout params are updated so the next layout pass keeps the new size. layout()
        // applies the new frame right away for this animation step.
        mCardView.getLayoutParams().width = right - left;
        mCardView.getLayoutParams().height = bottom - top;
        mCardView.layout(left, top, right, bottom);
        // Both the max and the current elevation are set so the card's shadow area matches the
        // elevation at each step.
        float elevation = getElevation(progress);
        mCardView.setMaxCardElevation(elevation);
        mCardView.setCardElevation(elevation);
        mCardView.requestLayout();
        if (mUpdateAction != null) {
            mUpdateAction.call(progress);
        }
    }

    /**
     * Snaps everything back at once, without animating. Title, description and sub description
     * alpha are restored.
     */
    public void resetViews() {
        // Siblings are returned with setTranslationY, which takes effect at once, unlike the 300
        // ms translationView used while animating.
        for (int i=0; i<mCardStackView.getChildCount(); i++) {
            if (i != mIndex) {
                mCardStackView.getChildAt(i).setTranslationY(0);
            }
        }
        // update(0) restores the start bounds, radius and elevation, and also sends progress 0 to
        // the update callback if one is set.
        update(0);
        mCardTitle.setAlpha(1);
        mCardDesc.setAlpha(1);
        mCardSubDesc.setAlpha(1);
        if (mResetAction != null) {
            mResetAction.call();
        }
    }

    private void animOtherCards(int index, boolean reverse) {
        for (int i=0; i<mCardStackView.getChildCount(); i++) {
            if (i != index) {
                View card = mCardStackView.getChildAt(i);
                if (reverse) {
                    translationView(card, 0);
                } else {
                    // Each sibling is moved down by its parent's bottom minus its own top. For
                    // example, a parent bottom of 1200 and a card top of 400 give a translation of
                    // 800.
                    int translation = ((ViewGroup) card.getParent()).getBottom() - card.getTop();
                    translationView(card, translation);
                }
            }
        }
    }


    /**
     * Runs a 200 ms alpha animation to 0 or 1. Views already at that alpha simply stay there.
     */
    public void alphaView(View view, boolean gone) {
        ViewCompat.animate(view).alpha(gone ? 0f : 1.0f).setDuration(ANIMATION_DURATION_ALPHA).start();
    }

    public void translationView(View view, float value) {
        ViewCompat.animate(view).translationY(value).setDuration(ANIMATION_DURATION_CARD).start();
    }

    private float getElevation(float progress) {
        // The elevation stays at its start value for the first two thirds, then falls linearly to
        // the end. For example, progress 5/6, start 12 and end 0 give 12 − 12 × (1/6)/(1/3) = 6.
        if (progress <= 2f/3) {
            return startElevation;
        } else {
            return startElevation + (endElevation - startElevation) * (progress - 2f/3) / (1 - 2f/3);
        }
    }

    private float getInterpolation(float begin, float end, float progress) {
        return begin + (progress * (end - begin));
    }

    private int getInterpolation(int begin, int end, float progress) {
        // The cast truncates toward zero, so the int bounds can be one pixel short of the exact
        // value.
        return (int) (begin + (progress * (end - begin)));
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Replaces all four callbacks at once. Any of them may be null, and every call site checks for
     * null before calling.
     */
    public void setCallback(Action1<Boolean> startAction, Action1<Boolean> endAction, Action1<Float> updateAction, Action0 resetAction) {
        mStartAction = startAction;
        mEndAction = endAction;
        mUpdateAction = updateAction;
        mResetAction = resetAction;
    }
}
