/*
 * Screen where the user sets a new password, with a heading chosen by isFirstLogin, and which
 * opens the home screen on success. Dagger supplies the presenter, initData asks it for the
 * password rules, and handleFormatAndTip shows the tip that comes back. Submitting sends the
 * account, the old password and both new entries to the presenter, and the error callbacks each
 * mark one field. The back key does nothing, so the screen is left only through
 * resetPasswordSuccess.
 */
package com.lorbedor.presentation.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.presenter.IChangePwdForLoginPresenter;
import com.lorbedor.presentation.ui.login.view.IChangePwdForLoginView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChangePwdForFirstLoginActivity extends BaseActivityV2 implements IChangePwdForLoginView {
    String mOldPassword;
    String mAccountNum;
    /**
     * Defaults to true, so the first-login heading shows unless something assigns false before
     * setView runs.
     */
    boolean isFirstLogin = true;
    TextView mTvPageTip;

    MaterialEditText mEtNewPassWord;
    MaterialEditText mEtPasswordConfirm;
    TextView mTvPwdTip;
    Button mBtnSubmit;
    @Inject
    IChangePwdForLoginPresenter mPresenter;

    private String mPwdPattern;
    private String mPwdTip;

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here, and initData and bindPresenter both depend on it being
        // set.
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginModule(new LoginModule())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
        mPresenter.getPasswordRegexInfo();
    }

    @Override
    protected void setView() {
        mTvPageTip.setText(isFirstLogin ? R.string.change_pwd_for_first_login : R.string.change_pwd_for_pwd_overdue);

        // The button's enabled state follows each boolean the stream emits for the two fields, and
        // bindToDestroyEvent ends the subscription when the activity is destroyed.
        RxViewUtil.multiInputNotEmpty(mEtNewPassWord, mEtPasswordConfirm)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mBtnSubmit.setEnabled(aBoolean);
                    }
                });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text of both fields goes straight to the presenter, because this
                // activity checks neither the format nor whether the two entries match.
                mPresenter.resetPassword(mAccountNum, mOldPassword, mEtNewPassWord.getText().toString(), mEtPasswordConfirm.getText().toString());
            }
        });

        RxViewUtil.autoClearError(mEtNewPassWord);
        RxViewUtil.autoClearError(mEtPasswordConfirm);

        setEditTextChangeListener(mEtNewPassWord);
        setEditTextChangeListener(mEtPasswordConfirm);
    }

    private void setEditTextChangeListener(final MaterialEditText view) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the field holds text, so deleting the last
                // character hides it again.
                view.setShowClearButton(s.length() != 0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd_for_first_login;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void handleFormatAndTip(String pwdPattern, String pwdTip) {
        // mPwdTip is kept so that showPasswordFormatError can reuse it as the error text.
        mPwdPattern = pwdPattern;
        mPwdTip = pwdTip;
        mTvPwdTip.setText(pwdTip);
    }

    @Override
    public void resetPasswordSuccess() {
        Toastor.showToast(this, R.string.modify_password_success);
        // Stores true under AGREE_PRIVACY before opening the home screen, and finish then removes
        // this screen from the back stack.
        util().preferenceManager().put("AGREE_PRIVACY", true);
        startActivity(new Intent(this, NewHomeActivity.class));
        finish();
    }

    @Override
    public void showPasswordFormatError() {
        // Both fields are cleared first, so only one error is visible at a time.
        resetFormError();
        // TextUtils.isEmpty treats null and "" alike, so if no tip has arrived yet the
        // error_code_10118 string is used instead.
        mEtNewPassWord.setError(TextUtils.isEmpty(mPwdTip) ? getString(R.string.error_code_10118) : mPwdTip);
    }

    @Override
    public void showPasswordConfirmError() {
        resetFormError();
        mEtPasswordConfirm.setError(getString(R.string.password_not_same));
    }

    @Override
    public void resetFormError() {
        mEtNewPassWord.setError(null);
        mEtPasswordConfirm.setError(null);
    }

    @Override
    public void showOldNewPwdEqualsError() {
        resetFormError();
        mEtNewPassWord.setError(getString(R.string.error_code_10119));
    }

    // Back navigation is blocked until the password has been changed
    @Override
    public void onBackPressed() {

    }
}
