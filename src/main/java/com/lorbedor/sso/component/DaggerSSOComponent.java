/*
 * Builds the SSO dependency graph and injects a presenter into FirstActivity. A caller fills the
 * Builder, and build() turns it into SSOComponentImpl. initialize() then wires providers that pull
 * company and application data sources and repositories from the ApplicationComponent into the two
 * view-data factories, which in turn feed the presenter factory. The view-data and presenter
 * providers are memoised, so one component instance hands out a single presenter however many
 * times inject is called.
 */
package com.lorbedor.sso.component;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideApplicationViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.sso.FirstActivity;
import com.lorbedor.sso.FirstActivity_MembersInjector;
import com.lorbedor.sso.module.SSOModule;
import com.lorbedor.sso.module.SSOModule_ProvideSSOAccountPresenterFactory;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSSOComponent {
  private DaggerSSOComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules and the parent component. Each setter rejects null with a
   * NullPointerException and returns this for chaining, and a later call replaces an earlier
   * value.
   */
  public static final class Builder {
    private ViewDataModule viewDataModule;

    private SSOModule sSOModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    public Builder sSOModule(SSOModule sSOModule) {
      this.sSOModule = Preconditions.checkNotNull(sSOModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both modules have no-argument defaults, so only applicationComponent is required; if it was
     * never set, checkBuilderRequirement throws an IllegalStateException naming
     * ApplicationComponent. Each build() call creates a separate SSOComponentImpl with its own
     * cached objects.
     */
    public SSOComponent build() {
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (sSOModule == null) {
        this.sSOModule = new SSOModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SSOComponentImpl(viewDataModule, sSOModule, applicationComponent);
    }
  }

  private static final class SSOComponentImpl implements SSOComponent {
    private final SSOComponentImpl sSOComponentImpl = this;

    /**
     * These four bridge providers do not cache; each get() asks applicationComponent again.
     */
    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    private Provider<IApplicationDataSource> applicationDataSourceProvider;

    private Provider<IApplicationRepository> applicationRepositoryProvider;

    private Provider<ApplicationViewData> provideApplicationViewDataProvider;

    private Provider<ISSOAccountPresenter> provideSSOAccountPresenterProvider;

    private SSOComponentImpl(ViewDataModule viewDataModuleParam, SSOModule sSOModuleParam,
        ApplicationComponent applicationComponentParam) {

      initialize(viewDataModuleParam, sSOModuleParam, applicationComponentParam);

    }

    /**
     * Order matters here. Each factory captures the provider objects passed to create, so every
     * provider must be assigned before the factory that takes it; otherwise a factory would hold a
     * null provider and fail on its first get(). DoubleCheck.provider wraps the view-data and
     * presenter factories so each value is created once, on first get(), and then reused.
     */
    private void initialize(final ViewDataModule viewDataModuleParam,
        final SSOModule sSOModuleParam, final ApplicationComponent applicationComponentParam) {
      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam, companyDataSourceProvider, companyRepositoryProvider));
      this.applicationDataSourceProvider = new ApplicationDataSourceProvider(applicationComponentParam);
      this.applicationRepositoryProvider = new ApplicationRepositoryProvider(applicationComponentParam);
      this.provideApplicationViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideApplicationViewDataFactory.create(viewDataModuleParam, applicationDataSourceProvider, applicationRepositoryProvider));
      // The presenter factory receives the memoised view-data providers, so the presenter gets
      // this component's single cached CompanyViewData and ApplicationViewData.
      this.provideSSOAccountPresenterProvider = DoubleCheck.provider(SSOModule_ProvideSSOAccountPresenterFactory.create(sSOModuleParam, provideCompanyRViewDataProvider, provideApplicationViewDataProvider));
    }

    @Override
    public void inject(FirstActivity firstActivity) {
      injectFirstActivity(firstActivity);
    }

    /**
     * The first injection triggers creation of the whole chain: data sources, repositories, view
     * data and presenter. Later injections from the same component receive the same presenter
     * object.
     */
    private FirstActivity injectFirstActivity(FirstActivity instance) {
      FirstActivity_MembersInjector.injectMISSOAccountPresenter(instance, provideSSOAccountPresenterProvider.get());
      return instance;
    }

    private static final class CompanyDataSourceProvider implements Provider<ICompanyDataSource> {
      private final ApplicationComponent applicationComponent;

      CompanyDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ICompanyDataSource get() {
        // checkNotNullFromComponent throws a NullPointerException if the parent component returns
        // null, instead of passing null on to the view-data factory.
        return Preconditions.checkNotNullFromComponent(applicationComponent.companyDataSource());
      }
    }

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

    private static final class ApplicationDataSourceProvider implements Provider<IApplicationDataSource> {
      private final ApplicationComponent applicationComponent;

      ApplicationDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IApplicationDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.applicationDataSource());
      }
    }

    private static final class ApplicationRepositoryProvider implements Provider<IApplicationRepository> {
      private final ApplicationComponent applicationComponent;

      ApplicationRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IApplicationRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.applicationRepository());
      }
    }
  }
}
