/*
 * Sets SendApplyVerifyActivity's mSendApplyVerifyPresenter from a Provider. injectMembers fetches
 * one presenter per call and passes it to the static injectMSendApplyVerifyPresenter, which
 * assigns the field.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendApplyVerifyActivity_MembersInjector implements MembersInjector<SendApplyVerifyActivity> {
  private final Provider<ISendApplyVerifyPresenter> mSendApplyVerifyPresenterProvider;

  public SendApplyVerifyActivity_MembersInjector(
      Provider<ISendApplyVerifyPresenter> mSendApplyVerifyPresenterProvider) {
    this.mSendApplyVerifyPresenterProvider = mSendApplyVerifyPresenterProvider;
  }

  public static MembersInjector<SendApplyVerifyActivity> create(
      Provider<ISendApplyVerifyPresenter> mSendApplyVerifyPresenterProvider) {
    return new SendApplyVerifyActivity_MembersInjector(mSendApplyVerifyPresenterProvider);
  }

  @Override
  public void injectMembers(SendApplyVerifyActivity instance) {
    // get() runs on every call, so injecting the same activity again replaces its presenter with
    // whatever the provider returns then.
    injectMSendApplyVerifyPresenter(instance, mSendApplyVerifyPresenterProvider.get());
  }

  public static void injectMSendApplyVerifyPresenter(SendApplyVerifyActivity instance,
      ISendApplyVerifyPresenter mSendApplyVerifyPresenter) {
    // Plain field assignment with no check, so whatever value is passed, null included, is stored
    // as is.
    instance.mSendApplyVerifyPresenter = mSendApplyVerifyPresenter;
  }
}
