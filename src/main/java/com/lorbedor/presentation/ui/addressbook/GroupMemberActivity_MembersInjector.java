/*
 * Puts an IGroupMember presenter from a Provider into the activity's mPresenter field.
 * injectMembers asks the provider for a value once per call and assigns it through
 * injectMPresenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMemberActivity_MembersInjector
    implements MembersInjector<GroupMemberActivity> {
  private final Provider<IGroupMemberPresenter> mPresenterProvider;

  public GroupMemberActivity_MembersInjector(Provider<IGroupMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupMemberActivity> create(
      Provider<IGroupMemberPresenter> mPresenterProvider) {
    return new GroupMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupMemberActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      GroupMemberActivity instance, IGroupMemberPresenter mPresenter) {
    // This is a direct field write, so mPresenter must stay visible to this package and cannot be
    // private.
    instance.mPresenter = mPresenter;
  }
}
