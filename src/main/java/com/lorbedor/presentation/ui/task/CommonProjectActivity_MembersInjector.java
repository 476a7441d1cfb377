/*
 * Fills a CommonProjectActivity's mPresenter field. injectMembers asks the provider for a
 * presenter on each call and hands it to injectMPresenter, which assigns it directly. The static
 * create and injectMPresenter methods also let callers build the injector or set the field with a
 * presenter they already hold.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonProjectActivity_MembersInjector implements MembersInjector<CommonProjectActivity> {
  private final Provider<ICommonProjectPresenter> mPresenterProvider;

  public CommonProjectActivity_MembersInjector(Provider<ICommonProjectPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommonProjectActivity> create(Provider<ICommonProjectPresenter> mPresenterProvider) {  
      return new CommonProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonProjectActivity instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CommonProjectActivity instance, ICommonProjectPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
