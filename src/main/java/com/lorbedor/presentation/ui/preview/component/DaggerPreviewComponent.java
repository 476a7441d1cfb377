/*
 * Builds and holds the object graph for five preview screens and hands each screen its presenter.
 * The Builder collects a PreviewModule, a ViewDataModule and a required ApplicationComponent, and
 * creates either module when none was given. PreviewComponentImpl wires every Provider once in
 * initialize. Adapter providers fetch repositories and data sources from the ApplicationComponent
 * on each call. View-data and presenter providers are wrapped in DoubleCheck, so each object is
 * built on first use and then reused for that component. Each inject method passes the matching
 * cached presenter to the activity through its members injector.
 */
package com.lorbedor.presentation.ui.preview.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.action.IActionRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePreviewViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderActionViewDataFactory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.module.PreviewModule;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideFilePresenterPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideIH5FilePreviewPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideIImgEditPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideImageAlbumPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideImagePreviewPresenterFactory;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only a static builder() is exposed; all wiring lives in the private PreviewComponentImpl that
 * build() returns as a PreviewComponent.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPreviewComponent {
  // The private constructor prevents instances, so callers must go through builder().
  private DaggerPreviewComponent() {
  }

  // Each call returns a fresh Builder, so each built component has its own cache of view data and
  // presenters.
  public static Builder builder() {
    return new Builder();
  }

  // Holds the three inputs until build() turns them into a component; every setter returns the
  // same Builder so calls can be chained.
  public static final class Builder {
    /**
     * Stays null until set; build() substitutes a new PreviewModule in that case.
     */
    private PreviewModule previewModule;

    private ViewDataModule viewDataModule;

    /**
     * Has no default, so build() fails if this is still null.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null here, so passing null fails
     * at once instead of falling back to the default in build(). A second call replaces the
     * earlier module.
     */
    public Builder previewModule(PreviewModule previewModule) {
      this.previewModule = Preconditions.checkNotNull(previewModule);
      return this;
    }

    /**
     * Same rule as previewModule: null is rejected here, and leaving the setter uncalled is what
     * triggers the default.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    /**
     * Every adapter provider keeps this exact instance and calls it on each get(), so it must stay
     * usable for as long as the built component is in use.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Can be called more than once; after the first call the defaulted modules are stored in the
     * fields, so later components share those module objects but still get separate caches.
     */
    public PreviewComponent build() {
      // Example: builder().applicationComponent(app).build() leaves both module fields null until
      // here, so a new PreviewModule and a new ViewDataModule are created.
      if (previewModule == null) {
        this.previewModule = new PreviewModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // Throws IllegalStateException if applicationComponent() was never called. It runs after the
      // defaults, so only this input can make build() fail.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PreviewComponentImpl(previewModule, viewDataModule, applicationComponent);
    }
  }

  // Owns every provider for one graph; the fields are assigned only in initialize and never
  // reassigned afterwards.
  private static final class PreviewComponentImpl implements PreviewComponent {
    private final PreviewComponentImpl previewComponentImpl = this;

    /**
     * The six view-data providers are DoubleCheck-wrapped: the first get() builds the object
     * through ViewDataModule, and later calls return that same object. That is why presenters of
     * one component share view data.
     */
    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

    private Provider<PreviewViewData> providePreviewViewDataProvider;

    private Provider<WorksheetViewData> provideWorksheetViewDataProvider;

    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    private Provider<ActionViewData> providerActionViewDataProvider;

    private Provider<ChatViewData> provideChatViewDataProvider;

    /**
     * Presenter providers are memoized as well. Injecting two ImagePreviewActivity instances from
     * one component gives both the same presenter object.
     */
    private Provider<IImagePreviewPresenter> provideImagePreviewPresenterProvider;

    private Provider<IImageAlbumPresenter> provideImageAlbumPresenterProvider;

    private Provider<IFilePreviewPresenter> provideFilePresenterPresenterProvider;

    private Provider<IImgEditPresenter> provideIImgEditPresenterProvider;

    private Provider<IH5FilePreviewPresenter> provideIH5FilePreviewPresenterProvider;

    /**
     * The adapter providers below are not cached here: each get() asks the ApplicationComponent
     * again, so any reuse depends on that component.
     */
    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

    private Provider<IPreviewDataSource> previewDataSourceProvider;

    private Provider<IWorksheetRepository> worksheetRepositoryProvider;

    private Provider<IDiscussionRepository> discussionRepositoryProvider;

    private Provider<IAppDataSource> previewAppDataSourceProvider;

    private Provider<ILangInfoDataSource> langinfoDataSourceProvider;

    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    private Provider<IActionRepository> actionRepositoryProvider;

    private Provider<IChatRepository> chatRepositoryProvider;

    private Provider<IGroupRepository> groupRepositoryProvider;

    private Provider<IChatDataSource> chatDataSourceProvider;

    private Provider<IDownloadInteractor> downloadInteractorProvider;

    /**
     * Only wiring happens here. No repository, view data or presenter is built until an inject
     * call first invokes get().
     */
    private PreviewComponentImpl(PreviewModule previewModuleParam,
        ViewDataModule viewDataModuleParam, ApplicationComponent applicationComponentParam) {

      initialize(previewModuleParam, viewDataModuleParam, applicationComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PreviewModule previewModuleParam,
        final ViewDataModule viewDataModuleParam, final ApplicationComponent applicationComponentParam) {
      this.knowledgeRepositoryProvider = new KnowledgeRepositoryProvider(applicationComponentParam);
      this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
      this.downloadUploadDataSourceProvider = new DownloadUploadDataSourceProvider(applicationComponentParam);
      // Knowledge view data depends on three adapters. The resulting provider is later handed to
      // all four presenters that take view data.
      this.provideKnowledgeViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideKnowledgeViewDataFactory.create(viewDataModuleParam, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
      this.previewDataSourceProvider = new PreviewDataSourceProvider(applicationComponentParam);
      // Preview view data needs only the preview data source and is also shared by those four
      // presenters.
      this.providePreviewViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvidePreviewViewDataFactory.create(viewDataModuleParam, previewDataSourceProvider));
      this.worksheetRepositoryProvider = new WorksheetRepositoryProvider(applicationComponentParam);
      this.discussionRepositoryProvider = new DiscussionRepositoryProvider(applicationComponentParam);
      this.previewAppDataSourceProvider = new PreviewAppDataSourceProvider(applicationComponentParam);
      this.langinfoDataSourceProvider = new LanginfoDataSourceProvider(applicationComponentParam);
      this.provideWorksheetViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorksheetViewDataFactory.create(viewDataModuleParam, worksheetRepositoryProvider, discussionRepositoryProvider, globalEntityProvider, previewAppDataSourceProvider, langinfoDataSourceProvider));
      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);
      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);
      // Combines the company data source and company repository.
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam, companyDataSourceProvider, companyRepositoryProvider));
      this.actionRepositoryProvider = new ActionRepositoryProvider(applicationComponentParam);
      // Takes only the action repository, and feeds the image-preview and file-preview presenters.
      this.providerActionViewDataProvider = DoubleCheck.provider(ViewDataModule_ProviderActionViewDataFactory.create(viewDataModuleParam, actionRepositoryProvider));
      // The image-preview and file-preview presenters take the same five view-data providers.
      // Within one component they therefore work on the same view-data instances.
      this.provideImagePreviewPresenterProvider = DoubleCheck.provider(PreviewModule_ProvideImagePreviewPresenterFactory.create(previewModuleParam, provideKnowledgeViewDataProvider, providePreviewViewDataProvider, provideWorksheetViewDataProvider, provideCompanyRViewDataProvider, providerActionViewDataProvider));
      // The album presenter takes nothing but the module, so its creation never touches the
      // ApplicationComponent.
      this.provideImageAlbumPresenterProvider = DoubleCheck.provider(PreviewModule_ProvideImageAlbumPresenterFactory.create(previewModuleParam));
      this.provideFilePresenterPresenterProvider = DoubleCheck.provider(PreviewModule_ProvideFilePresenterPresenterFactory.create(previewModuleParam, provideKnowledgeViewDataProvider, providePreviewViewDataProvider, provideWorksheetViewDataProvider, provideCompanyRViewDataProvider, providerActionViewDataProvider));
      // The chat-related adapters are created only here, just before chat view data, because only
      // the edit and H5 presenters use them.
      this.chatRepositoryProvider = new ChatRepositoryProvider(applicationComponentParam);
      this.groupRepositoryProvider = new GroupRepositoryProvider(applicationComponentParam);
      this.chatDataSourceProvider = new ChatDataSourceProvider(applicationComponentParam);
      this.downloadInteractorProvider = new DownloadInteractorProvider(applicationComponentParam);
      // Chat view data combines four adapters, including the download interactor.
      this.provideChatViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideChatViewDataFactory.create(viewDataModuleParam, chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider));
      // The edit presenter and the H5 presenter both receive knowledge, preview and chat view
      // data, and neither takes worksheet, company or action view data.
      this.provideIImgEditPresenterProvider = DoubleCheck.provider(PreviewModule_ProvideIImgEditPresenterFactory.create(previewModuleParam, provideKnowledgeViewDataProvider, providePreviewViewDataProvider, provideChatViewDataProvider));
      this.provideIH5FilePreviewPresenterProvider = DoubleCheck.provider(PreviewModule_ProvideIH5FilePreviewPresenterFactory.create(previewModuleParam, provideKnowledgeViewDataProvider, providePreviewViewDataProvider, provideChatViewDataProvider));
    }

    /**
     * Each public inject forwards to a private helper that sets the activity's presenter. The
     * activity is not otherwise touched.
     */
    @Override
    public void inject(ImagePreviewActivity imagePreview) {
      injectImagePreviewActivity(imagePreview);
    }

    @Override
    public void inject(ImageAlbumActivity albumActivity) {
      injectImageAlbumActivity(albumActivity);
    }

    @Override
    public void inject(FilePreviewActivity filePreviewActivity) {
      injectFilePreviewActivity(filePreviewActivity);
    }

    @Override
    public void inject(IMGEditActivity chatPreviewActivity) {
      injectIMGEditActivity(chatPreviewActivity);
    }

    @Override
    public void inject(H5FilePreviewActivity filePreviewActivity) {
      injectH5FilePreviewActivity(filePreviewActivity);
    }

    /**
     * The first get() here builds the image-preview presenter and, through it, any view data and
     * ApplicationComponent lookups not yet made. Exceptions from those calls come out of inject().
     */
    private ImagePreviewActivity injectImagePreviewActivity(ImagePreviewActivity instance) {
      ImagePreviewActivity_MembersInjector.injectMPresenter(instance, provideImagePreviewPresenterProvider.get());
      return instance;
    }

    /**
     * Uses the album presenter, which needs no view data, so this is the one inject call that
     * cannot trigger ApplicationComponent lookups.
     */
    private ImageAlbumActivity injectImageAlbumActivity(ImageAlbumActivity instance) {
      ImageAlbumActivity_MembersInjector.injectMPresenter(instance, provideImageAlbumPresenterProvider.get());
      return instance;
    }

    /**
     * The file-preview presenter shares view-data instances with an image-preview presenter
     * injected from the same component.
     */
    private FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
      FilePreviewActivity_MembersInjector.injectMPresenter(instance, provideFilePresenterPresenterProvider.get());
      return instance;
    }

    /**
     * Shares knowledge, preview and chat view data with the H5 presenter of the same component.
     */
    private IMGEditActivity injectIMGEditActivity(IMGEditActivity instance) {
      IMGEditActivity_MembersInjector.injectMPresenter(instance, provideIImgEditPresenterProvider.get());
      return instance;
    }

    /**
     * After the first call, later calls return the same cached H5 presenter.
     */
    private H5FilePreviewActivity injectH5FilePreviewActivity(
        H5FilePreviewActivity instance) {
      H5FilePreviewActivity_MembersInjector.injectMPresenter(instance, provideIH5FilePreviewPresenterProvider.get());
      return instance;
    }

    /**
     * Each adapter keeps the ApplicationComponent and resolves on every get().
     * checkNotNullFromComponent throws NullPointerException if the component method returns null,
     * so a missing binding fails at that point rather than later inside a factory.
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
     * The global entity is requested by two factories, knowledge and worksheet view data, through
     * this single adapter.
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
     * Used only by the knowledge view-data factory.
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
     * Used only by the preview view-data factory.
     */
    private static final class PreviewDataSourceProvider implements Provider<IPreviewDataSource> {
      private final ApplicationComponent applicationComponent;

      PreviewDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IPreviewDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.previewDataSource());
      }
    }

    /**
     * One of the five inputs to worksheet view data.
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
     * Also feeds worksheet view data and is not resolved until that provider first runs.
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
     * Asks the component's previewAppDataSource() method for the IAppDataSource passed to
     * worksheet view data.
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
     * Supplies the language data source for worksheet view data.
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
     * Pairs with CompanyRepositoryProvider as the two inputs of company view data.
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
     * Resolved only when company view data is first built by an image-preview or file-preview
     * presenter.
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
     * The sole input besides the module for action view data.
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
     * First of the four chat view-data inputs. It is reached only through the edit or H5
     * presenters.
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
     * Supplies the group repository to chat view data.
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
     * Supplies the chat data source to chat view data.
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
     * The only interactor the component pulls in; chat view data is its only consumer here.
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
  }
}
