/*
 * Dagger members injector for GroupIntentService. It keeps a Provider of GroupPatch, and
 * injectMembers writes a fresh instance from that provider into the service's package-private
 * mGroupPatch field. The static injectMGroupPatch does the same write with a given instance, and
 * create wraps a provider in a new injector.
 */
package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.group.GroupPatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupIntentService_MembersInjector implements MembersInjector<GroupIntentService> {
  private final Provider<GroupPatch> mGroupPatchProvider;

  public GroupIntentService_MembersInjector(Provider<GroupPatch> mGroupPatchProvider) {  
    this.mGroupPatchProvider = mGroupPatchProvider;
  }

  public static MembersInjector<GroupIntentService> create(Provider<GroupPatch> mGroupPatchProvider) {  
    return new GroupIntentService_MembersInjector(mGroupPatchProvider);
  }

  @Override
  public void injectMembers(GroupIntentService instance) {  
    injectMGroupPatch(instance, mGroupPatchProvider.get());
  }

  public static void injectMGroupPatch(
      GroupIntentService instance, GroupPatch mGroupPatch) {  
    instance.mGroupPatch = mGroupPatch;
  }
}
