/*
 * Wires presenters for the profile, settings and company screens by building a graph of
 * javax.inject Providers and placing one presenter into each screen's mPresenter member on
 * request. A caller gets a Builder, supplies an ApplicationComponent (the two modules are
 * optional), and calls build, which constructs MineComponentImpl; its constructor links every
 * provider once, in dependency order. Repositories, data sources and similar services come from
 * the ApplicationComponent through small adapter providers, while view-data objects and presenters
 * come from module factories. Most of these are memoized with DoubleCheck, so screens injected
 * through one component instance share them. Nothing is created until the first inject call asks a
 * provider for its value.
 */
package com.lorbedor.presentation.ui.mine.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.BindEmailFragment_MembersInjector;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment_MembersInjector;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment_MembersInjector;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.module.MineModule;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideBindEmailPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCompanyCheckPendingListPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCompanyInvitationPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCompanyNetworkPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCreateCompanyPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCreateCompanySuccessPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideEditCompanyCardPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideJoinCompanyPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideNewPasswordPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideOwnPushTestPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePasswordVerifyPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePersonalProfilePresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePrivacySettingPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePushSettingsPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSecuritySettingPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSelectDepartmentPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSelectJobsPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSystemSettingPresenterFactory;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The only entry point is the static builder(); the private constructor below means this outer
 * class is never instantiated.
 */
public final class DaggerMineComponent {
  private DaggerMineComponent() {
  }

  /**
   * Each call returns a new Builder with no shared state, so components built from different
   * builders hold separate memoized presenters and view data.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the component's three inputs. Each setter returns this for chaining, and calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    /**
     * Optional input: if it is still null when build runs, a new MineModule is created and stored
     * here.
     */
    private MineModule mineModule;

    /**
     * Optional input, defaulted the same way as mineModule when build runs.
     */
    private ViewDataModule viewDataModule;

    /**
     * Required input and the source of every application-wide service used below. build refuses to
     * continue while this is null.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A null argument fails right away in checkNotNull rather than at build time, so null cannot
     * be used to ask for the default module. To get the default, leave this setter uncalled.
     */
    public Builder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    /**
     * Same null rule as mineModule: passing null throws, and not calling the setter gives a
     * default ViewDataModule at build time.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    /**
     * A null argument throws here. Not calling this setter at all is only caught later, by the
     * requirement check in build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Can be called more than once, and each call returns a new component. The defaulted modules
     * are written back into the builder's fields, so a second build reuses the same MineModule and
     * ViewDataModule instances while still producing separate memoized providers.
     */
    public MineComponent build() {
      // Fills in the default module only when the caller supplied none; a module passed through
      // the setter is kept as is.
      if (mineModule == null) {
        this.mineModule = new MineModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // Throws an exception that names ApplicationComponent if applicationComponent was never set.
      // This is the only input without a default.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The component gets the builder's current values, and the builder is not referenced
      // afterwards, so later setter calls do not affect a component that is already built.
      return new MineComponentImpl(mineModule, viewDataModule, applicationComponent);
    }
  }

  /**
   * Holds one provider per binding. Every field is assigned in initialize during construction and
   * is not reassigned afterwards, so the graph stays fixed for the component's lifetime.
   */
  private static final class MineComponentImpl implements MineComponent {
    private final MineComponentImpl mineComponentImpl = this;

    /**
     * The first of the adapter providers. These only forward to ApplicationComponent on each get,
     * with no caching at this level.
     */
    private Provider<IPassportRepository> passportRepositoryProvider;

    /**
     * The field name is kept as it stands; it matches the useRepository method it calls on
     * ApplicationComponent.
     */
    private Provider<IUserRepository> useRepositoryProvider;

    private Provider<IUserDataSource> userDataSourceProvider;

    /**
     * Memoized, so there is one PassportViewData per component. It is shared by seven presenters:
     * personal profile, security setting, password verify, new password, bind email, edit company
     * card and privacy setting.
     */
    private Provider<PassportViewData> providePassportViewDataProvider;

    /**
     * Every presenter field below is memoized, giving one presenter instance per component no
     * matter how many screens of that type are injected.
     */
    private Provider<IPersonalProfilePresenter> providePersonalProfilePresenterProvider;

    private Provider<IAppParam> appParamProvider;

    private Provider<IContactDataSource> contactDataSourceProvider;

    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<IContactRepository> contactRepositoryProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    /**
     * Not wrapped in DoubleCheck, so each get goes back to the factory. The system setting and
     * pending-list presenters each receive their own ContactPatch result.
     */
    private Provider<ContactPatch> contactPatchProvider;

    private Provider<IChatRepository> chatRepositoryProvider;

    private Provider<IGroupRepository> groupRepositoryProvider;

    private Provider<IChatDataSource> chatDataSourceProvider;

    private Provider<IDownloadInteractor> downloadInteractorProvider;

    /**
     * Memoized ChatViewData shared by the system setting, push settings and own push test
     * presenters.
     */
    private Provider<ChatViewData> provideChatViewDataProvider;

    /**
     * Memoized CompanyViewData, the most widely shared value here. It is passed to ten presenter
     * factories, from system setting through select jobs.
     */
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    private Provider<ISystemSettingPresenter> provideSystemSettingPresenterProvider;

    private Provider<ISecuritySettingPresenter> provideSecuritySettingPresenterProvider;

    private Provider<IPasswordVerifyPresenter> providePasswordVerifyPresenterProvider;

    private Provider<INewPasswordPresenter> provideNewPasswordPresenterProvider;

    private Provider<IBindEmailPresenter> provideBindEmailPresenterProvider;

    private Provider<ICompanyNetworkPresenter> provideCompanyNetworkPresenterProvider;

    private Provider<IOauthRepository> oauthRepositoryProvider;

    /**
     * Memoized OauthViewData shared by the join company and edit company card presenters.
     */
    private Provider<OauthViewData> provideOauthViewDataProvider;

    private Provider<IJoinCompanyPresenter> provideJoinCompanyPresenterProvider;

    /**
     * Not memoized. The edit company card and pending-list presenters each get a separate
     * ContactViewData from the factory.
     */
    private Provider<ContactViewData> contactViewDataProvider;

    private Provider<IEditCompanyCardPresenter> provideEditCompanyCardPresenterProvider;

    private Provider<ICompanyInvitationPresenter> provideCompanyInvitationPresenterProvider;

    private Provider<ICreateCompanyPresenter> provideCreateCompanyPresenterProvider;

    private Provider<IInvitationRepository> invitationRepositoryProvider;

    /**
     * Not memoized, and used only by the create company success presenter.
     */
    private Provider<InvitationViewData> invitationViewDataProvider;

    private Provider<ICreateCompanySuccessPresenter> provideCreateCompanySuccessPresenterProvider;

    /**
     * Memoized CurUserViewData. In this component only the privacy setting presenter consumes it.
     */
    private Provider<CurUserViewData> provideLoginViewDataProvider;

    private Provider<IPrivacySettingPresenter> providePrivacySettingPresenterProvider;

    private Provider<ICompanyCheckPendingListPresenter> provideCompanyCheckPendingListPresenterProvider;

    private Provider<ISelectDepartmentPresenter> provideSelectDepartmentPresenterProvider;

    private Provider<ISelectJobsPresenter> provideSelectJobsPresenterProvider;

    private Provider<IPushSettingsPresenter> providePushSettingsPresenterProvider;

    private Provider<IOwnPushTestPresenter> provideOwnPushTestPresenterProvider;

    /**
     * Runs all linking through initialize. No ApplicationComponent method is called during
     * construction, only later when a provider's get runs.
     */
    private MineComponentImpl(MineModule mineModuleParam,
        ViewDataModule viewDataModuleParam, ApplicationComponent applicationComponent) {

      initialize(mineModuleParam, viewDataModuleParam, applicationComponent);

    }

    /**
     * Line order matters. Each factory receives provider objects at the moment it is created, so
     * every provider passed in must already be assigned above. Moving a line above its inputs
     * would hand in a null field, which fails only later, when a value is first requested.
     */
    private void initialize(final MineModule mineModuleParam,
        final ViewDataModule viewDataModuleParam, final ApplicationComponent applicationComponent) {
      // These adapters store the component reference and nothing more. The passport repository is
      // fetched only when something downstream calls get.
      this.passportRepositoryProvider = new PassportRepositoryProvider(applicationComponent);
      this.useRepositoryProvider = new UseRepositoryProvider(applicationComponent);
      this.userDataSourceProvider = new UserDataSourceProvider(applicationComponent);
      this.appParamProvider = new AppParamProvider(applicationComponent);
      // DoubleCheck makes the first get build the PassportViewData and every later get return that
      // same object. The wrapping has to happen before the presenter lines, because they capture
      // this wrapped provider.
      this.providePassportViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvidePassportViewDataFactory.create(viewDataModuleParam, passportRepositoryProvider, useRepositoryProvider, userDataSourceProvider, appParamProvider));
      // The personal profile presenter takes only passport view data, so it is linked right after
      // that provider exists.
      this.providePersonalProfilePresenterProvider = DoubleCheck.provider(MineModule_ProvidePersonalProfilePresenterFactory.create(mineModuleParam, providePassportViewDataProvider));
      // The contact and company adapters are created here because ContactPatch on the next lines
      // needs all four of them.
      this.contactDataSourceProvider = new ContactDataSourceProvider(applicationComponent);
      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponent);
      this.contactRepositoryProvider = new ContactRepositoryProvider(applicationComponent);
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponent);
      // Left unwrapped, so every get on contactPatchProvider asks the factory again rather than
      // reusing a stored ContactPatch.
      this.contactPatchProvider = ContactPatch_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);
      this.chatRepositoryProvider = new ChatRepositoryProvider(applicationComponent);
      this.groupRepositoryProvider = new GroupRepositoryProvider(applicationComponent);
      this.chatDataSourceProvider = new ChatDataSourceProvider(applicationComponent);
      // The download interactor adapter must be assigned before the chat view data line, which
      // takes it as its fourth input.
      this.downloadInteractorProvider = new DownloadInteractorProvider(applicationComponent);
      // Chat view data draws on four application services, all assigned on the three lines above
      // or on this same block.
      this.provideChatViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideChatViewDataFactory.create(viewDataModuleParam, chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider));
      // Reuses the company data source and repository adapters from 259 and 261 rather than
      // creating new ones, so both paths ask ApplicationComponent for the same bindings.
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam, companyDataSourceProvider, companyRepositoryProvider));
      // The system setting presenter combines an unmemoized ContactPatch with the two memoized
      // view-data providers.
      this.provideSystemSettingPresenterProvider = DoubleCheck.provider(MineModule_ProvideSystemSettingPresenterFactory.create(mineModuleParam, contactPatchProvider, provideChatViewDataProvider, provideCompanyRViewDataProvider));
      // The four presenters on these lines each take only the shared passport view data, so they
      // see the same PassportViewData object within one component.
      this.provideSecuritySettingPresenterProvider = DoubleCheck.provider(MineModule_ProvideSecuritySettingPresenterFactory.create(mineModuleParam, providePassportViewDataProvider));
      this.providePasswordVerifyPresenterProvider = DoubleCheck.provider(MineModule_ProvidePasswordVerifyPresenterFactory.create(mineModuleParam, providePassportViewDataProvider));
      this.provideNewPasswordPresenterProvider = DoubleCheck.provider(MineModule_ProvideNewPasswordPresenterFactory.create(mineModuleParam, providePassportViewDataProvider));
      this.provideBindEmailPresenterProvider = DoubleCheck.provider(MineModule_ProvideBindEmailPresenterFactory.create(mineModuleParam, providePassportViewDataProvider));
      // This is the first of several presenters that depend only on the shared company view data.
      this.provideCompanyNetworkPresenterProvider = DoubleCheck.provider(MineModule_ProvideCompanyNetworkPresenterFactory.create(mineModuleParam, provideCompanyRViewDataProvider));
      // The oauth repository adapter is created just before oauth view data, its only consumer
      // here.
      this.oauthRepositoryProvider = new OauthRepositoryProvider(applicationComponent);
      this.provideOauthViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideOauthViewDataFactory.create(viewDataModuleParam, oauthRepositoryProvider));
      // The join company presenter receives the two memoized view-data providers, so it shares
      // their instances with the edit company card presenter.
      this.provideJoinCompanyPresenterProvider = DoubleCheck.provider(MineModule_ProvideJoinCompanyPresenterFactory.create(mineModuleParam, provideCompanyRViewDataProvider, provideOauthViewDataProvider));
      // Uses chatDataSourceProvider from 265, so this line must stay below it. The resulting
      // provider is unmemoized.
      this.contactViewDataProvider = ContactViewData_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);
      // Takes four inputs. For example, if SecuritySettingActivity was injected first,
      // PassportViewData is already cached, and this presenter's factory receives that same
      // instance on its first get, while ContactViewData is newly built.
      this.provideEditCompanyCardPresenterProvider = DoubleCheck.provider(MineModule_ProvideEditCompanyCardPresenterFactory.create(mineModuleParam, provideCompanyRViewDataProvider, providePassportViewDataProvider, contactViewDataProvider, provideOauthViewDataProvider));
      this.provideCompanyInvitationPresenterProvider = DoubleCheck.provider(MineModule_ProvideCompanyInvitationPresenterFactory.create(mineModuleParam, provideCompanyRViewDataProvider));
      this.provideCreateCompanyPresenterProvider = DoubleCheck.provider(MineModule_ProvideCreateCompanyPresenterFactory.create(mineModuleParam, provideCompanyRViewDataProvider));
      // The invitation repository adapter is needed only by the invitation view data on the next
      // line.
      this.invitationRepositoryProvider = new InvitationRepositoryProvider(applicationComponent);
      // Unmemoized, so a new InvitationViewData comes from the factory whenever its provider is
      // asked.
      this.invitationViewDataProvider = InvitationViewData_Factory.create(invitationRepositoryProvider);
      this.provideCreateCompanySuccessPresenterProvider = DoubleCheck.provider(MineModule_ProvideCreateCompanySuccessPresenterFactory.create(mineModuleParam, provideCompanyRViewDataProvider, invitationViewDataProvider));
      // Shares the user repository and user data source adapters with passport view data but
      // produces a separate memoized CurUserViewData.
      this.provideLoginViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideLoginViewDataFactory.create(viewDataModuleParam, useRepositoryProvider, userDataSourceProvider));
      // Privacy setting is the only presenter that takes two memoized view-data objects from the
      // user side.
      this.providePrivacySettingPresenterProvider = DoubleCheck.provider(MineModule_ProvidePrivacySettingPresenterFactory.create(mineModuleParam, providePassportViewDataProvider, provideLoginViewDataProvider));
      // Receives the shared CompanyViewData plus unmemoized ContactViewData and ContactPatch
      // providers, so its contact objects are not those given to other presenters.
      this.provideCompanyCheckPendingListPresenterProvider = DoubleCheck.provider(MineModule_ProvideCompanyCheckPendingListPresenterFactory.create(mineModuleParam, provideCompanyRViewDataProvider, contactViewDataProvider, contactPatchProvider));
      // The select department and select jobs presenters depend only on company view data, so they
      // follow the same pattern as company network.
      this.provideSelectDepartmentPresenterProvider = DoubleCheck.provider(MineModule_ProvideSelectDepartmentPresenterFactory.create(mineModuleParam, provideCompanyRViewDataProvider));
      this.provideSelectJobsPresenterProvider = DoubleCheck.provider(MineModule_ProvideSelectJobsPresenterFactory.create(mineModuleParam, provideCompanyRViewDataProvider));
      // The push settings and own push test presenters both take the memoized chat view data and
      // therefore share one ChatViewData.
      this.providePushSettingsPresenterProvider = DoubleCheck.provider(MineModule_ProvidePushSettingsPresenterFactory.create(mineModuleParam, provideChatViewDataProvider));
      this.provideOwnPushTestPresenterProvider = DoubleCheck.provider(MineModule_ProvideOwnPushTestPresenterFactory.create(mineModuleParam, provideChatViewDataProvider));
    }

    /**
     * Each public overload forwards to a private helper. Java picks the overload from the
     * argument's static type at compile time, so a subclass passed as its parent type gets the
     * parent's presenter.
     */
    @Override
    public void inject(PersonalProfileActivity personalProfileActivity) {
      injectPersonalProfileActivity(personalProfileActivity);
    }

    @Override
    public void inject(SystemSettingActivity systemSettingActivity) {
      injectSystemSettingActivity(systemSettingActivity);
    }

    @Override
    public void inject(SecuritySettingActivity securitySettingActivity) {
      injectSecuritySettingActivity(securitySettingActivity);
    }

    @Override
    public void inject(PasswordVerifyFragment passwordVerifyFragment) {
      injectPasswordVerifyFragment(passwordVerifyFragment);
    }

    @Override
    public void inject(NewPasswordFragment newPasswordFragment) {
      injectNewPasswordFragment(newPasswordFragment);
    }

    @Override
    public void inject(BindEmailFragment bindEmailFragment) {
      injectBindEmailFragment(bindEmailFragment);
    }

    @Override
    public void inject(CompanyNetworkActivity companyNetworkActivity) {
      injectCompanyNetworkActivity(companyNetworkActivity);
    }

    @Override
    public void inject(JoinCompanyActivity joinCompanyActivity) {
      injectJoinCompanyActivity(joinCompanyActivity);
    }

    @Override
    public void inject(EditCompanyCardActivity editCompanyCardActivity) {
      injectEditCompanyCardActivity(editCompanyCardActivity);
    }

    @Override
    public void inject(CompanyInvitationActivity companyInvitationActivity) {
      injectCompanyInvitationActivity(companyInvitationActivity);
    }

    @Override
    public void inject(CreateCompanyActivity createCompanyActivity) {
      injectCreateCompanyActivity(createCompanyActivity);
    }

    @Override
    public void inject(CreateCompanySuccessActivity createCompanySuccessActivity) {
      injectCreateCompanySuccessActivity(createCompanySuccessActivity);
    }

    @Override
    public void inject(PrivacySettingActivity privacySettingActivity) {
      injectPrivacySettingActivity(privacySettingActivity);
    }

    @Override
    public void inject(CompanyCheckPendingListActivity companyCheckPendingListActivity) {
      injectCompanyCheckPendingListActivity(companyCheckPendingListActivity);
    }

    @Override
    public void inject(SelectDepartmentActivity selectDepartmentActivity) {
      injectSelectDepartmentActivity(selectDepartmentActivity);
    }

    @Override
    public void inject(SelectJobsActivity selectJobsActivity) {
      injectSelectJobsActivity(selectJobsActivity);
    }

    @Override
    public void inject(PushSettingsActivity pushSettingsActivity) {
      injectPushSettingsActivity(pushSettingsActivity);
    }

    @Override
    public void inject(OwnPushTestActivity ownPushTestActivity) {
      injectOwnPushTestActivity(ownPushTestActivity);
    }

    /**
     * On the first call, the DoubleCheck runs the presenter factory, which asks the memoized
     * PassportViewData, which in turn pulls services through the adapters from
     * ApplicationComponent. Later calls on the same component return that presenter again, so a
     * recreated activity receives the earlier instance.
     */
    private PersonalProfileActivity injectPersonalProfileActivity(
        PersonalProfileActivity instance) {
      PersonalProfileActivity_MembersInjector.injectMPresenter(instance, providePersonalProfilePresenterProvider.get());
      return instance;
    }

    /**
     * The first get here may build a ContactPatch through its factory, while chat and company view
     * data come from their memoized wrappers.
     */
    private SystemSettingActivity injectSystemSettingActivity(SystemSettingActivity instance) {
      SystemSettingActivity_MembersInjector.injectMPresenter(instance, provideSystemSettingPresenterProvider.get());
      return instance;
    }

    /**
     * Gets the shared passport-backed presenter; only the presenter itself is cached per screen
     * type, not per activity object.
     */
    private SecuritySettingActivity injectSecuritySettingActivity(SecuritySettingActivity instance) {
      SecuritySettingActivity_MembersInjector.injectMPresenter(instance, provideSecuritySettingPresenterProvider.get());
      return instance;
    }

    /**
     * Fragments are injected the same way as activities: one field set from a memoized provider.
     */
    private PasswordVerifyFragment injectPasswordVerifyFragment(PasswordVerifyFragment instance) {
      PasswordVerifyFragment_MembersInjector.injectMPresenter(instance, providePasswordVerifyPresenterProvider.get());
      return instance;
    }

    /**
     * As with the other password screens, the presenter here wraps the one PassportViewData held
     * by this component.
     */
    private NewPasswordFragment injectNewPasswordFragment(NewPasswordFragment instance) {
      NewPasswordFragment_MembersInjector.injectMPresenter(instance, provideNewPasswordPresenterProvider.get());
      return instance;
    }

    /**
     * Returns the same instance it was given; the public inject method ignores the return value.
     */
    private BindEmailFragment injectBindEmailFragment(BindEmailFragment instance) {
      BindEmailFragment_MembersInjector.injectMPresenter(instance, provideBindEmailPresenterProvider.get());
      return instance;
    }

    /**
     * If no other company screen has been injected yet, this is what first builds the shared
     * CompanyViewData.
     */
    private CompanyNetworkActivity injectCompanyNetworkActivity(CompanyNetworkActivity instance) {
      CompanyNetworkActivity_MembersInjector.injectMPresenter(instance, provideCompanyNetworkPresenterProvider.get());
      return instance;
    }

    /**
     * Pulls both company and oauth view data. Whichever screen asks first triggers their
     * construction.
     */
    private JoinCompanyActivity injectJoinCompanyActivity(JoinCompanyActivity instance) {
      JoinCompanyActivity_MembersInjector.injectMPresenter(instance, provideJoinCompanyPresenterProvider.get());
      return instance;
    }

    /**
     * The most heavily wired presenter here. Its first get touches four view-data providers and
     * may reach several ApplicationComponent services.
     */
    private EditCompanyCardActivity injectEditCompanyCardActivity(
        EditCompanyCardActivity instance) {
      EditCompanyCardActivity_MembersInjector.injectMPresenter(instance, provideEditCompanyCardPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter depends only on company view data, so injection costs little once that is
     * cached.
     */
    private CompanyInvitationActivity injectCompanyInvitationActivity(
        CompanyInvitationActivity instance) {
      CompanyInvitationActivity_MembersInjector.injectMPresenter(instance, provideCompanyInvitationPresenterProvider.get());
      return instance;
    }

    /**
     * Shares the company view data instance with every other company screen injected through this
     * component.
     */
    private CreateCompanyActivity injectCreateCompanyActivity(CreateCompanyActivity instance) {
      CreateCompanyActivity_MembersInjector.injectMPresenter(instance, provideCreateCompanyPresenterProvider.get());
      return instance;
    }

    /**
     * The first get builds a fresh InvitationViewData, because that provider is unmemoized.
     */
    private CreateCompanySuccessActivity injectCreateCompanySuccessActivity(
        CreateCompanySuccessActivity instance) {
      CreateCompanySuccessActivity_MembersInjector.injectMPresenter(instance, provideCreateCompanySuccessPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter receives both the passport view data and the user view data built from the
     * same user adapters.
     */
    private PrivacySettingActivity injectPrivacySettingActivity(PrivacySettingActivity instance) {
      PrivacySettingActivity_MembersInjector.injectMPresenter(instance, providePrivacySettingPresenterProvider.get());
      return instance;
    }

    /**
     * Injection here creates its own ContactViewData and ContactPatch on the presenter's first
     * build; after that the presenter itself is reused.
     */
    private CompanyCheckPendingListActivity injectCompanyCheckPendingListActivity(
        CompanyCheckPendingListActivity instance) {
      CompanyCheckPendingListActivity_MembersInjector.injectMPresenter(instance, provideCompanyCheckPendingListPresenterProvider.get());
      return instance;
    }

    /**
     * A plain lookup once company view data exists.
     */
    private SelectDepartmentActivity injectSelectDepartmentActivity(
        SelectDepartmentActivity instance) {
      SelectDepartmentActivity_MembersInjector.injectMPresenter(instance, provideSelectDepartmentPresenterProvider.get());
      return instance;
    }

    /**
     * Same pattern as select department: one memoized presenter over the shared company view data.
     */
    private SelectJobsActivity injectSelectJobsActivity(SelectJobsActivity instance) {
      SelectJobsActivity_MembersInjector.injectMPresenter(instance, provideSelectJobsPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter wraps the same ChatViewData used by the system setting and own push test
     * screens.
     */
    private PushSettingsActivity injectPushSettingsActivity(PushSettingsActivity instance) {
      PushSettingsActivity_MembersInjector.injectMPresenter(instance, providePushSettingsPresenterProvider.get());
      return instance;
    }

    /**
     * Uses the same chat view data as push settings, so state held there is visible to both
     * screens.
     */
    private OwnPushTestActivity injectOwnPushTestActivity(OwnPushTestActivity instance) {
      OwnPushTestActivity_MembersInjector.injectMPresenter(instance, provideOwnPushTestPresenterProvider.get());
      return instance;
    }

    /**
     * Each adapter asks ApplicationComponent again on every get, and checkNotNullFromComponent
     * throws if that method returns null. Memoized view data above keeps the first service it
     * received, so a different object returned later by ApplicationComponent is not seen by view
     * data that is already built.
     */
    private static final class PassportRepositoryProvider implements Provider<IPassportRepository> {
      private final ApplicationComponent applicationComponent;

      PassportRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IPassportRepository get() {
        // Called only when passport view data is first built, which happens through its
        // DoubleCheck.
        return Preconditions.checkNotNullFromComponent(applicationComponent.passportRepository());
      }
    }

    /**
     * Serves both passport view data and login view data, so ApplicationComponent may be asked
     * twice, once per consumer.
     */
    private static final class UseRepositoryProvider implements Provider<IUserRepository> {
      private final ApplicationComponent applicationComponent;

      UseRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IUserRepository get() {
        // The method name on ApplicationComponent is used as it stands.
        return Preconditions.checkNotNullFromComponent(applicationComponent.useRepository());
      }
    }

    /**
     * Also shared by passport and login view data, so each of them triggers its own call.
     */
    private static final class UserDataSourceProvider implements Provider<IUserDataSource> {
      private final ApplicationComponent applicationComponent;

      UserDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IUserDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.userDataSource());
      }
    }

    /**
     * Only passport view data uses this parameter provider.
     */
    private static final class AppParamProvider implements Provider<IAppParam> {
      private final ApplicationComponent applicationComponent;

      AppParamProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IAppParam get() {
        // A null from appParam fails here rather than later inside the view data.
        return Preconditions.checkNotNullFromComponent(applicationComponent.appParam());
      }
    }

    /**
     * Feeds ContactPatch and ContactViewData. Because both are unmemoized, this adapter can be
     * asked again each time either one is rebuilt.
     */
    private static final class ContactDataSourceProvider implements Provider<IContactDataSource> {
      private final ApplicationComponent applicationComponent;

      ContactDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IContactDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.contactDataSource());
      }
    }

    /**
     * Used by three consumers (ContactPatch, company view data and ContactViewData), so
     * ApplicationComponent can see repeated calls.
     */
    private static final class CompanyDataSourceProvider implements Provider<ICompanyDataSource> {
      private final ApplicationComponent applicationComponent;

      CompanyDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ICompanyDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.companyDataSource());
      }
    }

    /**
     * Used by ContactPatch and ContactViewData, both rebuilt on demand.
     */
    private static final class ContactRepositoryProvider implements Provider<IContactRepository> {
      private final ApplicationComponent applicationComponent;

      ContactRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IContactRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.contactRepository());
      }
    }

    /**
     * Used by ContactPatch and company view data.
     */
    private static final class CompanyRepositoryProvider implements Provider<ICompanyRepository> {
      private final ApplicationComponent applicationComponent;

      CompanyRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ICompanyRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.companyRepository());
      }
    }

    /**
     * Read once per component, when chat view data is first built.
     */
    private static final class ChatRepositoryProvider implements Provider<IChatRepository> {
      private final ApplicationComponent applicationComponent;

      ChatRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IChatRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.chatRepository());
      }
    }

    /**
     * Read only through chat view data.
     */
    private static final class GroupRepositoryProvider implements Provider<IGroupRepository> {
      private final ApplicationComponent applicationComponent;

      GroupRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IGroupRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.groupRepository());
      }
    }

    /**
     * Shared by chat view data and the unmemoized ContactViewData.
     */
    private static final class ChatDataSourceProvider implements Provider<IChatDataSource> {
      private final ApplicationComponent applicationComponent;

      ChatDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IChatDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.chatDataSource());
      }
    }

    /**
     * Its only consumer is chat view data.
     */
    private static final class DownloadInteractorProvider implements Provider<IDownloadInteractor> {
      private final ApplicationComponent applicationComponent;

      DownloadInteractorProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IDownloadInteractor get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.downloadInteractor());
      }
    }

    /**
     * Its only consumer is oauth view data, which keeps the first repository it gets.
     */
    private static final class OauthRepositoryProvider implements Provider<IOauthRepository> {
      private final ApplicationComponent applicationComponent;

      OauthRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IOauthRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.oauthRepository());
      }
    }

    /**
     * Feeds the unmemoized InvitationViewData, so it is asked again whenever that view data is
     * rebuilt.
     */
    private static final class InvitationRepositoryProvider implements Provider<IInvitationRepository> {
      private final ApplicationComponent applicationComponent;

      InvitationRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IInvitationRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.invitationRepository());
      }
    }
  }
}
