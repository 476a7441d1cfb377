/*
 * Wires the login screens' dependency graph with Dagger and injects a presenter into each
 * login-area activity. The builder collects an activity module, an application component and two
 * optional modules, then hands them to a private implementation whose initialize method assigns
 * every provider once. Values owned by the application component are reached through small adapter
 * providers that ask the component again on each get and reject null. View data, presenters and
 * the activity are wrapped in DoubleCheck, so each is created on first get and then shared by
 * every later request on the same component instance. Each inject overload looks up one presenter
 * and writes it into the activity through its members injector.
 */
package com.lorbedor.presentation.ui.login.component;

import android.app.Activity;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.common.di.module.ActivityModule_ActivityFactory;
import com.lorbedor.presentation.ui.login.ChangePwdForFirstLoginActivity;
import com.lorbedor.presentation.ui.login.ChangePwdForFirstLoginActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivity;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.RouterActivity;
import com.lorbedor.presentation.ui.login.RouterActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideIChangePwdForLoginPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideIPrivateApiHistoryPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideIPrivateDeploySettingPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideLoginPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideRouterPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideWelcomePresenterFactory;
import com.lorbedor.presentation.ui.login.presenter.IChangePwdForLoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateApiHistoryPresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Has only static members; the private constructor blocks instances, so builder() is the single
 * way in.
 */
public final class DaggerLoginComponent {
    private DaggerLoginComponent() {
    }

    /**
     * Each call returns a new builder with no modules set, so settings from one build never carry
     * over to another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the four inputs for one component. ActivityModule and ApplicationComponent must be
     * supplied; the two module fields fall back to default instances in build.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private LoginModule loginModule;

        private ViewDataModule viewDataModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for null here, so a bad argument
         * fails at the call site and not later in build. Calling it twice keeps only the last
         * module.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Optional: if this is never called, build creates a default LoginModule. A null argument
         * still throws immediately.
         */
        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        /**
         * Optional like loginModule; a default ViewDataModule is created in build when this is not
         * called.
         */
        public Builder viewDataModule(ViewDataModule viewDataModule) {
            this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
            return this;
        }

        /**
         * Required: build throws if this was never called. The component given here is the source
         * of every repository, data source and shared entity read by the adapter providers below.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Checks the required inputs in a fixed order: activityModule first, then
         * applicationComponent. For example, builder().applicationComponent(c).build() throws
         * IllegalStateException naming ActivityModule, because that check runs before the second
         * one is reached.
         */
        public LoginComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            // The default is only created when the setter was skipped; a module passed through
            // loginModule() is never replaced.
            if (loginModule == null) {
                this.loginModule = new LoginModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            // A new LoginComponentImpl is returned on every call, so two builds from the same
            // builder give two graphs that share no scoped instances.
            return new LoginComponentImpl(activityModule, loginModule, viewDataModule, applicationComponent);
        }
    }

    /**
     * Holds one provider per dependency. Fields filled by DoubleCheck cache their value for the
     * life of this object; the adapter fields forward each request to the application component.
     */
    private static final class LoginComponentImpl implements LoginComponent {
        private final LoginComponentImpl loginComponentImpl = this;

        /**
         * Memoized through DoubleCheck in initialize, so activity() returns the same Activity on
         * every call.
         */
        private Provider<Activity> activityProvider;

        /**
         * Unscoped adapter: each get asks the application component again. The same provider feeds
         * both the current-user view data and the passport view data.
         */
        private Provider<IUserDataSource> userDataSourceProvider;

        private Provider<IUserRepository> useRepositoryProvider;

        /**
         * A single cached CurUserViewData is shared by the login, welcome, private deploy setting
         * and private API history presenters.
         */
        private Provider<CurUserViewData> provideLoginViewDataProvider;

        private Provider<IOauthRepository> oauthRepositoryProvider;

        private Provider<OauthViewData> provideOauthViewDataProvider;

        /**
         * Read by both the login presenter and the knowledge view data.
         */
        private Provider<GlobalEntity> globalEntityProvider;

        /**
         * Read by both the login presenter and the passport view data.
         */
        private Provider<IAppParam> appParamProvider;

        /**
         * Cached, so injecting LoginActivity more than once through the same component gives each
         * activity the same presenter object.
         */
        private Provider<ILoginPresenter> provideLoginPresenterProvider;

        private Provider<IWelcomePresenter> provideWelcomePresenterProvider;

        private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

        private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

        /**
         * Together with the APK and company view data below, this exists only to build the router
         * presenter.
         */
        private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

        private Provider<IAPKRepository> apkRepositoryProvider;

        private Provider<ILangInfoDataSource> langinfoDataSourceProvider;

        private Provider<IAppDataSource> previewAppDataSourceProvider;

        private Provider<IPreferenceManager> preferenceManagerProvider;

        /**
         * Built from four sources, all taken from the application component: the APK repository,
         * the preview app data source, the language info data source and the preference manager.
         */
        private Provider<APKViewData> providerAPKViewDataProvider;

        private Provider<ICompanyDataSource> companyDataSourceProvider;

        private Provider<ICompanyRepository> companyRepositoryProvider;

        private Provider<CompanyViewData> provideCompanyRViewDataProvider;

        private Provider<IRouterPresenter> provideRouterPresenterProvider;

        private Provider<IPrivateDeploySettingPresenter> provideIPrivateDeploySettingPresenterProvider;

        private Provider<IPrivateApiHistoryPresenter> provideIPrivateApiHistoryPresenterProvider;

        private Provider<IPassportRepository> passportRepositoryProvider;

        /**
         * The only input to the change-password presenter. It combines the passport repository
         * with the user repository, user data source and app parameters.
         */
        private Provider<PassportViewData> providePassportViewDataProvider;

        private Provider<IChangePwdForLoginPresenter> provideIChangePwdForLoginPresenterProvider;

        /**
         * Only assigns providers. Values are requested later, when activity() or an inject method
         * calls get.
         */
        private LoginComponentImpl(ActivityModule activityModuleParam, LoginModule loginModuleParam, ViewDataModule viewDataModuleParam, ApplicationComponent applicationComponentParam) {

            initialize(activityModuleParam, loginModuleParam, viewDataModuleParam, applicationComponentParam);

        }

        /**
         * The order of steps matters. Each provider must be assigned before any later line passes
         * it as an argument. For example, the current-user view data factory receives
         * useRepositoryProvider and userDataSourceProvider, so those must be set first; moving
         * that line up would hand the factory null fields.
         */
        private void initialize(final ActivityModule activityModuleParam,
                                final LoginModule loginModuleParam,
                                final ViewDataModule viewDataModuleParam,
                                final ApplicationComponent applicationComponentParam
        ) {
            // Wrapping the module factory in DoubleCheck makes the activity a single value for
            // this component, not a new lookup on each call.
            this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
            this.useRepositoryProvider = new UseRepositoryProvider(applicationComponentParam);
            this.userDataSourceProvider = new UserDataSourceProvider(applicationComponentParam);
            // Takes the repository before the data source, which matches the parameter order of
            // the factory's create method.
            this.provideLoginViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideLoginViewDataFactory.create(viewDataModuleParam, this.useRepositoryProvider, this.userDataSourceProvider));
            this.oauthRepositoryProvider = new OauthRepositoryProvider(applicationComponentParam);
            this.provideOauthViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideOauthViewDataFactory.create(viewDataModuleParam, this.oauthRepositoryProvider));
            this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
            this.appParamProvider = new AppParamProvider(applicationComponentParam);
            // The login presenter depends on the shared current-user view data, the OAuth view
            // data, the app parameters and the global entity, so those four providers are all
            // assigned above this line.
            this.provideLoginPresenterProvider = DoubleCheck.provider(LoginModule_ProvideLoginPresenterFactory.create(loginModuleParam, provideLoginViewDataProvider, provideOauthViewDataProvider, appParamProvider, globalEntityProvider));
            // Reuses the same cached current-user view data as the login presenter instead of
            // building a second one.
            this.provideWelcomePresenterProvider = DoubleCheck.provider(LoginModule_ProvideWelcomePresenterFactory.create(loginModuleParam, provideLoginViewDataProvider));
            this.knowledgeRepositoryProvider = new KnowledgeRepositoryProvider(applicationComponentParam);
            this.downloadUploadDataSourceProvider = new DownloadUploadDataSourceProvider(applicationComponentParam);
            // This is the second use of globalEntityProvider after the login presenter;
            // knowledgeRepositoryProvider and downloadUploadDataSourceProvider are set on the two
            // lines just before it.
            this.provideKnowledgeViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideKnowledgeViewDataFactory.create(viewDataModuleParam, this.knowledgeRepositoryProvider, this.globalEntityProvider, this.downloadUploadDataSourceProvider));
            this.apkRepositoryProvider = new ApkRepositoryProvider(applicationComponentParam);
            this.langinfoDataSourceProvider = new LanginfoDataSourceProvider(applicationComponentParam);
            this.previewAppDataSourceProvider = new PreviewAppDataSourceProvider(applicationComponentParam);
            this.preferenceManagerProvider = new PreferenceManagerProvider(applicationComponentParam);
            // The order of the arguments follows the factory's create parameters: APK repository,
            // preview app data source, language info data source, then preference manager.
            this.providerAPKViewDataProvider = DoubleCheck.provider(ViewDataModule_ProviderAPKViewDataFactory.create(viewDataModuleParam, apkRepositoryProvider, previewAppDataSourceProvider, langinfoDataSourceProvider, preferenceManagerProvider));
            this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);
            this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
            // The data source is passed before the repository, which is the reverse of the order
            // in which the two providers are assigned above.
            this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam, companyDataSourceProvider, companyRepositoryProvider));
            // The router presenter is the only consumer of the knowledge, APK and company view
            // data. All three are cached, so they are shared with anything else on this component
            // that asks for them.
            this.provideRouterPresenterProvider = DoubleCheck.provider(LoginModule_ProvideRouterPresenterFactory.create(loginModuleParam, provideKnowledgeViewDataProvider, providerAPKViewDataProvider, provideCompanyRViewDataProvider));
            // Same single input as the welcome presenter: the cached current-user view data.
            this.provideIPrivateDeploySettingPresenterProvider = DoubleCheck.provider(LoginModule_ProvideIPrivateDeploySettingPresenterFactory.create(loginModuleParam, provideLoginViewDataProvider));
            // Also takes only the cached current-user view data, so all four presenters that use
            // it see one shared object.
            this.provideIPrivateApiHistoryPresenterProvider = DoubleCheck.provider(LoginModule_ProvideIPrivateApiHistoryPresenterFactory.create(loginModuleParam, provideLoginViewDataProvider));
            this.passportRepositoryProvider = new PassportRepositoryProvider(applicationComponentParam);
            // Reuses the unscoped user repository and user data source providers that the
            // current-user view data also reads. Whether both receive the same instances therefore
            // depends on the application component.
            this.providePassportViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvidePassportViewDataFactory.create(viewDataModuleParam, passportRepositoryProvider, useRepositoryProvider, userDataSourceProvider, appParamProvider));
            // Assigned last because it needs providePassportViewDataProvider, which is set on the
            // line above.
            this.provideIChangePwdForLoginPresenterProvider = DoubleCheck.provider(LoginModule_ProvideIChangePwdForLoginPresenterFactory.create(loginModuleParam, providePassportViewDataProvider));

        }

        /**
         * Delegates to the cached activity provider, so the result is fixed once the first call
         * has happened.
         */
        @Override
        public Activity activity() {
            return activityProvider.get();
        }

        /**
         * Each inject overload picks a helper by the static type of its argument. The helper's
         * return value is discarded, because the activity is changed in place.
         */
        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        @Override
        public void inject(WelcomeActivity welcomeActivity) {
            injectWelcomeActivity(welcomeActivity);
        }

        @Override
        public void inject(RouterActivity routerActivity) {
            injectRouterActivity(routerActivity);
        }

        @Override
        public void inject(PrivateDeploySettingActivity privateDeploySettingActivity) {
            injectPrivateDeploySettingActivity(privateDeploySettingActivity);
        }

        @Override
        public void inject(PrivateApiHistoryActivity privateApiHistoryActivity) {
            injectPrivateApiHistoryActivity(privateApiHistoryActivity);
        }

        @Override
        public void inject(ChangePwdForFirstLoginActivity changePwdForFirstLoginActivity) {
            injectChangePwdForFirstLoginActivity(changePwdForFirstLoginActivity);
        }

        /**
         * The first get on this component builds the login presenter, and later calls return that
         * same instance. The members injector then stores it in the activity's presenter field.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            LoginActivity_MembersInjector.injectMLoginPresenter(instance, provideLoginPresenterProvider.get());
            return instance;
        }

        /**
         * Same pattern as above: the cached welcome presenter is written into the activity's
         * presenter field.
         */
        private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
            WelcomeActivity_MembersInjector.injectMWelcomePresenter(instance, provideWelcomePresenterProvider.get());
            return instance;
        }

        /**
         * The first get here creates the router presenter, drawing on the knowledge, APK and
         * company view data providers.
         */
        private RouterActivity injectRouterActivity(RouterActivity instance) {
            RouterActivity_MembersInjector.injectMRouterPresenter(instance, provideRouterPresenterProvider.get());
            return instance;
        }

        /**
         * Stores the cached private deploy setting presenter in the activity through its members
         * injector.
         */
        private PrivateDeploySettingActivity injectPrivateDeploySettingActivity(PrivateDeploySettingActivity instance) {
            PrivateDeploySettingActivity_MembersInjector.injectMPresenter(instance, provideIPrivateDeploySettingPresenterProvider.get());
            return instance;
        }

        /**
         * Stores the cached private API history presenter. It shares its current-user view data
         * with the login and welcome presenters.
         */
        private PrivateApiHistoryActivity injectPrivateApiHistoryActivity(PrivateApiHistoryActivity instance) {
            PrivateApiHistoryActivity_MembersInjector.injectMPresenter(instance, provideIPrivateApiHistoryPresenterProvider.get());
            return instance;
        }

        /**
         * Stores the cached change-password presenter, whose chain runs through the passport view
         * data.
         */
        private ChangePwdForFirstLoginActivity injectChangePwdForFirstLoginActivity(ChangePwdForFirstLoginActivity instance) {
            ChangePwdForFirstLoginActivity_MembersInjector.injectMPresenter(instance, provideIChangePwdForLoginPresenterProvider.get());
            return instance;
        }

        /**
         * Adapts one accessor of the application component to Provider. Nothing is cached: each
         * get calls the component again, and checkNotNullFromComponent throws NullPointerException
         * if the accessor returns null.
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
         * Same adapter pattern for the user data source: there is no caching, and a null from the
         * component is rejected on each get.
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
         * Forwards to the component's OAuth repository accessor on every get. The only consumer is
         * the OAuth view data.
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
         * Forwards to the component's global entity on every get. Its two consumers may receive
         * different objects if the component's accessor builds new ones.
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
         * Forwards to the component's app parameters. Both the login presenter and the passport
         * view data call this.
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
         * Forwards to the knowledge repository accessor, with a null check on every call.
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
         * Forwards to the download and upload data source accessor. It is read only by the
         * knowledge view data.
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
         * Forwards to the APK repository accessor. It is the first argument of the APK view data
         * factory.
         */
        private static final class ApkRepositoryProvider implements Provider<IAPKRepository> {
            private final ApplicationComponent applicationComponent;

            ApkRepositoryProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public IAPKRepository get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.apkRepository());
            }
        }

        /**
         * Forwards to the language info data source accessor. It is the third argument of the APK
         * view data factory.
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
         * Forwards to the component's previewAppDataSource accessor, which returns an
         * IAppDataSource.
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
         * Forwards to the preference manager accessor. It is the last input of the APK view data.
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
         * Forwards to the company data source accessor. It is passed ahead of the company
         * repository to the company view data factory.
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
         * Forwards to the company repository accessor, and a null result throws on get.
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
         * Forwards to the passport repository accessor. It is used only by the passport view data.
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
    }
}
