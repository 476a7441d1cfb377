/*
 * Builds the dependency graph for the address-book screens. A Builder collects two optional
 * modules and a required ApplicationComponent, and build() turns them into an
 * AddressBookComponentImpl. The implementation's initialize step creates one javax.inject Provider
 * per dependency: repositories and data sources come from the ApplicationComponent, view-data
 * objects are composed from those, and every presenter plus several view-data objects are wrapped
 * in DoubleCheck so each is created once per component, on first use. Each inject(...) overload
 * gives one screen its presenter by calling that presenter provider's get() and passing the result
 * to the screen's MembersInjector helper. A screen must be injected before it touches its
 * presenter, and all screens injected through one component share the cached instances.
 */
package com.lorbedor.presentation.ui.addressbook.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideSearchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData_Factory;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData_Factory;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookApplicationPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IExternalUserAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideAddressBookPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideAddressBookSelectPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideAddressbookSearchPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideChooseCompanyPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideCompanyColleaguePresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideCompanyPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactAddPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactDetailPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactMoreInfoPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactSearchPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideDepartmentContactListPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideDepartmentContactPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupCreatePresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupDetailPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupMemberPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupMemberSelectPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupSettingPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteContactsPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteExtendPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteOtherPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteRecordsPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideMyContactFilterPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideMyContactPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideMyGroupPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideNewContactPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideQRScannerPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideSendAddressPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideSendApplyVerifyPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideSendWifiPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideUsingLinksPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProviderCompanyGroupPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProviderIAddressBookApplicationPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProviderIExternalUserAddressBookPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProviderOtherCollaboratorsPresenterFactory;
import com.lorbedor.presentation.ui.app.NFCReaderActivity;
import com.lorbedor.presentation.ui.app.NFCReaderActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This outer class is never instantiated because its constructor is private. It only hosts the
 * static builder() entry point, the Builder and the private implementation class.
 */
public final class DaggerAddressBookComponent {
  private DaggerAddressBookComponent() {
  }

  /**
   * Each call returns a new Builder with no modules and no application component set, so separate
   * builders never share state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the inputs for a component until build() is called. The setters may be called in any
   * order and any number of times; the last value passed wins.
   */
  public static final class Builder {
    /**
     * This stays null until its setter is called. build() replaces null with a default
     * AddressBookModule and stores it back in this field, so a second build() from the same
     * Builder reuses that same module instance.
     */
    private AddressBookModule addressBookModule;

    /**
     * Like the address-book module, this is optional and gets a default ViewDataModule on the
     * first build(). That default is then kept here for any later builds.
     */
    private ViewDataModule viewDataModule;

    /**
     * This is the only required input. It has no default, and build() fails if it was never set.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException for a null argument, so passing null cannot clear a
     * module that was set earlier. To use the default module, leave this setter uncalled.
     */
    public Builder addressBookModule(AddressBookModule addressBookModule) {
      this.addressBookModule = Preconditions.checkNotNull(addressBookModule);
      return this;
    }

    /**
     * This follows the same rule as the address-book module setter: null is rejected with
     * NullPointerException, and the latest non-null module replaces any earlier one.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    /**
     * The application component supplies every repository, data source and app-wide object this
     * component bridges to. Only the reference is stored; it is read later, each time a bridging
     * provider's get() runs.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Fills in the defaults, checks the required input, then creates the implementation. For
     * example, builder().applicationComponent(app).build() gets a new AddressBookModule and a new
     * ViewDataModule. builder().build() with no application component throws IllegalStateException
     * from checkBuilderRequirement before any provider is created.
     */
    public AddressBookComponent build() {
      if (addressBookModule == null) {
        this.addressBookModule = new AddressBookModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each call creates a separate implementation with its own DoubleCheck caches. Two
      // components built from one Builder therefore share the modules and the application
      // component, but not their presenter or scoped view-data instances.
      return new AddressBookComponentImpl(addressBookModule, viewDataModule, applicationComponent);
    }
  }

  /**
   * Owns every provider for the lifetime of one component. The fields are assigned once, inside
   * initialize() during construction, and after that the inject methods only read them. The cached
   * presenters and view data live as long as this object is reachable.
   */
  private static final class AddressBookComponentImpl implements AddressBookComponent {
    private final AddressBookComponentImpl addressBookComponentImpl = this;

    /**
     * Company data feeds the company view data, the contact view data, the address-book presenter
     * and ContactPatch. Each of those factories is created after this field is assigned.
     */
    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    /**
     * This provider is wrapped in DoubleCheck, so one CompanyViewData is created on the first
     * get() and then returned to every presenter factory that takes it. Those presenters therefore
     * share a single company view-data object per component.
     */
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    private Provider<IContactDataSource> contactDataSourceProvider;

    private Provider<IContactRepository> contactRepositoryProvider;

    private Provider<IChatDataSource> chatDataSourceProvider;

    /**
     * This provider is not wrapped in DoubleCheck, so the component keeps no cached
     * ContactViewData of its own. Each presenter factory that takes it receives whatever
     * ContactViewData_Factory yields at the moment that presenter is built.
     */
    private Provider<ContactViewData> contactViewDataProvider;

    private Provider<IGroupRepository> groupRepositoryProvider;

    private Provider<IGroupDataSource> groupDataSourceProvider;

    /**
     * Group view data is also left unwrapped. Caching here comes only from the DoubleCheck around
     * each presenter that takes it.
     */
    private Provider<GroupViewData> groupViewDataProvider;

    /**
     * Every presenter provider is DoubleCheck-wrapped in initialize(). The first injection of a
     * screen builds its presenter, and later injections of the same screen type through this
     * component get the same presenter back.
     */
    private Provider<IAddressBookPresenter> provideAddressBookPresenterProvider;

    private Provider<IInvitationRepository> invitationRepositoryProvider;

    /**
     * Invitation view data is unscoped. It is passed to the company, QR-scanner, invite,
     * invite-contacts, using-links, invite-records, contact-search, group-setting and group-member
     * presenters.
     */
    private Provider<InvitationViewData> invitationViewDataProvider;

    private Provider<ICompanyPresenter> provideCompanyPresenterProvider;

    private Provider<IMyContactPresenter> provideMyContactPresenterProvider;

    private Provider<IWorksheetRepository> worksheetRepositoryProvider;

    private Provider<IDiscussionRepository> discussionRepositoryProvider;

    /**
     * The global entity is fetched from the application component on every get(). Only the
     * worksheet view data takes it.
     */
    private Provider<GlobalEntity> globalEntityProvider;

    /**
     * Typed as IAppDataSource but filled from applicationComponent.previewAppDataSource(). Only
     * the worksheet view data consumes it.
     */
    private Provider<IAppDataSource> previewAppDataSourceProvider;

    private Provider<ILangInfoDataSource> langinfoDataSourceProvider;

    /**
     * Worksheet view data is scoped and shared by two presenters: the QR scanner and the
     * address-book search presenter.
     */
    private Provider<WorksheetViewData> provideWorksheetViewDataProvider;

    private Provider<IWorkflowRepository> workflowRepositoryProvider;

    private Provider<WorkflowViewData> provideWorkflowViewDataProvider;

    /**
     * Two screens are injected from this one provider, NFCReaderActivity and
     * QRCodeScannerActivity. Within one component they receive the same IQRScannerPresenter
     * instance.
     */
    private Provider<IQRScannerPresenter> provideQRScannerPresenterProvider;

    private Provider<IMyGroupPresenter> provideMyGroupPresenterProvider;

    private Provider<INewContactPresenter> provideNewContactPresenterProvider;

    private Provider<IContactDetailPresenter> provideContactDetailPresenterProvider;

    private Provider<IContactMoreInfoPresenter> provideContactMoreInfoPresenterProvider;

    private Provider<IInviteExtendPresenter> provideInviteExtendPresenterProvider;

    private Provider<IContactSearchPresenter> provideContactSearchPresenterProvider;

    /**
     * ContactPatch is unscoped, and only the invite-contacts presenter takes it.
     */
    private Provider<ContactPatch> contactPatchProvider;

    private Provider<IInviteContactsPresenter> provideInviteContactsPresenterProvider;

    private Provider<IInviteOtherPresenter> provideInviteOtherPresenterProvider;

    private Provider<IUsingLinksPresenter> provideUsingLinksPresenterProvider;

    private Provider<IInviteRecordsPresenter> provideInviteRecordsPresenterProvider;

    private Provider<IGroupDetailPresenter> provideGroupDetailPresenterProvider;

    private Provider<IGroupMemberSelectPresenter> provideGroupMemberSelectPresenterProvider;

    private Provider<IGroupCreatePresenter> provideGroupCreatePresenterProvider;

    private Provider<IChooseCompanyPresenter> provideChooseCompanyPresenterProvider;

    private Provider<IRoleRepository> roleRepositoryProvider;

    private Provider<RoleViewData> roleViewDataProvider;

    private Provider<ICompanyColleaguePresenter> provideCompanyColleaguePresenterProvider;

    private Provider<ICompanyGroupPresenter> providerCompanyGroupPresenterProvider;

    private Provider<IChatRepository> chatRepositoryProvider;

    private Provider<IDownloadInteractor> downloadInteractorProvider;

    /**
     * Chat view data is scoped, and only the group-setting presenter takes it.
     */
    private Provider<ChatViewData> provideChatViewDataProvider;

    private Provider<IGroupSettingPresenter> provideGroupSettingPresenterProvider;

    private Provider<IDepartmentContactPresenter> provideDepartmentContactPresenterProvider;

    private Provider<IContactAddPresenter> provideContactAddPresenterProvider;

    private Provider<IAppParam> appParamProvider;

    private Provider<IUserDataSource> userDataSourceProvider;

    private Provider<IPassportRepository> passportRepositoryProvider;

    /**
     * Holds an IUserRepository obtained from applicationComponent.useRepository(). Only the
     * passport view data uses it.
     */
    private Provider<IUserRepository> useRepositoryProvider;

    /**
     * Passport view data is scoped, and the send-apply-verify presenter is its only consumer.
     */
    private Provider<PassportViewData> providePassportViewDataProvider;

    private Provider<ISendApplyVerifyPresenter> provideSendApplyVerifyPresenterProvider;

    private Provider<IAddressBookSelectPresenter> provideAddressBookSelectPresenterProvider;

    /**
     * Group-member view data is unscoped and built from the group repository alone. Only the
     * group-member presenter takes it.
     */
    private Provider<GroupMemberViewData> groupMemberViewDataProvider;

    private Provider<IGroupMemberPresenter> provideGroupMemberPresenterProvider;

    private Provider<IMyContactFilterPresenter> provideMyContactFilterPresenterProvider;

    private Provider<ISearchRepository> searchRepositoryProvider;

    /**
     * Search view data is scoped and feeds only the address-book search presenter.
     */
    private Provider<SearchViewData> provideSearchViewDataProvider;

    private Provider<IAddressbookSearchPresenter> provideAddressbookSearchPresenterProvider;

    private Provider<ISendWifiPresenter> provideSendWifiPresenterProvider;

    private Provider<ISendAddressPresenter> provideSendAddressPresenterProvider;

    private Provider<IDepartmentContactListPresenter> provideDepartmentContactListPresenterProvider;

    private Provider<IOtherCollaboratorsPresenter> providerOtherCollaboratorsPresenterProvider;

    private Provider<IExternalUserAddressBookPresenter> providerIExternalUserAddressBookPresenterProvider;

    private Provider<IAddressBookApplicationPresenter> providerIAddressBookApplicationPresenterProvider;

    /**
     * The constructor does nothing besides calling initialize(). The bridging providers created
     * there only store the application component reference, and each DoubleCheck wrapper defers
     * building its instance until its first get().
     */
    private AddressBookComponentImpl(AddressBookModule addressBookModule,
        ViewDataModule viewDataModule, ApplicationComponent applicationComponent) {

      initialize(addressBookModule, viewDataModule, applicationComponent);
    }

    /**
     * Assigns every provider field in dependency order. Factories receive Provider objects rather
     * than values, so each provider passed to a factory must already be assigned. Moving a line
     * above the assignment of one of its inputs would hand that factory a null provider.
     */
    private void initialize(final AddressBookModule addressBookModule,
        final ViewDataModule viewDataModule, final ApplicationComponent applicationComponent) {
      // The company data source and company repository come first because the company view data,
      // created right after them, takes both.
      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponent);
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponent);
      // The company view data is created through ViewDataModule and cached by DoubleCheck. Later
      // factories receive this same wrapper, so every presenter that takes company view data gets
      // the single cached instance.
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
      this.contactDataSourceProvider = new ContactDataSourceProvider(applicationComponent);
      this.contactRepositoryProvider = new ContactRepositoryProvider(applicationComponent);
      // The chat data source is assigned before the contact, group and chat view data, because all
      // three take it.
      this.chatDataSourceProvider = new ChatDataSourceProvider(applicationComponent);
      // Contact view data takes the contact data source, the company data source, the contact
      // repository and the chat data source, in that order. It is left unscoped, unlike the
      // company view data.
      this.contactViewDataProvider = ContactViewData_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);
      this.groupRepositoryProvider = new GroupRepositoryProvider(applicationComponent);
      this.groupDataSourceProvider = new GroupDataSourceProvider(applicationComponent);
      // Group view data is composed from the group repository, the group data source and the
      // shared chat data source.
      this.groupViewDataProvider = GroupViewData_Factory.create(groupRepositoryProvider, groupDataSourceProvider, chatDataSourceProvider);
      // The address-book presenter combines company, contact and group view data with the raw
      // company data source.
      this.provideAddressBookPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideAddressBookPresenterFactory.create(addressBookModule, provideCompanyRViewDataProvider, contactViewDataProvider, groupViewDataProvider, companyDataSourceProvider));
      this.invitationRepositoryProvider = new InvitationRepositoryProvider(applicationComponent);
      // Invitation view data wraps only the invitation repository. Because it is unscoped, each
      // presenter built with it gets its own value from the factory.
      this.invitationViewDataProvider = InvitationViewData_Factory.create(invitationRepositoryProvider);
      // The company presenter takes contact and invitation view data. It does not take the company
      // view data.
      this.provideCompanyPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideCompanyPresenterFactory.create(addressBookModule, contactViewDataProvider, invitationViewDataProvider));
      this.provideMyContactPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideMyContactPresenterFactory.create(addressBookModule, contactViewDataProvider));
      // The five inputs of the worksheet view data are bridged here, before the worksheet factory
      // that takes them.
      this.worksheetRepositoryProvider = new WorksheetRepositoryProvider(applicationComponent);
      this.discussionRepositoryProvider = new DiscussionRepositoryProvider(applicationComponent);
      this.globalEntityProvider = new GlobalEntityProvider(applicationComponent);
      this.previewAppDataSourceProvider = new PreviewAppDataSourceProvider(applicationComponent);
      this.langinfoDataSourceProvider = new LanginfoDataSourceProvider(applicationComponent);
      // Worksheet view data is built through ViewDataModule from the worksheet and discussion
      // repositories, the global entity, the preview app data source and the language-info data
      // source.
      this.provideWorksheetViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorksheetViewDataFactory.create(viewDataModule, worksheetRepositoryProvider, discussionRepositoryProvider, globalEntityProvider, previewAppDataSourceProvider, langinfoDataSourceProvider));
      this.workflowRepositoryProvider = new WorkflowRepositoryProvider(applicationComponent);
      // Workflow view data is scoped but used only by the QR-scanner presenter.
      this.provideWorkflowViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorkflowViewDataFactory.create(viewDataModule, workflowRepositoryProvider));
      // The QR-scanner presenter gathers four view-data providers: invitation, company, worksheet
      // and workflow. All four must be assigned above this line.
      this.provideQRScannerPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideQRScannerPresenterFactory.create(addressBookModule, invitationViewDataProvider, provideCompanyRViewDataProvider, provideWorksheetViewDataProvider, provideWorkflowViewDataProvider));
      // The my-group presenter pairs unscoped group view data with the shared company view data.
      this.provideMyGroupPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideMyGroupPresenterFactory.create(addressBookModule, groupViewDataProvider, provideCompanyRViewDataProvider));
      this.provideNewContactPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideNewContactPresenterFactory.create(addressBookModule, contactViewDataProvider));
      this.provideContactDetailPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideContactDetailPresenterFactory.create(addressBookModule, contactViewDataProvider, provideCompanyRViewDataProvider));
      this.provideContactMoreInfoPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideContactMoreInfoPresenterFactory.create(addressBookModule, contactViewDataProvider));
      this.provideInviteExtendPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideInviteExtendPresenterFactory.create(addressBookModule, invitationViewDataProvider, provideCompanyRViewDataProvider));
      // The contact-search presenter takes contact and invitation view data, in the same pairing
      // as the company presenter.
      this.provideContactSearchPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideContactSearchPresenterFactory.create(addressBookModule, contactViewDataProvider, invitationViewDataProvider));
      // ContactPatch is built from both the contact and company data sources and both
      // repositories. It is assigned just before its only consumer.
      this.contactPatchProvider = ContactPatch_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);
      // The invite-contacts presenter is the only one that takes ContactPatch, alongside
      // invitation view data.
      this.provideInviteContactsPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideInviteContactsPresenterFactory.create(addressBookModule, invitationViewDataProvider, contactPatchProvider));
      // This factory takes only the module, so the invite-other presenter has no view-data
      // dependencies from this component.
      this.provideInviteOtherPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideInviteOtherPresenterFactory.create(addressBookModule));
      this.provideUsingLinksPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideUsingLinksPresenterFactory.create(addressBookModule, invitationViewDataProvider));
      this.provideInviteRecordsPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideInviteRecordsPresenterFactory.create(addressBookModule, invitationViewDataProvider));
      // The group-detail, group-member-select and group-create presenters all take group view
      // data. The detail and create presenters also take the shared company view data.
      this.provideGroupDetailPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideGroupDetailPresenterFactory.create(addressBookModule, groupViewDataProvider, provideCompanyRViewDataProvider));
      this.provideGroupMemberSelectPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideGroupMemberSelectPresenterFactory.create(addressBookModule, groupViewDataProvider));
      this.provideGroupCreatePresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideGroupCreatePresenterFactory.create(addressBookModule, groupViewDataProvider, provideCompanyRViewDataProvider));
      this.provideChooseCompanyPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideChooseCompanyPresenterFactory.create(addressBookModule, provideCompanyRViewDataProvider));
      // Role data is bridged here, right before the role view data that wraps it.
      this.roleRepositoryProvider = new RoleRepositoryProvider(applicationComponent);
      this.roleViewDataProvider = RoleViewData_Factory.create(roleRepositoryProvider);
      // The company-colleague presenter takes the widest mix: contact, group, company and role
      // view data.
      this.provideCompanyColleaguePresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideCompanyColleaguePresenterFactory.create(addressBookModule, contactViewDataProvider, groupViewDataProvider, provideCompanyRViewDataProvider, roleViewDataProvider));
      // This factory takes group view data before contact view data, the reverse of the colleague
      // presenter's order.
      this.providerCompanyGroupPresenterProvider = DoubleCheck.provider(AddressBookModule_ProviderCompanyGroupPresenterFactory.create(addressBookModule, groupViewDataProvider, contactViewDataProvider));
      // The chat repository and download interactor are bridged only to feed the chat view data
      // created next.
      this.chatRepositoryProvider = new ChatRepositoryProvider(applicationComponent);
      this.downloadInteractorProvider = new DownloadInteractorProvider(applicationComponent);
      // Chat view data combines the chat and group repositories, the chat data source and the
      // download interactor, and is cached by DoubleCheck.
      this.provideChatViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideChatViewDataFactory.create(viewDataModule, chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider));
      // The group-setting presenter takes group, chat, invitation and company view data.
      this.provideGroupSettingPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideGroupSettingPresenterFactory.create(addressBookModule, groupViewDataProvider, provideChatViewDataProvider, invitationViewDataProvider, provideCompanyRViewDataProvider));
      this.provideDepartmentContactPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideDepartmentContactPresenterFactory.create(addressBookModule, contactViewDataProvider));
      // This factory takes only the module, like the invite-other presenter.
      this.provideContactAddPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideContactAddPresenterFactory.create(addressBookModule));
      // The four passport inputs are bridged here: app parameters, user data source, passport
      // repository and user repository.
      this.appParamProvider = new AppParamProvider(applicationComponent);
      this.userDataSourceProvider = new UserDataSourceProvider(applicationComponent);
      this.passportRepositoryProvider = new PassportRepositoryProvider(applicationComponent);
      this.useRepositoryProvider = new UseRepositoryProvider(applicationComponent);
      // The argument order is passport repository, user repository, user data source, then app
      // parameters, which differs from the order the providers were assigned in.
      this.providePassportViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvidePassportViewDataFactory.create(viewDataModule, passportRepositoryProvider, useRepositoryProvider, userDataSourceProvider, appParamProvider));
      // The send-apply-verify presenter pairs contact view data with the scoped passport view
      // data.
      this.provideSendApplyVerifyPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideSendApplyVerifyPresenterFactory.create(addressBookModule, contactViewDataProvider, providePassportViewDataProvider));
      this.provideAddressBookSelectPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideAddressBookSelectPresenterFactory.create(addressBookModule, contactViewDataProvider));
      // Group-member view data reuses the group repository provider already assigned for group
      // view data.
      this.groupMemberViewDataProvider = GroupMemberViewData_Factory.create(groupRepositoryProvider);
      // The group-member presenter takes group, group-member and invitation view data.
      this.provideGroupMemberPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideGroupMemberPresenterFactory.create(addressBookModule, groupViewDataProvider, groupMemberViewDataProvider, invitationViewDataProvider));
      this.provideMyContactFilterPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideMyContactFilterPresenterFactory.create(addressBookModule, provideCompanyRViewDataProvider));
      this.searchRepositoryProvider = new SearchRepositoryProvider(applicationComponent);
      // Search view data is DoubleCheck-wrapped and built from the search repository only.
      this.provideSearchViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideSearchViewDataFactory.create(viewDataModule, searchRepositoryProvider));
      // The address-book search presenter takes contact view data, search view data and the
      // worksheet view data it shares with the QR scanner.
      this.provideAddressbookSearchPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideAddressbookSearchPresenterFactory.create(addressBookModule, contactViewDataProvider, provideSearchViewDataProvider, provideWorksheetViewDataProvider));
      // The send-wifi and send-address presenters each take only the shared company view data.
      this.provideSendWifiPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideSendWifiPresenterFactory.create(addressBookModule, provideCompanyRViewDataProvider));
      this.provideSendAddressPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideSendAddressPresenterFactory.create(addressBookModule, provideCompanyRViewDataProvider));
      // The department-contact-list, other-collaborators and external-user presenters each take
      // only contact view data. Each is scoped separately, so they do not share one presenter.
      this.provideDepartmentContactListPresenterProvider = DoubleCheck.provider(AddressBookModule_ProvideDepartmentContactListPresenterFactory.create(addressBookModule, contactViewDataProvider));
      this.providerOtherCollaboratorsPresenterProvider = DoubleCheck.provider(AddressBookModule_ProviderOtherCollaboratorsPresenterFactory.create(addressBookModule, contactViewDataProvider));
      this.providerIExternalUserAddressBookPresenterProvider = DoubleCheck.provider(AddressBookModule_ProviderIExternalUserAddressBookPresenterFactory.create(addressBookModule, contactViewDataProvider));
      // The address-book application presenter takes only the shared company view data.
      this.providerIAddressBookApplicationPresenterProvider = DoubleCheck.provider(AddressBookModule_ProviderIAddressBookApplicationPresenterFactory.create(addressBookModule, provideCompanyRViewDataProvider));
    }

    /**
     * NFCReaderActivity is injected from the QR-scanner presenter provider, the same one
     * QRCodeScannerActivity uses.
     */
    @Override
    public void inject(NFCReaderActivity activity) {
      injectNFCReaderActivity(activity);
    }

    /**
     * The body is empty, so calling this leaves QRScanActivity unchanged. This component assigns
     * it no presenter.
     */
    @Override
    public void inject(QRScanActivity activity) {
    }

    /**
     * As with QRScanActivity, this overload injects nothing into SearAddressActivity.
     */
    @Override
    public void inject(SearAddressActivity activity) {
    }

    /**
     * Each non-empty inject overload forwards to a private helper with a matching name. The
     * helper's return value is ignored because injection happens in place on the passed instance.
     */
    @Override
    public void inject(AddressBookFragment fragment) {
      injectAddressBookFragment(fragment);
    }

    @Override
    public void inject(CompanyFragment fragment) {
      injectCompanyFragment(fragment);
    }

    @Override
    public void inject(MyContactFragment fragment) {
      injectMyContactFragment(fragment);
    }

    @Override
    public void inject(MyGroupFragment fragment) {
      injectMyGroupFragment(fragment);
    }

    @Override
    public void inject(NewContactActivity activity) {
      injectNewContactActivity(activity);
    }

    @Override
    public void inject(ContactDetailActivity activity) {
      injectContactDetailActivity(activity);
    }

    @Override
    public void inject(ContactMoreInfoActivity activity) {
      injectContactMoreInfoActivity(activity);
    }

    @Override
    public void inject(InviteExtendFragment fragment) {
      injectInviteExtendFragment(fragment);
    }

    @Override
    public void inject(ContactSearchFragment fragment) {
      injectContactSearchFragment(fragment);
    }

    @Override
    public void inject(InviteContactsFragment fragment) {
      injectInviteContactsFragment(fragment);
    }

    /**
     * This overload uses the same presenter provider as the NFC reader overload.
     */
    @Override
    public void inject(QRCodeScannerActivity activity) {
      injectQRCodeScannerActivity(activity);
    }

    @Override
    public void inject(InviteOtherActivity activity) {
      injectInviteOtherActivity(activity);
    }

    @Override
    public void inject(UsingLinksActivity activity) {
      injectUsingLinksActivity(activity);
    }

    @Override
    public void inject(InviteRecordsActivity activity) {
      injectInviteRecordsActivity(activity);
    }

    @Override
    public void inject(GroupDetailActivity activity) {
      injectGroupDetailActivity(activity);
    }

    @Override
    public void inject(GroupMemberSelectFragment fragment) {
      injectGroupMemberSelectFragment(fragment);
    }

    @Override
    public void inject(GroupCreateActivity activity) {
      injectGroupCreateActivity(activity);
    }

    @Override
    public void inject(ChooseCompanyActivity activity) {
      injectChooseCompanyActivity(activity);
    }

    @Override
    public void inject(CompanyColleagueFragment fragment) {
      injectCompanyColleagueFragment(fragment);
    }

    @Override
    public void inject(CompanyGroupFragment fragment) {
      injectCompanyGroupFragment(fragment);
    }

    @Override
    public void inject(GroupSettingActivity activity) {
      injectGroupSettingActivity(activity);
    }

    @Override
    public void inject(DepartmentContactFragment fragment) {
      injectDepartmentContactFragment(fragment);
    }

    @Override
    public void inject(ContactAddActivity activity) {
      injectContactAddActivity(activity);
    }

    @Override
    public void inject(SendApplyVerifyActivity activity) {
      injectSendApplyVerifyActivity(activity);
    }

    @Override
    public void inject(AddressBookSelectActivity activity) {
      injectAddressBookSelectActivity(activity);
    }

    @Override
    public void inject(GroupMemberActivity activity) {
      injectGroupMemberActivity(activity);
    }

    @Override
    public void inject(MyContactFilterFragment fragment) {
      injectMyContactFilterFragment(fragment);
    }

    @Override
    public void inject(AddressBookSearchFragment fragment) {
      injectAddressBookSearchFragment(fragment);
    }

    @Override
    public void inject(SendWifiActivity activity) {
      injectSendWifiActivity(activity);
    }

    @Override
    public void inject(SendAddressActivity activity) {
      injectSendAddressActivity(activity);
    }

    @Override
    public void inject(DepartmentContactListActivity activity) {
      injectDepartmentContactListActivity(activity);
    }

    @Override
    public void inject(OtherCollaboratorsFragment fragment) {
      injectOtherCollaboratorsFragment(fragment);
    }

    @Override
    public void inject(ExternalUserAddressBookFragment fragment) {
      injectExternalUserAddressBookFragment(fragment);
    }

    @Override
    public void inject(AddressBookApplicationActivity activity) {
      injectAddressBookApplicationActivity(activity);
    }

    /**
     * The get() call here creates the scoped QR-scanner presenter on first use through the module
     * factory. Later injections of this screen or of QRCodeScannerActivity reuse the cached
     * presenter.
     */
    private NFCReaderActivity injectNFCReaderActivity(NFCReaderActivity instance) {
      NFCReaderActivity_MembersInjector.injectMPresenter(instance, provideQRScannerPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter is handed to the screen through its MembersInjector helper. The screen can use
     * its presenter only after this assignment has run.
     */
    private AddressBookFragment injectAddressBookFragment(AddressBookFragment instance) {
      AddressBookFragment_MembersInjector.injectMAddressBookPresenter(instance, provideAddressBookPresenterProvider.get());
      return instance;
    }

    /**
     * The first injection of any CompanyFragment through this component builds the company
     * presenter. Later fragments receive the same presenter.
     */
    private CompanyFragment injectCompanyFragment(CompanyFragment instance) {
      CompanyFragment_MembersInjector.injectMCompanyPresenter(instance, provideCompanyPresenterProvider.get());
      return instance;
    }

    private MyContactFragment injectMyContactFragment(MyContactFragment instance) {
      MyContactFragment_MembersInjector.injectMMyContactPresenter(instance, provideMyContactPresenterProvider.get());
      return instance;
    }

    private MyGroupFragment injectMyGroupFragment(MyGroupFragment instance) {
      MyGroupFragment_MembersInjector.injectMMyGroupPresenter(instance, provideMyGroupPresenterProvider.get());
      return instance;
    }

    private NewContactActivity injectNewContactActivity(NewContactActivity instance) {
      NewContactActivity_MembersInjector.injectMNewContactPresenter(instance, provideNewContactPresenterProvider.get());
      return instance;
    }

    private ContactDetailActivity injectContactDetailActivity(ContactDetailActivity instance) {
      ContactDetailActivity_MembersInjector.injectMContactDetailPresenter(instance, provideContactDetailPresenterProvider.get());
      return instance;
    }

    private ContactMoreInfoActivity injectContactMoreInfoActivity(ContactMoreInfoActivity instance) {
      ContactMoreInfoActivity_MembersInjector.injectMContactMoreInfoPresenter(instance, provideContactMoreInfoPresenterProvider.get());
      return instance;
    }

    private InviteExtendFragment injectInviteExtendFragment(InviteExtendFragment instance) {
      InviteExtendFragment_MembersInjector.injectMPresenter(instance, provideInviteExtendPresenterProvider.get());
      return instance;
    }

    /**
     * The contact-search fragment and the company fragment get different presenter types, although
     * both presenters are built from contact and invitation view data.
     */
    private ContactSearchFragment injectContactSearchFragment(ContactSearchFragment instance) {
      ContactSearchFragment_MembersInjector.injectMPresenter(instance, provideContactSearchPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter assigned here is the one built with ContactPatch.
     */
    private InviteContactsFragment injectInviteContactsFragment(InviteContactsFragment instance) {
      InviteContactsFragment_MembersInjector.injectMPresenter(instance, provideInviteContactsPresenterProvider.get());
      return instance;
    }

    /**
     * The shared QR-scanner provider is used again here, so a scanner activity and an NFC reader
     * activity injected by one component hold the same presenter.
     */
    private QRCodeScannerActivity injectQRCodeScannerActivity(QRCodeScannerActivity instance) {
      QRCodeScannerActivity_MembersInjector.injectMPresenter(instance, provideQRScannerPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter assigned here has no view-data dependencies from this component, because its
     * factory took only the module.
     */
    private InviteOtherActivity injectInviteOtherActivity(InviteOtherActivity instance) {
      InviteOtherActivity_MembersInjector.injectMPresenter(instance, provideInviteOtherPresenterProvider.get());
      return instance;
    }

    private UsingLinksActivity injectUsingLinksActivity(UsingLinksActivity instance) {
      UsingLinksActivity_MembersInjector.injectMPresenter(instance, provideUsingLinksPresenterProvider.get());
      return instance;
    }

    private InviteRecordsActivity injectInviteRecordsActivity(InviteRecordsActivity instance) {
      InviteRecordsActivity_MembersInjector.injectMPresenter(instance, provideInviteRecordsPresenterProvider.get());
      return instance;
    }

    private GroupDetailActivity injectGroupDetailActivity(GroupDetailActivity instance) {
      GroupDetailActivity_MembersInjector.injectMGroupDetailPresenter(instance, provideGroupDetailPresenterProvider.get());
      return instance;
    }

    private GroupMemberSelectFragment injectGroupMemberSelectFragment(GroupMemberSelectFragment instance) {
      GroupMemberSelectFragment_MembersInjector.injectMGroupMemberPresenter(instance, provideGroupMemberSelectPresenterProvider.get());
      return instance;
    }

    private GroupCreateActivity injectGroupCreateActivity(GroupCreateActivity instance) {
      GroupCreateActivity_MembersInjector.injectMGroupCreatePresenter(instance, provideGroupCreatePresenterProvider.get());
      return instance;
    }

    private ChooseCompanyActivity injectChooseCompanyActivity(ChooseCompanyActivity instance) {
      ChooseCompanyActivity_MembersInjector.injectMChooseCompanyPresenter(instance, provideChooseCompanyPresenterProvider.get());
      return instance;
    }

    /**
     * On the first call, the presenter assigned here draws on four view-data sources, so the
     * unscoped contact, group and role view-data factories are all invoked.
     */
    private CompanyColleagueFragment injectCompanyColleagueFragment(CompanyColleagueFragment instance) {
      CompanyColleagueFragment_MembersInjector.injectMColleaguePresenter(instance, provideCompanyColleaguePresenterProvider.get());
      return instance;
    }

    private CompanyGroupFragment injectCompanyGroupFragment(CompanyGroupFragment instance) {
      CompanyGroupFragment_MembersInjector.injectMGroupPresenter(instance, providerCompanyGroupPresenterProvider.get());
      return instance;
    }

    /**
     * The group-setting presenter assigned here is the only consumer of the scoped chat view data.
     */
    private GroupSettingActivity injectGroupSettingActivity(GroupSettingActivity instance) {
      GroupSettingActivity_MembersInjector.injectMPresenter(instance, provideGroupSettingPresenterProvider.get());
      return instance;
    }

    private DepartmentContactFragment injectDepartmentContactFragment(DepartmentContactFragment instance) {
      DepartmentContactFragment_MembersInjector.injectMDepartmentContactPresenter(instance, provideDepartmentContactPresenterProvider.get());
      return instance;
    }

    private ContactAddActivity injectContactAddActivity(ContactAddActivity instance) {
      ContactAddActivity_MembersInjector.injectMContactAddPresenter(instance, provideContactAddPresenterProvider.get());
      return instance;
    }

    /**
     * The first injection here is what first asks for the scoped passport view data through the
     * presenter factory.
     */
    private SendApplyVerifyActivity injectSendApplyVerifyActivity(SendApplyVerifyActivity instance) {
      SendApplyVerifyActivity_MembersInjector.injectMSendApplyVerifyPresenter(instance, provideSendApplyVerifyPresenterProvider.get());
      return instance;
    }

    private AddressBookSelectActivity injectAddressBookSelectActivity(AddressBookSelectActivity instance) {
      AddressBookSelectActivity_MembersInjector.injectMPresenter(instance, provideAddressBookSelectPresenterProvider.get());
      return instance;
    }

    private GroupMemberActivity injectGroupMemberActivity(GroupMemberActivity instance) {
      GroupMemberActivity_MembersInjector.injectMPresenter(instance, provideGroupMemberPresenterProvider.get());
      return instance;
    }

    private MyContactFilterFragment injectMyContactFilterFragment(MyContactFilterFragment instance) {
      MyContactFilterFragment_MembersInjector.injectMFilterPresenter(instance, provideMyContactFilterPresenterProvider.get());
      return instance;
    }

    private AddressBookSearchFragment injectAddressBookSearchFragment(AddressBookSearchFragment instance) {
      AddressBookSearchFragment_MembersInjector.injectMSearchPresenter(instance, provideAddressbookSearchPresenterProvider.get());
      return instance;
    }

    /**
     * The assignment goes through the helper named injectMPersenter on this screen's
     * MembersInjector.
     */
    private SendWifiActivity injectSendWifiActivity(SendWifiActivity instance) {
      SendWifiActivity_MembersInjector.injectMPersenter(instance, provideSendWifiPresenterProvider.get());
      return instance;
    }

    private SendAddressActivity injectSendAddressActivity(SendAddressActivity instance) {
      SendAddressActivity_MembersInjector.injectMPresenter(instance, provideSendAddressPresenterProvider.get());
      return instance;
    }

    private DepartmentContactListActivity injectDepartmentContactListActivity(DepartmentContactListActivity instance) {
      DepartmentContactListActivity_MembersInjector.injectMPresenter(instance, provideDepartmentContactListPresenterProvider.get());
      return instance;
    }

    private OtherCollaboratorsFragment injectOtherCollaboratorsFragment(OtherCollaboratorsFragment instance) {
      OtherCollaboratorsFragment_MembersInjector.injectMPresenter(instance, providerOtherCollaboratorsPresenterProvider.get());
      return instance;
    }

    /**
     * The external-user fragment and the other-collaborators fragment get separately scoped
     * presenters, although both presenters are built from contact view data alone.
     */
    private ExternalUserAddressBookFragment injectExternalUserAddressBookFragment(ExternalUserAddressBookFragment instance) {
      ExternalUserAddressBookFragment_MembersInjector.injectMPresenter(instance, providerIExternalUserAddressBookPresenterProvider.get());
      return instance;
    }

    /**
     * The address-book application activity receives a presenter built only from the shared
     * company view data.
     */
    private AddressBookApplicationActivity injectAddressBookApplicationActivity(
        AddressBookApplicationActivity instance) {
      AddressBookApplicationActivity_MembersInjector.injectMPresenter(instance, providerIAddressBookApplicationPresenterProvider.get());
      return instance;
    }

    /**
     * Adapts applicationComponent.companyDataSource() to a Provider. It holds no cache, so each
     * get() calls through to the application component, which decides whether the same object
     * comes back.
     */
    private static final class CompanyDataSourceProvider implements Provider<ICompanyDataSource> {
      private final ApplicationComponent applicationComponent;

      CompanyDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ICompanyDataSource get() {
        // checkNotNullFromComponent throws NullPointerException if the application component
        // returns null. A missing object therefore fails at the first get() here instead of later
        // inside a view-data object.
        return Preconditions.checkNotNullFromComponent(applicationComponent.companyDataSource());
      }
    }

    /**
     * This bridge supplies the company repository to the company view data and to ContactPatch.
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
     * This bridge supplies the contact data source to the contact view data and to ContactPatch.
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
     * The contact repository reaches the contact view data and ContactPatch through this bridge.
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
     * The chat data source is read by three consumers through this bridge: contact, group and chat
     * view data.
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
     * The group repository feeds group view data, chat view data and group-member view data
     * through this bridge.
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
     * The group data source is used only by group view data.
     */
    private static final class GroupDataSourceProvider implements Provider<IGroupDataSource> {
      private final ApplicationComponent applicationComponent;

      GroupDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IGroupDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.groupDataSource());
      }
    }

    /**
     * The invitation repository is read only through invitation view data.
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

    /**
     * The worksheet repository is one of five inputs read only by the worksheet view data.
     */
    private static final class WorksheetRepositoryProvider implements Provider<IWorksheetRepository> {
      private final ApplicationComponent applicationComponent;

      WorksheetRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IWorksheetRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.worksheetRepository());
      }
    }

    /**
     * The discussion repository likewise reaches only the worksheet view data.
     */
    private static final class DiscussionRepositoryProvider implements Provider<IDiscussionRepository> {
      private final ApplicationComponent applicationComponent;

      DiscussionRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IDiscussionRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.discussionRepository());
      }
    }

    /**
     * The global entity is fetched anew from the application component on each get(). Its only
     * consumer is the worksheet view data.
     */
    private static final class GlobalEntityProvider implements Provider<GlobalEntity> {
      private final ApplicationComponent applicationComponent;

      GlobalEntityProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public GlobalEntity get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.globalEntity());
      }
    }

    /**
     * This bridge calls previewAppDataSource() on the application component and exposes the result
     * as an IAppDataSource.
     */
    private static final class PreviewAppDataSourceProvider implements Provider<IAppDataSource> {
      private final ApplicationComponent applicationComponent;

      PreviewAppDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IAppDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.previewAppDataSource());
      }
    }

    /**
     * The language-info data source, through the application component's langinfoDataSource(),
     * reaches only the worksheet view data.
     */
    private static final class LanginfoDataSourceProvider implements Provider<ILangInfoDataSource> {
      private final ApplicationComponent applicationComponent;

      LanginfoDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ILangInfoDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.langinfoDataSource());
      }
    }

    /**
     * The workflow repository feeds only the workflow view data.
     */
    private static final class WorkflowRepositoryProvider implements Provider<IWorkflowRepository> {
      private final ApplicationComponent applicationComponent;

      WorkflowRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IWorkflowRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.workflowRepository());
      }
    }

    /**
     * The role repository feeds the role view data, which only the company-colleague presenter
     * uses.
     */
    private static final class RoleRepositoryProvider implements Provider<IRoleRepository> {
      private final ApplicationComponent applicationComponent;

      RoleRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IRoleRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.roleRepository());
      }
    }

    /**
     * The chat repository is read only by the chat view data.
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
     * The download interactor is passed only into the chat view data.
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
     * App parameters reach only the passport view data.
     */
    private static final class AppParamProvider implements Provider<IAppParam> {
      private final ApplicationComponent applicationComponent;

      AppParamProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IAppParam get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.appParam());
      }
    }

    /**
     * The user data source is one of four passport view-data inputs.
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
     * The passport repository is read only when the passport view data is first built.
     */
    private static final class PassportRepositoryProvider implements Provider<IPassportRepository> {
      private final ApplicationComponent applicationComponent;

      PassportRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IPassportRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.passportRepository());
      }
    }

    /**
     * Calls useRepository() on the application component and exposes the result as an
     * IUserRepository for the passport view data.
     */
    private static final class UseRepositoryProvider implements Provider<IUserRepository> {
      private final ApplicationComponent applicationComponent;

      UseRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IUserRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.useRepository());
      }
    }

    /**
     * The search repository feeds only the search view data. Because that view data is
     * DoubleCheck-wrapped, this bridge is reached through it at most once per component.
     */
    private static final class SearchRepositoryProvider implements Provider<ISearchRepository> {
      private final ApplicationComponent applicationComponent;

      SearchRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ISearchRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.searchRepository());
      }
    }
  }
}
