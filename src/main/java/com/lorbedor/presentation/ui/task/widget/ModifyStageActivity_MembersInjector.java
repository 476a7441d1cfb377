/*
 * Lets Dagger put a presenter into the activity's mPresenter field, asking the provider once per
 * injectMembers call.
 */
package com.lorbedor.presentation.ui.task.widget;

import com.lorbedor.presentation.ui.task.presenter.IModifyStagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyStageActivity_MembersInjector implements MembersInjector<ModifyStageActivity> {
  private final Provider<IModifyStagePresenter> mPresenterProvider;

  public ModifyStageActivity_MembersInjector(Provider<IModifyStagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyStageActivity> create(
      Provider<IModifyStagePresenter> mPresenterProvider) {
    return new ModifyStageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyStageActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field is assigned directly, so mPresenter must stay non-private and in this package.
   */
  public static void injectMPresenter(
      ModifyStageActivity instance, IModifyStagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
