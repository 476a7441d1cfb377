package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IJoinCompanyPresenter extends IPresenter {
    void getVerifyCodeImage();
    void queryCompanyName(String companyCode);
    void queryCompanyNameIntoNext(String companyCode);
    void nextStep(String account, String captchaId, String captchaImg, String mobileMobile);
}
