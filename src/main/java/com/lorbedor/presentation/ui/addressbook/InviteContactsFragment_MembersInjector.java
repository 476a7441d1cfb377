/*
 * Supplies InviteContactsFragment with its presenter by taking one from a Provider and writing it
 * straight into the fragment's @Inject field, so that field cannot be private.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteContactsFragment_MembersInjector implements MembersInjector<InviteContactsFragment> {
    private final Provider<IInviteContactsPresenter> mPresenterProvider;

    public InviteContactsFragment_MembersInjector(Provider<IInviteContactsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<InviteContactsFragment> create(
            Provider<IInviteContactsPresenter> mPresenterProvider) {
        return new InviteContactsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(InviteContactsFragment instance) {
        // Calls the provider each time a fragment is injected, so whether fragments share a
        // presenter depends on how the provider is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            InviteContactsFragment instance, IInviteContactsPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
