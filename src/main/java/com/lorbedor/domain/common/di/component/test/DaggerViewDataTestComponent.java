/*
 * Dagger component for tests that hands out view-data objects built from the repositories and data
 * sources of a RepoTestComponent. Builder collects a ViewDataModule, defaulting one if absent, and
 * a required RepoTestComponent. The component then wires thin providers that call the repo
 * component on every get(). The login, register and company view data go through the module's
 * factories wrapped in DoubleCheck, so each is created once per component. Contact, group and
 * group-member view data are built anew on every call.
 */
package com.lorbedor.domain.common.di.component.test;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.test.component.RepoTestComponent;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideRegisterViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerViewDataTestComponent {
  private DaggerViewDataTestComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ViewDataModule viewDataModule;

    private RepoTestComponent repoTestComponent;

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.<ViewDataModule>checkNotNull(viewDataModule);
      return this;
    }

    public Builder repoTestComponent(RepoTestComponent repoTestComponent) {
      this.repoTestComponent = Preconditions.<RepoTestComponent>checkNotNull(repoTestComponent);
      return this;
    }

    public ViewDataTestComponent build() {
      // Only the module is optional; a new ViewDataModule is made when none was set.
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // Throws when repoTestComponent() was never called; this check runs after the module
      // default.
      Preconditions.checkBuilderRequirement(repoTestComponent, RepoTestComponent.class);
      return new ViewDataTestComponentImpl(this);
    }

    private Builder() {}
  }

  private static final class ViewDataTestComponentImpl implements ViewDataTestComponent {
    private Provider<IUserRepository> useRepositoryProvider;

    private Provider<IUserDataSource> userDataSourceProvider;

    private Provider<CurUserViewData> provideLoginViewDataProvider;

    private Provider<IRegisterDataSource> registerDataSourceProvider;

    private Provider<IRegisterRepository> registerRepositoryProvider;

    private Provider<RegisterViewData> provideRegisterViewDataProvider;

    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    /**
     * Kept for the unscoped accessors, which call the repo component directly instead of going
     * through providers.
     */
    private RepoTestComponent repoTestComponent;

    private ViewDataTestComponentImpl(Builder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

      this.repoTestComponent = builder.repoTestComponent;
      // Each of these anonymous providers keeps its own reference to the repo component and asks
      // it again on every get(), with no caching and a null check on the result.
      this.useRepositoryProvider = new Factory<IUserRepository>() {
        private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

        @Override
        public IUserRepository get() {
          return Preconditions.checkNotNullFromComponent(repoTestComponent.useRepository());
        }
      };
      this.userDataSourceProvider = new Factory<IUserDataSource>() {
        private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

        @Override
        public IUserDataSource get() {
          return Preconditions.checkNotNullFromComponent(repoTestComponent.userDataSource());
        }
      };
      // The user providers must already be assigned here, because create() receives the current
      // field values; reordering these steps would pass null providers. DoubleCheck makes the
      // first get() build the value and every later get() return that same instance.
      this.provideLoginViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, useRepositoryProvider, userDataSourceProvider));
      this.registerDataSourceProvider = new Factory<IRegisterDataSource>() {
        private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

        @Override
        public IRegisterDataSource get() {
          return Preconditions.checkNotNullFromComponent(repoTestComponent.registerDataSource());
        }
      };
      this.registerRepositoryProvider = new Factory<IRegisterRepository>() {
        private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

        @Override
        public IRegisterRepository get() {
          return Preconditions.checkNotNullFromComponent(repoTestComponent.registerRepository());
        }
      };
      // Same order rule as the login provider: the register data source and repository providers
      // are assigned just above.
      this.provideRegisterViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideRegisterViewDataFactory.create(builder.viewDataModule, registerDataSourceProvider, registerRepositoryProvider));
      this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
        private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

        @Override
        public ICompanyDataSource get() {
          return Preconditions.checkNotNullFromComponent(repoTestComponent.companyDataSource());
        }
      };
      this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
        private final RepoTestComponent repoTestComponent = builder.repoTestComponent;

        @Override
        public ICompanyRepository get() {
          return Preconditions.checkNotNullFromComponent(repoTestComponent.companyRepository());
        }
      };
      // Company providers are set first for the same reason; the result is one CompanyViewData per
      // component.
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
    }

    @Override
    public CurUserViewData curUserViewData() {
      // Returns the same CurUserViewData on every call for this component instance.
      return provideLoginViewDataProvider.get();
    }

    @Override
    public RegisterViewData registerViewData() {
      return provideRegisterViewDataProvider.get();
    }

    @Override
    public ContactViewData contactViewData() {
      // Not scoped: each call builds a new ContactViewData, and a null from any repo method throws
      // at this point.
      return new ContactViewData(
          Preconditions.checkNotNullFromComponent(repoTestComponent.contactDataSource()), 
          Preconditions.checkNotNullFromComponent(repoTestComponent.companyDataSource()), 
          Preconditions.checkNotNullFromComponent(repoTestComponent.contactRepository()), 
          Preconditions.checkNotNullFromComponent(repoTestComponent.chatDataSource())
      );
    }

    @Override
    public CompanyViewData companyViewData() {
      // Returns the cached instance, so callers share its state.
      return provideCompanyRViewDataProvider.get();
    }

    @Override
    public GroupViewData groupViewData() {
      // Unscoped like contactViewData, so each call yields a new GroupViewData.
      return new GroupViewData(
          Preconditions.checkNotNullFromComponent(repoTestComponent.groupRepository()), 
          Preconditions.checkNotNullFromComponent(repoTestComponent.groupDataSource()), 
          Preconditions.checkNotNullFromComponent(repoTestComponent.chatDataSource())
      );
    }

    @Override
    public GroupMemberViewData groupMemberViewData() {
      // New instance per call that needs only the group repository.
      return new GroupMemberViewData(
          Preconditions.checkNotNullFromComponent(repoTestComponent.groupRepository())
      );
    }
  }
}
