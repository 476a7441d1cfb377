/*
 * Lets a user find a company by its code and then pass a captcha before joining it.
 * queryCompanyName stores the last successful lookup in mSetting, and nextStep reads it, so a
 * lookup has to succeed before nextStep can go further. queryCompanyNameIntoNext looks the company
 * up and moves the view on in one call, without touching mSetting. Every request is bound to the
 * view's destroy event, so no callback reaches a destroyed view.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IJoinCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

public class JoinCompanyPresenter<T extends IJoinCompanyView> extends BasePresenter<T> implements IJoinCompanyPresenter {
    OauthViewData mOauthViewData;
    CompanyViewData mCompanyViewData;

    /**
     * Company from the last queryCompanyName: set when the lookup succeeds, cleared when it fails,
     * and read by nextStep to decide whether joining may go on.
     */
    private CompanySetting mSetting;

    public JoinCompanyPresenter(CompanyViewData companyViewData, OauthViewData oauthViewData) {
        this.mCompanyViewData = companyViewData;
        this.mOauthViewData = oauthViewData;
    }

    @Override
    public void getVerifyCodeImage() {
        mOauthViewData.verifyCode()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<String>common(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                       mView.loadVerifyCodeImage(s);
                    }
                });
    }

    @Override
    public void queryCompanyName(String companyCode) {
        L.d("queryCompanyName -> " + companyCode);
        // Unlike getVerifyCodeImage, this chain applies only applyAsySchedulers, so its own
        // onError decides what the view shows when the lookup fails.
        mCompanyViewData.getCompanyByCode(companyCode)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<CompanySetting>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup clears both the shown company and any earlier mSetting.
                        mSetting = null;
                        mView.showCompany(null);
                    }

                    @Override
                    public void onNext(CompanySetting data) {
                        mView.showCompany(data);
                        mSetting = data;
                    }
                });
    }

    @Override
    public void queryCompanyNameIntoNext(String companyCode) {
        // Does not write mSetting, so a later nextStep still depends on an earlier
        // queryCompanyName.
        mCompanyViewData.getCompanyByCode(companyCode)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<CompanySetting>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showCompany(null);
                        // The dialog gets the failed lookup's message, so its text comes from the
                        // error.
                        mView.showCompanyNotExistDialog(e.getMessage());
                    }

                    @Override
                    public void onNext(CompanySetting data) {
                        mView.showCompany(data);
                        mView.nextStep(data);
                    }
                });
    }

    @Override
    public void nextStep(String account, String captchaId,  String captchaImg, String mobileMobile) {
        // Stops before any captcha request. For example, if the last lookup failed, mSetting is
        // null and the user sees the not-exist dialog.
        if(mSetting == null || TextUtils.isEmpty(mSetting.companyId)) {
            mView.showCompanyNotExistDialog(null);
            return;
        }
        mCompanyViewData.checkVerifyCode(account, captchaId, captchaImg, mobileMobile)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        // The emitted Boolean is not read. Any value reaching onNext leads to this
                        // check, and the company's allowProjectcodeJoin flag alone decides between
                        // moving on and the not-allowed dialog.
                        if(mSetting.setting.allowProjectcodeJoin) {
                            mView.nextStep(mSetting);
                        } else {
                            mView.showNotAllowJoinDialog();
                        }
                    }
                });
    }
}
