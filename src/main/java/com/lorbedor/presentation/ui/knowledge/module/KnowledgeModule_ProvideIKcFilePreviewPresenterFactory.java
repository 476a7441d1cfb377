/*
 * Supplies the IKcFilePreviewPresenter binding. It fetches KnowledgeViewData from its provider on
 * each get() and forwards it to KnowledgeModule.provideIKcFilePreviewPresenter. That method
 * constructs a new KcFilePreviewPresenter on each call, and this factory caches nothing.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcFilePreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKcFilePreviewPresenterFactory
        implements Factory<IKcFilePreviewPresenter> {
    /**
     * The module whose provider method get() calls.
     */
    private final KnowledgeModule module;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public KnowledgeModule_ProvideIKcFilePreviewPresenterFactory(
            KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    /**
     * The provider is asked again on every call.
     */
    @Override
    public IKcFilePreviewPresenter get() {
        return provideIKcFilePreviewPresenter(module, knowledgeViewDataProvider.get());
    }

    /**
     * Static creator mirroring the constructor's arguments.
     */
    public static KnowledgeModule_ProvideIKcFilePreviewPresenterFactory create(
            KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new KnowledgeModule_ProvideIKcFilePreviewPresenterFactory(
                module, knowledgeViewDataProvider);
    }

    /**
     * Static path that calls the module directly. A null result makes checkNotNullFromProvides
     * throw NullPointerException.
     */
    public static IKcFilePreviewPresenter provideIKcFilePreviewPresenter(
            KnowledgeModule instance, KnowledgeViewData knowledgeViewData) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideIKcFilePreviewPresenter(knowledgeViewData));
    }
}
