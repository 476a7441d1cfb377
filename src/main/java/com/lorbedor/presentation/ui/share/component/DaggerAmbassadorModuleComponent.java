/*
 * Builds the dependency graph that injects a presenter into AmbassadorActivity. The Builder
 * collects two modules and the application component, giving the modules default instances. The
 * implementation chains providers from the application component's repository, through the
 * view-data module, to the presenter module. Presenter and data providers are wrapped in
 * DoubleCheck, so each is created once per component. The repository is asked of the application
 * component on each request. inject sets the activity's presenter field from that chain.
 */
package com.lorbedor.presentation.ui.share.component;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideAmbassadorDataFactory;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.AmbassadorActivity_MembersInjector;
import com.lorbedor.presentation.ui.share.module.AmbassadorModule;
import com.lorbedor.presentation.ui.share.module.AmbassadorModule_ProvideAmbassadorPresenterFactory;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAmbassadorModuleComponent {
  private DaggerAmbassadorModuleComponent() {
  }

  /**
   * The only way to obtain a component, since the outer class's constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AmbassadorModule ambassadorModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder ambassadorModule(AmbassadorModule ambassadorModule) {
      // Each setter rejects null at once through checkNotNull, rather than failing later in build.
      this.ambassadorModule = Preconditions.checkNotNull(ambassadorModule);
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
     * Both modules fall back to new instances when not set. The application component has no
     * default, so build fails through checkBuilderRequirement if it was never supplied.
     */
    public AmbassadorModuleComponent build() {
      if (ambassadorModule == null) {
        this.ambassadorModule = new AmbassadorModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new AmbassadorModuleComponentImpl(ambassadorModule, viewDataModule, applicationComponent);
    }
  }

  private static final class AmbassadorModuleComponentImpl implements AmbassadorModuleComponent {
    private final AmbassadorModuleComponentImpl ambassadorModuleComponentImpl = this;

    private Provider<IAmbassadorPresenter> provideAmbassadorPresenterProvider;

    private Provider<IAmbassadorRepository> ambassadorRepositoryProvider;

    private Provider<AmbassadorData> provideAmbassadorDataProvider;

    private AmbassadorModuleComponentImpl(AmbassadorModule ambassadorModule,
        ViewDataModule viewDataModule, ApplicationComponent applicationComponent) {

      initialize(ambassadorModule, viewDataModule, applicationComponent);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AmbassadorModule ambassadorModule,
        final ViewDataModule viewDataModule, final ApplicationComponent applicationComponent) {
      // The nested assignments run inside out. The repository provider wraps the application
      // component, the data factory takes it and is cached by DoubleCheck, and that cached
      // provider feeds the presenter factory, itself cached. Injecting two activities from one
      // component therefore gives both the same presenter instance.
      this.provideAmbassadorPresenterProvider = DoubleCheck.provider(AmbassadorModule_ProvideAmbassadorPresenterFactory.create(ambassadorModule, provideAmbassadorDataProvider = DoubleCheck.provider(ViewDataModule_ProvideAmbassadorDataFactory.create(viewDataModule, ambassadorRepositoryProvider = new AmbassadorRepositoryProvider(applicationComponent)))));
    }

    @Override
    public void inject(AmbassadorActivity ambassadorActivity) {
      injectAmbassadorActivity(ambassadorActivity);
    }

    private AmbassadorActivity injectAmbassadorActivity(AmbassadorActivity instance) {
      // The first get builds AmbassadorData and the presenter; later calls return the cached
      // presenter.
      AmbassadorActivity_MembersInjector.injectMPresenter(instance, provideAmbassadorPresenterProvider.get());
      return instance;
    }

    /**
     * Adapts the application component's ambassadorRepository method to a Provider so the data
     * factory can depend on it.
     */
    private static final class AmbassadorRepositoryProvider implements Provider<IAmbassadorRepository> {
      private final ApplicationComponent applicationComponent;

      AmbassadorRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IAmbassadorRepository get() {
        // A null repository from the application component makes checkNotNullFromComponent throw
        // here instead of passing null on.
        return Preconditions.checkNotNullFromComponent(applicationComponent.ambassadorRepository());
      }
    }
  }
}
