/*
 * Puts the member presenter into a ScheduleMemberFragment. injectMembers takes one presenter from
 * the provider per call, and the static helper writes it into the fragment's package-visible
 * field. That field must therefore stay non-private and reachable from this package.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleMemberFragment_MembersInjector implements MembersInjector<ScheduleMemberFragment> {
  private final Provider<IScheduleMemberPresenter> mScheduleMemberPresenterProvider;

  public ScheduleMemberFragment_MembersInjector(
      Provider<IScheduleMemberPresenter> mScheduleMemberPresenterProvider) {
    this.mScheduleMemberPresenterProvider = mScheduleMemberPresenterProvider;
  }

  public static MembersInjector<ScheduleMemberFragment> create(
      Provider<IScheduleMemberPresenter> mScheduleMemberPresenterProvider) {
    return new ScheduleMemberFragment_MembersInjector(mScheduleMemberPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleMemberFragment instance) {
    // get() is called once per injection, so whether fragments share an instance follows the
    // provider's scoping.
    injectMScheduleMemberPresenter(instance, mScheduleMemberPresenterProvider.get());
  }

  public static void injectMScheduleMemberPresenter(ScheduleMemberFragment instance,
      IScheduleMemberPresenter mScheduleMemberPresenter) {
    instance.mScheduleMemberPresenter = mScheduleMemberPresenter;
  }
}
