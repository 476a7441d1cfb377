/*
 * Dagger members injector that assigns the template-list fragment's mPresenter from a Provider
 * whenever injectMembers is called.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectTemplatesListFragment_MembersInjector implements MembersInjector<ProjectTemplatesListFragment> {
  private final Provider<IProjectTemplateListPresenter> mPresenterProvider;

  public ProjectTemplatesListFragment_MembersInjector(
      Provider<IProjectTemplateListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectTemplatesListFragment> create(
      Provider<IProjectTemplateListPresenter> mPresenterProvider) {
    return new ProjectTemplatesListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectTemplatesListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter can also be assigned directly without going through a Provider.
   */
  public static void injectMPresenter(ProjectTemplatesListFragment instance, IProjectTemplateListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
