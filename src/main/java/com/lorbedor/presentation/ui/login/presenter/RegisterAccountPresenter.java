/*
 * Drives the account-entry step of registration and of account changes. For registration it
 * requests a code for the combined account and opens the verification page on success. It turns
 * the known server error codes into specific messages, and an existing account also triggers a
 * RegisterAccountExistEvent. For a modification it requests a new captcha and opens the same page.
 * In both flows the account is the log value followed directly by the account text, with no
 * separator.
 */
package com.lorbedor.presentation.ui.login.presenter;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;
import com.lorbedor.presentation.ui.login.view.IRegisterAccountView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class RegisterAccountPresenter extends BasePresenter<IRegisterAccountView> implements IRegisterAccountPresenter {

    PassportViewData mPassportViewData;
    RegisterViewData mRegisterViewData;

    public RegisterAccountPresenter(RegisterViewData registerViewData, PassportViewData passportViewData) {
        mPassportViewData = passportViewData;
        mRegisterViewData = registerViewData;
    }

    @Override
    public void sendRegisterCode(String log, final String account, String ticket, String randstr) {
        // The identifier is a plain concatenation; for example, log "86" and account "1234" give
        // "861234". The literals true and 0 are passed as they stand; the voice-code request
        // elsewhere passes 1 in the same position.
        mRegisterViewData.sendRegisterCode(log + account, true, 0, ticket, randstr)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingView(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 70003: account already registered, 10111: code requested too often
                        if (e instanceof APIException && ((APIException) e).errorCode == 70003) {
                            mView.showAccountExistError();
                            // The event carries the bare account without the log prefix, so
                            // listeners receive what the user typed.
                            MDEventBus.getBus().post(new RegisterAccountExistEvent(account));
                        } else if (e instanceof APIException && ((APIException) e).errorCode == 10111) {
                            mView.showGetOftenAction(((APIException) e).errorMsg);
                        } else {
                            mView.showError(e);
                        }
                        // The button is re-enabled on every error branch, but not when a false
                        // result arrives.
                        mView.setBtnEnabled(true);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // ticket and randstr are forwarded so the verification page can reuse
                            // them when it resends a code.
                            mView.gotoVerifyCodePage(ticket, randstr);
                        }
                    }
                });
    }

    @Override
    public void sendModifyCode(String log, String account, String ticket, String randstr) {
        // Empty or null input returns quietly, without showing an error.
        if (TextUtils.isEmpty(log) || TextUtils.isEmpty(account)) {
            return;
        }
        mPassportViewData.sendNewCaptcha(log + account, ticket, randstr, OemTypeEnumBiz.getCaptchaType())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Empty strings are passed here instead of the ticket and randstr, so
                            // the next page gets no verification values from this flow.
                            mView.gotoVerifyCodePage("", "");
                        }
                    }
                });
    }


}
