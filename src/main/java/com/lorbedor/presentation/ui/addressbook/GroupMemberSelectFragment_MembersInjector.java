/*
 * Supplies GroupMemberSelectFragment's presenter field from a Dagger Provider. injectMembers asks
 * the provider for a value on each call and passes it to the static injectMGroupMemberPresenter,
 * which callers can also use alone to set the field directly.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMemberSelectFragment_MembersInjector implements MembersInjector<GroupMemberSelectFragment> {
  private final Provider<IGroupMemberSelectPresenter> mGroupMemberPresenterProvider;

  public GroupMemberSelectFragment_MembersInjector(Provider<IGroupMemberSelectPresenter> mGroupMemberPresenterProvider) {  
    this.mGroupMemberPresenterProvider = mGroupMemberPresenterProvider;
  }

  public static MembersInjector<GroupMemberSelectFragment> create(Provider<IGroupMemberSelectPresenter> mGroupMemberPresenterProvider) {  
      return new GroupMemberSelectFragment_MembersInjector(mGroupMemberPresenterProvider);
  }

  @Override
  public void injectMembers(GroupMemberSelectFragment instance) {  
    // Whether each call yields a new presenter or a shared one depends on how the provider is
    // bound.
    injectMGroupMemberPresenter(instance, mGroupMemberPresenterProvider.get());
  }

  public static void injectMGroupMemberPresenter(GroupMemberSelectFragment instance, IGroupMemberSelectPresenter mGroupMemberPresenter) {  
    instance.mGroupMemberPresenter = mGroupMemberPresenter;
  }
}
