/*
 * Exposes PreviewModule's image-edit presenter binding as a Dagger Factory. The constructor
 * captures the module along with Providers for knowledge, preview and chat view data, get()
 * resolves them, and the static provide method builds the presenter through the module.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewModule_ProvideIImgEditPresenterFactory implements Factory<IImgEditPresenter> {
    private final PreviewModule module;

    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    private final Provider<PreviewViewData> previewViewDataProvider;

    private final Provider<ChatViewData> chatViewDataProvider;

    public PreviewModule_ProvideIImgEditPresenterFactory(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider, Provider<ChatViewData> chatViewDataProvider) {
        this.module = module;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
        this.previewViewDataProvider = previewViewDataProvider;
        this.chatViewDataProvider = chatViewDataProvider;
    }

    /**
     * The knowledge, preview and chat values are fetched in that order to match the module
     * method's parameters. Nothing is cached, so repeated calls give distinct presenters.
     */
    @Override
    public IImgEditPresenter get() {
        return provideIImgEditPresenter(module, knowledgeViewDataProvider.get(), previewViewDataProvider.get(), chatViewDataProvider.get());
    }

    /**
     * Does nothing beyond the constructor, giving a static way to build the factory from a module
     * and three Providers.
     */
    public static PreviewModule_ProvideIImgEditPresenterFactory create(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider, Provider<ChatViewData> chatViewDataProvider) {
        return new PreviewModule_ProvideIImgEditPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider, chatViewDataProvider);
    }

    /**
     * A null return from the module method raises a NullPointerException here.
     */
    public static IImgEditPresenter provideIImgEditPresenter(PreviewModule module, KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData, ChatViewData chatViewData) {
        return Preconditions.checkNotNullFromProvides(module.provideIImgEditPresenter(knowledgeViewData, previewViewData, chatViewData));
    }
}
