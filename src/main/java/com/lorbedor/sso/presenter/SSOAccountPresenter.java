/*
 * Drives the SSO account screen. It shows the signed-in user and their companies, or sends the
 * view to login, and later fetches an app token for a chosen project. It listens on the app event
 * bus from construction until destroy(), so a login result can resume the flow. init must come
 * before getToken, which needs the stored app key.
 */
package com.lorbedor.sso.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.sso.view.ISSOAccountView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SSOAccountPresenter extends BasePresenter<ISSOAccountView> implements ISSOAccountPresenter {

    private String mAppkey;

    private ApplicationViewData mApplicationViewData;

    private CompanyViewData mCompanyViewData;

    public SSOAccountPresenter(ApplicationViewData applicationViewData, CompanyViewData companyViewData) {
        mApplicationViewData = applicationViewData;
        mCompanyViewData = companyViewData;
        // Because it registers in the constructor, each presenter stays on the bus, receiving
        // login events, until destroy() unregisters it.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void init(String appKey, String from, String packageName) {
        mAppkey = appKey;
        // With a non-null current user the screen goes straight to the company list. Otherwise the
        // login page opens, and suscribeLoginSuccessEvent continues once a LoginAuthEvent arrives.
        if (!getCurUser().isNull()) {
            mView.showUserAvatar(getCurUser().avatar);
            mView.showUserName(getCurUser().fullName);
            fetchCompanyList();
        } else {
            mView.launchLoginPage();
        }
    }

    private void fetchCompanyList() {
        // Errors fall through to SimpleSubscriber's own onError; only a successful list reaches
        // showCompanies, passed whole.
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showCompanies(companies);
                    }
                });
    }

    @Override
    public void getToken(String projectId) {
        // Returns silently until init has stored a non-empty app key.
        if (TextUtils.isEmpty(mAppkey)) {
            return;
        }
        mApplicationViewData.getAppToken(mAppkey, projectId)
                .compose(this.<AppAuthEntity>bindToDestroyEvent())
                .compose(RxUtil.<AppAuthEntity>common(mView))
                .subscribe(new SimpleSubscriber<AppAuthEntity>() {
                    @Override
                    public void onNext(AppAuthEntity data) {
                        mView.showAuthorizeSuccess(data);
                    }
                });
    }

    /**
     * A signed-in user updates the name and avatar and reloads companies. A null user with
     * isCanceled closes the view. A null user without cancel, or a null event, is ignored.
     */
    @Subscribe
    public void suscribeLoginSuccessEvent(LoginAuthEvent loginAuthEvent){
        if(loginAuthEvent != null){
            if(!loginAuthEvent.mCurUser.isNull()){
                mView.showUserName(loginAuthEvent.mCurUser.fullName);
                mView.showUserAvatar(loginAuthEvent.mCurUser.avatar);
                fetchCompanyList();
            }else if(loginAuthEvent.isCanceled){
                mView.finishView();
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }
}
