/*
 * Builds GroupViewData objects for Dagger from three providers held in final fields. Each get()
 * call asks every provider for a value, in the order group repository, group data source, chat
 * data source. It passes them to newInstance, which calls the GroupViewData constructor in that
 * same order.
 */
package com.lorbedor.domain.viewdata.group;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.repository.group.IGroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupViewData_Factory implements Factory<GroupViewData> {
  private final Provider<IGroupRepository> groupRepositoryProvider;

  private final Provider<IGroupDataSource> groupDataSourceProvider;

  private final Provider<IChatDataSource> chatDataSourceProvider;

  public GroupViewData_Factory(Provider<IGroupRepository> groupRepositoryProvider, Provider<IGroupDataSource> groupDataSourceProvider, Provider<IChatDataSource> chatDataSourceProvider) {  
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override 
  public GroupViewData get() {  
    // Nothing is cached, so every call constructs a new GroupViewData and queries each provider
    // again.
    return newInstance(groupRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get());
  }

  public static GroupViewData_Factory create(Provider<IGroupRepository> groupRepositoryProvider, Provider<IGroupDataSource> groupDataSourceProvider, Provider<IChatDataSource> chatDataSourceProvider) {  
    return new GroupViewData_Factory(groupRepositoryProvider, groupDataSourceProvider, chatDataSourceProvider);
  }

  /**
   * Builds directly from already resolved dependencies and skips the providers entirely.
   */
  public static GroupViewData newInstance(IGroupRepository groupRepository, IGroupDataSource groupDataSource, IChatDataSource chatDataSource) {
    return new GroupViewData(groupRepository, groupDataSource, chatDataSource);
  }
}
