/*
 * Supplies a CreateCompanySuccessActivity with its presenter. injectMembers asks the held Provider
 * for an ICreateCompanySuccessPresenter and assigns it to mPresenter through injectMPresenter. The
 * static injectMPresenter also lets a caller set the field directly with a presenter it already
 * holds.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCompanySuccessActivity_MembersInjector implements MembersInjector<CreateCompanySuccessActivity> {

    private final Provider<ICreateCompanySuccessPresenter> mPresenterProvider;

    public CreateCompanySuccessActivity_MembersInjector(Provider<ICreateCompanySuccessPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreateCompanySuccessActivity> create(Provider<ICreateCompanySuccessPresenter> mPresenterProvider) {
        return new CreateCompanySuccessActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CreateCompanySuccessActivity instance) {
        // Asks the provider again on every call; whether that yields a new object depends on how
        // the provider is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(CreateCompanySuccessActivity instance, ICreateCompanySuccessPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

}
