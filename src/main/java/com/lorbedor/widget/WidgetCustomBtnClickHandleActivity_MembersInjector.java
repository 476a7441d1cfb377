/*
 * Sets the presenter field of WidgetCustomBtnClickHandleActivity through Dagger's MembersInjector
 * contract, taking the presenter from a Provider held since construction.
 */
package com.lorbedor.widget;

import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetCustomBtnClickHandleActivity_MembersInjector
        implements MembersInjector<WidgetCustomBtnClickHandleActivity> {
    private final Provider<IWidgetCustomBtnClickPresenter> mPresenterProvider;

    public WidgetCustomBtnClickHandleActivity_MembersInjector(
            Provider<IWidgetCustomBtnClickPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WidgetCustomBtnClickHandleActivity> create(
            Provider<IWidgetCustomBtnClickPresenter> mPresenterProvider) {
        return new WidgetCustomBtnClickHandleActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WidgetCustomBtnClickHandleActivity instance) {
        // Asks the provider for a presenter on every call, so whether instances share one
        // presenter depends on how the provider is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            WidgetCustomBtnClickHandleActivity instance,
            IWidgetCustomBtnClickPresenter mPresenter) {
        // Writes the field directly, which needs mPresenter to be non-private and visible from
        // this package.
        instance.mPresenter = mPresenter;
    }
}
