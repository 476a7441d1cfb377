/*
 * Verifies the user's identity for a safety-certification dialog through PassportViewData and
 * sends each outcome back to the ISafetyCertifyDialogView. Each password-style input is
 * URL-encoded and then passed through RSA.encryptWithKey before checkAccountIdentity or
 * checkAccount is called. Every request goes through an RxUtil transformer and is bound to the
 * destroy event. checkAccountOneHourValidated first asks whether a recent validation still holds
 * and, if so, reruns checkAccount without a ticket. addIdentity gets an identity string from the
 * server, and saveIdentity stores it under a gesture or fingerprint preference key, which
 * checkAccount later reads back in place of the password when the current validation type is 2 or
 * 3.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.app.utils.RSA;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISafetyCertifyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISafetyCertifyDialogView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.net.URLEncoder;

import rx.Subscriber;

/**
 * Generic over the view type so any ISafetyCertifyDialogView can be driven; mView and util() come
 * from BasePresenter.
 */
public class SafetyCertifyDialogPresenter<T extends ISafetyCertifyDialogView>  extends BasePresenter<T>
        implements ISafetyCertifyDialogPresenter{

    /**
     * Every passport call in this presenter goes through this instance, which is given once in the
     * constructor.
     */
    private final PassportViewData mPassportViewData;

    public SafetyCertifyDialogPresenter(PassportViewData passportViewData){
        mPassportViewData = passportViewData;
    }

    @Override
    public void checkAccount(String ticket, String randStr, String captchaType, String password, Boolean verifyFlag) {
        int currentType = SafetyCertifyUtils.getInstance().getCurrentValidateType(mView.getPageType());
        // Gesture and fingerprint validation send the stored identity instead of the password
        Boolean clientVerification;
        if (currentType == 2) {
            password = util().preferenceManager().uGet("GESTURE_IDENTITY","");
            clientVerification = true;
        } else if (currentType == 3) {
            password = util().preferenceManager().uGet("FINGERPRINT_IDENTITY","");
            clientVerification = true;
        } else {
            // For any other type the flag stays null rather than false, so the 10104 branch in
            // onError will not switch the style.
            clientVerification = null;
        }
        try {
            // A null password makes URLEncoder.encode throw NullPointerException; the catch logs
            // it and password stays null.
            password = URLEncoder.encode(password, "UTF-8");
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Encrypts the encoded value with the embedded key string; on any failure password
            // becomes null and the request is still sent.
            password = RSA.encryptWithKey("MIGfMA0GCSqXFDw3OXXHZMKUT7UQXXTLeSNTbYW2frHYpmq5kSNmbx8Uz1/y+9thmxAzF/RzH3jWVavaHMit9nyVuSP6XFILTZoyNm8oNcbaXhKOSwlQDa9XmADl6RWifY9cfAT8/MdOXicYTJD9Ao88GhQ1Xxm9PDaq4CV9ZzEKzHjVJoLJOW3t9BapQlUnGmYuf+HAQ+FVdIlSQjSMDIOB", password);
        } catch (Exception ignore) {
            password = null;
        }
        // Captured by onError below to decide whether error 10104 should switch the view to style
        // 1.
        final Boolean finalIsClientVerification = clientVerification;
        // The trailing null is the slot that checkAccountOneHourValidated fills with
        // mView.getProjectId().
        mPassportViewData.checkAccountIdentity(
                ticket,
                randStr,
                OemTypeEnumBiz.getCaptchaType(),
                password,
                clientVerification,
                verifyFlag,
                null
                )
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Only APIException carries an errorCode; only non-API throwables also
                        // report onValidateSuccess(false).
                        if (throwable instanceof APIException) {
                            APIException apiException = (APIException) throwable;
                            // Error 10107 hands off to the dialog the view shows through
                            // showTencentDialog.
                            if (apiException.errorCode == 10107) {
                                mView.showTencentDialog();
                            } else if (apiException.errorCode == 10104) {
                                // Error 10104 moves the view to style 1 only when the attempt used
                                // a stored gesture or fingerprint identity; a password attempt
                                // stays on its screen.
                                if (finalIsClientVerification != null && finalIsClientVerification) {
                                    mView.onSelectStyleClick(1);
                                }
                            }
                            // Every APIException is toasted after its branch runs, including 10107
                            // and 10104.
                            mView.util().toastor().showToast(throwable.getMessage());
                        } else {
                            mView.util().toastor().showToast(throwable.getMessage());
                            // Any other throwable is shown and reported as a failed validation.
                            mView.onValidateSuccess(false);
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        // The boolean goes straight to the view; this presenter does not act on
                        // true or false itself.
                        mView.checkAccountResult(result);
                    }
                });
    }

    @Override
    public void checkAccountLowVersion(String ticket, String randStr, String captchaType, String password) {

        try {
            password = URLEncoder.encode(password, "UTF-8");
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            password = RSA.encryptWithKey("MIGfMA0GCSqXFDw3OXXHZMKUT7UQXXTLeSNTbYW2frHYpmq5kSNmbx8Uz1/y+9thmxAzF/RzH3jWVavaHMit9nyVuSP6XFILTZoyNm8oNcbaXhKOSwlQDa9XmADl6RWifY9cfAT8/MdOXicYTJD9Ao88GhQ1Xxm9PDaq4CV9ZzEKzHjVJoLJOW3t9BapQlUnGmYuf+HAQ+FVdIlSQjSMDIOB", password);
        } catch (Exception ignore) {
            password = null;
        }
        mPassportViewData.checkAccount(
                ticket,
                randStr,
                OemTypeEnumBiz.getCaptchaType(),
                password
                )
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.util().toastor().showToast(e.getMessage());
                        mView.onValidateSuccess(false);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        mView.checkAccountResult(result);
                    }
                });
    }

    @Override
    public void checkAccountOneHourValidated() {
        mPassportViewData.checkAccountIdentity(
                null,
                null,
                null,
                null,
                null,
                null,
                mView.getProjectId())
                .compose(RxUtil.commonNoShowError(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error 10003 also tells the view to hide its one-hour option before the
                        // normal flow starts.
                        if (e instanceof APIException && ((APIException) e).errorCode == 10003) {
                            mView.setHideOneHour(true);
                        }
                        // Page type 3 starts the button-action certification and type 2 the
                        // workflow one; other page types start nothing.
                        if (mView.getPageType() == 3) {
                            mView.startBtnActionCertify();
                        } else if (mView.getPageType() == 2) {
                            mView.startWorkFlowCertify();
                        }
                    }

                    @Override
                    public void onNext(Boolean isOneHourValidated) {
                        mView.renderOneHourValidateOpenAndValidated(isOneHourValidated);
                        if (isOneHourValidated) {
                            // For gesture or fingerprint types checkAccount replaces the null
                            // password with the stored identity; for other types the password is
                            // null when encoding begins.
                            checkAccount(null, null, OemTypeEnumBiz.getCaptchaType(), null, null);
                        } else {
                            if (mView.getPageType() == 3) {
                                mView.startBtnActionCertify();
                            } else if (mView.getPageType() == 2) {
                                mView.startWorkFlowCertify();
                            }
                        }
                    }
                });
    }

    @Override
    public void addIdentity(final String gesturePwd) {
        mPassportViewData.addAccountIdentity()
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String identity) {
                        if (!TextUtils.isEmpty(identity)) {
                            saveIdentity(identity, gesturePwd);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * A non-empty gesturePwd means a gesture is being set up; an empty or null one is treated as
     * fingerprint setup.
     */
    private void saveIdentity(String identity, String gesturePwd) {
        if (!TextUtils.isEmpty(gesturePwd)) {
            util().preferenceManager().uPut("GESTURE_IDENTITY",identity);
            SafetyCertifyUtils.getInstance().saveGesture(gesturePwd);
            SafetyCertifyUtils.getInstance().setGestureActionStatus(true);
            // On the gesture config page success is reported at once. Elsewhere, if no validation
            // type is set yet (0), gesture (2) becomes this page's current type; otherwise the
            // view switches to style 2.
            if (mView.isPageTypeConfigGesture()) {
                mView.onGesturePwdSetSuccess(true);
            } else {
                if (SafetyCertifyUtils.getInstance().getCurrentValidateType(mView.getPageType()) == 0) {
                    mView.saveCurrentType(2, mView.getPageType());
                    mView.onGesturePwdSetSuccess(true);
                } else {
                    mView.onSelectStyleClick(2);
                }
            }

        } else {
            // Mirrors the gesture branch, with type 3 and the fingerprint preference key.
            SafetyCertifyUtils.getInstance().setFingerprintActionStatus(true);
            util().preferenceManager().uPut("FINGERPRINT_IDENTITY",identity);
            if (mView.isPageTypeConfigFingerPrint()) {
                mView.onFingerPrintPwdSetsuccess(true);
            } else {
                if (SafetyCertifyUtils.getInstance().getCurrentValidateType(mView.getPageType()) == 0) {
                    mView.saveCurrentType(3, mView.getPageType());
                    mView.onFingerPrintPwdSetsuccess(true);
                } else {
                    mView.onSelectStyleClick(3);
                }
            }

        }
    }

    @Override
    public void checkAccountAndIntoFragment(String ticket, String randStr, String captchaType, String password, Boolean verifyFlag,int type) {

        try {
            password = URLEncoder.encode(password, "UTF-8");
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            password = RSA.encryptWithKey("MIGfMA0GCSqXFDw3OXXHZMKUT7UQXXTLeSNTbYW2frHYpmq5kSNmbx8Uz1/y+9thmxAzF/RzH3jWVavaHMit9nyVuSP6XFILTZoyNm8oNcbaXhKOSwlQDa9XmADl6RWifY9cfAT8/MdOXicYTJD9Ao88GhQ1Xxm9PDaq4CV9ZzEKzHjVJoLJOW3t9BapQlUnGmYuf+HAQ+FVdIlSQjSMDIOB", password);
        } catch (Exception ignore) {
            password = null;
        }
        // clientVerification is passed as null, so no stored identity is sent in place of the
        // password.
        mPassportViewData.checkAccountIdentity(
                ticket,
                randStr,
                OemTypeEnumBiz.getCaptchaType(),
                password,
                null,
                verifyFlag, null)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are always toasted; unlike checkAccount, no
                        // onValidateSuccess(false) is sent.
                        mView.util().toastor().showToast(throwable.getMessage());
                        if (throwable instanceof APIException
                                && ((APIException) throwable).errorCode == 10107) {
                            // Error 10107 passes type along to the view's dialog for that case.
                            mView.showTencentDialogIntoFragment(type);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            if (type == 1) {
                                mView.gotoSelectStyleFragment();
                            } else if (type == 2) {
                                mView.goToConfigGesture();
                            } else if (type == 3) {
                                mView.saveGestureApi("");
                            }
                        }
                    }
                });
    }
}
