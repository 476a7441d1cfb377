package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.user.OnBoardPatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardIntentService_MembersInjector implements MembersInjector<OnBoardIntentService> {
  private final Provider<OnBoardPatch> mOnBoardPatchProvider;

  public OnBoardIntentService_MembersInjector(Provider<OnBoardPatch> mOnBoardPatchProvider) {  
    this.mOnBoardPatchProvider = mOnBoardPatchProvider;
  }

  public static MembersInjector<OnBoardIntentService> create(Provider<OnBoardPatch> mOnBoardPatchProvider) {  
      return new OnBoardIntentService_MembersInjector(mOnBoardPatchProvider);
  }

  @Override
  public void injectMembers(OnBoardIntentService instance) {  
    // A fresh OnBoardPatch is taken from the provider on every injection.
    injectMOnBoardPatch(instance, mOnBoardPatchProvider.get());
  }

  /**
   * Writes the package-private field directly, so the field must stay non-private.
   */
  public static void injectMOnBoardPatch(OnBoardIntentService instance, OnBoardPatch mOnBoardPatch) {  
    instance.mOnBoardPatch = mOnBoardPatch;
  }
}
