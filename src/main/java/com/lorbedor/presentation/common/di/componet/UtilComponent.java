package com.lorbedor.presentation.common.di.componet;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.data.repository.action.IActionRepository;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IDelegationRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.IOkHttpManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.module.FakeApplicationModule;
import com.lorbedor.presentation.common.di.module.UtilModule;
import com.lorbedor.presentation.util.app.IAppUtil;
import com.lorbedor.presentation.util.audio.IAudioManager;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.polling.IPollingManager;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;
import com.lorbedor.presentation.util.video.VideoCacheServer;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The utilities and data sources that screens, presenters and services take from the application
 * graph. {@link ApplicationComponent} extends it, so the application component serves as this one.
 */
@Singleton
@Component(modules = {
        RepositoryModule.class,
        ApiServiceModule.class,
        ApiConfigModule.class,
        DataSourceModule.class,
        UtilModule.class,
        FakeApplicationModule.class
})
public interface UtilComponent {
    IActionRepository actionRepository();

    IAmbassadorRepository ambassadorRepository();

    IAPKRepository apkRepository();

    IApplicationDataSource applicationDataSource();

    IApplicationRepository applicationRepository();

    IAppDataSource previewAppDataSource();

    IAudioManager audioManager();

    IMDGlobalManager globalManager();

    ITokenDataSource tokenDataSource();

    ILangInfoDataSource langinfoDataSource();

    IUserDataSource userDataSource();

    IUserRepository useRepository();

    IRegisterRepository registerRepository();

    IRegisterDataSource registerDataSource();

    ITaskRepository taskRepository();

    IContactRepository contactRepository();

    IContactDataSource contactDataSource();

    ICompanyDataSource companyDataSource();

    ICompanyRepository companyRepository();

    IGroupDataSource groupDataSource();

    IGroupRepository groupRepository();

    IDownloadUploadDataSource downloadUploadDataSource();

    IDownloadRepository downloadRepository();

    IPreviewDataSource previewDataSource();

    IQiNiuDataSource qiNiuDataSource();

    IQiNiuRepository qiNiuRepository();

    IInvitationRepository invitationRepository();

    IOauthRepository oauthRepository();

    IScheduleRepository scheduleRepository();

    IChatDataSource chatDataSource();

    IChatRepository chatRepository();

    IMessageRepository messageRepository();

    ISearchRepository searchRepository();

    IPassportRepository passportRepository();

    IPostRepository postRepository();

    IKnowledgeRepository knowledgeRepository();

    IUpgradeRepository upgradeRepository();

    IRoleRepository roleRepository();

    IWorksheetRepository worksheetRepository();

    IDiscussionRepository discussionRepository();

    IWorkflowRepository workflowRepository();

    IOrganzieRepository organizedRepository();

    IDelegationRepository delegationRepository();

    IOkHttpManager okHttpManager();

    IDownloadInteractor downloadInteractor();

    IToastor toastor();

    IDownloadDialogUtil downloadDialogUtil();

    IResUtil res();

    IQiNiuUploadManager qiNiuUploadManage();

    IPreferenceManager preferenceManager();

    ISocketManager socketManager();

    IPollingManager pollingManager();

    IPushManager pushManager();

    IUpgradeManager upgradeManager();

    IAppUtil app();

    IKF5Manager kF5Manager();

    INotificationManager notificationManager();

    ICardLoader cardLoader();

    VideoCacheServer videoCache();
}
