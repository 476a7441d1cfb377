/*
 * Injects a presenter into BindEmailFragment: injectMembers asks the provider for a value on each
 * call and writes it into mPresenter through the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindEmailFragment_MembersInjector implements MembersInjector<BindEmailFragment> {
  private final Provider<IBindEmailPresenter> mPresenterProvider;

  public BindEmailFragment_MembersInjector(Provider<IBindEmailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindEmailFragment> create(Provider<IBindEmailPresenter> mPresenterProvider) {
    return new BindEmailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindEmailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can set the field with an instance it already holds, without going
   * through a provider.
   */
  public static void injectMPresenter(BindEmailFragment instance, IBindEmailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
