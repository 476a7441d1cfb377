/*
 * Sets the presenter field of SelectPostTagActivity from a provider. injectMembers asks the
 * provider for an instance on every call and writes it straight into the field, which must stay
 * non-private for this class to reach it.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPostTagActivity_MembersInjector implements MembersInjector<SelectPostTagActivity> {
  private final Provider<ISelectPostTagPresenter> mSelectPostTagPresenterProvider;

  public SelectPostTagActivity_MembersInjector(Provider<ISelectPostTagPresenter> mSelectPostTagPresenterProvider) {
    this.mSelectPostTagPresenterProvider = mSelectPostTagPresenterProvider;
  }

  public static MembersInjector<SelectPostTagActivity> create(Provider<ISelectPostTagPresenter> mSelectPostTagPresenterProvider) {
    return new SelectPostTagActivity_MembersInjector(mSelectPostTagPresenterProvider);
  }

  @Override
  public void injectMembers(SelectPostTagActivity instance) {
    injectMSelectPostTagPresenter(instance, mSelectPostTagPresenterProvider.get());
  }

  /**
   * This static form writes a presenter into the field without a provider, for an instance already
   * in hand.
   */
  public static void injectMSelectPostTagPresenter(SelectPostTagActivity instance,
      ISelectPostTagPresenter mSelectPostTagPresenter) {
    instance.mSelectPostTagPresenter = mSelectPostTagPresenter;
  }
}
