/*
 * Builds the object graph that supplies presenters to the chat activities and fragments. A Builder
 * collects a ChatModule, a ViewDataModule and a required ApplicationComponent, and build() passes
 * them to ChatComponentImpl, whose initialize() creates every Provider once. Leaf providers each
 * forward to one accessor on the ApplicationComponent. View-data and presenter providers are built
 * from module factories over those leaves, and most are wrapped in DoubleCheck so each yields a
 * single cached instance per component. Each inject(...) overload takes the matching presenter
 * from its provider and sets it on the screen through that screen's members injector.
 */
package com.lorbedor.presentation.ui.chat.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiapatchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.module.ChatModule;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatFilePresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatHistoryPagerPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatHistorySearchPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatHistoryTimelinePresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatListPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatMemberAtPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatSelectPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvidesDebugInfoPresenterFactory;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holder for the builder entry point; the private constructor below stops instances, so builder()
 * is the only way in.
 */
public final class DaggerChatComponent {
  private DaggerChatComponent() {
  }

  /**
   * Each call returns a fresh Builder, and each component it builds keeps its own DoubleCheck
   * caches. Two components therefore never share a cached presenter or view data.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the whole provider graph for one component instance. The DoubleCheck caches live in
   * these fields, so "one instance" always means one per ChatComponentImpl, not one per app.
   */
  private static final class ChatComponentImpl implements ChatComponent {
    private final ChatComponentImpl chatComponentImpl = this;

    /**
     * Leaf providers like this one hold no cache. Each get() calls the ApplicationComponent
     * accessor again, so whether the same object comes back is decided by the
     * ApplicationComponent.
     */
    private Provider<IChatRepository> chatRepositoryProvider;

    private Provider<IGroupRepository> groupRepositoryProvider;

    private Provider<IChatDataSource> chatDataSourceProvider;

    private Provider<IDownloadInteractor> downloadInteractorProvider;

    /**
     * Cached by DoubleCheck and passed to every presenter factory except the member-at one. As a
     * result those presenters all share one ChatViewData within a component.
     */
    private Provider<ChatViewData> provideChatViewDataProvider;

    private Provider<IChatSelectPresenter> provideChatSelectPresenterProvider;

    private Provider<IGroupDataSource> groupDataSourceProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new GroupViewData. The chat-list, chat
     * and member-at presenters each receive their own instance.
     */
    private Provider<GroupViewData> groupViewDataProvider;

    private Provider<IChatListPresenter> provideChatListPresenterProvider;

    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

    private Provider<IInvitationRepository> invitationRepositoryProvider;

    /**
     * Also left uncached; the chat presenter gets a fresh InvitationViewData each time its own
     * provider first builds it.
     */
    private Provider<InvitationViewData> invitationViewDataProvider;

    private Provider<IQiNiuRepository> qiNiuRepositoryProvider;

    private Provider<DispatchViewData> provideDiapatchViewDataProvider;

    private Provider<IAPKRepository> apkRepositoryProvider;

    private Provider<IAppDataSource> previewAppDataSourceProvider;

    private Provider<ILangInfoDataSource> langinfoDataSourceProvider;

    private Provider<IPreferenceManager> preferenceManagerProvider;

    private Provider<APKViewData> providerAPKViewDataProvider;

    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    /**
     * Has the widest dependency set in this graph, taking seven view-data providers. Adding a
     * parameter to the chat presenter factory means wiring one more field here.
     */
    private Provider<IChatPresenter> provideChatPresenterProvider;

    private Provider<IChatFilePresenter> provideChatFilePresenterProvider;

    private Provider<IChatMemberAtPresenter> provideChatMemberAtPresenterProvider;

    private Provider<IChatHistorySearchPresenter> provideChatHistorySearchPresenterProvider;

    private Provider<IChatHistoryPagerPresenter> provideChatHistoryPagerPresenterProvider;

    private Provider<IChatHistoryTimelinePresenter> provideChatHistoryTimelinePresenterProvider;

    private Provider<IDebugInfoPresenter> providesDebugInfoPresenterProvider;

    /**
     * Only Builder.build() calls this, with non-null arguments already checked or defaulted there.
     * All wiring is done at construction time, so nothing is created lazily elsewhere.
     */
    private ChatComponentImpl(ChatModule chatModuleParam,
        ViewDataModule viewDataModuleParam, ApplicationComponent applicationComponentParam) {

      initialize(chatModuleParam, viewDataModuleParam, applicationComponentParam);
    }

    /**
     * Order matters here: a field must be assigned before it is passed to a factory, because
     * create() receives the current field value. For example, moving the groupRepositoryProvider
     * assignment below the ChatViewData step would hand that factory a null provider. DoubleCheck
     * itself defers object creation until the first get().
     */
    private void initialize(final ChatModule chatModuleParam,
        final ViewDataModule viewDataModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // Each leaf provider keeps a reference to the ApplicationComponent and fetches lazily on
      // get(), not now.
      this.chatRepositoryProvider = new ChatRepositoryProvider(applicationComponentParam);

      this.groupRepositoryProvider = new GroupRepositoryProvider(applicationComponentParam);

      this.chatDataSourceProvider = new ChatDataSourceProvider(applicationComponentParam);

      this.downloadInteractorProvider = new DownloadInteractorProvider(applicationComponentParam);

      // ChatViewData combines four leaves: chat and group repositories, the chat data source and
      // the download interactor. DoubleCheck makes it a per-component singleton shared by the
      // presenters below.
      this.provideChatViewDataProvider = DoubleCheck.provider(
          ViewDataModule_ProvideChatViewDataFactory.create(viewDataModuleParam,
          chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider));

      // Presenter providers are also DoubleCheck-wrapped, so a presenter is created on the first
      // injection and reused by later injections from the same component.
      this.provideChatSelectPresenterProvider = DoubleCheck.provider(
          ChatModule_ProvideChatSelectPresenterFactory.create(chatModuleParam,
          provideChatViewDataProvider));

      // Created here rather than with the other leaves because only GroupViewData needs it, and it
      // must exist before that factory is made.
      this.groupDataSourceProvider = new GroupDataSourceProvider(applicationComponentParam);

      // Reuses chatDataSourceProvider and groupRepositoryProvider from above, so those must
      // already be set.
      this.groupViewDataProvider = GroupViewData_Factory.create(groupRepositoryProvider, groupDataSourceProvider, chatDataSourceProvider);

      this.provideChatListPresenterProvider = DoubleCheck.provider(
          ChatModule_ProvideChatListPresenterFactory.create(chatModuleParam,
          provideChatViewDataProvider, groupViewDataProvider));

      this.knowledgeRepositoryProvider = new KnowledgeRepositoryProvider(applicationComponentParam);

      this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);

      this.downloadUploadDataSourceProvider = new DownloadUploadDataSourceProvider(applicationComponentParam);

      // Knowledge view data is shared by the chat presenter and the three chat-history presenters
      // through this single cached provider.
      this.provideKnowledgeViewDataProvider = DoubleCheck.provider(
          ViewDataModule_ProvideKnowledgeViewDataFactory.create(viewDataModuleParam,
          knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));

      this.invitationRepositoryProvider = new InvitationRepositoryProvider(applicationComponentParam);

      // Depends only on the invitation repository leaf; its sole consumer is the chat presenter
      // factory.
      this.invitationViewDataProvider = InvitationViewData_Factory.create(invitationRepositoryProvider);

      this.qiNiuRepositoryProvider = new QiNiuRepositoryProvider(applicationComponentParam);

      // Cached dispatch view data built from the QiNiu repository leaf, used only by the chat
      // presenter.
      this.provideDiapatchViewDataProvider = DoubleCheck.provider(
          ViewDataModule_ProvideDiapatchViewDataFactory.create(viewDataModuleParam,
          qiNiuRepositoryProvider));

      this.apkRepositoryProvider = new ApkRepositoryProvider(applicationComponentParam);

      this.previewAppDataSourceProvider = new PreviewAppDataSourceProvider(applicationComponentParam);

      this.langinfoDataSourceProvider = new LanginfoDataSourceProvider(applicationComponentParam);

      this.preferenceManagerProvider = new PreferenceManagerProvider(applicationComponentParam);

      // Needs four leaves: APK repository, preview app data source, language info data source and
      // preference manager. All four are assigned just above.
      this.providerAPKViewDataProvider = DoubleCheck.provider(
          ViewDataModule_ProviderAPKViewDataFactory.create(viewDataModuleParam,
          apkRepositoryProvider, previewAppDataSourceProvider, langinfoDataSourceProvider, preferenceManagerProvider));

      this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);

      this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);

      // Company view data takes the data source before the repository; the factory's parameter
      // order must match.
      this.provideCompanyRViewDataProvider = DoubleCheck.provider(
          ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam,
          companyDataSourceProvider, companyRepositoryProvider));

      // The arguments are positional and must follow the factory's parameter order exactly. Two of
      // them, group and invitation view data, are uncached providers, so this presenter holds its
      // own instances of those.
      this.provideChatPresenterProvider = DoubleCheck.provider(
          ChatModule_ProvideChatPresenterFactory.create(chatModuleParam,
          provideChatViewDataProvider, groupViewDataProvider, provideKnowledgeViewDataProvider, invitationViewDataProvider, provideDiapatchViewDataProvider, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

      // The file presenter needs only the shared ChatViewData.
      this.provideChatFilePresenterProvider = DoubleCheck.provider(
          ChatModule_ProvideChatFilePresenterFactory.create(chatModuleParam,
          provideChatViewDataProvider));

      // The only presenter that does not use ChatViewData; it works from GroupViewData alone.
      this.provideChatMemberAtPresenterProvider = DoubleCheck.provider(
          ChatModule_ProvideChatMemberAtPresenterFactory.create(chatModuleParam,
          groupViewDataProvider));

      // The search, pager and timeline presenters below take the same pair of view data, so all
      // three see one ChatViewData and one KnowledgeViewData.
      this.provideChatHistorySearchPresenterProvider = DoubleCheck.provider(
          ChatModule_ProvideChatHistorySearchPresenterFactory.create(chatModuleParam,
          provideChatViewDataProvider, provideKnowledgeViewDataProvider));

      this.provideChatHistoryPagerPresenterProvider = DoubleCheck.provider(
          ChatModule_ProvideChatHistoryPagerPresenterFactory.create(chatModuleParam,
          provideChatViewDataProvider, provideKnowledgeViewDataProvider));

      this.provideChatHistoryTimelinePresenterProvider = DoubleCheck.provider(
          ChatModule_ProvideChatHistoryTimelinePresenterFactory.create(chatModuleParam,
          provideChatViewDataProvider, provideKnowledgeViewDataProvider));

      // The last assignment; every provider is set once initialize() returns, and none is
      // reassigned after.
      this.providesDebugInfoPresenterProvider = DoubleCheck.provider(
          ChatModule_ProvidesDebugInfoPresenterFactory.create(chatModuleParam,
          provideChatViewDataProvider));
    }

    /**
     * Each inject overload forwards to a private helper named after the screen type. Overload
     * resolution picks the helper from the static type passed in.
     */
    @Override
    public void inject(ChatSelectActivity activity) {
      // The helper's return value is discarded; injection works by mutating the passed instance.
      injectChatSelectActivity(activity);
    }

    @Override
    public void inject(ChatListFragment fragment) {
      injectChatListFragment(fragment);
    }

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    @Override
    public void inject(ChatFileFragment fragment) {
      injectChatFileFragment(fragment);
    }

    @Override
    public void inject(ChatMemberAtActivity activity) {
      injectChatMemberAtActivity(activity);
    }

    @Override
    public void inject(ChatHistorySearchFragment fragment) {
      injectChatHistorySearchFragment(fragment);
    }

    @Override
    public void inject(ChatHistoryPagerFragment fragment) {
      injectChatHistoryPagerFragment(fragment);
    }

    @Override
    public void inject(ChatHistoryTimelineFragment fragment) {
      injectChatHistoryTimelineFragment(fragment);
    }

    @Override
    public void inject(DebugInfoActivity activity) {
      injectDebugInfoActivity(activity);
    }

    /**
     * Calls get() on a cached provider, so injecting a second ChatSelectActivity through the same
     * component sets the very same presenter instance as the first.
     */
    private ChatSelectActivity injectChatSelectActivity(ChatSelectActivity instance) {
      ChatSelectActivity_MembersInjector.injectMPresenter(instance, provideChatSelectPresenterProvider.get());
      // Returns the same object it was given, now with its presenter field set.
      return instance;
    }

    private ChatListFragment injectChatListFragment(ChatListFragment instance) {
      // The first call builds the list presenter together with any ChatViewData and GroupViewData
      // it needs; later calls reuse the cached presenter.
      ChatListFragment_MembersInjector.injectMPresenter(instance, provideChatListPresenterProvider.get());
      return instance;
    }

    private ChatActivity injectChatActivity(ChatActivity instance) {
      // The first get() here triggers the largest chain of creation, since the chat presenter
      // pulls seven view-data providers and, through them, most leaves.
      ChatActivity_MembersInjector.injectMPresenter(instance, provideChatPresenterProvider.get());
      return instance;
    }

    private ChatFileFragment injectChatFileFragment(ChatFileFragment instance) {
      // Shares its ChatViewData with the chat activity's presenter if both come from one
      // component.
      ChatFileFragment_MembersInjector.injectMPresenter(instance, provideChatFilePresenterProvider.get());
      return instance;
    }

    private ChatMemberAtActivity injectChatMemberAtActivity(ChatMemberAtActivity instance) {
      // Works with GroupViewData only, so no chat repository is fetched for this screen unless
      // another screen needs one.
      ChatMemberAtActivity_MembersInjector.injectMPresenter(instance, provideChatMemberAtPresenterProvider.get());
      return instance;
    }

    private ChatHistorySearchFragment injectChatHistorySearchFragment(ChatHistorySearchFragment instance) {
      // Search, pager and timeline fragments each get their own presenter, but the presenters
      // share the cached view data.
      ChatHistorySearchFragment_MembersInjector.injectMPresenter(instance, provideChatHistorySearchPresenterProvider.get());
      return instance;
    }

    private ChatHistoryPagerFragment injectChatHistoryPagerFragment(ChatHistoryPagerFragment instance) {
      ChatHistoryPagerFragment_MembersInjector.injectMPresenter(instance, provideChatHistoryPagerPresenterProvider.get());
      return instance;
    }

    private ChatHistoryTimelineFragment injectChatHistoryTimelineFragment(ChatHistoryTimelineFragment instance) {
      // Same pattern as the pager fragment; a new timeline fragment from the same component
      // receives the already-built presenter.
      ChatHistoryTimelineFragment_MembersInjector.injectMPresenter(instance, provideChatHistoryTimelinePresenterProvider.get());
      return instance;
    }

    private DebugInfoActivity injectDebugInfoActivity(DebugInfoActivity instance) {
      // The debug-info presenter uses only ChatViewData, so the cached instance already used by
      // chat screens is reused here.
      DebugInfoActivity_MembersInjector.injectMPresenter(instance, providesDebugInfoPresenterProvider.get());
      return instance;
    }

    /**
     * Template for every leaf provider below: store the ApplicationComponent, then on each get()
     * call one accessor and pass its result through checkNotNullFromComponent.
     */
    private static final class ChatRepositoryProvider implements Provider<IChatRepository> {
      private final ApplicationComponent applicationComponent;

      ChatRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IChatRepository get() {
        // checkNotNullFromComponent throws NullPointerException if the accessor returns null. A
        // null from the ApplicationComponent therefore fails at the first get(), not at build().
        return Preconditions.checkNotNullFromComponent(applicationComponent.chatRepository());
      }
    }

    /**
     * Shared by ChatViewData and GroupViewData; each of them calls get() on this same provider
     * object.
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
     * Also shared by two consumers, ChatViewData and GroupViewData.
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
     * Supplies the only interactor in this graph; ChatViewData is its single consumer.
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

    /**
     * Used only by GroupViewData; since that view data is uncached, this get() runs each time a
     * new GroupViewData is built.
     */
    private static final class GroupDataSourceProvider implements Provider<IGroupDataSource> {
      private final ApplicationComponent applicationComponent;

      GroupDataSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IGroupDataSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.groupDataSource());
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

    /**
     * Unlike the other leaves this yields a concrete class, not an interface, but the null check
     * is the same.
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
     * Feeds the knowledge view data together with the knowledge repository and global entity.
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
     * Because InvitationViewData is uncached, every new InvitationViewData calls this get() again.
     */
    private static final class InvitationRepositoryProvider implements Provider<IInvitationRepository> {
      private final ApplicationComponent applicationComponent;

      InvitationRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public IInvitationRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.invitationRepository());
      }
    }

    /**
     * Sole input of the dispatch view data.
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
     * One of four leaves the APK view data needs.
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
     * The accessor name differs from the interface name; the provider returns whatever
     * previewAppDataSource() gives as an IAppDataSource.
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
     * Another input to the APK view data; a null here fails only when that view data is first
     * built.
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
     * Preference manager is reached only through the APK view data in this graph.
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
     * Paired with the company repository below for the company view data.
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
     * The last leaf; like the others it is fetched lazily and not cached here.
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
  }

  /**
   * Collects the three inputs. The two modules are optional and get defaults in build(); the
   * ApplicationComponent is required.
   */
  public static final class Builder {
    /**
     * Stays null until the setter is called; build() fills in a default when it is still null.
     */
    private ChatModule chatModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder chatModule(ChatModule chatModule) {
      // checkNotNull throws at once on null, so passing null does not fall back to the default
      // module; it fails here instead.
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      // Same rule as chatModule: a non-null value is required if the setter is called at all.
      this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null here; leaving the setter uncalled is caught later in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Calling build() twice on one Builder reuses the same module objects but returns two separate
     * components, each with its own caches. For example, two builds yield two distinct chat
     * presenters.
     */
    public ChatComponent build() {
      if (chatModule == null) {
        // The default is stored in the builder field, so a later build() reuses this same default
        // module.
        this.chatModule = new ChatModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // Throws IllegalStateException if applicationComponent was never set, because every leaf
      // provider depends on it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // By this point all three arguments are non-null, which the constructor's wiring relies on.
      return new ChatComponentImpl(chatModule, viewDataModule, applicationComponent);
    }
  }
}
