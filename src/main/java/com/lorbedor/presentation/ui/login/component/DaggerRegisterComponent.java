/*
 * Wires the registration screens to their presenters. A builder collects a register module, a
 * view-data module and a required application component, then creates a component whose providers
 * pull repositories, data sources and app parameters from the application component. Those
 * providers feed view-data factories, and the view data in turn feeds presenter factories. Every
 * view-data and presenter provider is wrapped in DoubleCheck, so each object is built once per
 * component and shared by every screen injected from it. Callers must go builder(), then the
 * setters, then build(), and only then inject() on a fragment or activity.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideRegisterViewDataFactory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToContactActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideCountrySelectPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideGuideToContactPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideGuideToSelectUserKindPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideRegisterAccountPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideRegisterIdentifyCodePresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideRegisterSetPasswordPresenterFactory;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state; the private constructor below leaves builder() as the only way in.
 */
public final class DaggerRegisterComponent {
  private DaggerRegisterComponent() {
  }

  /**
   * Each call returns a new builder, and each component built from it has its own set of cached
   * view data and presenters.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one provider per binding. All of them are assigned in initialize() while the constructor
   * runs and are never reassigned.
   */
  private static final class RegisterComponentImpl implements RegisterComponent {
    private final RegisterComponentImpl registerComponentImpl = this;

    /**
     * The plain providers in this group ask the application component again on every get(). Only
     * the DoubleCheck-wrapped ones cache their result.
     */
    private Provider<IRegisterDataSource> registerDataSourceProvider;

    private Provider<IRegisterRepository> registerRepositoryProvider;

    /**
     * Cached, so one RegisterViewData instance reaches the account, identify-code, set-password
     * and country-select presenters.
     */
    private Provider<RegisterViewData> provideRegisterViewDataProvider;

    private Provider<IPassportRepository> passportRepositoryProvider;

    private Provider<IUserRepository> useRepositoryProvider;

    private Provider<IUserDataSource> userDataSourceProvider;

    private Provider<IAppParam> appParamProvider;

    /**
     * Cached, so one PassportViewData instance reaches the account, identify-code and
     * select-user-kind presenters.
     */
    private Provider<PassportViewData> providePassportViewDataProvider;

    private Provider<IRegisterAccountPresenter> provideRegisterAccountPresenterProvider;

    private Provider<IRegisterIdentifyCodePresenter> provideRegisterIdentifyCodePresenterProvider;

    /**
     * Cached, so one CurUserViewData instance is shared by the set-password and select-user-kind
     * presenters.
     */
    private Provider<CurUserViewData> provideLoginViewDataProvider;

    private Provider<IOauthRepository> oauthRepositoryProvider;

    private Provider<OauthViewData> provideOauthViewDataProvider;

    private Provider<IRegisterSetPasswordPresenter> provideRegisterSetPasswordPresenterProvider;

    private Provider<ICountrySelectPresenter> provideCountrySelectPresenterProvider;

    private Provider<IGuideToContactPresenter> provideGuideToContactPresenterProvider;

    private Provider<IGuideToSelectUserKindPresenter> provideGuideToSelectUserKindPresenterProvider;

    /**
     * Reached only from Builder.build(), which fills in default modules and checks that the
     * application component is set, so no argument here is null.
     */
    private RegisterComponentImpl(RegisterModule registerModuleParam,
        ViewDataModule viewDataModuleParam, ApplicationComponent applicationComponentParam) {

      initialize(registerModuleParam, viewDataModuleParam, applicationComponentParam);

    }

    /**
     * Order matters: each provider field must be assigned before a later factory's create() reads
     * it. For example, moving the line that builds the register view-data provider above the two
     * lines before it would pass null providers into that factory. Nothing is fetched from the
     * application component here; objects are created only on the first get().
     */
    private void initialize(final RegisterModule registerModuleParam,
        final ViewDataModule viewDataModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.registerDataSourceProvider = new RegisterDataSourceProvider(applicationComponentParam);
      this.registerRepositoryProvider = new RegisterRepositoryProvider(applicationComponentParam);
      // The first get() on this provider calls the module with the current register data source
      // and repository, then keeps the result for every later get().
      this.provideRegisterViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideRegisterViewDataFactory.create(viewDataModuleParam, registerDataSourceProvider, registerRepositoryProvider));
      this.passportRepositoryProvider = new PassportRepositoryProvider(applicationComponentParam);
      this.useRepositoryProvider = new UseRepositoryProvider(applicationComponentParam);
      this.userDataSourceProvider = new UserDataSourceProvider(applicationComponentParam);
      this.appParamProvider = new AppParamProvider(applicationComponentParam);
      this.providePassportViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvidePassportViewDataFactory.create(viewDataModuleParam, passportRepositoryProvider, useRepositoryProvider, userDataSourceProvider, appParamProvider));
      // The account and identify-code presenters take the same two view-data providers, but each
      // is cached on its own, so they are two different presenter objects.
      this.provideRegisterAccountPresenterProvider = DoubleCheck.provider(RegisterModule_ProvideRegisterAccountPresenterFactory.create(registerModuleParam, provideRegisterViewDataProvider, providePassportViewDataProvider));
      this.provideRegisterIdentifyCodePresenterProvider = DoubleCheck.provider(RegisterModule_ProvideRegisterIdentifyCodePresenterFactory.create(registerModuleParam, provideRegisterViewDataProvider, providePassportViewDataProvider));
      this.provideLoginViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideLoginViewDataFactory.create(viewDataModuleParam, useRepositoryProvider, userDataSourceProvider));
      this.oauthRepositoryProvider = new OauthRepositoryProvider(applicationComponentParam);
      this.provideOauthViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideOauthViewDataFactory.create(viewDataModuleParam, oauthRepositoryProvider));
      // The set-password presenter is the only one here that depends on OauthViewData.
      this.provideRegisterSetPasswordPresenterProvider = DoubleCheck.provider(RegisterModule_ProvideRegisterSetPasswordPresenterFactory.create(registerModuleParam, provideRegisterViewDataProvider, provideLoginViewDataProvider, provideOauthViewDataProvider));
      this.provideCountrySelectPresenterProvider = DoubleCheck.provider(RegisterModule_ProvideCountrySelectPresenterFactory.create(registerModuleParam, provideRegisterViewDataProvider));
      // Needs nothing but the module, so it has no upstream providers.
      this.provideGuideToContactPresenterProvider = DoubleCheck.provider(RegisterModule_ProvideGuideToContactPresenterFactory.create(registerModuleParam));
      this.provideGuideToSelectUserKindPresenterProvider = DoubleCheck.provider(RegisterModule_ProvideGuideToSelectUserKindPresenterFactory.create(registerModuleParam, providePassportViewDataProvider, provideLoginViewDataProvider));
    }

    /**
     * Each inject() overload hands the screen to the matching private method below, which sets
     * that screen's presenter field.
     */
    @Override
    public void inject(RegisterAccountFragment fragment) {
      injectRegisterAccountFragment(fragment);
    }

    @Override
    public void inject(RegisterIdentifyCodeFragment fragment) {
      injectRegisterIdentifyCodeFragment(fragment);
    }

    @Override
    public void inject(RegisterSetPasswordFragment fragment) {
      injectRegisterSetPasswordFragment(fragment);
    }

    @Override
    public void inject(CountrySelectFragment fragment) {
      injectCountrySelectFragment(fragment);
    }

    @Override
    public void inject(GuideToContactActivity activity) {
      injectGuideToContactActivity(activity);
    }

    @Override
    public void inject(GuideToSelectUserKindActivity activity) {
      injectGuideToSelectUserKindActivity(activity);
    }

    /**
     * The first get() builds the presenter and any view data it needs that is not already cached.
     * A second RegisterAccountFragment injected from the same component receives the identical
     * presenter object.
     */
    private RegisterAccountFragment injectRegisterAccountFragment(RegisterAccountFragment instance) {
      RegisterAccountFragment_MembersInjector.injectMRegisterAccountPresenter(instance, provideRegisterAccountPresenterProvider.get());
      return instance;
    }

    private RegisterIdentifyCodeFragment injectRegisterIdentifyCodeFragment(RegisterIdentifyCodeFragment instance) {
      RegisterIdentifyCodeFragment_MembersInjector.injectMIdentifyCodePresenter(instance, provideRegisterIdentifyCodePresenterProvider.get());
      return instance;
    }

    private RegisterSetPasswordFragment injectRegisterSetPasswordFragment(RegisterSetPasswordFragment instance) {
      RegisterSetPasswordFragment_MembersInjector.injectMSetPasswordPresenter(instance, provideRegisterSetPasswordPresenterProvider.get());
      return instance;
    }

    private CountrySelectFragment injectCountrySelectFragment(CountrySelectFragment instance) {
      CountrySelectFragment_MembersInjector.injectMCountrySelectPresenter(instance, provideCountrySelectPresenterProvider.get());
      return instance;
    }

    private GuideToContactActivity injectGuideToContactActivity(GuideToContactActivity instance) {
      GuideToContactActivity_MembersInjector.injectMGuideToContactPresenter(instance, provideGuideToContactPresenterProvider.get());
      return instance;
    }

    /**
     * The target field name differs from the other screens because the members injector for this
     * activity exposes injectMPresenter.
     */
    private GuideToSelectUserKindActivity injectGuideToSelectUserKindActivity(GuideToSelectUserKindActivity instance) {
      GuideToSelectUserKindActivity_MembersInjector.injectMPresenter(instance, provideGuideToSelectUserKindPresenterProvider.get());
      return instance;
    }

    /**
     * Adapts an application-component method to a Provider. checkNotNullFromComponent throws
     * NullPointerException if that method returns null, so a missing binding fails at the first
     * get() rather than inside a presenter.
     */
    private static final class RegisterDataSourceProvider implements Provider<IRegisterDataSource> {
      private final ApplicationComponent applicationComponent;

      RegisterDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IRegisterDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.registerDataSource());
      }
    }

    /**
     * Works like the data-source adapter above, calling registerRepository() on every get().
     */
    private static final class RegisterRepositoryProvider implements Provider<IRegisterRepository> {
      private final ApplicationComponent applicationComponent;

      RegisterRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IRegisterRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.registerRepository());
      }
    }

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
     * Forwards to useRepository() on the application component. The same provider instance feeds
     * both the passport and the login view-data factories.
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
     * The IAppParam it returns is used only by the passport view-data factory.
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
  }

  /**
   * Collects the component's inputs. Fields stay null until set, and build() fills in the two
   * modules if they are missing.
   */
  public static final class Builder {
    private RegisterModule registerModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once for a null module instead of falling back
     * to the default. Calling a setter again replaces the earlier value.
     */
    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The two modules fall back to new no-argument instances, and those defaults are stored back
     * in the builder. The application component has no default: checkBuilderRequirement throws
     * IllegalStateException if it was never set. Calling build() twice gives two separate
     * components with separate caches.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        this.registerModule = new RegisterModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new RegisterComponentImpl(registerModule, viewDataModule, applicationComponent);
    }
  }
}
