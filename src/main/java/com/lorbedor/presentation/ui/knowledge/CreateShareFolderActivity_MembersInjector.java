/*
 * Dagger members injector that sets CreateShareFolderActivity.mPresenter from a presenter
 * provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateShareFolderActivity_MembersInjector implements MembersInjector<CreateShareFolderActivity> {
  private final Provider<ICreateShareFolderPresenter> mPresenterProvider;

  public CreateShareFolderActivity_MembersInjector(Provider<ICreateShareFolderPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateShareFolderActivity> create(Provider<ICreateShareFolderPresenter> mPresenterProvider) {  
      return new CreateShareFolderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateShareFolderActivity instance) {  
    // The provider is queried on every injection, so its own scoping decides whether activities
    // share a presenter instance.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the presenter can be assigned without creating an injector instance.
   */
  public static void injectMPresenter(CreateShareFolderActivity instance, ICreateShareFolderPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
