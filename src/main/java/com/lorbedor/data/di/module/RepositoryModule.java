/*
 * Dagger module that binds each repository interface to an implementation, all scoped @Singleton.
 * Most bindings construct their implementation from ApiServiceProxy plus GlobalEntity. Extra
 * inputs are IAppParam for users, IAppParam and IAppUrl for OAuth, IMDGlobalManager for companies
 * and OkHttpClient for knowledge, while AttanceRepositoryImpl gets only the proxy. The last three
 * bindings instead receive an implementation Dagger already built and return it as its interface.
 * A component installing this module must bind every parameter type listed here.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.action.IActionRepository;
import com.lorbedor.data.repository.action.impl.ActionRepository;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.apk.impl.APKRepositoryImpl;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.app.impl.ApplicationRepositoryImpl;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.data.repository.attanceconfig.impl.AttanceRepositoryImpl;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.chat.impl.ChatRepositoryImpl;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.company.impl.CompanyRepositoryImpl;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.contact.impl.ContactRepositoryImpl;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.discussion.impl.DiscussionRepositoryImpl;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.group.impl.GroupRepositoryImpl;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.invitation.impl.IInvitationRepositoryImpl;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.knowledge.impl.KnowledgeRepositoryImpl;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.message.impl.MessageRepositoryImpl;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.oauth.impl.OauthRepositoryImpl;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.passport.impl.PassportRepositoryImpl;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.post.impl.PostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.qiniu.impl.QiNiuRepositoryImpl;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.register.impl.RegisterRepositoryImpl;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.data.repository.role.impl.RoleRepositoryImpl;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.schedule.impl.ScheduleRepositoryImpl;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.search.impl.SearchRepositoryImpl;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.share.impl.IAmbassadorRepositoryImpl;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.user.impl.UserRepositoryImpl;
import com.lorbedor.data.repository.workflow.IDelegationRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.workflow.impl.DelegationRepositoryImpl;
import com.lorbedor.data.repository.workflow.impl.WorkflowRepositoryImpl;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.repository.worksheet.impl.OrganzieRepositoryImpl;
import com.lorbedor.data.repository.worksheet.impl.WorksheetRepositoryImpl;
import com.lorbedor.data.util.IMDGlobalManager;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
public class RepositoryModule {

    /**
     * User is one of two repositories, with OAuth, that also receive IAppParam. The three inputs
     * are passed to UserRepositoryImpl in the order declared.
     */
    @Provides
    @Singleton
    IUserRepository provideUserRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity, IAppParam appParam) {
        return new UserRepositoryImpl(apiServiceProxy, globalEntity, appParam);
    }

    @Provides
    @Singleton
    IRegisterRepository provideRegisterRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new RegisterRepositoryImpl(serviceProxy, globalEntity);
    }

    /**
     * OAuth takes the widest set of inputs: the common pair plus IAppParam and IAppUrl. Any
     * component using this module must therefore bind both of those too.
     */
    @Provides
    @Singleton
    IOauthRepository provideOauthRepository(ApiServiceProxy proxy, GlobalEntity globalEntity, IAppParam appParam, IAppUrl appUrl) {
        return new OauthRepositoryImpl(proxy, globalEntity, appParam, appUrl);
    }

    /**
     * Company is the only repository given IMDGlobalManager, which gives its factory a third
     * provider. Whichever IMDGlobalManager the component binds, such as the no-op one from
     * FakeUtilModule, is the one this repository calls.
     */
    @Provides
    @Singleton
    ICompanyRepository provideCompanyRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity, IMDGlobalManager globalManager) {
        return new CompanyRepositoryImpl(serviceProxy, globalEntity, globalManager);
    }

    @Provides
    @Singleton
    IContactRepository provideContactRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new ContactRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IQiNiuRepository provideQiNiuRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new QiNiuRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IGroupRepository provideGroupRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new GroupRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IInvitationRepository provideInvitationRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new IInvitationRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IScheduleRepository provideScheduleRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new ScheduleRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IChatRepository provideChatRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new ChatRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IMessageRepository provideMessageRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new MessageRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    ISearchRepository provideSearchRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new SearchRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IPassportRepository providePassportRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new PassportRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IApplicationRepository provideApplicationRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new ApplicationRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IPostRepository providePostRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new PostRepository(serviceProxy, globalEntity);
    }

    /**
     * Knowledge receives the OkHttpClient itself alongside the proxy, with the client placed
     * between the proxy and GlobalEntity in the argument list. Using this module therefore also
     * requires an OkHttpClient binding.
     */
    @Provides
    @Singleton
    IKnowledgeRepository provideKnowledgeRepository(ApiServiceProxy serviceProxy, OkHttpClient okHttpClient, GlobalEntity globalEntity) {
        return new KnowledgeRepositoryImpl(serviceProxy, okHttpClient, globalEntity);
    }

    @Provides
    @Singleton
    IRoleRepository provideRoleRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new RoleRepositoryImpl(serviceProxy, globalEntity);
    }

    /**
     * AttanceRepositoryImpl is built from ApiServiceProxy alone and receives no GlobalEntity.
     */
    @Provides
    @Singleton
    IAttanceServiceRepository provideIAttanceServiceRepository(ApiServiceProxy serviceProxy) {
        return new AttanceRepositoryImpl(serviceProxy);
    }

    @Provides
    @Singleton
    IAmbassadorRepository provideIAmbassadorRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new IAmbassadorRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IWorksheetRepository provideWorksheetRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new WorksheetRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IDiscussionRepository provideDiscussionRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new DiscussionRepositoryImpl(serviceProxy, globalEntity);
    }

    /**
     * Dagger matches bindings by return type, so the provider- prefix on this and the following
     * methods does not change what gets injected. Only one binding per type may exist in a
     * component.
     */
    @Provides
    @Singleton
    IWorkflowRepository providerWorkflowRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new WorkflowRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IDelegationRepository providerDelegationRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new DelegationRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IAPKRepository providerAPKRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new APKRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IOrganzieRepository providerIOrganzieRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new OrganzieRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IActionRepository providerIActionRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new ActionRepository(serviceProxy, globalEntity);
    }


    @Provides
    @Singleton
    IDownloadRepository provideDownloadRepository(DownloadRepositoryImpl repository) {
        return repository;
    }

    /**
     * Same pass-through as the download binding, applied to TaskRepositoryImpl.
     */
    @Provides
    @Singleton
    ITaskRepository provideTaskRepository(TaskRepositoryImpl repository) {
        return repository;
    }

    /**
     * Same pass-through again. UpgradeRepositoryImpl's own dependencies are resolved wherever
     * Dagger builds it, not listed here.
     */
    @Provides
    @Singleton
    IUpgradeRepository provideUpgradeRepository(UpgradeRepositoryImpl repository) {
        return repository;
    }
}
