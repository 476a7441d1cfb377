/*
 * Sets the presenter field of GroupCreateActivity from a Dagger provider. injectMembers asks the
 * provider for a presenter on every call and assigns it through the static helper. That helper can
 * also be called directly with an existing presenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupCreateActivity_MembersInjector implements MembersInjector<GroupCreateActivity> {
  private final Provider<IGroupCreatePresenter> mGroupCreatePresenterProvider;

  public GroupCreateActivity_MembersInjector(
      Provider<IGroupCreatePresenter> mGroupCreatePresenterProvider) {
    this.mGroupCreatePresenterProvider = mGroupCreatePresenterProvider;
  }

  public static MembersInjector<GroupCreateActivity> create(
      Provider<IGroupCreatePresenter> mGroupCreatePresenterProvider) {
    return new GroupCreateActivity_MembersInjector(mGroupCreatePresenterProvider);
  }

  @Override
  public void injectMembers(GroupCreateActivity instance) {
    // The provider decides whether each call returns a new presenter or a shared one.
    injectMGroupCreatePresenter(instance, mGroupCreatePresenterProvider.get());
  }

  public static void injectMGroupCreatePresenter(GroupCreateActivity instance,
      IGroupCreatePresenter mGroupCreatePresenter) {
    instance.mGroupCreatePresenter = mGroupCreatePresenter;
  }
}
