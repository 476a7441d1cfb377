package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from a Dagger Provider. create wraps the provider, and
 * injectMembers asks it for a presenter on each call and assigns it.
 */
public final class SelectPostRangeActivity_MembersInjector implements MembersInjector<SelectPostRangeActivity> {
  private final Provider<ISelectPostRangePresenter> mSelectPostRangePresenterProvider;

  public SelectPostRangeActivity_MembersInjector(Provider<ISelectPostRangePresenter> mSelectPostRangePresenterProvider) {
    this.mSelectPostRangePresenterProvider = mSelectPostRangePresenterProvider;
  }

  public static MembersInjector<SelectPostRangeActivity> create(Provider<ISelectPostRangePresenter> mSelectPostRangePresenterProvider) {
    return new SelectPostRangeActivity_MembersInjector(mSelectPostRangePresenterProvider);
  }

  @Override
  public void injectMembers(SelectPostRangeActivity instance) {
    // The provider is queried on every injection; whether it returns the same presenter each time
    // depends on its scope.
    injectMSelectPostRangePresenter(instance, mSelectPostRangePresenterProvider.get());
  }

  public static void injectMSelectPostRangePresenter(SelectPostRangeActivity instance, ISelectPostRangePresenter mSelectPostRangePresenter) {
    instance.mSelectPostRangePresenter = mSelectPostRangePresenter;
  }
}
