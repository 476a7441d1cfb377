/*
 * Supplies a NewCooperationFragment with its presenter as a Dagger members injector: the component
 * builds it through create with a provider, and injectMembers asks that provider for an
 * INewCooperationPresenter and stores it in the fragment's mPresenter field.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCooperationFragment_MembersInjector implements MembersInjector<NewCooperationFragment> {
    private final Provider<INewCooperationPresenter> mPresenterProvider;

    public NewCooperationFragment_MembersInjector(Provider<INewCooperationPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewCooperationFragment> create(Provider<INewCooperationPresenter> mPresenterProvider) {
        return new NewCooperationFragment_MembersInjector(mPresenterProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(NewCooperationFragment newCooperationFragment) {
        // The provider is queried on every call, so each injected fragment gets whatever instance
        // the provider returns at that moment.
        injectMPresenter(newCooperationFragment, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(NewCooperationFragment newCooperationFragment, INewCooperationPresenter iNewCooperationPresenter) {
        newCooperationFragment.mPresenter = iNewCooperationPresenter;
    }
}
