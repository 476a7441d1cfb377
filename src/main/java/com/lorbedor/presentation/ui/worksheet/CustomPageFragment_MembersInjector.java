/*
 * Dagger member injector for CustomPageFragment. It holds a provider of ICustomPagePresenter, and
 * each injectMembers call takes one presenter from it and stores it in the fragment's non-private
 * mPresenter field. The store goes through the static injectMPresenter, which generated component
 * code can also call with a presenter it already has.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPageFragment_MembersInjector
    implements MembersInjector<CustomPageFragment> {
  private final Provider<ICustomPagePresenter> mPresenterProvider;

  public CustomPageFragment_MembersInjector(Provider<ICustomPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomPageFragment> create(
      Provider<ICustomPagePresenter> mPresenterProvider) {
    return new CustomPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomPageFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CustomPageFragment instance,
      ICustomPagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
