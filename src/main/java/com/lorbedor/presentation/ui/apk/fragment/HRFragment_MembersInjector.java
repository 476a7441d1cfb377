/*
 * Puts a presenter into HRFragment's mPresenter field from a Dagger Provider. injectMembers asks
 * the provider for an instance on every call and passes it to the static injectMPresenter, which
 * writes the package-visible field directly; create builds the same injector.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HRFragment_MembersInjector implements MembersInjector<HRFragment> {
  private final Provider<IHrPresenter> mPresenterProvider;

  public HRFragment_MembersInjector(Provider<IHrPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HRFragment> create(Provider<IHrPresenter> mPresenterProvider) {
      return new HRFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HRFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HRFragment instance, IHrPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
