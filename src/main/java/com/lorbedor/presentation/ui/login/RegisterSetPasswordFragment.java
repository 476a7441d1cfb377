/*
 * Final registration step: it collects a display name and a password, checks both against regular
 * expressions, and sends them to the injected presenter. The country code, account and
 * verification code that come in as fragment arguments go along with them. initInjector both
 * injects the presenter and fills those three strings through Bundler, so it has to run before the
 * finish click handler reads them. The navigation callbacks of IRegisterSetPasswordView open the
 * next screen, finish this one and post ExitLoginPageEvent for subscribers elsewhere.
 */
package com.lorbedor.presentation.ui.login;

import android.text.InputType;
import android.widget.Button;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.ExitLoginPageEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterSetPasswordView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class RegisterSetPasswordFragment extends BaseFragmentV2 implements IRegisterSetPasswordView {

    @Inject
    IRegisterSetPasswordPresenter mSetPasswordPresenter;

    MaterialEditText mEtRegisterSetPasswordName;
    MaterialEditText mEtRegisterSetPassword;
    Button mBtnRegisterFinish;

    /**
     * Filled from the fragment arguments under the key names in
     * RegisterSetPasswordFragmentBundler.Keys; a value stays null if its key was never stored.
     */
    String countryCode;
    String account;
    String identifyCode;

    /**
     * Password visibility state, starting false; each tap on the right-hand icon flips it, and the
     * icon and input type change to match.
     */
    private boolean mIsShowPassword;

    public RegisterSetPasswordFragment() {

    }

    @Override
    protected void initInjector() {
        // mSetPasswordPresenter stays null until this injection runs, and bindPresenter returns
        // whatever the field holds at that moment.
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // bindToDestroyEvent ends this click subscription when the fragment is destroyed, so later
        // clicks cannot reach a dead presenter.
        RxViewUtil.clicks(mBtnRegisterFinish)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // && short-circuits, so the password is validated, and its error shown,
                        // only after the name passes. The password rule accepts 8 to 20 ASCII
                        // letters or digits, provided they are not all digits and not all letters:
                        // "abc12345" passes, while "12345678" and "abcdefgh" fail.
                        if (mEtRegisterSetPasswordName.validateWith(new RegexpValidator(getString(R.string.register_set_password_name_error), getString(R.string.register_set_password_name_regexp)))
                            && mEtRegisterSetPassword.validateWith(new RegexpValidator(getString(R.string.register_set_password_error), "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$"))) {
                            mSetPasswordPresenter.register(countryCode, account, identifyCode, mEtRegisterSetPasswordName.getText().toString(), mEtRegisterSetPassword.getText().toString());
                        }
                    }
                });
        // Each Boolean emitted for the two fields sets whether the finish button is enabled.
        RxViewUtil.multiInputNotEmpty(mEtRegisterSetPasswordName, mEtRegisterSetPassword)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mBtnRegisterFinish.setEnabled(aBoolean);
                    }
                });
        mEtRegisterSetPassword.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {
            @Override
            public void click() {
                mIsShowPassword = !mIsShowPassword;
                // Visible mode uses plain text with the closed-eye icon. Hidden mode adds
                // TYPE_TEXT_VARIATION_PASSWORD and shows the open-eye icon.
                if (mIsShowPassword) {
                    mEtRegisterSetPassword.setInnerIconRight(R.drawable.icon_eye_closed_gray);
                    mEtRegisterSetPassword.setInputType( InputType.TYPE_CLASS_TEXT);
                }
                else {
                    mEtRegisterSetPassword.setInnerIconRight(R.drawable.icon_eye_opened_gray);
                    mEtRegisterSetPassword.setInputType( InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the caret back at the end of the text after the input type is switched.
                mEtRegisterSetPassword.setSelection(mEtRegisterSetPassword.getText().length());
            }
        });
        RxViewUtil.buttonAutoClick(mEtRegisterSetPassword, mBtnRegisterFinish);
        RxViewUtil.autoClearError(mEtRegisterSetPasswordName);
        RxViewUtil.autoClearError(mEtRegisterSetPassword);
        // Opens the soft keyboard on the name field, so typing can start as soon as the screen
        // appears.
        KeyBoardUtils.showKeyboard(mEtRegisterSetPasswordName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_set_password;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSetPasswordPresenter;
    }

    @Override
    public void showRegisterError() {
        showMsg(getString(R.string.register_set_password_register_error));
    }

    @Override
    public void gotoUserKindSelectPage() {//注册 首次加入引导到创建或者加入组织
        // Home is started first and the create-or-join screen after it, so that screen lies on top
        // of home in the back stack.
        Bundler.newHomeActivity()
                .start(getActivity());
        Bundler.createOrJoinCompanyActivity().start(getActivity());
        finishView();
        // Closing this screen alone is not enough; the event is posted so that other screens
        // subscribed to ExitLoginPageEvent can close as well.
        MDEventBus.getBus().post(new ExitLoginPageEvent());
    }

    @Override
    public void gotoHomePage() {
        Bundler.newHomeActivity()
                .start(getActivity());
        finishView();
        MDEventBus.getBus().post(new ExitLoginPageEvent());
    }

    @Override
    public void gotoContactGuidePage() {
        Bundler.guideToContactActivity().start(getActivity());
        finishView();
        MDEventBus.getBus().post(new ExitLoginPageEvent());
    }
}
