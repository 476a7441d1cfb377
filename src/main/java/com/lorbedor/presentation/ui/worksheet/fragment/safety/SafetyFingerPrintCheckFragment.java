/*
 * Fingerprint step of the safety check dialog: it shows the fingerprint screen, opens the system
 * biometric prompt when the icon is tapped, and reports every outcome to the host view set through
 * setContainerView. The host decides whether the one-hour checkbox and its row appear, receives
 * checkbox changes, is asked to switch to the style selection screen, and learns whether
 * validation passed. The fragment has no presenter of its own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISafetyCertifyDialogView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class SafetyFingerPrintCheckFragment extends BaseFragmentV2 {
    CheckBox mCbOneFreeValidate;
    private ISafetyCertifyDialogView mContainerView;
    ImageView mIvFingerprint;
    ConstraintLayout mLayoutFingerPrint;
    ConstraintLayout mLayoutOneHourFreeValidate;
    TextView mTvSubBtn;
    TextView mTvTitle;

    /**
     * Only the negative-button error is handled; every other error code is ignored and leaves the
     * screen as it is.
     */
    BiometricPrompt.AuthenticationCallback authenticationValidateCallback = new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            // 13: the user chose the negative button (other verification style)
            if (errorCode == 13) {
                mContainerView.gotoSelectStyleFragment();
            }
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // Records type 3 for the current page type before reporting success, so the choice is
            // already saved when onValidateSuccess(true) runs.
            mContainerView.saveCurrentType(3, mContainerView.getPageType());
            mContainerView.onValidateSuccess(true);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            // Called when a read is not recognised while the prompt keeps listening, so the host
            // may get false several times before a success or an error.
            mContainerView.onValidateSuccess(false);
        }
    };

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_safety_fingerprint;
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
        this.mTvTitle.setText(R.string.fingerprint_check);
        this.mTvSubBtn.setVisibility(View.VISIBLE);
        if (this.mContainerView != null) {
            // When the host hides the one-hour option, the box is also unchecked so it holds no
            // stale checked state. Otherwise it mirrors whether the one-hour window is open and
            // already validated.
            if (this.mContainerView.mIsHideOneHourValidate()) {
                this.mCbOneFreeValidate.setChecked(false);
                this.mCbOneFreeValidate.setVisibility(View.GONE);
            } else {
                this.mCbOneFreeValidate.setChecked(this.mContainerView.isOnHourOpenAndValidated());
            }
        }
        // The whole one-hour row is shown only for button or workflow validation, separately from
        // the checkbox visibility set above.
        if (this.mContainerView != null) {
            this.mLayoutOneHourFreeValidate.setVisibility(this.mContainerView.isBtnOrWorkFlowValidate() ? View.VISIBLE : View.GONE);
        }
        initClick();
    }

    private void initClick() {
        // Registered after setView's initial setChecked calls, so those starting values are not
        // forwarded to the host.
        this.mCbOneFreeValidate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mContainerView != null) {
                    mContainerView.setOneHourFreeChecked(isChecked);
                }
            }
        });
        RxViewUtil.clicks(this.mTvSubBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    mContainerView.gotoSelectStyleFragment();
                }
            }
        });
        RxViewUtil.clicks(this.mIvFingerprint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The other_check_style text is passed to the dialog together with
                // authenticationValidateCallback, so every prompt result flows through the
                // callback above.
                SafetyCertifyUtils.getInstance().showBiometricDialog(getActivity(), res().getString(R.string.other_check_style), authenticationValidateCallback);
            }
        });
    }

    /**
     * Listeners read this field only when an event fires, so whichever host is set here at that
     * moment receives the results.
     */
    public void setContainerView(ISafetyCertifyDialogView containerView) {
        this.mContainerView = containerView;
    }
}
