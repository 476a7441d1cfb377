/*
 * Supplies the IKcPicPreviewPresenter binding. It fetches KnowledgeViewData from its provider on
 * each get() and forwards it to KnowledgeModule.provideIKcPicPreviewPresenter. That method
 * constructs a new KcPicPreviewPresenter on each call, and this factory caches nothing.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcPicPreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKcPicPreviewPresenterFactory
        implements Factory<IKcPicPreviewPresenter> {
    /**
     * The module whose provider method get() calls.
     */
    private final KnowledgeModule module;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public KnowledgeModule_ProvideIKcPicPreviewPresenterFactory(
            KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    /**
     * The dependency is resolved at call time rather than at construction.
     */
    @Override
    public IKcPicPreviewPresenter get() {
        return provideIKcPicPreviewPresenter(module, knowledgeViewDataProvider.get());
    }

    /**
     * Static creator mirroring the constructor's arguments.
     */
    public static KnowledgeModule_ProvideIKcPicPreviewPresenterFactory create(
            KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new KnowledgeModule_ProvideIKcPicPreviewPresenterFactory(
                module, knowledgeViewDataProvider);
    }

    /**
     * Static path callable without a factory. A null result makes checkNotNullFromProvides throw
     * NullPointerException.
     */
    public static IKcPicPreviewPresenter provideIKcPicPreviewPresenter(
            KnowledgeModule instance, KnowledgeViewData knowledgeViewData) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideIKcPicPreviewPresenter(knowledgeViewData));
    }
}
