/*
 * Dagger members injector that fills SaveLinkActivity's mPresenter field. It holds a provider and
 * takes a new value from it on each injectMembers call.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveLinkActivity_MembersInjector implements MembersInjector<SaveLinkActivity> {
  private final Provider<ISaveLinkPresenter> mPresenterProvider;

  public SaveLinkActivity_MembersInjector(Provider<ISaveLinkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaveLinkActivity> create(
      Provider<ISaveLinkPresenter> mPresenterProvider) {
    return new SaveLinkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaveLinkActivity instance) {
    // mPresenterProvider.get() runs once per injection, so the scope of the provider's binding
    // decides whether activities share a presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SaveLinkActivity instance, ISaveLinkPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
