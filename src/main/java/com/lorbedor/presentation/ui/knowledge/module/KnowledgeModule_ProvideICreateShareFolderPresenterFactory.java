/*
 * Supplies the ICreateShareFolderPresenter binding. Each get() resolves KnowledgeViewData and then
 * CompanyViewData from their providers and passes them to
 * KnowledgeModule.provideICreateShareFolderPresenter in that order, which matches the module's
 * parameter list. This class keeps no state beyond the module and the two providers, and each call
 * constructs a new presenter.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideICreateShareFolderPresenterFactory
        implements Factory<ICreateShareFolderPresenter> {
    /**
     * The module instance that get() delegates to.
     */
    private final KnowledgeModule module;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    /**
     * The second dependency, read on each get() after the knowledge provider.
     */
    private final Provider<CompanyViewData> companyViewDataProvider;

    public KnowledgeModule_ProvideICreateShareFolderPresenterFactory(
            KnowledgeModule module,
            Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    /**
     * Both providers are queried per call, knowledge first, so swapping their order here would
     * pass the wrong types and fail to compile.
     */
    @Override
    public ICreateShareFolderPresenter get() {
        return provideICreateShareFolderPresenter(
                module, knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    }

    /**
     * Static creator with arguments in constructor order: module, knowledge provider, company
     * provider.
     */
    public static KnowledgeModule_ProvideICreateShareFolderPresenterFactory create(
            KnowledgeModule module,
            Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new KnowledgeModule_ProvideICreateShareFolderPresenterFactory(module, knowledgeViewDataProvider,companyViewDataProvider);
    }

    /**
     * Static entry point without a factory. A null return from the module makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static ICreateShareFolderPresenter provideICreateShareFolderPresenter(
            KnowledgeModule instance,
            KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideICreateShareFolderPresenter(knowledgeViewData, companyViewData));
    }
}
