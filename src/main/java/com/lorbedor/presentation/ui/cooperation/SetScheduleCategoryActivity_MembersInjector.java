/*
 * Dagger members injector that gives a SetScheduleCategoryActivity its
 * ISetScheduleCategoryPresenter: injectMembers takes a presenter from the provider and writes it
 * to mPresenter through the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetScheduleCategoryActivity_MembersInjector implements MembersInjector<SetScheduleCategoryActivity> {
    private final Provider<ISetScheduleCategoryPresenter> mPresenterProvider;

    public SetScheduleCategoryActivity_MembersInjector(Provider<ISetScheduleCategoryPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<SetScheduleCategoryActivity> create(Provider<ISetScheduleCategoryPresenter> provider) {
        return new SetScheduleCategoryActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SetScheduleCategoryActivity setScheduleCategoryActivity) {
        // Reached through DaggerCooperationComponent.inject in the activity's initInjector; the
        // provider is asked for a presenter on every call.
        injectMPresenter(setScheduleCategoryActivity, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(SetScheduleCategoryActivity setScheduleCategoryActivity, ISetScheduleCategoryPresenter iSetScheduleCategoryPresenter) {
        // A direct field write, which is why mPresenter in the activity is not private.
        setScheduleCategoryActivity.mPresenter = iSetScheduleCategoryPresenter;
    }
}
