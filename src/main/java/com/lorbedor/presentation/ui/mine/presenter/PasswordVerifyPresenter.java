/*
 * Verifies the user's current password. On private deployments below 4.1.0, checkPassword sends
 * the password and reports a result at once. Everywhere else it only asks the view to show a
 * captcha, and checkAccount then sends the account, captcha, captcha type and RSA-encrypted
 * password. Both paths report success by giving the plaintext password back to the view.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IPasswordVerifyView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class PasswordVerifyPresenter<T extends IPasswordVerifyView> extends BasePresenter<T> implements IPasswordVerifyPresenter {
    PassportViewData mPassportViewData;

    public PasswordVerifyPresenter(PassportViewData passportViewData) {
        this.mPassportViewData = passportViewData;
    }

    @Override
    public void checkPassword(final String password) {
        // Both the private check and the version check must hold before the direct password check
        // is used.
        if (OemTypeEnumBiz.isPrivate() && OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.1.0")) {
            mPassportViewData.checkPassword(password)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<Boolean>applyAsySchedulers())
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onError(Throwable e) {
                            // Every error, including a network failure, is shown as a wrong
                            // password.
                            mView.showPasswordError();
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // A false result gives the view no callback, so the screen stays as it
                            // was.
                            if (aBoolean) {
                                mView.verifySuccess(password);
                            }
                        }
                    });
        } else {
            mView.showVerifyCode();
        }
    }

    @Override
    public void checkAccount(String account, String vcode, String vcodestr, final String password) {
        String rsaEncryptPwd = SafetyCertifyUtils.getInstance().getRsaEncryptPwd(password);
        // The third argument is the captcha type from OemTypeEnumBiz, and the password is sent
        // only in encrypted form.
        mPassportViewData.checkAccount(account, vcode, OemTypeEnumBiz.getCaptchaType(), rsaEncryptPwd)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showPasswordError();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The view receives the plaintext password, not rsaEncryptPwd.
                            mView.verifySuccess(password);
                        }
                    }
                });
    }
}
