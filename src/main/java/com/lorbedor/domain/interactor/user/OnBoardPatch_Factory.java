/*
 * Dagger factory for OnBoardPatch: create() wraps a repository provider in a new factory.
 */
package com.lorbedor.domain.interactor.user;

import com.lorbedor.data.repository.user.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardPatch_Factory implements Factory<OnBoardPatch> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public OnBoardPatch_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OnBoardPatch get() {
    // Asks the provider for a repository on each call and builds a fresh OnBoardPatch through
    // newInstance, so no instance is shared between calls.
    return newInstance(userRepositoryProvider.get());
  }

  public static OnBoardPatch_Factory create(Provider<IUserRepository> userRepositoryProvider) {
    return new OnBoardPatch_Factory(userRepositoryProvider);
  }

  public static OnBoardPatch newInstance(IUserRepository userRepository) {
    return new OnBoardPatch(userRepository);
  }

}
