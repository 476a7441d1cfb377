/*
 * Sets the presenter field of a NewContactActivity from a javax.inject Provider. The constructor,
 * or create(), stores the Provider. Each injectMembers() call asks the Provider for a presenter
 * and passes it to the static injectMNewContactPresenter, which writes the activity's
 * mNewContactPresenter field directly.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewContactActivity_MembersInjector implements MembersInjector<NewContactActivity> {
    private final Provider<INewContactPresenter> mNewContactPresenterProvider;

    public NewContactActivity_MembersInjector(Provider<INewContactPresenter> mNewContactPresenterProvider) {
        this.mNewContactPresenterProvider = mNewContactPresenterProvider;
    }

    public static MembersInjector<NewContactActivity> create(Provider<INewContactPresenter> mNewContactPresenterProvider) {
        return new NewContactActivity_MembersInjector(mNewContactPresenterProvider);
    }

    @Override
    public void injectMembers(NewContactActivity instance) {
        // get() is called on every injection, so whether activities share one presenter depends on
        // how the Provider is bound.
        injectMNewContactPresenter(instance, this.mNewContactPresenterProvider.get());
    }

    public static void injectMNewContactPresenter(NewContactActivity instance, INewContactPresenter mNewContactPresenter) {
        instance.mNewContactPresenter = mNewContactPresenter;
    }
}
