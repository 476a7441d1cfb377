/*
 * Keeps the presenter provider and, on each injectMembers call, takes one presenter from it and
 * writes it into the activity's mPresenter field. The static injectMPresenter does that field
 * write and can also be called directly with any presenter.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditShareFolderActivity_MembersInjector implements MembersInjector<EditShareFolderActivity> {
  private final Provider<IEditShareFolderPresenter> mPresenterProvider;

  public EditShareFolderActivity_MembersInjector(Provider<IEditShareFolderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditShareFolderActivity> create(Provider<IEditShareFolderPresenter> mPresenterProvider) {
      return new EditShareFolderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditShareFolderActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditShareFolderActivity instance, IEditShareFolderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
