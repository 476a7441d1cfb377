/*
 * Adapts PreviewModule's file preview binding to Dagger's Factory interface. It holds the module
 * and one Provider per dependency, and each get() asks every Provider for its current value and
 * passes the results into the module method. The static provide method does the module call plus a
 * null check, so code that already has the five view-data objects can build the presenter without
 * Providers. The static create method is the entry point for making the factory.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewModule_ProvideFilePresenterPresenterFactory implements Factory<IFilePreviewPresenter> {
    private final PreviewModule module;

    /**
     * Providers are stored rather than the view-data values, so each get() resolves them again,
     * and any scoping on those Providers decides whether the same instance comes back.
     */
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    private final Provider<PreviewViewData> previewViewDataProvider;

    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    private final Provider<CompanyViewData> companyViewDataProvider;

    private final Provider<ActionViewData> actionViewDataProvider;

    public PreviewModule_ProvideFilePresenterPresenterFactory(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<ActionViewData> actionViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
        this.previewViewDataProvider = previewViewDataProvider;
        this.worksheetViewDataProvider = worksheetViewDataProvider;
        this.companyViewDataProvider = companyViewDataProvider;
        this.actionViewDataProvider = actionViewDataProvider;
    }

    /**
     * Nothing is cached here: two calls to get() produce two presenters, because the module method
     * always constructs one with new. The arguments are taken from the Providers left to right,
     * knowledge first and action last.
     */
    @Override
    public IFilePreviewPresenter get() {
        return provideFilePresenterPresenter(module, knowledgeViewDataProvider.get(), previewViewDataProvider.get(), worksheetViewDataProvider.get(), companyViewDataProvider.get(), actionViewDataProvider.get());
    }

    public static PreviewModule_ProvideFilePresenterPresenterFactory create(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<ActionViewData> actionViewDataProvider) {
        return new PreviewModule_ProvideFilePresenterPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider, worksheetViewDataProvider, companyViewDataProvider, actionViewDataProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
     * null binding therefore fails at once instead of a null presenter reaching the screen.
     */
    public static IFilePreviewPresenter provideFilePresenterPresenter(PreviewModule module, KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData, WorksheetViewData worksheetViewData, CompanyViewData companyViewData, ActionViewData actionViewData) {
        return Preconditions.checkNotNullFromProvides(module.provideFilePresenterPresenter(knowledgeViewData, previewViewData, worksheetViewData, companyViewData, actionViewData));
    }
}
