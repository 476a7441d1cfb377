/*
 * Shows a pattern-lock screen that checks a drawn gesture and reports the result to a container
 * dialog reached through ISafetyCertifyDialogView. setView sets the title, decides whether the sub
 * button and the one-hour checkbox are shown by asking the container, and then attaches all
 * listeners. When a pattern is finished, its string form is checked with SafetyCertifyUtils. A
 * match saves the current type and reports success to the container. A mismatch clears the pattern
 * and shows a red tip. setContainerView must be called before setView, because setView reads the
 * container without a null check.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISafetyCertifyDialogView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.functions.Action1;

public class SafetyGestureFragment extends BaseFragmentV2 {
    /**
     * Receives every outcome of this screen (checkbox changes, sub-button clicks, success). If it
     * is null, those events are dropped.
     */
    private ISafetyCertifyDialogView mContainerView;

    /**
     * Package-private so the generated ViewBinder can assign them after inflation. They are null
     * again after unbind.
     */
    TextView mTvTitle;
    TextView mTvSubBtn;
    PatternLockView mLockView;
    TextView mTvTips;
    CheckBox mCbOneFreeValidate;
    ConstraintLayout mLayoutOneHourFreeValidate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_safety_gesture;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        mTvTitle.setText(R.string.gesture_check);
        // The sub button is hidden only when the container exists and reports gesture
        // configuration or gesture closing. With a null container the condition is false, so the
        // button stays VISIBLE.
        mTvSubBtn.setVisibility(mContainerView != null && (mContainerView.isPageTypeConfigGesture() || mContainerView.isCloseGesture()) ? View.GONE : View.VISIBLE);
        if (mContainerView != null) {
            // initClick runs after this block, so these setChecked calls do not reach
            // setOneHourFreeChecked on the container.
            if (mContainerView.mIsHideOneHourValidate()) {
                mCbOneFreeValidate.setChecked(false);
                mCbOneFreeValidate.setVisibility(View.GONE);
            } else {
                boolean isChecked = mContainerView.isOnHourOpenAndValidated();
                mCbOneFreeValidate.setChecked(isChecked);
            }
        }
        // The layout is shown only for button or workflow validation.
        if (mContainerView != null) {
            mLayoutOneHourFreeValidate.setVisibility(mContainerView.isBtnOrWorkFlowValidate() ? View.VISIBLE : View.GONE);
        }
        initClick();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    public void setContainerView(ISafetyCertifyDialogView containerView) {
        this.mContainerView = containerView;
    }

    private void initClick() {
        mCbOneFreeValidate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mContainerView != null) {
                mContainerView.setOneHourFreeChecked(isChecked);
            }
        });

        RxViewUtil.clicks(mTvSubBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    mContainerView.gotoSelectStyleFragment();
                }
            }
        });

        mLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
                // Once drawing starts, ancestors are asked not to intercept the touch stream.
                mLockView.getParentForAccessibility().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
                mLockView.getParentForAccessibility().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // The dots are turned into the string form that checkGestureCorrect compares
                // against.
                String gesturePassword = PatternLockUtils.patternToString(mLockView, pattern);
                if (SafetyCertifyUtils.checkGestureCorrect(gesturePassword)) {
                    if (mContainerView != null) {
                        // 2 marks gesture validation as the current type
                        mContainerView.saveCurrentType(2, mContainerView.getPageType());
                        // Success is reported only after the current type is saved, and only when
                        // a container is present.
                        mContainerView.onValidateSuccess(true);
                    }
                } else {
                    // The pattern is cleared so the user can try again. Nothing in this class
                    // hides the red tip afterwards, so it stays visible until the view is
                    // recreated.
                    mLockView.clearPattern();
                    mTvTips.setVisibility(View.VISIBLE);
                    mTvTips.setTextColor(res().getColor(R.color.red));
                    mTvTips.setText(R.string.gesture_check_incorrect_tips);
                }
            }

            @Override
            public void onCleared() {

            }
        });
    }
}
