/*
 * Wraps PreviewModule's H5 file preview binding as a Dagger Factory, storing the module and
 * Providers for knowledge, preview and chat view data. get() resolves all three Providers and
 * hands the values to the static provide method, which calls the module and rejects a null result.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewModule_ProvideIH5FilePreviewPresenterFactory implements Factory<IH5FilePreviewPresenter> {
    private final PreviewModule module;

    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    private final Provider<PreviewViewData> previewViewDataProvider;

    private final Provider<ChatViewData> chatViewDataProvider;

    public PreviewModule_ProvideIH5FilePreviewPresenterFactory(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider, Provider<ChatViewData> chatViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
        this.previewViewDataProvider = previewViewDataProvider;
        this.chatViewDataProvider = chatViewDataProvider;
    }

    /**
     * Each call resolves every Provider in argument order before the module method runs, so an
     * exception from any Provider surfaces here. Each call also yields a new presenter, since the
     * module builds one with new.
     */
    @Override
    public IH5FilePreviewPresenter get() {
        return provideIH5FilePreviewPresenter(module, knowledgeViewDataProvider.get(), previewViewDataProvider.get(), chatViewDataProvider.get());
    }

    public static PreviewModule_ProvideIH5FilePreviewPresenterFactory create(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider, Provider<ChatViewData> chatViewDataProvider) {
        return new PreviewModule_ProvideIH5FilePreviewPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider, chatViewDataProvider);
    }

    /**
     * This method is static so a caller that already holds the three values can skip the
     * Providers. The null check throws a NullPointerException rather than returning null.
     */
    public static IH5FilePreviewPresenter provideIH5FilePreviewPresenter(PreviewModule module, KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData, ChatViewData chatViewData) {
        return Preconditions.checkNotNullFromProvides(module.provideIH5FilePreviewPresenter(knowledgeViewData, previewViewData, chatViewData));
    }
}
