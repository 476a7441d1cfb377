/*
 * Shows an email entry screen whose confirm button is enabled only while the field has text. A tap
 * opens a code dialog, and the dialog's result makes the injected presenter send a modification
 * code to the entered address. The presenter answers through the view interface: gotoNextStep
 * passes the email to the hosting activity, and showEmailFormatError marks the field. initInjector
 * fills mPresenter, and bindPresenter hands that same instance to the base class.
 */
package com.lorbedor.presentation.ui.mine;

import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;
import com.lorbedor.presentation.ui.mine.view.IBindEmailView;
import com.lorbedor.presentation.ui.mine.view.IModifyEmailView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class BindEmailFragment extends BaseFragmentV2 implements IBindEmailView {

    @Inject
    IBindEmailPresenter mPresenter;

    MaterialEditText mEtEmail;
    Button mBtnConfirm;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_email;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {

        // multiInputNotEmpty reports whether the field has text, and the button's enabled state
        // follows each report. The subscription is tied to the fragment's destroy event.
        RxViewUtil.multiInputNotEmpty(mEtEmail)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isEnable) {
                        mBtnConfirm.setEnabled(isEnable);
                    }
                });

        RxViewUtil.clicks(mBtnConfirm)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The send request is made only from the dialog's result callback and
                        // reads the field's text when the result arrives, not at tap time. errorNo
                        // is not used.
                        new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                            @Override
                            public void onValueResult(String ticket, String randStr, String errorNo) {
                                mPresenter.sendModifyCode(mEtEmail.getText().toString(), ticket, randStr);
                            }
                        }).show();
                        // The keyboard is hidden right after the dialog is shown, so it does not
                        // sit over the dialog.
                        KeyBoardUtils.hideKeyboard(mEtEmail);
                    }
                });

        RxViewUtil.buttonAutoClick(mEtEmail, mBtnConfirm);
        RxViewUtil.autoClearError(mEtEmail);
        // The keyboard opens on the email field as soon as the view is set up.
        KeyBoardUtils.showKeyboard(mEtEmail);
    }

    @Override
    public void gotoNextStep() {
        FragmentActivity activity = getActivity();
        // Only a host activity that implements IModifyEmailView moves on to the captcha page.
        // Under any other host this call does nothing.
        if (activity instanceof IModifyEmailView) {
            IModifyEmailView view = (IModifyEmailView) activity;
            view.gotoCaptchaVerifyPage(mEtEmail.getText().toString());
        }
    }

    @Override
    public void showEmailFormatError() {
        // The error text comes from resources and is shown on the field itself.
        mEtEmail.setError(util().res().getString(R.string.error_for_email));
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
