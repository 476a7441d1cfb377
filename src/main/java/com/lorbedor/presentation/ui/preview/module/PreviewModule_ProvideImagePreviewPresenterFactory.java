/*
 * Exposes PreviewModule's image preview binding as a Dagger Factory, shaped like the file preview
 * factory, with the module and one Provider for each of the five view-data types fixed at
 * construction. get() asks each Provider for a value and routes the values through the static
 * provide method, which calls the module and rejects a null result. That static method also lets
 * code that holds the values build the presenter directly.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewModule_ProvideImagePreviewPresenterFactory implements Factory<IImagePreviewPresenter> {
    private final PreviewModule module;

    /**
     * Each dependency is kept as a Provider, not a value, so it is resolved on every get(), and
     * the Provider's own scoping decides whether the same view-data object is reused.
     */
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    private final Provider<PreviewViewData> previewViewDataProvider;

    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    private final Provider<CompanyViewData> companyViewDataProvider;

    private final Provider<ActionViewData> actionViewDataProvider;

    public PreviewModule_ProvideImagePreviewPresenterFactory(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<ActionViewData> actionViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
        this.previewViewDataProvider = previewViewDataProvider;
        this.worksheetViewDataProvider = worksheetViewDataProvider;
        this.companyViewDataProvider = companyViewDataProvider;
        this.actionViewDataProvider = actionViewDataProvider;
    }

    /**
     * Arguments are fetched in the order knowledge, preview, worksheet, company, action, which
     * matches the module method's parameter order. Nothing here caches the presenter, so each call
     * produces a new one.
     */
    @Override
    public IImagePreviewPresenter get() {
        return provideImagePreviewPresenter(module, knowledgeViewDataProvider.get(), previewViewDataProvider.get(), worksheetViewDataProvider.get(), companyViewDataProvider.get(), actionViewDataProvider.get());
    }

    public static PreviewModule_ProvideImagePreviewPresenterFactory create(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<ActionViewData> actionViewDataProvider) {
        return new PreviewModule_ProvideImagePreviewPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider, worksheetViewDataProvider, companyViewDataProvider, actionViewDataProvider);
    }

    /**
     * checkNotNullFromProvides makes a null from the module fail at once with a
     * NullPointerException.
     */
    public static IImagePreviewPresenter provideImagePreviewPresenter(PreviewModule module, KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData, WorksheetViewData worksheetViewData, CompanyViewData companyViewData, ActionViewData actionViewData) {
        return Preconditions.checkNotNullFromProvides(module.provideImagePreviewPresenter(knowledgeViewData, previewViewData, worksheetViewData, companyViewData, actionViewData));
    }
}
