/*
 * Declares the screen side of a safety verification dialog. Query methods report the active page
 * type, the current verification type and several on/off flags. Callback methods receive the
 * results of setting a gesture or fingerprint password, checking a password and checking an
 * account. Pairs such as saveCurrentType with getCurrentType and getPageType, and setHideOneHour
 * with mIsHideOneHourValidate, expose state that the implementing view keeps between calls.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISafetyCertifyDialogView extends IBaseView {
    int getPageType();
    int getCurrentType();
    /**
     * Saves both values in one call, so the current type and the page type are always stored
     * together.
     */
    void saveCurrentType(int currentType, int pageType);
    void gotoSelectStyleFragment();
    void onSelectStyleClick(Integer style);//页面一的验证方式
    boolean isPageTypeConfigGesture();//是否开启、修改手势密码
    boolean isPageTypeConfigFingerPrint();//是否开启、修改指纹密码
    void showTencentDialog();
    void onFingerPrintPwdSetsuccess(boolean isOpen);//指纹设置成功
    void saveGestureApi(String gesture);
    /**
     * Takes a boxed Boolean, so null can arrive here as well as true or false.
     */
    void renderOneHourValidateOpenAndValidated(Boolean isOneHourOpenAndValidated);
    void goToConfigGesture();
    void setPwdString(String pwdString);
    void startWorkFlowCertify();
    void setHideOneHour(boolean isHideOneHour);
    boolean mIsHideOneHourValidate();
    void setOneHourFreeChecked(Boolean isValidate);
    void onValidateSuccess(boolean isValidate);//校验密码之后的回调
    void showTencentDialogIntoFragment(int typeBtn);
    void onSkipClick();
    void startBtnActionCertify();
    void cancelAuth();
    String getProjectId();
    boolean isCloseGesture();
    void onGesturePwdSetSuccess(boolean isSuccess);//设置手势密码成功
    void setRemarkString(String remarkString);
    boolean isBtnOrWorkFlowValidate();
    boolean isOnHourOpenAndValidated();
    boolean isApprovalOrBtnCertify();
    /**
     * Boxed Boolean as well, so null is a possible input alongside true and false.
     */
    void checkAccountResult(Boolean isTencentCheck);
    void checkOunHourValidated();

}
