/*
 * Sets GroupSettingActivity's presenter field from a Dagger Provider. It asks the provider for a
 * value on each injectMembers call and assigns it through the static injectMPresenter, which
 * callers can also use directly.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupSettingActivity_MembersInjector implements MembersInjector<GroupSettingActivity> {
  private final Provider<IGroupSettingPresenter> mPresenterProvider;

  public GroupSettingActivity_MembersInjector(Provider<IGroupSettingPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupSettingActivity> create(Provider<IGroupSettingPresenter> mPresenterProvider) {  
      return new GroupSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupSettingActivity instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The value is assigned without a null check, so a null from the provider clears the field.
   */
  public static void injectMPresenter(GroupSettingActivity instance, IGroupSettingPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
