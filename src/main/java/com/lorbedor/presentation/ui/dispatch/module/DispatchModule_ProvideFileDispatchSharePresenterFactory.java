/*
 * Builds the share presenter by taking a DispatchViewData and a KnowledgeViewData from their
 * providers and passing them to DispatchModule's provider method. The static create method builds
 * the factory from a module and two providers. The static provideFileDispatchSharePresenter calls
 * the module method directly and rejects a null result.
 */
package com.lorbedor.presentation.ui.dispatch.module;

import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DispatchModule_ProvideFileDispatchSharePresenterFactory
        implements Factory<IFileDispatchSharePresenter> {
    private final DispatchModule module;
    private final Provider<DispatchViewData> companyViewDataProvider;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public DispatchModule_ProvideFileDispatchSharePresenterFactory(
            DispatchModule module,
            Provider<DispatchViewData> dispatchViewDataProvider,
            Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        this.module = module;
        this.companyViewDataProvider = dispatchViewDataProvider;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    /**
     * Each call resolves both providers and invokes the module method again, so this factory does
     * not cache the presenter itself.
     */
    @Override
    public IFileDispatchSharePresenter get() {
        return provideFileDispatchSharePresenter(
                module, companyViewDataProvider.get(), knowledgeViewDataProvider.get());
    }

    public static DispatchModule_ProvideFileDispatchSharePresenterFactory create(
            DispatchModule module,
            Provider<DispatchViewData> dispatchViewDataProvider,
            Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new DispatchModule_ProvideFileDispatchSharePresenterFactory(
                module, dispatchViewDataProvider, knowledgeViewDataProvider);
    }

    /**
     * Proxies {@link DispatchModule#provideFileDispatchSharePresenter(DispatchViewData, KnowledgeViewData)}.
     */
    public static IFileDispatchSharePresenter provideFileDispatchSharePresenter(
            DispatchModule instance,
            DispatchViewData dispatchViewData,
            KnowledgeViewData knowledgeViewData) {
        // Dagger's checkNotNullFromProvides throws if the @Provides method returns null, so a null
        // presenter is never handed to an injection site.
        return Preconditions.checkNotNullFromProvides(
                instance.provideFileDispatchSharePresenter(dispatchViewData, knowledgeViewData));
    }
}
