/*
 * Builds the object graph that gives an AttachmentUploadActivity its upload presenter. A Builder
 * collects two optional modules and a required ApplicationComponent, and build() passes them to a
 * private implementation whose initialize() wires one provider per dependency. Repositories, data
 * sources and the global entity are fetched from the ApplicationComponent each time a provider is
 * asked. The four view-data objects and the presenter are created at most once per component
 * instance. No dependency is fetched or built until inject() runs, because that is when the
 * presenter provider is first asked for a value.
 */
package com.lorbedor.presentation.ui.reactnative.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity_MembersInjector;
import com.lorbedor.presentation.ui.reactnative.module.ReactNativeModule;
import com.lorbedor.presentation.ui.reactnative.module.ReactNativeModule_ProvideAttachmentUploadPresenterFactory;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerReactNativeComponent {
  // Private so that the class cannot be instantiated; components are only obtained through
  // builder().
  private DaggerReactNativeComponent() {
  }

  // Each call returns a fresh Builder, and each component built from it keeps its own
  // single-instance objects, so two components never share a presenter.
  public static Builder builder() {
    return new Builder();
  }

  // Fields stay null until their setter is called; build() fills in the two modules that have
  // defaults.
  public static final class Builder {
    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private ReactNativeModule reactNativeModule;

    private Builder() {
    }

    /**
     * An explicit null is rejected here with a NullPointerException, so passing null cannot
     * silently fall back to the default module that build() would create.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    /**
     * The only dependency without a default; build() fails if this setter was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder reactNativeModule(ReactNativeModule reactNativeModule) {
      this.reactNativeModule = Preconditions.checkNotNull(reactNativeModule);
      return this;
    }

    /**
     * For example, builder().applicationComponent(app).build() gets a new ViewDataModule and a new
     * ReactNativeModule, while a builder with no ApplicationComponent gets past both defaults and
     * then throws.
     */
    public ReactNativeComponent build() {
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (reactNativeModule == null) {
        this.reactNativeModule = new ReactNativeModule();
      }
      // Throws IllegalStateException naming ApplicationComponent when it was not supplied, before
      // any provider is wired.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ReactNativeComponentImpl(reactNativeModule, viewDataModule, applicationComponent);
    }
  }

  // Holds every provider for the life of the component; the memoized ones keep their first result,
  // so anything injected from this instance shares those objects.
  private static final class ReactNativeComponentImpl implements ReactNativeComponent {
    private final ReactNativeComponentImpl reactNativeComponentImpl = this;

    /**
     * Providers backed by the ApplicationComponent are plain pass-throughs and do no caching of
     * their own.
     */
    private Provider<ITaskRepository> taskRepositoryProvider;

    private Provider<IDiscussionRepository> discussionRepositoryProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the TaskViewData and every later get()
     * returns that same object.
     */
    private Provider<TaskViewData> provideTaskViewDataProvider;

    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    private Provider<IWorksheetRepository> worksheetRepositoryProvider;

    private Provider<IAppDataSource> previewAppDataSourceProvider;

    private Provider<ILangInfoDataSource> langinfoDataSourceProvider;

    private Provider<WorksheetViewData> provideWorksheetViewDataProvider;

    private Provider<IAttachmentUploadPresenter> provideAttachmentUploadPresenterProvider;

    private ReactNativeComponentImpl(ReactNativeModule reactNativeModuleParam,
        ViewDataModule viewDataModuleParam, ApplicationComponent applicationComponentParam) {
      initialize(reactNativeModuleParam, viewDataModuleParam, applicationComponentParam);
    }

    /**
     * Order matters: each factory keeps the provider references it receives, so every dependency
     * field must be assigned before the line that passes it on, or the factory would hold null and
     * fail on its first get().
     */
    private void initialize(final ReactNativeModule reactNativeModuleParam,
        final ViewDataModule viewDataModuleParam, final ApplicationComponent applicationComponentParam) {
      this.taskRepositoryProvider = new TaskRepositoryProvider(applicationComponentParam);
      this.discussionRepositoryProvider = new DiscussionRepositoryProvider(applicationComponentParam);
      // The global entity and discussion repository providers are shared by several view-data
      // factories below.
      this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
      // The repository and global entity are fetched from the ApplicationComponent only when the
      // TaskViewData is first built, because later calls return the memoized object.
      this.provideTaskViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideTaskViewDataFactory.create(viewDataModuleParam, taskRepositoryProvider, discussionRepositoryProvider, globalEntityProvider));
      this.knowledgeRepositoryProvider = new KnowledgeRepositoryProvider(applicationComponentParam);
      this.downloadUploadDataSourceProvider = new DownloadUploadDataSourceProvider(applicationComponentParam);
      this.provideKnowledgeViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideKnowledgeViewDataFactory.create(viewDataModuleParam, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
      // Company view data needs only the company data source and company repository, not the
      // global entity.
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam, companyDataSourceProvider, companyRepositoryProvider));
      this.worksheetRepositoryProvider = new WorksheetRepositoryProvider(applicationComponentParam);
      this.previewAppDataSourceProvider = new PreviewAppDataSourceProvider(applicationComponentParam);
      this.langinfoDataSourceProvider = new LanginfoDataSourceProvider(applicationComponentParam);
      // Reuses the discussion repository and global entity providers from the task view data,
      // together with three worksheet-specific sources.
      this.provideWorksheetViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorksheetViewDataFactory.create(viewDataModuleParam, worksheetRepositoryProvider, discussionRepositoryProvider, globalEntityProvider, previewAppDataSourceProvider, langinfoDataSourceProvider));
      // Assigned last because it depends on all four memoized view-data providers; its first get()
      // can build all four view-data objects in one go.
      this.provideAttachmentUploadPresenterProvider = DoubleCheck.provider(ReactNativeModule_ProvideAttachmentUploadPresenterFactory.create(reactNativeModuleParam, provideTaskViewDataProvider, provideKnowledgeViewDataProvider, provideCompanyRViewDataProvider, provideWorksheetViewDataProvider));
    }

    /**
     * Injecting two activities through the same component hands both the same presenter instance.
     */
    @Override
    public void inject(AttachmentUploadActivity activity) {
      injectAttachmentUploadActivity(activity);
    }

    /**
     * The first get() here is where construction happens; later calls reuse the stored presenter.
     * Returns the instance, though inject() ignores it.
     */
    private AttachmentUploadActivity injectAttachmentUploadActivity(
        AttachmentUploadActivity instance) {
      AttachmentUploadActivity_MembersInjector.injectMPresenter(instance, provideAttachmentUploadPresenterProvider.get());
      return instance;
    }

    /**
     * Each get() asks the ApplicationComponent again; checkNotNullFromComponent throws a
     * NullPointerException if the component method returns null.
     */
    private static final class TaskRepositoryProvider implements Provider<ITaskRepository> {
      private final ApplicationComponent applicationComponent;

      TaskRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ITaskRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.taskRepository());
      }
    }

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
     * The GlobalEntity is read from the ApplicationComponent on demand, so any view data built
     * from it captures whatever that method returns at that moment.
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
     * The company data source and company repository are separate providers because the company
     * view-data factory takes both.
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
     * Resolved through the ApplicationComponent's previewAppDataSource() method, and used only by
     * the worksheet view-data factory.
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
     * Resolved through langinfoDataSource(), the last of the worksheet view-data inputs; a null
     * result fails here rather than inside the view data.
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
  }
}
