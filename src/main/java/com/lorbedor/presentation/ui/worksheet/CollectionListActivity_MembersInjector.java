/*
 * Lets Dagger set CollectionListActivity's mPresenter field. injectMembers asks the provider for a
 * presenter on each call and assigns it through injectMPresenter, which can also be called
 * directly with a ready instance. The field is reached by package access, so it cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.ICollectionListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionListActivity_MembersInjector
    implements MembersInjector<CollectionListActivity> {
  private final Provider<ICollectionListPresenter> mPresenterProvider;

  public CollectionListActivity_MembersInjector(
      Provider<ICollectionListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectionListActivity> create(
      Provider<ICollectionListPresenter> mPresenterProvider) {
    return new CollectionListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CollectionListActivity instance, ICollectionListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
