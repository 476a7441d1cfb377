/*
 * Builds ChatViewData through ViewDataModule.provideChatViewData, keeping the module and four
 * providers: chat repository, group repository, chat data source and download interactor. Each
 * get() resolves all four in that order, passes them to the static helper and returns what the
 * module built, throwing if that is null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideChatViewDataFactory
    implements Factory<ChatViewData> {
  private final ViewDataModule module;

  private final Provider<IChatRepository> chatRepositoryProvider;

  private final Provider<IGroupRepository> groupRepositoryProvider;

  private final Provider<IChatDataSource> chatDataSourceProvider;

  /**
   * The only dependency drawn from the domain interactor package, while the other three come from
   * the data layer, so a graph must bind IDownloadInteractor for this factory to be wired.
   */
  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  public ViewDataModule_ProvideChatViewDataFactory(ViewDataModule module,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider,
      Provider<IChatDataSource> chatDataSourceProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.downloadInteractorProvider = downloadInteractorProvider;
  }

  @Override
  public ChatViewData get() {
    return provideChatViewData(
        module,
        chatRepositoryProvider.get(),
        groupRepositoryProvider.get(),
        chatDataSourceProvider.get(),
        downloadInteractorProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and get(), matching the module
   * method's parameter list.
   */
  public static ViewDataModule_ProvideChatViewDataFactory create(ViewDataModule module,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider,
      Provider<IChatDataSource> chatDataSourceProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider) {
    return new ViewDataModule_ProvideChatViewDataFactory(module, chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider);
  }

  /**
   * Callable without a factory instance when all four dependencies are already at hand.
   */
  public static ChatViewData provideChatViewData(ViewDataModule instance,
      IChatRepository chatRepository, IGroupRepository groupRepository, IChatDataSource chatDataSource, IDownloadInteractor downloadInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatViewData(chatRepository, groupRepository, chatDataSource, downloadInteractor));
  }
}
