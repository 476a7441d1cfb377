/*
 * Supplies FileDispatchShareActivity with its presenter through Dagger's member-injection
 * contract. injectMembers asks the provider for a presenter on each call and hands it to
 * injectMPresenter, which writes the package-visible mPresenter field directly. create is a static
 * factory that builds the same injector.
 */
package com.lorbedor.presentation.ui.dispatch;

import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDispatchShareActivity_MembersInjector implements MembersInjector<FileDispatchShareActivity> {
  private final Provider<IFileDispatchSharePresenter> mPresenterProvider;

  public FileDispatchShareActivity_MembersInjector(Provider<IFileDispatchSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FileDispatchShareActivity instance) {
    // get() is called on every injection; whether the same presenter comes back depends on how the
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<FileDispatchShareActivity> create(Provider<IFileDispatchSharePresenter> mPresenterProvider) {
    return new FileDispatchShareActivity_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(FileDispatchShareActivity instance, IFileDispatchSharePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
