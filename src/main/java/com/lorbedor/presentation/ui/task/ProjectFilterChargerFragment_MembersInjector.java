/*
 * Supplies a ProjectFilterChargerFragment with its filter presenter through Dagger's
 * MembersInjector contract. injectMembers takes a presenter from the provider held since create or
 * the constructor, and injectMPresenter writes it into the fragment's mPresenter field.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IPresenterFilterChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFilterChargerFragment_MembersInjector implements MembersInjector<ProjectFilterChargerFragment> {
  private final Provider<IPresenterFilterChargePresenter> mPresenterProvider;

  public ProjectFilterChargerFragment_MembersInjector(Provider<IPresenterFilterChargePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectFilterChargerFragment> create(Provider<IPresenterFilterChargePresenter> mPresenterProvider) {
    return new ProjectFilterChargerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectFilterChargerFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectFilterChargerFragment instance,
      IPresenterFilterChargePresenter mPresenter) {
    // This is a plain field assignment, so it must run before the fragment's bindPresenter reads
    // mPresenter, or that method returns null.
    instance.mPresenter = mPresenter;
  }
}
