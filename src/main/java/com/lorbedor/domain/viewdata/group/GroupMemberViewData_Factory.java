/*
 * Dagger factory for GroupMemberViewData. get() asks the repository provider for a dependency on
 * every call and passes it to newInstance, so each get() returns a new GroupMemberViewData. create
 * and newInstance are static entry points for wiring without a factory instance.
 */
package com.lorbedor.domain.viewdata.group;

import com.lorbedor.data.repository.group.IGroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupMemberViewData_Factory implements Factory<GroupMemberViewData> {
  private final Provider<IGroupRepository> groupRepositoryProvider;

  public GroupMemberViewData_Factory(Provider<IGroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GroupMemberViewData get() {
    return newInstance(groupRepositoryProvider.get());
  }

  public static GroupMemberViewData_Factory create(
      Provider<IGroupRepository> groupRepositoryProvider) {
    return new GroupMemberViewData_Factory(groupRepositoryProvider);
  }

  public static GroupMemberViewData newInstance(IGroupRepository groupRepository) {
    return new GroupMemberViewData(groupRepository);
  }
}
