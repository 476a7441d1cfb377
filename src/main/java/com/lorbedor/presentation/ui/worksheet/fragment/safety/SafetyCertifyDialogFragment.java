/*
 * Hosts a bottom-sheet dialog that runs a security check (account password, drawn gesture or
 * fingerprint) or sets one of those up, depending on mPageType. onActivityCreated sends each page
 * type to a first step. Each step swaps a child fragment into fl_container and gives it this
 * fragment through setContainerView. The public view methods below take input such as the
 * password, remark, chosen style and step results. Passing steps go through onValidateSuccess,
 * which either finishes here or asks the injected presenter to verify the account. Every exit
 * closes the dialog, and onDismiss reports mValidateReslutCode (1 pass, 2 fail, 0 when nothing set
 * it) to the registered listeners.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISafetyCertifyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISafetyCertifyDialogView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetWrapHeightDialogFragment;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

/**
 * For the button page type, setBtn and setHideOneHour must be called before the activity is
 * created, because onActivityCreated reads mBtn and mHideOneHourValidate to pick the first step.
 */
public class SafetyCertifyDialogFragment extends BaseBottomSheetWrapHeightDialogFragment implements ISafetyCertifyDialogView {
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.root_view)
    ConstraintLayout mRootView;
    Unbinder unbinder;

    /**
     * Reported on dismiss. It is 1 for a pass, 2 for a failure, and stays 0 when the dialog closes
     * without any step setting it, for example on cancel.
     */
    private int mValidateReslutCode;
    private String mRemarkString;
    int mPageType;
    String mProjectId;
    /**
     * Tri-state value. It is null until renderOneHourValidateOpenAndValidated supplies one, and
     * setHideOneHour(true) resets it to null. isOnHourOpenAndValidated reads null as false.
     */
    private Boolean mOnHourOpenAndValidated;
    /**
     * Passed unchanged to every presenter account check; it stays null unless
     * setOneHourFreeChecked was called.
     */
    private Boolean mIsOneHourFreeValidatedChecked;
    /**
     * Set by goToBtnConfirm, so startBtnActionCertify shows the confirm page once and goes to the
     * check on the next call.
     */
    private boolean mAlreadyConfirm;
    private boolean mIsNeedFullScreen;
    /**
     * Password reported by the password step through setPwdString and sent with every account
     * check.
     */
    private String mPwd;
    private WorkSheetBtnConfirmFragment mWorkSheetBtnConfirmFragment;
    private SafetyPasswordFragment mPassWordFragment;
    private SafetyGestureConfigFragment mGrstureConfigFragment;
    private SafetyGestureFragment mGrstureCheckFragment;
    private SafetyFingerPrintCheckFragment mSafetyFingerPrintCheckFragment;
    private SelectSafetyStytleFragment mSelectStyleFragment;

    @Inject
    ISafetyCertifyDialogPresenter mPresenter;
    /**
     * Selected check style as onSelectStyleClick dispatches it: 1 password, 2 gesture, 3
     * fingerprint. A stored value of 0 means no style has been saved.
     */
    private int mCurrentType = 1;
    private SafetyCertifyUtils.OnSafetyPwdValidateCloseListener mOpinionCloseListener;
    /**
     * Set by onSkipClick so that onValidateSuccess does not take the check-and-open-fragment path.
     */
    private boolean mIsSkipClick;
    private WorkSheetRowBtn mBtn;
    /**
     * When true, the approval and button page types go straight to the check instead of first
     * asking the presenter about the one-hour state.
     */
    Boolean mHideOneHourValidate = false;

    @Override
    public boolean mIsHideOneHourValidate() {
        return mHideOneHourValidate;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initInjector() {
        // Fills the bundled arguments first, then injects mPresenter from a work-sheet component
        // built on the application component.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Optional listener that receives the result code and remark from onDismiss.
     */
    private SafetyCertifyUtils.OnSafetyPwdValidateListener mSafetyPwdValidateListener;

    /**
     * Chooses the first step from mPageType. For example, GestureConfigNeedPwd with a gesture
     * already stored opens the gesture check, and without one opens the password page. Plain
     * GestureConfig without a stored gesture calls onValidateSuccess(true), which opens gesture
     * setup.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the login check fills the screen and cannot be cancelled. Every other page type
        // wraps its content, and cancelling it closes with result code 0.
        mIsNeedFullScreen = mPageType == SafetyCertifyPgeType.LoginCertify;
        setCancelable(mPageType != SafetyCertifyPgeType.LoginCertify);
        mRootView.getLayoutParams().height = mIsNeedFullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;

        switch (mPageType) {
            case SafetyCertifyPgeType.LoginCertify:
                //登录认证，默认用当前方式
                mCurrentType = SafetyCertifyUtils.getInstance().getCurrentValidateType(mPageType);
                // With no saved style, prefer fingerprint and then gesture if either is enabled
                // for login; otherwise the value stays 0.
                if (mCurrentType == 0) {
                    if (SafetyCertifyUtils.getInstance().isFingerprintLoginOpen()) {
                        mCurrentType = 3;
                    } else if (SafetyCertifyUtils.getInstance().isGestureLoginOpen()) {
                        mCurrentType = 2;
                    }
                }
                // Posted to the container's queue so the child transaction runs after this
                // lifecycle callback has returned.
                mFlContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        onSelectStyleClick(mCurrentType);
                    }
                });
                break;

            case SafetyCertifyPgeType.WorkFlowApprovalCertify:
                //审批流
                if (mHideOneHourValidate) {
                    startWorkFlowCertify();
                } else {
                    checkOunHourValidated();
                }
                break;

            // mBtn must already be set here, because it is read without a null check.
            case SafetyCertifyPgeType.WorkSheetBtnActionCertify:
                //工作表按钮动作验证

                if (mBtn.verifyPwd) {
                    // When OemTypeEnumBiz reports a private deployment below "4.2.0", a button
                    // that needs a password shows the confirm page first; otherwise it follows the
                    // same one-hour path as approvals.
                    if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(getActivity(), "4.2.0")) {
                        goToBtnConfirm();
                    } else {
                        if (mHideOneHourValidate) {
                            startWorkFlowCertify();
                        } else {
                            checkOunHourValidated();
                        }
                    }

                } else {
                    // No password is required, so startBtnActionCertify decides between the
                    // confirm page and the saved style.
                    startBtnActionCertify();
                }
                break;

            case SafetyCertifyPgeType.GestureConfig:
            case SafetyCertifyPgeType.GestureConfigNeedPwd:
                if (SafetyCertifyUtils.getInstance().isCurrentConfigGesture()) {
                    goToCheckGesture();
                } else if (mPageType == SafetyCertifyPgeType.GestureConfigNeedPwd) {
                    goToAccountPwd();
                } else if (mPageType == SafetyCertifyPgeType.GestureConfig) {
                    onValidateSuccess(true);
                }
                break;

            case SafetyCertifyPgeType.CloseGestureAction:
            case SafetyCertifyPgeType.CloseGestureLogin:
                //校验已存的手势
                goToCheckGesture();
                break;

            case SafetyCertifyPgeType.FingerprintConfig:
                //添加指纹认证页，需要校验密码
                goToAccountPwd();
                break;
        }
    }

    @Override
    public void checkOunHourValidated() {
        // Only delegates to the presenter; nothing here advances the flow, so the next step
        // depends on which view method the presenter calls.
        mPresenter.checkAccountOneHourValidated();

    }


    @Override
    public void startWorkFlowCertify() {
        //保证打开时一直是最新的状态
        mCurrentType = SafetyCertifyUtils.getInstance().getCurrentValidateType(mPageType);
        // A stored 0 falls back to password (1) and opens it at once; any other stored style is
        // opened after a post through onSelectStyleClick.
        if (mCurrentType == 0) {
            mCurrentType = 1;
            goToAccountPwd();
        } else {
            mFlContainer.post(new Runnable() {
                @Override
                public void run() {
                    onSelectStyleClick(mCurrentType);
                }
            });

        }
    }

    /**
     * Nothing is shown when mBtn is null. Example: with enableConfirm true, the first call shows
     * the confirm page and sets mAlreadyConfirm. The next call opens the stored style, or the
     * password page when the stored type is 0.
     */
    @Override
    public void startBtnActionCertify() {
        mCurrentType = SafetyCertifyUtils.getInstance().getCurrentValidateType(mPageType);
        if (mCurrentType == 0) {
            mCurrentType = 1;
        }
        //自定义按钮动作打开二次确认
        if (null != mBtn) {
            if (mBtn.enableConfirm && !mAlreadyConfirm) {
                goToBtnConfirm();
            } else {
                //保证打开时一直是最新的状态
                mCurrentType = SafetyCertifyUtils.getInstance().getCurrentValidateType(mPageType);
                if (mCurrentType == 0) {
                    mCurrentType = 1;
                    goToAccountPwd();
                } else {
                    mFlContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            onSelectStyleClick(mCurrentType);
                        }
                    });
                }
            }
        }
    }

    /**
     * Every goTo method follows the same steps: create a new child through Bundler, replace
     * whatever is in fl_container, commit allowing state loss so a saved instance state does not
     * throw, then pass this fragment to the child. The setters run after the commit has only been
     * queued.
     */
    private void goToBtnConfirm() {
        mAlreadyConfirm = true;
        mWorkSheetBtnConfirmFragment = Bundler.workSheetBtnConfirmFragment().create();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, mWorkSheetBtnConfirmFragment)
                .commitAllowingStateLoss();
        // Only the confirm and password pages receive the button.
        mWorkSheetBtnConfirmFragment.setBtn(mBtn);
        mWorkSheetBtnConfirmFragment.setContainerView(this);
    }

    public void goToAccountPwd() {
        mPassWordFragment = Bundler.safetyPasswordFragment().create();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, mPassWordFragment)
                .commitAllowingStateLoss();
        mPassWordFragment.setBtn(mBtn);
        mPassWordFragment.setContainerView(this);
    }

    @Override
    public void goToConfigGesture() {
        mGrstureConfigFragment = Bundler.safetyGestureConfigFragment().create();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, mGrstureConfigFragment)
                .commitAllowingStateLoss();
        mGrstureConfigFragment.setContainerView(this);
    }

    public void goToCheckGesture() {
        mGrstureCheckFragment = Bundler.safetyGestureFragment().create();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, mGrstureCheckFragment)
                .commitAllowingStateLoss();
        mGrstureCheckFragment.setContainerView(this);
    }

    public void goToCheckFingerPrint() {
        mSafetyFingerPrintCheckFragment = Bundler.safetyFingerPrintCheckFragment().create();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, mSafetyFingerPrintCheckFragment)
                .commitAllowingStateLoss();
        mSafetyFingerPrintCheckFragment.setContainerView(this);
    }

    @Override
    public void gotoSelectStyleFragment() {
        // The style list is created with mCurrentType as its argument.
        mSelectStyleFragment = Bundler.selectSafetyStytleFragment(mCurrentType).create();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, mSelectStyleFragment)
                .commitAllowingStateLoss();
        mSelectStyleFragment.setContainerView(this);


    }


    @Override
    public void cancelAuth() {
        // Closes without touching the result code, so listeners get 0 unless an earlier step has
        // set it.
        dismiss();

    }

    /**
     * Used when fingerprint is chosen but not yet configured (case 3 of onSelectStyleClick). A
     * success stores an identity with an empty secret through saveGestureApi(""). The negative
     * button returns to the style list, a failed read only shows a message, and other errors leave
     * the dialog as it is.
     */
    BiometricPrompt.AuthenticationCallback authenticationConfigCallback = new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);

            if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                gotoSelectStyleFragment();

            }
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            saveGestureApi("");

        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            showMsg(R.string.fingerprint_check_failed);
        }
    };
    /**
     * A success saves the current style for this page type and reports a pass. The negative button
     * returns to the style list, any other error closes with the current result code, and each
     * failed read reports onValidateSuccess(false).
     */
    BiometricPrompt.AuthenticationCallback authenticationValidateCallback = new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                gotoSelectStyleFragment();

            } else {
                dismiss();
            }
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            saveCurrentType(getCurrentType(), getPageType());
            onValidateSuccess(true);
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            onValidateSuccess(false);
        }
    };

    @Override
    public void onSelectStyleClick(Integer type) {
        // The style is recorded before branching so that later saveCurrentType calls store it;
        // values other than 1 to 3 open nothing.
        mCurrentType = type;
        switch (type) {
            case 1:
                goToAccountPwd();
                break;
            case 2:
                if (SafetyCertifyUtils.getInstance().isCurrentConfigGesture()) {
                    //如果已经设置手势，直接校验手势
                    goToCheckGesture();
                } else {
                    //继续设置手势
                    goToConfigGesture();
                }
                break;
            case 3:
                // An unconfigured fingerprint opens the system biometric prompt using the config
                // callback; a configured one gets the fingerprint check page.
                if (!SafetyCertifyUtils.getInstance().isCurrentConfigFinger()) {
                    SafetyCertifyUtils.getInstance().showBiometricDialog(getActivity(), res().getString(R.string.other_check_style), authenticationConfigCallback);

                } else {
                    goToCheckFingerPrint();
                }
                break;
        }
    }

    @Override
    public void onGesturePwdSetSuccess(boolean result) {
        // true maps to 1 and false maps to 2, the codes that onDismiss reports.
        mValidateReslutCode = result ? 1 : 2;
        dismiss();
    }

    @Override
    public void dismiss() {
        // Most exit paths in this class go through this override, so the keyboard check runs
        // before the base dismiss.
        checkHasKeyBoardShow();
        super.dismiss();
    }

    @Override
    public void onFingerPrintPwdSetsuccess(boolean result) {
        mValidateReslutCode = result ? 1 : 2;
        dismiss();

    }

    /**
     * Decides by page type what a finished step leads to. Config pages move on to setup, with a
     * presenter account check first when a password was entered. Close-gesture pages report the
     * result and close. Approval and button checks may need the presenter to verify the account.
     */
    @Override
    public void onValidateSuccess(boolean result) {
        if (isPageTypeConfigGesture()) {
            //这里可能需要验证密码
            if (mPageType == SafetyCertifyPgeType.GestureConfigNeedPwd) {

                // The last argument names the follow-up flow for the presenter: 2 here for
                // gesture, 3 below for fingerprint, and 1 for the approval and button path.
                mPresenter.checkAccountAndIntoFragment(null, null, null, mPwd, mIsOneHourFreeValidatedChecked, 2);
            } else {
                //直接配置手势
                goToConfigGesture();
            }
        } else if (isPageTypeConfigFingerPrint()) {
            //这个是要验证密码的,属于配置指纹

            mPresenter.checkAccountAndIntoFragment(null, null, null, mPwd, mIsOneHourFreeValidatedChecked, 3);
        } else if (isCloseGesture()) {
            //关闭手势
            mValidateReslutCode = result ? 1 : 2;
            dismiss();
        } else {
            // Only a passed approval or button check acts here; any other combination leaves the
            // dialog open on its current step.
            if (!OemTypeEnumBiz.isPrivateAndVersionLowVersion(getActivity(), "4.2.0")) {
                if (result && (mPageType == SafetyCertifyPgeType.WorkFlowApprovalCertify || mPageType == SafetyCertifyPgeType.WorkSheetBtnActionCertify)) {
                    // Both approval and button checks read the style stored under the button page
                    // type. Example: an approval with stored type 0 and no skip makes
                    // mWillValidatePassword true, so the presenter checks the account and opens a
                    // follow-up fragment. After onSkipClick, the same case calls checkAccount and
                    // saves the current type instead.
                    int lastValidateType = SafetyCertifyUtils.getInstance().getCurrentValidateType(SafetyCertifyPgeType.WorkSheetBtnActionCertify);
                    boolean mWillValidatePassword = (null != mBtn && mBtn.verifyPwd) || mPageType == SafetyCertifyPgeType.WorkFlowApprovalCertify;

                    if (lastValidateType == 0 && !mIsSkipClick && mWillValidatePassword) {
                        mPresenter.checkAccountAndIntoFragment(null, null, null, mPwd, mIsOneHourFreeValidatedChecked, 1);
                    } else {
                        if (mWillValidatePassword) {
                            mPresenter.checkAccount(null, null, null, mPwd, mIsOneHourFreeValidatedChecked);
                        } else {
                            // A button that needs no password passes straight through; its style
                            // is saved after the dismiss call.
                            mValidateReslutCode = result ? 1 : 2;
                            dismiss();
                        }
                        saveCurrentType(mCurrentType, mPageType);
                    }
                }
            } else {
                //私有部署低版本
                if (result) {
                    // The low-version path acts only on a passed button check; approvals and
                    // failures do nothing here.
                    saveCurrentType(mCurrentType, mPageType);
                    if (mPageType == SafetyCertifyPgeType.WorkSheetBtnActionCertify) {
                        // When a password is required, the user first completes a verification
                        // code dialog. Its ticket, random string and app id go to
                        // checkAccountLowVersion together with the password.
                        if (null != mBtn && mBtn.verifyPwd) {
                            //需要用户填写验证码
                            MyTencentCodeDialog dialog = new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                                @Override
                                public void onValueResult(String ticket, String randStr, String captchaAppId) {
                                    mPresenter.checkAccountLowVersion(ticket, randStr, captchaAppId, mPwd);
                                }
                            });
                            dialog.show();
                        } else {
                            mValidateReslutCode = result ? 1 : 2;
                            dismiss();
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onSkipClick() {
        // The flag is never reset in this class, so after one skip every later pass on this dialog
        // avoids the check-and-open-fragment call.
        mIsSkipClick = true;
        onValidateSuccess(true);
    }

    @Override
    public void showTencentDialog() {
        // Sends the dialog's ticket, random string and app id, along with the password and
        // one-hour flag, to checkAccount.
        MyTencentCodeDialog dialog = new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
            @Override
            public void onValueResult(String ticket, String randStr, String captchaAppId) {
                mPresenter.checkAccount(ticket, randStr, captchaAppId, mPwd, mIsOneHourFreeValidatedChecked);
            }
        });
        dialog.show();
    }

    @Override
    public void showTencentDialogIntoFragment(int pageType) {
        // Works like the method above, but continues through checkAccountAndIntoFragment with the
        // given pageType.
        MyTencentCodeDialog dialog = new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
            @Override
            public void onValueResult(String ticket, String randStr, String captchaAppId) {
                mPresenter.checkAccountAndIntoFragment(ticket, randStr, captchaAppId, mPwd, mIsOneHourFreeValidatedChecked, pageType);
            }
        });
        dialog.show();

    }

    @Override
    public void checkAccountResult(final Boolean isPass) {
        //处理结果返回
        mValidateReslutCode = isPass ? 1 : 2;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener gets the code and remark first. The close listener then fires for anything
        // but a pass, 0 or 2. Example: cancelling before any step reports 0 and also triggers the
        // close listener.
        if (null != mSafetyPwdValidateListener) {
            mSafetyPwdValidateListener.validateResult(mValidateReslutCode, getRemarkString());
        }
        if (mValidateReslutCode != 1 && null != mOpinionCloseListener) {
            mOpinionCloseListener.closeListener();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void saveCurrentType(int currentType, int pageType) {
        SafetyCertifyUtils.getInstance().saveCurrentType(currentType, pageType);
    }


    @Override
    public boolean isOnHourOpenAndValidated() {
        return null != mOnHourOpenAndValidated ? mOnHourOpenAndValidated : false;
    }

    @Override
    public void saveGestureApi(String pwd) {

        // Password-backed gesture setup and the approval and button checks register the secret
        // through the presenter. Other pages store it locally, turn on gesture action checks and
        // close with a pass.
        if (SafetyCertifyDialogFragment.this.mPageType == SafetyCertifyPgeType.GestureConfigNeedPwd || isBtnOrWorkFlowValidate()) {
            mPresenter.addIdentity(pwd);
        } else {
            SafetyCertifyUtils.getInstance().saveGesture(pwd);
            SafetyCertifyUtils.getInstance().setGestureActionStatus(true);
            onGesturePwdSetSuccess(true);
        }
    }

    @Override
    public void setHideOneHour(boolean hide) {
        mHideOneHourValidate = hide;
        if (hide) {
            mOnHourOpenAndValidated = null;
        }
    }

    private String getRemarkString() {
        return mRemarkString;
    }


    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public int getCurrentType() {
        return mCurrentType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_safety_certify_container;
    }

    @Override
    public int getPageType() {
        return mPageType;
    }

    @Override
    public String getProjectId() {
        return mProjectId;
    }

    /**
     * Tests the same two page types as isBtnOrWorkFlowValidate.
     */
    @Override
    public boolean isApprovalOrBtnCertify() {
        return mPageType == SafetyCertifyPgeType.WorkFlowApprovalCertify || mPageType == SafetyCertifyPgeType.WorkSheetBtnActionCertify;
    }

    @Override
    public boolean isBtnOrWorkFlowValidate() {

        return mPageType == SafetyCertifyPgeType.WorkFlowApprovalCertify || mPageType == SafetyCertifyPgeType.WorkSheetBtnActionCertify;
    }

    @Override
    public boolean isCloseGesture() {
        return mPageType == SafetyCertifyPgeType.CloseGestureLogin || mPageType == SafetyCertifyPgeType.CloseGestureAction;

    }

    @Override
    public boolean isPageTypeConfigFingerPrint() {
        return mPageType == SafetyCertifyPgeType.FingerprintConfig;
    }

    @Override
    public boolean isPageTypeConfigGesture() {
        return mPageType == SafetyCertifyPgeType.GestureConfig || mPageType == SafetyCertifyPgeType.GestureConfigNeedPwd;
    }

    @Override
    public void renderOneHourValidateOpenAndValidated(Boolean openAndValidated) {
        mOnHourOpenAndValidated = openAndValidated;
    }

    /**
     * Also read by startBtnActionCertify, onValidateSuccess and the confirm and password pages.
     */
    public void setBtn(WorkSheetRowBtn btn) {
        mBtn = btn;
    }

    @Override
    public void setOneHourFreeChecked(Boolean checked) {
        mIsOneHourFreeValidatedChecked = checked;
    }

    @Override
    public void setPwdString(String pwd) {
        mPwd = pwd;
    }

    @Override
    public void setRemarkString(String content) {
        mRemarkString = content;
    }

    /**
     * Called back only when the dialog closes without a pass.
     */
    public void setSafetyOpinionDialogCloseListener(SafetyCertifyUtils.OnSafetyPwdValidateCloseListener closeListener) {
        mOpinionCloseListener = closeListener;
    }

    public void setSafetyValidateListener(SafetyCertifyUtils.OnSafetyPwdValidateListener safetyPwdValidateListener) {
        mSafetyPwdValidateListener = safetyPwdValidateListener;
    }

    /**
     * Source-only holder for the int page types stored in mPageType. The annotation is not kept in
     * class files, so the values are plain int constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SafetyCertifyPgeType {

        /**
         * Full-screen check that cannot be cancelled and opens the stored style, or the enabled
         * fingerprint or gesture login.
         */
        int LoginCertify = 1;

        //工作流审批验证
        int WorkFlowApprovalCertify = 2;

        //工作表按钮动作验证
        int WorkSheetBtnActionCertify = 3;

        /**
         * 添加手势-不需要输入密码验证
         */
        int GestureConfig = 4;
        /**
         * 关闭手势登录
         */
        int CloseGestureLogin = 5;

        /**
         * 关闭手势操作验证
         */
        int CloseGestureAction = 6;
        /**
         * 添加指纹，需要校验密码
         */
        int FingerprintConfig = 7;


        /**
         * 添加手势-需要输入密码验证
         */
        int GestureConfigNeedPwd = 8;

    }
}
