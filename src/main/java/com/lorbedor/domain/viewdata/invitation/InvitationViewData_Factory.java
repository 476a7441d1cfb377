/*
 * Supplies InvitationViewData to Dagger. The single provider field, named groupRepositoryProvider,
 * carries the IInvitationRepository, and each get() resolves it and passes it to newInstance,
 * which calls the constructor.
 */
package com.lorbedor.domain.viewdata.invitation;

import com.lorbedor.data.repository.invitation.IInvitationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationViewData_Factory implements Factory<InvitationViewData> {
  private final Provider<IInvitationRepository> groupRepositoryProvider;

  public InvitationViewData_Factory(Provider<IInvitationRepository> groupRepositoryProvider) {  
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override 
  public InvitationViewData get() {  
    // A new InvitationViewData is built on every call, and no instance is kept.
    return newInstance(groupRepositoryProvider.get());
  }

  public static InvitationViewData_Factory create(Provider<IInvitationRepository> groupRepositoryProvider) {  
    return new InvitationViewData_Factory(groupRepositoryProvider);
  }

  public static InvitationViewData newInstance(IInvitationRepository groupRepository) {
    return new InvitationViewData(groupRepository);
  }
}
