package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.passport.UnReadCountPatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnReadCountIntentService_MembersInjector implements MembersInjector<UnReadCountIntentService> {
  private final Provider<UnReadCountPatch> mPatchProvider;

  public UnReadCountIntentService_MembersInjector(Provider<UnReadCountPatch> mPatchProvider) {  
    this.mPatchProvider = mPatchProvider;
  }

  public static MembersInjector<UnReadCountIntentService> create(Provider<UnReadCountPatch> mPatchProvider) {  
      return new UnReadCountIntentService_MembersInjector(mPatchProvider);
  }

  @Override
  public void injectMembers(UnReadCountIntentService instance) {  
    // Each injection takes a new instance from the provider, whatever scope it has.
    injectMPatch(instance, mPatchProvider.get());
  }

  /**
   * Assigns the package-private field directly, which requires it to stay non-private.
   */
  public static void injectMPatch(UnReadCountIntentService instance, UnReadCountPatch mPatch) {  
    instance.mPatch = mPatch;
  }
}
