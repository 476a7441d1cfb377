/*
 * Checks and submits a password change. getPasswordRegexInfo loads a server password rule and its
 * hint into fields. modifyPassword uses that rule on private deployments once it is loaded, and
 * the default StringUtil rule otherwise. It then checks that the confirmation matches and that the
 * new password differs from the old one. Private deployments below 4.1.0 send the plain passwords;
 * all other cases send RSA-encrypted new and confirm values and no old password.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.INewPasswordView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import okhttp3.ResponseBody;

public class NewPasswordPresenter<T extends INewPasswordView> extends BasePresenter<T> implements INewPasswordPresenter {
    PassportViewData mPassportViewData;
    private String mPasswordRegex;/* 获取企业的密码设置规则 */
    /**
     * Hint shown with the format error when the custom rule rejects a password; filled in together
     * with mPasswordRegex.
     */
    private String passwordRegexTip;

    public NewPasswordPresenter(PassportViewData passportViewData) {
        this.mPassportViewData = passportViewData;
    }

    @Override
    public void modifyPassword(String oldPassword, String newPassword, String passwordConfirm) {

        /* 私有化 4.1.0 以前版本使用明文修改密码，其余情况2次密码采用rsa加密。*/
        if (OemTypeEnumBiz.isPrivate() && !TextUtils.isEmpty(mPasswordRegex)) /* 私有化 && 有密码规则 → 使用企业自定义的密码规则 */ {
            // The custom rule applies only once getPasswordRegexInfo has stored a non-empty rule;
            // until then even private deployments fall back to the default check.
            if(!StringUtil.isPasswordValid(newPassword, mPasswordRegex)) {
                mView.showNewPasswordFormatError(passwordRegexTip);
                return;
            }
        } else {
            if(!StringUtil.isPasswordValid(newPassword)) {
                mView.showPasswordFormatError();
                return;
            }
        }
        // Checks run in a fixed order and stop at the first failure. For example, a new password
        // "abc" that fails the format check with confirmation "abd" reports only the format error.
        if(!newPassword.equals(passwordConfirm)) {
            mView.showPasswordConfirmError();
            return;
        }
        // oldPassword and newPassword must be non-null here, since equals is called on them
        // directly.
        if(oldPassword.equals(newPassword)) {
            mView.showOldNewPwdEqualsError();
            return;
        }

        // The version is read through the view's context, so the view must be attached when this
        // runs.
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.1.0")) {
            mPassportViewData.modifyPassword(oldPassword, newPassword, passwordConfirm)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<Boolean>common(mView))
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // Only true shows success; false gives the view no message from this
                            // subscriber.
                            if (aBoolean) {
                                mView.showModifySuccess();
                            }
                        }
                    });
        } else {
            // Encryption replaces the local values after the plaintext checks above have passed,
            // so only encrypted values leave this method in this branch.
            newPassword = SafetyCertifyUtils.getInstance().getRsaEncryptPwd(newPassword);
            passwordConfirm = SafetyCertifyUtils.getInstance().getRsaEncryptPwd(passwordConfirm);

            mPassportViewData.modifyPassword(null, newPassword, passwordConfirm)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<Boolean>common(mView))
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                mView.showModifySuccess();
                            }
                        }
                    });
        }
    }

    @Override
    public void getPasswordRegexInfo() {
        mPassportViewData.getPasswordRegexInfo()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<ResponseBody>applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            if (responseBody != null) {
                                // The body is parsed twice: first the whole response, then its
                                // "data" field, which holds passwordRegex and passwordRegexTip.
                                // Any exception while reading or parsing is logged, and both
                                // fields keep their earlier values.
                                JSONObject result = JSONObject.parseObject(responseBody.string());
                                JSONObject jsonObject = JSONObject.parseObject(result.getString("data"));
                                mPasswordRegex = jsonObject.getString("passwordRegex");
                                passwordRegexTip = jsonObject.getString("passwordRegexTip");
                                mView.renderPasswordRegex(mPasswordRegex, passwordRegexTip);
                            }
                        } catch (Exception e) {
                            L.e(e.getMessage());
                        }
                    }
                });
    }
}
