/*
 * Builds the dependency graph for the app-package screens and puts a presenter into each supported
 * activity or fragment. The Builder collects two modules and a required ApplicationComponent.
 * APKComponentImpl then wires providers in initialize in three layers. Thin pass-through providers
 * fetch repositories and data sources from the ApplicationComponent, view-data providers combine
 * those, and presenter providers combine view data. The view-data and presenter providers are
 * wrapped in Dagger's DoubleCheck, so each object is created at most once per component and shared
 * by every screen injected through it. Each inject overload forwards to a private helper that
 * reads one presenter provider and stores the result on the target's presenter field.
 */
package com.lorbedor.presentation.ui.apk.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.action.IActionRepository;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiapatchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderActionViewDataFactory;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity_MembersInjector;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity_MembersInjector;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity_MembersInjector;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment_MembersInjector;
import com.lorbedor.presentation.ui.apk.module.APKModule;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderApkLibraryDetailPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderAppEntityFilesListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderAppEntityProjectsListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderAppEntityWorkSheetListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderAppWorksheetListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderHrPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppApplyRoleManagerPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppDetailPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppGuidePresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppLibraryListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppRoleMembersListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppRolesPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderICustomAppGuideConfigPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIEditAppDescriptionPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIEditAppDetailPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIHomeAppCategoryListH5PresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIHomeAppCategoryListPresenterFactory;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment_MembersInjector;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment_MembersInjector;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment_MembersInjector;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment;
import com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holder for the builder and the component implementation. Callers can reach a component only
 * through builder(), because the holder's constructor and the implementation class are both
 * private.
 */
@SuppressWarnings("unchecked")
public final class DaggerAPKComponent {
  private DaggerAPKComponent() {}

  /**
   * Returns a new Builder on each call. Builders share no state, so two builds give two
   * independent components, each with its own cached presenters and view data.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * One instance owns one set of DoubleCheck-cached providers. Presenters and view data are
   * therefore single instances only within this object, not across components built separately.
   */
  private static final class APKComponentImpl implements APKComponent {
    private final APKComponentImpl aPKComponentImpl = this;

    /**
     * Pass-through provider fields like this one keep no cache of their own. Each get() asks the
     * ApplicationComponent again, so whether the same repository object comes back is decided by
     * that component.
     */
    private Provider<IAPKRepository> apkRepositoryProvider;

    private Provider<IAppDataSource> previewAppDataSourceProvider;

    private Provider<ILangInfoDataSource> langinfoDataSourceProvider;

    private Provider<IPreferenceManager> preferenceManagerProvider;

    /**
     * Cached APKViewData provider. Every presenter provider assigned in initialize receives it, so
     * all presenters from one component share a single APKViewData instance and see each other's
     * changes to it.
     */
    private Provider<APKViewData> providerAPKViewDataProvider;

    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    /**
     * Cached CompanyViewData provider. Several presenter providers take it, so they all hold the
     * same CompanyViewData object once it exists.
     */
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    /**
     * Each presenter provider field holds a DoubleCheck wrapper. The first get() builds the
     * presenter and later calls return that same object. A fragment recreated and injected again
     * through the same component therefore receives the earlier presenter, not a fresh one.
     */
    private Provider<IHrPresenter> providerHrPresenterProvider;

    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

    /**
     * Knowledge view data is built from three application-level sources. Among the presenters,
     * only the files list presenter receives it.
     */
    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

    private Provider<IAppEntityFilesListPresenter> providerAppEntityFilesListPresenterProvider;

    private Provider<IAppEntityProjectsListPresenter> providerAppEntityProjectsListPresenterProvider;

    private Provider<IAppEntityWorkSheetListPresenter> providerAppEntityWorkSheetListPresenterProvider;

    private Provider<IActionRepository> actionRepositoryProvider;

    private Provider<ActionViewData> providerActionViewDataProvider;

    private Provider<IAppDetailPresenter> providerIAppDetailPresenterProvider;

    /**
     * The QiNiu repository provider is read along two paths. It goes into DispatchViewData, and it
     * also goes directly to the edit-description presenter, so that presenter can reach the
     * repository either way.
     */
    private Provider<IQiNiuRepository> qiNiuRepositoryProvider;

    private Provider<DispatchViewData> provideDiapatchViewDataProvider;

    private Provider<IEditAppDescriptionPresenter> providerIEditAppDescriptionPresenterProvider;

    private Provider<IEditAppDetailPresenter> providerIEditAppDetailPresenterProvider;

    private Provider<IAppWorkSheetSectionSortPresenter> providerIAppWorkSheetSectionSortPresenterProvider;

    private Provider<IAppRolesPresenter> providerIAppRolesPresenterProvider;

    private Provider<IAppRoleMembersListPresenter> providerIAppRoleMembersListPresenterProvider;

    private Provider<IAppApplyRoleManagerPresenter> providerIAppApplyRoleManagerPresenterProvider;

    private Provider<IHomeAppCategoryListPresenter> providerIHomeAppCategoryListPresenterProvider;

    private Provider<IAppLibraryListPresenter> providerIAppLibraryListPresenterProvider;

    private Provider<IAppRoleMemberHideSettingPresenter> providerIAppRoleMemberHideSettingPresenterProvider;

    private Provider<IApkLibraryDetailPresenter> providerApkLibraryDetailPresenterProvider;

    private Provider<IAppWorksheetListPresenter> providerAppWorksheetListPresenterProvider;

    private Provider<IAppGuidePresenter> providerIAppGuidePresenterProvider;

    private Provider<IAppBottomGuideStyleMoreSettingPresenter> providerIAppBottomGuideStyleMoreSettingPresenterProvider;

    private Provider<ICustomAppGuideConfigPresenter> providerICustomAppGuideConfigPresenterProvider;

    private Provider<IUserRepository> useRepositoryProvider;

    private Provider<IUserDataSource> userDataSourceProvider;

    /**
     * Login view data is fed by the user repository and user data source providers. Only the H5
     * category presenter provider consumes it.
     */
    private Provider<CurUserViewData> provideLoginViewDataProvider;

    private Provider<IHomeAppCategoryListH5Presenter> providerIHomeAppCategoryListH5PresenterProvider;

    /**
     * All wiring runs during construction, but only provider objects are made here.
     * DoubleCheck.provider and the pass-through constructors store references without calling
     * get(), so no presenter or view data exists until something is first injected.
     */
    private APKComponentImpl(APKModule aPKModule, ViewDataModule viewDataModule,
        ApplicationComponent applicationComponentParam) {

      initialize(aPKModule, viewDataModule, applicationComponentParam);

    }

    /**
     * Order matters here: each field must be assigned before a later statement passes it to a
     * factory, because Java reads the field's value at the moment of the call. For example, if the
     * HR presenter assignment were moved above the APKViewData assignment, the factory would
     * receive null in place of the APKViewData provider.
     */
    private void initialize(final APKModule aPKModule, final ViewDataModule viewDataModule,
        final ApplicationComponent applicationComponentParam) {
      // Pass-through providers in each group are assigned first because the cached view-data
      // provider built right after them needs their references.
      this.apkRepositoryProvider = new ApkRepositoryProvider(applicationComponentParam);
      this.previewAppDataSourceProvider = new PreviewAppDataSourceProvider(applicationComponentParam);
      this.langinfoDataSourceProvider = new LanginfoDataSourceProvider(applicationComponentParam);
      this.preferenceManagerProvider = new PreferenceManagerProvider(applicationComponentParam);
      // The APKViewData factory is given providers for the APK repository, preview app source,
      // language info and preferences, not their instances. DoubleCheck then makes the combined
      // view data a single object for this component.
      this.providerAPKViewDataProvider = DoubleCheck.provider(ViewDataModule_ProviderAPKViewDataFactory.create(viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider, langinfoDataSourceProvider, preferenceManagerProvider));
      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
      // Company view data comes from the company data source and repository. It is assigned before
      // the HR presenter because that presenter's factory takes it as an argument.
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
      // The HR presenter combines APK and company view data. It is the first presenter wired, and
      // it shows the pattern the later presenter lines repeat with different view-data inputs.
      this.providerHrPresenterProvider = DoubleCheck.provider(APKModule_ProviderHrPresenterFactory.create(aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));
      this.knowledgeRepositoryProvider = new KnowledgeRepositoryProvider(applicationComponentParam);
      this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
      this.downloadUploadDataSourceProvider = new DownloadUploadDataSourceProvider(applicationComponentParam);
      this.provideKnowledgeViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideKnowledgeViewDataFactory.create(viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
      this.providerAppEntityFilesListPresenterProvider = DoubleCheck.provider(APKModule_ProviderAppEntityFilesListPresenterFactory.create(aPKModule, providerAPKViewDataProvider, provideKnowledgeViewDataProvider));
      // The projects list and entity worksheet list presenters take APKViewData alone. Neither of
      // them shares company or knowledge view data.
      this.providerAppEntityProjectsListPresenterProvider = DoubleCheck.provider(APKModule_ProviderAppEntityProjectsListPresenterFactory.create(aPKModule, providerAPKViewDataProvider));
      this.providerAppEntityWorkSheetListPresenterProvider = DoubleCheck.provider(APKModule_ProviderAppEntityWorkSheetListPresenterFactory.create(aPKModule, providerAPKViewDataProvider));
      this.actionRepositoryProvider = new ActionRepositoryProvider(applicationComponentParam);
      // Action view data wraps the action repository. It is created here only for the app detail
      // presenter assigned next.
      this.providerActionViewDataProvider = DoubleCheck.provider(ViewDataModule_ProviderActionViewDataFactory.create(viewDataModule, actionRepositoryProvider));
      // The app detail presenter draws on three cached view-data providers: APK, company and
      // action. All three must already be assigned when this line runs.
      this.providerIAppDetailPresenterProvider = DoubleCheck.provider(APKModule_ProviderIAppDetailPresenterFactory.create(aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider, providerActionViewDataProvider));
      this.qiNiuRepositoryProvider = new QiNiuRepositoryProvider(applicationComponentParam);
      // Dispatch view data is built from the QiNiu repository provider. The next presenter also
      // receives that same provider directly.
      this.provideDiapatchViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideDiapatchViewDataFactory.create(viewDataModule, qiNiuRepositoryProvider));
      // The edit-description presenter gets APK view data, dispatch view data and the raw QiNiu
      // repository provider. It is the only presenter here that is handed a repository provider
      // directly.
      this.providerIEditAppDescriptionPresenterProvider = DoubleCheck.provider(APKModule_ProviderIEditAppDescriptionPresenterFactory.create(aPKModule, providerAPKViewDataProvider, provideDiapatchViewDataProvider, qiNiuRepositoryProvider));
      this.providerIEditAppDetailPresenterProvider = DoubleCheck.provider(APKModule_ProviderIEditAppDetailPresenterFactory.create(aPKModule, providerAPKViewDataProvider));
      this.providerIAppWorkSheetSectionSortPresenterProvider = DoubleCheck.provider(APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory.create(aPKModule, providerAPKViewDataProvider));
      this.providerIAppRolesPresenterProvider = DoubleCheck.provider(APKModule_ProviderIAppRolesPresenterFactory.create(aPKModule, providerAPKViewDataProvider));
      this.providerIAppRoleMembersListPresenterProvider = DoubleCheck.provider(APKModule_ProviderIAppRoleMembersListPresenterFactory.create(aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));
      this.providerIAppApplyRoleManagerPresenterProvider = DoubleCheck.provider(APKModule_ProviderIAppApplyRoleManagerPresenterFactory.create(aPKModule, providerAPKViewDataProvider));
      this.providerIHomeAppCategoryListPresenterProvider = DoubleCheck.provider(APKModule_ProviderIHomeAppCategoryListPresenterFactory.create(aPKModule, providerAPKViewDataProvider));
      this.providerIAppLibraryListPresenterProvider = DoubleCheck.provider(APKModule_ProviderIAppLibraryListPresenterFactory.create(aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));
      this.providerIAppRoleMemberHideSettingPresenterProvider = DoubleCheck.provider(APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory.create(aPKModule, providerAPKViewDataProvider));
      this.providerApkLibraryDetailPresenterProvider = DoubleCheck.provider(APKModule_ProviderApkLibraryDetailPresenterFactory.create(aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));
      // The worksheet list presenter is separate from the entity worksheet list presenter assigned
      // earlier. The two providers, and the presenters they return, are distinct objects despite
      // their similar names.
      this.providerAppWorksheetListPresenterProvider = DoubleCheck.provider(APKModule_ProviderAppWorksheetListPresenterFactory.create(aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));
      this.providerIAppGuidePresenterProvider = DoubleCheck.provider(APKModule_ProviderIAppGuidePresenterFactory.create(aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));
      this.providerIAppBottomGuideStyleMoreSettingPresenterProvider = DoubleCheck.provider(APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory.create(aPKModule, providerAPKViewDataProvider));
      this.providerICustomAppGuideConfigPresenterProvider = DoubleCheck.provider(APKModule_ProviderICustomAppGuideConfigPresenterFactory.create(aPKModule, providerAPKViewDataProvider));
      this.useRepositoryProvider = new UseRepositoryProvider(applicationComponentParam);
      this.userDataSourceProvider = new UserDataSourceProvider(applicationComponentParam);
      // The user repository and user data source feed login view data. These are the last
      // pass-through providers set up, because only the final presenter needs them.
      this.provideLoginViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideLoginViewDataFactory.create(viewDataModule, useRepositoryProvider, userDataSourceProvider));
      // Last assignment in initialize. Any new binding that depends on earlier fields must be
      // placed after those fields are set.
      this.providerIHomeAppCategoryListH5PresenterProvider = DoubleCheck.provider(APKModule_ProviderIHomeAppCategoryListH5PresenterFactory.create(aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider, provideLoginViewDataProvider));
    }

    /**
     * Each public inject overload hands its target to a private helper for the same type.
     * Overloads are picked by the argument's static type, so a subclass passed under a parent type
     * gets only the parent's injection.
     */
    @Override
    public void inject(HRFragment hRFragment) {
      injectHRFragment(hRFragment);
    }

    @Override
    public void inject(AppEntityFilesListActivity appEntityFilesListActivity) {
      injectAppEntityFilesListActivity(appEntityFilesListActivity);
    }

    @Override
    public void inject(AppEntityProjectListActivity appEntityProjectListActivity) {
      injectAppEntityProjectListActivity(appEntityProjectListActivity);
    }

    @Override
    public void inject(AppEntityWorkSheetListActivity appEntityWorkSheetListActivity) {
      injectAppEntityWorkSheetListActivity(appEntityWorkSheetListActivity);
    }

    @Override
    public void inject(AppDetailActivity appDetailActivity) {
      injectAppDetailActivity(appDetailActivity);
    }

    @Override
    public void inject(EditAppDescriptionActivity editAppDescriptionActivity) {
      injectEditAppDescriptionActivity(editAppDescriptionActivity);
    }

    @Override
    public void inject(EditAppDetailActivity editAppDetailActivity) {
      injectEditAppDetailActivity(editAppDetailActivity);
    }

    @Override
    public void inject(AppWorkSheetSectionSortActivity appWorkSheetSectionSortActivity) {
      injectAppWorkSheetSectionSortActivity(appWorkSheetSectionSortActivity);
    }

    @Override
    public void inject(AppRolesActivity appRolesActivity) {
      injectAppRolesActivity(appRolesActivity);
    }

    @Override
    public void inject(AppRoleMembersListActivity appRoleMembersListActivity) {
      injectAppRoleMembersListActivity(appRoleMembersListActivity);
    }

    @Override
    public void inject(AppApplyRoleManagerActivity appApplyRoleManagerActivity) {
      injectAppApplyRoleManagerActivity(appApplyRoleManagerActivity);
    }

    @Override
    public void inject(HomeAppCategoryListFragment homeAppCategoryListFragment) {
      injectHomeAppCategoryListFragment(homeAppCategoryListFragment);
    }

    @Override
    public void inject(AppLibraryListActivity appLibraryListActivity) {
      injectAppLibraryListActivity(appLibraryListActivity);
    }

    @Override
    public void inject(AppRoleMemberHideSettingActivity appRoleMemberHideSettingActivity) {
      injectAppRoleMemberHideSettingActivity(appRoleMemberHideSettingActivity);
    }

    @Override
    public void inject(ApkLibraryDetailActivity apkLibraryDetailActivity) {
      injectApkLibraryDetailActivity(apkLibraryDetailActivity);
    }

    @Override
    public void inject(AppWorkSheetListFragment appWorkSheetListFragment) {
      injectAppWorkSheetListFragment(appWorkSheetListFragment);
    }

    @Override
    public void inject(AppBottomGuideStyleFragment appBottomGuideStyleFragment) {
      injectAppBottomGuideStyleFragment(appBottomGuideStyleFragment);
    }

    @Override
    public void inject(
        AppBottomGuideStyleMoreSettingFragment appBottomGuideStyleMoreSettingFragment) {
      injectAppBottomGuideStyleMoreSettingFragment(appBottomGuideStyleMoreSettingFragment);
    }

    @Override
    public void inject(CustomAppGuideConfigActivity customAppGuideConfigActivity) {
      injectCustomAppGuideConfigActivity(customAppGuideConfigActivity);
    }

    @Override
    public void inject(AppCategoryListH5Fragment appCategoryListH5Fragment) {
      injectAppCategoryListH5Fragment(appCategoryListH5Fragment);
    }

    @Override
    public void inject(SelectAddApkFolderTemplatesActivity activity) {

    }

    /**
     * Reads the cached HR presenter and stores it on the fragment's presenter field through the
     * members injector. The first call in this component's life creates the presenter, and later
     * calls reuse it.
     */
    private HRFragment injectHRFragment(HRFragment instance) {
      HRFragment_MembersInjector.injectMPresenter(instance, providerHrPresenterProvider.get());
      return instance;
    }

    private AppEntityFilesListActivity injectAppEntityFilesListActivity(
        AppEntityFilesListActivity instance) {
      // The files list activity gets the presenter built from APK and knowledge view data. Every
      // files list activity injected through this component shares that one presenter.
      AppEntityFilesListActivity_MembersInjector.injectMPresenter(instance, providerAppEntityFilesListPresenterProvider.get());
      return instance;
    }

    private AppEntityProjectListActivity injectAppEntityProjectListActivity(
        AppEntityProjectListActivity instance) {
      // The projects list activity receives the presenter from the entity projects list provider.
      // That provider is cached, so repeated injections hand over the same object.
      AppEntityProjectListActivity_MembersInjector.injectMPresenter(instance, providerAppEntityProjectsListPresenterProvider.get());
      return instance;
    }

    private AppEntityWorkSheetListActivity injectAppEntityWorkSheetListActivity(
        AppEntityWorkSheetListActivity instance) {
      AppEntityWorkSheetListActivity_MembersInjector.injectMPresenter(instance, providerAppEntityWorkSheetListPresenterProvider.get());
      return instance;
    }

    private AppDetailActivity injectAppDetailActivity(AppDetailActivity instance) {
      // The app detail presenter is created on the first injection of an app detail activity. Its
      // action view data is used by no other presenter in this component.
      AppDetailActivity_MembersInjector.injectMPresenter(instance, providerIAppDetailPresenterProvider.get());
      return instance;
    }

    private EditAppDescriptionActivity injectEditAppDescriptionActivity(
        EditAppDescriptionActivity instance) {
      // The edit-description activity receives the presenter that carries both dispatch view data
      // and the QiNiu repository provider.
      EditAppDescriptionActivity_MembersInjector.injectMPresenter(instance, providerIEditAppDescriptionPresenterProvider.get());
      return instance;
    }

    private EditAppDetailActivity injectEditAppDetailActivity(EditAppDetailActivity instance) {
      EditAppDetailActivity_MembersInjector.injectMPresenter(instance, providerIEditAppDetailPresenterProvider.get());
      return instance;
    }

    private AppWorkSheetSectionSortActivity injectAppWorkSheetSectionSortActivity(
        AppWorkSheetSectionSortActivity instance) {
      // The section sort activity gets a presenter built from APKViewData only. So it shares state
      // with other screens only through that one view data object.
      AppWorkSheetSectionSortActivity_MembersInjector.injectMPresenter(instance, providerIAppWorkSheetSectionSortPresenterProvider.get());
      return instance;
    }

    private AppRolesActivity injectAppRolesActivity(AppRolesActivity instance) {
      AppRolesActivity_MembersInjector.injectMPresenter(instance, providerIAppRolesPresenterProvider.get());
      return instance;
    }

    private AppRoleMembersListActivity injectAppRoleMembersListActivity(
        AppRoleMembersListActivity instance) {
      // The role members list presenter also holds company view data. Company state changed by
      // other presenters is therefore visible to it.
      AppRoleMembersListActivity_MembersInjector.injectMPresenter(instance, providerIAppRoleMembersListPresenterProvider.get());
      return instance;
    }

    private AppApplyRoleManagerActivity injectAppApplyRoleManagerActivity(
        AppApplyRoleManagerActivity instance) {
      AppApplyRoleManagerActivity_MembersInjector.injectMPresenter(instance, providerIAppApplyRoleManagerPresenterProvider.get());
      return instance;
    }

    private HomeAppCategoryListFragment injectHomeAppCategoryListFragment(
        HomeAppCategoryListFragment instance) {
      // The home category list fragment receives a cached presenter. Recreated fragments injected
      // through the same component get that same presenter again.
      HomeAppCategoryListFragment_MembersInjector.injectMPresenter(instance, providerIHomeAppCategoryListPresenterProvider.get());
      return instance;
    }

    private AppLibraryListActivity injectAppLibraryListActivity(AppLibraryListActivity instance) {
      AppLibraryListActivity_MembersInjector.injectMPresenter(instance, providerIAppLibraryListPresenterProvider.get());
      return instance;
    }

    private AppRoleMemberHideSettingActivity injectAppRoleMemberHideSettingActivity(
        AppRoleMemberHideSettingActivity instance) {
      AppRoleMemberHideSettingActivity_MembersInjector.injectMPresenter(instance, providerIAppRoleMemberHideSettingPresenterProvider.get());
      return instance;
    }

    private ApkLibraryDetailActivity injectApkLibraryDetailActivity(
        ApkLibraryDetailActivity instance) {
      ApkLibraryDetailActivity_MembersInjector.injectMPresenter(instance, providerApkLibraryDetailPresenterProvider.get());
      return instance;
    }

    private AppWorkSheetListFragment injectAppWorkSheetListFragment(
        AppWorkSheetListFragment instance) {
      // The worksheet list fragment uses the worksheet list presenter provider. That is a separate
      // instance from the one the entity worksheet list activity receives.
      AppWorkSheetListFragment_MembersInjector.injectMPresenter(instance, providerAppWorksheetListPresenterProvider.get());
      return instance;
    }

    private AppBottomGuideStyleFragment injectAppBottomGuideStyleFragment(
        AppBottomGuideStyleFragment instance) {
      // The style fragment's presenter comes from the guide presenter provider. No other helper
      // reads that provider, so the guide presenter is created only when this fragment is first
      // injected.
      AppBottomGuideStyleFragment_MembersInjector.injectMPresenter(instance, providerIAppGuidePresenterProvider.get());
      return instance;
    }

    private AppBottomGuideStyleMoreSettingFragment injectAppBottomGuideStyleMoreSettingFragment(
        AppBottomGuideStyleMoreSettingFragment instance) {
      // The more-setting fragment has its own presenter provider, distinct from the guide
      // presenter used by the style fragment. The two fragments do not share a presenter object.
      AppBottomGuideStyleMoreSettingFragment_MembersInjector.injectMPresenter(instance, providerIAppBottomGuideStyleMoreSettingPresenterProvider.get());
      return instance;
    }

    private CustomAppGuideConfigActivity injectCustomAppGuideConfigActivity(
        CustomAppGuideConfigActivity instance) {
      // The guide config activity receives a presenter that depends only on APKViewData. It is
      // created once per component.
      CustomAppGuideConfigActivity_MembersInjector.injectMPresenter(instance, providerICustomAppGuideConfigPresenterProvider.get());
      return instance;
    }

    private AppCategoryListH5Fragment injectAppCategoryListH5Fragment(
        AppCategoryListH5Fragment instance) {
      // The H5 category fragment's presenter is the only consumer of login view data. Its first
      // injection is when the user repository and user data source providers come into use.
      AppCategoryListH5Fragment_MembersInjector.injectMPresenter(instance, providerIHomeAppCategoryListH5PresenterProvider.get());
      return instance;
    }

    /**
     * Adapts the ApplicationComponent's repository accessor to the Provider interface. It keeps
     * only the component reference, so every get() calls the accessor again.
     */
    private static final class ApkRepositoryProvider implements Provider<IAPKRepository> {
      private final ApplicationComponent applicationComponent;

      ApkRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IAPKRepository get() {
        // checkNotNullFromComponent throws NullPointerException when the accessor returns null. A
        // missing parent binding therefore fails at this get(), rather than putting null into view
        // data.
        return Preconditions.checkNotNullFromComponent(applicationComponent.apkRepository());
      }
    }

    /**
     * Same pass-through shape as the repository adapter: it forwards to the preview app data
     * source accessor on each get(). It feeds only the APKViewData factory.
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
     * Forwards to the language info accessor. Its only consumer is the APKViewData factory,
     * together with the preview source and preferences.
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
     * Forwards to the preference manager accessor. Null from the parent component is rejected the
     * same way as for the other adapters.
     */
    private static final class PreferenceManagerProvider implements Provider<IPreferenceManager> {
      private final ApplicationComponent applicationComponent;

      PreferenceManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IPreferenceManager get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.preferenceManager());
      }
    }

    /**
     * Forwards to the company data source accessor. It is one of the two inputs to company view
     * data.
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
     * Forwards to the company repository accessor. It is paired with the company data source when
     * company view data is built.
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
     * Forwards to the knowledge repository accessor. It is read only by the knowledge view data
     * factory.
     */
    private static final class KnowledgeRepositoryProvider implements Provider<IKnowledgeRepository> {
      private final ApplicationComponent applicationComponent;

      KnowledgeRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IKnowledgeRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.knowledgeRepository());
      }
    }

    /**
     * Same shape, but it returns the concrete GlobalEntity rather than an interface. It only
     * reaches the knowledge view data.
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
     * Forwards to the download-upload data source accessor. It is the third input to knowledge
     * view data.
     */
    private static final class DownloadUploadDataSourceProvider implements Provider<IDownloadUploadDataSource> {
      private final ApplicationComponent applicationComponent;

      DownloadUploadDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IDownloadUploadDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.downloadUploadDataSource());
      }
    }

    /**
     * Forwards to the action repository accessor. Only the action view data factory takes it.
     */
    private static final class ActionRepositoryProvider implements Provider<IActionRepository> {
      private final ApplicationComponent applicationComponent;

      ActionRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IActionRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.actionRepository());
      }
    }

    /**
     * Forwards to the QiNiu repository accessor. Unlike the other adapters, it is passed both to a
     * view-data factory and directly to a presenter factory.
     */
    private static final class QiNiuRepositoryProvider implements Provider<IQiNiuRepository> {
      private final ApplicationComponent applicationComponent;

      QiNiuRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IQiNiuRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.qiNiuRepository());
      }
    }

    /**
     * Calls the ApplicationComponent accessor named useRepository, the name as it stands. Its
     * result goes only into login view data.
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
     * Forwards to the user data source accessor. It is the second input to login view data and the
     * last adapter in the class.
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
  }

  /**
   * Collects the inputs for one component. The setters may be called in any order and more than
   * once; the last value set is the one used.
   */
  public static final class Builder {
    private APKModule aPKModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null. To get the default module, leave it unset
     * rather than setting it to null.
     */
    public Builder aPKModule(APKModule aPKModule) {
      this.aPKModule = Preconditions.checkNotNull(aPKModule);
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    /**
     * The only required input, because every pass-through provider reads from it. It is also
     * null-checked when set.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Creates the two modules with their no-arg constructors if they were not set, then throws
     * IllegalStateException from checkBuilderRequirement if no ApplicationComponent was given. The
     * defaults are stored on the builder, so a second build() reuses the same module objects but
     * returns a new component with its own caches.
     */
    public APKComponent build() {
      if (aPKModule == null) {
        this.aPKModule = new APKModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new APKComponentImpl(aPKModule, viewDataModule, applicationComponent);
    }
  }
}
