/*
 * Supplies an EditCompanyCardActivity with its presenter. injectMembers asks the held Provider for
 * an IEditCompanyCardPresenter and assigns it to mPresenter through the static injectMPresenter.
 * The static injectMPresenter can also be called directly with an existing presenter.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCompanyCardActivity_MembersInjector implements MembersInjector<EditCompanyCardActivity> {

    private final Provider<IEditCompanyCardPresenter> mPresenterProvider;

    public EditCompanyCardActivity_MembersInjector(Provider<IEditCompanyCardPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EditCompanyCardActivity> create(Provider<IEditCompanyCardPresenter> mPresenterProvider) {
        return new EditCompanyCardActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditCompanyCardActivity instance) {
        // Asks the provider again on every injection; whether that yields a new object depends on
        // the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(EditCompanyCardActivity instance, IEditCompanyCardPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

}
