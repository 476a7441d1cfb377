/*
 * Builds each view-data object from the repositories, cached data sources and helper objects it
 * depends on, with one provider method per returned type. The factory classes in this package pull
 * each argument from its provider, call the matching method here and reject a null result, so a
 * method must always return an object. No method keeps state, and none depends on another being
 * called first. Several inputs are shared by many methods, so a change to one binding reaches
 * every view-data that takes it.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.action.IActionRepository;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IDelegationRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.attanceconfig.AttanceViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactVmViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;

import dagger.Provides;

@dagger.Module
public class ViewDataModule {

    /**
     * CurUserViewData here and PassportViewData below take the same IUserRepository and
     * IUserDataSource types, so inside one component both receive whatever single binding the
     * graph holds for each of those types.
     */
    @PerActivity
    @Provides
    CurUserViewData provideLoginViewData(IUserRepository curUserRepository, IUserDataSource iUserDataSource) {
        return new CurUserViewData(curUserRepository, iUserDataSource);
    }

    @PerActivity
    @Provides
    ContactVmViewData provideContactVmViewData(IContactDataSource contactDataSource, ICompanyDataSource companyDataSource, IContactRepository contactRepository) {
        return new ContactVmViewData(contactDataSource, companyDataSource, contactRepository);
    }

    /**
     * Shares IDiscussionRepository with the worksheet and discussion bindings, and GlobalEntity
     * with the schedule, knowledge, worksheet and organzie ones, so changing how either is bound
     * affects all of them.
     */
    @PerActivity
    @Provides
    TaskViewData provideTaskViewData(ITaskRepository taskRepository,
                                     IDiscussionRepository discRepository,
                                     GlobalEntity globalEntity) {
        return new TaskViewData(taskRepository, discRepository, globalEntity);
    }

    /**
     * Parameters arrive as data source then repository, but the constructor takes the repository
     * first. Dagger fills parameters by type, so the parameter order can change freely, while the
     * constructor order must match RegisterViewData itself.
     */
    @PerActivity
    @Provides
    RegisterViewData provideRegisterViewData(IRegisterDataSource registerDataSource, IRegisterRepository loginRepository) {
        return new RegisterViewData(loginRepository, registerDataSource);
    }

    /**
     * The only method that takes an IDownloadInteractor, which comes from the domain interactor
     * package rather than the data layer, so ChatViewData can be built only in a component that
     * also binds that interactor.
     */
    @PerActivity
    @Provides
    ChatViewData provideChatViewData(IChatRepository chatRepository, IGroupRepository groupRepository, IChatDataSource chatDataSource, IDownloadInteractor downloadInteractor) {
        return new ChatViewData(chatRepository, groupRepository, chatDataSource, downloadInteractor);
    }

    @PerActivity
    @Provides
    OauthViewData provideOauthViewData(IOauthRepository oauthRepository) {
        return new OauthViewData(oauthRepository);
    }

    /**
     * ScheduleViewData and ScheduleListViewData below both depend on IScheduleRepository; the list
     * version takes IResUtil and IPreferenceManager instead of GlobalEntity.
     */
    @PerActivity
    @Provides
    ScheduleViewData provideScheduleViewData(IScheduleRepository scheduleRepository, GlobalEntity globalEntity) {
        return new ScheduleViewData(scheduleRepository, globalEntity);
    }

    @PerActivity
    @Provides
    ScheduleListViewData provideScheduleListViewData(IScheduleRepository scheduleRepository, IResUtil iResUtil, IPreferenceManager preferenceManager) {
        return new ScheduleListViewData(scheduleRepository, iResUtil, preferenceManager);
    }

    /**
     * The method name ends in CompanyRViewData, which the factory class and its static method
     * reuse. As with the register method, the constructor takes the repository then the data
     * source, the reverse of the parameter order.
     */
    @PerActivity
    @Provides
    CompanyViewData provideCompanyRViewData(ICompanyDataSource companyDataSource, ICompanyRepository companyRepository) {
        return new CompanyViewData(companyRepository, companyDataSource);
    }

    @PerActivity
    @Provides
    MessageViewData provideMessageViewData(IMessageRepository messageRepository) {
        return new MessageViewData(messageRepository);
    }

    @PerActivity
    @Provides
    SearchViewData provideSearchViewData(ISearchRepository searchRepository) {
        return new SearchViewData(searchRepository);
    }

    /**
     * Needs four inputs, including IAppParam from the network layer, which no other method here
     * takes.
     */
    @PerActivity
    @Provides
    PassportViewData providePassportViewData(IPassportRepository passportRepository,
                                             IUserRepository curUserRepository,
                                             IUserDataSource iUserDataSource,
                                             IAppParam iAppParam) {
        return new PassportViewData(passportRepository, curUserRepository, iUserDataSource, iAppParam);
    }

    /**
     * The first parameter is named applicationViewData but is the IApplicationDataSource; it is
     * passed first, matching the ApplicationViewData constructor order.
     */
    @PerActivity
    @Provides
    ApplicationViewData provideApplicationViewData(IApplicationDataSource applicationViewData, IApplicationRepository applicationRepository) {
        return new ApplicationViewData(applicationViewData, applicationRepository);
    }

    /**
     * Takes the download/upload data source, which no other method here uses.
     */
    @PerActivity
    @Provides
    KnowledgeViewData provideKnowledgeViewData(IKnowledgeRepository knowledgeRepository, GlobalEntity globalEntity, IDownloadUploadDataSource iDownloadUploadDataSource) {
        return new KnowledgeViewData(knowledgeRepository, iDownloadUploadDataSource);
    }

    @PerActivity
    @Provides
    PreviewViewData providePreviewViewData(IPreviewDataSource iPreviewDataSource) {
        return new PreviewViewData(iPreviewDataSource);
    }

    /**
     * The provider method is spelled provideDiapatchViewData and returns DispatchViewData; the
     * factory class and its static helper use the same spelling.
     */
    @PerActivity
    @Provides
    DispatchViewData provideDiapatchViewData(IQiNiuRepository qiNiuRepository) {
        return new DispatchViewData(qiNiuRepository);
    }

    @PerActivity
    @Provides
    AttanceViewData provideAttanceViewData(IAttanceServiceRepository iAttanceServiceRepository) {
        return new AttanceViewData(iAttanceServiceRepository);
    }

    @PerActivity
    @Provides
    AmbassadorData provideAmbassadorData(IAmbassadorRepository iAmbassadorRepository) {
        return new AmbassadorData(iAmbassadorRepository);
    }

    /**
     * Takes the most inputs of any method here, five, mixing two repositories, GlobalEntity and
     * two cached sources for app data and language info. The APK binding below takes the same
     * IAppDataSource and ILangInfoDataSource types.
     */
    @PerActivity
    @Provides
    WorksheetViewData provideWorksheetViewData(IWorksheetRepository worksheetRepository,
                                               IDiscussionRepository discussionRepository,
                                               GlobalEntity globalEntity,
                                               IAppDataSource appDataSource,
                                               ILangInfoDataSource iLangInfoDataSource) {
        return new WorksheetViewData(worksheetRepository, discussionRepository, globalEntity, appDataSource, iLangInfoDataSource);
    }

    @PerActivity
    @Provides
    DiscussionViewData provideDiscussionViewData(IDiscussionRepository iDiscussionRepository) {
        return new DiscussionViewData(iDiscussionRepository);
    }

    @PerActivity
    @Provides
    WorkflowViewData provideWorkflowViewData(IWorkflowRepository workflowRepository) {
        return new WorkflowViewData(workflowRepository);
    }

    @PerActivity
    @Provides
    DelegationViewData provideDelegationViewData(IDelegationRepository iDelegationRepository) {
        return new DelegationViewData(iDelegationRepository);
    }

    /**
     * Method names from here on start with provider instead of provide; Dagger ignores the name,
     * so this binding is still keyed by APKViewData.
     */
    @PerActivity
    @Provides
    APKViewData providerAPKViewData(IAPKRepository iapkRepository,
                                    IAppDataSource iAppDataSource,
                                    ILangInfoDataSource langInfoDataSource,
                                    IPreferenceManager preferenceManager) {
        return new APKViewData(iapkRepository, iAppDataSource, langInfoDataSource, preferenceManager);
    }

    /**
     * The constructor takes GlobalEntity first and the repository second, the reverse of the
     * parameter order.
     */
    @PerActivity
    @Provides
    OrganzieViewData providerOrganzieViewData(IOrganzieRepository iOrganzieRepository,
                                              GlobalEntity globalEntity) {
        return new OrganzieViewData(globalEntity, iOrganzieRepository);
    }

    @PerActivity
    @Provides
    ActionViewData providerActionViewData(IActionRepository iActionRepository) {
        return new ActionViewData(iActionRepository);
    }

}
