/*
 * Gives WorkSheetNoticeMembersActivity its presenter through Dagger's MembersInjector contract.
 * The constructor or create() keeps a Provider. Each injectMembers call takes one instance from
 * that provider and passes it to the static injectMPresenter, which assigns the activity's field
 * directly.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetNoticeMembersActivity_MembersInjector implements MembersInjector<WorkSheetNoticeMembersActivity> {
  private final Provider<IWorkSheetNoticeMemberPresenter> mPresenterProvider;

  public WorkSheetNoticeMembersActivity_MembersInjector(
      Provider<IWorkSheetNoticeMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetNoticeMembersActivity> create(
      Provider<IWorkSheetNoticeMemberPresenter> mPresenterProvider) {
    return new WorkSheetNoticeMembersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetNoticeMembersActivity instance) {
    // Calls get() once per injection. Whether repeated injections share one presenter depends on
    // the scope of the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetNoticeMembersActivity instance,
      IWorkSheetNoticeMemberPresenter mPresenter) {
    // Writes the field directly, so the activity's mPresenter cannot be private.
    instance.mPresenter = mPresenter;
  }
}
