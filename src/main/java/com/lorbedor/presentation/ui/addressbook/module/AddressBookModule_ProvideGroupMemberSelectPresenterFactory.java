/*
 * Provides IGroupMemberSelectPresenter instances for Dagger. get() takes a GroupViewData from its
 * provider and passes it, with the stored module, to the static provideGroupMemberSelectPresenter,
 * which calls AddressBookModule.provideGroupMemberSelectPresenter and throws NullPointerException
 * if that returns null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupMemberSelectPresenterFactory implements Factory<IGroupMemberSelectPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  public AddressBookModule_ProvideGroupMemberSelectPresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public IGroupMemberSelectPresenter get() {
    // The group data is requested from the provider at each call rather than captured when the
    // factory is built.
    return provideGroupMemberSelectPresenter(module, groupViewDataProvider.get());
  }

  public static AddressBookModule_ProvideGroupMemberSelectPresenterFactory create(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider) {
    return new AddressBookModule_ProvideGroupMemberSelectPresenterFactory(module, groupViewDataProvider);
  }

  public static IGroupMemberSelectPresenter provideGroupMemberSelectPresenter(AddressBookModule module,
      GroupViewData groupViewData) {
    // Being static, this can be called directly with a module and group data, and it applies the
    // same null check as get().
    return Preconditions.checkNotNullFromProvides(module.provideGroupMemberSelectPresenter(groupViewData));
  }
}
