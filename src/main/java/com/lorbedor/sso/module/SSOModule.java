/*
 * Supplies the SSO account presenter to the Dagger graph, building it from company and application
 * view data; the PerActivity scope lets the component cache one instance.
 */
package com.lorbedor.sso.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;
import com.lorbedor.sso.presenter.SSOAccountPresenter;

import dagger.Provides;

@dagger.Module
public class SSOModule {
    @PerActivity
    @Provides
    ISSOAccountPresenter provideSSOAccountPresenter(CompanyViewData companyViewData, ApplicationViewData applicationViewData){
        return new SSOAccountPresenter(applicationViewData, companyViewData);
    }

}
