/*
 * Drives changing the password from the login page. getPasswordRegexInfo fetches the server's
 * password rule and tip, keeping the rule for validation. resetPassword checks the new password
 * locally, RSA-encrypts phone and both passwords, then opens a verification-code dialog whose
 * result triggers resetPasswordLogin. On success the account and encrypted new password are saved
 * for the next login and the view is told to proceed; API error codes map to toasts or field
 * errors.
 */
package com.lorbedor.presentation.ui.login.presenter.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.login.presenter.IChangePwdForLoginPresenter;
import com.lorbedor.presentation.ui.login.view.IChangePwdForLoginView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;

import okhttp3.ResponseBody;

/**
 * 登录页面的修改密码
 */

public class ChangePwdForLoginPresenter extends BasePresenter<IChangePwdForLoginView> implements IChangePwdForLoginPresenter {
    /**
     * These preference keys match the ones RegisterSetPasswordPresenter writes directly.
     */
    public static final String LAST_LOGIN_ACCOUNT = "last_login_account";
    public static final String LAST_LOGIN_ACCOUNT_PWD = "last_login_account_pwd";
    private PassportViewData mPassportViewData;

    /**
     * Null until getPasswordRegexInfo succeeds; while it is empty, resetPassword falls back to
     * StringUtil's default password check.
     */
    private String mPasswordRegex;

    public ChangePwdForLoginPresenter(PassportViewData passportViewData) {
        mPassportViewData = passportViewData;
    }

    @Override
    public void getPasswordRegexInfo() {
        mPassportViewData.getPasswordRegexInfo()
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (responseBody != null) {
                            try {
                                String responseBodyStr = responseBody.string();
                                JSONObject json = JSONObject.parseObject(responseBodyStr);
                                // The "data" field is read as text and parsed again to reach
                                // passwordRegex and passwordRegexTip. Any exception, including a
                                // missing data object, is only logged and leaves mPasswordRegex
                                // unchanged.
                                String data = json.getString("data");
                                JSONObject jsonData = JSONObject.parseObject(data);
                                String passwordRegex = jsonData.getString("passwordRegex");
                                String passwordRegexTip = jsonData.getString("passwordRegexTip");
                                mPasswordRegex = passwordRegex;
                                mView.handleFormatAndTip(passwordRegex, passwordRegexTip);
                            } catch (Exception e) {
                                L.e(e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 重置密码并登录
     * @param mobilePhone
     * @param oldPwd
     * @param newPwd
     * @param confirmPwd
     */
    @Override
    public void resetPassword(String mobilePhone, String oldPwd, String newPwd, String confirmPwd) {
        // Uses the server rule when one is known and the default rule otherwise; e.g. with
        // mPasswordRegex empty, validity rests on isPasswordValid(newPwd) alone. Checks then run
        // in order (format, confirmation match, old and new differ) and stop at the first failure.
        if((!TextUtils.isEmpty(mPasswordRegex) && !StringUtil.isPasswordValid(newPwd, mPasswordRegex)) ||
                TextUtils.isEmpty(mPasswordRegex) && !StringUtil.isPasswordValid(newPwd)){
            mView.showPasswordFormatError();
            return;
        }
        if(!newPwd.equals(confirmPwd)){
            mView.showPasswordConfirmError();
            return;
        }
        if(oldPwd.equals(newPwd)){
            mView.showOldNewPwdEqualsError();
            return;
        }

        // Encryption happens before the dialog opens, so the dialog listener only holds encrypted
        // values.
        String encryRegisterMobilePhone = SafetyCertifyUtils.getInstance().getRsaEncryptPwd(mobilePhone);
        String encryOldPwd = SafetyCertifyUtils.getInstance().getRsaEncryptPwd(oldPwd);
        String encryNewPwd = SafetyCertifyUtils.getInstance().getRsaEncryptPwd(newPwd);

        showVerifyCode(encryRegisterMobilePhone, encryOldPwd, encryNewPwd);
    }

    /**
     * 处理验证码
     * @param registerMobilePhone
     * @param oldPwd
     * @param newPwd
     */
    private void showVerifyCode(final String registerMobilePhone, final String oldPwd, final String newPwd) {
        // The reset request waits for the verification dialog; only onValueResult continues the
        // flow, and its errorUrl is not used.
        new MyTencentCodeDialog(mView.context(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {
            @Override
            public void onValueResult(String ticket, String randStr, String errorUrl) {
                resetPasswordLogin(registerMobilePhone, oldPwd, newPwd, ticket, randStr);
            }
        }).show();

    }

    /**
     * 登录
     * @param registerMobilePhone 加密后手机号
     * @param oldPwd 加密后旧密码
     * @param newPwd 加密后新密码
     *
     */
    private void resetPasswordLogin(final String registerMobilePhone, final String oldPwd, final String newPwd, final String ticket, final String randStr){
        // Note the data layer receives randStr before ticket, the reverse of this method's
        // parameter order.
        mPassportViewData.resetPasswordLogin(registerMobilePhone, oldPwd, newPwd,
                        randStr, ticket, util().preferenceManager())
                .compose(this.<CurUser>bindToDestroyEvent())
                .compose(RxUtil.<CurUser> applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<CurUser>() {
                    @Override
                    public void onNext(CurUser curUser) {
                        // Mobile phone is preferred over email as the saved account; when neither
                        // is set, or the user is null, nothing is saved.
                        if(null != curUser && !TextUtils.isEmpty(curUser.mobilePhone)) {
                            saveLastLoginAccount(curUser.mobilePhone, newPwd);
                        } else if (null != curUser && !TextUtils.isEmpty(curUser.email)) {
                            saveLastLoginAccount(curUser.email, newPwd);
                        }
                        GlobalEntity globalEntity = getAppComponent().globalEntity();
                        // Navigation happens only when global state holds a non-null auth entity
                        // and a loaded user; otherwise only the log line runs.
                        if(globalEntity.getAuthEntity() != null && !globalEntity.getAuthEntity().isNull()
                                && !globalEntity.getCurUser().isNull()){
                            //跳转到 主页
                            mView.resetPasswordSuccess();
                        }
                        L.d("user", String.valueOf(curUser));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then known APIException codes add specific
                        // feedback. 10118 and 10119 reuse the same view errors as the local
                        // checks; other codes get nothing extra here.
                        super.onError(e);
                        if(e instanceof APIException){
                            switch (((APIException) e).errorCode){
                                case 0:
                                    Toastor.showToast(mView.context(), getString(R.string.modify_password_failed));
                                    break;
                                case 10104:
                                    Toastor.showToast(mView.context(), getString(R.string.old_password_error));
                                    break;
                                case 10112:
                                    Toastor.showToast(mView.context(), getString(R.string.error_code_10112));
                                    break;
                                case 10118:
                                    //密码不规范
                                    mView.showPasswordFormatError();
                                    break;
                                case 10119:
                                    //用户要设置的新密码和旧密码一样，密码不能相同
                                    mView.showOldNewPwdEqualsError();
                                    break;
                                case 10115:
                                    Toastor.showToast(mView.context(), getString(R.string.error_code_10115));
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Writes the account and, when a password is given, the encrypted password wrapped in the same
     * fixed prefix and suffix used after registration. The parameter named email may hold a phone
     * number.
     */
    private void saveLastLoginAccount(String email, String loginPwd) {
        util().preferenceManager().put(LAST_LOGIN_ACCOUNT, email);
        if (!TextUtils.isEmpty(loginPwd)) {
            util().preferenceManager().put(LAST_LOGIN_ACCOUNT_PWD,
                    "skdf" + loginPwd + "mdana");
            // Only for the matching OEM build and when the view is a LoginActivity is the login
            // mirrored into a content provider. Existing rows are deleted before one row with a
            // fixed _id is inserted, leaving a single current login there.
            if (OemTypeEnumBiz.isLorbeDor() && mView instanceof LoginActivity) {
                Uri uri = Uri.parse("content://com.lorbedor.accountPwdProvider/user");
                ContentValues contentValues = new ContentValues();
                contentValues.put("_id", "login_user_id");
                contentValues.put("name", email);
                contentValues.put("pwd", loginPwd);
                // Falls back to an empty avatar when no current user object exists.
                contentValues.put("avatar", getCurUser() != null ? getCurUser().avatar : "");
                ContentResolver contentResolver = ((LoginActivity) mView).getContentResolver();
                contentResolver.delete(uri, null, null);
                contentResolver.insert(uri, contentValues);
            }
        }
    }
}
