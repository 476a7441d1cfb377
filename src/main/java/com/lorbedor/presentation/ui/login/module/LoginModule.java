/*
 * Tells Dagger how to build the login-area presenters. Each method takes the view-data and app
 * objects it needs as parameters, which Dagger resolves from the graph, and returns a new
 * presenter behind its interface. Every binding carries @PerActivity, so a component of that scope
 * makes each method's result once and reuses it. The matching factory classes call these methods
 * and reject a null result.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.RouterPresenterImpl;
import com.lorbedor.presentation.ui.login.presenter.IChangePwdForLoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateApiHistoryPresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import com.lorbedor.presentation.ui.login.presenter.LoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.WelcomePresenter;
import com.lorbedor.presentation.ui.login.presenter.impl.ChangePwdForLoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.impl.PrivateApiHistoryPresenter;
import com.lorbedor.presentation.ui.login.presenter.impl.PrivateDeploySettingPresenter;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    @PerActivity
    @Provides
    ILoginPresenter provideLoginPresenter(CurUserViewData curUserViewData, OauthViewData oauthViewData, IAppParam iAppParam, GlobalEntity globalEntity) {
        // LoginPresenter is generic, and the diamond leaves its type argument to the compiler's
        // inference.
        return new LoginPresenter<>(curUserViewData, oauthViewData, iAppParam, globalEntity);
    }

    @PerActivity
    @Provides
    IWelcomePresenter provideWelcomePresenter(CurUserViewData curUserViewData) {
        return new WelcomePresenter<>(curUserViewData);
    }

    @PerActivity
    @Provides
    IRouterPresenter provideRouterPresenter(KnowledgeViewData knowledgeViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        // This is the only provider here that takes no CurUserViewData or PassportViewData. It
        // wires knowledge, APK and company data into RouterPresenterImpl.
        return new RouterPresenterImpl(knowledgeViewData, apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    IPrivateDeploySettingPresenter provideIPrivateDeploySettingPresenter(CurUserViewData curUserViewData) {
        // Takes only CurUserViewData, like the welcome and API-history providers.
        return new PrivateDeploySettingPresenter<>(curUserViewData);
    }

    @PerActivity
    @Provides
    IPrivateApiHistoryPresenter provideIPrivateApiHistoryPresenter(CurUserViewData curUserViewData) {
        return new PrivateApiHistoryPresenter<>(curUserViewData);
    }

    @PerActivity
    @Provides
    IChangePwdForLoginPresenter provideIChangePwdForLoginPresenter(PassportViewData passportViewData) {
        // Password change before login depends only on the passport data, not on the current-user
        // data that most presenters here take.
        return new ChangePwdForLoginPresenter(passportViewData);
    }

}
