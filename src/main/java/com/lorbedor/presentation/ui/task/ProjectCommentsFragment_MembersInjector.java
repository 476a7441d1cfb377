/*
 * Sets the fragment's presenter field from a Dagger provider. injectMembers takes a presenter from
 * the provider on each call and assigns it through injectMPresenter, which can also be called
 * directly with a ready presenter. The field is package-private, so this class in the same package
 * can assign it.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectCommentsFragment_MembersInjector implements MembersInjector<ProjectCommentsFragment> {
  private final Provider<IProjectCommentsFragmentPresenter> mPresenterProvider;

  public ProjectCommentsFragment_MembersInjector(Provider<IProjectCommentsFragmentPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectCommentsFragment> create(Provider<IProjectCommentsFragmentPresenter> mPresenterProvider) {
      return new ProjectCommentsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectCommentsFragment instance) {  
    // Whether each call yields a new presenter depends on the provider's scope, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectCommentsFragment instance, IProjectCommentsFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
