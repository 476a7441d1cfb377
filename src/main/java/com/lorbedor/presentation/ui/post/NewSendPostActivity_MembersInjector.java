/*
 * Fills NewSendPostActivity's presenter field under Dagger's MembersInjector contract. create
 * wraps the provider. Each injectMembers call asks the provider for an ISendPostPresenter and
 * hands it to the static injectMSendPostPresenter, which assigns the field directly, so that field
 * has to stay visible to this package.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSendPostActivity_MembersInjector implements MembersInjector<NewSendPostActivity> {
  private final Provider<ISendPostPresenter> mSendPostPresenterProvider;

  public NewSendPostActivity_MembersInjector(
      Provider<ISendPostPresenter> mSendPostPresenterProvider) {
    this.mSendPostPresenterProvider = mSendPostPresenterProvider;
  }

  public static MembersInjector<NewSendPostActivity> create(
      Provider<ISendPostPresenter> mSendPostPresenterProvider) {
    return new NewSendPostActivity_MembersInjector(mSendPostPresenterProvider);
  }

  @Override
  public void injectMembers(NewSendPostActivity instance) {
    // Calls get() once per injection; whether that returns a shared or a new presenter depends on
    // the provider's binding.
    injectMSendPostPresenter(instance, mSendPostPresenterProvider.get());
  }

  public static void injectMSendPostPresenter(
      NewSendPostActivity instance, ISendPostPresenter mSendPostPresenter) {
    instance.mSendPostPresenter = mSendPostPresenter;
  }
}
