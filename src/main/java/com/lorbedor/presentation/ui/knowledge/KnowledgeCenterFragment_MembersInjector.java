/*
 * Fills KnowledgeCenterFragment's mPresenter from a Provider. injectMembers takes a fresh get()
 * result on each call and passes it to the static injectMPresenter, which writes the
 * package-visible field directly.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeCenterFragment_MembersInjector implements MembersInjector<KnowledgeCenterFragment> {

    private final Provider<IKcActivityPresenter> mPresenterProvider;

    public KnowledgeCenterFragment_MembersInjector(Provider<IKcActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<KnowledgeCenterFragment> create(Provider<IKcActivityPresenter> mPresenterProvider) {
        return new KnowledgeCenterFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(KnowledgeCenterFragment instance) {
        // Whether two fragments share one presenter depends on the provider's scope, since get()
        // is called once per injection.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(KnowledgeCenterFragment instance, IKcActivityPresenter presenter) {
        instance.mPresenter = presenter;
    }
}
