/*
 * Wires eight message screens to their presenters through a dependency-injection component built
 * on Dagger's runtime helpers. A Builder collects two optional modules and one required
 * ApplicationComponent, then creates MessageComponentImpl. Its initialize step links the providers
 * into a graph: small adapters pull repositories and data sources from the ApplicationComponent,
 * four view-data providers are built from those, and eight presenter providers are built from the
 * view data plus the chat data source. Each inject call later pulls one presenter from its cached
 * provider and hands it to that activity's members injector. Presenters and view data are created
 * lazily on first request and then reused for the life of that component instance.
 */
package com.lorbedor.presentation.ui.message.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideMessageViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.module.MessageModule;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageExaminePresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageKCPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessagePostPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageSchedulePresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageSystemPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageTaskPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProviderMessageWorkflowPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProviderMessageWorksheetPresenterFactory;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point only; the private constructor blocks instantiation, so callers must go through
 * builder().
 */
public final class DaggerMessageComponent {
  private DaggerMessageComponent() {}

  /**
   * Returns a fresh Builder on each call; builders share no state, so two builds produce two
   * independent components, each with its own cached presenters.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the component's inputs; nothing about completeness is checked until
   * build().
   */
  public static final class Builder {
    private ViewDataModule viewDataModule;

    private MessageModule messageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with a NullPointerException from Preconditions.checkNotNull, so a
     * module can only be unset by never calling its setter, and build() then fills in a default.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Build order: fill missing modules with no-argument instances, then require the
     * ApplicationComponent, then construct the implementation. For example,
     * builder().applicationComponent(app).build() uses new ViewDataModule() and new
     * MessageModule(), while builder().build() fails at the requirement check.
     */
    public MessageComponent build() {
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (messageModule == null) {
        this.messageModule = new MessageModule();
      }
      // Throws IllegalStateException when applicationComponent was never set; unlike the modules
      // it has no default, because every repository and data source below is read from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new MessageComponentImpl(viewDataModule, messageModule, applicationComponent);
    }
  }

  /**
   * Holds the provider graph in fields so that later inject calls reuse the same cached instances
   * instead of rebuilding the chain each time.
   */
  private static final class MessageComponentImpl implements MessageComponent {
    private final MessageComponentImpl messageComponentImpl = this;

    /**
     * Fields are of two kinds. Plain adapters over the ApplicationComponent ask it again on every
     * get(). DoubleCheck-wrapped providers create their value once, under a lock, and return that
     * same object afterwards.
     */
    private Provider<IAPKRepository> apkRepositoryProvider;

    private Provider<IChatDataSource> chatDataSourceProvider;

    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

    private Provider<APKViewData> providerAPKViewDataProvider;

    private Provider<IMessageSystemPresenter> provideMessageSystemPresenterProvider;

    private Provider<IMessageTaskPresenter> provideMessageTaskPresenterProvider;

    private Provider<IMessagePostPresenter> provideMessagePostPresenterProvider;

    private Provider<IMessageExaminePresenter> provideMessageExaminePresenterProvider;

    private Provider<IMessageKCPresenter> provideMessageKCPresenterProvider;

    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

    private Provider<IMessageRepository> messageRepositoryProvider;

    private Provider<MessageViewData> provideMessageViewDataProvider;

    private Provider<MessageWorksheetPresenter> providerMessageWorksheetPresenterProvider;

    private Provider<MessageWorkflowPresenter> providerMessageWorkflowPresenterProvider;

    private Provider<WorkflowViewData> provideWorkflowViewDataProvider;

    private Provider<IWorkflowRepository> workflowRepositoryProvider;

    private Provider<IAppDataSource> previewAppDataSourceProvider;

    private Provider<ILangInfoDataSource> langinfoDataSourceProvider;

    private Provider<IMessageSchedulePresenter> provideMessageSchedulePresenterProvider;

    private Provider<IPreferenceManager> preferenceManagerProvider;

    /**
     * All wiring happens in the constructor, so a component is fully linked before any inject
     * method can be called on it.
     */
    private MessageComponentImpl(ViewDataModule viewDataModuleParam, MessageModule messageModuleParam, ApplicationComponent applicationComponentParam) {
      initialize(viewDataModuleParam, messageModuleParam, applicationComponentParam);
    }

    /**
     * Assignment order matters: each factory captures the provider references passed to it when it
     * is created, so every provider must be assigned before the line that passes it on. Moving a
     * factory above its inputs would hand it null. Nothing is constructed here, only linked; the
     * first get() on a presenter provider triggers creation down the chain.
     */
    private void initialize(final ViewDataModule viewDataModuleParam, final MessageModule messageModuleParam, final ApplicationComponent applicationComponentParam) {
      // The message repository adapter is created and stored inline as an argument, then wrapped
      // so that one MessageViewData is shared by all eight presenter factories below.
      this.provideMessageViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideMessageViewDataFactory.create(viewDataModuleParam, messageRepositoryProvider = new MessageRepositoryProvider(applicationComponentParam)));
      this.chatDataSourceProvider = new ChatDataSourceProvider(applicationComponentParam);
      this.apkRepositoryProvider = new ApkRepositoryProvider(applicationComponentParam);
      this.previewAppDataSourceProvider = new PreviewAppDataSourceProvider(applicationComponentParam);
      this.langinfoDataSourceProvider = new LanginfoDataSourceProvider(applicationComponentParam);
      this.preferenceManagerProvider = new PreferenceManagerProvider(applicationComponentParam);
      // APK view data needs four inputs, all read from the ApplicationComponent, so their four
      // adapters are assigned on the lines just above.
      this.providerAPKViewDataProvider = DoubleCheck.provider(ViewDataModule_ProviderAPKViewDataFactory.create(viewDataModuleParam, apkRepositoryProvider, previewAppDataSourceProvider, langinfoDataSourceProvider, preferenceManagerProvider));
      // Only the system presenter depends on APK view data, in addition to the shared message view
      // data and the chat data source.
      this.provideMessageSystemPresenterProvider = DoubleCheck.provider(MessageModule_ProvideMessageSystemPresenterFactory.create(messageModuleParam, provideMessageViewDataProvider, chatDataSourceProvider, providerAPKViewDataProvider));
      // The schedule, task, post, examine and worksheet presenters take the same two inputs: the
      // shared message view data and the chat data source.
      this.provideMessageSchedulePresenterProvider = DoubleCheck.provider(MessageModule_ProvideMessageSchedulePresenterFactory.create(messageModuleParam, provideMessageViewDataProvider, chatDataSourceProvider));
      this.knowledgeRepositoryProvider = new KnowledgeRepositoryProvider(applicationComponentParam);
      this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);
      this.downloadUploadDataSourceProvider = new DownloadUploadDataSourceProvider(applicationComponentParam);
      // Knowledge view data is built from the repository, global entity and download/upload
      // adapters assigned just above, and only the KC presenter uses it.
      this.provideKnowledgeViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideKnowledgeViewDataFactory.create(viewDataModuleParam, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
      this.provideMessageKCPresenterProvider = DoubleCheck.provider(MessageModule_ProvideMessageKCPresenterFactory.create(messageModuleParam, provideMessageViewDataProvider, chatDataSourceProvider, provideKnowledgeViewDataProvider));
      this.provideMessageTaskPresenterProvider = DoubleCheck.provider(MessageModule_ProvideMessageTaskPresenterFactory.create(messageModuleParam, provideMessageViewDataProvider, chatDataSourceProvider));
      this.provideMessagePostPresenterProvider = DoubleCheck.provider(MessageModule_ProvideMessagePostPresenterFactory.create(messageModuleParam, provideMessageViewDataProvider, chatDataSourceProvider));
      this.provideMessageExaminePresenterProvider = DoubleCheck.provider(MessageModule_ProvideMessageExaminePresenterFactory.create(messageModuleParam, provideMessageViewDataProvider, chatDataSourceProvider));
      this.providerMessageWorksheetPresenterProvider = DoubleCheck.provider(MessageModule_ProviderMessageWorksheetPresenterFactory.create(messageModuleParam, provideMessageViewDataProvider, chatDataSourceProvider));
      this.workflowRepositoryProvider = new WorkflowRepositoryProvider(applicationComponentParam);
      // Workflow view data needs only the workflow repository, assigned on the preceding line.
      this.provideWorkflowViewDataProvider = DoubleCheck.provider(ViewDataModule_ProvideWorkflowViewDataFactory.create(viewDataModuleParam, workflowRepositoryProvider));
      // The workflow presenter takes its arguments in a different order from the others: message
      // view data, workflow view data, then chat data source.
      this.providerMessageWorkflowPresenterProvider = DoubleCheck.provider(MessageModule_ProviderMessageWorkflowPresenterFactory.create(messageModuleParam, provideMessageViewDataProvider, provideWorkflowViewDataProvider, chatDataSourceProvider));
    }

    /**
     * Each inject overload delegates to a private helper; overload resolution on the argument's
     * static type decides which presenter is supplied.
     */
    @Override
    public void inject(MessageSystemActivity activity) {
      injectMessageSystemActivity(activity);
    }

    @Override
    public void inject(MessageScheduleActivity activity) {
      injectMessageScheduleActivity(activity);
    }

    @Override
    public void inject(MessageKCActivity activity) {
      injectMessageKCActivity(activity);
    }

    @Override
    public void inject(MessageTaskActivity activity) {
      injectMessageTaskActivity(activity);
    }

    @Override
    public void inject(MessagePostActivity activity) {
      injectMessagePostActivity(activity);
    }

    @Override
    public void inject(MessageExamineActivity activity) {
      injectMessageExamineActivity(activity);
    }

    @Override
    public void inject(MessageWorksheetActivity activity) {
      injectMessageWorksheetActivity(activity);
    }

    @Override
    public void inject(MessageWorkflowActivity activity) {
      injectMessageWorkflowActivity(activity);
    }

    /**
     * Calling get() here first builds the presenter and its dependency chain, including APK view
     * data for this screen. A second activity injected through the same component gets the same
     * presenter object, because the provider is DoubleCheck-wrapped. Each helper returns the
     * instance it was given, though the public inject methods ignore that value.
     */
    private MessageSystemActivity injectMessageSystemActivity(MessageSystemActivity instance) {
      // The members injector assigns the presenter to the activity's presenter field; the activity
      // must already exist, since this only sets a member on it.
      MessageSystemActivity_MembersInjector.injectMPresenter(instance, provideMessageSystemPresenterProvider.get());
      return instance;
    }

    private MessageScheduleActivity injectMessageScheduleActivity(MessageScheduleActivity instance) {
      MessageScheduleActivity_MembersInjector.injectMPresenter(instance, provideMessageSchedulePresenterProvider.get());
      return instance;
    }

    /**
     * The first get() for this screen also builds knowledge view data, which reads three
     * dependencies from the ApplicationComponent.
     */
    private MessageKCActivity injectMessageKCActivity(MessageKCActivity instance) {
      MessageKCActivity_MembersInjector.injectMPresenter(instance, provideMessageKCPresenterProvider.get());
      return instance;
    }

    private MessageTaskActivity injectMessageTaskActivity(MessageTaskActivity instance) {
      MessageTaskActivity_MembersInjector.injectMPresenter(instance, provideMessageTaskPresenterProvider.get());
      return instance;
    }

    private MessagePostActivity injectMessagePostActivity(MessagePostActivity instance) {
      MessagePostActivity_MembersInjector.injectMPresenter(instance, provideMessagePostPresenterProvider.get());
      return instance;
    }

    private MessageExamineActivity injectMessageExamineActivity(MessageExamineActivity instance) {
      MessageExamineActivity_MembersInjector.injectMPresenter(instance, provideMessageExaminePresenterProvider.get());
      return instance;
    }

    /**
     * Worksheet and the other two-input presenters create nothing beyond the shared message view
     * data, reusing it if an earlier screen already built it.
     */
    private MessageWorksheetActivity injectMessageWorksheetActivity(MessageWorksheetActivity instance) {
      MessageWorksheetActivity_MembersInjector.injectMPresenter(instance, providerMessageWorksheetPresenterProvider.get());
      return instance;
    }

    /**
     * The first get() for this screen also builds workflow view data from the workflow repository
     * adapter.
     */
    private MessageWorkflowActivity injectMessageWorkflowActivity(MessageWorkflowActivity instance) {
      MessageWorkflowActivity_MembersInjector.injectMPresenter(instance, providerMessageWorkflowPresenterProvider.get());
      return instance;
    }

    /**
     * Adapter exposing the ApplicationComponent's message repository as a Provider. It keeps no
     * cached value, so every get() asks the ApplicationComponent again; whether that returns the
     * same object depends on the ApplicationComponent.
     */
    private static final class MessageRepositoryProvider implements Provider<IMessageRepository> {
      private final ApplicationComponent applicationComponent;

      MessageRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IMessageRepository get() {
        // checkNotNullFromComponent throws a NullPointerException if the ApplicationComponent
        // returns null, so a missing binding surfaces when the value is first requested rather
        // than later inside a presenter.
        return Preconditions.checkNotNullFromComponent(applicationComponent.messageRepository());
      }
    }

    /**
     * Same uncached pattern for the workflow repository, which is read only by the workflow
     * view-data factory.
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
     * Same uncached pattern for the knowledge repository, the first of the three knowledge
     * view-data inputs.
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
     * Same uncached pattern for the GlobalEntity, the second knowledge view-data input.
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
     * Same uncached pattern for the download/upload data source, the third knowledge view-data
     * input.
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
     * The chat data source feeds all eight presenter factories. Because this adapter is uncached,
     * each presenter's construction asks the ApplicationComponent separately.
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
     * Same uncached pattern for the language-info data source, one of the four APK view-data
     * inputs.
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
     * Same uncached pattern for the APK repository, the first APK view-data input.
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
     * Same uncached pattern for the app data source exposed by previewAppDataSource(), another APK
     * view-data input.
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
     * Same uncached pattern for the preference manager, the last of the four APK view-data inputs.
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
  }
}
