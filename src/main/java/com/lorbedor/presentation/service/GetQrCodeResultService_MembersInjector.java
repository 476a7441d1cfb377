/*
 * Dagger members injector for GetQrCodeResultService. It keeps a Provider of GetQrCodePatch, and
 * injectMembers writes a fresh instance from that provider into the service's package-private
 * mPatch field. The static injectMPatch does the same write with a given instance, and create
 * wraps a provider in a new injector.
 */
package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.invite.GetQrCodePatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetQrCodeResultService_MembersInjector implements MembersInjector<GetQrCodeResultService> {
  private final Provider<GetQrCodePatch> mPatchProvider;

  public GetQrCodeResultService_MembersInjector(Provider<GetQrCodePatch> mPatchProvider) {  
    this.mPatchProvider = mPatchProvider;
  }

  public static MembersInjector<GetQrCodeResultService> create(Provider<GetQrCodePatch> mPatchProvider) {  
    return new GetQrCodeResultService_MembersInjector(mPatchProvider);
  }

  @Override
  public void injectMembers(GetQrCodeResultService instance) {  
    injectMPatch(instance, mPatchProvider.get());
  }

  public static void injectMPatch(
      GetQrCodeResultService instance, GetQrCodePatch mPatch) {  
    instance.mPatch = mPatch;
  }
}
