/*
 * Backs the security settings screen. initData renders the view at once, then fetches whether the
 * email is verified, stores that flag in the cached CurUser and passes the data on. It also sends
 * an email binding verification with the captcha type, and asks whether the account can be
 * deleted, passing the integer on. Every subscriber here handles only onNext and leaves onError
 * and onCompleted empty.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ISecuritySettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class SecuritySettingPresenter<T extends ISecuritySettingView> extends BasePresenter<T> implements ISecuritySettingPresenter {
    private final PassportViewData mPassportViewData;

    public SecuritySettingPresenter(PassportViewData passportViewData) {
        this.mPassportViewData = passportViewData;
    }

    @Override
    public void initData() {
        // Rendering first lets the screen appear before the verification request returns.
        mView.renderView();
        mPassportViewData.getProjectEmailIsVerify()
                .compose(RxUtil.<EmailVerfyData>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<EmailVerfyData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EmailVerfyData emailVerfyData) {
                        // Saving the flag lets code that reads the cached user see the verified
                        // state without another request.
                        getCurUser().isVerify = emailVerfyData.isverify;
                        getCurUser().save();
                        mView.renderData(emailVerfyData);
                    }
                });
    }

    @Override
    public void sendEmailVerifyMsg(String email, String captcha) {
        // The captcha type comes from OemTypeEnumBiz, not from the caller.
        mPassportViewData.newSendProjectBindEmail(email, captcha, OemTypeEnumBiz.getCaptchaType())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean is passed on as it is, so the view handles both true and
                        // false.
                        mView.renderSendResult(aBoolean);
                    }
                });
    }

    @Override
    public void checkAllCompanyUnRegister() {
        mPassportViewData.checkCanDeleteAccount()
                .compose(RxUtil.<Integer>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(Integer integer) {
                        mView.renderCanDeleteAccount(integer);
                    }
                });
    }
}
