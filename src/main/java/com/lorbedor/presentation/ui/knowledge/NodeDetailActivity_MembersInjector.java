/*
 * Sets a NodeDetailActivity's presenter field from a presenter provider, asking the provider for a
 * presenter on each injectMembers call.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NodeDetailActivity_MembersInjector implements MembersInjector<NodeDetailActivity> {
  private final Provider<INodeDetailPresenter> mPresenterProvider;

  public NodeDetailActivity_MembersInjector(Provider<INodeDetailPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NodeDetailActivity> create(Provider<INodeDetailPresenter> mPresenterProvider) {  
      return new NodeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NodeDetailActivity instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the field can also be set directly with an existing presenter without going through
   * the provider.
   */
  public static void injectMPresenter(NodeDetailActivity instance, INodeDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
