/*
 * Dagger factory for ChatViewData: it keeps one Provider for each constructor dependency, and each
 * get() pulls a value from every provider and builds a new ChatViewData through newInstance.
 * create is the static way to build the factory, and newInstance builds a ChatViewData directly
 * from dependencies that are already resolved.
 */
package com.lorbedor.domain.viewdata.chat;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewData_Factory implements Factory<ChatViewData> {
  private final Provider<IChatRepository> repositoryProvider;

  private final Provider<IGroupRepository> groupRepositoryProvider;

  private final Provider<IChatDataSource> sourceProvider;

  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * The providers are stored, not called, so dependencies are resolved only when get() runs.
   */
  public ChatViewData_Factory(
      Provider<IChatRepository> repositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider,
      Provider<IChatDataSource> sourceProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.sourceProvider = sourceProvider;
    this.downloadInteractorProvider = downloadInteractorProvider;
  }

  @Override
  public ChatViewData get() {
    // Nothing is cached here: each call builds a new instance, so any scoping has to come from
    // whatever wraps this factory.
    return newInstance(repositoryProvider.get(), groupRepositoryProvider.get(), sourceProvider.get(), downloadInteractorProvider.get());
  }

  public static ChatViewData_Factory create(
      Provider<IChatRepository> repositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider,
      Provider<IChatDataSource> sourceProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider) {
    return new ChatViewData_Factory(repositoryProvider, groupRepositoryProvider, sourceProvider, downloadInteractorProvider);
  }

  public static ChatViewData newInstance(
      IChatRepository chatRepository,
      IGroupRepository groupRepository,
      IChatDataSource chatDataSource,
      IDownloadInteractor downloadInteractor) {
    return new ChatViewData(chatRepository, groupRepository, chatDataSource, downloadInteractor);
  }
}
