/*
 * Dagger members injector that fills NodeListActivity's mPresenter field. injectMembers takes a
 * presenter from the provider on every call and passes it to the static injectMPresenter, which
 * callers can also use directly with a presenter they already have.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NodeListActivity_MembersInjector implements MembersInjector<NodeListActivity> {
  private final Provider<INodeListPresenter> mPresenterProvider;

  public NodeListActivity_MembersInjector(Provider<INodeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NodeListActivity> create(
      Provider<INodeListPresenter> mPresenterProvider) {
    return new NodeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NodeListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NodeListActivity instance, INodeListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
