/*
 * Handles the code-entry step for both registration and account change. For registration it
 * resends text or voice codes and verifies the code by registering the account. For an account
 * change it resends a captcha and submits the new email or phone with its code. A modification
 * that succeeds also updates and saves the cached current user, then posts UserProfileUpdateEvent.
 * isEmailAccount decides the account kind, and buildAccount uses it to decide whether the log
 * prefix is attached. The two resend methods start the view's countdown before the request is
 * made.
 */
package com.lorbedor.presentation.ui.login.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterIdentifyCodeView;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;

public class RegisterIdentifyCodePresenter extends BasePresenter<IRegisterIdentifyCodeView> implements IRegisterIdentifyCodePresenter {

    RegisterViewData mRegisterViewData;
    PassportViewData mPassportViewData;

    public RegisterIdentifyCodePresenter(RegisterViewData registerViewData, PassportViewData passportViewData) {
        mRegisterViewData = registerViewData;
        mPassportViewData = passportViewData;
    }

    @Override
    public void sendRegisterCode(String log, String account, String ticket, String randstr) {
        // The countdown starts first and is not cancelled on failure, because the handlers below
        // are empty.
        mView.showIdentifyCodeSendAgainLeftTime();
        // The 0 in third position distinguishes this request from the voice request below, which
        // passes 1.
        mRegisterViewData.sendRegisterCode(log + account, true, 0, ticket, randstr)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    // Every callback is empty: the result and any error are dropped, and only the
                    // countdown gives the user feedback.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    public void sendVoiceIdentifyCode(String log, String account, String ticket, String randstr) {
        // Same request as the text resend but with 1 as the third argument. Unlike that method, it
        // neither starts a countdown nor reports errors.
        mRegisterViewData.sendRegisterCode(log + account, true, 1, ticket, randstr)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    public void verifyIdentifyCode(String log, String account, String identifyCode) {
        // The two trailing arguments are null at this step; the password is set on the next page.
        mRegisterViewData.registerAccount(log + account, identifyCode, null, null)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showIdentifyCodeError(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Any emitted value leads to the password page, including false; only an
                        // error stops the flow.
                        mView.gotoSetPasswordPage();
                    }
                });
    }

    @Override
    public void doModify(final String log, final String account, String code) {
        // Email accounts are sent bare, while phone accounts carry the log prefix (see
        // buildAccount).
        mPassportViewData.modifyAccount(buildAccount(log, account), code)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            CurUser curUser = getCurUser();
                            if (isEmailAccount(log, account)) {
                                // The raw account is stored without the log prefix, in both the
                                // email and the phone field.
                                curUser.email = account;
                            } else {
                                curUser.mobilePhone = account;
                            }
                            curUser.save();
                        }
                    }
                })
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingView(mView))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showIdentifyCodeError(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            MDEventBus.getBus().post(new UserProfileUpdateEvent());
                            mView.onModifyAccountSuccess();
                        }
                    }
                });
    }

    private String buildAccount(String log, String account) {
        if (isEmailAccount(log, account)) {
            return account;
        } else {
            return log + account;
        }
    }

    @Override
    public void sendModifyCode(String log, String account, String ticket, String randstr) {
        mView.showIdentifyCodeSendAgainLeftTime();
        // The countdown is shown before sending; errors go through RxUtil.error to the view, and
        // the result is ignored.
        mPassportViewData.sendNewCaptcha(buildAccount(log, account), ticket, randstr, OemTypeEnumBiz.getCaptchaType())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    public boolean isEmailAccount(String log, String account) {
        // Only log is tested, so any account with a null or empty log counts as email whatever its
        // text.
        return TextUtils.isEmpty(log);
    }
}
