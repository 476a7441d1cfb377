/*
 * Declares how the home screens' presenters are built for dependency injection. Each @Provides
 * method receives the view-data objects, repository or patch it needs as parameters. It passes
 * them in the same order to one presenter implementation's constructor and returns the result
 * under its presenter interface. The factory classes in this package each hold one HomeModule and
 * call these methods from get(), null-checking every result. No method shares state with or
 * depends on another, so they can be called in any order.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppGroupListPresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppsV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeGroupDetailPresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeAppGroupListPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeAppsV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeGroupDetailPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomePresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.impl.MyFragmentPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.MyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.NewMessageTabPresenter;

import dagger.Provides;

@dagger.Module
public class HomeModule {
    @Provides
    @PerActivity
    IHomePresenter provideHomePresenter(ChatViewData chatViewData, CurUserViewData curUserViewData,
                                        CompanyViewData companyViewData, InvitationViewData invitationViewData) {
        // The diamond lets Java infer HomePresenter's type argument from the declared return type.
        return new HomePresenter<>(chatViewData, curUserViewData, companyViewData, invitationViewData);
    }

    @Provides
    @PerActivity
    IMyFragmentPresenter provideMyFragmentPresenter(CurUserViewData curUserViewData) {
        return new MyFragmentPresenter<>(curUserViewData);
    }

    @Provides
    @PerActivity
    INewMessageTabPresenter provideNewMessageTabPresenter(ChatViewData chatViewData, CurUserViewData curUserViewData,
                                                          CompanyViewData companyViewData, InvitationViewData invitationViewData) {
        return new NewMessageTabPresenter<>(chatViewData, curUserViewData, companyViewData, invitationViewData);
    }

    /**
     * The second parameter is a CompanyViewData despite its name. MyHomeAppsPresenter receives the
     * APK view data first and the company view data second.
     */
    @Provides
    @PerActivity
    IMyHomeAppsPresenter provideMyHomeAppsPresenter(APKViewData viewData, CompanyViewData curUserViewData) {
        return new MyHomeAppsPresenter<>(viewData, curUserViewData);
    }


    /**
     * This is the widest binding in the module, with nine dependencies, including the passport
     * repository and ContactPatch, which no other method here asks for. Adding or removing one
     * means changing this signature, the HomeV2Presenter constructor and the matching factory's
     * fields, constructor, create() and get() together.
     */
    @Provides
    @PerActivity
    IHomeV2Presenter provideHome2Presenter(ChatViewData chatViewData, CurUserViewData curUserViewData,
                                           CompanyViewData companyViewData, InvitationViewData invitationViewData,
                                           IPassportRepository passportRepository, WorkflowViewData workflowViewData,
                                           ContactPatch patch, ContactViewData contactViewData, ActionViewData actionViewData) {
        return new HomeV2Presenter<>(chatViewData, curUserViewData, companyViewData, invitationViewData,
                passportRepository, workflowViewData, patch, contactViewData, actionViewData);
    }

    @PerActivity
    @Provides
    IHomeAppsV2Presenter provideIHomeAppsV2Presenter(APKViewData apkViewData, CompanyViewData companyViewData,
                                                     WorkflowViewData workflowViewData, WorksheetViewData worksheetViewData) {
        return new HomeAppsV2Presenter<>(apkViewData, companyViewData, workflowViewData, worksheetViewData);
    }

    /**
     * The app-group list and group-detail bindings take the same two inputs and differ only in the
     * presenter class they build.
     */
    @Provides
    @PerActivity
    IHomeAppGroupListPresenter provideIHomeAppGroupListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new HomeAppGroupListPresenter<>(apkViewData, companyViewData);
    }

    @Provides
    @PerActivity
    IHomeGroupDetailPresenter provideIHomeGroupDetailPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new HomeGroupDetailPresenter<>(apkViewData, companyViewData);
    }
}
