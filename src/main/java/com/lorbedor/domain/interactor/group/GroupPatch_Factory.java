package com.lorbedor.domain.interactor.group;

import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.repository.group.IGroupRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GroupPatch; each get builds a new instance from the providers.
 */
public final class GroupPatch_Factory implements Factory<GroupPatch> {
  private final Provider<IGroupRepository> groupRepositoryProvider;
  private final Provider<IGroupDataSource> groupDataSourceProvider;

  public GroupPatch_Factory(Provider<IGroupRepository> groupRepositoryProvider, Provider<IGroupDataSource> groupDataSourceProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
  }

  @Override
  public GroupPatch get() {
    return newInstance(groupRepositoryProvider.get(), groupDataSourceProvider.get());
  }

  public static GroupPatch_Factory create(Provider<IGroupRepository> groupRepositoryProvider, Provider<IGroupDataSource> groupDataSourceProvider) {
    return new GroupPatch_Factory(groupRepositoryProvider, groupDataSourceProvider);
  }

  public static GroupPatch newInstance(IGroupRepository groupRepository, IGroupDataSource groupDataSource) {
    return new GroupPatch(groupRepository, groupDataSource);
  }
}
