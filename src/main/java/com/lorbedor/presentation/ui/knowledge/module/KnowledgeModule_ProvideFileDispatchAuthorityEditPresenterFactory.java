/*
 * Supplies the IFileDispatchAuthorityEditPresenter binding. It fetches KnowledgeViewData from its
 * provider and hands it to KnowledgeModule.provideFileDispatchAuthorityEditPresenter. The factory
 * keeps no cache: every get() asks the provider again and calls the module method, which
 * constructs a new presenter, so per-activity reuse is not handled here.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory
        implements Factory<IFileDispatchAuthorityEditPresenter> {
    /**
     * The module whose provider method get() delegates to.
     */
    private final KnowledgeModule module;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory(
            KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    /**
     * The dependency is resolved at each call rather than when the factory is built.
     */
    @Override
    public IFileDispatchAuthorityEditPresenter get() {
        return provideFileDispatchAuthorityEditPresenter(
                module, knowledgeViewDataProvider.get());
    }

    /**
     * Static creator taking the same arguments as the constructor.
     */
    public static KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory create(
            KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory(
                module, knowledgeViewDataProvider);
    }

    /**
     * Static path usable without a factory instance. checkNotNullFromProvides throws
     * NullPointerException if the module method returns null.
     */
    public static IFileDispatchAuthorityEditPresenter provideFileDispatchAuthorityEditPresenter(
            KnowledgeModule instance, KnowledgeViewData knowledgeViewData) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideFileDispatchAuthorityEditPresenter(knowledgeViewData));
    }
}
