/*
 * Checks that a new email address is well formed, asks the passport layer to send a verification
 * code for it along with the password and captcha, and moves the bound view to its next step when
 * the server reports success.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IBindEmailView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.StringUtil;

public class BindEmailPresenter<T extends IBindEmailView> extends BasePresenter<T> implements IBindEmailPresenter {

    PassportViewData mPassportViewData;

    public BindEmailPresenter(PassportViewData passportViewData) {
        mPassportViewData = passportViewData;
    }

    @Override
    public void sendModifyCode(String newEmail, String pwd, String captcha) {

        // A malformed address is rejected locally, so no request is sent and the view shows its
        // format error instead.
        if (!StringUtil.isEmail(newEmail)) {
            mView.showEmailFormatError();
            return;
        }
        // The captcha type is taken from OemTypeEnumBiz, and the request is tied to the
        // presenter's destroy event before RxUtil.common is applied with the view.
        mPassportViewData.sendNewCaptcha(newEmail, pwd, captcha, OemTypeEnumBiz.getCaptchaType())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // A false result leaves the view on the current step, with no further
                        // action taken here.
                        if (isSuccess) {
                            mView.gotoNextStep();
                        }
                    }
                });
    }
}
