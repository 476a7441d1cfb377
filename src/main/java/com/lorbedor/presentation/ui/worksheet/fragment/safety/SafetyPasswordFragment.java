/*
 * Collects a password for the same container dialog. The text is not checked here; Next forwards
 * it to the container and reports success. setView uses the container's current validate type to
 * decide whether the sub button shows, fills the hint with the current user's name, opens the
 * keyboard, sets up the one-hour checkbox and then wires listeners. setBtn can turn off forwarding
 * of the text, and cancel goes to cancelAuth. setContainerView must be called before setView,
 * because getPageType is called on the container before any null check.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISafetyCertifyDialogView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class SafetyPasswordFragment extends BaseFragmentV2 {
    private ISafetyCertifyDialogView mContainerView;
    /**
     * Starts true. setBtn replaces it with btn.verifyPwd only when a non-null button is given.
     */
    private boolean mNeedVerifyPwd = true;
    private WorkSheetRowBtn mBtn;
    /**
     * False means the text is masked. Each click on mIvClear flips it.
     */
    private boolean mIsShowPassword;

    TextView mTvTitle;
    TextView mTvSubBtn;
    EditText mEtContent;
    Button mBtnCancel;
    Button mBtnNext;
    ImageView mIvClear;
    ConstraintLayout mLayoutEditContent;

    CheckBox mCbOneFreeValidate;
    ConstraintLayout mLayoutOneHourFreeValidate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_safety_password;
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
        // A current validate type of 0 hides the sub button whatever the container reports.
        // Otherwise it is hidden only during gesture or fingerprint configuration.
        int maType = mContainerView != null ? SafetyCertifyUtils.getInstance().getCurrentValidateType(mContainerView.getPageType()) : 0;
        mTvSubBtn.setVisibility(maType == 0
                || (mContainerView != null && (mContainerView.isPageTypeConfigGesture() || mContainerView.isPageTypeConfigFingerPrint())) ? View.GONE : View.VISIBLE);
        // Any exception while reading the current user is printed, and the hint is left as it was.
        try {
            mEtContent.setHint(res().getString(R.string.safety_pswd_hint, new GlobalEntity().getCurUser().fullName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        KeyBoardUtils.showKeyboard(mEtContent);
        if (mContainerView != null) {
            if (mContainerView.mIsHideOneHourValidate()) {
                mCbOneFreeValidate.setChecked(false);
                mCbOneFreeValidate.setVisibility(View.GONE);
            } else {
                boolean isChecked = mContainerView.isOnHourOpenAndValidated();
                mCbOneFreeValidate.setChecked(isChecked);
            }
        }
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

        RxViewUtil.clicks(mIvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The eye icon and the input type always change together: TYPE_CLASS_TEXT when
                // shown, with the password variation added when hidden.
                mIsShowPassword = !mIsShowPassword;
                if (mIsShowPassword) {
                    mIvClear.setImageResource(R.drawable.ic_eye_open_gray);
                    mEtContent.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mIvClear.setImageResource(R.drawable.ic_eye_closed_gray);
                    mEtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                try {
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the text. A failure here is only printed.
                    mEtContent.setSelection(mEtContent.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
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

        RxViewUtil.clicks(mBtnCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    mContainerView.cancelAuth();
                }
            }
        });

        RxViewUtil.clicks(mBtnNext)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // When verification is off, the typed text is not forwarded, but success
                        // is still reported. For example, btn.verifyPwd = false skips setPwdString
                        // and still calls onValidateSuccess(true).
                        if (mContainerView != null && mNeedVerifyPwd) {
                            mContainerView.setPwdString(getBtnString());
                        }

                        if (mContainerView != null) {
                            mContainerView.onValidateSuccess(true);
                        }
                    }
                });

        RxViewUtil.multiInputNotEmpty(mEtContent).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                // Next follows the emitted flag, so it is disabled while the field is reported
                // empty.
                mBtnNext.setEnabled(b);
            }
        });
        RxViewUtil.buttonAutoClick(mEtContent, mBtnNext);

        RxTextView.textChanges(mEtContent).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
            }
        });
    }

    /**
     * Call this before Next is clicked for it to have any effect. A null button keeps the previous
     * setting.
     */
    public void setBtn(WorkSheetRowBtn btn) {
        this.mBtn = btn;
        if (btn != null) {
            this.mNeedVerifyPwd = btn.verifyPwd;
        }
    }

    private String getBtnString() {
        // Null or empty text gives "", so setPwdString never receives null from here.
        if (mEtContent.getText() != null && !TextUtils.isEmpty(mEtContent.getText())) {
            return mEtContent.getText().toString();
        }

        return "";
    }
}
