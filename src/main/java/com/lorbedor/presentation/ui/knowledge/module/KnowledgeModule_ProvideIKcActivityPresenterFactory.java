/*
 * Supplies the IKcActivityPresenter binding. Each get() resolves KnowledgeViewData and then
 * CompanyViewData from their providers and forwards both, in that order, to
 * KnowledgeModule.provideIKcActivityPresenter. That order matches the module method's parameters,
 * and each call constructs a new KcActivityPresenter. Any per-activity reuse is outside this
 * class.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKcActivityPresenterFactory
        implements Factory<IKcActivityPresenter> {
    /**
     * The module instance that get() delegates to.
     */
    private final KnowledgeModule module;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    /**
     * The company dependency, read on each get() after the knowledge provider.
     */
    private final Provider<CompanyViewData> companyViewDataProvider;

    public KnowledgeModule_ProvideIKcActivityPresenterFactory(
            KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    /**
     * Both providers are queried per call, so the instances they hand out follow their own
     * scoping.
     */
    @Override
    public IKcActivityPresenter get() {
        return provideIKcActivityPresenter(module, knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    }

    /**
     * Static creator with the same arguments as the constructor.
     */
    public static KnowledgeModule_ProvideIKcActivityPresenterFactory create(
            KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new KnowledgeModule_ProvideIKcActivityPresenterFactory(module, knowledgeViewDataProvider, companyViewDataProvider);
    }

    /**
     * Static entry point that skips the providers. A null return from the module makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static IKcActivityPresenter provideIKcActivityPresenter(
            KnowledgeModule instance, KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return Preconditions.checkNotNullFromProvides(instance.provideIKcActivityPresenter(knowledgeViewData, companyViewData));
    }
}
