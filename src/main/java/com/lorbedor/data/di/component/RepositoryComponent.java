/*
 * Declares the application-wide repository graph. It extends DataSourceComponent, so besides the
 * repository accessors it also exposes every data source accessor inherited from that interface.
 * Its module list repeats DataSourceModule and FakeUtilModule because a component built from this
 * interface must satisfy those inherited methods from its own modules, alongside the repository,
 * API service and API config modules. Scoped bindings are shared within one built component, so
 * this graph and a separately built DataSourceComponent hold independent instances.
 */
package com.lorbedor.data.di.component;

import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.FakeUtilModule;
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

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        RepositoryModule.class, ApiServiceModule.class, ApiConfigModule.class,
        DataSourceModule.class, FakeUtilModule.class
})
public interface RepositoryComponent extends DataSourceComponent {
    // Every accessor below takes no arguments, so callers obtain a repository only through one of
    // these getters on a built component.
    IUserRepository useRepository();
    IWorksheetRepository worksheetRepository();
    IWorkflowRepository workflowRepository();
    IContactRepository contactRepository();
    ITaskRepository taskRepository();
    IPostRepository postRepository();
    ICompanyRepository companyRepository();
    IChatRepository chatRepository();
    IGroupRepository groupRepository();
    IPassportRepository passportRepository();
    IDiscussionRepository discussionRepository();
    IInvitationRepository invitationRepository();
    ISearchRepository searchRepository();
    IKnowledgeRepository knowledgeRepository();
    IApplicationRepository applicationRepository();

    IQiNiuRepository qiNiuRepository();

    // Returns the IOrganzieRepository type, which comes from the same worksheet package as the
    // IWorksheetRepository that worksheetRepository returns.
    IOrganzieRepository organizedRepository();

    IAPKRepository apkRepository();

    IOauthRepository oauthRepository();

    IAmbassadorRepository ambassadorRepository();

    IActionRepository actionRepository();

    IScheduleRepository scheduleRepository();

    IDownloadRepository downloadRepository();

    IRegisterRepository registerRepository();

    IMessageRepository messageRepository();

    IUpgradeRepository upgradeRepository();

    IRoleRepository roleRepository();

    // IDelegationRepository comes from the same workflow package as the IWorkflowRepository that
    // workflowRepository returns.
    IDelegationRepository delegationRepository();
}
