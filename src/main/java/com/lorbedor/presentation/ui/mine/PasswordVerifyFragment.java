/*
 * Screen that makes the user re-enter a password before changing their password, email or mobile
 * number. isForPassword, filled from the fragment arguments, picks the label and error texts.
 * setView wires the widgets: the confirm button is enabled only while the field has text, and a
 * click sends the text to the presenter. The presenter answers through showPasswordError,
 * verifySuccess or showVerifyCode, and verifySuccess hands off to whichever modify interface the
 * host activity implements.
 */
package com.lorbedor.presentation.ui.mine;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.view.IModifyEmailView;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;
import com.lorbedor.presentation.ui.mine.view.IModifyPasswordView;
import com.lorbedor.presentation.ui.mine.view.IPasswordVerifyView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class PasswordVerifyFragment extends BaseFragmentV2 implements IPasswordVerifyView {

    /**
     * True shows the old-password texts, false the login-password texts; stays false unless the
     * arguments carry the key.
     */
    boolean isForPassword;

    @Inject
    IPasswordVerifyPresenter mPresenter;

    /**
     * Set by the view binder and nulled again on unbind, so these must not be touched outside the
     * view's lifetime.
     */
    MaterialEditText mEtPassword;
    Button mBtnConfirm;
    TextView mTvForgetPassword;

    @Override
    protected void initInjector() {
        // Copies the argument bundle into isForPassword, which setView and showPasswordError read
        // later.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_verify;
    }

    @Override
    protected void setView() {
        String res;
        if (isForPassword) {
            res = util().res().getString(R.string.old_password);
        } else {
            res = util().res().getString(R.string.login_password);
        }
        mEtPassword.setFloatingLabelText(res);
        mEtPassword.setHint(res);

        // The forgot-password link opens a web page at the find-password address and passes this
        // fragment's class along.
        RxViewUtil.clicks(mTvForgetPassword)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.webViewActivity(NetConstant.getFindPwdUrl(), PasswordVerifyFragment.this.getClass(), null)
                                .start(getActivity());
                    }
                });

        RxViewUtil.multiInputNotEmpty(mEtPassword)
                .compose(bindToDestroyEvent())
                .subscribe(aBoolean -> mBtnConfirm.setEnabled(aBoolean));

        RxViewUtil.clicks(mBtnConfirm)
                .compose(bindToDestroyEvent())
                .subscribe(aVoid -> mPresenter.checkPassword(mEtPassword.getText().toString()));
        RxViewUtil.buttonAutoClick(mEtPassword, mBtnConfirm);
        RxViewUtil.autoClearError(mEtPassword);
    }

    @Override
    public void showPasswordError() {
        String res;
        if (isForPassword) {
            res = util().res().getString(R.string.old_password_error);
        } else {
            res = util().res().getString(R.string.password_error);
        }
        mEtPassword.setError(res);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void verifySuccess(String auth) {
        FragmentActivity activity = getActivity();
        // The checks run in order, so an activity that implements several interfaces takes the
        // first match. Only the password path receives auth. If the activity matches none of them,
        // nothing happens.
        if (activity instanceof IModifyPasswordView) {
            ((IModifyPasswordView) activity).gotoNewPasswordPage(auth);
        } else if (activity instanceof IModifyEmailView) {
            ((IModifyEmailView) activity).gotoEmailBindPage();
        } else if(activity instanceof IModifyMobileView){
            ((IModifyMobileView) activity).gotoMobileBindPage();
        }
    }

    @Override
    public void showVerifyCode() {
        // The dialog's three result values are passed on together with the password, which is read
        // when the dialog reports back, not when it opens.
        MyTencentCodeDialog dialog = new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
            @Override
            public void onValueResult(String ticket, String randStr, String errCode) {
                mPresenter.checkAccount(ticket, randStr, errCode, mEtPassword.getText().toString());
            }});
        dialog.show();
    }
}
