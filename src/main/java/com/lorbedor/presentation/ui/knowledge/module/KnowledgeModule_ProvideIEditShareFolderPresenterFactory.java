/*
 * Supplies the IEditShareFolderPresenter binding. It reads KnowledgeViewData from its provider on
 * each get() and passes it to KnowledgeModule.provideIEditShareFolderPresenter. That method
 * constructs a new EditShareFolderPresenter on every call, and this factory caches nothing.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIEditShareFolderPresenterFactory
        implements Factory<IEditShareFolderPresenter> {
    /**
     * The module whose provider method get() calls.
     */
    private final KnowledgeModule module;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public KnowledgeModule_ProvideIEditShareFolderPresenterFactory(
            KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    /**
     * The dependency is fetched fresh at each call rather than captured at construction.
     */
    @Override
    public IEditShareFolderPresenter get() {
        return provideIEditShareFolderPresenter(module, knowledgeViewDataProvider.get());
    }

    /**
     * Static creator mirroring the constructor.
     */
    public static KnowledgeModule_ProvideIEditShareFolderPresenterFactory create(
            KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new KnowledgeModule_ProvideIEditShareFolderPresenterFactory(
                module, knowledgeViewDataProvider);
    }

    /**
     * Static path callable without a factory. checkNotNullFromProvides throws NullPointerException
     * on a null result.
     */
    public static IEditShareFolderPresenter provideIEditShareFolderPresenter(
            KnowledgeModule instance, KnowledgeViewData knowledgeViewData) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideIEditShareFolderPresenter(knowledgeViewData));
    }
}
