/*
 * Supplies the IFileDispatchSharePresenter binding. Each get() pulls DispatchViewData and
 * KnowledgeViewData from their providers and passes them to
 * KnowledgeModule.provideFileDispatchSharePresenter. The argument order, dispatch first and
 * knowledge second, matches the module method. Nothing is cached here, so each call yields the new
 * presenter that the module constructs.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideFileDispatchSharePresenterFactory
        implements Factory<IFileDispatchSharePresenter> {
    /**
     * The module instance that get() delegates to.
     */
    private final KnowledgeModule module;
    /**
     * Read on every get() call. It is the only dispatch dependency across these factories.
     */
    private final Provider<DispatchViewData> dispatchViewDataProvider;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public KnowledgeModule_ProvideFileDispatchSharePresenterFactory(
            KnowledgeModule module,
            Provider<DispatchViewData> dispatchViewDataProvider,
            Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        this.module = module;
        this.dispatchViewDataProvider = dispatchViewDataProvider;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    /**
     * Both providers are queried at each call, dispatch first, so their instances come from the
     * surrounding scope rather than from this factory.
     */
    @Override
    public IFileDispatchSharePresenter get() {
        return provideFileDispatchSharePresenter(
                module, dispatchViewDataProvider.get(), knowledgeViewDataProvider.get());
    }

    /**
     * Static creator. Its argument order must match the constructor: module, dispatch provider,
     * knowledge provider.
     */
    public static KnowledgeModule_ProvideFileDispatchSharePresenterFactory create(
            KnowledgeModule module,
            Provider<DispatchViewData> dispatchViewDataProvider,
            Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new KnowledgeModule_ProvideFileDispatchSharePresenterFactory(
                module, dispatchViewDataProvider, knowledgeViewDataProvider);
    }

    /**
     * Static entry point that bypasses the providers. A null result from the module method makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static IFileDispatchSharePresenter provideFileDispatchSharePresenter(
            KnowledgeModule instance,
            DispatchViewData dispatchViewData,
            KnowledgeViewData knowledgeViewData) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideFileDispatchSharePresenter(dispatchViewData, knowledgeViewData));
    }
}
