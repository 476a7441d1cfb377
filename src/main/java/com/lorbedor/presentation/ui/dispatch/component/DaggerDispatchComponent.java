/*
 * Builds the object graph for the file-dispatch authority-edit and share screens, and sets each
 * screen's presenter. The builder collects two modules and an application component. The component
 * then wires providers in a fixed order. Four adapters pull repositories, a global entity and a
 * download/upload data source from the application component. View-data providers are built on
 * those adapters, and presenter providers are built on the view data. Each inject call sets the
 * activity's presenter from the matching cached provider, so repeated injections through one
 * component hand out the same presenter instance.
 */
package com.lorbedor.presentation.ui.dispatch.component;

import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiapatchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity_MembersInjector;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideFileDispatchSharePresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Cannot be instantiated; builder() is the only way to obtain a component.
 */
public final class DaggerDispatchComponent {
  private DaggerDispatchComponent() {
  }

  /**
   * Each call returns a fresh builder, and every component built from it keeps its own separate
   * set of cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * All provider fields are assigned once in initialize, during construction, and are not
   * reassigned afterwards.
   */
  private static final class DispatchComponentImpl implements DispatchComponent {
    private final DispatchComponentImpl dispatchComponentImpl = this;

    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

    /**
     * Both presenter providers are built on this single provider, so within one component the edit
     * and share presenters receive the same KnowledgeViewData instance.
     */
    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

    private Provider<IFileDispatchAuthorityEditPresenter> provideFileDispatchAuthorityEditPresenterProvider;

    private Provider<IQiNiuRepository> qiNiuRepositoryProvider;

    private Provider<DispatchViewData> provideDiapatchViewDataProvider;

    private Provider<IFileDispatchSharePresenter> provideFileDispatchSharePresenterProvider;

    private DispatchComponentImpl(KnowledgeModule knowledgeModuleParam,
        ViewDataModule viewDataModuleParam, ApplicationComponent applicationComponentParam) {

      initialize(knowledgeModuleParam, viewDataModuleParam, applicationComponentParam);
    }

    private void initialize(final KnowledgeModule knowledgeModuleParam,
        final ViewDataModule viewDataModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // Order matters here: each factory captures the provider objects it is given at create time.
      // Every field must therefore be assigned before the line that passes it on, or a null
      // provider would be captured.
      this.knowledgeRepositoryProvider = new KnowledgeRepositoryProvider(applicationComponentParam);
      this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
      this.downloadUploadDataSourceProvider = new DownloadUploadDataSourceProvider(applicationComponentParam);
      // DoubleCheck keeps the first value built, so the view data is created once per component
      // and every later get returns that same instance.
      this.provideKnowledgeViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideKnowledgeViewDataFactory.create(viewDataModuleParam, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
      this.provideFileDispatchAuthorityEditPresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory.create(knowledgeModuleParam, provideKnowledgeViewDataProvider));
      this.qiNiuRepositoryProvider = new QiNiuRepositoryProvider(applicationComponentParam);
      // Share view data depends only on the QiNiu repository adapter created on the line above.
      this.provideDiapatchViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideDiapatchViewDataFactory.create(viewDataModuleParam, qiNiuRepositoryProvider));
      // Needs both view-data providers, which is why it is assigned last.
      this.provideFileDispatchSharePresenterProvider = DoubleCheck.provider(KnowledgeModule_ProvideFileDispatchSharePresenterFactory.create(knowledgeModuleParam, provideDiapatchViewDataProvider, provideKnowledgeViewDataProvider));
    }

    @Override
    public void inject(FileDispatchAuthorityEditActivity activity) {
      injectFileDispatchAuthorityEditActivity(activity);
    }

    @Override
    public void inject(FileDispatchShareActivity activity) {
      injectFileDispatchShareActivity(activity);
    }

    /**
     * Passes the cached edit presenter to the activity's members injector. Injecting a second
     * activity from the same component therefore hands it the same presenter object.
     */
    private FileDispatchAuthorityEditActivity injectFileDispatchAuthorityEditActivity(FileDispatchAuthorityEditActivity instance) {
      FileDispatchAuthorityEditActivity_MembersInjector.injectMPresenter(instance, provideFileDispatchAuthorityEditPresenterProvider.get());
      return instance;
    }

    /**
     * Same as the edit screen, but uses the share presenter, which depends on both the share and
     * knowledge view data.
     */
    private FileDispatchShareActivity injectFileDispatchShareActivity(FileDispatchShareActivity instance) {
      FileDispatchShareActivity_MembersInjector.injectMPresenter(instance, provideFileDispatchSharePresenterProvider.get());
      return instance;
    }

    /**
     * Adapts the application component's knowledge repository to a Provider. Each get asks the
     * component again and throws NullPointerException if it returns null; caching is left to the
     * DoubleCheck providers built on top.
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
     * Same adapter pattern for the global entity: no caching of its own, and a null result throws.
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
     * Same adapter pattern for the download/upload data source, which feeds only the knowledge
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
     * Same adapter pattern for the QiNiu repository, which feeds only the share view data.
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
  }

  /**
   * Each setter throws NullPointerException on a null argument, so an unset field can only mean
   * the setter was never called.
   */
  public static final class Builder {
    private KnowledgeModule knowledgeModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {
      this.knowledgeModule = Preconditions.checkNotNull(knowledgeModule);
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
     * Both modules fall back to new instances when never set. The application component has no
     * default, so checkBuilderRequirement throws IllegalStateException if it was not supplied.
     */
    public DispatchComponent build() {
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DispatchComponentImpl(knowledgeModule, viewDataModule, applicationComponent);
    }
  }
}
