/*
 * Injects the activity's presenter from a Dagger Provider. Each injectMembers call asks the
 * provider for an instance and stores it in the activity's package-visible mPresenter field
 * through injectMPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareTaskListActivity_MembersInjector implements MembersInjector<ShareTaskListActivity> {
  private final Provider<IShareTaskListPresenter> mPresenterProvider;

  public ShareTaskListActivity_MembersInjector(Provider<IShareTaskListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShareTaskListActivity> create(Provider<IShareTaskListPresenter> mPresenterProvider) {
    return new ShareTaskListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShareTaskListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShareTaskListActivity instance, IShareTaskListPresenter mPresenter) {
    // Plain field assignment, so mPresenter must not be private for this to compile.
    instance.mPresenter = mPresenter;
  }
}
