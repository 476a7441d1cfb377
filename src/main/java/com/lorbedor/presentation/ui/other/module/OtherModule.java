/*
 * Dagger module that builds the presenters for these screens, each scoped @PerActivity. Each
 * method takes the view-data objects or the repository it needs as parameters, which Dagger
 * resolves from the graph. It passes them into the concrete presenter and exposes only the
 * interface type. The matching OtherModule_Provide...Factory classes call these methods on a
 * module instance and reject a null result.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.camera2.presenter.Camera2RecordPresenter;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;
import com.lorbedor.presentation.ui.other.presenter.CompanyListPresenter;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.ApiSettingPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.RichTextPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.WebViewPresenter;

import dagger.Provides;

@dagger.Module
public class OtherModule {

    @PerActivity
    @Provides
    ICompanyListPresenter provideCompanyListPresenter(CompanyViewData companyViewData) {
        return new CompanyListPresenter(companyViewData);
    }

    @PerActivity
    @Provides
    IApiSettingPresenter provideApiSettingPresenter() {
        // Needs nothing from the graph, so its factory holds only the module.
        return new ApiSettingPresenter();
    }

    @PerActivity
    @Provides
    IWebViewPresenter provideWebViewPresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData,
                                              WorksheetViewData worksheetViewData, APKViewData apkViewData,
                                              CompanyViewData companyViewData, CurUserViewData curUserViewData) {
        // The six view-data dependencies are passed in the order the constructor takes them.
        // Adding one here also adds a provider to OtherModule_ProvideWebViewPresenterFactory.
        return new WebViewPresenter(knowledgeViewData, taskViewData, worksheetViewData,
                apkViewData, companyViewData, curUserViewData);
    }

    @PerActivity
    @Provides
    IRichTextPresenter provideIRichTextPresenter(DispatchViewData dispatchViewData, IQiNiuRepository qiNiuRepository) {
        // Takes a repository interface rather than a concrete class, so whichever IQiNiuRepository
        // binding the graph supplies is the one used.
        return new RichTextPresenter(dispatchViewData, qiNiuRepository);
    }

    @PerActivity
    @Provides
    ICamera2RecordPresenter provideICamera2RecordPresenter(InvitationViewData invitationViewData,
                                                           WorksheetViewData worksheetViewData, CompanyViewData companyViewData,
                                                           KnowledgeViewData knowledgeViewData) {
        // Lives in this module although the presenter types come from the camera2 package.
        return new Camera2RecordPresenter(invitationViewData, worksheetViewData, companyViewData, knowledgeViewData);
    }
}
