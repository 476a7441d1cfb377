/*
 * Supplies GroupDetailActivity's one injected field, the group detail presenter, from a Provider.
 * injectMembers asks the provider for an instance on each call and passes it to the static
 * injectMGroupDetailPresenter, which writes the activity's package-visible field directly.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailActivity_MembersInjector implements MembersInjector<GroupDetailActivity> {
  private final Provider<IGroupDetailPresenter> mGroupDetailPresenterProvider;

  public GroupDetailActivity_MembersInjector(Provider<IGroupDetailPresenter> mGroupDetailPresenterProvider) {
    this.mGroupDetailPresenterProvider = mGroupDetailPresenterProvider;
  }

  public static MembersInjector<GroupDetailActivity> create(Provider<IGroupDetailPresenter> mGroupDetailPresenterProvider) {
    return new GroupDetailActivity_MembersInjector(mGroupDetailPresenterProvider);
  }

  @Override
  public void injectMembers(GroupDetailActivity instance) {
    // A new get() is made per injection; whether it returns a shared instance depends on how the
    // provider is bound.
    injectMGroupDetailPresenter(instance, mGroupDetailPresenterProvider.get());
  }

  public static void injectMGroupDetailPresenter(GroupDetailActivity instance, IGroupDetailPresenter mGroupDetailPresenter) {
    instance.mGroupDetailPresenter = mGroupDetailPresenter;
  }
}
