/*
 * Supplies ProjectDetailInfoActivity with its presenter: injectMembers asks the provider for an
 * IProjectDetailInfoPresenter and writes it into the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailInfoActivity_MembersInjector implements MembersInjector<ProjectDetailInfoActivity> {
  private final Provider<IProjectDetailInfoPresenter> mPresenterProvider;
  
  public ProjectDetailInfoActivity_MembersInjector(Provider<IProjectDetailInfoPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDetailInfoActivity> create(Provider<IProjectDetailInfoPresenter> mPresenterProvider) {  
    return new ProjectDetailInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailInfoActivity instance) {  
    // Calls get on each injection; whether that gives a new or a shared presenter depends on how
    // the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }
  
  /**
   * Static, so a caller can set the field with any presenter instance without going through a
   * provider.
   */
  public static void injectMPresenter(ProjectDetailInfoActivity instance, IProjectDetailInfoPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
