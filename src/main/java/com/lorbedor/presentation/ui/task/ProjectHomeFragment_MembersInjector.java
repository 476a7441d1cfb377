/*
 * A Dagger members injector that fills ProjectHomeFragment's presenter field from a Provider.
 * injectMembers gets one presenter from the provider and hands it to the static helper, which
 * assigns the package-visible field directly.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectHomeFragment_MembersInjector implements MembersInjector<ProjectHomeFragment> {
  private final Provider<IProjectHomePresenter> mProjectHomePresenterProvider;

  public ProjectHomeFragment_MembersInjector(Provider<IProjectHomePresenter> mProjectHomePresenterProvider) {
    this.mProjectHomePresenterProvider = mProjectHomePresenterProvider;
  }

  public static MembersInjector<ProjectHomeFragment> create(
      Provider<IProjectHomePresenter> mProjectHomePresenterProvider) {
    return new ProjectHomeFragment_MembersInjector(mProjectHomePresenterProvider);
  }

  @Override
  public void injectMembers(ProjectHomeFragment instance) {
    // A new get call is made on every injection, so whether instances are shared depends on how
    // the provider is scoped.
    injectMProjectHomePresenter(instance, mProjectHomePresenterProvider.get());
  }

  public static void injectMProjectHomePresenter(ProjectHomeFragment instance,
      IProjectHomePresenter mProjectHomePresenter) {
    // Direct assignment only works because the field is not private and this class is in the same
    // package.
    instance.mProjectHomePresenter = mProjectHomePresenter;
  }
}
