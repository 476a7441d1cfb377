/*
 * Gesture setup step of the safety check dialog: the user draws a pattern twice, and when both
 * drawings match the pattern string is handed to the host view's saveGestureApi. State lives in
 * two fields, the first and second drawing, which are filled in that order. A mismatch clears both
 * and the flow restarts from the first drawing. The one-hour free validation row is hidden on this
 * screen.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.text.TextUtils;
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

import in.workarounds.bundler.Bundler;

import java.util.List;

public class SafetyGestureConfigFragment extends BaseFragmentV2 {
    CheckBox mCbOneFreeValidate;
    private ISafetyCertifyDialogView mContainerView;
    ConstraintLayout mLayoutOneHourFreeValidate;
    PatternLockView mLockView;
    TextView mTvSubBtn;
    TextView mTvTips;
    TextView mTvTitle;
    /**
     * An empty string means "not drawn yet"; onComplete uses that emptiness to decide which
     * drawing it is filling.
     */
    String mFirstConfigPwd = "";
    String mSecConfigPwd = "";

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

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
        this.mTvTitle.setText(R.string.gesture_config);
        this.mTvTips.setVisibility(View.VISIBLE);
        this.mLayoutOneHourFreeValidate.setVisibility(View.GONE);
        initClick();
    }

    private void initClick() {
        this.mLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
                // Stops the parent from intercepting touches while the pattern is drawn, so a
                // scrolling container does not take over the drag; onComplete releases it.
                mLockView.getParentForAccessibility().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                mLockView.getParentForAccessibility().requestDisallowInterceptTouchEvent(false);
                // The drawn dots are turned into a string, and only these strings are compared and
                // saved.
                String pwd = PatternLockUtils.patternToString(mLockView, pattern);
                // First drawing: keep it, clear the grid and prompt for the repeat.
                if (TextUtils.isEmpty(mFirstConfigPwd)) {
                    mFirstConfigPwd = pwd;
                    mLockView.clearPattern();
                    mTvTips.setTextColor(res().getColor(R.color.text_gray_75));
                    mTvTips.setText(R.string.gesture_config_two_gesture);
                } else if (TextUtils.isEmpty(mSecConfigPwd)) {
                    mSecConfigPwd = pwd;
                    // Example: drawing A then A again matches, so A is saved; drawing A then B
                    // does not match, so both fields are reset and the error text is shown.
                    if (checkTwoPwdCorrect()) {
                        if (mContainerView != null) {
                            mContainerView.saveGestureApi(mSecConfigPwd);
                        }
                        // Returns without clearing the fields or the grid, leaving the next step
                        // to the host once saveGestureApi is called.
                        return;
                    }
                    // Both drawings are cleared, so the next pattern counts as a new first
                    // drawing.
                    clearTwoPwd();
                    mTvTips.setText(R.string.gesture_config_incorrect_tips);
                    mTvTips.setTextColor(res().getColor(R.color.red));
                    mLockView.clearPattern();
                    // restore the first-gesture hint shortly after showing the mismatch error
                    mTvTips.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTvTips.setTextColor(res().getColor(R.color.text_gray_75));
                            mTvTips.setText(R.string.gesture_config_first_gesture);
                        }
                    }, 500);
                }
            }

            @Override
            public void onCleared() {
            }
        });
    }

    private boolean checkTwoPwdCorrect() {
        // Returns false when either drawing is empty, so two empty strings never count as a match.
        return (TextUtils.isEmpty(this.mFirstConfigPwd) || TextUtils.isEmpty(this.mSecConfigPwd)) ? false : TextUtils.equals(this.mFirstConfigPwd, this.mSecConfigPwd);
    }

    private void clearTwoPwd() {
        this.mFirstConfigPwd = "";
        this.mSecConfigPwd = "";
    }

    /**
     * The host is read only when a pattern is completed, and with a null host a matching pattern
     * is not saved anywhere.
     */
    public void setContainerView(ISafetyCertifyDialogView containerView) {
        this.mContainerView = containerView;
    }
}
