/*
 * Dagger factory for RoleViewData: get() asks the provider for a repository on every call and
 * builds a new RoleViewData with it, while newInstance lets callers supply the repository
 * directly.
 */
package com.lorbedor.domain.viewdata.role;

import com.lorbedor.data.repository.role.IRoleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleViewData_Factory implements Factory<RoleViewData> {
  private final Provider<IRoleRepository> roleRepositoryProvider;

  public RoleViewData_Factory(Provider<IRoleRepository> roleRepositoryProvider) {
    this.roleRepositoryProvider = roleRepositoryProvider;
  }

  @Override
  public RoleViewData get() {
    // Nothing is cached, so each get() returns a separate instance.
    return newInstance(roleRepositoryProvider.get());
  }

  public static RoleViewData_Factory create(
      Provider<IRoleRepository> roleRepositoryProvider) {
    return new RoleViewData_Factory(roleRepositoryProvider);
  }

  public static RoleViewData newInstance(IRoleRepository roleRepository) {
    return new RoleViewData(roleRepository);
  }
}
