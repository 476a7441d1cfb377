package com.lorbedor.domain.interactor.invite;

import com.lorbedor.data.repository.invitation.IInvitationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GetQrCodePatch; each get builds a new instance from the providers.
 */
public final class GetQrCodePatch_Factory implements Factory<GetQrCodePatch> {
  private final Provider<IInvitationRepository> invitationRepositoryProvider;

  public GetQrCodePatch_Factory(Provider<IInvitationRepository> invitationRepositoryProvider) {
    this.invitationRepositoryProvider = invitationRepositoryProvider;
  }

  @Override
  public GetQrCodePatch get() {
    return newInstance(invitationRepositoryProvider.get());
  }

  public static GetQrCodePatch_Factory create(Provider<IInvitationRepository> invitationRepositoryProvider) {
    return new GetQrCodePatch_Factory(invitationRepositoryProvider);
  }

  public static GetQrCodePatch newInstance(IInvitationRepository invitationRepository) {
    return new GetQrCodePatch(invitationRepository);
  }
}
